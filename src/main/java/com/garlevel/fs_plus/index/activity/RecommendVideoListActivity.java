/*
 * Shows a full-screen vertical pager of videos that starts with one passed-in news item and
 * continues with recommended videos loaded page by page, with scrolling comment overlays (danmaku)
 * drawn over the current video. initData fetches the full detail of the passed item, and
 * initFirstVideo then seeds the adapter with it, requests recommendations, fetches its comments
 * and starts playback after a short delay. Each time scrolling stops on a different item, that
 * item becomes curNews, tracking events fire and getNewsSimpleInfo refreshes its comments.
 * commentMap, keyed by dataId, is shared by the server fetch, local comment sending and the send()
 * loop, which reposts itself on ivBack while showDanma is true.
 */
package com.garlevel.fs_plus.index.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.BaseActivity;
import com.garlevel.fs_plus.adapter.NewsAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.data.entity.VideoCompleteInfo;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.PageExpose;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.common.util.track.TrackParamUtil;
import com.garlevel.fs_plus.fragment.NewsCommentDarkFragment;
import com.garlevel.fs_plus.index.data.util.OnNewsVideoCompleteListener;
import com.garlevel.fs_plus.index.util.IndexEventTracker;
import com.garlevel.fs_plus.model.CommentModel;
import com.garlevel.fs_plus.model.FaceModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.moment.data.entity.FileItem;
import com.garlevel.fs_plus.response.NewsDetailResponse;
import com.garlevel.fs_plus.response.NewsSimpleInfoResponse;
import com.garlevel.fs_plus.response.RecommendVideoListResponse;
import com.garlevel.fs_plus.response.SubcribeCategoryResponse;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.StatisticsHelper;
import com.garlevel.fs_plus.utils.TextViewLinesUtil;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.GSYVideoListManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONObject;

public class RecommendVideoListActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.dmView)
    DanmakuView mDanmu;

    @BindView(R.id.rv_tool)
    RelativeLayout rvTool;

    @BindView(R.id.btnComment)
    EditText btnComment;

    @BindView(R.id.ivComment)
    ImageView ivComment;

    /**
     * The item this screen was opened with; it is replaced by the fetched detail model in
     * getNewsData and is later used to drop its duplicate from recommendation pages.
     */
    private NewsModel originNews = null;


    /**
     * The item whose comments drive the overlay and which comments are sent to; it changes when
     * scrolling settles on another item or when a comment fetch for the visible item returns.
     */
    private NewsModel curNews = null;

    /**
     * Compared in send against the current item's id, so the overlay is cleared when it belongs to
     * a different item.
     */
    private String curDanmaId = null;

    /**
     * One-based page of the recommendation request; onLoadMore increments it, and a failed load
     * replaces it with the value HCUtils.refreshFail returns.
     */
    private int page = 1;

    /**
     * Comment lists per dataId that send() replays as danmaku; filled from the server's reviews
     * and appended to locally as the user sends comments, before the server confirms them.
     */
    private final HashMap<String, List<CommentModel>> commentMap = new HashMap<>();

    private LinearLayoutManager linearLayoutManager;
    private NewsAdapter adapter;
    private PagerSnapHelper snapHelper;
    private ArrayList<NewsModel> list;

    /**
     * Gate for rescheduling the send() loop: set when the danmaku view is prepared or the activity
     * resumes, cleared in onPause so the loop stops at its next run.
     */
    private boolean showDanma = false;
    /**
     * User toggle for the overlay; when false, addDamu drops every danmaku, but send() still keeps
     * rescheduling itself.
     */
    private boolean isDanmaYes = true;

    /**
     * The model travels as a serializable extra under "model", which initData reads back;
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity context.
     */
    public static void startActivity(Context context, NewsModel newsModel) {
        Intent intent = new Intent(context, RecommendVideoListActivity.class);
        intent.putExtra("model", newsModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_video_list);

        // Personal recommendation preference, defaulting to true, sent as personalRec 1 or 0 with
        // each recommendation request.
        canRecommend = (boolean) SharedPreferencesUtils.get(this, SharedPreferencesUtils.SpEnum.UserPersonalRecommend, true);

        int viewHeight = 0;
        // viewHeight stays 0 unless the status bar could be made translucent, so the toolbar is
        // only grown and padded when content really draws under the status bar.
        if (StatusBarUtils.setStatusBarTranslucent(getWindow(), true)) {
            viewHeight = CommonUtils.getStatusBarHeight(this);
            StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT, false);
        }

        // Grows the toolbar by the status bar height and pads its top by the same amount, keeping
        // its controls below the status bar.
        rvTool.getLayoutParams().height = (int) (rvTool.getLayoutParams().height + viewHeight);
        rvTool.setPadding(0, viewHeight, 0, 0);

        mDanmu.enableDanmakuDrawingCache(true);
        danmakuContext = DanmakuContext.create();
        danmakuContext.setScaleTextSize(1.1f);
        // The parser yields an empty collection, so the view starts with no danmaku and everything
        // shown is added at runtime through addDamu.
        mDanmu.prepare(mBaseDanmakuParser, danmakuContext);
        mDanmu.setCallback(new DrawHandler.Callback() {
            @Override
            public void updateTimer(DanmakuTimer danmakuTimer) {
            }

            @Override
            public void drawingFinished() {
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            // Danmaku can only be drawn after preparation finishes, so the view is started here
            // and the send loop is allowed to reschedule from now on.
            @Override
            public void prepared() {
                showDanma = true;
                mDanmu.start();
            }
        });

    }

    /**
     * Page tracking parameters shared by the comment sheet, comment tracking events and page enter
     * and leave tracking.
     */
    private final PageTrackParams mPageParams = PageTrackParams.getParams(24);

    @Override
    protected void initView() {

        TrackParamUtil.setTrackNode(this, mPageParams);

        // Stops any list video still playing from the previous screen before this pager takes over
        // playback.
        GSYVideoListManager.releaseAllVideos();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                finish();
            }
        });

        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);

                // Turning the overlay off also clears what is already on screen; turning it back
                // on shows nothing new until the next send() run adds comments again.
                isDanmaYes = !isDanmaYes;
                ivComment.setImageResource(isDanmaYes ? R.drawable.icon_danmu_yes : R.drawable.icon_danmu_no);
                if (!isDanmaYes) {
                    mDanmu.clear();
                    mDanmu.removeAllDanmakus(true);
                }
            }
        });

        // The snap helper pages one video at a time; playVideo and freshData both locate the
        // current item through its snap view.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Without item animations, rebinding after notifyDataSetChanged does not run change
        // animations on the playing video item.
        recyclerView.setItemAnimator(null);
        recyclerView.setPullRefreshEnabled(false);
        adapter = new NewsAdapter(getActivity(), recyclerView);
        adapter.setPageInfo("视频详情页", "视频");
        adapter.setDouyinStyle(true);
        adapter.setDarkStyle(true);
        adapter.setCommentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The adapter stores the tapped item's NewsModel in the view tag; the comment
                // sheet gets mode 2 for items flagged as not from this app's own news and 0
                // otherwise.
                NewsModel newsModel = (NewsModel) v.getTag();
                NewsCommentDarkFragment fragment = new NewsCommentDarkFragment();
                fragment.setData(newsModel, newsModel.isNotFoshanPlusNews() ? 2 : 0);
                fragment.setPageTrackParams(mPageParams);
                fragment.setAommentAddListener(new NewsCommentDarkFragment.CommentAddListener() {
                    @Override
                    public void sendDamu(String msg, String dataId) {
                        Log.v("sendDamu", "dataId:  " + dataId);
                        if (commentMap.containsKey(dataId)) {
                            CommentModel commentModel = new CommentModel();
                            commentModel.setBody(msg);
                            commentMap.get(dataId).add(commentModel);
                        } else {
                            List<CommentModel> list = new ArrayList<>();
                            CommentModel commentModel = new CommentModel();
                            commentModel.setBody(msg);
                            list.add(commentModel);
                            commentMap.put(dataId, list);
                        }


                        mDanmu.clear();
                        mDanmu.removeAllDanmakus(true);
                        // Removing the pending run before calling send() keeps only one scheduled
                        // loop; otherwise each restart would add another chain of posts.
                        ivBack.removeCallbacks(runnable);
                        send();
                    }
                });
                fragment.show(getSupportFragmentManager(), "");
            }
        });
        adapter.setSendDamuListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Tracker.onClick(v);

                // The adapter puts the typed text in the view tag; nothing is sent until an item
                // is current.
                final String msg = (String) v.getTag();

                if (curNews == null) {
                    return;
                }

                onSendComment(msg, curNews.getDataId(), null, null, null);
            }
        });
        adapter.setSubscribeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Category subscription or author subscription is chosen from the FaceModel in
                // subscription.
                final FaceModel faceModel = (FaceModel) v.getTag();
                subscription(faceModel);
            }
        });
        adapter.setVideoCompleteListener(new OnNewsVideoCompleteListener() {
            @Override
            public void onComplete(NewsModel newsModel, VideoCompleteInfo videoCompleteInfo) {
                // Only reports the end event when playback actually reached the end; other
                // completion callbacks are ignored.
                if (!videoCompleteInfo.isVideoEnd()) {
                    return;
                }

                // playFromOutClick is still true while the first video plays and becomes false
                // after the first swipe, so the event tells the opened video apart from swiped-to
                // ones.
                IndexEventTracker.trackRecommendVideoEnd(newsModel, videoCompleteInfo, originNews, playFromOutClick);

            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshProgressStyle(-1, 1);
        recyclerView.setArrowImageView(R.drawable.icon_arrow_image_balck);
        recyclerView.setStatusTextColor(mContext.getResources().getColor(R.color.text_color9));


        recyclerView.setScrollListener(new XRecyclerView.ScrollListener() {
            @Override
            public void scrollStop() {

                // Scroll stops that settle on the same item, such as small drags that snap back,
                // change nothing.
                NewsModel newsModel = getFirstModel();
                if (newsModel == curNews) {
                    return;
                }

                // 直接重置弹幕
                mDanmu.clear();
                mDanmu.removeAllDanmakus(true);
                // The loop is stopped here and only restarted below if comments for the new item
                // are already cached; otherwise it resumes when getNewsSimpleInfo returns.
                ivBack.removeCallbacks(runnable);
                curNews = newsModel;
                freshData();


                // 进入后上滑统计也算一次视频统计
                if (curNews == null) {
                    return;
                }
                // From the first swipe on, later video start and end events are no longer
                // attributed to the external click that opened this screen.
                if (playFromOutClick) {
                    playFromOutClick = false;
                }
                IndexEventTracker.trackNewsDetailOpen(curNews);
                IndexEventTracker.trackRecommendNewsExpose(curNews);
                IndexEventTracker.trackRecommendVideoStart(curNews, originNews, false);

                StatisticsHelper.finishTask(getApplicationContext(), "skim_video");

                // Closes the page timing of the previous video and starts a new one for the item
                // now visible.
                trackNextPage();


                if (commentMap.containsKey(curNews.getDataId())) {
                    mDanmu.clear();
                    mDanmu.removeAllDanmakus(true);
                    ivBack.removeCallbacks(runnable);
                    send();
                }

                // Refreshes the new item's comments and subscription info from the server; its
                // success handler restarts the overlay and rebinds the item again.
                getNewsSimpleInfo(getFirstModel());
                freshData();
            }

            @Override
            public void scrollUp() {
            }

            @Override
            public void scrollDown() {
            }
        });


        btnComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returning false in every case leaves the keyboard's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // isNoLogin returns true when the user is not logged in (passing true lets it
                    // prompt for login), so sending only continues for logged-in users.
                    if (!ClickUtils.isNoLogin(mContext, true)) {

                        CommonUtils.hideKeyboard(btnComment, getActivity());
                        if (!TextUtils.isEmpty(btnComment.getText().toString().trim())) {
                            String content = btnComment.getText().toString();
                            // The untrimmed text is sent; the trimmed check only rejects input
                            // made up entirely of whitespace.
                            if (curNews == null) {
                                return false;
                            }
                            List<CommentModel> reviews = curNews.getReviews();
                            if (reviews == null) {
                                reviews = new ArrayList<>();
                                curNews.setReviews(reviews);
                            }
                            CommentModel commentModel = new CommentModel();
                            commentModel.setBody(content);
                            // When the item's reviews list is the same instance stored in
                            // commentMap, which happens after getNewsSimpleInfo stores the
                            // server's list in both places, onSendComment already appends to it,
                            // and adding here would show the comment twice.
                            if (reviews != commentMap.get(curNews.getDataId())) {
                                reviews.add(commentModel);
                            }
                            onSendComment(content, curNews.getDataId(), null, null, null);
                            btnComment.setText("");
                        }

                    }
                }
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The extra may be missing or of another type; in that case originNews stays null and the
        // screen loads nothing.
        Object modelExtra = intent.getSerializableExtra("model");
        if (modelExtra instanceof NewsModel) {
            originNews = (NewsModel) modelExtra;
        }

        if (originNews == null) {
            return;
        }

        // Playback waits for the detail fetch; both its success and failure paths go on to
        // initFirstVideo.
        getNewsData(originNews.getDataId());
    }

    private void initFirstVideo() {

        // The opened item is placed at the first position and becomes the current item before any
        // recommendation arrives.
        curNews = originNews;
        list = new ArrayList<>();
        list.add(0, originNews);
        adapter.setList(list);

        // Recommendation pages are appended after the opened item through insertMore rather than
        // replacing the list.
        page = 1;
        getData();

        getNewsSimpleInfo(curNews);

        StatisticsHelper.finishTask(getApplicationContext(), "skim_video");

        IndexEventTracker.trackNewsDetailOpen(curNews);
        IndexEventTracker.trackRecommendNewsExpose(curNews);
        // The true flag marks this start as coming from the external click, unlike the false
        // passed for swiped-to items.
        IndexEventTracker.trackRecommendVideoStart(curNews, originNews, true);


        // The delay gives the RecyclerView time to lay out the first item so findSnapView can
        // return its view when playVideo runs.
        if (ivBack != null) {
            ivBack.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playVideo();
                }
            }, 500);
        }
    }


    private DanmakuContext danmakuContext;

    private final BaseDanmakuParser mBaseDanmakuParser = new BaseDanmakuParser() {
        @Override
        protected IDanmakus parse() {
            return new Danmakus();
        }
    };

    /**
     * duration is how long the danmaku stays on screen in milliseconds and time is its start on
     * the danmaku view's own clock, so a time ahead of getCurrentTime delays its appearance.
     */
    private void addDamu(String text, boolean isSelf, int duration, long time) {

        if (!isDanmaYes) {
            return;
        }

        try {
            // Scrolls right to left; the font size is 18dp converted to pixels, matching the 18
            // used to measure text width in send().
            BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
            danmaku.text = text;
            danmaku.padding = 25;
            danmaku.priority = 0;
            danmaku.textSize = CommonUtils.dip2px(mContext, 18);
            danmaku.duration = new Duration(duration);
            danmaku.setTime(time);
            danmaku.textColor = Color.argb(255, 255, 255, 255);
            // Own comments are drawn in green instead of white; send() passes false for every
            // cached comment.
            if (isSelf) {
                danmaku.textColor = 0xFF00FF00;
            }
            mDanmu.addDanmaku(danmaku);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);

        // After a login broadcast, every item's loaded-data flag is reset and the visible item's
        // info is fetched again, so subscription and comment state reflect the logged-in user.
        BroadcastManagerUtil.getInstance(mContext).addAction("FOSHANLOGINACTION", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                List<NewsModel> data = adapter.getList();
                if (data != null) {
                    for (NewsModel newsModel : data) {
                        // 状态回退
                        newsModel.setDataBack(false);
                    }
                }

                getNewsSimpleInfo(getFirstModel());
            }
        });

    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        StatusBarUtils.setStatusBarTranslucent(getWindow(), true);
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT, false);
        // Setting the navigation bar color needs API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((Activity) mContext).getWindow().setNavigationBarColor(Color.parseColor("#" + "000000"));
        }

        showDanma = true;

        super.onResume();
        GSYVideoListManager.onResume();
        // Resuming restarts the overlay loop from scratch; the pending run is removed first so
        // pausing and resuming does not leave two loops running.
        ivBack.removeCallbacks(runnable);
        send();

        AliQtTracker.onPageStart("video_detail_page");
        PageExpose.trackPageStart(String.valueOf(mPageParams.getSource()));
        NewsModel newsModel = getFirstModel();
        if (newsModel != null) {
            AliQtTracker.trackVideoDetailPage("视频详情页",newsModel.getAuthor()+","+newsModel.getEditor(),""+newsModel.getDataId(),""+newsModel.getTitle());
            // A negative play position means no list video is marked as playing, so the visible
            // video is started again.
            if (GSYVideoListManager.instance().getPlayPosition() < 0) {
                playVideo();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The running loop stops rescheduling at its next send() call once this is false.
        showDanma = false;
        GSYVideoListManager.onPause();
        AliQtTracker.onPageEnd("video_detail_page");

        // The leave event is reported for curNews with the page time measured since trackPageStart
        // in onResume.
        PageExpose.trackPageEnd(String.valueOf(mPageParams.getSource()), (time, showData) -> {
            IndexEventTracker.trackNewsDetailPageLeave(mPageParams, curNews, null, 0, time);
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onDestroy() {
        // Releases players, unregisters the login receiver and drops the pending overlay run
        // before the danmaku view is released, so no post reaches the released view.
        GSYVideoListManager.releaseAllVideos();
        BroadcastManagerUtil.getInstance(mContext).destroy("FOSHANLOGINACTION");
        ivBack.removeCallbacks(runnable);
        mDanmu.release();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Both branches of the response handler use insertMore, so a first page is appended after
        // the items already in the adapter.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Refreshes the visible item's info at the same time as the next page is requested.
        getNewsSimpleInfo(getFirstModel());
        page++;
        getData();
    }

    /**
     * Read from preferences in initLayout; the field initializer only covers the time before that.
     */
    private boolean canRecommend = true;

    /**
     * True from launch until the first swipe changes the current item; passed to the video end
     * tracking.
     */
    private boolean playFromOutClick = true;

    private void getData() {
        new HttpRequest<RecommendVideoListResponse>()
                .with(mContext)
                .setApiCode("data/recommend/ai")
                .addParam("cid", 7)  // 这里后端推荐写死
                .addParam("page", page)
                .addParam("personalRec", canRecommend ? 1 : 0)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<RecommendVideoListResponse>() {

                    @Override
                    public void onSuccess(RecommendVideoListResponse response) {
                        try {
                            List<NewsModel> list = response.list;

                            // 数据过滤
                            if (list != null && list.size() > 0) {
                                // Iterating from the end lets items be removed without skipping
                                // the element that slides into the removed slot.
                                for (int i = list.size() - 1; i >= 0; i--) {
                                    NewsModel newsModel = list.get(i);
                                    if (newsModel.getListvideo() == null || newsModel.getListvideo().size() == 0) {
                                        // 视频列表为0的过滤掉
                                        list.remove(newsModel);
                                        continue;
                                    }

                                    // 提前进来过滤掉，不在推荐
                                    if (originNews != null && !TextUtils.isEmpty(originNews.getDataId()) && originNews.getDataId().equals(newsModel.getDataId())) {
                                        // The opened video is already at the top of the pager, so
                                        // a copy with the same dataId in a recommendation page is
                                        // dropped.
                                        list.remove(newsModel);
                                    }
                                }
                            }

                            // Page 1 ends the refresh indicator and later pages end the load-more
                            // indicator; both append the filtered items.
                            if (page == 1) {
                                recyclerView.refreshComplete();
                                adapter.insertMore(list);
                            } else {
                                recyclerView.loadMoreComplete();
                                adapter.insertMore(list);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(RecommendVideoListResponse response, String msg) {
                        // The page counter takes whatever value HCUtils.refreshFail returns for
                        // this failure.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, msg);
                    }
                })
                .get(new RecommendVideoListResponse());
    }


    public void playVideo() {
        // Every player is released before the snapped item starts, so at most the visible video
        // plays; other view holder types start nothing.
        View snapView = snapHelper.findSnapView(linearLayoutManager);

        GSYVideoManager.releaseAllVideos();
        if (recyclerView != null && snapView != null) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(snapView);
            if (viewHolder != null && viewHolder instanceof NewsAdapter.NewsBlackVideoViewHolder) {
                NewsAdapter.NewsBlackVideoViewHolder holder = (NewsAdapter.NewsBlackVideoViewHolder) viewHolder;
                holder.videoView.playAudio();
            }
        }
    }

    /**
     * The fetched data is written into the passed model itself, so an item that has scrolled away
     * still receives its reviews and face info.
     */
    private void getNewsSimpleInfo(final NewsModel newsModel) {
        if (newsModel == null) {
            return;
        }

        new HttpRequest<NewsSimpleInfoResponse>()
                .with(mContext)
                .addParam("dataId", newsModel.getDataId())
                .addParam("token", App.getToken())
                .addParam("UID", CommonUtils.getDeviceKey(mContext))
                .setApiCode("newsSimpleInfo")
                .setListener(new HttpRequest.OnNetworkListener<NewsSimpleInfoResponse>() {

                    @Override
                    public void onSuccess(NewsSimpleInfoResponse response) {

                        newsModel.setDataBack(true);
                        // When the server returns no reviews, commentMap keeps any list already
                        // stored for this item, such as comments the user just sent; a non-empty
                        // result replaces that list.
                        newsModel.setReviews(response.model.getReviews());
                        newsModel.setFace(response.model.getFace());
                        if (response.model.getReviews() != null && response.model.getReviews().size() > 0) {
                            commentMap.put(newsModel.getDataId(), response.model.getReviews());
                        }
                        try {

                            // 没有更新数据实体，所以直接取最新列表内部的数据
                            NewsModel newModel = getFirstModel();
                            // The response only takes over the overlay if its item is still the
                            // visible one; curNews is set to the adapter's instance of that item.
                            if (newsModel != null && !TextUtils.isEmpty(newsModel.getDataId()) && newsModel.getDataId().equals(newModel.getDataId())) {

                                curNews = newModel;

                                mDanmu.clear();
                                mDanmu.removeAllDanmakus(true);
                            }

                            // The loop restarts in either case; if the user already swiped on, it
                            // simply replays whatever is cached for the current curNews.
                            ivBack.removeCallbacks(runnable);
                            send();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        freshData();
                    }

                    @Override
                    public void onFail(NewsSimpleInfoResponse response, String msg) {
                    }
                })
                .get(new NewsSimpleInfoResponse());
    }

    public NewsModel getFirstModel() {

        // 由于有first item 有head，所以减一取前面的数据position
        int first = recyclerView.getFirstVisibleItem() - 1 >= 0 ? recyclerView.getFirstVisibleItem() - 1 : 0;
        NewsModel newsModel = adapter.getItem(first);

        return newsModel;
    }

    public void freshData() {
        // Only the snapped item is rebound; if nothing is laid out yet there is nothing to
        // refresh.
        View snapView = snapHelper.findSnapView(linearLayoutManager);
        if (snapView == null) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(snapView);
        if (viewHolder != null && viewHolder instanceof NewsAdapter.NewsBlackVideoViewHolder) {
            NewsAdapter.NewsBlackVideoViewHolder holder = (NewsAdapter.NewsBlackVideoViewHolder) viewHolder;
            holder.videoView.refreshData();
        }
    }


    /**
     * Each run calls send(), which posts this runnable again, forming a loop on ivBack that
     * removeCallbacks cancels.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            send();
        }
    };

    /**
     * Replays the whole cached comment list of curNews as one batch on every run, then schedules
     * the next run after that batch has had time to cross the screen.
     */
    public synchronized void send() {
        if (curNews == null) {
            return;
        }
        if (curDanmaId != null && !curDanmaId.equals(curNews.getDataId())) {
            mDanmu.clear();
            mDanmu.removeAllDanmakus(true);
            curDanmaId = curNews.getDataId();
        }
        // Used only when comments exist; without comments the loop checks again every second.
        int nextSpaceTime = 4000;
        List<CommentModel> danmakuComments = commentMap.get(curNews.getDataId());
        if (danmakuComments != null) {
            int maxLine = 1;
            int index = 0;
            for (CommentModel model : danmakuComments) {
                String content = model.getBody();
                float len = TextViewLinesUtil.getTextWidth(mContext, content, 18);
                float screenWidth = CommonUtils.getScreenSize(mContext)[0];
                // Text wider than the screen is treated as two lines and lengthens its time on
                // screen: with a 1080px screen, a 1500px comment gives ceil(1.39) = 2 and an 8000
                // ms duration, while a 600px comment gives 1 and 4000 ms.
                int line = (int) Math.ceil(len / screenWidth);
                if (line >= 2) {
                    maxLine = 2;
                    line = 2;
                }

                // 假设弹幕出现并移动完是4s，line代表多少行，
                addDamu(content, false, 4 * 1000 * line, index * 300 + mDanmu.getCurrentTime());
                index++;
            }

            // The next batch waits 4000 ms, or 8000 ms if any comment in this batch needed two
            // lines.
            nextSpaceTime = 1000 * 4 * maxLine;
        }

        // While paused or not yet prepared the loop ends here; onResume or a new comment starts it
        // again.
        if (showDanma ) {
            if (danmakuComments == null) {
                ivBack.postDelayed(runnable, 1000);
            } else {
                ivBack.postDelayed(runnable, nextSpaceTime);
            }
        }
    }

    //评论之类的
    public void onSendComment(String body, String dataId, String reviewId, String images, Object extra) {

        // The comment appears in the overlay at once, before the request completes, and stays in
        // commentMap even if the request fails.
        IndexEventTracker.trackNewsCommentClick(mPageParams, curNews);

        if (commentMap.containsKey(dataId)) {
            CommentModel commentModel = new CommentModel();
            commentModel.setBody(body);
            commentMap.get(dataId).add(commentModel);
        } else {
            List<CommentModel> list = new ArrayList<>();
            CommentModel commentModel = new CommentModel();
            commentModel.setBody(body);
            list.add(commentModel);
            commentMap.put(dataId, list);
        }

        mDanmu.clear();
        mDanmu.removeAllDanmakus(true);
        ivBack.removeCallbacks(runnable);
        send();

        showLoadingDialog();

        // reviewId and images are null from every caller here, so comments are posted as plain
        // top-level text.
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .addParam("dataId", dataId)
                .addParam("content", body)
                .addParam("token", App.getToken())
                .addParam("source", 0)
                .addParam("reviewid", reviewId) // 被回复评论id 无关
                .addParam("images", images)     // 暂时不传图片
                .addParam("region", App.region != null ? App.region : "")
                .setApiCode("addNewsReview")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dissmissLoadingDialog();

                        // The displayed count is set to the item's last known count plus one and
                        // the adapter is rebound to show it; the count is not reloaded from the
                        // server.
                        if (curNews != null && curNews.getNewsPubExt() != null) {
                            curNews.setReviewcount(curNews.getNewsPubExt().getReviewcount() + 1);
                            adapter.notifyDataSetChanged();

                            IndexEventTracker.trackNewsCommentSuccess(mPageParams, curNews);
                        }
                    }

                    @Override
                    public void onFail(DefaultResponse response, String msg) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, msg);
                    }
                })
                .post(new DefaultResponse());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful media pick is handled; any other result or request code is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case MediaPickHelper.RC_PICK_MEDIA:
                List<String> listImgs = new ArrayList<>();
                List<FileItem> list = MediaPickHelper.getPickerResult(data);
                if (list != null && list.size() > 0) {
                    for (FileItem fileItem : list) {
                        listImgs.add(fileItem.getFilePath());
                    }
                }

                // Paths are only processed when the first picked item has a path; each non-empty
                // path is compressed and sent as its own IMGBACK broadcast.
                if (listImgs.size() > 0 && !TextUtils.isEmpty(listImgs.get(0))) {
                    // 回跳到对应的输入框
                    for (String string : listImgs) {
                        if (!TextUtils.isEmpty(string)) {
                            // 压缩图片返回路径
                            string = CommonUtils.getCompressImgPath(mContext, string);
                            BroadcastManagerUtil.getInstance(mContext).sendBroadcast("IMGBACK", string);
                        }
                    }
                }

                break;
            default: {
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
    }


    /**
     * A positive category id selects category subscription; any other value is treated as an
     * author subscription.
     */
    private void subscription(FaceModel model) {
        if (ClickUtils.isNoLogin(mContext, true)) {
            return;
        }
        if (model.getCategoryId() > 0) {
            subscriptionCategory(model);
        } else {
            subscriptionAuthor(model);
        }
    }

    private void subscriptionCategory(FaceModel model) {
        if (ClickUtils.isNoLogin(mContext, true)) {
            return;
        }

        try {
            Log.v("AliQtTrackHandler", "AliQtTrackHandler " + model.isSubscribeState() + " model.getTitle() " + model.getTitle());
            // The tracking event receives the negation of the model's subscribe state, while the
            // request below sends the current state as 1 or 0; the model's state is not changed
            // here on success.
            AliQtTracker.trackVppAttentionClick("视频详情页", "" + model.getTitle(), "", "", !model.isSubscribeState());
            JSONObject data = new JSONObject();
            data.put("user_code", "" + model.getAuthorMemberId());
            data.put("button_name", "视频");
            AppLog.onEventV3("notice_user", data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request goes to a category endpoint with categoryId; failures are shown through
        // HCUtils.loadFail.
        new HttpRequest<SubcribeCategoryResponse>()
                .with(mContext)
                .setApiCode("subscribeCategory")
                .addParam("token", App.getToken())
                .addParam("categoryId", model.getCategoryId())
                .addParam("isSubscribe", model.isSubscribeState() ? 1 : 0)
                .setListener(new HttpRequest.OnNetworkListener<SubcribeCategoryResponse>() {
                    @Override
                    public void onFail(SubcribeCategoryResponse response, String msg) {
                        HCUtils.loadFail(mContext, response, msg);
                    }

                    @Override
                    public void onSuccess(SubcribeCategoryResponse response) {

                    }
                })
                .post(new SubcribeCategoryResponse());
    }

    private void subscriptionAuthor(FaceModel model) {
        if (ClickUtils.isNoLogin(mContext, true)) {
            return;
        }

        try {
            Log.v("AliQtTrackHandler", "AliQtTrackHandler " + model.isSubscribeState());
            AliQtTracker.trackVppAttentionClick("视频详情页", "" + model.getTitle(), "", "", !model.isSubscribeState());
            JSONObject data = new JSONObject();
            data.put("user_code", "" + model.getAuthorMemberId());
            data.put("button_name", "视频");
            AppLog.onEventV3("notice_user", data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unlike the category request, this one uses the activity API code, identifies the author
        // by member id and sends the subscribe state as a boolean.
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/poster/subscribe")
                .addParam("token", App.getToken())
                .addParam("isSubscribe", model.isSubscribeState())
                .addParam("posterMemberId", model.getAuthorMemberId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {

                    @Override
                    public void onSuccess(DefaultResponse response) {

                    }

                    @Override
                    public void onFail(DefaultResponse response, String msg) {
                        HCUtils.loadFail(mContext, response, msg);
                    }
                })
                .post(new DefaultResponse());
    }

    private void getNewsData(String dataId) {
        if (TextUtils.isEmpty(dataId)) {
            return;
        }
        new HttpRequest<NewsDetailResponse>()
                .with(mContext)
                .addParam("dataId", dataId)
                .addParam("token", App.getToken())
                .addParam("UID", CommonUtils.getDeviceKey(mContext))
                .setApiCode("getNewsDetailsById")
                .setListener(new HttpRequest.OnNetworkListener<NewsDetailResponse>() {
                    @Override
                    public void onSuccess(NewsDetailResponse response) {

                        // The detail response lacks the list-specific fields of the item that
                        // opened this screen, so its position numbers, id, reviews, face info and
                        // recommendation item are copied onto the detail model before it replaces
                        // originNews.
                        if (originNews != null) {
                            if (response != null && response.model != null && response.model.getData() != null) {
                                response.model.getData().setSpecialSno(originNews.getSpecialSno());
                                response.model.getData().setSno(originNews.getSno());
                                response.model.getData().setDataId(originNews.getDataId());
                                response.model.getData().setReviews(originNews.getReviews());
                                response.model.getData().setFace(originNews.getFace());
                                response.model.getData().setAirecResultItem(originNews.getAirecResultItem());
                            }
                        }

                        if (response != null && response.model != null && response.model.getData() != null) {
                            originNews = response.model.getData();
                        }
                        // If neither the response nor the intent supplied a model, the pager stays
                        // empty.
                        if (originNews == null) {
                            return;
                        }

                        initFirstVideo();

                    }

                    @Override
                    public void onFail(NewsDetailResponse response, String msg) {

                        // On failure the screen still shows the model passed in the intent,
                        // without its full detail.
                        HCUtils.loadFail(mContext, response, msg);

                        if (originNews == null) {
                            return;
                        }
                        initFirstVideo();

                    }
                })
                .get(new NewsDetailResponse());
    }


    /**
     * Page timing is restarted per video so each swiped-to item is reported as its own video
     * detail page view.
     */
    private void trackNextPage() {
        NewsModel newsModel = getFirstModel();
        if (newsModel == null) {
            return;
        }

        AliQtTracker.onPageEnd("video_detail_page");

        AliQtTracker.onPageStart("video_detail_page");
        AliQtTracker.trackVideoDetailPage("视频详情页",newsModel.getAuthor()+","+newsModel.getEditor(),""+newsModel.getDataId(),""+newsModel.getTitle());
    }
}
