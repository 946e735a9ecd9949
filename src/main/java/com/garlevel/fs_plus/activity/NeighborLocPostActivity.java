/*
 * Lists the neighbourhood posts for one location, taken from a PostModel passed in the Intent.
 * initView sets up a two-column staggered grid with a MomentAdapter and two sort tabs. initData
 * fills the address header, registers this activity as the loading listener and calls refresh.
 * onRefresh and onLoadMore move the shared page counter and call getNewsList, which requests one
 * page sorted by orders[orderIndex] and passes the result or failure to HCUtils.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/***
 *  地点帖子列表
 */
public class NeighborLocPostActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {


    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.rv_tool)
    RelativeLayout rvTool;
    @BindView(R.id.iv_share)
    View ivShare;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAddressDetail)
    TextView tvAddressDetail;
    @BindView(R.id.tvOrderHot0)
    TextView tvOrderHot0;
    @BindView(R.id.tvOrderNew0)
    TextView tvOrderNew0;


    private PostModel model;
    private MomentAdapter adapter;

    /**
     * Zero-based here; getNewsList sends page + 1, so the first request asks for page 1.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Indexed by orderIndex: 0 sorts by "hotCount", 1 sends a null order, and 2 sends "distance".
     * The tab listeners in this class only ever select 0 or 1.
     */
    private String orders[] = new String[]{"hotCount", null, "distance"};
    /**
     * Starts at 1, so the first load uses the null order, and initOrderTab(1) highlights the new
     * tab.
     */
    private int orderIndex = 1;


    public static void startActivity(Context tar, PostModel model) {
        Intent intent = new Intent(tar, NeighborLocPostActivity.class);
        intent.putExtra("postModel", model);
        tar.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_moment_loc_post);
    }

    @Override
    protected void initData() {
        if (getIntent().getSerializableExtra("postModel") != null) {
            model = (PostModel) getIntent().getSerializableExtra("postModel");
        }
        // model must arrive in the Intent; if the extra is absent it stays null, and these lines
        // dereference it.
        tvAddress.setText(model.getAddress());
        tvAddressDetail.setText("[" + model.getLocation() + "]");
        recyclerView.setLoadingListener(this);
        recyclerView.refresh();
    }

    @Override
    protected void initView() {
        adapter = new MomentAdapter(this, recyclerView);
        adapter.setPostShowStyle(2);
        recyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // fill gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setBackgroundColor(0xfff7f7f8);
        recyclerView.setPadding(CommonUtils.dip2px(mContext, 4), 0, CommonUtils.dip2px(mContext, 4), 0);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off; reloads start from initData's refresh() call and from the sort
        // tabs calling onRefresh().
        recyclerView.setPullRefreshEnabled(false);

        tvOrderHot0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Clicking the tab that is already selected does nothing, so the list is not
                // reloaded.
                if (orderIndex == 0) {
                    return;
                }
                initOrderTab(0);
                // The old items are cleared and the view is reset before onRefresh sets page to 0
                // and requests page 1 in the new order.
                adapter.clear();
                recyclerView.reset();
                onRefresh();
            }
        });
        tvOrderNew0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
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
            public void onClick(View v) {
                Tracker.onClick(v);
                // The complaint screen opens only when isNoLogin(mContext, true) returns false.
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    ComplaintActivity.startActivity(mContext, " 来自朋友圈地点");
                }
            }
        });

        initOrderTab(orderIndex);

    }

    /**
     * Stores the index and restyles both tabs: the selected tab gets 0xff333333 at 18sp, and the
     * other gets 0xff666666 at 16sp. Any other index, such as 2, changes orderIndex but leaves
     * both tabs as they were.
     */
    public void initOrderTab(int index) {
        orderIndex = index;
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
    protected void initListener() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v == ivBack) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        page = 0;
        getNewsList();
    }

    @Override
    public void onLoadMore() {
        // Advances before the request. After a refresh and two load-mores, page is 2 and the
        // server is asked for page 3.
        page++;
        getNewsList();
    }


    /**
     * 获取贴子列表
     */
    private void getNewsList() {

        String locStr = null;

        // locStr stays null when model is null or its location is empty.
        if (model != null) {
            if (!TextUtils.isEmpty(model.getLocation())) {
                locStr = model.getLocation();
            }
        }

        new HttpRequest<TimelinePostResponse>()
                .with(mContext)
                .setActivityApiCode("/timeline/location/posts")
                .addParam("location", locStr)
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("order", orders[orderIndex])
                .addParam("type", "NEIGHBOR")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
                    // The callback reads the page field when the response arrives, not the value
                    // that was sent with the request.
                    @Override
                    public void onSuccess(TimelinePostResponse s) {
                        // Any exception while filling the list is printed and not rethrown.
                        try {

                            HCUtils.refreshListForPage(recyclerView, adapter, s.list, page, pageSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(TimelinePostResponse s, String msg) {
                        // page takes whatever refreshFail returns, so that helper decides the
                        // counter after a failed load.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, s, msg);
                    }
                })
                .get(new TimelinePostResponse());


    }

}
