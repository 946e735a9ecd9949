/*
 * Shows one channel's content list with pull-to-refresh and load-more, using a two-column
 * VideoGridAdapter grid when the category is null or has id 7 and a linear NewsAdapter list
 * otherwise. setCategoryModel has to run before initView, because the layout, adapter, snapping
 * and padding choices made there read categoryModel and douyinStyle, and getData also reads the
 * ctype derived from it. onRefresh resets page, sno and specialSno and onLoadMore advances page.
 * getData sends these values, replaces both cursors from each successful response and passes the
 * items to HCUtils.refreshListForPage. Alongside the list it runs a floating ad carousel,
 * recolours the refresh header from a BANNERCOLOR broadcast, plays the snapped video after a first
 * page loads, and counts scrolled screens so it can report exposure while the fragment is visible.
 */
package com.garlevel.fs_plus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.NewsAdapter;
import com.garlevel.fs_plus.adapter.VideoGridAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.data.entity.ScreenScrollCounter;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.common.util.track.TrackParamUtil;
import com.garlevel.fs_plus.index.util.IndexEventTracker;
import com.garlevel.fs_plus.index.util.NewsHelper;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.CategoryTypesModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.interfaces.CategoryListener;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.model.interfaces.OnObjectSelectListener;
import com.garlevel.fs_plus.response.NewsListResponse;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.TimeUtils;
import com.garlevel.fs_plus.utils.tracker.TrackerUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.garlevel.fs_plus.widget.IndexGradeView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

import net.tsz.afinal.FinalDb;

import org.json.JSONObject;

/**
 * 频道页
 */
public class NewsFragment extends BaseFragment implements XRecyclerView.LoadingListener, OnItemClickListener, CategoryListener {
    /**
     * Root container of the layout. In douyin style it is padded down for categories 24 and 105.
     */
    @BindView(R.id.newsFragment)
    FrameLayout newsFragment;
    /**
     * List widget that reports pull-to-refresh and load-more to this fragment, which initListener
     * registers as its LoadingListener.
     */
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    /**
     * Holds the IndexGradeView grade picker when one is added. refreshData and hideGrade otherwise
     * set it to GONE.
     */
    @BindView(R.id.ll_grade_container)
    LinearLayout llGradeContainer;

    /**
     * Carousel inside llFloatAd. It auto-plays only when more than one ad is loaded.
     */
    @BindView(R.id.bannerAds)
    XBanner bannerAds;

    /**
     * Created lazily by getDb from the application context, so it stays null until the first getDb
     * call.
     */
    FinalDb db;

    /**
     * Floating ad box. showFloatAd makes it visible, and it is hidden by the delete button or by a
     * first-page response that carries no floating ads.
     */
    @BindView(R.id.channel_float_ad)
    View llFloatAd;

    @BindView(R.id.channel_iv_float_ad_delete)
    View ivFloatAdDelete;

    // 是否是抖音化风格
    private boolean douyinStyle;
    // 是否暗黑风格
    private boolean darkStyle;
    /**
     * Sent to the list API as home=1 or home=0.
     */
    private boolean home;
    /**
     * Passed unchanged to the list request as the cpid parameter.
     */
    private int cpid;
    private VideoGridAdapter videoGridAdapter;
    private CategoryModel categoryModel;
    private NewsAdapter adapter;
    private PagerSnapHelper snapHelper;
    /**
     * Zero-based page index. Page 0 triggers the first-load work in onSuccess, and the load_page
     * event reports it as page + 1.
     */
    private int page = 0;
    /**
     * Derived in setCategoryModel from the category's types; 0 when the category has none.
     */
    private int ctype = 0;
    /**
     * Sent as count and also given to HCUtils.refreshListForPage to judge paging.
     */
    private int pageSize = 30;
    /**
     * Paging cursor. It is -1 on every refresh and is overwritten from each successful response,
     * so load-more continues from where the server left off.
     */
    private int sno = -1;
    /**
     * Second cursor with the same lifecycle as sno: reset to -1 in onRefresh and taken from each
     * successful response.
     */
    public Long specialSno = Long.valueOf("-1");
    // 年级选项
    IndexGradeView indexGradeView;
    // 年级选项数据源
    private List<CategoryModel> lessonModels;
    // 选中的年级
    private CategoryModel lessonModel;

    /**
     * Receives grade selections forwarded from IndexGradeView. It may be null, and then selections
     * are dropped.
     */
    OnObjectSelectListener onObjectSelectListener;

    /**
     * Always created in initView, even when the grid manager is installed, because playVideo
     * passes it to snapHelper.findSnapView.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * initPlaceholders replaces this instance. In douyin style the initial empty instance is kept,
     * so hidePlaceholders still has a non-null object to call.
     */
    Broccoli mBroccoli = new Broccoli();

    /**
     * Floating ads of the current first page. Each first-page response carrying ads replaces this
     * list, and the banner listeners index into it by position.
     */
    private List<AdsModel> adsModels = new ArrayList<>();

    /**
     * Passed to the adapter as page info and reported as the page in ad click tracking. It stays
     * null when the no-argument constructor is used.
     */
    private String pageName;
    /**
     * key code
     * value 颜色
     */
    HashMap<String, Integer> bannerColorMap = new HashMap<>();
    /**
     * Never null; setPageCityInfo turns null into an empty string. initView copies it into the
     * adapter.
     */
    String city = "";

    /**
     * Latest value passed to setUserVisibleHint.
     */
    private boolean isFragmentVisibility;
    /**
     * Latches to true the first time the fragment becomes visible and never resets. The scroll
     * listener needs it before it reports exposure.
     */
    private boolean isInitVisibility;


    /**
     * Set after the first response, whether it succeeded or failed. It lets onRefresh reset the
     * scroll counter only on refreshes after the first load.
     */
    private boolean isDataGet;

    /**
     * Null until the first scroll callback, which creates it from the list height.
     * checkScreenExpose and resetScreenScroll both tolerate null.
     */
    private ScreenScrollCounter mScreenScrollCounter;

    /**
     * Tracking parameters found in the view tree once the view exists. They are used by the
     * exposure and more-menu events.
     */
    private PageTrackParams mPageParams;

    /**
     * With this constructor pageName stays null.
     */
    public NewsFragment() {
    }

    public NewsFragment(String pageName) {
        this.pageName = pageName;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_news;
    }

    /**
     * Builds the list from the state that setCategoryModel stored. Without a category it falls
     * back to the video grid.
     */
    @Override
    protected void initView() {
        // Always created, but attached to the list only for categories 7 and 44 in douyin style.
        // playVideo queries it in every case.
        snapHelper = new PagerSnapHelper();
        // 抖音化自动滚动
        if (categoryModel != null) {
            if (categoryModel.getId() == 7 || categoryModel.getId() == 44) {
                if (douyinStyle) {
                    //这里可以实现条目滚动的效果。
                    try {
                        // Any exception from attaching is swallowed, so the list is still built,
                        // just without one-item-per-page snapping.
                        snapHelper.attachToRecyclerView(recyclerView);
                    } catch (Exception e) {

                    }
                }
            }
            if (categoryModel.getId() == 24 || categoryModel.getId() == 105) {
                if (douyinStyle) {
                    // Top padding equals the status bar height plus 44dp, so content starts below
                    // that whole band.
                    int paddingtop = CommonUtils.getStatusBarHeight(getActivity()) + CommonUtils.dip2px(mContext, 44);
                    newsFragment.setPadding(0, paddingtop, 0, 0);
                }
            }
        }


        recyclerView.setHasFixedSize(true);
        // 线性布局
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // 普通频道使用线性列表
        if (categoryModel != null && categoryModel.getId() != 7) {
            // The category-7 grid adds 8dp side padding, so the padding is cleared explicitly for
            // the linear list.
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setPadding(0, 0, 0, 0);
        } else
            //视频列表两列网格布局
        {
            // Used both for category 7 and when there is no category. This condition mirrors the
            // adapter choice below, so the grid manager always pairs with the grid adapter.
            GridLayoutManager mLayoutManager = new GridLayoutManager(requireContext(), 2);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setPadding(CommonUtils.dip2px(mContext, 8), 0, CommonUtils.dip2px(mContext, 8), 0);
        }
        // 添加动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // NewsAdapter is built even when the grid adapter is shown, because initListener and
        // getData call it without a check.
        adapter = new NewsAdapter(getActivity(), recyclerView);
        adapter.setPageInfo(pageName, categoryModel != null ? categoryModel.getName() : "");
        adapter.setPageCityInfo(city);
        adapter.setCategory(categoryModel);
        //视频网格风格
        videoGridAdapter = new VideoGridAdapter(getActivity(), recyclerView);

        adapter.setPageInfo(pageName, categoryModel != null ? categoryModel.getName() : "");
        adapter.setPageCityInfo(city);

        // Handles the "more" button. Only views whose tag is a NewsModel open the popup; any other
        // tag is ignored.
        adapter.setOnNewsMoreListener(v -> {
            Tracker.onClick(v);
            if (v.getTag() instanceof NewsModel) {

                NewsModel article = (NewsModel) v.getTag();

                showMorePopup(v, article);
            }
        });

        // 是否抖音化样式
        adapter.setDouyinStyle(douyinStyle);

        // 是否夜间模式
        adapter.setDarkStyle(darkStyle);

        // 评论列表
        adapter.setCommentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // The tag is cast without a check, so comment buttons must carry a NewsModel.
                // Douyin style, not darkStyle, picks the dark comment sheet.
                NewsModel article = (NewsModel) view.getTag();
                if(!douyinStyle) {
                    NewsCommentFragment newsCommentFragment = new NewsCommentFragment();
                    newsCommentFragment.setData(article, 0);
                    newsCommentFragment.show(getParentFragmentManager(), "");
                } else {
                    NewsCommentDarkFragment newsCommentFragment = new NewsCommentDarkFragment();
                    newsCommentFragment.setData(article, 0);
                    newsCommentFragment.show(getParentFragmentManager(), "");
                }
            }
        });


        // Without a category the adapter keeps its default show style.
        if (categoryModel != null)
            adapter.setShowStyle(categoryModel.getShowStyle());
        //视频网格布局
        if (categoryModel == null || categoryModel.getId() == 7) {
            // The same null-or-7 test as the layout manager, so a grid manager never hosts the
            // linear adapter.
            recyclerView.setAdapter(videoGridAdapter);
        } else {
            recyclerView.setAdapter(adapter);
        }

        // 刷新头部样式
        recyclerView.setRefreshProgressStyle(-1, 1);
        recyclerView.setArrowImageView(R.drawable.icon_arrow_image_balck);
        recyclerView.setStatusTextColor(mContext.getResources().getColor(R.color.text_color9));
        // 初始化滚动暴露计数器
        initScreenScroll(recyclerView);
    }

    /**
     * requireView throws before a view exists, so the page params are looked up here, after super
     * has attached the view.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPageParams = TrackParamUtil.findPageParams(requireView());
    }

    /**
     * Called by the pager as visibility changes. Each time the fragment becomes visible, screens
     * counted while it was hidden can be submitted right away.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isFragmentVisibility = isVisibleToUser;
        if (!isInitVisibility) {
            if (isVisibleToUser) {
                isInitVisibility = true;
            }
        }

        if (isVisibleToUser) {
            // 暴露
            checkScreenExpose(mScreenScrollCounter);
        }
    }

    /**
     * Uses adapter and recyclerView, so it relies on initView having built them.
     */
    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
        // Setting any listener makes the container clickable, so taps on it are consumed instead
        // of reaching views behind it. The body only records the click.
        llGradeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
            }
        });

        // 栏目头部颜色
        BroadcastManagerUtil.getInstance(mContext).addAction("BANNERCOLOR", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String banner = intent.getStringExtra("String");
                    String code = banner.substring(0, banner.indexOf("#"));
                    String colorHex = banner.substring(banner.indexOf("#"));
                    if (!TextUtils.isEmpty(colorHex)) {
                        try {
                            int color = Color.parseColor(colorHex);
                            bannerColorMap.put(code, color);
                        } catch (Exception e) {
                            bannerColorMap.put(code, 0);
                        }
                    } else {
                        return;
                    }

                    if (bannerColorMap.get(code) == null) {
                        return;
                    }
                    if (recyclerView == null) {
                        return;
                    }
                    // 当缓存的fragemnt不在同一个频道时不执行视图渲染
                    if (categoryModel == null) {
                        return;
                    }
                    // A fragment may be cached while showing a different channel, so the broadcast
                    // code must equal this fragment's category id.
                    if (categoryModel.getId() != Integer.parseInt(code.trim())) {
                        return;
                    }
                    if (categoryModel.getShowStyle() == 0) {
                        return;
                    }

                    // The header uses the broadcast colour plus two fixed red shades and the red
                    // gradient arrow.
                    recyclerView.setChannelStyle(true,
                            bannerColorMap.get(code),
                            mContext.getResources().getColor(R.color.bg_color_red_34),
                            mContext.getResources().getColor(R.color.bg_color_red_26),
                            (R.drawable.shape_arrow_gradrient_red));
                }
            }
        });

    }

    /**
     * Placeholders are shown first. Category 197 loads through refreshData, which sets up the
     * grade state before the list refreshes; other categories refresh the list directly.
     */
    @Override
    protected void initData() {
        initPlaceholders();
        if (categoryModel != null && categoryModel.getId() == 197) {
            // 年级
            refreshData();
        } else {
            // 新闻列表
            recyclerView.refresh();
        }
    }


    /**
     * Auto-play is stopped before hiding, so the carousel does not keep cycling while the box is
     * gone.
     */
    @OnClick({R.id.channel_iv_float_ad_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.channel_iv_float_ad_delete:
                if (bannerAds != null) {
                    bannerAds.stopAutoPlay();
                }
                llFloatAd.setVisibility(View.GONE);
                break;
        }
    }

    //播放视频，利用PagerSnapHelper获取当前吸附的view进行播放
    public void playVideo() {
        // Any playing video is released before the null checks, so calling this method always
        // stops playback, even when no view is snapped.
        View view = snapHelper.findSnapView(linearLayoutManager);
        GSYVideoManager.releaseAllVideos();
        if (recyclerView == null) {
            return;
        }
        if (view == null) {
            return;
        }
        RecyclerView.ViewHolder newViewHolder = recyclerView.getChildViewHolder(view);
        if (newViewHolder == null) {
            return;
        }
        // Only black-video holders start playing; any other snapped holder leaves playback
        // stopped.
        if (newViewHolder instanceof NewsAdapter.NewsBlackVideoViewHolder) {
            ((NewsAdapter.NewsBlackVideoViewHolder) newViewHolder).videoView.playAudio();
        }
    }

    /**
     * 加载年级
     */
    public void refreshData() {
        // Does nothing except for category 197.
        if (categoryModel == null || categoryModel.getId() != 197) {
            return;
        }
        // Cleared first, so a visitor grade leaves getData using the category id instead of a
        // stale grade id.
        lessonModel = null;
        // An empty stored grade is seeded with the visitor marker and read again. The visitor
        // marker hides the picker and refreshes with no grade, while any other value is parsed as
        // a CategoryModel in JSON form.
        String grade = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.Grade, "");
        if (TextUtils.isEmpty(grade)) {
            SharedPreferencesUtils.set(getContext(), SharedPreferencesUtils.SpEnum.Grade, "游客");
            grade = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.Grade, "");
        }
        if (TextUtils.isEmpty(grade)) {
            // 头部年级选项
            llGradeContainer.setVisibility(View.VISIBLE);
            indexGradeView = new IndexGradeView(mContext, false);
            indexGradeView.setList(lessonModels);
            indexGradeView.setOnObjectSelectListener(new OnObjectSelectListener() {

                @Override
                public void onObjectSelected(Object entity) {
                    if (onObjectSelectListener != null) {
                        onObjectSelectListener.onObjectSelected(entity);
                    }
                }
            });
            llGradeContainer.addView(indexGradeView);
        } else {
            llGradeContainer.setVisibility(View.GONE);
            // 拿到已选年级
            if (!grade.equals("游客"))
                lessonModel = App.getGson().fromJson(grade, CategoryModel.class);
            // 新闻列表
            recyclerView.refresh();
        }
    }

    /**
     * Removes the picker view if one was added and hides the container in either case.
     */
    public void hideGrade() {
        if (indexGradeView != null) {
            llGradeContainer.removeView(indexGradeView);
        }
        llGradeContainer.setVisibility(View.GONE);
    }

    /**
     * 设置当前显示的列表的栏目实体
     *
     * @param home          是否首页
     * @param categoryModel 栏目实体
     * @param cpid          当前栏目所属专栏id号码
     */
    public void setCategoryModel(boolean home, CategoryModel categoryModel, int cpid) {
        // Defaults to neither douyin style nor dark style.
        setCategoryModel(home, categoryModel, cpid, false, false);
    }

    /***
     *  抖音样式的频道
     * @param home 是否首页
     * @param categoryModel 频道实体类
     * @param cpid
     * @param douyinStyle 是否抖音化
     */
    public void setCategoryModel(boolean home, CategoryModel categoryModel, int cpid, boolean douyinStyle) {
        // Defaults darkStyle to false.
        setCategoryModel(home, categoryModel, cpid, douyinStyle, false);
    }

    /***
     *  抖音样式的频道
     * @param home 是否首页
     * @param categoryModel 频道实体类
     * @param cpid
     * @param douyinStyle 是否抖音化
     * @param darkStyle 是否暗黑模式
     */
    public void setCategoryModel(boolean home, CategoryModel categoryModel, int cpid, boolean douyinStyle, boolean darkStyle) {
        // categoryModel must not be null, because its types are read below. These fields only
        // change the view if set before initView.
        this.home = home;
        this.cpid = cpid;
        this.categoryModel = categoryModel;
        this.douyinStyle = douyinStyle;
        this.darkStyle = darkStyle;

        //栏目所含的内容类型：文章1，图集2，视频3，直播9
        ctype = 0;
        if (categoryModel.getCategoryTypes() != null && categoryModel.getCategoryTypes().size() > 0) {
            for (CategoryTypesModel categoryTypesModel : categoryModel.getCategoryTypes()) {
                if (categoryTypesModel == null) {
                    continue;
                }
                if (categoryTypesModel.getType() > ctype) {
                    ctype = categoryTypesModel.getType();
                }

                if (categoryTypesModel.getType() == 9) {
                    ctype = 9;
                    return;
                }
            }
        }
    }

    @Override
    public CategoryModel getCategoryModel() {
        return categoryModel;
    }

    /**
     * initView copies this flag into the adapter, so a later call does not restyle existing items.
     */
    public void setDarkStyle(boolean darkStyle) {
        this.darkStyle = darkStyle;
    }

    /**
     * 设置年级列表
     */
    public void setLessonModel(List<CategoryModel> lessonModels) {
        // A picker that already exists gets the new list right away. A picker created later in
        // refreshData receives the stored list.
        this.lessonModels = lessonModels;
        if (indexGradeView != null) {
            indexGradeView.setList(lessonModels);
        }
    }

    /**
     * 获取新闻列表
     */
    private void getData() {
        if (categoryModel == null) {
            return;
        }
        // Visitor mode applies only to category 197 when the stored grade is the visitor marker.
        boolean isVisitor = categoryModel.getId() == 197
                && "游客".equals(SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.Grade, ""));
        //是否专栏
        adapter.setIsLesson(categoryModel.getId() == 197);

        try {
            // Failures of the load_page event are only printed; the list request below is still
            // sent.
            JSONObject loadPage = new JSONObject();
            loadPage.put("current_page", page + 1);
            loadPage.put("module_source", App.refererPage);
            loadPage.put("enter_time", TimeUtils.getTimeStr3());
            loadPage.put("rank_num", 0);
            loadPage.put("content_name", "");
            loadPage.put("content_id", "");
            loadPage.put("content_classify", "");
            loadPage.put("content_key", "");
            loadPage.put("button_name", categoryModel.getName());
            loadPage.put("publish_time", "");
            loadPage.put("source", "");
            loadPage.put("journalist_name", "");
            loadPage.put("editor_name", "");

            AppLog.onEventV3("load_page", loadPage);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 列表请求
        new HttpRequest<NewsListResponse>()
                .with(mContext)
                .setApiCode("getNewsList")
                .addParam("home", home ? 1 : 0)
                .addParam("first", (ctype != 9 && page <= 0) ? 1 : 0)
                .addParam("cids", lessonModel != null ? lessonModel.getId() : categoryModel.getId())
                .addParam("sno", sno) // 分页起点
                .addParam("specialSno", specialSno)
                .addParam("count", pageSize) // 文章条数
                .addParam("ctype", ctype) // 栏目所含的内容类型：文章1，图集2，视频3，直播9
                .addParam("cpid", cpid) // 所属专栏id
                .addParam("visitor", isVisitor ? 1 : 0) // 是否游客
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<NewsListResponse>() {
                    // Any exception here is caught, so isDataGet is set even when handling the
                    // response fails.
                    @Override
                    public void onSuccess(NewsListResponse data) {
                        try {

                            hidePlaceholders();
                            // Both cursors come from the response and drive the next load-more.
                            sno = data.sno;
                            specialSno = data.specialSno;
                            if (page == 0) {
                                // 视频栏目需要做的布局适配
                                if (categoryModel.getId() == 7 || categoryModel.getId() == 24 || categoryModel.getId() == 44) {
                                    adapter.setIsFullScreenWidth(1);
                                }

                                if (recyclerView != null) {
                                    // refreshListForPage runs later in this same callback, so the
                                    // posted playback runs after the new items are handed to the
                                    // adapter.
                                    recyclerView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            playVideo();
                                        }
                                    }, 200);
                                }
                            }

                            List<NewsModel> nsarray = data.list;

                            // 抖音化视频频道过滤无视频地址的条目
                            if ((categoryModel.getId() == 7 || categoryModel.getId() == 44) && douyinStyle) {
                                if (nsarray != null && nsarray.size() > 0) {
                                    // Iterates backwards so removals do not shift the items not
                                    // yet visited.
                                    for (int i = nsarray.size() - 1; i >= 0; i--) {
                                        NewsModel newsModel = nsarray.get(i);
                                        if (newsModel.getListvideo() == null || newsModel.getListvideo().size() == 0)
                                            nsarray.remove(newsModel);
                                    }
                                }
                            }

                            // Ads change only on a first page; load-more leaves the current banner
                            // as it is.
                            if (page == 0) {
                                if (data.model != null && data.model.getFloatingAds() != null && data.model.getFloatingAds().size() > 0) {
                                    adsModels.clear();
                                    adsModels = data.model.getFloatingAds();
                                    showFloatAd();
                                } else {
                                    if (bannerAds != null) {
                                        bannerAds.stopAutoPlay();
                                    }
                                    llFloatAd.setVisibility(View.GONE);
                                }
                            }

                            //刷新视频或者列表
                            if (categoryModel.getId() != 7) {
                                // Category 7 fills the grid adapter, matching the adapter
                                // installed in initView.
                                HCUtils.refreshListForPage(recyclerView, adapter, nsarray, page, pageSize);
                            } else {
                                HCUtils.refreshListForPage(recyclerView, videoGridAdapter, nsarray, page, pageSize);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        isDataGet = true;
                    }

                    @Override
                    public void onFail(NewsListResponse data, String msg) {
                        hidePlaceholders();
                        page = HCUtils.refreshFail(recyclerView, page, mContext, data, msg);
                        isDataGet = true;
                    }
                }).get(new NewsListResponse().setLive(ctype == 9).setFirst(page == 0)
                        .setVisitor(isVisitor)
                        .setShowStyle(categoryModel.getShowStyle()));
    }

    /**
     * Covers the list with a loading drawable until the first response arrives.
     */
    private void initPlaceholders() {
        //抖音模式风格暂不提供占位显示
        if (douyinStyle) return;
        mBroccoli = new Broccoli();
        mBroccoli.addPlaceholders(
                new PlaceholderParameter.Builder()
                        .setView(findViewById(R.id.recycler_view))
                        .setDrawable(ContextCompat.getDrawable(mContext, R.drawable.loading_channel))
                        .build()
        );
        showPlaceholders();
    }

    private void showPlaceholders() {
        mBroccoli.show();
    }

    /**
     * Null-safe, because it also runs from onDestroyView.
     */
    private void hidePlaceholders() {
        if (mBroccoli != null) {
            mBroccoli.removeAllPlaceholders();
        }
    }

    /**
     * Resets both cursors and returns to page 0. The scroll counter is reset only after an earlier
     * load, which leaves the initial refresh untouched.
     */
    @Override
    public void onRefresh() {
        sno = -1;
        specialSno = -1L;
        page = 0;
        if (isDataGet) {
            resetScreenScroll();
        }
        getData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so getData sends the next page number.
        page++;
        getData();
    }

    @Override
    public void OnItem(View v, int index) {
    }

    @Override
    public void OnLongItem(View v, int index) {

    }

    /**
     * Placeholders are removed before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        hidePlaceholders();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver added in initListener, under the same action name.
        BroadcastManagerUtil.getInstance(mContext).destroy("BANNERCOLOR");
        super.onDestroy();
    }

    /**
     * Creates the database once and then returns the same instance on every call.
     */
    public FinalDb getDb() {
        if (db == null) {
            db = FinalDb.create(App.getmContext());
        }
        return db;
    }

    /**
     * 显示浮窗
     */
    public void showFloatAd() {
        // Needs ads and a bound banner; otherwise the box keeps its current visibility.
        if (adsModels != null && adsModels.size() > 0 && bannerAds != null) {
            llFloatAd.setVisibility(View.VISIBLE);
            bannerAds.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    AdsModel adsModel = (AdsModel) model;
                    ImageView imageView = view.findViewById(R.id.iv_banner);
                    HCUtils.loadWebImg(mContext, imageView, adsModel.getImgpath());
                }
            });
            bannerAds.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Each ad object reports exposure once. The flag is set only after all three
                    // trackers succeed, so an exception lets the next selection retry.
                    AdsModel adsModel = adsModels.get(position);
                    if (!adsModel.isExposure()) {
                        try {
                            AliQtTracker.trackAdExpose(App.refererPage, categoryModel.getName(),
                                    city, "资讯", "", adsModel.getId() + "", "" + adsModel.getTitle(), String.valueOf(position + 1));

                            TrackerUtils.adsByHomeShow(String.valueOf(adsModel.getId()), adsModel.getTitle(), adsModel.getUrl());

                            JSONObject adExposureObj = new JSONObject();
                            adExposureObj.put("module_type", "浮窗");
                            adExposureObj.put("ad_place", "浮窗");
                            adExposureObj.put("ad_id", adsModel.getId() + "");
                            adExposureObj.put("ad_name", adsModel.getTitle());

                            AppLog.onEventV3("ad_space_exposure", adExposureObj);
                            adsModel.setExposure(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Opens the ad first. Tracking failures are printed, and BehaviorUtil runs outside the
            // try, so it still fires.
            bannerAds.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    AdsModel adsModel = (AdsModel) model;
                    if (adsModel != null) {
                        NewsIntentUtils.startAdsActivity(mContext, adsModel);
                        try {
                            AliQtTracker.trackAdClick("首页", pageName, city, "", "资讯", adsModel.getId() + "", "" + adsModel.getTitle(), String.valueOf(position + 1));

                            TrackerUtils.adsByHomeClick(String.valueOf(adsModel.getId()), adsModel.getTitle(), adsModel.getUrl());

                            JSONObject adClickObj = new JSONObject();
                            adClickObj.put("module_type", "浮窗");
                            adClickObj.put("ad_place", "浮窗");
                            adClickObj.put("ad_id", adsModel.getId() + "");
                            adClickObj.put("ad_name", adsModel.getTitle());

                            AppLog.onEventV3("ad_space_click", adClickObj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        BehaviorUtil.onEvent(mContext, "channel_float_ad", "channel_float_ad_action", "channel_float_ad_action");
                    }
                }
            });
            bannerAds.setAutoPlayAble(adsModels.size() > 1);
            // The data is set last, after the loader and listeners are in place.
            bannerAds.setBannerData(R.layout.item_xbanner_img, adsModels);
        }
    }

    @Override
    protected void showFragment() {
        super.showFragment();
    }

    /**
     * Null becomes an empty string. The value reaches the adapter only if set before initView.
     */
    public void setPageCityInfo(String city) {
        this.city = (city == null ? "" : city);
    }


    /**
     * 校验是否需要曝光
     *
     * @param screenScrollCounter 屏幕计数工具
     */
    private void checkScreenExpose(ScreenScrollCounter screenScrollCounter) {
        // Submits only when the counter allows a new page, reporting the value that submitNewPage
        // returns.
        if (screenScrollCounter != null && screenScrollCounter.canSubmitNewPage()) {
            IndexEventTracker.trackChannelScreenExpose(mPageParams, categoryModel, screenScrollCounter.submitNewPage());
        }
    }

    //重置屏幕滚动的数据
    private void resetScreenScroll() {
        if (mScreenScrollCounter != null) {
            mScreenScrollCounter.reset();
        }
    }

    // 初始化滚动曝光计数
    private void initScreenScroll(RecyclerView recyclerView) {
        // The first callback only creates the counter from the list height and does not count its
        // dy. Later callbacks add dy, and exposure is checked only after the first visibility and
        // while the fragment is still visible.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mScreenScrollCounter == null) {
                    mScreenScrollCounter = new ScreenScrollCounter(recyclerView.getHeight());
                } else {
                    mScreenScrollCounter.update(dy);
                }
                if (isInitVisibility && isFragmentVisibility) {
                    checkScreenExpose(mScreenScrollCounter);
                }
            }
        });
    }

    /**
     * 展示更多操作框
     *
     * @param v        弹框锚点视图
     * @param newModel 资讯
     */
    private void showMorePopup(View v, NewsModel newModel) {
        // The click is tracked before the popup opens. A dislike removes the item from the adapter
        // list, redraws the whole list and tracks the dislike type. The callback is a Kotlin
        // lambda and so must return Unit.INSTANCE.
        IndexEventTracker.trackNewsMoreClick(mPageParams, newModel, categoryModel);
        NewsHelper.showDislikePopup(requireContext(), v, dislikeType -> {
            if (adapter != null && adapter.getList() != null) {
                adapter.getList().remove(newModel);
                adapter.notifyDataSetChanged();
                IndexEventTracker.trackNewsDislikeClick(mPageParams, newModel, dislikeType, categoryModel);
            }
            return Unit.INSTANCE;
        });
    }
}
