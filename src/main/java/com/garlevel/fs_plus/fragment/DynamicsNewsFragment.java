/*
 * Shows one channel's news feed in a pull-to-refresh list and pages it from the
 * getNewsListByFormal endpoint, using a page index plus an sno cursor that the server returns.
 * Category id 7, or no category, gets a two-column grid backed by VideoGridAdapter; every other id
 * gets a vertical list backed by NewsAdapter. initView, initListener and initData read
 * categoryModel and the style flags, so setCategoryModel has to be called before they run. A
 * refresh resets paging and fetches both the list and the floating ads. A "BANNERCOLOR" broadcast
 * can recolor the refresh header, and scroll events feed a ScreenScrollCounter that reports
 * screen-exposure events while the fragment is visible.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.garlevel.fs_plus.index.data.entity.GetAdvertisementRequest;
import com.garlevel.fs_plus.index.util.IndexEventTracker;
import com.garlevel.fs_plus.index.util.NewsHelper;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.CategoryTypesModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.interfaces.CategoryListener;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.model.interfaces.OnObjectSelectListener;
import com.garlevel.fs_plus.response.OldAdvertisementAdaptResponse;
import com.garlevel.fs_plus.response.config.DynamicsConfigListResponse;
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

import org.json.JSONObject;

public class DynamicsNewsFragment extends BaseFragment implements
        XRecyclerView.LoadingListener, OnItemClickListener, CategoryListener {
    /**
     * Its LoadingListener callbacks, registered in initListener, drive onRefresh and onLoadMore.
     */
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private NewsAdapter adapter;
    /**
     * Created in initView but attached to the list only for ids 7 and 44 when douyinStyle is set;
     * playVideo asks it which row is snapped.
     */
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager linearLayoutManager;
    private VideoGridAdapter videoGridAdapter;
    /**
     * Zero-based index of the last requested page; requests send page + 1. onLoadMore increments
     * it before requesting, a success writes back the captured value, and a failure takes whatever
     * HCUtils.refreshFail returns.
     */
    private int page = 0;
    /**
     * Derived in setCategoryModel as the largest category type, except that a type of 9 wins at
     * once. Types [3, 5] give 5, while [3, 9, 12] give 9 because the loop stops at 9.
     */
    private int ctype = 0;
    private CategoryModel categoryModel;
    private int cpid;
    /**
     * Passed to HCUtils.refreshListForPage with each page of results.
     */
    private int pageSize = 30;
    /**
     * Server cursor, with -1 meaning none; onRefresh resets it to -1, and a response replaces it
     * only when it carries a value other than -1.
     */
    private long sno = -1l;
    /**
     * Package-visible; the grade view built in refreshData forwards its selection here, and only
     * when this is non-null.
     */
    OnObjectSelectListener onObjectSelectListener;

    @BindView(R.id.ll_grade_container)
    LinearLayout llGradeContainer;

    @BindView(R.id.newsFragment)
    FrameLayout newsFragment;

    /**
     * Replaced by initPlaceholders; hidePlaceholders removes whatever placeholders this instance
     * holds.
     */
    Broccoli mBroccoli = new Broccoli();

    @BindView(R.id.channel_iv_float_ad_delete)
    View ivFloatAdDelete;

    @BindView(R.id.channel_float_ad)
    View llFloatAd;

    @BindView(R.id.bannerAds)
    XBanner bannerAds;

    /**
     * Latest float-ad list from getAdvertisements; showFloatAd binds it to the banner, and
     * onPageSelected indexes into it by page position.
     */
    private List<AdsModel> adsModels = new ArrayList<>();

    /**
     * Built from the category id on the first getAdvertisements call and reused by later calls
     * while it is non-empty.
     */
    private String adsRequestJson = null;


    /**
     * Maps a category id string from the broadcast to a parsed color int, storing 0 when the color
     * cannot be parsed.
     */
    HashMap<String, Integer> bannerColorMap = new HashMap<>();
    /**
     * When set, ids 7 and 44 snap and drop items without video, ids 24 and 105 get top padding,
     * comments open the dark dialog, and no loading placeholder is shown.
     */
    private boolean douyinStyle;
    private boolean darkStyle;
    private String pageName;
    private boolean home;

    IndexGradeView indexGradeView;

    private List<CategoryModel> lessonModels; //所有的学段年级

    /**
     * Becomes true once the first list request returns, whether it succeeds or fails; onRefresh
     * resets the scroll counter only after that.
     */
    private boolean isDataGet;

    /**
     * Created lazily on the first scroll event from the list height, then advanced by each later
     * scroll delta.
     */
    private ScreenScrollCounter mScreenScrollCounter;
    /**
     * Latches to true the first time the fragment becomes visible to the user.
     */
    private boolean isInitVisibility;
    private boolean isFragmentVisibility;

    /**
     * Looked up from the view tree in onViewCreated and passed to every IndexEventTracker call.
     */
    private PageTrackParams mPageParams;

    public DynamicsNewsFragment() {
    }

    /**
     * pageName is passed to the adapter as page info and used in ad-click tracking.
     */
    public DynamicsNewsFragment(String pageName) {
        this.pageName = pageName;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_news;
    }

    /**
     * Builds the list for the current category and style: it chooses the snap behaviour, padding,
     * layout manager and adapter, wires the more and comment listeners, and attaches the
     * scroll-exposure listener.
     */
    @Override
    protected void initView() {
        snapHelper = new PagerSnapHelper();
        if (categoryModel != null) {
            if (categoryModel.getId() == 7 || categoryModel.getId() == 44) {
                if (douyinStyle) {
                    try {
                        snapHelper.attachToRecyclerView(recyclerView);
                    } catch (Exception e) {
                    }
                }
            }
            if (categoryModel.getId() == 24 || categoryModel.getId() == 105) {
                if (douyinStyle) {
                    // Top padding is the status bar height plus 44dp for a title bar. With a 72px
                    // status bar at density 3, that gives 72 + 132 = 204px.
                    int statusHeight = CommonUtils.getStatusBarHeight(getActivity());
                    int titleHeight = CommonUtils.dip2px(mContext, 44);
                    int paddingTop = statusHeight + titleHeight;
                    newsFragment.setPadding(0, paddingTop, 0, 0);
                }
            }
        }

        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // Ids other than 7 get a vertical list with no padding. A null category or id 7 gets a
        // two-column grid with 8dp side padding, and the adapter chosen below must follow the same
        // split.
        if (categoryModel != null && categoryModel.getId() != 7) {
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setPadding(0, 0, 0, 0);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setPadding(CommonUtils.dip2px(mContext, 8), 0, CommonUtils.dip2px(mContext, 8), 0);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new NewsAdapter(getActivity(), recyclerView);
        adapter.setPageInfo(pageName, categoryModel != null ? categoryModel.getName() : "");
        adapter.setCategory(categoryModel);
        adapter.setPageCityInfo("");
        adapter.setOnNewsMoreListener(view -> {
            Tracker.onClick(view);
            if(view.getTag() instanceof NewsModel) {
                showMorePopup(view, (NewsModel) view.getTag());
            }
        });

        // Only the grid adapter is created here; the setters that follow all configure the list
        // adapter.
        videoGridAdapter = new VideoGridAdapter(getActivity(), recyclerView);
        adapter.setPageInfo(pageName, categoryModel != null ? categoryModel.getName() : "");
        adapter.setPageCityInfo("");
        adapter.setDouyinStyle(douyinStyle);
        adapter.setDarkStyle(darkStyle);

        // The tapped view's tag must hold the NewsModel; douyinStyle decides which of the two
        // comment dialogs is shown.
        adapter.setCommentListener(new View.OnClickListener() {//点击评论弹出评论框
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                NewsModel newsModel = (NewsModel) v.getTag();
                if (!douyinStyle) {
                    NewsCommentFragment commentFragment = new NewsCommentFragment();
                    commentFragment.setData(newsModel, 0);
                    commentFragment.show(getParentFragmentManager(), "");
                } else {
                    NewsCommentDarkFragment commentFragment = new NewsCommentDarkFragment();
                    commentFragment.setData(newsModel, 0);
                    commentFragment.show(getParentFragmentManager(), "");
                }
            }
        });

        if(categoryModel != null) {
            adapter.setShowStyle(-1);
        }

        // Mirrors the layout-manager choice above, so a grid layout always gets the grid adapter
        // and a linear layout the list adapter.
        if (categoryModel == null || categoryModel.getId() == 7) {
            recyclerView.setAdapter(videoGridAdapter);
        }else {
            recyclerView.setAdapter(adapter);
        }
        // Styles the pull-to-refresh header: its progress style, arrow image and status text
        // color.
        recyclerView.setRefreshProgressStyle(-1, 1);
        recyclerView.setArrowImageView(R.drawable.icon_arrow_image_balck);
        recyclerView.setStatusTextColor(mContext.getResources().getColor(R.color.text_color9));

        // The listener is attached now, but its counter is created only on the first scroll, once
        // the list has a height.
        initScreenScroll(recyclerView);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireView() is safe here because the view already exists; the page params found are
        // reused by all tracking calls.
        mPageParams = TrackParamUtil.findPageParams(requireView());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isFragmentVisibility = isVisibleToUser;
        if (!isInitVisibility && isVisibleToUser) {
            isInitVisibility = true;
        }
        if (isVisibleToUser) {
            checkScreenExpose(mScreenScrollCounter);
        }
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
        // The "String" extra is expected as "<id>#<color>" and is split at the first '#'. The
        // color part keeps the '#' so Color.parseColor can read it: "12#FF0000" gives id "12" and
        // color "#FF0000".
        BroadcastManagerUtil.getInstance(mContext).addAction("BANNERCOLOR", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String s = intent.getStringExtra("String");
                    String id = s.substring(0, s.indexOf("#"));
                    String color = s.substring(s.indexOf("#"));
                    if (!TextUtils.isEmpty(color)) {
                        try {
                            bannerColorMap.put(id, Color.parseColor(color));
                        } catch (Exception e) {
                            bannerColorMap.put(id, 0);
                        }

                        // The header is restyled only when this fragment's category id equals the
                        // id from the broadcast, after trimming.
                        if (bannerColorMap.get(id) == null) return;
                        if (recyclerView == null) return;
                        if (categoryModel == null) return;
                        if (categoryModel.getId() != Integer.parseInt(id.trim())) return;
                        recyclerView.setChannelStyle(true,
                                bannerColorMap.get(id),
                                mContext.getResources().getColor(R.color.bg_color_red_34),
                                mContext.getResources().getColor(R.color.bg_color_red_26),
                                R.drawable.shape_arrow_gradrient_red);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {//这里相当于页面渲染
        initPlaceholders();
        if (categoryModel != null && categoryModel.getId() == 197) {//判断为教育频道特殊处理
            refreshData();
        } else {
            recyclerView.refresh();
        }
    }

    @OnClick({R.id.channel_iv_float_ad_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.channel_iv_float_ad_delete:
                hideFloat();
                break;
        }
    }

    /**
     * Releases every GSY video first so that at most one plays, then starts audio playback only
     * when the snapped row is a NewsBlackVideoViewHolder. With no snapped view, for example when
     * the snap helper was never attached, it only releases.
     */
    public void playVideo() {
        View view = snapHelper.findSnapView(linearLayoutManager);
        GSYVideoManager.releaseAllVideos();
        if (recyclerView != null && view != null) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder != null && viewHolder instanceof NewsAdapter.NewsBlackVideoViewHolder) {
                NewsAdapter.NewsBlackVideoViewHolder viewHolder1 = (NewsAdapter.NewsBlackVideoViewHolder) viewHolder;
                viewHolder1.videoView.playAudio();
            }
        }
    }

    /**
     * Acts only for id 197. It reads the stored grade, stores a default value if the grade is
     * empty and reads it again. If it is still empty, it shows an IndexGradeView built from
     * lessonModels; otherwise it hides the container and refreshes the list.
     */
    public void refreshData() {//年级选择相关
        if (categoryModel != null && categoryModel.getId() == 197) {
            String gradeName = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.Grade, "");

            if (TextUtils.isEmpty(gradeName)) {
                SharedPreferencesUtils.set(getContext(), SharedPreferencesUtils.SpEnum.Grade, "游客");
                gradeName = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.Grade, "");
            }

            if (TextUtils.isEmpty(gradeName)) {
                llGradeContainer.setVisibility(View.VISIBLE);
                indexGradeView = new IndexGradeView(mContext, false);
                indexGradeView.setList(lessonModels);
                indexGradeView.setOnObjectSelectListener(new OnObjectSelectListener() {
                    @Override
                    public void onObjectSelected(Object obj) {
                        if (onObjectSelectListener != null) {
                            onObjectSelectListener.onObjectSelected(obj);
                        }
                    }
                });
                llGradeContainer.addView(indexGradeView);
            } else {
                llGradeContainer.setVisibility(View.GONE);
                recyclerView.refresh();
            }
        }
    }

    /**
     * Removes the grade view, if one was added, and collapses its container.
     */
    public void hideGrade() {//隐藏年级
        if (indexGradeView != null) {
            llGradeContainer.removeView(indexGradeView);
        }
        llGradeContainer.setVisibility(View.GONE);
    }

    /**
     * The shorter overloads pass false for douyinStyle and darkStyle.
     */
    public void setCategoryModel(boolean home, CategoryModel categoryModel, int cpid) {
        setCategoryModel(home, categoryModel, cpid, false, false);
    }

    public void setCategoryModel(boolean home, CategoryModel categoryModel, int cpid, boolean douyinStyle) {
        setCategoryModel(home, categoryModel, cpid, douyinStyle, false);
    }

    /**
     * Stores the channel settings and resets ctype to 0 before deriving it. When the category has
     * no types, it returns early and ctype stays 0.
     */
    public void setCategoryModel(boolean home, CategoryModel categoryModel, int cpid, boolean douyinStyle, boolean darkStyle) {
        this.home = home;
        this.cpid = cpid;
        this.categoryModel = categoryModel;
        this.douyinStyle = douyinStyle;
        this.darkStyle = darkStyle;
        this.ctype = 0;
        if (categoryModel.getCategoryTypes() == null || categoryModel.getCategoryTypes().size() <= 0) {
            return;
        }

        for (CategoryTypesModel item : categoryModel.getCategoryTypes()) {
            if (item == null) continue;
            if (item.getType() > ctype) {
                ctype = item.getType();
            }
            if (item.getType() == 9) {
                ctype = 9;
                break;
            }
        }
    }

    @Override
    public CategoryModel getCategoryModel() {
        return categoryModel;
    }

    public void setDarkStyle(boolean darkStyle) {
        this.darkStyle = darkStyle;
    }

    /**
     * Stores the lesson list and pushes it into a grade view that is already showing, so a later
     * list still reaches it.
     */
    public void setLessonModel(List<CategoryModel> lessons) {//直接挂载学段年级
        this.lessonModels = lessons;
        if (indexGradeView != null) {
            indexGradeView.setList(lessons);
        }
    }

    /**
     * Does nothing without a category. It puts the adapter in lesson mode only for id 197, logs a
     * "load_page" AppLog event with the 1-based page and channel name, then issues the list
     * request; a failure building the event is printed and does not stop the request.
     */
    private void getData() {//网络请求数据

        if (categoryModel == null) {
            return;
        }
        if (categoryModel.getId() == 197) {
            String gradeName = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.Grade, "");
            if ("游客".equals(gradeName)) {
            }
        }
        adapter.setIsLesson(categoryModel.getId() == 197);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page", page + 1);
            jsonObject.put("module_source", App.refererPage);
            jsonObject.put("enter_time", TimeUtils.getTimeStr3());
            jsonObject.put("rank_num", 0);
            jsonObject.put("content_name", "");
            jsonObject.put("content_id", "");
            jsonObject.put("content_classify", "");
            jsonObject.put("content_key", "");
            jsonObject.put("button_name", categoryModel.getName());
            jsonObject.put("publish_time", "");
            jsonObject.put("source", "");
            jsonObject.put("journalist_name", "");
            jsonObject.put("editor_name", "");
            AppLog.onEventV3("load_page", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        getConfigListData();
    }

    /**
     * Posts the cached request to the "advertisements" API code. A non-empty model list shows the
     * float ad, while an empty response or a failure hides it; the llFloatAd check returns early
     * once views are no longer bound.
     */
    private void getAdvertisements() {
        if (categoryModel == null) {
            return;
        }
        if (TextUtils.isEmpty(adsRequestJson)) {
            GetAdvertisementRequest requestAd = new GetAdvertisementRequest(
                    "foshanplus://news/category", categoryModel.getId() + "");
            adsRequestJson = App.getGson().toJson(requestAd);
        }

        new HttpRequest<OldAdvertisementAdaptResponse>().with(mContext).setApiCode("advertisements").setListener(new HttpRequest.OnNetworkListener<OldAdvertisementAdaptResponse>() {
            @Override
            public void onSuccess(OldAdvertisementAdaptResponse response) {
                if (llFloatAd == null) return;
                if (response == null || response.model == null || response.model.isEmpty()) {
                    hideFloat();
                    return;
                }
                adsModels = response.model;
                if (adsModels == null || adsModels.isEmpty()) {
                    hideFloat();
                    return;
                }
                showFloatAd();
            }

            @Override
            public void onFail(OldAdvertisementAdaptResponse errorResponse, String message) {
                if (llFloatAd == null) return;
                hideFloat();
            }
        }).post(new OldAdvertisementAdaptResponse(), adsRequestJson);
    }

    /**
     * sno and page are copied into locals so the callback uses the values this request was sent
     * with, even if a later refresh or load-more has changed the fields. A blank token is sent as
     * null.
     */
    private void getConfigListData() {//请求频道新闻列表
        final long sno = this.sno;
        final int curPage = page;
        new HttpRequest<DynamicsConfigListResponse>().with(mContext).setApiCode("/foshan/homePage/v1/", "getNewsListByFormal").addParam("channelId", categoryModel.getId())
                .addParam("page", curPage + 1)
                .addParam("sno", sno)
                .addParam("token", TextUtils.isEmpty(App.getToken()) ? null : App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<DynamicsConfigListResponse>() {
                    @Override
                    public void onSuccess(DynamicsConfigListResponse response) {
                        try {
                            page = curPage;
                            if (response.sno != -1l) {
                                DynamicsNewsFragment.this.sno = response.sno;
                            }
                            hidePlaceholders();

                            // Only the first page sets full-screen width for ids 7, 24 and 44 and
                            // schedules autoplay. The 200 ms delay lets playVideo look for the
                            // snapped row after the new rows are bound.
                            if (curPage == 0) {
                                if (categoryModel.getId() == 7 || categoryModel.getId() == 24 || categoryModel.getId() == 44) {
                                    // 短视频渲染
                                    adapter.setIsFullScreenWidth(1);
                                }
                                if (recyclerView != null) {
                                    recyclerView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            playVideo();
                                        }
                                    }, 200);
                                }
                            }
                            List<NewsModel> list = response.list;
                            // Walks backwards so removals do not shift the items still to be
                            // visited; list.remove(model) removes the first element equal to the
                            // model.
                            if (categoryModel.getId() == 7 || categoryModel.getId() == 44) {//短视频频道过滤掉没有视频的条目
                                if (douyinStyle) {
                                    if (list != null && list.size() > 0) {
                                        for (int i = list.size() - 1; i >= 0; i--) {
                                            NewsModel model = list.get(i);
                                            if (model.getListvideo() == null || model.getListvideo().size() == 0) {
                                                list.remove(model);
                                            }
                                        }
                                    }
                                }
                            }
                            // Results go to the same adapter that initView installed: the grid
                            // adapter for id 7 and the list adapter otherwise.
                            if (categoryModel.getId() != 7) {
                                HCUtils.refreshListForPage(recyclerView, adapter, list, curPage, pageSize);
                            } else {
                                HCUtils.refreshListForPage(recyclerView, videoGridAdapter, list, curPage, pageSize);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Set even when handling the response threw, because the exception is
                        // caught above.
                        isDataGet = true;
                    }

                    @Override
                    public void onFail(DynamicsConfigListResponse errorResponse, String message) {
                        //获取信息失败
                        hidePlaceholders();
                        // The failure helper gets the page that was requested and returns the page
                        // index to keep.
                        page = HCUtils.refreshFail(recyclerView, curPage, mContext, errorResponse, message);

                        isDataGet = true;
                    }
                })
                .get(new DynamicsConfigListResponse(categoryModel));
    }

    /**
     * Skipped for douyinStyle, which leaves the initial Broccoli instance with nothing to remove.
     * Otherwise it covers the list with the loading drawable until the first response hides it.
     */
    private void initPlaceholders() {
        if (douyinStyle) {
            return;
        }
        mBroccoli = new Broccoli();
        mBroccoli.addPlaceholders(
                new PlaceholderParameter.Builder()
                        .setView(findViewById(R.id.recycler_view))//recyclerview数据加载占位图
                        .setDrawable(ContextCompat.getDrawable(mContext, R.drawable.loading_channel)).build());
        showPlaceholders();
    }

    private void showPlaceholders() {
        mBroccoli.show();
    }

    private void hidePlaceholders() {
        if (mBroccoli != null) {
            mBroccoli.removeAllPlaceholders();
        }
    }

    @Override
    public void onRefresh() {//刷新
        sno = -1L;
        page = 0;
        if (isDataGet) {
            resetScreenScroll();
        }
        getData();
        getAdvertisements();
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    @Override
    public void OnItem(View v, int position) {

    }

    @Override
    public void OnLongItem(View v, int position) {

    }

    @Override
    public void onDestroyView() {
        // Removes placeholders while the list view still exists.
        hidePlaceholders();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver that initListener added under the same action name.
        BroadcastManagerUtil.getInstance(mContext).destroy("BANNERCOLOR");//注销本地广播
        super.onDestroy();
    }

    /**
     * Returns when there are no ads or the banner is not bound. Otherwise it shows the float
     * container, loads each ad image, reports exposure once per ad, opens the ad and logs a click
     * on tap, and auto-plays only when there is more than one ad.
     */
    public void showFloatAd() {
        if (adsModels == null || adsModels.size() <= 0 || bannerAds == null) return;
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
                // The page position indexes adsModels, the same list that setBannerData receives
                // below.
                AdsModel adsModel = adsModels.get(position);
                if (!adsModel.isExposure()) {
                    try {
                        // 阿里ods上报
                        AliQtTracker.trackAdExpose(App.refererPage, categoryModel.getName(),
                                "", "资讯", "",
                                adsModel.getId() + "", adsModel.getTitle() + "", String.valueOf(position + 1));
                        // 老QT上报
                        TrackerUtils.adsByHomeShow(String.valueOf(adsModel.getId()), adsModel.getTitle(), adsModel.getUrl());

                        // 使用applog上报浮窗广告曝光
                        JSONObject adSpaceExposure = new JSONObject();
                        adSpaceExposure.put("module_type", "浮窗");
                        adSpaceExposure.put("ad_place", "浮窗");
                        adSpaceExposure.put("ad_id", adsModel.getId() + "");
                        adSpaceExposure.put("ad_name", adsModel.getTitle());
                        AppLog.onEventV3("ad_space_exposure", adSpaceExposure);
                        // Marked only after every report succeeds, so selecting the same page
                        // again skips tracking; if a report throws first, the flag stays false and
                        // the next selection retries.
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

        bannerAds.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                AdsModel adsModel = (AdsModel) model;
                if (adsModel != null) {
                    NewsIntentUtils.startAdsActivity(mContext, adsModel);

                    try {
                        AliQtTracker.trackAdClick("首页",
                                pageName, "",
                                "", "资讯",
                                adsModel.getId() + "", adsModel.getTitle() + "", String.valueOf(position + 1));
                        TrackerUtils.adsByHomeClick(String.valueOf(adsModel.getId()), adsModel.getTitle(), adsModel.getUrl());

                        // 使用applog上报浮窗广告点击
                        JSONObject adSpaceExposure = new JSONObject();
                        adSpaceExposure.put("module_type", "浮窗");
                        adSpaceExposure.put("ad_place", "浮窗");
                        adSpaceExposure.put("ad_id", adsModel.getId() + "");
                        adSpaceExposure.put("ad_name", adsModel.getTitle());
                        AppLog.onEventV3("ad_space_click", adSpaceExposure);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    BehaviorUtil.onEvent(mContext, "channel_float_ad",
                            "channel_float_ad_action", "channel_float_ad_action");
                }
            }
        });
        // A single ad stays still; two or more rotate.
        bannerAds.setAutoPlayAble(adsModels.size() > 1);
        bannerAds.setBannerData(R.layout.item_xbanner_img, adsModels);
    }

    @Override
    protected void showFragment() {
        super.showFragment();
    }

    private void hideFloat() {
        // Autoplay is stopped so the hidden banner does not keep cycling.
        if (bannerAds != null) {
            bannerAds.stopAutoPlay();
        }
        llFloatAd.setVisibility(View.GONE);
    }

    /**
     * 检测 screen expose
     */
    private void checkScreenExpose(final ScreenScrollCounter screenScrollCounter) {
        // A null counter means no scroll has happened yet, so there is nothing to report.
        // Otherwise a page number is tracked only when the counter allows a new one.
        if (screenScrollCounter == null) return;
        if (screenScrollCounter.canSubmitNewPage()) {
            final int newPage = screenScrollCounter.submitNewPage();
            IndexEventTracker.trackChannelScreenExpose(
                    mPageParams,
                    categoryModel,
                    newPage
            );
        }
    }

    private void resetScreenScroll() {
        if (mScreenScrollCounter != null) {
            mScreenScrollCounter.reset();
        }
    }

    private void initScreenScroll(@NonNull RecyclerView recyclerView) {
        // The first event only creates the counter with the list height, so its dy is not counted;
        // later events add dy. Exposure is checked only after the fragment has been visible and
        // while it still is.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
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

    private void showMorePopup(@NonNull View view, @NonNull NewsModel newsModel) {
        // Tracks the more-button click, then shows the dislike popup. On a choice, it removes the
        // item from the adapter list, redraws the list and tracks the dislike type.
        IndexEventTracker.trackNewsMoreClick(mPageParams, newsModel, categoryModel);
        NewsHelper.showDislikePopup(requireContext(), view, dislikeType -> {
            if (adapter != null && adapter.getList() != null) {
                adapter.getList().remove(newsModel);
                adapter.notifyDataSetChanged();
                IndexEventTracker.trackNewsDislikeClick(
                        mPageParams,
                        newsModel,
                        dislikeType,
                        categoryModel
                );
            }
            // The callback is a Kotlin function type, so it has to return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }
}
