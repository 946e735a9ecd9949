/*
 * Shows a paged list of push messages in a pull-to-refresh recycler view, with an empty-state view
 * shown when nothing is loaded. A refresh resets the cursor and page, and a load-more advances the
 * page. Both then go through getList, whose callbacks hand the result to HCUtils and then update
 * the empty view. The page counter and the server-issued startId are the state carried between
 * requests. Page-view tracking starts in onResume and ends in onPause.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.NewsAdapter;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.response.MessageListResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

@Deprecated
public class MessageListActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.ll_nocontent)
    View llNocontent;

    /**
     * Zero-based page index passed to HCUtils with every result, so it can tell a first page from
     * an appended one.
     */
    private int page = 0;
    /**
     * Sent as the request's count and also passed to HCUtils alongside each returned list.
     */
    private int pageSize = 20;
    /**
     * Cursor for the next request. -1 marks a fresh load, and every successful response replaces
     * it: a refresh sends -1, the reply sets a new value, and the next load-more sends that value
     * with page 1.
     */
    private int startId = -1;
    private NewsAdapter adapter;
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_message_list);

    }

    @Override
    protected void initView() {


        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new NewsAdapter(getActivity(), recyclerView);
        adapter.setPageInfo("推送", "消息列表");
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Starts the first load through the list's own refresh rather than by calling getList
        // directly.
        recyclerView.refresh();
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(),true);
        super.onResume();
        AliQtTracker.onPageStart("push_page" );
        AliQtTracker.trackPushPage("我的页");
    }

    @Override
    public void onPause() {
        super.onPause();
        AliQtTracker.onPageEnd("push_page" );
    }

    private void getList() {
        new HttpRequest<MessageListResponse>()
                .with(mContext)
                .addParam("count", pageSize)
                .addParam("startId", startId)
                .setApiCode("pushNewsList")
                .setListener(new HttpRequest.OnNetworkListener<MessageListResponse>() {
                    @Override
                    public void onSuccess(MessageListResponse response) {
                        // Keeps the server's cursor so the next load-more continues after the
                        // items just shown.
                        startId = response.startId;
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                        freshNoContent();
                    }

                    @Override
                    public void onFail(MessageListResponse response, String errorInfo) {
                        // HCUtils decides the page value after a failure, and its return replaces
                        // the local counter, so a later load-more builds on that value.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, errorInfo);
                        freshNoContent();
                    }
                })
                .get(new MessageListResponse());
    }

    @Override
    public void onRefresh() {
        // Resets both the cursor and the page so the request starts from the top instead of
        // continuing the current list.
        startId = -1;
        page = 0;
        getList();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request is sent; if the request fails, the value returned
        // by refreshFail overwrites it.
        page++;
        getList();
    }

    public void freshNoContent() {
        // Counts what the adapter holds after the update, so a failed load-more on an already
        // filled list keeps the empty view hidden.
        if (adapter.getItemCount() == 0) {
            llNocontent.setVisibility(View.VISIBLE);
        } else {
            llNocontent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Reports every click to the tracker before deciding whether it was the back view.
        Tracker.onClick(v);
        if (v == ivBack) {
            finish();
        }
    }
}
