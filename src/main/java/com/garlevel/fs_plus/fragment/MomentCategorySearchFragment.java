/*
 * Searches timeline categories by keyword and shows the results in a three-column grid, one page
 * at a time, from timeline/categories/search. search and doSearch store the key and reload from
 * page 1 through onRefresh, while refreshKey only stores the key. Each successful response
 * replaces mTimelineCategoryModelList, which both the subscribe callback and item clicks index by
 * position. Subscribing posts to timeline/category/subscribe and plays a one-shot animation on the
 * row's icon. Tapping an item logs analytics, then opens a web page, a moment category screen or a
 * neighbor category screen.
 */
package com.garlevel.fs_plus.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MomentCategoryPostActivity;
import com.garlevel.fs_plus.activity.NeighborCategoryPostActivity;
import com.garlevel.fs_plus.adapter.MomentCategoryAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.base.ISearchChild;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.BytedanceTracker;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.response.TimelineCategorieResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 频道折叠搜索
 */
public class MomentCategorySearchFragment extends BaseFragment implements XRecyclerView.LoadingListener, OnItemClickListener, ISearchChild {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.vEmpty)
    View vEmpty;

    /**
     * Replaced, not appended, on each successful load, so it holds only the latest response; it
     * may be null after an exception.
     */
    public List<TimelineCategoryModel> mTimelineCategoryModelList = new ArrayList<>();
    private MomentCategoryAdapter adapter;
    /**
     * Empty by default, so initData makes no request until a key has been set.
     */
    private String searchKey = "";
    /**
     * One-based here: onRefresh sets 1 and getData passes page - 1 to refreshListForPage, so page
     * 1 maps to index 0.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_moment_searchresult;
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setEmptyView(vEmpty);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(layoutManager);
        // Adds 12dp of horizontal padding, converted to pixels by screen density; at a density of
        // 3.0 that is 36 pixels on each side.
        recyclerView.setPadding((int) (12 * getResources().getDisplayMetrics().density), 0, (int) (12 * getResources().getDisplayMetrics().density), 0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MomentCategoryAdapter(getActivity(), recyclerView);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        adapter.setICategory(new MomentCategoryAdapter.ICategory() {
            @Override
            public void onSubscribe(int adapterPosition, ImageView ivHotStatus) {
                // The adapter's row position is used directly as an index into
                // mTimelineCategoryModelList, so that list must match the adapter's rows.
                doSubscribe(mTimelineCategoryModelList.get(adapterPosition), ivHotStatus);
            }
        });
    }

    /**
     * Sends the opposite of the model's current subscribe state and flips the local state only
     * after the server accepts it, so a failed request leaves the model unchanged.
     */
    private void doSubscribe(TimelineCategoryModel categorieModel, ImageView ivHotStatus) {
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/category/subscribe")
                .addParam("token", App.getToken())
                .addParam("isSubscribe", !categorieModel.isSubscribeState())
                .addParam("categoryId", categorieModel.getId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        categorieModel.setSubscribeState(!categorieModel.isSubscribeState());
                        AssetStreamLoader streamLoader = new AssetStreamLoader(mContext, "icon_moment_focus_a.png");
                        APNGDrawable apngDrawable = new APNGDrawable(streamLoader);
                        // A loop limit of 1 plays the asset once, so onAnimationEnd fires after a
                        // single run and hides the icon.
                        apngDrawable.setLoopLimit(1);
                        ivHotStatus.setImageDrawable(apngDrawable);
                        apngDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationStart(Drawable drawable) {
                                super.onAnimationStart(drawable);
                            }

                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                super.onAnimationEnd(drawable);
                                ivHotStatus.setVisibility(View.GONE);
                            }
                        });
                        apngDrawable.start();
                        toast("关注成功");
                    }

                    @Override
                    public void onFail(DefaultResponse response, String errMsg) {
                        // On failure the model and icon stay as they were; HCUtils.loadFail
                        // reports the error.
                        HCUtils.loadFail(mContext, response, errMsg);
                    }
                }).post(new DefaultResponse());
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Stores the key without requesting, so the next onRefresh, onLoadMore or initData uses it.
     */
    public void refreshKey(String key) {
        this.searchKey = key;
    }

    public void search(String key) {
        this.searchKey = key;
        onRefresh();
    }

    /**
     * 获取频道列表
     */
    private void getData() {
        // A null or empty key returns before any request and leaves the list as it was.
        if (TextUtils.isEmpty(searchKey)) return;
        new HttpRequest<TimelineCategorieResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/categories/search")
                .addParam("token", App.getToken())
                .addParam("keywords", searchKey)
                .addParam("page", page)
                .addParam("pageSize", pageSize)
                .setListener(new HttpRequest.OnNetworkListener<TimelineCategorieResponse>() {
                    @Override
                    public void onSuccess(TimelineCategorieResponse response) {
                        try {
                            List<TimelineCategoryModel> list = response.list;
                            // A null list skips the update, but the refresh indicator below is
                            // still ended.
                            if (list != null) {
                                mTimelineCategoryModelList = list;
                                // Load-more is switched off just before refreshListForPage runs.
                                // That call gets page - 1, so page 1 becomes 0.
                                recyclerView.setLoadingMoreEnabled(false);
                                HCUtils.refreshListForPage(recyclerView, adapter, mTimelineCategoryModelList, page - 1, pageSize);
                            }
                            recyclerView.refreshComplete();
                        } catch (Exception e) {
                            mTimelineCategoryModelList = null;
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelineCategorieResponse response, String errMsg) {
                        // refreshFail returns the page value to keep after the error, replacing
                        // the counter set by onRefresh or onLoadMore.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, errMsg);
                    }
                })
                .get(new TimelineCategorieResponse());
    }

    @Override
    public void onRefresh() {
        // Resets to the first page before requesting; the current searchKey is used as is.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    @Override
    public void OnItem(View view, int position) {
        // The position must be valid in the latest response list that getData stored.
        TimelineCategoryModel categoryModel = mTimelineCategoryModelList.get(position);
        String type = categoryModel.getType();

        // Analytics calls run inside try, so a JSON or tracker exception does not stop the
        // navigation below.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("from_position", "频道");
            jsonObject.put("from_name", categoryModel.getName());
            jsonObject.put("type", "友趣");
            jsonObject.put("channel_name", categoryModel.getName());
            AppLog.onEventV3("foshanfun_enter_channel", jsonObject);
            //阿里
            AliQtTracker.trackCategoryClick("佛山街页", "友趣", "推荐友圈", categoryModel.getName(),"搜索");
            //头条

            BytedanceTracker.trackFriendlyCircleClick(categoryModel.getName(),categoryModel.getId()+"",categoryModel.getTmpPosition()+"");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A redirect URL takes priority and opens a web view titled with the category name.
        // Without one, type MOMENT opens MomentCategoryPostActivity and any other type opens
        // NeighborCategoryPostActivity.
        if (TextUtils.isEmpty(categoryModel.getRedirectUrl())) {
            String sourceName = "佛山街页";
            if (type.equals("MOMENT")) {
                MomentCategoryPostActivity.startActivity(mContext, categoryModel, sourceName);
            } else {
                NeighborCategoryPostActivity.startActivity(mContext, categoryModel, sourceName);
            }
        } else {
            NewsIntentUtils.startWebViewActivity(mContext, categoryModel.getRedirectUrl(), categoryModel.getName());
        }
    }

    @Override
    public void OnLongItem(View view, int position) {

    }

    /**
     * ISearchChild entry point with the same effect as search: it stores the key and reloads from
     * page 1.
     */
    @Override
    public void doSearch(String key) {
        this.searchKey = key;
        onRefresh();
    }
}
