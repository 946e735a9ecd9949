/*
 * Shows one category of search results as a two-column grid with pull-to-refresh and load-more
 * paging. A search key is set from outside with search, which fetches at once, or with refreshKey,
 * which only stores the key for the next fetch. Each fetch posts the key, category type, page size
 * and a startId cursor to the searchNews API. On success the response's startId becomes the cursor
 * for the next page. initData, onRefresh and onLoadMore all lead into getData, and page and
 * startId are the state they share.
 */
package com.garlevel.fs_plus.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.VideoGridAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.response.NewsListResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import org.json.JSONObject;

public class SearchVideoFragment extends BaseFragment implements XRecyclerView.LoadingListener, OnItemClickListener {
    private String pageName;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.vEmpty)
    View vEmpty;

    private VideoGridAdapter adapter;
    private String searchKey = "";
    /**
     * Zero-based page counter handed to HCUtils; onRefresh resets it to 0 and onLoadMore
     * increments it before fetching.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Server-side cursor; "-1" marks the first page and each successful response replaces it.
     */
    private String startId = "-1";
    /**
     * Indexes types, so it must stay between 0 and 3, or the label lookups throw
     * ArrayIndexOutOfBoundsException.
     */
    private int type = 0;
    /**
     * Category labels chosen by type and passed to the adapter page info and to both analytics
     * calls.
     */
    private String[] types = new String[]{"综合", "视频", "专题", "佛山号"};

    public SearchVideoFragment() {
    }

    public SearchVideoFragment(String pageName) {
        this.pageName = pageName;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        // XRecyclerView switches to vEmpty when the list is empty.
        recyclerView.setEmptyView(vEmpty);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);

        recyclerView.setLayoutManager(gridLayoutManager);
        // Padding of 8 dp on the left and right only, converted to pixels for the current screen
        // density.
        recyclerView.setPadding(CommonUtils.dip2px(mContext, 8), 0, CommonUtils.dip2px(mContext, 8), 0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new VideoGridAdapter(getActivity(), recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Starts from the first cursor on every data init, but page keeps its current value.
        startId = "-1";
        getData();
        // This runs after getData only starts the request, so the page info is set before any
        // response can arrive.
        adapter.setPageInfo("搜索", types[type]);
    }

    /**
     * Takes effect on the next fetch; already loaded items and the adapter's page label are not
     * updated.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the key without fetching, so nothing changes until a refresh or load-more.
     */
    public void refreshKey(String key) {
        searchKey = key;
    }

    public void search(String key) {
        this.searchKey = key;
        onRefresh();
    }

    private void getData() {
        // No request is sent for a null or empty key, so the list keeps whatever it already shows.
        if(TextUtils.isEmpty(searchKey)) {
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
                        startId = response.startId;
                        // HCUtils receives page and pageSize and works out from them how to merge
                        // the new items into the adapter.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                        // recyclerView is null once the views are unbound, so a late response
                        // skips the visibility update.
                        if (recyclerView != null)
                            recyclerView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
                        // Results are tracked only when at least one item came back.
                        if (response != null && response.list != null && response.list.size() > 0) {
                            AliQtTracker.trackSearchResultPage(response.list.size(),
                                searchKey, "自定义输入", types[type]);
                        }
                    }

                    @Override
                    public void onFail(NewsListResponse response, String errMsg) {
                        // refreshFail returns the page value to keep, and it replaces the counter
                        // that onLoadMore had already increased.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, errMsg);
                        if (recyclerView != null)
                            recyclerView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
                    }
                }).post(new NewsListResponse().setSearch(true).setSearchType(type));
    }

    @Override
    public void onRefresh() {
        // Resetting both cursor and page makes the next fetch load the first page again; search
        // relies on this.
        startId = "-1";
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The counter goes up before the request, so a failed request relies on refreshFail to
        // adjust it.
        page++;
        getData();


        // JSONObject.put throws a checked JSONException; it is caught here so the analytics event
        // cannot break load-more.
        try {
            JSONObject eventParam = new JSONObject();
            eventParam.put("search_classify", types[type]);
            AppLog.onEventV3("search_more_results", eventParam);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void OnItem(View view, int position) {
    }

    @Override
    public void OnLongItem(View view, int position) {
    }
}
