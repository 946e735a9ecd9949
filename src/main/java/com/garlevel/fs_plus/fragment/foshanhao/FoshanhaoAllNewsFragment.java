/*
 * Shows a paged list of category news in an XRecyclerView with pull-to-refresh and load-more. init
 * binds the views, builds the adapter with three click handlers (open article, open category,
 * subscribe), starts a refresh and registers a subscription receiver. Refresh and load-more both
 * call presenter.getAllCategoryNews with the cursor specialSno: refresh resets it to -1, and each
 * non-empty result moves it to the last item's value. Results and the page counter go to
 * HCUtils.refreshListForPage. SUBSCRIPT_NEWS_CATE broadcasts update matching items in place, and
 * onDestroyView unbinds the views and removes that receiver.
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

/**
 * 佛山号分类信息列表
 */
public class FoshanhaoAllNewsFragment extends MvpBaseFragment<FoshanhaoContact.presenter> implements FoshanhaoContact.view, XRecyclerView.LoadingListener {
    /********************thisFragment变量******************/
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    /**
     * Set in init by ButterKnife and released in onDestroyView.
     */
    Unbinder unbinder;
    /********************thisFragment变量******************/

    private FoshanhaoNewsAdapter adapter;
    private CategoryTreeInfo categoryTreeInfo;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Zero after a refresh and raised by one for each load-more; it is not sent to the presenter,
     * only handed to HCUtils with the results.
     */
    private int page = 0;
    private int pageSize = 20;

    /**
     * Cursor sent with every request; -1 asks for the first page.
     */
    public Long specialSno = -1L;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_foshanhao_news;
    }

    @Override
    protected void init() {
        // Must run before anything touches recyclerView, which is null until bound.
        unbinder = ButterKnife.bind(this, rootView);
        // 优化项
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Article click: the item's NewsModel tag gives the id, passed as a string, and the title
        // for the detail screen, then the click is logged with the article's keywords when publish
        // info exists.
        View.OnClickListener newsOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                Object tag = v.getTag();
                if (tag instanceof NewsModel) {
                    NewsModel newsModel = (NewsModel) tag;
                    NewsWebViewActivity.startActivity(mContext, newsModel.getId() + "", "", newsModel.getTitle(), 0);

                    AliQtTracker.trackInfoClick("首页", "",
                            "", "",
                            newsModel.getId() + "",
                            newsModel.getTitle(), 2, "", "", "",
                            newsModel.getNewsPubExt() != null ? newsModel.getNewsPubExt().getKeywords() : "",
                            "", "", "", "", newsModel.getAirecResultItem());
                }
            }
        };

        // Category click opens that category's screen by the CategoryModel stored in the view's
        // tag.
        View.OnClickListener cateOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                Object tag = v.getTag();
                if (tag instanceof CategoryModel) {
                    CategoryModel categoryModel = (CategoryModel) tag;
                    SubscribeCategoryActivity.startActivity(mContext, categoryModel.getId());
                }
            }
        };

        View.OnClickListener subscribeOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                Object tag = v.getTag();
                if (tag instanceof CategoryModel) {
                    CategoryModel categoryModel = (CategoryModel) tag;
                    // An already subscribed category (any value above zero) just opens its screen;
                    // otherwise the subscribe path runs after the login check.
                    if (categoryModel.getIsMemberSubscribe() > 0) {
                        SubscribeCategoryActivity.startActivity(mContext, categoryModel.getId());
                    } else {
                        if (!ClickUtils.isNoLogin(mContext, true)) {
                            // The item is marked subscribed and redrawn before the server request
                            // is sent, so the button changes at once.
                            categoryModel.setIsMemberSubscribe(1);
                            adapter.notifyDataSetChanged();
                            presenter.subscribeCategory(categoryModel, categoryModel.getId(), 1);
                            // The broadcast carries isSubscribe=1 and the category id; the
                            // receiver registered below listens for this same action.
                            Intent intent = new Intent();
                            intent.putExtra("isSubscribe", 1);
                            intent.putExtra("id", categoryModel.getId());
                            intent.setAction("SUBSCRIPT_NEWS_CATE");
                            BroadcastManagerUtil.getInstance(mContext).sendBroadcast(intent);
                            //订阅按钮点击
                            AliQtTracker.trackVppAttentionClick("佛山号" , categoryModel.getId()+ "", "订阅号", "", false);
                        }
                    }

                }
            }
        };

        adapter = new FoshanhaoNewsAdapter(getActivity(), recyclerView, newsOnClickListener, cateOnClickListener, subscribeOnClickListener);

        recyclerView.setAdapter(adapter);

        recyclerView.setRefreshProgressStyle(-1, 1);
        recyclerView.setArrowImageView(R.drawable.icon_arrow_image_balck);
        recyclerView.setStatusTextColor(mContext.getResources().getColor(R.color.text_color9));
        recyclerView.setLoadingListener(this);
        //默认下拉刷新
        refreshData();

        BroadcastManagerUtil.getInstance(mContext).addAction("SUBSCRIPT_NEWS_CATE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Missing extras fall back to 0, so an intent without an id can only match a
                // category whose id is 0.
                int isSubscribe = intent.getIntExtra("isSubscribe", 0);
                int id = intent.getIntExtra("id", 0);
                updateList(id, isSubscribe);
            }
        });

    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        recyclerView.refresh();
    }

    /**
     * 更新列表item数据
     *
     * @param categoryId
     * @param subscribe
     */
    public void updateList(int categoryId, int subscribe) {
        boolean isRefresh = false;
        List<NewsModel> items = adapter.getList();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getCategory() != null && items.get(i).getCategory().getId() == categoryId) {
                    items.get(i).getCategory().setIsMemberSubscribe(subscribe);
                    isRefresh = true;
                }
            }
            if (isRefresh) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public FoshanhaoContact.presenter initPresenter() {
        return new FoshanhaoPresenter(this);
    }


    @Override
    public void unLogin() {

    }

    @Override
    public void requestError(String msg) {
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
    }

    @Override
    public void dismissLoadingDialog() {
    }

    /**
     * 设置佛山号model
     */
    public void setCategoryModel(CategoryTreeInfo categoryModel) {
        this.categoryTreeInfo = categoryModel;
    }

    @Override
    protected void firstLoad() {
    }

    @Override
    protected void loadData() {
    }

    private void getData() {
        // Only the cursor and page size reach the presenter; results come back in
        // getAllCategoryNewsSuccess.
        presenter.getAllCategoryNews(specialSno, pageSize);
    }

    @Override
    public void onRefresh() {
        // Resetting both values makes the next request start from the first page.
        specialSno = -1L;
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page number only tells the list helper which page arrived; the position of the next
        // request comes from specialSno.
        page = page + 1;
        getData();
    }

    @Override
    public void getCategoryTreeDataSuccess(List<CategoryTreeInfo> treeInfos) {
    }

    @Override
    public void getCategoryDatasSuccess(CategoryDataInfo categoryInfos) {
    }

    @Override
    public void getRecommendCategoryNewsSuccess(List<NewsModel> newsModels) {
    }

    @Override
    public void getHotCategoryNewsSuccess(List<NewsModel> newsModels) {
    }

    @Override
    public void getMyCategoryNewsSuccess(List<NewsModel> newsModels) {
    }

    @Override
    public void getAllCategoryNewsSuccess(List<NewsModel> newsModels) {
        // An empty or null result keeps the old cursor. If the last of 20 items has specialSno
        // 512, the next load-more passes 512.
        if (newsModels != null && newsModels.size() > 0) {
            specialSno = newsModels.get(newsModels.size() - 1).getSpecialSno();
        }
        HCUtils.refreshListForPage(recyclerView, adapter, newsModels, page, pageSize);
    }

    @Override
    public void getCategoryNewsSuccess(List<NewsModel> newsModels) {
    }

    @Override
    public void getHotCommonCategoriesSuccess(FoShanHaoHotResponse dataInfo) {
    }

    @Override
    public void subscribeCategoryDataSuccess() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver is removed by action name; any failure there is caught so view teardown
        // still finishes.
        unbinder.unbind();
        try {
            BroadcastManagerUtil.getInstance(mContext).destroy("SUBSCRIPT_NEWS_CATE");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
