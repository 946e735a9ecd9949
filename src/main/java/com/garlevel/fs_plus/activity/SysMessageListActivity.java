/*
 * Shows a paged list of system messages fetched from the "getMemberReceiveMessages" API in a
 * pull-to-refresh XRecyclerView, with a back button and an empty-state view. initView sets up the
 * list and adapter, and initData starts a refresh. The refresh and load-more callbacks share the
 * page and startId fields, which getList sends and updates. Each response, success or failure,
 * ends by showing or hiding the empty-state view from the adapter's item count.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.SysMsgAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.response.SysMessageListResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class SysMessageListActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.ll_nocontent)
    View llNocontent;
    /**
     * Zero-based page index passed to HCUtils; it is reset on refresh and raised before each
     * load-more request.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Cursor sent as startId; -1 asks for the first batch, and each successful response replaces
     * it with the server's value for the next request.
     */
    private int startId = -1;
    private SysMsgAdapter adapter;

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new SysMsgAdapter(getActivity(), recyclerView);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // Going through refresh() lets the list's refresh callback reset paging before the first
        // request runs.
        recyclerView.refresh();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_sysmessage_list);
    }


    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    /**
     * The request sends only count and startId; page is not sent and is used here only with the
     * HCUtils calls.
     */
    private void getList() {
        new HttpRequest<SysMessageListResponse>()
                .with(mContext)
                .addParam("count", pageSize)
                .addParam("startId", startId)
                .addParam("token", App.getToken())
                .setApiCode("getMemberReceiveMessages")
                .setListener(new HttpRequest.OnNetworkListener<SysMessageListResponse>() {
                    @Override
                    public void onSuccess(SysMessageListResponse response) {
                        // The cursor is stored before the list is updated, so the next onLoadMore
                        // continues from this batch.
                        startId = response.startId;
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                        freshNoContent();
                    }

                    @Override
                    public void onFail(SysMessageListResponse response, String message) {
                        // Because onLoadMore has already raised page before the request, the
                        // counter is replaced by whatever HCUtils.refreshFail returns.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, message);
                        freshNoContent();
                    }
                }).get(new SysMessageListResponse());
    }

    @Override
    public void onRefresh() {
        // Cursor and page must be reset together; leaving startId set would reload from the old
        // position.
        startId = -1;
        page = 0;
        getList();
    }

    @Override
    public void onLoadMore() {
        page++;
        getList();
    }

    public void freshNoContent() {
        // This runs after both success and failure, so the placeholder also appears when the first
        // request fails and nothing is loaded.
        if (adapter.getItemCount() == 0) {
            llNocontent.setVisibility(View.VISIBLE);
        } else {
            llNocontent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Records the click with the AppLog tracker before the back button is handled.
        Tracker.onClick(view);
        if (view == ivBack) {
            finish();
        }
    }
}
