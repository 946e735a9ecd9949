/*
 * Runs a paged news search for one result category and shows either the result list or an empty
 * view. A key is stored with refreshKey or search; search, onRefresh and initData reset paging to
 * page 0 with cursor "-1", while onLoadMore increments page and requests the next batch. getData
 * posts key, category type and the startId cursor, and a successful response stores the server's
 * next cursor for the following load. Nothing is requested while the key is empty.
 */
package com.garlevel.fs_plus.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.NewsAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.response.NewsListResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import org.json.JSONObject;

/**
 * 搜索
 */
public class SearchFragment extends BaseFragment implements XRecyclerView.LoadingListener, OnItemClickListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.vEmpty)
    View vEmpty;
    private NewsAdapter adapter;
    /**
     * An empty key makes getData return without a request, so a fragment created before any search
     * stays blank.
     */
    private String searchKey = "";
    /**
     * Number of loads since the last reset; 0 marks the first page.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Paging cursor sent as startId: reset to "-1" on every refresh and replaced by the server's
     * value after each success, so load-more continues from the last result.
     */
    private String startId = "-1";
    /**
     * Category index, sent as the request's type and used to index types, so it must stay within 0
     * to 3.
     */
    private int type = 0;
    private String[] types = new String[]{"综合", "视频", "专题", "佛山号"};
    private String pageName;

    public SearchFragment() {
    }

    public SearchFragment(String pageName) {
        this.pageName = pageName;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new NewsAdapter(getActivity(), recyclerView);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        page = 0;
        startId = "-1";
        getData();
        adapter.setPageInfo("搜索", types[type]);
    }

    /**
     * Must be called before initData runs, because type is read there and in every request.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 搜索之前刷新 key
     *
     * @param key
     */
    public void refreshKey(String key) {
        this.searchKey = key;
    }

    public void search(String key) {
        this.searchKey = key;
        onRefresh();
    }

    private void getData() {
        // No key, no request; the list and empty view keep their current state.
        if (TextUtils.isEmpty(searchKey)) {
            return;
        }
        new HttpRequest<NewsListResponse>()
                .with(mContext)
                .addParam("count", pageSize)
                .addParam("startId", startId)
                .addParam("key", searchKey)
                .addParam("token", App.getToken())
                .addParam("type", type)
                .setApiCode("searchNews")
                .setListener(new HttpRequest.OnNetworkListener<NewsListResponse>() {
                    @Override
                    public void onSuccess(NewsListResponse response) {
                        // The next load-more sends this cursor.
                        startId = response.startId;
                        // The new list goes to the shared helper together with the current page
                        // and page size; the helper handles how the adapter is updated.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                        // Guards against the bound view being null when the response arrives.
                        if (recyclerView != null) {
                            // With no items the list is made INVISIBLE and the empty view shown;
                            // with items the empty view is GONE.
                            recyclerView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
                            vEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        }

                        // A null list is reported as 0 results.
                        AliQtTracker.trackSearchResultPage(response.list == null ? 0 : response.list.size(), searchKey, "自定义输入", "资讯");
                    }

                    @Override
                    public void onFail(NewsListResponse response, String errMsg) {
                        // page takes whatever the helper returns, so the next onLoadMore
                        // increments from that value.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, errMsg);
                        if (recyclerView != null) {
                            recyclerView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
                            vEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        }
                    }
                })
                .post(new NewsListResponse().setSearch(true).setSearchType(type));
    }

    @Override
    public void onRefresh() {
        // Same reset as initData: first page, initial cursor.
        page = 0;
        startId = "-1";
        getData();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request; a failure passes through refreshFail, which sets page
        // afresh.
        page += 1;
        getData();
        // 字节埋点
        try {
            JSONObject jsonObjectEvent = new JSONObject();
            // Reports the category label of this tab; any exception here is caught and only
            // printed.
            jsonObjectEvent.put("search_classify", types[type]);
            AppLog.onEventV3("search_more_results", jsonObjectEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Item taps and long presses are accepted but do nothing in this fragment.
     */
    @Override
    public void OnItem(View view, int position) {

    }

    @Override
    public void OnLongItem(View view, int position) {

    }


}
