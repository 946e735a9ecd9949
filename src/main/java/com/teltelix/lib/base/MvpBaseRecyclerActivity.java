/*
 * Base activity for a paged list screen. initView creates the presenter, then the RecyclerView and
 * BaseQuickAdapter, and then hooks up the EasyRefreshLayout; this order is required because the
 * last step uses the adapter. A pull-down refresh sets pageNo to 1 and calls loadData, while a
 * load-more first advances pageNo through pageNoIncrease and then calls loadData. Each page comes
 * back through setRefreshLoadData, which uses pageNo to decide whether to replace the adapter data
 * or append to it, and keeps listAll pointing at the adapter's list. Subclasses supply the
 * presenter and the adapter, and may also supply a header, a footer and a layout manager.
 */
package com.teltelix.lib.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltelix.lib.MvpBasePresenter;
import com.teltelix.lib.R;
import com.teltelix.lib.contact.BaseRecyclerContact;
import com.teltelix.lib.easyrefreshlayout.EasyRefreshLayout;
import com.teltelix.lib.easyrefreshlayout.LoadModel;
import com.teltelix.lib.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 集成RecyclerView的基类 Activity
 */

public abstract class MvpBaseRecyclerActivity<P extends MvpBasePresenter> extends MvpBaseActivity<P> implements BaseRecyclerContact.view {

    /**
     * ListView 空白提示文字
     */
    private String emptyText = "";

    /**
     * ListView 空白提示图片
     */
    private int emptyRes = -1;

    /**
     * Page counter starts at 1. Page 1 means refresh (see isRefresh); any higher value means the
     * next response is appended.
     */
    protected int pageNo = 1;
    /**
     * Expected rows per page. A response shorter than this is treated as the last page, and
     * pageNoIncrease compares listAll's size against it.
     */
    protected int pageSize = 10;

    /**所有刷新加载的列表数据*/
    private List listAll = new ArrayList();

    /**是加载更多否请求更多，是则自动查询下一页数据并刷新,否则表示是下拉刷新*/
    private boolean isLoadMoreRequested = true;

    /**列表为空时是否显示无数据的提示界面*/
    private boolean isShowListNull=true;
    /**显示分割线 */
    private boolean isDivider=false;
    /**数据加载完毕之后是否隐藏加载更多 */
    private boolean isLoadMoreEndGone=false;

    /**
     * View references are filled by initRecyclerView from R.layout.activity_base_recycler and stay
     * null until initView runs.
     */
    protected View v_line;

    protected RecyclerView rv_base_recycler;
    protected BaseQuickAdapter pullToRefreshAdapter;
    protected EasyRefreshLayout easyRefreshLayout;
    /**
     * List presenter, created in initView from initRecyclerPresenter and detached in onDestroy; it
     * is separate from what initPresenter returns.
     */
    protected P recyclerPresenter;

    protected LinearLayout ll_base_recycler;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_base_recycler;
    }

    @Override
    public P initPresenter() {
        // No presenter is provided through this path; list screens supply theirs through
        // initRecyclerPresenter.
        return null;
    }

    @Override
    protected void initView() {
        // Order matters: the presenter comes first, and initEasyRefreshLayout must follow
        // initAdapter because it registers a listener on pullToRefreshAdapter.
        recyclerPresenter = initRecyclerPresenter();
        if (recyclerPresenter != null)
            recyclerPresenter.setContext(mContext);
        initRecyclerView();
        initAdapter();
        initEasyRefreshLayout();
    }


    public abstract P initRecyclerPresenter();

    protected void initRecyclerView() {
        rv_base_recycler = findViewById(R.id.rv_base_recycler);
        easyRefreshLayout = findViewById(R.id.easyRefreshLayout);
        ll_base_recycler = findViewById(R.id.ll_base_recycler);
        v_line=findViewById(R.id.v_line);
    }

    protected void initAdapter() {
        // If the layout lacks rv_base_recycler, the adapter is never created, and
        // initEasyRefreshLayout then has no adapter to attach its listener to.
        if (rv_base_recycler != null) {
            rv_base_recycler.setLayoutManager(getLayoutManager());
            if(isDivider()){
                rv_base_recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            }
            pullToRefreshAdapter = getAdapter();
            // Load-more starts enabled or disabled according to isLoadMoreRequested, so
            // setLoadMoreRequested must be called before initView to take effect here.
            pullToRefreshAdapter.setEnableLoadMore(isLoadMoreRequested());
            pullToRefreshAdapter.loadMoreEnd(isLoadMoreEndGone());
            pullToRefreshAdapter.closeLoadAnimation();//关闭动画显示

            rv_base_recycler.setAdapter(pullToRefreshAdapter);
            // Header and footer are attached after setAdapter; a null return from getHeadView or
            // getFootView adds nothing.
            View headView = getHeadView();
            if (headView != null) {
                pullToRefreshAdapter.addHeaderView(headView);
            }
            View footView = getFootView();
            if (footView != null) {
                pullToRefreshAdapter.addFooterView(footView);
            }
        }
    }

    protected void initEasyRefreshLayout() {
        if (easyRefreshLayout != null)
            easyRefreshLayout.addEasyEvent(getEasyEvent());
        if (easyRefreshLayout != null)
            easyRefreshLayout.setLoadMoreModel(getLoadModel());
        // This adapter-driven load-more mirrors EasyEvent.onLoadMore: it advances pageNo and loads
        // only when load-more is wanted, and otherwise just closes the adapter's loading footer.
        pullToRefreshAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isFinishing()) {
                    if(isLoadMoreRequested()){
                        pageNoIncrease();
                        loadData();
                    }else {
                        if (pullToRefreshAdapter != null)
                            pullToRefreshAdapter.loadMoreComplete();
                    }
                }
            }
        }, rv_base_recycler);
    }

    /**
     * 抽取公共类，判断是否递增 pageNo
     * 是 判断listAll数组有数据
     */
    private void pageNoIncrease(){
        if(listAll == null) return;
        if(listAll.isEmpty()) return;
        // pageNo advances only when the list already holds more rows than all pages before the
        // current one. Example with pageSize 10: at pageNo 2 with 15 rows, 15 > 10, so pageNo
        // becomes 3. If page 2 added nothing and the list still has 10 rows, 10 > 10 fails and
        // page 2 is requested again.
        if(listAll.size() > (pageNo - 1) * getPageSize()) pageNo++;
    }

    protected void autoRefresh() {
        if (easyRefreshLayout != null)
            easyRefreshLayout.autoRefresh();
    }

    /**
     * Refreshes without the layout's pull animation: it optionally scrolls to the top, resets
     * pageNo to 1 so setRefreshLoadData takes its replace branch, and reloads.
     */
    protected void autoRefreshNoAnimation() {
        if (!isFinishing()) {
            if(isSmoothTop()) {
                rv_base_recycler.smoothScrollToPosition(0);
            }
            pageNo = 1;
            loadData();
        }
    }

    protected abstract BaseQuickAdapter getAdapter();

    protected View getHeadView() {
        return null;
    }

    protected View getFootView() {
        return null;
    }

    protected RecyclerView getRecyclerView() {
        return rv_base_recycler;
    }

    /**
     * Handles one page of results, with pageNo choosing the branch. On refresh the adapter data is
     * replaced, and an empty list shows the empty view when isShowListNull is true; on load-more
     * the rows are appended. In both branches a page shorter than getPageSize, e.g. 7 rows with
     * pageSize 10, ends load-more.
     */
    @Override
    public void setRefreshLoadData(List list) {
            L.i("setRefreshLoadData-->"+(list == null ? 0 : list.size()));
        if (!isFinishing()) {
            setShowErrorView(false);//清除错误提示框
            if (isRefresh()) {
                L.i("刷新");
                if (list==null || list.isEmpty()) {
                    if(isShowListNull())
                        showEmpty(getEmptyRes(), getEmptyText());
                } else
                    showContent();
                pullToRefreshAdapter.setNewData(list);
                // listAll is re-pointed to the adapter's own list after each change, so
                // pageNoIncrease counts the rows actually shown.
                listAll=pullToRefreshAdapter.getData();
                // Re-applies the disabled load-more state after setNewData when load-more is
                // switched off.
                if (!isLoadMoreRequested()) {
                    pullToRefreshAdapter.setEnableLoadMore(isLoadMoreRequested());
                }
                if(list==null || list.size() < getPageSize()){
                    if (pullToRefreshAdapter != null)
                        pullToRefreshAdapter.loadMoreEnd(isLoadMoreEndGone());
                }
                if (easyRefreshLayout != null)
                    easyRefreshLayout.refreshComplete();
            } else {
                L.i("加载");
                // An empty appended page marks the end of the list instead of adding rows.
                if (list==null || list.isEmpty()) {
                    if (pullToRefreshAdapter != null)
                        pullToRefreshAdapter.loadMoreEnd(isLoadMoreEndGone());
                } else {
                    pullToRefreshAdapter.addData(list);
                    listAll=pullToRefreshAdapter.getData();
                    if (pullToRefreshAdapter != null)
                        pullToRefreshAdapter.loadMoreComplete();
                    if(list.size() < getPageSize()){
                        if (pullToRefreshAdapter != null)
                            pullToRefreshAdapter.loadMoreEnd(isLoadMoreEndGone());
                    }
                }

            }
        }
    }
    protected boolean isSmoothTop(){
        return true;
    }
    /**
     * 更新指定位置处的数据
     * @param position
     * @param data
     */
    protected void updateChangeListData(int position, Object data){
        // A null item is ignored; otherwise the whole list is redrawn and listAll is re-synced
        // with the adapter.
        if(data!=null){
            pullToRefreshAdapter.setData(position, data);
            pullToRefreshAdapter.notifyDataSetChanged();
            setListAll(pullToRefreshAdapter.getData());
        }
    }

    protected EasyRefreshLayout.EasyEvent getEasyEvent() {
        return new EasyRefreshLayout.EasyEvent() {

            @Override
            public void onRefreshing() {
                // Pull-down refresh reuses autoRefreshNoAnimation to reset pageNo and reload.
                autoRefreshNoAnimation();
            }

            @Override
            public void onLoadMore() {
                if (!isFinishing()) {
                    if(isLoadMoreRequested()){
                        pageNoIncrease();
                        loadData();
                    }else {
                        // With load-more switched off, only the refresh layout's loading state is
                        // closed.
                        if (easyRefreshLayout != null)
                            easyRefreshLayout.loadMoreComplete();
                    }
                }
            }
        };
    }

    /**
     * True only on page 1, which is how setRefreshLoadData tells a refresh from an append.
     */
    protected boolean isRefresh() {
        if (pageNo == 1)
            return true;
        return false;
    }

    protected LoadModel getLoadModel() {
        // Subclasses override this to choose the refresh layout's load-more model.
        return LoadModel.NONE;
    }
    @Override
    public void requestError(String msg) {
        // The inherited error handling runs only when getPageSize returns 0. Otherwise the error
        // only stops the refresh spinner and marks the adapter's load-more as failed.
        if (getPageSize() == 0)
            super.requestError(msg);
        if (easyRefreshLayout != null) {
            easyRefreshLayout.refreshComplete();
            pullToRefreshAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onDestroy() {
        // The list presenter is detached and dropped before the base teardown runs.
        if (recyclerPresenter != null) {
            recyclerPresenter.detach();
            recyclerPresenter = null;
        }
        super.onDestroy();
    }
    protected RecyclerView.LayoutManager getLayoutManager(){
        // Defaults to a vertical linear list; override this for grids or other layouts.
        return new LinearLayoutManager(this);
    }

    /**
     * 设置背景色
     */
    protected void setBackgroundColor(int colorId) {
        // Takes a color resource id, not a color value, and needs ll_base_recycler to be already
        // bound by initRecyclerView.
        ll_base_recycler.setBackgroundColor(ContextCompat.getColor(mContext, colorId));
    }

    public boolean isLoadMoreRequested() {
        return isLoadMoreRequested;
    }

    public void setLoadMoreRequested(boolean loadMoreRequested) {
        isLoadMoreRequested = loadMoreRequested;
    }

    public List getListAll() {
        return listAll;
    }

    public void setListAll(List listAll) {
        this.listAll = listAll;
    }

    public boolean isShowListNull() {
        return isShowListNull;
    }

    public void setShowListNull(boolean showListNull) {
        isShowListNull = showListNull;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Changes both the short-page check in setRefreshLoadData and the threshold in pageNoIncrease.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public int getEmptyRes() {
        return emptyRes;
    }

    public void setEmptyRes(int emptyRes) {
        this.emptyRes = emptyRes;
    }

    public boolean isLoadMoreEndGone() {
        return isLoadMoreEndGone;
    }

    public void setLoadMoreEndGone(boolean loadMoreEndGone) {
        isLoadMoreEndGone = loadMoreEndGone;
    }
}
