/*
 * Shows one topic page: it reads a topic id from the launching intent, loads the topic and its ad
 * slots in one request, and builds a long page by hand inside a vertical container held in a
 * scroll view. The container gets a header, then for each topic card a label row, up to three news
 * rows and a "more" row. The child index of each label row is stored in pl, which links the header
 * chips, the sticky tab strip and the scroll position. Tabs and chips scroll to a label, and
 * scrolling moves the tab highlight back. Clicks are routed by each view's tag type, and
 * share-dialog callbacks handle tracking, copying the link and making a poster.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.IconEntranceAdapter;
import com.garlevel.fs_plus.adapter.TopicMiddleAdsHolderCreator;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.fragment.TopicCardShareFragment;
import com.garlevel.fs_plus.index.util.NewsHelper;
import com.garlevel.fs_plus.model.IconEntranceModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.PostFileModel;
import com.garlevel.fs_plus.model.TimelineAdvertisementModel;
import com.garlevel.fs_plus.model.TopicCardNewsModel;
import com.garlevel.fs_plus.model.TopicCardsModel;
import com.garlevel.fs_plus.model.TopicNewsModel;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.response.TopicNewsResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.PocUtil;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.TimeUtils;
import com.garlevel.fs_plus.view.FlowLayout;
import com.garlevel.fs_plus.view.TopicTabLayout;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.garlevel.fs_plus.widget.CustomScrollView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.OnPageItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Also acts as the listener for its own click views, the pull-refresh interface and the share
 * dialog; both refresh paths simply call getInfo again.
 */
public class TopicNewsActivity extends BaseActivity implements XRecyclerView.LoadingListener, ShareListener, View.OnClickListener {

    /**
     * The page content is built here at run time. Index 0 is headView, followed by label, news and
     * "more" rows for each card, in order; pl stores indices into this list.
     */
    @BindView(R.id.container)
    LinearLayout container;


    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.iv_share)
    View ivShare;

    @BindView(R.id.tablayout)
    LinearLayout tablayout;

    @BindView(R.id.ll_float_ad)
    View llFloatAd;
    @BindView(R.id.iv_float_ad_delete)
    View ivFloatAdDelete;
    @BindView(R.id.iv_float_ad)
    ImageView ivFloatAd;
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;
    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.rv_tool)
    RelativeLayout rvTool;
    @BindView(R.id.ll_data)
    TopicTabLayout llData;

    /**
     * Inflated once in initView and added back at index 0 each time setInfoView rebuilds the
     * container.
     */
    View headView;
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    /**
     * Set true on any touch of the scroll view and false before a scroll started in code. The
     * scroll callback only runs while this is true, so a tab- or chip-driven smooth scroll does
     * not move the highlight or toggle the toolbar on its way.
     */
    private boolean isScroll;
    private ImageView ivImg;
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvContent;
    private View rvContent;
    private View imgYin;
    private View vHeadLine;
    private RecyclerView rvTopAds;
    private FlowLayout flowLayout;
    HorizontalScrollView hsData;
    LinearLayout llTps;
    private Banner bannerAd;
    private List<PostFileModel> bannerList = new ArrayList<>();

    /**
     * News-row thumbnail size in pixels, computed in initLayout and applied to every row in
     * setInfoView.
     */
    private int imgSmallWidth;
    private int imgSmallHeight;

    /**
     * Tab index most recently passed to llData, so setScrollPos skips repeated calls for the same
     * section.
     */
    private int lastPos = 0;
    private int screenH = 0;
    /**
     * Toolbar height after initLayout has added the status bar height; it is subtracted from label
     * positions so a label stops just below the toolbar.
     */
    private int toolViewHeight = 0;
    private int padding = 0;

    /**
     * For each topic card in order, the container child index of its label row. Tab position i,
     * chip tag i and pl.get(i) all refer to the same card.
     */
    public ArrayList<Integer> pl = new ArrayList<>();
    private LayoutInflater mInflater;
    private String topicNewsId;
    private String topicNewsName;
    private TopicNewsModel topicNewsModel;

    private TimelineAdvertisementModel advertisement;
    private IconEntranceModel floatAd;
    private IconEntranceAdapter mIconEntranceAdapter;

    /**
     * The extra keys must match the ones initData reads back. FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start this screen.
     */
    public static void startActivity(Context mContext, String topicNewsId, String topicNewsName) {
        Intent intent = new Intent(mContext, TopicNewsActivity.class);;
        intent.putExtra("topicNewsId", topicNewsId);
        intent.putExtra("topicNewsName", topicNewsName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_topic_news);
        int statusBarHeight = 0;
        if (StatusBarUtils.setStatusBarTranslucent(getWindow(), true)) {
            statusBarHeight = CommonUtils.getStatusBarHeight(this);
            StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT, false);
        }
        rvTool.getLayoutParams().height = rvTool.getLayoutParams().height + statusBarHeight;
        rvTool.setPadding(0, statusBarHeight, 0, 0);

        toolViewHeight = rvTool.getLayoutParams().height;

        // Thumbnails take 40% of the screen width minus 32 dp, with height at 0.625 of the width.
        // Example: 1080 px wide at density 3 gives (1080 − 96) × 0.4 = 393 px wide and 393 × 0.625
        // = 245 px high after truncation.
        imgSmallWidth = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 32)) * 0.4f);
        imgSmallHeight = (int) (imgSmallWidth * 0.625f);

        screenH = CommonUtils.getScreenSize(mContext)[0];
        padding = CommonUtil.dip2px(mContext, 5);
    }

    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(this);

        headView = View.inflate(mContext, R.layout.layout_activity_topic_news_head, null);
        // Inflating with a null parent may leave no layout params, so the code creates full-width
        // ones; otherwise it only forces the width to the screen width.
        if (headView.getLayoutParams() == null) {
            headView.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            headView.getLayoutParams().width = CommonUtils.getScreenSize(mContext)[0];
        }

        ivImg = (ImageView) headView.findViewById(R.id.iv_img);
        // The cover image is 10/16 of the screen width tall, e.g. 1080 px wide gives 675 px.
        int imgViewHeight = (int) (CommonUtils.getScreenSize(mContext)[0] / 16f * 10);
        if (ivImg.getLayoutParams() == null) {
            ivImg.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], imgViewHeight));
        } else {
            ivImg.getLayoutParams().height = imgViewHeight;
        }
        tvTitle = (TextView) headView.findViewById(R.id.tv_title);
        tvTime = (TextView) headView.findViewById(R.id.tv_time);
        flowLayout = (FlowLayout) headView.findViewById(R.id.flow_layout);
        rvContent = headView.findViewById(R.id.rv_content);
        tvContent = (TextView) headView.findViewById(R.id.tv_content);

        imgYin = headView.findViewById(R.id.imgYin);
        vHeadLine = headView.findViewById(R.id.vHeadLine);

        hsData = (HorizontalScrollView) headView.findViewById(R.id.hs_data);
        llTps = (LinearLayout) headView.findViewById(R.id.ll_tps);

        rvTopAds = headView.findViewById(R.id.rvTopAds);

        mIconEntranceAdapter = new IconEntranceAdapter();
        // Uses the same count as the five spans of the layout manager below.
        mIconEntranceAdapter.setOneLineCount(5);
        rvTopAds.setAdapter(mIconEntranceAdapter);

        // Each icon opens the URL of the model at the clicked position in the adapter's current
        // data.
        mIconEntranceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IconEntranceModel mIconEntranceModel = mIconEntranceAdapter.getData().get(
                        position);

                RouteHelper.redirectToPage(mContext, mIconEntranceModel.getUrl());
            }
        });

        // The orientation set here is replaced two lines down, so the grid ends up vertical with
        // five columns.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.HORIZONTAL );

        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        mStaggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);

        // With no item animator, replacing the icon data on refresh redraws rows without change
        // animations.
        rvTopAds.setItemAnimator(null);
        rvTopAds.setLayoutManager(mStaggeredGridLayoutManager);

        bannerAd = headView.findViewById(R.id.bannerAd);

        // Banner height is (screen width − 48 dp) × 0.22222222 + 10 dp. Example: 1080 px at
        // density 3 gives (1080 − 144) × 0.22222222 = 208 px, plus 30 px, for 238 px.
        bannerAd.getLayoutParams().height = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 24) - CommonUtils.dip2px(mContext, 24)) *  0.22222222f) + CommonUtils.dip2px(mContext, 10);

    }

    @Override
    protected void initData() {

        // These extras come from startActivity; getInfo sends topicNewsId as the newsId parameter.
        topicNewsId = getIntent().getStringExtra("topicNewsId");
        topicNewsName = getIntent().getStringExtra("topicNewsName");

        getInfo();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(this);

        ivShare.setOnClickListener(this);

        // A tab tap scrolls so the card's label sits padding pixels below the toolbar. Clearing
        // isScroll first keeps the scroll callback from changing the highlight while the smooth
        // scroll runs.
        llData.setOnItemClickListener(new TopicTabLayout.OnItemClickListener() {
            @Override
            public void onItem(int position, int clickCount) {
                isScroll = false;
                // Throws if the tab position has no entry in pl, so llData and pl must be filled
                // from the same card list.
                int realPos = pl.get(position);
                int childVisibleHeight = container.getChildAt(realPos).getTop();

                scrollView.smoothScrollTo(0, childVisibleHeight - toolViewHeight - padding);
            }

            @Override
            public void onDoubleClick(int position) {

            }
        });

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            // Returning false only marks that the user is scrolling; the scroll view still handles
            // the touch itself.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isScroll = true;
                return false;
            }
        });

        scrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int previousScroll, int currentScroll, int xStart, int xEnd) {

                if (isScroll) {
                    if (headView.getHeight() - toolViewHeight < currentScroll) {
                        rvTool.setBackgroundColor(Color.WHITE);
                        tablayout.setVisibility(View.VISIBLE);
                    } else {
                        rvTool.setBackgroundColor(0x00ffffff);
                        tablayout.setVisibility(View.GONE);
                    }
                    //判断当前滚动到的位置
                    for (int i = 0; i < pl.size(); i++) {
                        if (i == pl.size() - 1) {
                            //执行到这里，必定在最后一个（包括只有一个的情况）
                            setScrollPos(i);
                            return;
                        }
                        int p = pl.get(i);
                        int pVisibleHeight = container.getChildAt(p).getTop() - toolViewHeight - padding;

                        int n = pl.get(i + 1);
                        int nVisibleHeight = container.getChildAt(n).getTop() - toolViewHeight - padding;

                        if (currentScroll > pVisibleHeight && currentScroll < nVisibleHeight) {
                            setScrollPos(i);
                            return;
                        }
                    }
                }


            }
        });

        ivFloatAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);

                // floatAd is set only when the response carries a right-floating ad; any exception
                // from the redirect is swallowed.
                if (floatAd != null) {
                    try {
                        RouteHelper.redirectToPage(mContext, floatAd.getUrl());
                    } catch (Exception e) {

                    }
                }
            }
        });

        ivFloatAdDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);

                // Only hides the view; a later getInfo shows it again if the response still has a
                // floating ad.
                llFloatAd.setVisibility(View.GONE);
            }
        });

    }


    @Override
    public void onResume() {
        // The "theme_page" start here pairs with the end in onPause, so each visit is timed from
        // resume to pause.
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
        AliQtTracker.onPageStart("theme_page");

    }

    @Override
    public void onPause() {
        super.onPause();
        AliQtTracker.onPageEnd("theme_page");
    }

    /**
     * 设置显示第几个新闻的标题
     */
    private void setScrollPos(int i) {
        // Calls llData only when the section changes; lastPos is updated either way.
        if (lastPos != i) {
            llData.setItem(i, false);
        }
        lastPos = i;
    }

    /**
     * 获取网络数据
     */
    private void getInfo() {
        // The loading dialog is dismissed in both onSuccess and onFail. On success the model and
        // ads are stored before setInfoView runs, because setInfoView and the later click handlers
        // read topicNewsModel.
        showLoadingDialog();
        HttpRequest req = new HttpRequest();
        req.with(mContext)
                .addParam("newsId", topicNewsId)
                .addParam("token", App.getToken())
                .addParam("newsCount", "3") // 每个专题卡片只取3条
                .setApiCode("getTopicNewsList")
                .setListener(new HttpRequest.OnNetworkListener<TopicNewsResponse>() {
                    @Override
                    public void onSuccess(TopicNewsResponse topicNewsResponse) {
                        topicNewsModel = topicNewsResponse.model;
                        advertisement = topicNewsResponse.advertisement;

                        // The page-view event uses the topic title, prefixed with "" so a null
                        // title becomes the text "null" rather than failing.
                        AliQtTracker.trackTopicPage(App.refererPage, "" + topicNewsModel.getTitle());
                        setInfoView();
                        dissmissLoadingDialog();

                        // The five-column icon grid is shown only when the top-logo list has
                        // items; otherwise it is hidden and keeps its old data.
                        if (advertisement.getDataTopLogoTen() != null && advertisement.getDataTopLogoTen().size() > 0) {
                            rvTopAds.setVisibility(View.VISIBLE);

                            mIconEntranceAdapter.setNewData(advertisement.getDataTopLogoTen());

                        } else {

                            rvTopAds.setVisibility(View.GONE);

                        }

                        if (advertisement.getDataTopHorizontal() != null && advertisement.getDataTopHorizontal().size() > 0) {
                            bannerAd.setVisibility(View.VISIBLE);

                            // Clearing first keeps a refresh from adding duplicate pages. Each
                            // horizontal ad becomes a PostFileModel carrying only its image path,
                            // in the same order, so a page index also indexes
                            // getDataTopHorizontal.
                            bannerList.clear();
                            for (IconEntranceModel item : advertisement.getDataTopHorizontal()) {
                                PostFileModel mPostFileModel = new PostFileModel();
                                mPostFileModel.setFilePath(item.getImgPath());
                                bannerList.add(mPostFileModel);
                            }

                            // Places the page indicator centered along the bottom edge of the
                            // banner.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL);

                            IndicatorView indicatorView = new IndicatorView(mContext)
                                    .setIndicatorStyle(IndicatorView.IndicatorStyle.INDICATOR_CIRCLE)
                                    .setIndicatorRatio(1f)
                                    .setIndicatorRadius(2)
                                    .setIndicatorSpacing(2f)
                                    .setIndicatorSelectedRatio(3f)
                                    .setIndicatorSelectedRadius(2)
                                    .setIndicatorColor(0x4CFFFFFF)
                                    .setIndicatorSelectorColor(Color.WHITE)
                                    .setParams(params);

                            bannerAd.setIndicator(indicatorView)
                                    .setHolderCreator(new TopicMiddleAdsHolderCreator(bannerList, null, null))
                                    .setPagerScrollDuration(2500)
                                    .setAutoTurningTime(3500)
                                    .setPageMargin(0, 0, CommonUtils.dip2px(mContext, 10))
                                    .setOnPageClickListener(new OnPageItemClickListener() {
                                        @Override
                                        public void onPageItemClick(View view, int position) {
                                            // Relies on the pages being built in the same order as
                                            // getDataTopHorizontal.
                                            RouteHelper.redirectToPage(mContext,
                                                    advertisement.getDataTopHorizontal().get(position).getUrl());
                                        }
                                    })
                                    .setPages(bannerList);

                        } else {
                            bannerAd.setVisibility(View.GONE);
                        }


                        if (advertisement.getRightFloating() != null && advertisement.getRightFloating().size() > 0) {
                            llFloatAd.setVisibility(View.VISIBLE);
                            // Only the first floating ad is used; the rest of the list is ignored.
                            floatAd = advertisement.getRightFloating().get(0);

                            HCUtils.loadWebImg(mContext, ivFloatAd, floatAd.getImgPath());
                        } else {
                            llFloatAd.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(TopicNewsResponse topicNewsResponse, String msg) {
                        dissmissLoadingDialog();
                    }
                }).get(new TopicNewsResponse());

    }

    /**
     * Fills the header from topicNewsModel, then rebuilds the whole container and pl. It must run
     * after topicNewsModel is set.
     */
    private void setInfoView() {

        loadImg(ivImg, topicNewsModel.getFaceImgPath());
        setText(tvTitle, topicNewsModel.getTitle());
        setText(tvContent, topicNewsModel.getDescription() != null ? topicNewsModel.getDescription() : "");
        // The header time comes from the topic's own news item and is blank when that item is
        // null.
        setText(tvTime, topicNewsModel.getNews() != null ? TimeUtils.getCommentTextTime(topicNewsModel.getNews().getPublishtime()) : "");

        if (TextUtils.isEmpty(topicNewsModel.getDescription())) {
            rvContent.setVisibility(View.GONE);
        } else {
            rvContent.setVisibility(View.VISIBLE);
        }

        // With no cards, the method returns before the container is cleared or refilled, so pl and
        // the container keep their earlier contents.
        if (topicNewsModel.getTopicCards() == null || topicNewsModel.getTopicCards().size() == 0) {

            flowLayout.setVisibility(View.GONE);
            return;
        }

        // Card titles in card order. The same list feeds llData and the chips, keeping indices
        // aligned with pl.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < topicNewsModel.getTopicCards().size(); i++) {
            list.add(topicNewsModel.getTopicCards().get(i).getTitle());
        }

        // Style 0 uses wrapping chips under a visible title. Any other style uses a horizontally
        // scrolling row of chips and hides the title; styles 1 and 2 also pick the chip colours.
        if (topicNewsModel.getTopicStyle() == 0) {
            flowLayout.setVisibility(View.VISIBLE);
            hsData.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(topicNewsModel.getTitle())) {
                tvTitle.setVisibility(View.GONE);
            }

            flowLayout.removeAllViews();
            llData.setupWithTitles(list);


            for (int i = 0; i < topicNewsModel.getTopicCards().size(); i++) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_topic_news_lable_flow, flowLayout, false);
                tv.setText(topicNewsModel.getTopicCards().get(i).getTitle());
                // An Integer tag sends the click to the jump-to-card branch of onClick.
                tv.setTag(i);
                tv.setOnClickListener(this);
                flowLayout.addView(tv);
            }
        } else {
            flowLayout.setVisibility(View.GONE);
            hsData.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);

            if (TextUtils.isEmpty(topicNewsModel.getTitle())) {
                tvTitle.setVisibility(View.GONE);
            }

            llData.setupWithTitles(list);


            llTps.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_topic_news_lable_horizontal, llTps, false);
                tv.setText(topicNewsModel.getTopicCards().get(i).getTitle());
                tv.setTag(i);
                tv.setOnClickListener(this);
                if (topicNewsModel.getTopicStyle() == 1) {
                    tv.setBackgroundResource(R.drawable.shape_gradrient_red_15);
                    tv.setTextColor(0xFFFFF9B2);
                } else if (topicNewsModel.getTopicStyle() == 2) {
                    tv.setBackgroundResource(R.drawable.shape_gradrient_white_15);
                    tv.setTextColor(0xFFF53737);
                }
                llTps.addView(tv);
            }

            // Style 2 also switches the page, description and divider to its red look; style 1
            // only sets a white background.
            if (topicNewsModel.getTopicStyle() == 1) {
                rootView.setBackgroundColor(Color.WHITE);

            } else if (topicNewsModel.getTopicStyle() == 2) {
                rootView.setBackgroundColor(0xFFB10D0D);

                tvContent.setBackgroundResource(R.drawable.shape_round_5_red);
                tvContent.setTextColor(Color.WHITE);
                imgYin.setVisibility(View.VISIBLE);
                vHeadLine.setVisibility(View.GONE);

            }

        }

        // The container is rebuilt from scratch on every load, with the header first at index 0.
        container.removeAllViews();
        container.addView(headView);

        //开始添加
        pl.clear();
        for (TopicCardsModel cardItem : topicNewsModel.getTopicCards()) {
            View v = View.inflate(mContext, R.layout.layout_topic_news_label_item, null);
            TextView tvLabel = (TextView) v.findViewById(R.id.tv_label);
            setText(tvLabel, cardItem.getTitle());
            if (topicNewsModel.getTopicStyle() == 2) {
                v.findViewById(R.id.lv_label).setBackgroundResource(R.drawable.bg_topic_style_t);
                v.findViewById(R.id.tag_label).setVisibility(View.INVISIBLE);
                tvLabel.setTextColor(0xFFFFF4C7);
            }
            container.addView(v);
            //计算位置
            pl.add(container.getChildCount() - 1);

            // One-based rank among this card's shown rows; skipped entries do not count. It is
            // sent with the exposure event and stored for the click event.
            int pos = 0;
            for (TopicCardNewsModel item : cardItem.getTopicCardNews()) {

                // Entries without a news item are skipped entirely, with no row and no exposure
                // event.
                if (item == null || item.getNews() == null) {
                    continue;
                }

                pos++;

                // Inflating against the container without attaching gives LinearLayout params,
                // which the cast below needs; the row is added later with container.addView.
                View listItem = LayoutInflater.from(mContext).inflate(R.layout.layout_topicnews_item, container, false);

                RelativeLayout rlInfos = listItem.findViewById(R.id.rl_infos);
                ImageView ivImg = (ImageView) listItem.findViewById(R.id.iv_img);
                TextView tvTitle = (TextView) listItem.findViewById(R.id.tv_title);
                TextView tvChannel = (TextView) listItem.findViewById(R.id.tv_channel);
                TextView tvTime = (TextView) listItem.findViewById(R.id.tv_time);
                TextView tvTag = (TextView) listItem.findViewById(R.id.tv_tag);
                TextView tvClick = listItem.findViewById(R.id.tv_click);
                TextView tvTop = listItem.findViewById(R.id.tv_top);
                ImageView imgHot = listItem.findViewById(R.id.img_hot);

                ((LinearLayout.LayoutParams)rlInfos.getLayoutParams()).height = imgSmallHeight;

                ((RelativeLayout.LayoutParams) ivImg.getLayoutParams()).width = imgSmallWidth;
                ((RelativeLayout.LayoutParams) ivImg.getLayoutParams()).height = imgSmallHeight;

                NewsModel info = item.getNews();
                // Uses publishTime when publishtime is null and stores the formatted text on the
                // model for the time label below.
                info.setShowTime(TimeUtils.getCommentTextTime(info.getPublishtime() == null ? info.getPublishTime() : info.getPublishtime()));
                //图片
                if (info.getNewsPubExt() == null || info.getNewsPubExt().getShowstyle() == 8) {
                    ivImg.setVisibility(View.GONE);
                } else {
                    ivImg.setVisibility(View.VISIBLE);
                    ivImg.setTag(R.id.image_radius, 3);
                    HCUtils.loadWebImg(mContext, ivImg, info.getNewsPubExt().getFaceimgpath());
                }

                setText(tvTitle, info.getShorttitle());

                // Items flagged original get the fixed red label; others show their source in
                // grey.
                if (info.getNewsPubExt() != null && info.getNewsPubExt().getOriginal() == 1) {
                    setText(tvChannel, "原创");
                    tvChannel.setTextColor(mContext.getResources().getColor(R.color.text_color_red));
                } else {
                    setText(tvChannel, info.getSource());
                    tvChannel.setTextColor(mContext.getResources().getColor(R.color.text_color9));
                    if (TextUtils.isEmpty(info.getSource())) {
                        tvChannel.setVisibility(View.GONE);
                    } else {
                        tvChannel.setVisibility(View.VISIBLE);
                    }
                }
                tvChannel.setVisibility(View.GONE);

                // A top flag of 1 shows the pinned marker in place of the time and read count.
                if (info.getTopFlag() == 1) {
                    tvTime.setVisibility(View.GONE);
                    tvClick.setVisibility(View.GONE);
                    tvTop.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setVisibility(View.VISIBLE);
                    setText(tvTime, info.getShowTime());
                    if (App.readCountSetting == 1) { // 0 不显示 1显示

                        int countHeat = info.getNewsPubExt() != null ? info.getNewsPubExt().getHeatCount() : 0;

                        // 100000 or more shows a fixed label and the icon_hot_h icon; 10000–99999
                        // shows the number with icon_hot; lower counts show the number only.
                        // Example: 25000 shows "25000" with icon_hot. Missing extension data
                        // counts as 0.
                        setText(tvClick, "" + (countHeat >= 100000 ? "10万+" : countHeat));
                        if (countHeat >= 100000) {
                            tvClick.setVisibility(View.VISIBLE);
                            imgHot.setVisibility(View.VISIBLE);
                            imgHot.setImageResource(R.drawable.icon_hot_h);
                        } else if (countHeat < 100000 && countHeat >= 10000) {
                            tvClick.setVisibility(View.VISIBLE);
                            imgHot.setVisibility(View.VISIBLE);
                            imgHot.setImageResource(R.drawable.icon_hot);
                        } else {
                            tvClick.setVisibility(View.VISIBLE);
                            imgHot.setVisibility(View.GONE);
                        }

                    } else {
                        tvClick.setVisibility(View.GONE);
                        imgHot.setVisibility(View.GONE);
                    }

                    tvTop.setVisibility(View.GONE);
                }

                if (info.getNewsPubExt() == null || TextUtils.isEmpty(info.getNewsPubExt().getNewslabel())) {
                    tvTag.setVisibility(View.GONE);
                } else {
                    tvTag.setVisibility(View.VISIBLE);
                    setText(tvTag, info.getNewsPubExt() == null ? null : info.getNewsPubExt().getNewslabel());
                }

                // 曝光
                boolean isImgv = (info.getNewsPubExt() != null && !TextUtils.isEmpty(info.getNewsPubExt().getFaceimgpath()) && info.getNewsPubExt().getShowstyle() != 8) ? true : false;
                AliQtTracker.trackInfoExpose(App.refererPage, "", "", "", "" + info.getId(), info.getTitle(),
                        isImgv ? 5 : 2, "", "", info.getNewsPubExt() != null ? info.getNewsPubExt().getKeywords() : "", "" + pos, info.getAuthor() + "," + info.getEditor(), "", "", "", info.getAirecResultItem());

                container.addView(listItem);

                // The NewsModel tag sends the click to the detail-page branch, and the rank_num
                // tag supplies its rank.
                listItem.setTag(info);
                listItem.setTag(R.id.rank_num, pos);

                listItem.setOnClickListener(this);
            }

            // Tagged with the card model, so a click opens that card's full news list.
            View tvMore = View.inflate(mContext, R.layout.view_topicnews_more, null);
            tvMore.setTag(cardItem);
            tvMore.setOnClickListener(this);
            if (topicNewsModel.getTopicStyle() == 2) {
                tvMore.findViewById(R.id.lv_more).setBackgroundResource(R.drawable.bg_topic_style_b);
                tvMore.findViewById(R.id.tv_more).setVisibility(View.INVISIBLE);
                tvMore.findViewById(R.id.line_more).setVisibility(View.INVISIBLE);
            }

            container.addView(tvMore);

        }

        //创建监听
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }
        };
        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);

    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);

        if (v == ivShare) {
            if (topicNewsModel == null) {
                return;
            }

            // The tracking parameters are appended with "&" when the topic URL already has "?",
            // and with "?" otherwise.
            String shareUrl = AliQtTracker.getShareParams(5, topicNewsModel.getId());

            new ShareDialog(this).show(topicNewsModel.getTitle(), topicNewsModel.getDescription(), topicNewsModel.getSharelogo(),
                    topicNewsModel.getUrl() + (topicNewsModel.getUrl().contains("?") ? "&" : "?") + shareUrl, this, true, 1, 0);

            return;
        }


        if (v == ivBack) {
            finish();

            return;
        }

        if (v.getTag() == null) {
            return;
        }

        if (v.getTag() instanceof Integer) {
            //点击标签
            rvTool.setBackgroundColor(Color.WHITE);
            tablayout.setVisibility(View.VISIBLE);
            isScroll = false;
            int pos = (Integer) v.getTag();
            int realPos = pl.get(pos);
            int childVisibleHeight = container.getChildAt(realPos).getTop();
            llData.setItem(pos, false);
            scrollView.smoothScrollTo(0, childVisibleHeight - toolViewHeight - padding);
        } else if (v.getTag() instanceof NewsModel) {

            NewsModel newsModel = (NewsModel) v.getTag();
            try {

                // Opens the detail page first. Any exception, from navigation or tracking, is
                // caught by the outer catch and printed.
                NewsHelper.goNewsDetailPage(mContext, newsModel);

                // QT 打点
                int type = newsModel.containVideo() ? 3 : (newsModel.onlyText() ? 2 : 5);
                Integer rankNum = (Integer) v.getTag(R.id.rank_num);
                AliQtTracker.trackInfoClick(App.refererPage, "", "", "", "" + newsModel.getId(), newsModel.getTitle(), type, "", "", newsModel.getNewsPubExt() != null ? newsModel.getNewsPubExt().getKeywords() : "" , "" + rankNum, newsModel.getAuthor() + "," + newsModel.getEditor(), "", "", "", newsModel.getAirecResultItem());

                try {
                    // POC
                    JSONObject infoClickEvent = new JSONObject();
                    // The module and button names come from shared preferences, defaulting to
                    // empty strings.
                    infoClickEvent.put("module_source", (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.POC_PN, ""));
                    infoClickEvent.put("enter_time", TimeUtils.getTimeStr3());
                    infoClickEvent.put("rank_num", "1");
                    infoClickEvent.put("content_id", newsModel.getId());
                    infoClickEvent.put("content_name", newsModel.getShorttitle());
                    infoClickEvent.put("content_classify", PocUtil.getClassify(newsModel, false));
                    String newsPubExtTag = "";
                    if (null != newsModel.getNewsPubExt()) {
                        newsPubExtTag = newsModel.getNewsPubExt().getKeywords();
                    }
                    infoClickEvent.put("content_key", PocUtil.getKeyWords(newsPubExtTag));
                    infoClickEvent.put("button_name", (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.POC_CN, ""));
                    infoClickEvent.put("publish_time", newsModel.getPublishtime());
                    infoClickEvent.put("source", newsModel.getSource());
                    infoClickEvent.put("journalist_name", newsModel.getAuthor());
                    infoClickEvent.put("editor_name", newsModel.getEditor());
                    infoClickEvent.put("page", 0);
                    AppLog.onEventV3("press_click_enter", infoClickEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v.getTag() instanceof TopicCardsModel) {
            // Opens the full list for this card by its title and id, after recording which topic
            // and card were tapped.
            TopicCardsModel t = (TopicCardsModel) v.getTag();
            // QT 打点
            AliQtTracker.trackSpecialClick(App.refererPage, "", "", "" + topicNewsModel.getTitle(), "" + t.getTitle());

            TopicMoreNewsActivity.startActivity(mContext, t.getTitle(), t.getId(), -1);
        }
    }

    @Override
    public void onRefresh() {
        getInfo();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void fontsize(int size) {

    }

    @Override
    public void feedbackNews() {
        // Sends the complaint screen a description that includes the topic id from the intent.
        ComplaintActivity.startActivity(mContext, " 来自专题：id=" + topicNewsId);
    }

    @Override
    public void refresh() {
        getInfo();
    }

    @Override
    public void collectNews() {
    }

    @Override
    public void shareSuccess(Platform platform) {
        // A null topicNewsModel or platform throws here and is caught by the outer catch, so no
        // share event is sent.
        try {
            //QT打点
            AliQtTracker.trackShareClick("专题页", "", "" + topicNewsModel.getId(), "" + topicNewsModel.getTitle(), 7, "资讯", "专题", ShareDialog.convertShareTypeName(platform.getName()));
            // POC
            try {
                JSONObject shareEvent = new JSONObject();
                shareEvent.put("content_name", topicNewsModel.getTitle());
                shareEvent.put("content_id", topicNewsModel.getId());
                shareEvent.put("content_classify", "专题稿");
                // With org.json, putting a null value removes the key, so content_key,
                // publish_time, source and the name fields are left out of the event.
                shareEvent.put("content_key", null);
                shareEvent.put("button_name", (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.POC_CN, ""));
                shareEvent.put("publish_time", null);
                shareEvent.put("source", null);
                shareEvent.put("journalist_name", null);
                shareEvent.put("editor_name", null);
                shareEvent.put("forward_type", platform.getName());
                AppLog.onEventV3("content_transmit_type", shareEvent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shareFail() {

    }

    @Override
    public void copyLink() {
        // Copies only a non-empty topic URL and reports the result with a toast either way.
        if (topicNewsModel != null && !TextUtils.isEmpty(topicNewsModel.getUrl())) {
            CommonUtils.clipData(mContext, topicNewsModel.getUrl());
            toast("复制成功");
        } else {
            toast("复制失败，链接不存在");
        }
    }

    @Override
    public void card() {
        if (topicNewsModel == null) {
            return;
        }

        AliQtTracker.trackShareClick("专题页", "", "" + topicNewsModel.getId(), "" + topicNewsModel.getTitle(), 5, "资讯", "图文", "海报");

        TopicCardShareFragment topicCardShareFragment = new TopicCardShareFragment();
        topicCardShareFragment.setInfo(topicNewsModel.getFaceImgPath(), topicNewsModel.getTitle(), topicNewsModel.getDescription(), topicNewsModel.getUrl(), null, null);

        topicCardShareFragment.show(getSupportFragmentManager(), "");
    }
}
