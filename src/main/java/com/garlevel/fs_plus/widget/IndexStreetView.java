package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.SubCategoryActivity;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.tracker.TrackerUtils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.List;

/**
 * Row of street-channel cards, each with a new-article badge. A click marks the category as read.
 */
public class IndexStreetView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private LinearLayout llContent;
    private List<CategoryModel> area;

    public IndexStreetView(Context context) {
        this(context, null);
    }

    public IndexStreetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexStreetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.view_index_street, this);

        llContent = (LinearLayout) findViewById(R.id.ll_content);
    }

    public void setList(List<CategoryModel> area) {
        if (area == null || area.size() == 0) {
            this.setVisibility(View.GONE);
            return;
        }

        if (this.area == area) {
            setVisibility(View.VISIBLE);
            return;
        }
        this.area = area;

        setVisibility(View.VISIBLE);

        llContent.removeAllViews();
        for (int i = 0; i < area.size(); i++) {
            CategoryModel areaNews = area.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.view_index_street_item, llContent, false);
            ImageView ivImg = (ImageView) view.findViewById(R.id.iv_img);
            ivImg.setTag(R.id.image_radius, 5);
            TextView tvNewCount = (TextView) view.findViewById(R.id.tv_new_count);
            llContent.addView(view);

            // The first card gets 12dp on the left, the last gets 6dp left and 12dp right, and the
            // middle cards get 6dp left. With a single item only the first-card rule applies.
            if (i == 0) {
                view.setPadding(CommonUtil.dip2px(context, 12), 0, 0, 0);
            } else if (i == area.size() - 1) {
                view.setPadding(CommonUtil.dip2px(context, 6), 0, CommonUtil.dip2px(context, 12), 0);
            } else {
                view.setPadding(CommonUtil.dip2px(context, 6), 0, 0, 0);
            }

            HCUtils.loadWebImg(context, ivImg, areaNews.getCategoryExt() == null ? "" : areaNews.getCategoryExt().getImgpath());

            // The last-seen article count is stored per category under objectName plus id, and
            // defaults to 0. The badge shows the server count minus that value: 120 − 15 = 105,
            // shown as "99+".
            int count = (int) SharedPreferencesUtils.read(
                    context, SharedPreferencesUtils.SpEnum.AreaCount.getFileName(),
                    SharedPreferencesUtils.SpEnum.AreaCount.getObjectName() + areaNews.getId(), 0);
            // getCategoryExt() is dereferenced without the null check used for the image above.
            count = areaNews.getCategoryExt().getNewscount() - count;

            // The badge text is filled in, but the badge is always hidden.
            tvNewCount.setVisibility(View.GONE);
            tvNewCount.setText(count > 99 ? "99+" : String.valueOf(count));

            view.setTag(areaNews);
            // Rank is the 1-based position, sent with the click tracking.
            view.setTag(R.id.rank_num, String.valueOf(i + 1));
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
        // Clearing the badge and saving the current count makes the next setList compute zero new
        // articles for this category.
        TextView tvNewCount = (TextView) view.findViewById(R.id.tv_new_count);
        tvNewCount.setVisibility(View.GONE);
        tvNewCount.setText("0");

        CategoryModel categoryModel = (CategoryModel) view.getTag();
        SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.AreaCount.getFileName(),
                SharedPreferencesUtils.SpEnum.AreaCount.getObjectName() + categoryModel.getId(),
                categoryModel.getCategoryExt().getNewscount());

        // pageName, channelName and cityName are read from tags set on this view elsewhere. Any
        // cast or tracking exception is swallowed so that navigation still happens.
        try {
            String pageName = (String) getTag(R.id.pageName);
            String channelName = (String) getTag(R.id.channelName);
            String cityName = (String) getTag(R.id.cityName);
            String rankName = (String) view.getTag(R.id.rank_num);
            AliQtTracker.trackAdClick(pageName,channelName,cityName,"镇街频道","",categoryModel.getId()+"",categoryModel.getName(),rankName);

            TrackerUtils.adsByHomeClick(String.valueOf(categoryModel.getId()),categoryModel.getName(),"");
        } catch (Exception e) {
        }

        SubCategoryActivity.startActivity(context, categoryModel);

        BehaviorUtil.onEvent(context, "channel_street", "channel_street_action", "channel_street_item_action");
    }
}
