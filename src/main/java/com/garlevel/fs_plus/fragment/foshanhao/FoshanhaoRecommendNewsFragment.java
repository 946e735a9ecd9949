/*
 * Shows a paged, pull-to-refresh list of recommended Foshanhao news in an XRecyclerView and keeps
 * each item's category subscription flag current. Refresh and load-more both call the presenter's
 * recommend feed. The success callback moves the specialSno cursor to the last item received and
 * hands the page to HCUtils.refreshListForPage. Subscribe taps change the tapped category at once
 * and then announce it with a local SUBSCRIPT_NEWS_CATE broadcast. That broadcast reaches the
 * receiver registered in init, which updates matching items through updateList; onDestroyView
 * unregisters that receiver.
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

import java.util.Iterator;
import java.util.List;

/**
 * Implements every FoshanhaoContact.view callback but acts only on
 * getRecommendCategoryNewsSuccess. The other callbacks and the loading and error hooks are empty,
 * so failures reach the user only through the presenter's own showErrorMsg.
 */
@Deprecated
public class FoshanhaoRecommendNewsFragment extends MvpBaseFragment<FoshanhaoContact.presenter> implements FoshanhaoContact.view, XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    Unbinder unbinder;

    private LinearLayoutManager linearLayoutManager;
    private FoshanhaoNewsAdapter adapter;
    /**
     * page counts the loads made since the last refresh and is reset to 0 by onRefresh. pageSize
     * is both the count sent to the server and the page size given to HCUtils.refreshListForPage.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Cursor for the next request: -1 before the first page, then the specialSno of the last item
     * received.
     */
    public Long specialSno = -1l;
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

        // Each clickable view carries its model in the view tag, and a tag of any other type is
        // ignored. The news id is passed to NewsWebViewActivity as a string.
        View.OnClickListener newsListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                Object object = v.getTag();
                if (object instanceof NewsModel) {
                    NewsModel newsModel = ((NewsModel) object);
                    NewsWebViewActivity.startActivity(mContext, newsModel.getId() + "", "", newsModel.getTitle(), 0);

                    // Keywords fall back to "" when the item has no NewsPubExt, so this tracking
                    // call does not dereference null for such items.
                    AliQtTracker.trackInfoClick("首页", "",
                            "", "", newsModel.getId()+ "", newsModel.getTitle(),
                            2, "", "", "",
                            newsModel.getNewsPubExt() != null ? newsModel.getNewsPubExt().getKeywords() : "",
                            "", "", "", "",
                            newsModel.getAirecResultItem());
                }
            }
        };
        View.OnClickListener detailListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                Object object = v.getTag();
                if (object instanceof CategoryModel) {
                    CategoryModel item = ((CategoryModel) object);
                    SubscribeCategoryActivity.startActivity(mContext, item.getId());
                }
            }
        };

        View.OnClickListener subscribeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                Object object = v.getTag();
                if (object instanceof CategoryModel) {
                    CategoryModel item = ((CategoryModel) object);
                    // Tapping subscribe on a category that is already subscribed (any value above
                    // 0) opens its page instead of unsubscribing. Only the unsubscribed case
                    // changes state, and only when ClickUtils.isNoLogin returns false.
                    if (item.getIsMemberSubscribe() > 0) {
                        SubscribeCategoryActivity.startActivity(mContext, item.getId());
                    } else  if (!ClickUtils.isNoLogin(mContext, true)) {
                        // The flag is set and redrawn before the server replies. If the request
                        // fails, FoshanhaoPresenter.subscribeCategory reverts it on this same
                        // object.
                        item.setIsMemberSubscribe(1);
                        adapter.notifyDataSetChanged();
                        presenter.subscribeCategory(item, item.getId(), 1);
                        // This broadcast also reaches the receiver registered at the end of init,
                        // whose updateList sets the flag on every listed news item of this
                        // category. On success the presenter broadcasts the same action a second
                        // time.
                        Intent intent_process = new Intent();

                        intent_process.putExtra("isSubscribe", 1);
                        intent_process.putExtra("id", item.getId());
                        intent_process.setAction("SUBSCRIPT_NEWS_CATE");
                        BroadcastManagerUtil.getInstance(mContext).sendBroadcast(intent_process);

                        AliQtTracker.trackVppAttentionClick("佛山号", item.getId() + "", "订阅号", "", false);
                    }
                }
            }
        };

        adapter = new FoshanhaoNewsAdapter(getActivity(), recyclerView
                ,newsListener
                ,detailListener
                ,subscribeListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshProgressStyle(-1, 1);
        recyclerView.setArrowImageView(R.drawable.icon_arrow_image_balck);
        recyclerView.setStatusTextColor(mContext.getResources().getColor(R.color.text_color9));
        recyclerView.setLoadingListener(this);
        // This refresh is the only load started here; firstLoad and loadData are empty.
        refreshData();

        // Registered under the action name that onDestroyView removes. Missing extras read as 0,
        // so an intent without an id matches only categories whose id is 0.
        BroadcastManagerUtil.getInstance(mContext).addAction("SUBSCRIPT_NEWS_CATE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent_data) {
                int isSubscribe = intent_data.getIntExtra("isSubscribe", 0);
                int id = intent_data.getIntExtra("id", 0);
                updateList(id, isSubscribe);
            }
        });
    }

    public void refreshData() {
        recyclerView.refresh();
    }

    /**
     * Scans the whole list instead of stopping at the first match, because several news items can
     * share one category, and items without a category are skipped. For example, with id 7 and
     * isSubscribe 1, every item whose category id is 7 gets flag 1. The adapter is notified once
     * at the end, and only if some item changed.
     */
    public void updateList(int id, int isSubscribe) {
        boolean isUpdate = false;
        List<NewsModel> list = adapter.getList();
        if (list != null) {
            Iterator<NewsModel> iterator = list.iterator();
            while (iterator.hasNext()) {
                NewsModel item = iterator.next();
                if (item.getCategory() != null) {
                    if (item.getCategory().getId() == id) {
                        item.getCategory().setIsMemberSubscribe(isSubscribe);
                        isUpdate = true;
                    }
                }
            }
            if (isUpdate) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public FoshanhaoContact.presenter initPresenter() {
        return new FoshanhaoPresenter(this);
    }

    @Override
    protected void firstLoad() {

    }

    public void setCategoryModel(CategoryTreeInfo model) {
        this.categoryTreeInfo = model;
    }

    @Override
    protected void loadData() {

    }

    /**
     * The page number is never sent; only the specialSno cursor and pageSize decide which items
     * the server returns.
     */
    private void getData() {
        presenter.getRecommendCategoryNews(specialSno,pageSize);
    }

    @Override
    public void onRefresh() {
        // The cursor goes back to -1 and page to 0, so the feed starts from its beginning and
        // HCUtils.refreshListForPage receives page 0 with this response.
        specialSno = -1l;
        page = 0;
        getData();

    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request goes out; the cursor set by the previous response
        // supplies the position.
        page++;
        getData();
    }

    @Override
    public void showLoadingDialog(String msg, boolean isCancelable) {
        
    }

    @Override
    public void dismissLoadingDialog() {
        
    }

    @Override
    public void requestError(String msg) {
        
    }

    @Override
    public void unLogin() {
        
    }

    @Override
    public void getCategoryTreeDataSuccess(List<CategoryTreeInfo> list) {

    }

    @Override
    public void subscribeCategoryDataSuccess() {

    }

    @Override
    public void getRecommendCategoryNewsSuccess(List<NewsModel> list) {
        // The cursor advances only when items came back, so after an empty or null page the next
        // load-more sends the same specialSno again. Example: 20 items whose last has specialSno
        // 1200 make the next request send specialSno 1200 with count 20.
        if (list != null && list.size() > 0) {
            specialSno = list.get(list.size() - 1).getSpecialSno();
        }
        HCUtils.refreshListForPage(recyclerView, adapter, list, page, pageSize);
    }

    @Override
    public void getCategoryDatasSuccess(CategoryDataInfo model) {

    }

    @Override
    public void getHotCategoryNewsSuccess(List<NewsModel> list) {

    }

    @Override
    public void getHotCommonCategoriesSuccess(FoShanHaoHotResponse list) {

    }

    @Override
    public void getAllCategoryNewsSuccess(List<NewsModel> list) {

    }

    @Override
    public void getMyCategoryNewsSuccess(List<NewsModel> list) {

    }

    @Override
    public void getCategoryNewsSuccess(List<NewsModel> list) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering is wrapped so any exception is only printed and teardown still completes.
        // The binder is released first, after super.onDestroyView.
        try {
            BroadcastManagerUtil.getInstance(mContext).destroy("SUBSCRIPT_NEWS_CATE");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
