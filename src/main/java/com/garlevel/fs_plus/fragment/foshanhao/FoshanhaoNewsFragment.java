/*
 * Shows the news of one Foshanhao category in a pull-to-refresh XRecyclerView and keeps each
 * item's subscription flag in step with other screens. The caller hands in the category through
 * setCategoryModel. init then builds the adapter and click handlers, registers a receiver for
 * "SUBSCRIPT_NEWS_CATE" and starts a refresh. onRefresh and onLoadMore fetch by category id and
 * the specialSno cursor. getCategoryNewsSuccess moves the cursor forward and passes the page
 * number on for list handling. A subscribe tap updates the model, calls the presenter and
 * broadcasts the change, which updateList applies to items of the same category.
 */
package com.garlevel.fs_plus.fragment.foshanhao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bytedance.applog.tracker.Tracker;
import com.teltelix.lib.base.MvpBaseFragment;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.NewsWebViewActivity;
import com.garlevel.fs_plus.activity.SubscribeCategoryActivity;
import com.garlevel.fs_plus.adapter.FoshanhaoNewsAdapter;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.CategoryDataInfo;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.CategoryTreeInfo;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.response.FoShanHaoHotResponse;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.List;

public class FoshanhaoNewsFragment extends MvpBaseFragment<FoshanhaoContact.presenter> implements FoshanhaoContact.view,
        XRecyclerView.LoadingListener {


    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    Unbinder unbinder;

    private FoshanhaoNewsAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Page counter: it is reset on refresh and incremented on load-more, then passed with pageSize
     * to refreshListForPage.
     */
    private int page = 0;
    private int pageSize = 20;

    /**
     * The category whose news is shown. getData dereferences it, so it must be set before any
     * refresh or load-more reaches getData.
     */
    private CategoryTreeInfo categoryTreeInfo;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_foshanhao_news;
    }

    @Override
    protected void init() {

        unbinder = ButterKnife.bind(this, rootView);

        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Opens a tapped news row and reports the click under the "内容分类" label. Tags other than
        // NewsModel are ignored.
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                Object object = v.getTag();
                if (object instanceof NewsModel) {
                    NewsModel newsModel = ((NewsModel) object);

                    NewsWebViewActivity.startActivity(mContext, "" + newsModel.getId(), "",
                            newsModel.getTitle(), 0);

                    // Keywords fall back to "" when the model has no NewsPubExt.
                    AliQtTracker.trackInfoClick("首页","","",
                            "","" + newsModel.getId(),newsModel.getTitle(),2,
                            "内容分类","","",newsModel.getNewsPubExt() != null ? newsModel.getNewsPubExt().getKeywords() : "",
                            "","","","",newsModel.getAirecResultItem());
                }
            }
        };

        //窗口分类列表点击事件
        final View.OnClickListener categoryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                Object object = v.getTag();
                if (object instanceof CategoryModel) {
                    CategoryModel categoryModel = (CategoryModel) object;
                    SubscribeCategoryActivity.startActivity(mContext, categoryModel.getId());
                }
            }
        };

        //窗口订阅点击事件
        final View.OnClickListener subscriptionListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                Object object = v.getTag();
                if (object instanceof CategoryModel) {
                    CategoryModel categoryModel = (CategoryModel) object;

                    // Already following this category opens its page instead of subscribing again.
                    if (categoryModel.getIsMemberSubscribe() > 0) {
                        SubscribeCategoryActivity.startActivity(mContext, categoryModel.getId());
                    } else {
                        //登录
                        if (ClickUtils.isNoLogin(mContext, true)) {
                            return;
                        }

                        // Marks the category as subscribed and redraws before the request goes
                        // out, so the button updates without waiting for the server.
                        categoryModel.setIsMemberSubscribe(1);
                        adapter.notifyDataSetChanged();

                        //订阅网络请求接口
                        presenter.subscribeCategory(categoryModel, categoryModel.getId(), 1);

                        //触发更新其它界面广播
                        Intent intent = new Intent();
                        // Receivers read these extras with a default of 0. The receiver registered
                        // below in init passes them to updateList, which matches the id against
                        // each item's category.
                        intent.putExtra("isSubscribe", 1);
                        intent.putExtra("id", categoryModel.getId());
                        intent.setAction("SUBSCRIPT_NEWS_CATE");
                        BroadcastManagerUtil.getInstance(mContext).sendBroadcast(intent);
                        //订阅上报
                        AliQtTracker.trackVppAttentionClick("佛山号", "" + categoryModel.getId(), "订阅号", "", false);
                    }
                }
            }
        };

        // This adapter gets no hot flag and no outside subscription or module listeners, unlike
        // the hot list.
        adapter = new FoshanhaoNewsAdapter(getActivity(), recyclerView, listener, categoryListener, subscriptionListener);
        recyclerView.setAdapter(adapter);

        recyclerView.setRefreshProgressStyle(-1, 1);
        recyclerView.setArrowImageView(R.drawable.icon_arrow_image_balck);
        recyclerView.setStatusTextColor(mContext.getResources().getColor(R.color.text_color9));

        recyclerView.setLoadingListener(this);

        // Starts the first load through recyclerView.refresh(), with the loading listener already
        // set. categoryTreeInfo has to be set before this point.
        refreshData();

        BroadcastManagerUtil.getInstance(mContext).addAction("SUBSCRIPT_NEWS_CATE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int isSubscribe = intent.getIntExtra("isSubscribe", 0);
                int id = intent.getIntExtra("id", 0);

                updateList(id, isSubscribe);
            }
        });
    }

    public void refreshData() {
        recyclerView.refresh();
    }

    /**
     * Despite its name, newsId is compared with each item's category id. Every matching item gets
     * the raw isSubscribe value (1 subscribed, 0 not), and items without a category are skipped.
     */
    public void updateList(int newsId, int isSubscribe) {
        List<NewsModel> list = adapter.getList();
        if (list == null) return;
        boolean isChange = false;
        for (NewsModel newsModel : list) {
            if (newsModel.getCategory() != null) {

                if (newsModel.getCategory().getId() == newsId) {
                    newsModel.getCategory().setIsMemberSubscribe(isSubscribe);
                    isChange = true;
                }
            }
        }

        // Redraws once after the scan, and only when some item matched.
        if (isChange) {
            adapter.notifyDataSetChanged();
        }
    }


    //-------------------------------------------------------------集成Comtact-------------------------------------------------------------//
    @Override
    public FoshanhaoContact.presenter initPresenter() {
        return new FoshanhaoPresenter(this);
    }

    @Override
    protected void firstLoad() {

    }

    @Override
    protected void loadData() {

    }
//-------------------------------------------------------------集成Comtact-------------------------------------------------------------//


    public void setCategoryModel(CategoryTreeInfo categoryTreeInfo) {
        this.categoryTreeInfo = categoryTreeInfo;
    }

    private void getData() {
        // Requests pageSize items of this category after the specialSno cursor. It throws
        // NullPointerException if setCategoryModel was never called.
        presenter.getCategoryNews(categoryTreeInfo.getId(), specialSno, pageSize);
    }

    /**
     * Paging cursor: the specialSno of the last item received. -1 asks for the first page.
     */
    public Long specialSno = -1L;

    @Override
    public void onRefresh() {
        // Resets the cursor and the page so the next response is treated as the first page.
        specialSno = -1L;
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    @Override
    public void getCategoryNewsSuccess(List<NewsModel> list) {
        // Advances the cursor only on a non-empty response. An empty response keeps the old cursor
        // for the next load-more.
        if (list != null && list.size() > 0) {
            specialSno = list.get(list.size() - 1).getSpecialSno();
        }
        // Passing page and pageSize lets the helper treat page 0 as a refresh and other pages as
        // load-more results.
        HCUtils.refreshListForPage(recyclerView, adapter, list, page, pageSize);
    }

    @Override
    public void getRecommendCategoryNewsSuccess(List<NewsModel> list) {

    }

    @Override
    public void getMyCategoryNewsSuccess(List<NewsModel> list) {

    }

    @Override
    public void getAllCategoryNewsSuccess(List<NewsModel> list) {

    }

    @Override
    public void unLogin() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // init registers the receiver with every view, so it goes with the view.
        BroadcastManagerUtil.getInstance(mContext).destroy("SUBSCRIPT_NEWS_CATE");
    }

    @Override
    public void getCategoryDatasSuccess(CategoryDataInfo categoryDataInfo) {

    }

    @Override
    public void subscribeCategoryDataSuccess() {

    }

    @Override
    public void getCategoryTreeDataSuccess(List<CategoryTreeInfo> list) {

    }

    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void requestError(String msg) {
        // recyclerView is null once the view is unbound, so late errors stop here.
        if (recyclerView == null) return;
        // Ends both indicators, because the failed request may have come from either a refresh or
        // a load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void getHotCategoryNewsSuccess(List<NewsModel> list) {

    }

    @Override
    public void getHotCommonCategoriesSuccess(FoShanHaoHotResponse response) {

    }
}
