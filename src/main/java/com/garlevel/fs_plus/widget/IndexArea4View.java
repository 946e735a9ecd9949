/*
 * Shows a four-column grid of category icons that opens a screen chosen by each category's
 * redirect type. setList copies the given models into mArea in place and shows the view, or hides
 * it when the input is null or empty. A tap is bounds-checked against mArea and passed to
 * onItemClick, which navigates first and then logs a BehaviorUtil event and an AppLog event that
 * includes the city from the last setList.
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
import com.garlevel.fs_plus.index.adapter.CategoryIconNameDelegate;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.SubscriptionTypesModel;
import com.garlevel.fs_plus.utils.BehaviorUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IndexArea4View extends LinearLayout {

    private Context context;
    /**
     * The same instance is passed to the adapter's constructor, so setList changes it with clear
     * and addAll instead of assigning a new list.
     */
    private List<CategoryModel> mArea;
    private CommonAdapter<CategoryModel> mAdapter;
    /**
     * Stored by setList; the click events in this class do not read it.
     */
    private String channelName;
    private String city;

    public IndexArea4View(Context context) {
        this(context, null);
    }

    public IndexArea4View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexArea4View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.view_index_area4, this);
        mArea = new ArrayList<>();
        // The cast holds because mArea was created as an ArrayList on the line above.
        mAdapter = new CommonAdapter<>(context, (ArrayList<CategoryModel>) mArea);
        mAdapter.setDelegate(new CategoryIconNameDelegate());
        mAdapter.setOnItemClickListener(new OnCommonItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions outside the current list, such as -1 or a stale index after setList
                // shrank it, are ignored.
                if (position < 0 || position >= mArea.size()) {
                    return;
                }
                final CategoryModel category = mArea.get(position);
                IndexArea4View.this.onItemClick(category, position);
            }
        });
        RecyclerView rvIconList = findViewById(R.id.rvIconList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        rvIconList.setLayoutManager(gridLayoutManager);
        rvIconList.setAdapter(mAdapter);
    }

    public void setList(List<CategoryModel> areaModels, String channelName, String city) {
        if (mAdapter == null || mArea == null) {
            return;
        }
        this.channelName = channelName;
        this.city = city;
        // Cleared first so old items are dropped even when the new input is empty.
        mArea.clear();
        if (areaModels != null && areaModels.size() > 0) {
            setVisibility(VISIBLE);
            mArea.addAll(areaModels);
            mAdapter.notifyDataSetChanged();
        } else {
            // Null or empty input hides the view with GONE, which also frees its layout space.
            setVisibility(GONE);
        }
    }

    private void onItemClick(CategoryModel category, int position) {
        if (category == null) {
            return;
        }
        // Type 0 opens the sub-category screen, 1 routes the redirect URL, 2 opens subscriptions
        // with the redirect URL as id, and any other value, e.g. 5, falls back to the sub-category
        // screen.
        if (category.getRedirectType() == 0) {
            SubCategoryActivity.startActivity(context, category);
        } else if (1 == category.getRedirectType()) {
            String link = category.getRedirectUrl();
            RouteHelper.redirectToPage(context, link);
        } else if (2 == category.getRedirectType()) {
            SubscriptionTypesModel sm = new SubscriptionTypesModel();
            sm.setId(category.getRedirectUrl());
            // Reads the subscription name from the category's extension object.
            sm.setName(category.getCategoryExt().getSubscriptionname());
            SubscriptionsActivity.startActivity(context, sm);
        } else {
            SubCategoryActivity.startActivity(context, category);
        }
        // Logged after navigation, whatever the redirect type.
        BehaviorUtil.onEvent(context, "channel_area4", "channel_area4_action", "channel_area4_item_action");
        try {
            JSONObject object = new JSONObject();
            // With org.json, putting a null city removes the key, so the event is then sent
            // without a city name.
            object.put("city_name", city);
            object.put("secondary_icon_name", category.getName());
            AppLog.onEventV3("city_secondary_icon_click", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
