/*
 * Shows a five-column grid of category icons and, like the four-column variant, navigates by each
 * category's redirect type when a tile is tapped. setList fills mArea in place, records the
 * channel model and city, and hides the view on null or empty input. After navigating, onItemClick
 * reports the click to AppLog, AliQtTracker, TrackerUtils and IndexEventTracker. The page, channel
 * and area names for the AliQtTracker event come from view tags set on this view, not from the
 * fields stored by setList.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.AppLog;
import com.garlevel.baseadapter.CommonAdapter;
import com.garlevel.baseadapter.OnCommonItemClickListener;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.SubCategoryActivity;
import com.garlevel.fs_plus.activity.SubscriptionsActivity;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.TrackParamUtil;
import com.garlevel.fs_plus.index.adapter.CategoryIconDelegate;
import com.garlevel.fs_plus.index.util.IndexEventTracker;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.SubscriptionTypesModel;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.tracker.TrackerUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IndexAreaView extends LinearLayout {

    private Context context;
    /**
     * Passed to the adapter's constructor, so setList refills it in place instead of replacing it.
     */
    private List<CategoryModel> mArea;
    private CommonAdapter<CategoryModel> mAdapter;
    private String channelName;
    private String city;
    /**
     * The channel from the last setList, passed to IndexEventTracker on each click.
     */
    private CategoryModel mChannel;

    public IndexAreaView(Context context) {
        this(context, null);
    }

    public IndexAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.view_index_area, this);
        mArea = new ArrayList<>();
        // Safe cast: mArea was just created as an ArrayList.
        mAdapter = new CommonAdapter<>(context, (ArrayList<CategoryModel>) mArea);
        mAdapter.setDelegate(new CategoryIconDelegate());
        mAdapter.setOnItemClickListener(new OnCommonItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores positions outside the current list, e.g. -1.
                if (position < 0 || position >= mArea.size()) {
                    return;
                }
                final CategoryModel category = mArea.get(position);
                IndexAreaView.this.onItemClick(category, position);
            }
        });
        RecyclerView rvIconList = findViewById(R.id.rvIconList);
        // Five icons per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        rvIconList.setLayoutManager(gridLayoutManager);
        rvIconList.setAdapter(mAdapter);
    }

    public void setList(List<CategoryModel> areaModels,CategoryModel Channel, String channelName, String city) {
        if (mAdapter == null || mArea == null) {
            return;
        }
        this.channelName = channelName;
        mChannel = Channel;
        this.city = city;
        // Cleared before the check so empty input also drops old items.
        mArea.clear();
        if (areaModels != null && areaModels.size() > 0) {
            setVisibility(VISIBLE);
            mArea.addAll(areaModels);
            mAdapter.notifyDataSetChanged();
        } else {
            setVisibility(GONE);
        }
    }

    private void onItemClick(CategoryModel category, int position) {
        if (category == null) {
            return;
        }
        // Redirect type 0 opens the sub-category screen, 1 routes the redirect URL, 2 builds a
        // subscription model from the redirect URL and extension name, and any other value also
        // opens the sub-category screen.
        if (category.getRedirectType() == 0) {
            SubCategoryActivity.startActivity(context, category);
        } else if (1 == category.getRedirectType()) {
            String link = category.getRedirectUrl();
            RouteHelper.redirectToPage(context, link);
        } else if (2 == category.getRedirectType()) {
            SubscriptionTypesModel sm = new SubscriptionTypesModel();
            sm.setId(category.getRedirectUrl());
            sm.setName(category.getCategoryExt().getSubscriptionname());
            SubscriptionsActivity.startActivity(context, sm);
        } else {
            SubCategoryActivity.startActivity(context, category);
        }
        // Logged after navigation, for every redirect type.
        BehaviorUtil.onEvent(context, "channel_area", "channel_area_action", "channel_area_item_action");
        try {
            JSONObject object = new JSONObject();
            // A null city removes the key from the event in org.json.
            object.put("city_name", city);
            object.put("secondary_icon_name", category.getName());
            AppLog.onEventV3("city_secondary_icon_click", object);

            // Tags read here must be Strings; an unset tag yields null, and another type throws
            // ClassCastException, which is caught below and skips the trackers after it.
            String curPage = (String) getTag(R.id.pageName);
            // This local shadows the channelName field, so the tag value is reported, not the name
            // stored by setList.
            String channelName = (String) getTag(R.id.channelName);
            String areaName = (String) getTag(R.id.cityName);
            // Converts the 0-based position to a 1-based label: the first icon is "1".
            String position2 = String.valueOf(position + 1);

            AliQtTracker.trackAdClick(curPage,channelName,areaName,"镇街频道","",category.getId()+"",category.getName(),position2);

            TrackerUtils.adsByHomeClick(String.valueOf(category.getId()),category.getName(),"");

            // Receives the raw 0-based position, unlike the label above.
            IndexEventTracker.trackAdItemEnter(TrackParamUtil.findPageParams(this),category,mChannel,"5图标广告位组件",position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
