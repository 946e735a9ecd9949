/*
 * Shows the signed-in user's collections as a paged vertical list with pull-to-refresh and
 * load-more. XRecyclerView's loading callbacks call getNewsList, which sends the "getCollections"
 * request with the current startId cursor, the page size and the user token. On success the
 * returned cursor is stored and HCUtils updates the list for the current page. On failure HCUtils
 * decides the page value. After either outcome the no-content view is shown or hidden to match the
 * adapter's item count. Page-view tracking starts in onResume and ends in onPause.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.CollectionsAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.response.CollectionsListResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MyCollectionsActivity extends BaseActivity implements XRecyclerView.LoadingListener,View.OnClickListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.ll_nocontent)
    View llNocontent;
    private CollectionsAdapter adapter;
    /**
     * page counts pages from 0 and goes to HCUtils with pageSize; startId is the server cursor, -1
     * for the first batch, and each successful response replaces it.
     */
    private int page = 0;
    private int pageSize =20;
    private int startId = -1;
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_collections);
    }

    @Override
    protected void initView() {
        adapter = new CollectionsAdapter(mContext,recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The listener is set before refresh() so any callback that refresh() raises reaches this
        // activity; initData loads nothing, so this is the only initial load shown.
        recyclerView.setLoadingListener(this);
        recyclerView.refresh();
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(),true);
        super.onResume();
        AliQtTracker.onPageStart("collection_page");
        AliQtTracker.trackCollectionPage("我的页");
    }

    @Override
    public void onPause() {
        super.onPause();
        AliQtTracker.onPageEnd("collection_page");
    }

    @Override
    public void onRefresh() {
        // Both cursors are reset so a refresh requests the first batch again (startId -1, page 0)
        // instead of continuing after the last one.
        startId = -1;
        page = 0;
        getNewsList();
    }

    @Override
    public void onLoadMore() {
        page++;
        getNewsList();
    }

    private void getNewsList() {
        new HttpRequest<CollectionsListResponse>()
                .with(mContext)
                .setApiCode("getCollections")
                .addParam("startId", startId)
                .addParam("count", pageSize)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<CollectionsListResponse>() {
                    @Override
                    public void onSuccess(CollectionsListResponse response) {
                        // The cursor is saved before the list is updated, so the next onLoadMore
                        // asks for the batch after this one.
                        startId = response.startId;
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                        freshNoContent();

                    }
                    @Override
                    public void onFail(CollectionsListResponse response, String msg) {
                        // refreshFail's return value becomes the new page, so a failed load can
                        // change the page counter that later loads use.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, msg);
                        freshNoContent();
                    }
                })
                .get(new CollectionsListResponse());
        }
    /**
     * This runs after both success and failure, so a failed first load that leaves the adapter at
     * 0 items still shows the empty view.
     */
    public void freshNoContent(){
        if(adapter.getItemCount()==0){
            llNocontent.setVisibility(View.VISIBLE);
        }else {
            llNocontent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if(v==ivBack){
            finish();
        }
    }
}
