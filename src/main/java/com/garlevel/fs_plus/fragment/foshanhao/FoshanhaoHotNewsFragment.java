/*
 * Shows the hot list of Foshanhao subscription accounts and news in a pull-to-refresh
 * XRecyclerView and keeps each subscription button in step with other screens. init builds the
 * adapter and its click handlers, then starts a refresh. onRefresh and onLoadMore call the
 * presenter with the specialSno cursor, and getHotCommonCategoriesSuccess moves that cursor
 * forward. On the first page it also merges recommend modules into the items before the adapter is
 * refreshed. A subscribe tap updates the model at once, calls the presenter and broadcasts
 * "SUBSCRIPT_NEWS_CATE". The receiver registered on that action calls updateList, which rewrites
 * the matching module entries.
 */
package com.garlevel.fs_plus.fragment.foshanhao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.CategoryDataInfo;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.CategoryRecommendDataInfo;
import com.garlevel.fs_plus.model.CategoryTreeInfo;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.response.FoShanHaoHotResponse;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoshanhaoHotNewsFragment extends MvpBaseFragment<FoshanhaoContact.presenter> implements FoshanhaoContact.view,
        XRecyclerView.LoadingListener {


    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    Unbinder unbinder;

    private FoshanhaoNewsAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Page counter: onRefresh sets it to 0 and onLoadMore adds 1. In this fragment it only decides
     * whether recommend modules are merged, which happens on page 0 alone.
     */
    private int page = 0;
    private int pageSize = 20;

    private CategoryTreeInfo categoryTreeInfo;
    /**
     * Outside handlers that init passes to the adapter. Their values are read only once, during
     * init.
     */
    private View.OnClickListener addSubscriptionListener;
    private View.OnClickListener goSubscriptionListener;
    private View.OnClickListener moreSubscriptionListener;


    /**
     * Must be called before init runs. init copies these fields into the adapter a single time, so
     * a later call does not reach the adapter, and an earlier omission leaves the adapter with
     * nulls.
     */
    public void setClickListener(View.OnClickListener addSubscriptionListener, View.OnClickListener goSubscriptionListener, View.OnClickListener moreSubscriptionListener) {
        this.addSubscriptionListener = addSubscriptionListener;
        this.goSubscriptionListener = goSubscriptionListener;
        this.moreSubscriptionListener = moreSubscriptionListener;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_foshanhao_news;
    }

    @Override
    protected void init() {

        // Binds recyclerView from rootView. It must come before every recyclerView call below, and
        // the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Handles taps on news rows. The row's tag must be a NewsModel; any other tag is ignored.
        // The handler opens the article by its id (as a string) and reports the click.
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                Object object = v.getTag();
                if (object instanceof NewsModel) {
                    NewsModel newsModel = ((NewsModel) object);
                    NewsWebViewActivity.startActivity(mContext, "" + newsModel.getId(), "",
                            newsModel.getTitle(), 0);

                    // Keywords fall back to "" when the model has no NewsPubExt, so the report
                    // call never dereferences null.
                    AliQtTracker.trackInfoClick("首页", "", "",
                            "", "" + newsModel.getId(), newsModel.getTitle(), 2,
                            "", "", "", newsModel.getNewsPubExt() != null ? newsModel.getNewsPubExt().getKeywords() : "",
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

                    // A category the member already follows opens its page instead of subscribing
                    // again.
                    if (categoryModel.getIsMemberSubscribe() > 0) {
                        SubscribeCategoryActivity.startActivity(mContext, categoryModel.getId());
                    } else {
                        //登录
                        if (ClickUtils.isNoLogin(mContext, true)) {
                            return;
                        }

                        // Marks the category as subscribed and redraws before the request is sent,
                        // so the button changes without waiting for the network response.
                        categoryModel.setIsMemberSubscribe(1);
                        adapter.notifyDataSetChanged();

                        //订阅网络请求接口
                        presenter.subscribeCategory(categoryModel, categoryModel.getId(), 1);

                        //触发更新其它界面广播
                        Intent intent = new Intent();
                        // Receivers read these extras with a default of 0: isSubscribe=1 means
                        // subscribed, and id is the category id. The receiver that init registers
                        // on this same action passes them to updateList.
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

        adapter = new FoshanhaoNewsAdapter(getActivity(), recyclerView, listener, categoryListener, subscriptionListener);
        adapter.setHot(true);//热门页面

        // These lines hand the adapter whatever setClickListener stored before init. If it was
        // never called, the adapter gets null.
        adapter.setAddSubscriptionListener(addSubscriptionListener);
        adapter.setGoSubscriptionListener(goSubscriptionListener);
        adapter.setMoreSubscriptionListener(moreSubscriptionListener);

        //设置点击跳转到广告或各模块广告
        adapter.setIntentListener(intentListener);

        // intentListener is a field initializer, so it already holds its listener when init passes
        // it to the adapter above.
        recyclerView.setAdapter(adapter);

        recyclerView.setRefreshProgressStyle(-1, 1);
        recyclerView.setArrowImageView(R.drawable.icon_arrow_image_balck);
        recyclerView.setStatusTextColor(mContext.getResources().getColor(R.color.text_color9));

        recyclerView.setLoadingListener(this);

        // Starts the first load through recyclerView.refresh(). The loading listener is set just
        // before this call.
        refreshData();

        // The receiver is added on every init and removed by name in onDestroyView, so each view
        // holds one registration.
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
     * Despite its name, newsId is matched against category ids inside recommend modules, not
     * against news ids. Each match gets subscribeState "true" when isSubscribe > 0 and "false"
     * otherwise. Duplicates of the same category across modules are all updated.
     */
    public void updateList(int newsId, int isSubscribe) {
        List<NewsModel> list = adapter.getList();
        if (list == null) return;
        boolean isChange = false;
        for (NewsModel newsModel : list) {
            // Only entries built from a recommend module with at least one item are scanned. Plain
            // news rows are skipped.
            if (newsModel.recommendDataInfo != null && newsModel.recommendDataInfo.items != null && newsModel.recommendDataInfo.items.size() > 0) {
                for (CategoryModel categoryModel : newsModel.recommendDataInfo.items) {

                    if (categoryModel.getId() == newsId) {
                        categoryModel.setSubscribeState(isSubscribe > 0 ? "true" : "false");
                        isChange = true;
                    }
                }
            }
        }

        // Redraws once after the whole scan, and only when some entry changed.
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

    /**
     * Fetches one page after the cursor in specialSno. The page number itself is not sent.
     */
    private void getData() {
        presenter.getHotCommonCategories(specialSno, pageSize);
    }

    /**
     * Paging cursor: the specialSno of the last loaded item. -1 asks for the first page, and both
     * success callbacks advance it.
     */
    public Long specialSno = -1L;

    @Override
    public void onRefresh() {
        // Resets the cursor and the page so the next response replaces the list and gets modules
        // merged again.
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
        // Releases the ButterKnife binding, which nulls recyclerView. Late presenter callbacks
        // must therefore check it.
        unbinder.unbind();
        // Removes the receiver added in init. Any exception from the removal is printed and
        // swallowed, so the rest of view teardown is not aborted.
        try {
            BroadcastManagerUtil.getInstance(mContext).destroy("SUBSCRIPT_NEWS_CATE");
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        Map<String, String> map = new HashMap<>();
        // recyclerView is null after unbind, so an error that arrives after the view is gone stops
        // here.
        if (recyclerView == null) return;
        // Ends the refresh or load-more in the state refreshList leaves, keeping the shown items.
        recyclerView.refreshComplete();
        recyclerView.setNoMore(true);
    }

    @Override
    public void getHotCategoryNewsSuccess(List<NewsModel> list) {
        // Advances the cursor only on a non-empty page. An empty response leaves it unchanged.
        if (list != null && list.size() > 0) {
            specialSno = list.get(list.size() - 1).getSpecialSno();
        }
        HCUtils.refreshList(recyclerView, adapter, list);
    }

    @Override
    public void getHotCommonCategoriesSuccess(FoShanHaoHotResponse response) {
        if (response != null) {
            if (response.data != null && response.data.size() > 0) {
                // The cursor is read before modules are inserted, so a module appended at the end
                // never becomes the paging cursor.
                specialSno = response.data.get(response.data.size() - 1).getSpecialSno();
            }

            List<NewsModel> list = new ArrayList<>();

            // Modules are merged only into the first page, with positions counted against that
            // page's original items.
            if (page == 0 && response.data != null) {
                int defaultSize = response.data.size();
                List<CategoryRecommendDataInfo> modules = response.modules;
                if (modules != null && modules.size() > 0) {
                    // insert each recommend module at its index, or at the end if the index is past the list
                    for (int i = 0; i < modules.size(); i++) {
                        CategoryRecommendDataInfo tmp = modules.get(i);
                        NewsModel firstModuleEntity = new NewsModel();
                        firstModuleEntity.recommendDataInfo = tmp;
                        int index;
                        index = tmp.index;
                        // The merge assumes modules arrive in ascending index order. An index past
                        // the original size appends at the current end. Otherwise the index is
                        // shifted by the i modules already inserted. Example with 10 items and
                        // module indexes 2, 5 and 12: the first goes to position 2 (size 11), the
                        // second to 5+1=6 (size 12), and the third, since 10<12, to position 12.
                        if (defaultSize < index) {
                            index = response.data.size();
                        } else {
                            index += i;
                        }
                        // For an index from 0 to defaultSize the target never exceeds the current
                        // size of defaultSize+i, so add stays in range. A negative index makes add
                        // throw IndexOutOfBoundsException.
                        response.data.add(index, firstModuleEntity);
                    }
                }

            }
            // A null response skips this call, so the refresh indicator is not ended on that path.
            HCUtils.refreshList(recyclerView, adapter, response.data);

        }
    }

    //九宫格点击事件
    View.OnClickListener intentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            Object object = v.getTag();
            if (object instanceof NewsModel) {

                CategoryRecommendDataInfo categoryRecommendDataInfo = ((NewsModel) object).recommendDataInfo;

                // A null module or an empty or null intentUrl leaves the tap with no navigation.
                if (categoryRecommendDataInfo != null && !TextUtils.isEmpty(categoryRecommendDataInfo.intentUrl)) {
                    RouteHelper.redirectToPage(mContext, categoryRecommendDataInfo.intentUrl);
                }


            }
        }
    };
}
