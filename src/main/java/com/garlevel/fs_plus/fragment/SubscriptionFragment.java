/*
 * Shows a paged news list for one subscription category in an XRecyclerView and rebroadcasts the
 * list's scroll direction. Callers must pass a category through setCategoryModel before initData
 * runs, because initData and the success handler read categoryModel. initView builds the adapter
 * and initListener wires it up. initData then starts a refresh, and onRefresh resets the paging
 * cursor before calling getData. Each response supplies the next startId, which onLoadMore reuses;
 * the list and page number are handed to HCUtils to update the view.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.NewsAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.CategoryTypesModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.response.NewsListResponse;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

/**
 * 栏目新闻列表
 */

public class SubscriptionFragment extends BaseFragment implements XRecyclerView.LoadingListener, OnItemClickListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private NewsAdapter adapter;

    /**
     * Set to 0 on refresh and incremented by each load-more. After a failed request it takes
     * whatever value HCUtils.refreshFail returns.
     */
    private int page = 0;
    /**
     * Derived in setCategoryModel from the category's type values.
     */
    private int ctype = 0;
    private int pageSize = 20;
    /**
     * Paging cursor. It is "-1" for a fresh list and is replaced by the server's startId after
     * each success, so the next load-more continues from there.
     */
    private String startId = "-1";
    private int sno = -1;

    private boolean home;
    private int cpid;
    private CategoryModel categoryModel;

    /**
     * True only from a refresh until that request succeeds. It is sent as first=1 or 0 and decides
     * the one-time full-width adapter setting.
     */
    private boolean first;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);

        //布局类型为垂直
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        //动画默认效果
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given the list view itself and is flagged as showing subscription content
        // before it is attached.
        adapter = new NewsAdapter(getActivity(), recyclerView);
        adapter.setContentFormSubscription(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
        // Scroll direction changes are sent as a broadcast with key "SRCOLL" and the value
        // scrollUp, scrollDown or scrollStop, so other components can react without a reference to
        // this fragment.
        recyclerView.setScrollListener(new XRecyclerView.ScrollListener() {
            @Override
            public void scrollUp() {
                BroadcastManagerUtil.getInstance(mContext).sendBroadcast("SRCOLL", "scrollUp");
            }

            @Override
            public void scrollDown() {
                BroadcastManagerUtil.getInstance(mContext).sendBroadcast("SRCOLL", "scrollDown");
            }

            @Override
            public void scrollStop() {
                BroadcastManagerUtil.getInstance(mContext).sendBroadcast("SRCOLL", "scrollStop");
            }
        });
    }

    @Override
    protected void initData() {
        // Loading starts through the list's own refresh. The page label falls back to an empty
        // category name when no model was set.
        recyclerView.refresh();
        adapter.setPageInfo("佛山号", categoryModel != null ? categoryModel.getName() : "");
    }

    /**
     * model must be non-null, since getCategoryTypes is called on it directly. ctype becomes the
     * largest type, but a type of 9 anywhere ends the scan at 9. For example, types [3, 5] give 5,
     * and [3, 12, 9] give 12 and then 9. A null or empty type list, or only negative types, leaves
     * 0. Null entries are skipped.
     */
    public void setCategoryModel(boolean home, CategoryModel model, int cpid) {
        this.home=home;
        this.cpid = cpid;
        categoryModel = model;

        ctype = 0;
        if (model.getCategoryTypes()!=null&&model.getCategoryTypes().size() > 0) {
            for (CategoryTypesModel categoryTypesModel : model.getCategoryTypes()) {
                if (categoryTypesModel != null) {
                    if (categoryTypesModel.getType() > ctype) {
                        ctype = categoryTypesModel.getType();
                    }
                    if (categoryTypesModel.getType() == 9) {
                        ctype = 9;
                        break;
                    }
                }
            }
        }
    }

    public CategoryModel getCategoryModel() {
        return categoryModel;
    }

    /**
     * Requests "subscriptionNewsList" with the current cursor, page size, login token and first
     * flag. The response template passed to get() records the subscription flag and the value of
     * first at the time of the call.
     */
    private void getData() {
        new HttpRequest<NewsListResponse>().with(mContext).setApiCode("subscriptionNewsList")
                .addParam("startId", startId)
                .addParam("count", pageSize)
                .addParam("token", App.getToken())
                .addParam("first", first ? 1 : 0)
                .setListener(new HttpRequest.OnNetworkListener<NewsListResponse>() {
                    @Override
                    public void onSuccess(NewsListResponse returnData) {
                        sno = returnData.sno;

                        startId = returnData.startId;
                        // The full-screen-width adapter mode is switched on only on the first
                        // success after a refresh, and only for category ids 7, 24 and 44.
                        if (first && (categoryModel.getId() == 7 || categoryModel.getId() == 24||categoryModel.getId() == 44)) {
                            adapter.setIsFullScreenWidth(1);
                        }
                        // Cleared after the first success so that later load-more requests send
                        // first=0 and skip the width check.
                        first = false;
                        HCUtils.refreshListForPage(recyclerView, adapter, returnData.list, page, pageSize);
                    }

                    @Override
                    public void onFail(NewsListResponse returnData, String errMessage) {
                        page = HCUtils.refreshFail(recyclerView, page, mContext, returnData, errMessage);
                    }
                }).get(new NewsListResponse().setSubscription(true).setFirst(first));
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh restarts paging from scratch: page 0, cursor "-1" and the first flag
        // set.
        sno = -1;
        page = 0;
        startId = "-1";
        first = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page number rises before the request, while startId still holds the cursor from the
        // previous response.
        page++;
        getData();
    }

    /**
     * Item clicks and long clicks are registered with the adapter but do nothing here.
     */
    @Override
    public void OnItem(View view, int position) {

    }

    @Override
    public void OnLongItem(View view, int position) {

    }

}
