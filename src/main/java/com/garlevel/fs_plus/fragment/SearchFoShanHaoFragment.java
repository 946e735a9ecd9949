/*
 * Shows search results for a key as a three-column grid with pull-to-refresh and load-more paging
 * through XRecyclerView. getData sends the key and a page number to the "search/foshan/text" API,
 * and the response refreshes or appends the adapter's list. A broadcast keeps the subscribe state
 * of shown items current. The key must be set through refreshKey or search, and the type through
 * setType, before initData runs, or nothing is fetched.
 */
package com.garlevel.fs_plus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.SearchFoShanHaoAdapter;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.response.CategorySearchListResponse;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.List;

import org.json.JSONObject;

public class SearchFoShanHaoFragment extends BaseFragment implements XRecyclerView.LoadingListener{

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.vEmpty)
    View vEmpty;

    private String searchKey="";
    private int page=0;
    private int pageSize=20;
    private SearchFoShanHaoAdapter adapter;
    private String pageName;

    public SearchFoShanHaoFragment(){}

    public SearchFoShanHaoFragment(String pageName) {
        super();
        this.pageName = pageName;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setEmptyView(vEmpty);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        recyclerView.setLayoutManager(layoutManager);
        // Adds 12 dp of horizontal padding, converted to pixels with the screen density.
        recyclerView.setPadding((int) (getResources().getDisplayMetrics().density * 12.0f),0,(int) (getResources().getDisplayMetrics().density * 12.0f),0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
         adapter = new SearchFoShanHaoAdapter(mContext, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        // Every listed item whose id matches gets the new subscribe value, and the list is redrawn
        // once only if something matched.
        BroadcastManagerUtil.getInstance(mContext).addAction("SUBSCRIPT_NEWS_CATE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int isSubscribe = intent.getIntExtra("isSubscribe", 0);
                int id = intent.getIntExtra("id", 0);
                if (adapter != null) {
                    List<CategoryModel> list = adapter.getList();
                    if (list != null && list.size() > 0) {
                        boolean refresh = false;
                        for (CategoryModel item : list) {
                            if (item.getId() == id) {
                                item.setIsMemberSubscribe(isSubscribe);
                                refresh = true;
                            }
                        }
                        if (refresh) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        page = 0;
        getData();

        // type must be between 0 and 3 to index types; the label is handed to the adapter for its
        // page info.
        adapter.setPageInfo("搜索",types[type]);
    }
    private int type=0;
    private String[] types={"综合","视频","专题","佛山号"};
    public void setType(int type){
        this.type=type;
    }

    /**
     * Only stores the key; search also stores it and reloads from the first page.
     */
    public void refreshKey(String key) {
        searchKey=key;
    }

    public void search(String key){
        searchKey=key;
        onRefresh();
    }

    private void getData(){
        // With an empty key no request is made, and the shown list stays as it was.
        if(TextUtils.isEmpty(searchKey)){
            return;
        }
        HttpRequest<CategorySearchListResponse> request = new HttpRequest<>();
        // page counts from 0 here, but the server gets page + 1: the first load asks for page 1,
        // and after two load-mores it asks for page 3.
        request.with(mContext)
                .addParam("text", searchKey)
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .setApiCode("search/foshan/text")
                .setListener(new HttpRequest.OnNetworkListener<CategorySearchListResponse>() {
                    @Override
                    public void onSuccess(CategorySearchListResponse response) {
                        try {
                            // Given page and pageSize, the helper decides whether the list is
                            // replaced or appended. The grid is then hidden when it has no items.
                            HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                            if (recyclerView != null) {
                                recyclerView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
                            }
                            // Search results are tracked only when this page returned items,
                            // tagged with the current key and the category label.
                            if (response != null && response.list != null && response.list.size() > 0) {
                                AliQtTracker.trackSearchResultPage(response.list.size(), searchKey, "自定义输入", types[type]);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFail(CategorySearchListResponse response, String message) {
                        // page is replaced by what refreshFail returns, so the next load-more
                        // continues from that value.
                        page= HCUtils.refreshFail(recyclerView,page,mContext,response,message);
                    }
                }).get(new CategorySearchListResponse());
    }
    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }
    @Override
    public void onLoadMore() {
        // page is advanced before the request is built, so getData asks for the next page.
        page++;
        getData();

        //AppLog埋点事件
        try {
            // The analytics event records which category's results were extended.
            JSONObject jso = new JSONObject();
            jso.put("search_classify", types[type]);
            AppLog.onEventV3("search_more_results", jso);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
