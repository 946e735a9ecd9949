/*
 * Shows a two-column staggered grid of timeline posts for the location held by a PostModel passed
 * in the launch intent, paged from "/timeline/location/posts". initData reads the model, fills the
 * address header and starts a refresh, and the recycler's onRefresh and onLoadMore set the page
 * counter and call getNewsList. Two order tabs set orderIndex, which picks the order parameter
 * from orders; changing tab empties the list and reloads from the first page. The page counter is
 * shared between these callbacks and the network listener, which passes results and failures to
 * HCUtils.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.MomentAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.response.TimelinePostResponse;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MomentLocPostActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.rv_tool)
    RelativeLayout rvTool;
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.iv_share)
    View ivShare;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.tvOrderHot0)
    TextView tvOrderHot0;
    @BindView(R.id.tvOrderNew0)
    TextView tvOrderNew0;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAddressDetail)
    TextView tvAddressDetail;

    private MomentAdapter adapter;
    /**
     * Zero-based page index; each request sends page + 1, so the first page goes out as 1.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Indexed by orderIndex to give the order parameter: tab 0 sends hotCount, tab 1 sends null,
     * and neither tab selects index 2.
     */
    private String[] orders = {"hotCount", null, "distance"};
    /**
     * Starts at 1, so the first load uses orders[1] and initView highlights the second tab.
     */
    private int orderIndex = 1;
    private PostModel model;

    /**
     * The model travels as an extra under "postModel", the key initData reads back with
     * getSerializableExtra.
     */
    public static void startActivity(Context context, PostModel model) {
        Intent intent = new Intent(context, MomentLocPostActivity.class);
        intent.putExtra("postModel", model);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_moment_loc_post);
    }

    @Override
    protected void initView() {

        adapter = new MomentAdapter(this, recyclerView);
        adapter.setPostShowStyle(2);
        recyclerView.setHasFixedSize(true);
        // GAP_HANDLING_NONE keeps the layout manager from moving items between the two columns to
        // close gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);
        recyclerView.setBackgroundColor(0xfff7f7f8);
        recyclerView.setPadding(CommonUtils.dip2px(mContext, 4), 0, CommonUtils.dip2px(mContext, 4), 0);

        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off, so loads come only from refresh() in initData, the order tabs
        // and load-more.
        recyclerView.setPullRefreshEnabled(false);
        tvOrderHot0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Tapping the tab that is already active returns early, so no reload happens.
                if (orderIndex == 0) {
                    return;
                }
                // The new order is stored first so the request uses it; the adapter is cleared and
                // the recycler reset before onRefresh fetches page 0.
                initOrderTab(0);
                adapter.clear();
                recyclerView.reset();
                onRefresh();
            }
        });
        tvOrderNew0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (orderIndex == 1) {
                    return;
                }
                initOrderTab(1);
                adapter.clear();
                recyclerView.reset();
                onRefresh();
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Stops here when ClickUtils reports that the user is not logged in.
                if (ClickUtils.isNoLogin(mContext, true)) {
                    return;
                }
                ComplaintActivity.startActivity(mContext, " 来自朋友圈地点");
            }
        });

        initOrderTab(orderIndex);
    }

    /**
     * Stores pos, then styles the active tab 18sp in the darker colour and the other 16sp in the
     * lighter one; a pos other than 0 or 1 only changes orderIndex and leaves the styling as it
     * was.
     */
    public void initOrderTab(int pos) {
        orderIndex = pos;
        if (orderIndex == 0) {
            tvOrderHot0.setTextColor(0xff333333);
            tvOrderNew0.setTextColor(0xff666666);
            tvOrderHot0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvOrderNew0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        if (orderIndex == 1) {
            tvOrderHot0.setTextColor(0xff666666);
            tvOrderNew0.setTextColor(0xff333333);
            tvOrderHot0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvOrderNew0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    @Override
    protected void initData() {

        if (getIntent().getSerializableExtra("postModel") != null) {
            model = (PostModel) getIntent().getSerializableExtra("postModel");
        }
        // A PostModel extra is required, because the header lines use model directly; the location
        // is shown in square brackets.
        tvAddress.setText(model.getAddress());
        tvAddressDetail.setText("[" + model.getLocation() + "]");
        recyclerView.setLoadingListener(this);
        recyclerView.refresh();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        if (view == ivBack) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Starts again from page 0, while onLoadMore advances the counter instead.
        page = 0;
        getNewsList();
    }

    @Override
    public void onLoadMore() {
        page += 1;
        getNewsList();
    }

    private void getNewsList() {

        // An empty location is sent as null rather than as an empty string.
        String location = model != null && !TextUtils.isEmpty(model.getLocation()) ? model.getLocation() : null;
        new HttpRequest<TimelinePostResponse>()
                .with(mContext)
                .setActivityApiCode("/timeline/location/posts")
                .addParam("location", location)
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("order", orders[orderIndex])
                .addParam("type", model.getType())
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
                    @Override
                    public void onSuccess(TimelinePostResponse response) {
                        try {
                            // HCUtils receives the list together with page and pageSize to update
                            // the recycler and adapter; any exception it throws is printed instead
                            // of leaving the callback.
                            HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelinePostResponse response, String msg) {
                        // The counter is replaced with the value HCUtils.refreshFail returns, so
                        // the next load-more advances from that value.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, msg);
                    }
                })
                .get(new TimelinePostResponse());
    }


}
