/*
 * Header for the user's own channel page. It inflates its layout, leaves only the third top row
 * visible and shows subscription types in a grid that expands and collapses. setSubscriptionItems
 * stores the types and calls initGrid. The toggle label flips isOpen and calls initGrid again,
 * which swaps in a new adapter over either every type or the first five and sizes the grid to fit.
 * Tapping a grid cell opens SubscriptionsActivity with that type.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MySubscriptionActivity;
import com.garlevel.fs_plus.activity.SubscriptionsActivity;
import com.garlevel.fs_plus.adapter.SubscriptionChannelItemAdapter;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.SubscriptionTypesModel;
import com.garlevel.fs_plus.utils.ClickUtils;

import java.util.List;

public class SubscriptionMyChannelTopView extends LinearLayout implements AdapterView.OnItemClickListener {

    private LinearLayout llTop1;
    private LinearLayout llTop2;
    private LinearLayout llTop3;
    private GridView gridView;
    private TextView tvOpenAll;
    private ImageView ivOpenAll;
    //控制全部展开或者收起
    LinearLayout.LayoutParams layoutParams;
    /**
     * False means collapsed. The value survives new data, so initGrid after setSubscriptionItems
     * reuses whatever the user last chose.
     */
    boolean isOpen = false;

    /**
     * Set only by setSubscriptionItems; while it is null or empty, initGrid leaves the grid and
     * labels untouched.
     */
    private List<SubscriptionTypesModel> subscriptionTypes;
    private Context context;

    public SubscriptionMyChannelTopView(Context context) {
        this(context, null);
    }

    public SubscriptionMyChannelTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscriptionMyChannelTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        // Inflation must come before the lookups below.
        inflate(context, R.layout.view_subscription_mychannel_top, this);
        llTop1 = (LinearLayout) findViewById(R.id.ll_top1);
        llTop2 = (LinearLayout) findViewById(R.id.ll_top2);
        llTop3 = (LinearLayout) findViewById(R.id.ll_top3);
        gridView = (GridView) findViewById(R.id.grid_view);
        tvOpenAll = (TextView) findViewById(R.id.tv_open_all);
        ivOpenAll = (ImageView) findViewById(R.id.iv_open_all);
        tvOpenAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                isOpen = !isOpen;
                initGrid();
            }
        });
    }

    public void setSubscriptionItems(List<SubscriptionTypesModel> subscriptionTypes) {
        this.subscriptionTypes = subscriptionTypes;
        // Row visibility here does not depend on the data: on every call the first two rows are
        // hidden and the third is shown.
        llTop1.setVisibility(View.GONE);
        llTop2.setVisibility(View.GONE);
        llTop3.setVisibility(View.VISIBLE);
        initGrid();
        // Replaces any earlier listener on the first row. It opens MySubscriptionActivity and
        // tracks the visit only when ClickUtils.isNoLogin returns false.
        llTop1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (!ClickUtils.isNoLogin(context, true)) {
                    MySubscriptionActivity.startActivity(context, 0);
                    AliQtTracker.trackSubscriptionPage("首页");
                }
            }
        });
    }

    /**
     * Grid height is the row count times 90dp at five per row. Example: 7 types open gives ceil(7
     * / 5.0) = 2 rows, so 180dp; closed shows 5 types, 1 row and 90dp.
     */
    public void initGrid() {
        if (subscriptionTypes == null || subscriptionTypes.size() == 0) {
            return;
        }
        ivOpenAll.setImageResource(isOpen ? R.drawable.icon_close_all : R.drawable.icon_show_all);
        tvOpenAll.setText(isOpen ? "收起" : "更多");
        int itemHeight = CommonUtils.dip2px(context, 90);
        if (isOpen) {
            // The double cast rounds a partial row up instead of dropping it.
            int num = (int) Math.ceil((double) subscriptionTypes.size() / 5);
            int height = (int) (num * itemHeight);
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height);
            gridView.setLayoutParams(layoutParams);
            SubscriptionChannelItemAdapter adapter = new SubscriptionChannelItemAdapter(context, subscriptionTypes);
            gridView.setOnItemClickListener(this);
            gridView.setAdapter(adapter);
        } else {
            // Capped at five; with 4 types the sublist holds all 4. The sublist is backed by
            // subscriptionTypes rather than copied.
            List<SubscriptionTypesModel> subTypes = subscriptionTypes.subList(0, Math.min(5, subscriptionTypes.size()));
            int num = (int) Math.ceil((double) subTypes.size() / 5);
            int height = (int) (num * itemHeight);
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height);
            gridView.setLayoutParams(layoutParams);
            SubscriptionChannelItemAdapter adapter = new SubscriptionChannelItemAdapter(context, subTypes);
            gridView.setOnItemClickListener(this);
            gridView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Tracker.onItemClick(parent, view, position, id);
        // Positions map into the adapter attached now, so the item matches what is on screen. Null
        // items are skipped.
        SubscriptionTypesModel item = (SubscriptionTypesModel) parent.getItemAtPosition(position);
        if (item == null) {
            return;
        }
        SubscriptionsActivity.startActivity(context, item);
    }
}
