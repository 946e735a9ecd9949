/*
 * Shows a grid of category icons, filled by setList through Area4ItemAdapter, with the grid's
 * height set so that every row fits. Taps go to onItemClick, which opens a screen chosen by the
 * item's redirect type and then records two analytics events. The city passed to setList is stored
 * so the later click event can report it.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.SubCategoryActivity;
import com.garlevel.fs_plus.activity.SubscriptionsActivity;
import com.garlevel.fs_plus.adapter.Area4ItemAdapter;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.SubscriptionTypesModel;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.List;

import org.json.JSONObject;

public class IndexArea5View extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context context;
    private GridView gridView;
    private List<CategoryModel> area;
    private String city;
    private String channelName;

    public IndexArea5View(Context context) {
        this(context,null);
    }

    public IndexArea5View(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IndexArea5View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context context){
        this.context = context;
        inflate(context,R.layout.view_index_area5,this);
        gridView = findViewById(R.id.grid_view);
    }

    public void setList(List<CategoryModel> area, String channelName, String city) {
        // A null or empty list hides the whole view, and the stored list is left unchanged.
        if (area == null || area.size() == 0) {
            setVisibility(GONE);
            return;
        }
        // This is a reference check: if the same list instance is passed again, the adapter,
        // height and stored channel and city are kept, even if the list was changed in place.
        if (this.area == area) {
            setVisibility(VISIBLE);
            return;
        }
        this.area = area;
        this.channelName = channelName;
        this.city = city;
        setVisibility(VISIBLE);
        // four columns; each row is a quarter of the screen width minus 60px
        int width = (CommonUtils.getScreenSize(context)[0] - (int) CommonUtil.dip2px(context, 0f)) / 4;
        int itemHeight = width - 60;

        // The division is done in float so that a partial row still counts, e.g. 5 items give
        // 1.25, which rounds up to 2 rows and a height of 420 px.
        int line = (int) Math.ceil(area.size() / 4f);
        int height = itemHeight * line;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        gridView.setLayoutParams(params);
        gridView.setVerticalSpacing(25);
        Area4ItemAdapter adapter = new Area4ItemAdapter(context, area);
        gridView.setOnItemClickListener(this);
        gridView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Tracker.onItemClick(parent, view, position, id);
        // The cast assumes the adapter returns CategoryModel items, and a null item ends the click
        // with no navigation and no events.
        CategoryModel item = ((CategoryModel)parent.getItemAtPosition(position));
        if (item == null) return;
        // Type 0 and any unlisted type open the sub-category screen, 1 opens a web page, 2 opens
        // subscriptions and -1 follows the intent URL through RouteHelper.
        if (item.getRedirectType() == 0) {
            SubCategoryActivity.startActivity(context, item);
        } else if (item.getRedirectType() == 1){
            NewsIntentUtils.startWebViewActivity(context, item.getRedirectUrl(), item.getName());
        } else if (item.getRedirectType() == 2){
            SubscriptionTypesModel model = new SubscriptionTypesModel();
            // For subscriptions, the redirect URL field is used as the subscription id and the
            // name comes from the category extension.
            model.setId(item.getRedirectUrl());
            model.setName(item.getCategoryExt().getSubscriptionname());
            SubscriptionsActivity.startActivity(context, model);
        } else if (item.getRedirectType() == -1){
            RouteHelper.redirectToPage(context, item.getIntentUrl());
        } else {
            SubCategoryActivity.startActivity(context, item);
        }

        // This event is sent after every branch, whichever screen was opened.
        BehaviorUtil.onEvent(context, "channel_area4", "channel_area4_action", "channel_area4_item_action");

        // JSONObject.put can throw JSONException; catching it keeps a logging failure from
        // affecting the navigation that has already started. A null city simply leaves the key
        // out.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("city_name", city);
            jsonObject.put("secondary_icon_name", item.getName());
            AppLog.onEventV3("city_secondary_icon_click", jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
