/*
 * Renders a row of category image cards and sends a tap on a card to a category page, a web page
 * or a subscription list, depending on the category's redirect type. setList inflates one card per
 * CategoryModel at a fixed size, loads its image and tags the card with its model. onClick reads
 * that tag back, opens the matching screen and then records an analytics event. A guide label
 * above the cards is shown or hidden by the flag passed to setList.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.SubCategoryActivity;
import com.garlevel.fs_plus.activity.SubscriptionsActivity;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.SubscriptionTypesModel;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.List;

public class IndexSchoolView extends LinearLayout implements View.OnClickListener {

    private View tvLabel;
    private Context context;
    private List<CategoryModel> area;
    private LinearLayout llContent;

    public IndexSchoolView(Context context) {
        this(context, null);
    }

    public IndexSchoolView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexSchoolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.view_index_school, this);

        llContent = (LinearLayout) findViewById(R.id.ll_content);
        tvLabel = findViewById(R.id.tv_label);
    }

    public void setList(List<CategoryModel> area, boolean isShowGuide) {
        // Null or empty input hides the section; passing the same list instance again only makes
        // it visible, without rebuilding.
        if (area == null || area.size() == 0) {
            this.setVisibility(View.GONE);
            return;
        }
        if (this.area == area) {
            this.setVisibility(View.VISIBLE);
            return;
        }

        this.area = area;
        this.setVisibility(View.VISIBLE);
        llContent.removeAllViews();

        // The guide label is updated only when a new list is rendered, not on the early returns
        // above.
        tvLabel.setVisibility(isShowGuide ? View.VISIBLE : View.GONE);

        int imgWidth = CommonUtil.dip2px(context, 154);
        // The height keeps a 154:79 ratio to the width; if dip2px returns 462, the height is
        // (int)(462 * 79 / 154) = 237.
        int imgHeight = (int) (imgWidth * 79f / 154);

        for (CategoryModel categoryModel : area) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_index_school_item, llContent, false);
            ImageView imgView = view.findViewById(R.id.iv_img);
            ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
            llContent.addView(view);

            imgView.setTag(R.id.image_radius, 4);
            // A missing CategoryExt loads an empty path instead of dereferencing null.
            HCUtils.loadWebImg(context, imgView, categoryModel.getCategoryExt() == null ? "" : categoryModel.getCategoryExt().getImgpath());

            view.setTag(categoryModel);
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        if (view.getTag() == null) {
            return;
        }
        if (!(view.getTag() instanceof CategoryModel)) {
            return;
        }
        CategoryModel categoryModel = (CategoryModel) view.getTag();
        // Redirect type 0 and any value not listed both open SubCategoryActivity; 1 opens a web
        // view with the redirect URL and the category name; 2 opens the subscription list.
        if (categoryModel.getRedirectType() == 0) {
            SubCategoryActivity.startActivity(context, categoryModel);
        } else if (categoryModel.getRedirectType() == 1) {
            NewsIntentUtils.startWebViewActivity(context, categoryModel.getRedirectUrl(), categoryModel.getName());
        } else if (categoryModel.getRedirectType() == 2) {
            // For type 2 the redirect URL field carries the subscription type id, and the name
            // comes from the category's extension data.
            SubscriptionTypesModel typesModel = new SubscriptionTypesModel();
            typesModel.setId(categoryModel.getRedirectUrl());
            typesModel.setName(categoryModel.getCategoryExt().getSubscriptionname());
            SubscriptionsActivity.startActivity(context, typesModel);
        } else {
            SubCategoryActivity.startActivity(context, categoryModel);
        }

        // Logged after each handled click, whatever screen was opened; clicks without a
        // CategoryModel tag have already returned and log nothing.
        BehaviorUtil.onEvent(context, "channel_area4", "channel_area4_action", "channel_area4_item_action");
    }
}
