/*
 * Header view for a subscription channel list. It inflates a layout with three top rows, a grid
 * and an expand toggle, and shows the first row when the user has subscriptions or the other two
 * when there are none. setSubscriptionItems stores both lists, sets row visibility and calls
 * initGrid. Tapping the toggle flips isOpen and calls initGrid again, which rebuilds the grid's
 * adapter and height from the stored type list. Tapping a grid cell opens SubscriptionsActivity
 * for that type.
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
import com.garlevel.fs_plus.model.SubscriptionItemModel;
import com.garlevel.fs_plus.model.SubscriptionTypesModel;
import com.garlevel.fs_plus.utils.ClickUtils;

import java.util.List;

/**
 * Holds the view references from the inflated layout plus the two lists passed in. The grid's
 * adapter, height and click listener are rebuilt from subscriptionTypes on each initGrid call.
 */
public class SubscriptionChannelTopView extends LinearLayout implements AdapterView.OnItemClickListener {

    private LinearLayout llTop1;
    private LinearLayout llTop2;
    private LinearLayout llTop3;
    private GridView gridView;
    private TextView tvOpenAll;
    private ImageView ivOpenAll;
    //控制全部展开或者收起
    LinearLayout.LayoutParams layoutParams;
    /**
     * Starts collapsed, so the first build shows at most five types. The toggle flips it, and the
     * value is kept across later setSubscriptionItems calls.
     */
    boolean isOpen = false;

    /**
     * Used only to choose which top rows are visible; the grid ignores it.
     */
    private List<SubscriptionItemModel> mySubscriptions;
    /**
     * Null until setSubscriptionItems runs; initGrid does nothing while it is null or empty.
     */
    private List<SubscriptionTypesModel> subscriptionTypes;
    private Context context;

    public SubscriptionChannelTopView(Context context) {
        this(context, null);
    }

    public SubscriptionChannelTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscriptionChannelTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        // Inflating into this view must come before the findViewById calls below, which would
        // otherwise find nothing.
        inflate(context, R.layout.view_subscription_channel_top, this);
        llTop1 = (LinearLayout) findViewById(R.id.ll_top1);
        llTop2 = (LinearLayout) findViewById(R.id.ll_top2);
        llTop3 = (LinearLayout) findViewById(R.id.ll_top3);
        gridView = (GridView) findViewById(R.id.grid_view);
        tvOpenAll = (TextView) findViewById(R.id.tv_open_all);
        ivOpenAll = (ImageView) findViewById(R.id.iv_open_all);
        // The flag flips even when initGrid returns early on an empty list, so the label and icon
        // only catch up once types are set.
        tvOpenAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                isOpen = !isOpen;
                initGrid();
            }
        });

    }

    public void setSubscriptionItems(List<SubscriptionItemModel> mySubscriptions, List<SubscriptionTypesModel> subscriptionTypes) {
        this.mySubscriptions = mySubscriptions;
        this.subscriptionTypes = subscriptionTypes;
        // A null or empty list hides the first row and shows the other two; any non-empty list
        // gives the reverse.
        if (mySubscriptions == null || mySubscriptions.size() <= 0) {
            llTop1.setVisibility(View.GONE);
            llTop2.setVisibility(View.VISIBLE);
            llTop3.setVisibility(View.VISIBLE);
        } else {
            llTop1.setVisibility(View.VISIBLE);
            llTop2.setVisibility(View.GONE);
            llTop3.setVisibility(View.GONE);
        }
        // Rebuilds the grid with the current isOpen, so an expanded grid stays expanded when new
        // data comes in.
        initGrid();
        // Each call sets a fresh listener, replacing the previous one. The page is opened and the
        // visit tracked only when ClickUtils.isNoLogin returns false.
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
     * Height is the row count times 90dp, with five types per row. Example: 12 types expanded
     * gives ceil(12 / 5.0) = 3 rows, so 270dp; collapsed keeps the first five, so 1 row and 90dp.
     */
    public void initGrid() {
        if (subscriptionTypes == null || subscriptionTypes.size() == 0) {
            return;
        }
        ivOpenAll.setImageResource(isOpen ? R.drawable.icon_close_all : R.drawable.icon_show_all);
        tvOpenAll.setText(isOpen ? "收起" : "更多");
        int itemHeight = CommonUtils.dip2px(context, 90);
        if (isOpen) {
            // Dividing as double keeps the partial last row. Integer division would give 2 rows
            // for 12 items and cut off the last two.
            int num = (int) Math.ceil((double) subscriptionTypes.size() / 5);
            int height = (int) (num * itemHeight);
            // A new params object each time gives the grid an exact pixel height instead of
            // letting it size itself.
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height);
            gridView.setLayoutParams(layoutParams);
            SubscriptionChannelItemAdapter adapter = new SubscriptionChannelItemAdapter(context, subscriptionTypes);
            // The listener and a new adapter over the chosen list are set again on every build.
            gridView.setOnItemClickListener(this);
            gridView.setAdapter(adapter);
        } else {
            // Math.min keeps subList in range for lists shorter than five; for example, 3 types
            // gives subList(0, 3). The result is a view backed by subscriptionTypes, not a copy.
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
        // The item comes from the adapter currently attached, so in the collapsed state only the
        // first five types can be tapped. A null item is ignored.
        SubscriptionTypesModel item = (SubscriptionTypesModel) parent.getItemAtPosition(position);
        if (item == null) {
            return;
        }
        SubscriptionsActivity.startActivity(context, item);
    }
}
