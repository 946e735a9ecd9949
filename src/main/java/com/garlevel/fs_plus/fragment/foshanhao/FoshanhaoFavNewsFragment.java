/*
 * Shows news from the categories the logged-in user subscribes to, in a pull-to-refresh list with
 * load-more. init wires up the list, its adapter and the click handlers, then starts a refresh.
 * onRefresh or onLoadMore asks the presenter for the page after the last loaded specialSno.
 * getMyCategoryNewsSuccess stores the new cursor, fills the list through HCUtils and updates the
 * empty view. Local broadcasts for login and subscription changes keep the list in step with other
 * screens, and both are unregistered in onDestroyView.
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
import com.garlevel.fs_plus.activity.AllFoshanhaoActivity;
import com.garlevel.fs_plus.activity.NewsWebViewActivity;
import com.garlevel.fs_plus.activity.SubscribeCategoryActivity;
import com.garlevel.fs_plus.adapter.FoshanhaoNewsAdapter;
import com.garlevel.fs_plus.app.App;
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

public class FoshanhaoFavNewsFragment extends MvpBaseFragment<FoshanhaoContact.presenter> implements FoshanhaoContact.view, XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    Unbinder unbinder;
    private FoshanhaoNewsAdapter adapter;
    /**
     * Reset to 0 on refresh and raised on each load-more; it only goes to
     * HCUtils.refreshListForPage, since the request itself pages by specialSno.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Paging cursor: -1 asks for the newest items, and after each non-empty result it holds the
     * specialSno of the last item loaded.
     */
    public Long specialSno = -1L;
    private CategoryTreeInfo categoryTreeInfo;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.vGoAllCat)
    View vGoAllCat;
    @BindView(R.id.emptyCantainer)
    View emptyCantainer;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_foshanhao_news;
    }

    @Override
    protected void init() {
        // Must run before any use of recyclerView, vGoAllCat or emptyCantainer, which are null
        // until bound.
        unbinder = ButterKnife.bind(this, rootView);
        recyclerView.setHasFixedSize(true);


        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Opens the detail page for the tapped news item; views whose tag is not a NewsModel are
        // ignored.
        View.OnClickListener newsClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                Object object = view.getTag();
                if (object instanceof NewsModel) {
                    NewsModel newsModel = (NewsModel) object;
                    NewsWebViewActivity.startActivity(mContext, newsModel.getId() + "", "", newsModel.getTitle(), 0);
                    // Keywords fall back to an empty string when the item has no pub extension.
                    AliQtTracker.trackInfoClick("首页", "", "", "", newsModel.getId() + "", newsModel.getTitle(), 2, "", "", "", newsModel.getNewsPubExt() != null ? newsModel.getNewsPubExt().getKeywords() : "", "", "", "", "", newsModel.getAirecResultItem());
                }
            }
        };
        View.OnClickListener categoryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                Object object = view.getTag();
                if (object instanceof CategoryModel) {
                    CategoryModel categoryModel = (CategoryModel) object;
                    SubscribeCategoryActivity.startActivity(mContext, categoryModel.getId());
                }
            }
        };

        // A tap on an already subscribed category opens its page; otherwise it subscribes, after
        // the login check returns early for logged-out users.
        View.OnClickListener subscribeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                Object object = view.getTag();
                if (object instanceof CategoryModel) {
                    CategoryModel model = (CategoryModel) object;
                    if (model.getIsMemberSubscribe() > 0) {
                        SubscribeCategoryActivity.startActivity(mContext, model.getId());
                        return;
                    }
                    if (ClickUtils.isNoLogin(mContext, true)) return;

                    // The flag is set and the list redrawn before the server replies, so the
                    // button changes at once; this handler does not wait for the presenter's
                    // answer.
                    model.setIsMemberSubscribe(1);
                    adapter.notifyDataSetChanged();

                    presenter.subscribeCategory(model, model.getId(), 1);

                    Intent intent = new Intent();
                    intent.putExtra("isSubscribe", 1);
                    intent.putExtra("id", model.getId());
                    intent.setAction("SUBSCRIPT_NEWS_CATE");
                    // The broadcast also reaches this fragment's own SUBSCRIPT_NEWS_CATE receiver,
                    // which marks every item of the same category as subscribed.
                    BroadcastManagerUtil.getInstance(mContext).sendBroadcast(intent);
                    String targetId = model.getId() + "";
                    String extVpTitle = "订阅号";
                    AliQtTracker.trackVppAttentionClick("佛山号", targetId, extVpTitle, "", false);
                }
            }
        };

        adapter = new FoshanhaoNewsAdapter(getActivity(), recyclerView, newsClickListener, categoryClickListener, subscribeClickListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshProgressStyle(-1, 1);
        recyclerView.setArrowImageView(R.drawable.icon_arrow_image_balck);
        recyclerView.setStatusTextColor(mContext.getResources().getColor(R.color.text_color9));
        // This fragment receives onRefresh and onLoadMore from the list.
        recyclerView.setLoadingListener(this);

        vGoAllCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                AllFoshanhaoActivity.startActivity(mContext);
            }
        });

        // Runs only after the adapter and loading listener are set, so the first load has
        // somewhere to land.
        refreshData();

        // 登录成功监听
        BroadcastManagerUtil.getInstance(mContext).addAction("FOSHANLOGINACTION", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 刷新空布局的显示状态
                refreshEmptyView();
                // 先清除再刷新
                adapter.clear();
                refreshData();
            }
        });

        BroadcastManagerUtil.getInstance(mContext).addAction("SUBSCRIPT_NEWS_CATE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Missing extras default to 0, so an intent without an id only touches categories
                // whose id is 0.
                int isSubscribe = intent.getIntExtra("isSubscribe", 0);
                int id = intent.getIntExtra("id", 0);
                updateList(id, isSubscribe);
            }
        });
    }

    private void refreshData() {
        // Guards against calls after onDestroyView, when the unbinder has set the list field to
        // null.
        if (recyclerView == null) return;
        recyclerView.refresh();
    }

    /**
     * Applies a subscription change to every loaded item of category id and redraws only if one
     * matched; with no list yet it reloads instead.
     */
    public void updateList(int id, int isSubscribe) {
        boolean isChange = false;
        List<NewsModel> list = adapter.getList();
        if (list != null) {
            for (NewsModel newsModel : list) {
                if (newsModel.getCategory() != null) {
                    if (newsModel.getCategory().getId() == id) {
                        newsModel.getCategory().setIsMemberSubscribe(isSubscribe);
                        isChange = true;
                    }
                }
            }
            if (isChange) {
                adapter.notifyDataSetChanged();
            }
        } else {
            refreshData();
        }
    }

    public void refreshEmptyView() {
        if (emptyCantainer == null) return;

        // 未登录
        if (TextUtils.isEmpty(App.getToken())) {
            emptyCantainer.setVisibility(View.VISIBLE);
        } else {
            // 已经登录啦
            emptyCantainer.setVisibility(View.GONE);
            // 有数据
            if (adapter != null && adapter.getItemCount() != 0) {
                emptyCantainer.setVisibility(View.GONE);
            } else {
                emptyCantainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state or the loaded items may have changed while another screen was in front.
        refreshEmptyView();
    }

    @Override
    protected void firstLoad() {

    }


    @Override
    protected void loadData() {

    }

    @Override
    public void showLoadingDialog(String msg, boolean canCancel) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void requestError(String msg) {

    }

    @Override
    public void getCategoryDatasSuccess(CategoryDataInfo result) {

    }

    @Override
    public void getHotCommonCategoriesSuccess(FoShanHaoHotResponse result) {

    }


    @Override
    public void unLogin() {

    }

    /**
     * The presenter gets this fragment as its view, so its results come back through the callbacks
     * below.
     */
    @Override
    public FoshanhaoContact.presenter initPresenter() {
        return new FoshanhaoPresenter(this);
    }

    @Override
    public void getCategoryTreeDataSuccess(List<CategoryTreeInfo> data) {

    }

    public void setCategoryModel(CategoryTreeInfo categoryTreeInfo) {
        this.categoryTreeInfo = categoryTreeInfo;
    }

    @Override
    public void getCategoryNewsSuccess(List<NewsModel> data) {

    }

    private void getData() {
        // Also protects the presenter call below once the views are unbound.
        if (recyclerView == null) return;

        // 未登录不调用接口
        if (TextUtils.isEmpty(App.getToken())) {
            // Both indicators are ended so neither spinner stays up when no request is made.
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            return;
        }

        // Asks for pageSize items after the current cursor, -1 on a fresh refresh.
        presenter.getMyCategoryNews(specialSno, pageSize);
    }

    @Override
    public void onRefresh() {
        // Resets the cursor so the request starts from the newest items again.
        specialSno = -1L;
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Raised even when logged out, but the next refresh puts it back to 0.
        page++;
        getData();
    }

    @Override
    public void subscribeCategoryDataSuccess() {

    }

    @Override
    public void getHotCategoryNewsSuccess(List<NewsModel> data) {

    }

    @Override
    public void getMyCategoryNewsSuccess(List<NewsModel> data) {
        // Example: if 20 items come back and the last has specialSno 5120, the next load-more asks
        // for items after 5120; a null or empty result keeps the old cursor.
        if (data != null && data.size() > 0) {
            specialSno = data.get(data.size() - 1).getSpecialSno();
        }
        // page and pageSize go along with the data, letting the helper handle this as a first page
        // or as an appended one.
        HCUtils.refreshListForPage(recyclerView, adapter, data, page, pageSize);

        // Called after the adapter is filled so its item count is current.
        refreshEmptyView();
    }

    @Override
    public void getAllCategoryNewsSuccess(List<NewsModel> data) {

    }

    @Override
    public void getRecommendCategoryNewsSuccess(List<NewsModel> data) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which makes refreshData and getData return early from then on.
        unbinder.unbind();
        // Each unregister has its own try block, so a failure in the first does not skip the
        // second.
        try {
            BroadcastManagerUtil.getInstance(mContext).destroy("SUBSCRIPT_NEWS_CATE");
        } catch (Exception e){
            e.printStackTrace();
        }
        try {
            BroadcastManagerUtil.getInstance(mContext).destroy("FOSHANLOGINACTION");
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
