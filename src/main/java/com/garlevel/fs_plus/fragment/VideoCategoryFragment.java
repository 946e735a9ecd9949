/*
 * Shows a video page made of three parts: a card banner of playable videos loaded from
 * "getNewsList", a strip of two ranking cards from "getVideoRank", and a tab bar whose pages are
 * child NewsFragment instances built from a CategoryModel. Banner playback depends on four pieces
 * of shared state: hasOpen (the page has been shown at least once), index (from the "VIDEO"
 * broadcast), videoVisible (from the app bar offset) and curPosition (the banner page).
 * resumeVideo plays only when all of them allow it. Every lifecycle, broadcast and scroll callback
 * goes through resumeVideo or pauseVideo. The ShareListener callbacks all act on the model field,
 * which the last share tap on a card sets.
 */
package com.garlevel.fs_plus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.baselib.adapter.FragmentAdapter;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.ComplaintActivity;
import com.garlevel.fs_plus.activity.SearchDataNewActivity;
import com.garlevel.fs_plus.activity.VideoListActivity;
import com.garlevel.fs_plus.adapter.VideoCardHolderCreator;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.BothTracker;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.index.util.NewsHelper;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.LiveModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.RankInfoModel;
import com.garlevel.fs_plus.model.VideoRankModel;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.response.NewsListResponse;
import com.garlevel.fs_plus.response.VideoRankResponse;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.utils.PocUtil;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.tracker.TrackerUtils;
import com.garlevel.fs_plus.view.BannerCoverVideo;
import com.garlevel.fs_plus.view.IndexTabLayout;
import com.garlevel.fs_plus.view.banner.Banner;
import com.shuyu.gsyvideoplayer.GSYVideoADManager;
import com.shuyu.gsyvideoplayer.GSYVideoBannerManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.to.aboomy.banner.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Registers itself as the app bar offset listener in initView and as the ShareListener of each
 * ShareDialog it opens, so share results come back through the callback methods below.
 */
public class VideoCategoryFragment extends BaseFragment implements ShareListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * The ranking cards built by initHot are added to this row.
     */
    @BindView(R.id.ll_adcontent)
    LinearLayout llContent;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.cardBanner)
    Banner cardBanner;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.my_tab)
    IndexTabLayout myTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.hs_adcontent)
    HorizontalScrollView hsAdcontent;
    @BindView(R.id.tab_cantainer)
    LinearLayout tabCantainer;
    @BindView(R.id.iv_tosearch)
    ImageView ivTosearch;
    @BindView(R.id.clParent)
    ViewGroup clParent;


    /**
     * Tab titles, kept in the same order as fragmentList, so index i in one list matches index i
     * in the other for the FragmentAdapter and for page-selection tracking.
     */
    private List<String> listTitle;
    private List<Fragment> fragmentList;
    /**
     * Stays false until onHiddenChanged first reports the fragment as shown. Until then broadcasts
     * and banner page selections are ignored and resumeVideo never plays.
     */
    private boolean hasOpen = false;
    /**
     * Kept so that a model set before the views are bound can be applied again in initView.
     * refreshNewsFragment also reads its id as the parent id for every child tab.
     */
    private CategoryModel categoryModel;
    private VideoCardHolderCreator videoCardHolderCreator;
    /**
     * Last "index" extra from the "VIDEO" broadcast. Only 0 lets resumeVideo play.
     */
    private int index = 0;
    /**
     * Cached player of the current banner page, refreshed by every lookup through
     * videoCardHolderCreator.getVideo.
     */
    private BannerCoverVideo bannerCoverVideo;
    /**
     * False only while the app bar is fully collapsed (see onOffsetChanged). resumeVideo checks
     * it.
     */
    private boolean videoVisible = true;
    private List<NewsModel> list;
    /**
     * Banner page whose video is played, paused and resumed. It starts at 2, so lookups go to page
     * 2 until onPageSelected records a different page.
     */
    private int curPosition = 2;
    private int pageSize = 20;
    /**
     * Last app bar offset handled, so repeated callbacks with the same offset do not pause or
     * resume again.
     */
    private int offset = 0;
    /**
     * Card chosen by the last share tap. shareSuccess, card, collectNews, feedbackNews and
     * collected all read it.
     */
    NewsModel model;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video_category;
    }

    /**
     * The layout parameters must be CoordinatorLayout params carrying an AppBarLayout.Behavior, or
     * the cast chain below fails.
     */
    @Override
    protected void initView() {

        ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior())
                .setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    // Returning true means the app bar can always be dragged by touch.
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });

        appBarLayout.addOnOffsetChangedListener(this);
        // Replays the category model stored by an earlier setCategoryModel call, which returned
        // early because viewPager was not bound yet.
        setCategoryModel(categoryModel);
    }

    @Override
    protected void initListener() {
        ivTosearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                startActivity(new Intent(mContext, SearchDataNewActivity.class));
                AliQtTracker.trackSearchClick("视频页");
            }
        });
        // The receiver is registered under the "VIDEO" key and removed under the same key in
        // onDestroy. A missing "index" extra counts as 0, which resumes the banner video. Any
        // other value pauses it.
        BroadcastManagerUtil.getInstance(mContext).addAction("VIDEO", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts that arrive before the page has first been shown change nothing, not
                // even the stored index.
                if (!hasOpen) {
                    return;
                }
                if (intent != null) {
                    // Stored in the field so that later resumeVideo calls from lifecycle or scroll
                    // events also stay paused while index is not 0.
                    index = intent.getIntExtra("index", 0);
                    if (index == 0) {
                        otherVideoManager();
                        resumeVideo(true);
                    } else {
                        pauseVideo();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Other players are released before resuming, so the banner video is not left running
        // alongside them. resumeVideo still checks hasOpen, index, visibility and hidden state.
        otherVideoManager();
        resumeVideo(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // No banner has been built yet, because the card data request has not succeeded.
        if (videoCardHolderCreator == null) {
            return;
        }
        bannerCoverVideo = videoCardHolderCreator.getVideo(curPosition);
        if (bannerCoverVideo == null) {
            return;
        }
        // The first time the fragment is shown, playback starts fresh: every banner video is
        // released and the current page's audio is played. Later shows only resume the paused
        // player.
        if (!hidden) {
            otherVideoManager();
            if (!hasOpen) {
                hasOpen = true;
                videoVisible = true;
                GSYVideoBannerManager.releaseAllVideos();
                bannerCoverVideo.playAudio();
            } else {
                resumeVideo(true);
            }
        }
        if (hidden) {
            pauseVideo();
        }
    }

    @Override
    protected void initData() {
        // The two requests run independently. Each fills its own part of the page when its
        // response arrives, in either order.
        getData();
        getVideoRank();
    }

    /**
     * Builds two cards in order, i = 0 for the video ranking and i = 1 for the live ranking. Each
     * card shows at most its first two entries. Any exception, such as a null model or info, is
     * caught and printed, so the cards built so far stay.
     */
    public void initHot(final VideoRankModel model) {
        try {
            if (llContent == null) {
                return;
            }
            // Each card spans 0.8 of the screen width after the 16dp margins on both sides are
            // taken off. For example, a 1080 px screen where the two margins come to 96 px gives
            // (1080 - 96) * 0.8 = 787 px.
            for (int i = 0; i < 2; i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_video_hot_item, llContent, false);
                int width = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 16 * 2)) * .8f);
                if (view == null) {
                    return;
                }
                view.getLayoutParams().width = width;
                //name
                final TextView tvName = (TextView) view.findViewById(R.id.tvName);
                //rank0
                View tvRank0 = view.findViewById(R.id.tvRank0);
                //title0
                final TextView tvTitle0 = (TextView) view.findViewById(R.id.tvTitle0);
                //rank1
                View tvRank1 = view.findViewById(R.id.tvRank1);
                //title1
                final TextView tvTitle1 = (TextView) view.findViewById(R.id.tvTitle1);
                //icon
                ImageView ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
                // The rank and title views become visible only when their entry exists. A ranking
                // with one item shows just the first row.
                if (i == 0) {
                    final RankInfoModel rankInfoModel = model.getVideoInfo();
                    tvName.setText(rankInfoModel.getName());
                    //图标
                    loadImg(ivIcon, rankInfoModel.getIconUrl());
                    ivIcon.setImageResource(R.drawable.icon_videorank_video);
                    if (rankInfoModel.getVideos().size() >= 1) {
                        tvRank0.setVisibility(View.VISIBLE);
                        tvTitle0.setVisibility(View.VISIBLE);
                        tvTitle0.setText(rankInfoModel.getVideos().get(0).getShorttitle());
                        tvTitle0.setTag(rankInfoModel.getVideos().get(0));
                        tvTitle0.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tracker.onClick(v);
                                NewsModel newsModel = (NewsModel) v.getTag();
                                // An item with a non-empty listvideo opens the album list, with
                                // tracking code 3. Other items open through NewsIntentUtils, with
                                // code 5. The last argument of infoClick is the 1-based rank.
                                if (newsModel.getListvideo() != null && newsModel.getListvideo().size() > 0) {
                                    // The album list gets a copy of the ranking without the tapped
                                    // first entry. For videos [A, B, C], tapping A passes [B, C].
                                    // The ranking itself is not changed.
                                    List<NewsModel> videos = rankInfoModel.getVideos();
                                    ArrayList list = new ArrayList<>();
                                    list.addAll(videos);
                                    list.remove(0);
                                    //专辑跳转
                                    VideoListActivity.startActivity(mContext, newsModel, list);
                                    infoClick(newsModel, "视频热播榜", 3, 1);
                                } else {
                                    NewsIntentUtils.startActivity(mContext, newsModel, false);
                                    infoClick(newsModel, "视频热播榜", 5, 1);
                                }
                            }
                        });
                    }
                    if (rankInfoModel.getVideos().size() >= 2) {
                        tvRank1.setVisibility(View.VISIBLE);
                        tvTitle1.setVisibility(View.VISIBLE);
                        tvTitle1.setText(rankInfoModel.getVideos().get(1).getShorttitle());
                        tvTitle1.setTag(rankInfoModel.getVideos().get(1));
                        tvTitle1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tracker.onClick(v);
                                NewsModel newsModel = (NewsModel) v.getTag();
                                if (newsModel.getListvideo() != null && newsModel.getListvideo().size() > 0) {
                                    // Both leading entries are dropped from the copy. For videos
                                    // [A, B, C, D], tapping B passes [C, D].
                                    List<NewsModel> videos = rankInfoModel.getVideos();
                                    ArrayList list = new ArrayList<>();
                                    list.addAll(videos);
                                    // Index 1 is removed before index 0 because removing 0 first
                                    // would shift the list, and remove(1) would then delete the
                                    // original third entry.
                                    list.remove(1);
                                    list.remove(0);
                                    //专辑跳转
                                    VideoListActivity.startActivity(mContext, newsModel, list);
                                    infoClick(newsModel, "视频热播榜", 3, 2);
                                } else {
                                    NewsIntentUtils.startActivity(mContext, newsModel, false);
                                    infoClick(newsModel, "视频热播榜", 5, 2);
                                }
                            }
                        });
                    }
                } else {
                    // Live card: titles come from getLives, and each tap opens the live page and
                    // tracks it through liveInfoClick with its 1-based rank.
                    RankInfoModel rankInfoModel = model.getLiveInfo();
                    tvName.setText(rankInfoModel.getName());
                    loadImg(ivIcon, rankInfoModel.getIconUrl());
                    if (rankInfoModel.getLives().size() >= 1) {
                        tvRank0.setVisibility(View.VISIBLE);
                        tvTitle0.setVisibility(View.VISIBLE);
                        tvTitle0.setText(rankInfoModel.getLives().get(0).getTitle());
                        tvTitle0.setTag(rankInfoModel.getLives().get(0));
                        tvTitle0.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tracker.onClick(v);
                                NewsIntentUtils.startLiveActivity(mContext, (LiveModel) v.getTag());
                                liveInfoClick((LiveModel) v.getTag(), 1);
                            }
                        });
                    }
                    if (rankInfoModel.getLives().size() >= 2) {
                        tvRank1.setVisibility(View.VISIBLE);
                        tvTitle1.setVisibility(View.VISIBLE);
                        tvTitle1.setText(rankInfoModel.getLives().get(1).getTitle());
                        tvTitle1.setTag(rankInfoModel.getLives().get(1));
                        tvTitle1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tracker.onClick(v);
                                NewsIntentUtils.startLiveActivity(mContext, (LiveModel) v.getTag());
                                liveInfoClick((LiveModel) v.getTag(), 2);
                            }
                        });
                    }
                }
                llContent.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the banner from the loaded cards. A null list leaves the banner unbuilt, so
     * videoCardHolderCreator stays null and every play or pause call returns early. The card click
     * listeners each read their NewsModel from the clicked view's tag.
     */
    public void initCard(List<NewsModel> list) {

        if (list == null) {
            return;
        }
        this.list = list;
        videoCardHolderCreator = new VideoCardHolderCreator(list);

        videoCardHolderCreator.setTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                NewsModel info = (NewsModel) v.getTag();
                NewsHelper.goNewsDetailPage(mContext, info);
                // Tracking code 3 marks a card containing video and 5 marks any other card. The
                // position sent is the current banner page plus 1, so the first page is reported
                // as 1.
                int code = info.containVideo() ? 3 : 5;
                infoClick(info, "视频飞卡", code, cardBanner.getCurrentPager() + 1);
            }
        });

        videoCardHolderCreator.setLikeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                like((NewsModel) v.getTag());
            }
        });
        videoCardHolderCreator.setShareListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Stored in the field because the ShareDialog reports results later through this
                // fragment's ShareListener methods, which have no card argument.
                model = (NewsModel) v.getTag();
                String curMid = AliQtTracker.getShareParams(2, model.getId());
                // The tracking parameters are appended with '&' when the URL already has a query
                // string, and with '?' otherwise.
                String newsSchema = model.getNewsPubExt().getUrl() + (model.getNewsPubExt().getUrl().contains("?") ? "&" : "?") + curMid;
                ShareDialog shareDialog = new ShareDialog(getActivity());
                shareDialog.setWxMiniProgramInfo(model.getNewsPubExt().getWxUserName(), model.getNewsPubExt().getWxRedirectFullPath(newsSchema), true).show(model.getTitle(), model.getDigest(), model.getNewsPubExt().getSharelogo(), newsSchema, VideoCategoryFragment.this, false, true, true);
            }
        });
        int margin = CommonUtils.dip2px(mContext, 12);
        try {
            if (cardBanner == null) {
                return;
            }
            //设置banner高度
            ViewGroup.LayoutParams layoutParams = cardBanner.getLayoutParams();
            // The banner height is the reduced screen width multiplied by 1.7785715, with margin
            // passed through dip2px again inside the formula.
            layoutParams.height = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, margin * 2)) * 1.7785715f);
            cardBanner.setLayoutParams(layoutParams);
            // Auto-play is off, so pages change only by swiping. The outer listener below drives
            // which page's video plays.
            cardBanner.setHolderCreator(videoCardHolderCreator).setAutoPlay(false).setPageTransformer(true, new ScaleInTransformer()).setPageMargin((int) (margin * 1.5), (int) (margin * 1)).setOuterPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Page selections before the first show are ignored, so the banner does not
                    // start audio while the page has never been visible.
                    if (!hasOpen) {
                        return;
                    }
                    bannerCoverVideo = videoCardHolderCreator.getVideo(position);
                    // Only a real page change resets the new page's limit flag and releases all
                    // banner videos. Re-selecting the same page just calls playAudio again on the
                    // same player.
                    if (curPosition != position) {
                        if (bannerCoverVideo != null) {
                            bannerCoverVideo.setLimitOtherListener(false);
                        }
                        GSYVideoBannerManager.releaseAllVideos();
                        curPosition = position;
                    }
                    if (bannerCoverVideo != null) {
                        bannerCoverVideo.playAudio();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            }).setPages(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * qt is the content-type code chosen by the caller (3 or 5 here), and position is the 1-based
     * slot. Keywords fall back to an empty string when the item has no NewsPubExt, and author and
     * editor are joined with a comma.
     */
    public void infoClick(NewsModel info, String remarks, int qt, int position) {
        if (info == null) {
            return;
        }
        AliQtTracker.trackInfoClick("视频页", "", "", remarks, info.getId() + "", info.getTitle(), qt, "", "", info.getNewsPubExt() != null ? info.getNewsPubExt().getKeywords() : "", position + "", info.getAuthor() + "," + info.getEditor(), "", "", "", info.getAirecResultItem());
    }

    private void liveInfoClick(LiveModel info, int position) {
        if (info == null) {
            return;
        }
        // Live entries always report content code 6, with the fixed remark and no keywords or
        // author.
        AliQtTracker.trackInfoClick("视频页", "", "", "一线直击", info.getId() + "", info.getTitle(), 6, "", "", "", position + "", "", "", "", "");
    }

    public void initNewsFragment(CategoryModel resultBean) {
        // Stored before the view check, so a model arriving before initView is kept and applied
        // when initView calls setCategoryModel again.
        categoryModel = resultBean;
        if (viewPager == null) {
            return;
        }
        if (resultBean == null) {
            return;
        }
        // Tabs are built only when the category has at least one child. A category with no
        // children leaves any existing tabs as they are.
        if (resultBean.getChild() != null && resultBean.getChild().size() > 0) {
            refreshNewsFragment(resultBean.getChild());
        }
    }

    /**
     * Replaces the tab pages with one NewsFragment per record, each keyed to the stored
     * categoryModel id. The stored categoryModel must therefore be non-null when this runs.
     */
    public void refreshNewsFragment(List<CategoryModel> records) {

        if (fragmentList != null && fragmentList.size() > 0) {
            fragmentList.clear();
        }
        if (listTitle != null && listTitle.size() > 0) {
            listTitle.clear();
        }
        // New lists are created for the new adapter, so the adapter built below never shares its
        // lists with an earlier adapter.
        fragmentList = new ArrayList<>();
        listTitle = new ArrayList<>();

        for (CategoryModel recordsBean : records) {
            NewsFragment newsFragment = new NewsFragment("视频页");
            newsFragment.setCategoryModel(false, recordsBean, categoryModel.getId(), false, false);
            fragmentList.add(newsFragment);
            listTitle.add(recordsBean.getName());
        }

        viewPager.setAdapter(new FragmentAdapter<>(getChildFragmentManager(), listTitle, fragmentList));
        myTab.setHideShareTool(true);
        myTab.setNeedIndicator(true);
        // The tab bar is linked to the pager 100 ms later. The null check guards against the views
        // being unbound by the time the delayed task runs.
        myTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    //判断myTab和ViewPager是否都有效.
                    if (myTab == null || viewPager == null) {
                        return;
                    }
                    //将TabLayout和ViewPager进行绑定
                    myTab.setupWithViewPager(viewPager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Switching tabs releases every video held by GSYVideoManager before the selection
                // is tracked.
                GSYVideoManager.releaseAllVideos();
                try {

                    // The selected tab is reported three ways: a channel click, an AppLog
                    // "news_top_tab" event, and a channel page view. A failing JSON put or tracker
                    // call is caught, so page switching is never interrupted.
                    AliQtTracker.trackChannelClick("视频页", listTitle.get(i), "");

                    JSONObject json = new JSONObject();
                    json.put("button_name", listTitle.get(i));
                    json.put("page_title", "视听");
                    AppLog.onEventV3("news_top_tab", json);

                    // TrackerUtils holds these keys in static state shared with other screens. The
                    // level-1 key is set first because the level-2 map is keyed by it.
                    TrackerUtils.KEY_MAIN_TOP_LV1 = "视频";
                    TrackerUtils.KEY_MAIN_TOP_LV2.put(TrackerUtils.KEY_MAIN_TOP_LV1, listTitle.get(i));
                    //栏目页面浏览
                    BothTracker.trackHomepageChannelPageShow(TrackerUtils.KEY_MAIN_TOP_LV2.get(TrackerUtils.KEY_MAIN_TOP_LV1), TrackerUtils.KEY_MAIN_TOP_LV1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Safe to call before the views are bound. The model is kept and applied again from initView.
     */
    public void setCategoryModel(CategoryModel categoryModel) {
        initNewsFragment(categoryModel);
    }

    @Override
    public void copyLink() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void fontsize(int selectFontsize) {

    }

    @Override
    public void shareFail() {

    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made in initView and initListener, and releases banner players
        // before the fragment is torn down.
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this);
        }
        BroadcastManagerUtil.getInstance(mContext).destroy("VIDEO");
        GSYVideoBannerManager.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected void showFragment() {
        super.showFragment();
    }

    /**
     * On success the ranking model goes to initHot. Failures are ignored, so the ranking strip
     * just stays empty.
     */
    private void getVideoRank() {
        new HttpRequest<VideoRankResponse>().with(mContext)
                .setApiCode("getVideoRank")
                .addParam("UID", CommonUtils.getDeviceKey(mContext))
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<VideoRankResponse>() {
                    @Override
                    public void onSuccess(VideoRankResponse response) {
                        try {
                            VideoRankModel model = response.model;
                            initHot(model);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(VideoRankResponse response, String message) {

                    }
                }).get(new VideoRankResponse());
    }


    /**
     * Requests pageSize (20) items for cids 7. The returned list feeds initCard, and a failed
     * request leaves the banner unbuilt.
     */
    private void getData() {

        new HttpRequest<NewsListResponse>().with(mContext).setApiCode("getNewsList")
                .addParam("cids", 7)
                .addParam("specialSno", -1)
                .addParam("count", pageSize)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<NewsListResponse>() {
                    @Override
                    public void onSuccess(NewsListResponse response) {
                        try {
                            List<NewsModel> records = response.list;
                            initCard(records);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(NewsListResponse response, String message) {

                    }
                }).get(new NewsListResponse().setLive(false).setFirst(true).setVisitor(false));
    }

    /**
     * Reports a finished share of the card stored in model, using the platform name for the share
     * type. A null model or JSON error is caught and printed.
     */
    @Override
    public void shareSuccess(Platform platform) {
        try {
            AliQtTracker.trackShareClick("视频页", model.getAuthor() + "," + model.getEditor(), model.getId() + "", model.getShorttitle() + "", 3, "视频", "视频", ShareDialog.convertShareTypeName(platform.getName()),model.getAirecResultItem());
            JSONObject json = new JSONObject();
            json.put("content_name", model.getShorttitle());
            json.put("content_id", model.getId());
            json.put("content_classify", PocUtil.getClassify(model, false));
            json.put("content_key", PocUtil.getKeyWords(model.getNewsPubExt() != null ? model.getNewsPubExt().getKeywords() : ""));
            json.put("button_name", SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.POC_CN, ""));
            json.put("publish_time", model.getPublishtime());
            json.put("source", model.getSource());
            json.put("journalist_name", model.getAuthor());
            json.put("editor_name", model.getEditor());
            json.put("forward_type",platform.getName());
            AppLog.onEventV3("content_transmit_type",json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void card() {
        if (model == null) {
            return;
        }
        AliQtTracker.trackShareClick("视频页", model.getAuthor() + "," + model.getEditor(), model.getId() + "", model.getTitle() + "", 3, "视频", "视频", "海报",model.getAirecResultItem());
        CardShareFragment fragment = new CardShareFragment();
        fragment.setInfo(model.getNewsPubExt().getFaceimgpath(), model.getTitle(), model.getDigest(), model.getNewsPubExt().getUrl(), model.getAuthor(),model.getEditor(),model.getSource());
        fragment.show(getChildFragmentManager(), "");
    }

    @Override
    public void collectNews() {
        // The login check runs first, so a user who is not logged in is stopped there even when no
        // card has been chosen.
        if (ClickUtils.isNoLogin(mContext, true)) {
            return;
        }
        if (model == null) {
            return;
        }
        collected();
    }

    @Override
    public void feedbackNews() {
        // Opens the complaint page with the stored card's id in the prefilled text.
        ComplaintActivity.startActivity(mContext, " 来自稿件：id=" + model.getId());
    }

    /**
     * Sends the favorite event, then asks the server to toggle the collection of model. The local
     * flag is flipped only after the server succeeds.
     */
    private void collected() {

        try {
            JSONObject json = new JSONObject();
            json.put("content_name", model.getShorttitle());
            json.put("content_id", model.getId());
            json.put("content_classify", PocUtil.getClassify(model, false));
            json.put("content_key", PocUtil.getKeyWords(model.getNewsPubExt() != null ? model.getNewsPubExt().getKeywords() : ""));
            json.put("button_name", SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.POC_CN, ""));
            json.put("publish_time", model.getPublishtime());
            json.put("source", model.getSource());
            json.put("journalist_name", model.getAuthor());
            json.put("editor_name", model.getEditor());
            AppLog.onEventV3("content_favorite", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        new HttpRequest<DefaultResponse>().with(mContext)
                .addParam("relationId", model.getId())
                .addParam("type", 0)
                .addParam("token", App.getToken())
                .setApiCode("collection")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // The same request both adds and removes, so success inverts the local
                        // flag. For example, a card that was not collected becomes collected and
                        // shows the success toast.
                        model.setCollected(!model.isCollected());
                        toast(model.isCollected() ? "收藏成功" : "取消收藏成功");
                        // The boolean passed to trackCollectionClick is the opposite of the new
                        // state: false right after collecting, true after un-collecting.
                        if (model.isCollected()) {
                            AliQtTracker.trackCollectionClick("视频页", model.getAuthor() + "," + model.getEditor(), model.getId() + "", model.getTitle() + "", 3, false,model.getAirecResultItem());
                        } else {
                            AliQtTracker.trackCollectionClick("视频页", model.getAuthor() + "," + model.getEditor(), model.getId() + "", model.getTitle() + "", 3, true,model.getAirecResultItem());
                        }
                    }

                    @Override
                    public void onFail(DefaultResponse response, String message) {
                        HCUtils.loadFail(mContext, response, message);
                    }
                }).post(new DefaultResponse());
    }

    /**
     * 喜欢接口
     */
    private void like(NewsModel newsModel) {
        try {
            AliQtTracker.trackThumbUpClick("资讯详情页", newsModel.getAuthor() + "," + newsModel.getEditor(), newsModel.getId() + "", newsModel.getTitle() + "", 3, "资讯", "视频",newsModel.getAirecResultItem());
            JSONObject json = new JSONObject();
            json.put("content_name", newsModel.getShorttitle());
            json.put("content_id", newsModel.getId());
            json.put("content_classify", PocUtil.getClassify(newsModel, false));
            json.put("content_key", PocUtil.getKeyWords(newsModel.getNewsPubExt() != null ? newsModel.getNewsPubExt().getKeywords() : ""));
            json.put("button_name", SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.POC_CN, ""));
            json.put("publish_time", newsModel.getPublishtime());
            json.put("source", newsModel.getSource());
            json.put("journalist_name", newsModel.getAuthor());
            json.put("editor_name", newsModel.getEditor());
            AppLog.onEventV3("content_like", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new HttpRequest<DefaultResponse>().with(mContext)
                .setApiCode("updateNewsLoveCount")
                .addParam("token", App.getToken())
                .addParam("UID", CommonUtils.getDeviceKey(mContext))
                .addParam("newsid", newsModel.getId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {

                    }

                    @Override
                    public void onFail(DefaultResponse response, String message) {
                        HCUtils.loadFail(mContext, response, message);
                    }

                }).post(new DefaultResponse());
    }

    /**
     * Plays the current banner video again only when the page has been opened, the broadcast index
     * is 0, the fragment is not hidden, the app bar is not fully collapsed, and the player is not
     * already playing. needResume is true from lifecycle and broadcast paths and false from
     * scrolling, so only the first two reset the limit flag.
     */
    private void resumeVideo(boolean needResume) {

        if (videoCardHolderCreator == null) {
            return;
        }
        bannerCoverVideo = videoCardHolderCreator.getVideo(curPosition);
        if (bannerCoverVideo == null) {
            return;
        }
        if (hasOpen && index == 0 && !isHidden() && videoVisible) {
            if (!bannerCoverVideo.getGSYVideoManager().isPlaying()) {
                bannerCoverVideo.resume();
                if (needResume) {
                    bannerCoverVideo.setLimitOtherListener(false);
                }
            }
        }
    }

    /**
     * Looks up the player for curPosition again instead of trusting the cached field, and pauses
     * only when its manager reports playing.
     */
    private void pauseVideo() {

        if (videoCardHolderCreator == null) {
            return;
        }
        bannerCoverVideo = videoCardHolderCreator.getVideo(curPosition);
        if (bannerCoverVideo == null) {
            return;
        }
        if (bannerCoverVideo.getGSYVideoManager().isPlaying()) {
            bannerCoverVideo.onVideoPause();
        }
    }

    /**
     * Releases every video held by the regular and ad players, leaving only banner-managed
     * playback.
     */
    private void otherVideoManager() {
        GSYVideoManager.releaseAllVideos();
        GSYVideoADManager.releaseAllVideos();
    }

    /**
     * i is the app bar's vertical offset: 0 when fully expanded, and down to minus the total
     * scroll range when fully collapsed. With a range of 600, i = -600 hides and pauses the video,
     * while i = -300 keeps it visible and resumes it.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        try {
            if (i == 0) {
                videoVisible = true;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                videoVisible = false;
            } else {
                videoVisible = true;
            }
            // While the current player reports getLimitOtherListener() as true, only visibility is
            // updated and scroll changes neither pause nor resume it.
            if (bannerCoverVideo != null && bannerCoverVideo.getLimitOtherListener()) {
                return;
            }
            // The same offset delivered twice triggers no second pause or resume.
            if (offset != i) {
                offset = i;
                if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    pauseVideo();
                } else {
                    resumeVideo(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
