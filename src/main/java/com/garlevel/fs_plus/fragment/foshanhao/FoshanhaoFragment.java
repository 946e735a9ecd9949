/*
 * Builds the subscription-channel screen: init binds views, registers two local broadcast
 * receivers and asks the presenter for category data. The presenter answers through
 * getCategoryDatasSuccess, which fills the horizontal recommended list, the icon grid and a
 * ViewPager of tabs. The tabs are a fixed follow tab, up to three optional tabs switched on by the
 * category config, then one tab per category type. The same click listeners are shared by the
 * adapter and the hot tab fragment. Each page change stops all videos and sends tracking events.
 * setCategoryModel may run before or after init, so both places load the header background.
 */
package com.garlevel.fs_plus.fragment.foshanhao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.material.appbar.AppBarLayout;
import com.teltelix.lib.base.MvpBaseFragment;
import com.garlevel.baselib.adapter.FragmentAdapter;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.AllFoshanhaoActivity;
import com.garlevel.fs_plus.activity.SubscribeCategoryActivity;
import com.garlevel.fs_plus.adapter.RecommendFoshanhaoAdapter;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.BothTracker;
import com.garlevel.fs_plus.index.fragment.FoshanHaoRecommendFragment;
import com.garlevel.fs_plus.model.CategoryDataInfo;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.CategoryTreeInfo;
import com.garlevel.fs_plus.model.IconEntranceModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.interfaces.CategoryListener;
import com.garlevel.fs_plus.response.FoShanHaoHotResponse;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.tracker.TrackerUtils;
import com.garlevel.fs_plus.view.IndexTabLayout;
import com.garlevel.fs_plus.widget.FoshanhaoCategoryView;
import com.garlevel.fs_plus.widget.PulToLeftViewGroupl;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * View side of FoshanhaoContact; most presenter callbacks are left empty, and only
 * getCategoryDatasSuccess builds the screen.
 */
public class FoshanhaoFragment extends MvpBaseFragment<FoshanhaoContact.presenter> implements FoshanhaoContact.view, CategoryListener {

    @BindView(R.id.my_tab)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.foshanhaoCategoryView)
    FoshanhaoCategoryView foshanhaoCategoryView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pulToLeftViewGroupl)
    PulToLeftViewGroupl pulToLeftViewGroupl;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.ivTopBg)
    ImageView ivTopBg;

    /**
     * Created anew on each data load; the subscription receiver checks it for null because a
     * broadcast can arrive before the first load finishes.
     */
    private RecommendFoshanhaoAdapter recommendFoshanhaoAdapter;
    //fragment集合
    private List<Fragment> fragmentList;
    //title集合
    private List<String> listTitle;

    /**
     * Set from outside through setCategoryModel; only its background path is used here, to fill
     * ivTopBg.
     */
    private CategoryModel categoryModel;
    /**
     * Lets the page listener skip its first selection event, so the initial jump to the second tab
     * is not reported as a tab click. Nothing sets it back to true, so after a reload that jump is
     * tracked.
     */
    boolean isFirstInTrack = true;
    /**
     * Kept so a reload can remove the old listener before adding a new one; without this each
     * reload would add another listener and fire duplicate events.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public FoshanhaoContact.presenter initPresenter() {
        return new FoshanhaoPresenter(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_foshanhao;
    }

    Unbinder unbinder;

    @Override
    protected void init() {
        unbinder = ButterKnife.bind(this, rootView);
        // A drag callback that returns true lets the user drag the app bar itself to collapse or
        // expand it, not only through the scrolling content.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });

        // Repeats the background load of setCategoryModel, for a model that was set before the
        // views were bound.
        if (categoryModel!=null && categoryModel.getCategoryExt()!=null && !TextUtils.isEmpty(categoryModel.getCategoryExt().getBackgroundPath())){
            HCUtils.loadWebImg(mContext,ivTopBg,categoryModel.getCategoryExt().getBackgroundPath());
        }
        // Subscription changes made elsewhere arrive with the extras isSubscribe and id, both
        // defaulting to 0, and are applied to the matching entry of the recommended list.
        BroadcastManagerUtil.getInstance(mContext).addAction("SUBSCRIPT_NEWS_CATE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int isSubscribe = intent.getIntExtra("isSubscribe", 0);
                int cateId = intent.getIntExtra("id", 0);
                if (recommendFoshanhaoAdapter!=null)
                    recommendFoshanhaoAdapter.updateList(cateId,isSubscribe);
            }
        });

        // On login the whole screen is rebuilt from fresh category data; the recyclerView check
        // skips this once onDestroyView has cleared the bindings.
        BroadcastManagerUtil.getInstance(mContext).addAction("FOSHANLOGINACTION", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (recyclerView == null) return;
                presenter.getCategoryDatas();
            }
        });

        // loadData and firstLoad are empty, so this is the only initial request for each view
        // creation.
        presenter.getCategoryDatas();

        AliQtTracker.trackFoshanSubscriptionPage("首页");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void firstLoad() {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which is why the delayed tab setup and the login receiver check
        // them for null. The receivers are then removed by action name; any failure there is only
        // printed.
        unbinder.unbind();
        try {
            BroadcastManagerUtil.getInstance(mContext).destroy("SUBSCRIPT_NEWS_CATE");
            BroadcastManagerUtil.getInstance(mContext).destroy("FOSHANLOGINACTION");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void unLogin() {

    }

    @Override
    public void getCategoryDatasSuccess(CategoryDataInfo categoryDataInfo) {
        // A null result leaves the tabs and lists from any earlier load in place.
        if (categoryDataInfo == null) return;

        List<CategoryModel> hotCategories = categoryDataInfo.getTopCategores();
        // Subscribe tap: the category comes from the view tag, so the adapter must tag views with
        // their CategoryModel. When isNoLogin reports a login, the entry is marked subscribed and
        // redrawn before the presenter request is sent, and a tracking event follows. Otherwise
        // nothing changes.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                Object object = v.getTag();
                if (object instanceof CategoryModel) {
                    CategoryModel categoryModel = (CategoryModel) object;
                    if (!ClickUtils.isNoLogin(mContext, true)) {
                        categoryModel.setIsMemberSubscribe(1);
                        recommendFoshanhaoAdapter.notifyDataSetChanged();
                        presenter.subscribeCategory(categoryModel, categoryModel.getId(), 1);

                        AliQtTracker.trackVppAttentionClick("佛山号", categoryModel.getId() + "", "订阅号", "", false);
                    }
                }
            }
        };


        // Opens the screen listing all accounts; also handed to the adapter and to the hot tab.
        View.OnClickListener onCheckAllClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                AllFoshanhaoActivity.startActivity(mContext);
            }
        };

        // Opens the tapped category's page by id, then logs the category name as an icon click; a
        // JSON failure is only printed, and it comes after navigation has started.
        View.OnClickListener onCategoryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);

                Object object = v.getTag();
                if (object instanceof CategoryModel) {
                    CategoryModel categoryModel = (CategoryModel) object;
                    SubscribeCategoryActivity.startActivity(mContext,categoryModel.getId());

                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("button_name", categoryModel.getName());
                        AppLog.onEventV3("foshanhao_icon_click", jsonObject);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        };
        // Horizontal row of hot categories; each load builds a new adapter, which is the one the
        // subscription receiver then updates.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recommendFoshanhaoAdapter = new RecommendFoshanhaoAdapter(mContext, hotCategories, onClickListener, onCategoryClickListener, onCheckAllClickListener);
        recyclerView.setAdapter(recommendFoshanhaoAdapter);

        // Pulling the row past its left edge opens the all-accounts screen: releasing the finger
        // completes the pull, and the end of the animation starts the activity.
        pulToLeftViewGroupl.setOnPullToLeftListener(new PulToLeftViewGroupl.OnPullToLeftListener() {

            @Override
            public void onReleaseFingerToUpload() {
                pulToLeftViewGroupl.completeToUpload();
            }

            @Override
            public void onStartToUpload() {

            }

            @Override
            public void onAnEnd() {
                AllFoshanhaoActivity.startActivity(mContext);
            }
        });

        // Icon grid taps route by the icon's url and log its title under the same event name used
        // for category taps.
        View.OnClickListener iconClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);

                Object object = v.getTag();
                if (object instanceof IconEntranceModel) {
                    IconEntranceModel iconDefaultModel = (IconEntranceModel) object;
                    RouteHelper.redirectToPage(mContext, iconDefaultModel.getUrl());
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("button_name", iconDefaultModel.getTitle());
                        AppLog.onEventV3("foshanhao_icon_click",jsonObject);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        };

        foshanhaoCategoryView.setOnItemClickListener(iconClickListener);
        // The grid is shown only when the ad block has a non-empty logo list. If the ad block
        // exists but its list is null or empty, the grid is still given that list and then hidden.
        if (categoryDataInfo.getAdvertisement() != null)
            foshanhaoCategoryView.setData(categoryDataInfo.getAdvertisement().getDataTopLogoTen());
        if (categoryDataInfo.getAdvertisement() != null && categoryDataInfo.getAdvertisement().getDataTopLogoTen() != null
                && categoryDataInfo.getAdvertisement().getDataTopLogoTen().size() > 0) {
            foshanhaoCategoryView.setVisibility(View.VISIBLE);
        } else {
            foshanhaoCategoryView.setVisibility(View.GONE);
        }

        if (fragmentList != null && fragmentList.size() > 0)
            fragmentList.clear();
        if (listTitle != null && listTitle.size() > 0)
            listTitle.clear();

        // Titles and fragments are added in step, so index i in listTitle names the page at index
        // i in fragmentList; the page listener relies on this pairing.
        fragmentList = new ArrayList<>();
        listTitle = new ArrayList<>();

        // The follow tab is always first, at index 0.
        listTitle.add("关注");
        FoshanhaoFavNewsFragment foshanhaoFavNewsFragment = new FoshanhaoFavNewsFragment();
        fragmentList.add(foshanhaoFavNewsFragment);

        // With no config, only the follow tab comes before the type tabs. Example: a config
        // showing recommend and hot but not latest gives follow at 0, recommend at 1, hot at 2,
        // and the types from 3.
        if (categoryDataInfo.getCategoryConfig() != null) {
            if (categoryDataInfo.getCategoryConfig().isShowRecommendCategory()) {
                listTitle.add("推荐");
                FoshanHaoRecommendFragment foshanHaoRecommendFragment = FoshanHaoRecommendFragment.newInstance();
                fragmentList.add(foshanHaoRecommendFragment);
            }

            if (categoryDataInfo.getCategoryConfig().isShowHotCategory()) {
                listTitle.add("热榜");
                FoshanhaoHotNewsFragment foshanhaoHotNewsFragment = new FoshanhaoHotNewsFragment();
                // The hot tab gets the same three listeners as the adapter, so subscribing and
                // navigating behave the same in both.
                foshanhaoHotNewsFragment.setClickListener(onClickListener, onCategoryClickListener, onCheckAllClickListener);
                fragmentList.add(foshanhaoHotNewsFragment);
            }

            if (categoryDataInfo.getCategoryConfig().isShowLastestCategory()) {
                listTitle.add("最新");
                FoshanhaoAllNewsFragment foshanhaoAllNewsFragment = new FoshanhaoAllNewsFragment();
                fragmentList.add(foshanhaoAllNewsFragment);

            }
        }


        // getTypes is iterated without a null check, so the data must carry a types list, which
        // may be empty.
        for (CategoryTreeInfo categoryTreeInfo : categoryDataInfo.getTypes()) {
            listTitle.add(categoryTreeInfo.getName());
            if (categoryTreeInfo.getChildTypes() != null && categoryTreeInfo.getChildTypes().size() != 0) {
                // Types with child types get a fragment built for their sub-types, given the same
                // page label that init passes to the subscription page tracking call.
                FoshanhaoChildFragment foshanhaoChildFragment = new FoshanhaoChildFragment("首页");
                foshanhaoChildFragment.setCategoryModel(categoryTreeInfo);
                fragmentList.add(foshanhaoChildFragment);
            } else {
                FoshanhaoNewsFragment foshanhaoNewsFragment = new FoshanhaoNewsFragment();
                foshanhaoNewsFragment.setCategoryModel(categoryTreeInfo);
                fragmentList.add(foshanhaoNewsFragment);
            }

        }

        // Using the child fragment manager ties the pages to this fragment's lifecycle.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), listTitle, fragmentList);
        viewPager.setAdapter(fragmentAdapter);

        tabLayout.setHideShareTool(true);
        tabLayout.setNeedIndicator(false);

        // The tabs are linked and the second page selected after a 100 ms delay; the null checks
        // cover a view destroyed in between. With only the follow tab, ViewPager clamps
        // setCurrentItem(1) to the last page, index 0.
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tabLayout != null && viewPager != null) {
                    tabLayout.setupWithViewPager(viewPager);
                    viewPager.setCurrentItem(1);
                }
            }
        }, 100);

        if (pageChangeListener != null)
            viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Playing videos stop on every page change, including the first one, whose
                // tracking is skipped.
                GSYVideoManager.releaseAllVideos();

                try {
                    if (isFirstInTrack){
                        isFirstInTrack = false;
                        return;
                    }
                    // Stores this section and the selected tab's title in the shared tracker keys,
                    // then reports the page view. Child-list pages report through their own
                    // showFragment, and other pages report through BothTracker with the stored
                    // title. In the example above, selecting index 2 stores the hot tab's title.
                    TrackerUtils.KEY_MAIN_TOP_LV1 = "佛山号";
                    TrackerUtils.KEY_MAIN_TOP_LV2.put(TrackerUtils.KEY_MAIN_TOP_LV1, listTitle.get(position));
                    if (fragmentList.size() > position) {
                        Fragment fragment = fragmentList.get(position);
                        if (fragment instanceof FoshanhaoChildFragment) {
                            ((FoshanhaoChildFragment)fragment).showFragment();
                        } else {
                            BothTracker.trackHomepageChannelPageShow(TrackerUtils.KEY_MAIN_TOP_LV2.get(TrackerUtils.KEY_MAIN_TOP_LV1), TrackerUtils.KEY_MAIN_TOP_LV1);
                        }
                    }
                        
                    // The tab click event is sent for every tracked selection, child-list pages
                    // included; any exception is only printed.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("button_name", listTitle.get(position));
                    AppLog.onEventV3("foshanhao_tab_click", jsonObject);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void getCategoryNewsSuccess(List<NewsModel> newsModels) {

    }

    @Override
    public void getMyCategoryNewsSuccess(List<NewsModel> newsModels) {

    }

    @Override
    public void getAllCategoryNewsSuccess(List<NewsModel> newsModels) {

    }

    @Override
    public void getHotCategoryNewsSuccess(List<NewsModel> newsModels) {

    }

    @Override
    public void getRecommendCategoryNewsSuccess(List<NewsModel> newsModels) {

    }

    @Override
    public void subscribeCategoryDataSuccess() {

    }


    @Override
    public void getCategoryTreeDataSuccess(List<CategoryTreeInfo> categoryTreeInfos) {

    }

    @Override
    public void getHotCommonCategoriesSuccess(FoShanHaoHotResponse foShanHaoHotResponse) {

    }

    @Override
    public void requestError(String error) {

    }

    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    /**
     * Lets the presenter read the model given to setCategoryModel; returns null if none was set.
     */
    @Override
    public CategoryModel getCategoryModel() {
        return categoryModel;
    }

    /**
     * May be called before init. The background is loaded here only when a path exists, and init
     * repeats the load after binding.
     */
    public void setCategoryModel(CategoryModel categoryModel) {
        this.categoryModel = categoryModel;
        if (categoryModel!=null && categoryModel.getCategoryExt()!=null && !TextUtils.isEmpty(categoryModel.getCategoryExt().getBackgroundPath())){
            HCUtils.loadWebImg(mContext,ivTopBg,categoryModel.getCategoryExt().getBackgroundPath());
        }
    }
}
