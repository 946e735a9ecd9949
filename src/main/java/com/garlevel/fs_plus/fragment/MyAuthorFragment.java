/*
 * Lists the authors the user follows, page by page, from the "getMyAuthorList" API. initListener
 * registers the loading listener and calls recyclerView.refresh() to begin loading. onRefresh
 * resets page to 0, while onLoadMore reuses the page that the last successful response advanced.
 * After every response freshNoContent switches the placeholder, and onResume and onPause open and
 * close the "subscribe_reporter_page" analytics page.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.AuthorListAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.response.AuthorListResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MyAuthorFragment extends BaseFragment implements  XRecyclerView.LoadingListener
        ,View.OnClickListener{


    /**
     * Zero-based page for the next request, sent as-is and advanced only by a successful response.
     */
    private int page = 0;
    private int pageSize = 20;
    private AuthorListAdapter adapter;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.ll_nocontent)
    View llNocontent;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_author;
    }

    @Override
    protected void initView() {
        adapter = new AuthorListAdapter(getActivity(), recyclerView);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

    }


    /**
     * Left empty because loading starts from initListener instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The listener is set before refresh() so the refresh and later load-more events reach
        // this fragment.
        recyclerView.setLoadingListener(this);
        recyclerView.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        AliQtTracker.onPageStart("subscribe_reporter_page");
        AliQtTracker.trackSubscribeReporterPage("我的页");
    }

    @Override
    public void onPause() {
        super.onPause();
        AliQtTracker.onPageEnd("subscribe_reporter_page");
    }

    @Override
    public void onRefresh() {
        page = 0;
        getSubscriptions();
    }

    @Override
    public void onLoadMore() {
        // Does not increment page itself. For example, once page 0 succeeds page is 1, so this
        // request asks for page 1.
        getSubscriptions();
    }

    private void getSubscriptions() {
        // Sends an empty key with the zero-based page and count = pageSize.
        new HttpRequest<>()
                .with(mContext)
                .setApiCode("getMyAuthorList")
                .addParam("key", "")
                .addParam("page", page)
                .addParam("count", pageSize)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<AuthorListResponse>() {
                    @Override
                    public void onSuccess(AuthorListResponse response) {
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                        freshNoContent();
                        // Incremented after the helper runs, so the helper sees the page just
                        // loaded.
                        page++;
                    }

                    @Override
                    public void onFail(AuthorListResponse response, String message) {
                        // On failure page takes refreshFail's return value instead of being
                        // incremented.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, message);
                        freshNoContent();
                    }
                })
                .get(new AuthorListResponse());
    }

    /**
     * The placeholder is visible exactly when the adapter holds zero items.
     */
    public void freshNoContent(){
        if(adapter.getItemCount()==0){
            llNocontent.setVisibility(View.VISIBLE);
        }else{
            llNocontent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only reports the click to Tracker.
        Tracker.onClick(view);
    }
}
