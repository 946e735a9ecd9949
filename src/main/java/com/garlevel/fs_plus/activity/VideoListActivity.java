/*
 * Shows a full-screen feed of news videos that pages vertically, one item per screen. It starts
 * from one item passed in or fetched by id, then adds more video items from the news list service.
 * Whenever the pager settles, the visible item becomes `model`: it is played, its short info and
 * comments are fetched, and its comments are replayed as scrolling danmaku over the video.
 * Comments are kept per news id in `commentMap`, which is filled by info responses and by comments
 * the user sends here. `send()` drains that map into the `DanmakuView` and re-posts itself through
 * `runnable` on `ivBack`'s message queue. Loading starts in `initData`: the `getNewsDetailsById`
 * callback calls `initFirstVideo`, which seeds the adapter, requests the next page and schedules
 * the first playback.
 */
package com.garlevel.fs_plus.activity;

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
import com.garlevel.fs_plus.adapter.NewsAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.PageExpose;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.common.util.track.TrackParamUtil;
import com.garlevel.fs_plus.fragment.NewsCommentDarkFragment;
import com.garlevel.fs_plus.fragment.NewsCommentFragment;
import com.garlevel.fs_plus.index.util.IndexEventTracker;
import com.garlevel.fs_plus.model.CommentModel;
import com.garlevel.fs_plus.model.FaceModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.moment.data.entity.FileItem;
import com.garlevel.fs_plus.response.NewsDetailResponse;
import com.garlevel.fs_plus.response.NewsListResponse;
import com.garlevel.fs_plus.response.NewsSimpleInfoResponse;
import com.garlevel.fs_plus.response.SubcribeCategoryResponse;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.StatisticsHelper;
import com.garlevel.fs_plus.utils.TextViewLinesUtil;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.GSYVideoListManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.Serializable;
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

/**
 * Implements `LoadingListener` so the list's load-more gesture reaches `onLoadMore`. The
 * `View.OnClickListener` part only records the click for tracking.
 */
public class VideoListActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {

    /**
     * Toggle for the comment overlay. Its icon follows `isDanmaYes`.
     */
    @BindView(R.id.ivComment)
    ImageView ivComment;

    @BindView(R.id.dmView)
    DanmakuView mDanmu;

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private NewsAdapter adapter;

    @BindView(R.id.rv_tool)
    RelativeLayout rvTool;

    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(R.id.iv_back)
    View ivBack;

    @BindView(R.id.btnComment)
    EditText btnComment;
    /**
     * Id of the item the screen was opened with. `getData` drops this id from every fetched page,
     * so the item is not listed twice.
     */
    int originalId = 0;    //原始视频id

    /**
     * The item currently at the snapped position. It is reassigned by `initData`, `getNewsData`,
     * `scrollStop` and the info callback. `send()`, the comment editor and `onSendComment` all act
     * on whatever it holds at the time.
     */
    NewsModel model = null;
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager linearLayoutManager;
    private boolean darkStyle;

    /**
     * 弹幕上下文对象
     */
    private DanmakuContext danmakuContext;

    /**
     * Set to true here and not changed in this class, so the comment button opens
     * `NewsCommentDarkFragment`.
     */
    boolean douyinStyle = true;

    /**
     * Comments to replay, keyed by news id. An info response replaces an id's list when it has
     * reviews. Comments sent locally are appended to the existing list, or start a new one.
     */
    private HashMap<Integer, List<CommentModel>> commentMap = new HashMap<>();
    /**
     * The parser supplies an empty `Danmakus`, so the view starts with nothing and every item on
     * it is added later through `addDamu`.
     */
    private BaseDanmakuParser mBaseDanmakuParser = new BaseDanmakuParser() {
        @Override
        protected IDanmakus parse() {
            return new Danmakus();
        }
    };


    /**
     * Decides whether `send()` schedules its next pass. It is set by the view's `prepared`
     * callback and by `onResume`, and cleared by `onPause`.
     */
    private boolean showDanma = false;

    /**
     * User toggle for the overlay. While it is false, `addDamu` drops every item, but `send()`
     * still keeps rescheduling itself.
     */
    private boolean isDanmaYes = true;

    /**
     * Page-tracking parameters. They are passed to the comment fragment and to every tracking call
     * in this class.
     */
    private final PageTrackParams mPageParams = PageTrackParams.getParams(24);

    /**
     * `FLAG_ACTIVITY_NEW_TASK` lets this start from a non-Activity context. `initData` reads the
     * model back with `getSerializableExtra`.
     */
    public static void startActivity(Context context, NewsModel model) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("model", model);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens by id string only. No `FLAG_ACTIVITY_NEW_TASK` is set, so callers need an Activity
     * context. `initData` then fetches the item by this id.
     */
    public static void startActivity(Context context, String model) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("newsId", model);
        context.startActivity(intent);
    }

    /**
     * Same as the single-model overload, but also passes a list. `initFirstVideo` puts the model
     * at index 0 of this list, so the given items follow the opened one.
     */
    public static void startActivity(Context context, NewsModel model, ArrayList<NewsModel> list) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("list", list);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_video_list);
        // Stays 0 when the window cannot be made translucent. In that case the toolbar keeps its
        // size and gets no top padding.
        int statusHeight = 0;
        if (StatusBarUtils.setStatusBarTranslucent(getWindow(), true)) {
            //获取状态栏高度
            statusHeight = CommonUtils.getStatusBarHeight(this);
            StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT, false);
        }
        // The toolbar grows by the status bar height and is padded by the same amount. Its
        // contents then sit below the transparent status bar instead of under it.
        rvTool.getLayoutParams().height = rvTool.getLayoutParams().height + statusHeight;
        rvTool.setPadding(0, statusHeight, 0, 0);

        mDanmu.enableDanmakuDrawingCache(true);
        /*
         * 设置弹幕配置
         */
        danmakuContext = DanmakuContext.create();
        danmakuContext.setScaleTextSize(1.1f);
        // Preparing with the empty parser is asynchronous. Drawing only starts once `prepared` is
        // called back.
        mDanmu.prepare(mBaseDanmakuParser, danmakuContext);
        mDanmu.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                // Lets `send()` begin rescheduling once the view can draw. Without this, `send()`
                // would post no further passes until `onResume` sets the flag.
                showDanma = true;
                mDanmu.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void drawingFinished() {


            }
        });

    }

    @Override
    protected void initView() {
        TrackParamUtil.setTrackNode(this, mPageParams);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });
        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // 切换弹幕开关
                isDanmaYes = !isDanmaYes;
                ivComment.setImageResource(isDanmaYes ? R.drawable.icon_danmu_yes : R.drawable.icon_danmu_no);
                // 关闭弹幕时
                if (!isDanmaYes) {
                    // 清屏
                    mDanmu.clear();
                    // 移除所有弹幕
                    mDanmu.removeAllDanmakus(true);
                }
            }
        });

        // The snap helper makes every fling settle on exactly one item. `findSnapView` then
        // returns that item's view, which `playVideo` and `freshData` act on.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(null);
        // Pull-to-refresh is disabled, so the list gesture can only load more, through
        // `onLoadMore`.
        recyclerView.setPullRefreshEnabled(false);

        adapter = new NewsAdapter(getActivity(), recyclerView);
        adapter.setPageInfo("视频详情页", "视频");
        adapter.setDouyinStyle(douyinStyle);  // 是否抖音风格
        adapter.setDarkStyle(true);


        adapter.setCommentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The adapter tags the comment button with the `NewsModel` of its row.
                NewsModel model = (NewsModel) v.getTag();
                if (!douyinStyle) {
                    NewsCommentFragment fragment = new NewsCommentFragment();
                    fragment.setData(model, 0);
                    fragment.show(getSupportFragmentManager(), "");
                } else {
                    NewsCommentDarkFragment fragment = new NewsCommentDarkFragment();
                    fragment.setData(model, 0);
                    fragment.setPageTrackParams(mPageParams);
                    fragment.setAommentAddListener(new NewsCommentDarkFragment.CommentAddListener() {
                        @Override
                        public void sendDamu(String damu, String model) {
                            Log.v("sendDamu", "newsId " + model);
                            if (commentMap.containsKey(Integer.parseInt(model))) {
                                CommentModel commentModel = new CommentModel();
                                commentModel.setBody(damu);
                                commentMap.get(Integer.parseInt(model)).add(commentModel);

                            } else {
                                List<CommentModel> comments = new ArrayList<>();
                                CommentModel commentModel = new CommentModel();
                                commentModel.setBody(damu);
                                comments.add(commentModel);
                                commentMap.put(Integer.parseInt(model), comments);
                            }
                            mDanmu.clear();
                            mDanmu.removeAllDanmakus(true);
                            // Each `send()` posts another `runnable`. Removing the pending one
                            // first keeps a single repeating chain; otherwise two chains would add
                            // every comment twice.
                            ivBack.removeCallbacks(runnable);
                            send();
                        }
                    });
                    fragment.show(getSupportFragmentManager(), "");
                }

            }
        });

        // 发送弹幕
        adapter.setSendDamuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The tag holds the comment text. It is sent for the activity's current `model`,
                // not for the row that was tagged.
                String data = (String) v.getTag();
                onSendComment(data, "" + model.getId(), null, null, null);
            }
        });

        adapter.setSubscribeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The subscribe button's tag is the row's `FaceModel`. `subscription` picks the
                // category or the author request from it.
                FaceModel faceModel = (FaceModel) v.getTag();
                subscription(faceModel);
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshProgressStyle(-1, 1);      // 设置刷新进度样式
        recyclerView.setArrowImageView(R.drawable.icon_arrow_image_balck);  // 设置箭头图片
        recyclerView.setStatusTextColor(mContext.getResources().getColor(R.color.text_color9));
        recyclerView.setScrollListener(new XRecyclerView.ScrollListener() {
            @Override
            public void scrollStop() {
                // When a scroll settles, the old overlay and its pending pass are dropped before
                // the newly visible item is read.
                mDanmu.clear();
                mDanmu.removeAllDanmakus(true);
                ivBack.removeCallbacks(runnable);

                // `model` is re-read from the first visible position. `freshData` runs before the
                // null check, so the snapped holder is refreshed even when no item is found.
                model = getFirstModel();
                freshData();
                if (model == null) {
                    return;
                }
                IndexEventTracker.trackNewsDetailOpen(model);
                StatisticsHelper.finishTask(getApplicationContext(), "skim_video");
                trackNextPage();
                // If comments for this id are already cached, they are replayed at once. Otherwise
                // the overlay waits for the info request below, whose callback calls `send()`.
                if (commentMap.containsKey(model.getId())) {
                    mDanmu.clear();
                    mDanmu.removeAllDanmakus(true);
                    ivBack.removeCallbacks(runnable);
                    send();
                }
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

        // Acts only on the keyboard's send action, and only when the user passes the login check.
        // Returning false leaves the editor's default handling in place.
        btnComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND && !ClickUtils.isNoLogin(mContext, true)) {
                    CommonUtils.hideKeyboard(btnComment, getActivity());
                    if (!TextUtils.isEmpty(btnComment.getText().toString().trim())) {
                        String text = btnComment.getText().toString();
                        // The text goes into the model's own review list, which is created if it
                        // is null, and also into `commentMap` through `onSendComment`.
                        List<CommentModel> comments = model.getReviews();
                        if (comments == null) {
                            comments = new ArrayList<>();
                            model.setReviews(comments);
                        }
                        CommentModel commentModel = new CommentModel();
                        commentModel.setBody(text);
                        comments.add(commentModel);
                        onSendComment(text, "" + model.getId(), null, null, null);
                        btnComment.setText("");
                    }
                }
                return false;
            }
        });
    }


    @Override
    protected void initData() {
        // The optional list extra becomes `list`, which `initFirstVideo` extends.
        if (getIntent().getSerializableExtra("list") != null) {
            list = (ArrayList<NewsModel>) getIntent().getSerializableExtra("list");
        }

        String newsId = getIntent().getStringExtra("newsId");
        Serializable serializable = getIntent().getSerializableExtra("model");
        if (serializable instanceof NewsModel) {
            model = (NewsModel) serializable;
        }
        // A model with id 0 counts as missing. The `newsId` extra is then used instead. When that
        // is empty too, nothing is loaded and the feed stays empty.
        if (model == null || model.getId() == 0) {
            if (TextUtils.isEmpty(newsId)) {
                return;
            } else {
                getNewsData(newsId);
            }
        } else {
            // When both extras are present, the model's id wins over the `newsId` string.
            newsId = String.valueOf(model.getId());
            getNewsData(newsId);
        }
    }


    /**
     * 初始化第一个视频
     */
    private void initFirstVideo() {
        // Stored before any page request, so that `getData` can filter this id out of the results.
        originalId = model.getId();
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        // Index 0 makes the opened item the first page. Items from the list extra come after it.
        this.list.add(0, model);
        adapter.setList(list);
        // With `page` at 1, the first `getData` success calls `refreshComplete`, and its request
        // is sent with `setFirst(false)`.
        page = 1;
        // The paging cursor comes from the last item already held. When there is no list extra,
        // that item is `model` itself, whose `specialSno` `getNewsData` copied from the passed-in
        // item.
        specialSno = list.get(list.size() - 1).getSpecialSno();
        getData();
        getNewsSimpleInfo(model);
        IndexEventTracker.trackNewsDetailOpen(model);
        StatisticsHelper.finishTask(getApplicationContext(), "skim_video");
        if (ivBack != null) {
            // Playback is posted 500 ms later so the list has laid out its first item before
            // `playVideo` looks up the snapped view. When no child view exists yet, `findSnapView`
            // returns null and nothing plays.
            ivBack.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playVideo();
                }
            }, 500);
        }
    }

    /**
     * 添加弹幕
     *
     * @param danmakuStr 弹幕文本
     * @param islive     是否是直播弹幕，true 时显示为绿色
     */
    private void addDamu(String danmakuStr, boolean islive, int duration, long time) {
        if (!isDanmaYes) {
            return;
        }
        try {
            // Creates a right-to-left scrolling item. `time` is an absolute position on the view's
            // timer: `send()` passes the current time plus a stagger, so items start one after
            // another.
            BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
            danmaku.text = danmakuStr;
            danmaku.padding = 25;
            danmaku.priority = 0;
            // 18 dp matches the size `send()` uses to measure the text when it works out how many
            // screen widths a comment spans.
            danmaku.textSize = CommonUtils.dip2px(mContext, 18);
            danmaku.duration = new Duration(duration);
            danmaku.setTime(time);
            // Opaque white by default. Only `islive` switches the text to green, and `send()`
            // always passes false.
            danmaku.textColor = Color.argb(255, 255, 255, 255);
            if (islive) {
                // 直播弹幕
                danmaku.textColor = Color.GREEN;
            }
            mDanmu.addDanmaku(danmaku);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        // On the login broadcast, every item's `dataBack` flag (which the info callback sets) is
        // cleared. Info for the visible item is then fetched again with the new token.
        BroadcastManagerUtil.getInstance(mContext).addAction("FOSHANLOGINACTION", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                List models = adapter.getList();
                if (models != null) {
                    for (NewsModel model : (List<NewsModel>) models) {
                        model.setDataBack(false);
                    }
                }
                getNewsSimpleInfo(getFirstModel());
            }
        });

    }

    @Override
    public void onResume() {
        // The status bar is made transparent again and, from API 21, the navigation bar is set to
        // black, as the video page is dark.
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        StatusBarUtils.setStatusBarTranslucent(getWindow(), true);
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上可以修改导航栏背景颜色
            // 黑色
            ((Activity) mContext).getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        }
        // Set before `super.onResume()`. It does not post a pass itself; the next `send()` call is
        // allowed to reschedule again.
        showDanma = true;
        super.onResume();
        GSYVideoListManager.onResume();

        // 埋点
        AliQtTracker.onPageStart("video_detail_page");
        PageExpose.trackPageStart(String.valueOf(mPageParams.getSource()));
        NewsModel model = getFirstModel();
        // A page-view event is sent only when an item is actually visible.
        if (model != null) {
            AliQtTracker.trackVideoDetailPage("视频详情页", model.getAuthor() + "," + model.getEditor(), "" + model.getId(), "" + model.getTitle());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Makes the next `send()` pass post nothing, which stops the replay chain while the page
        // is hidden.
        showDanma = false;
        GSYVideoListManager.onPause();

        // 埋点
        AliQtTracker.onPageEnd("video_detail_page");
        // The callback gets the time spent on the page and reports the leave event for the current
        // `model`.
        PageExpose.trackPageEnd(String.valueOf(mPageParams.getSource()), (time, trackEndParams) -> {
            IndexEventTracker.trackNewsDetailPageLeave(mPageParams, model, null, 0L, time);
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onDestroy() {
        // Before the activity goes away: all players are released, the login receiver is
        // unregistered, and the pending `runnable` is removed so `send()` does not run after
        // destroy.
        GSYVideoListManager.releaseAllVideos();
        BroadcastManagerUtil.getInstance(mContext).destroy("FOSHANLOGINACTION");
        ivBack.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Resets both cursors, so the next `getData` asks for the first page with
        // `setFirst(true)`. With `page` at 0, the success handler takes the non-first branch and
        // calls `loadMoreComplete`.
        isInit = false;
        sno = -1;
        specialSno = -1L;
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Info for the visible item is refreshed too. `page` is then advanced and the request
        // reuses the `specialSno` cursor from the last response.
        getNewsSimpleInfo(getFirstModel());
        page++;
        getData();
    }

    boolean isInit = false;
    /**
     * Page counter: 0 means first load, and 1 is set by `initFirstVideo`. Its value picks the
     * completion branch in `getData` and sets `setFirst`.
     */
    private int page = 0;
    private int ctype = 0;
    /**
     * Sent as `count`, the number of items asked for per page.
     */
    private int pageSize = 20;
    /**
     * Stored from each list response.
     */
    private int sno = -1;
    public Long specialSno = -1L;
    /**
     * `cpid` and `home` keep their default values in this class, so requests always send `cpid` 0
     * and `home` 0.
     */
    private int cpid;
    private boolean home;

    private void getData() {
        new HttpRequest<>().with(mContext)
                .setApiCode("getNewsList")
                .addParam("home", home ? 1 : 0)
                .addParam("cids", 7)
                .addParam("specialSno", specialSno)
                .addParam("count", pageSize)
                .addParam("ctype", ctype)
                .addParam("cpid", cpid)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<NewsListResponse>() {
                    @Override
                    public void onSuccess(NewsListResponse response) {
                        try {
                            List<NewsModel> arrList = response.list;
                            // Both cursors are taken from every successful response, so the next
                            // `onLoadMore` continues after this page.
                            sno = response.sno;
                            specialSno = response.specialSno;
                            if (arrList != null && arrList.size() > 0) {
                                // The list is walked backwards, so removing an entry does not
                                // shift the ones still to be checked. For example, with three
                                // items where index 1 has no videos, index 2 is checked first,
                                // then index 1 is removed, and index 0 is still reached.
                                for (int i = arrList.size() - 1; i >= 0; i--) {
                                    NewsModel model = arrList.get(i);
                                    if (model.getListvideo() == null || model.getListvideo().size() == 0) {
                                        arrList.remove(model);
                                    } else {
                                        if (model.getId() == originalId) {
                                            arrList.remove(model);
                                        }
                                    }
                                }
                            }

                            // An empty page, including one emptied by the filter above, sets
                            // `setNoMore` on any page except 1. Further load-more gestures then
                            // stop.
                            if (page == 1) {
                                recyclerView.refreshComplete();
                                adapter.insertMore(arrList);
                            } else {
                                recyclerView.loadMoreComplete();
                                adapter.insertMore(arrList);
                                if (arrList == null || arrList.size() == 0) {
                                    recyclerView.setNoMore(true);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(NewsListResponse response, String msg) {
                        // `page` is replaced by the value `HCUtils.refreshFail` returns, so a
                        // failed load-more can be retried from that page.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, msg);
                    }
                })
                .get(new NewsListResponse()
                        .setLive(false)
                        .setFirst(page == 0)
                        .setVisitor(false));

    }

    public void playVideo() {
        //自动播放视频
        View view = snapHelper.findSnapView(linearLayoutManager);
        // All players are released first, so at most one video plays. Only a
        // `NewsBlackVideoViewHolder` is started; other row types stay silent.
        GSYVideoManager.releaseAllVideos();
        if (recyclerView != null && view != null) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
            if (holder != null && holder instanceof NewsAdapter.NewsBlackVideoViewHolder) {
                ((NewsAdapter.NewsBlackVideoViewHolder) holder).videoView.playAudio();
            }
        }
    }

    private void getNewsSimpleInfo(final NewsModel model) {
        // Null, which `getFirstModel` can return, is ignored.
        if (model == null)
            return;
        new HttpRequest<>().with(mContext)
                .addParam("newsId", model.getId())
                .addParam("token", App.getToken())
                .addParam("UID", CommonUtils.getDeviceKey(mContext))
                .setApiCode("newsSimpleInfo")
                .setListener(new HttpRequest.OnNetworkListener<NewsSimpleInfoResponse>() {
                    @Override
                    public void onSuccess(NewsSimpleInfoResponse response) {
                        // The response is written into the passed object, the same instance the
                        // adapter holds, so that row shows the fetched reviews and face data.
                        model.setDataBack(true);
                        model.setReviews(response.model.getReviews());
                        model.setFace(response.model.getFace());
                        // The cached comments are replaced only when the response has reviews. An
                        // empty or missing list keeps comments already sent from this screen.
                        if (response.model.getReviews() != null && response.model.getReviews().size() > 0) {
                            commentMap.put(model.getId(), new ArrayList<>(response.model.getReviews()));
                        }
                        try {
                            NewsModel newsModel = getFirstModel();
                            // The current model and the screen are only reset, and send() only
                            // runs, if this response belongs to the item still at the top.
                            if (model != null && newsModel.getId() == model.getId()) {
                                // The field now points at the on-screen object, so `send()` reads
                                // comments for the item that is actually visible.
                                VideoListActivity.this.model = newsModel;
                                mDanmu.clear();
                                mDanmu.removeAllDanmakus(true);
                                ivBack.removeCallbacks(runnable);
                                send();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs whether or not the response matches the visible item, so the
                        // snapped row always redraws.
                        freshData();
                    }

                    @Override
                    public void onFail(NewsSimpleInfoResponse response, String msg) {
                    }
                })
                .get(new NewsSimpleInfoResponse());
    }

    public NewsModel getFirstModel() {
        // One is subtracted to turn the list's first visible position into an adapter index. Any
        // negative result becomes 0. For example, position 3 gives item 2, while 0 and 1 both give
        // item 0.
        int firstVisibleItem = recyclerView.getFirstVisibleItem() - 1;
        if (firstVisibleItem >= 0) {
            firstVisibleItem = recyclerView.getFirstVisibleItem() - 1;
        } else {
            firstVisibleItem = 0;
        }
        return adapter.getItem(firstVisibleItem);
    }

    /**
     * The list handed to the adapter by `initFirstVideo`: either the intent's list with the opened
     * item in front, or a new list holding only that item.
     */
    ArrayList<NewsModel> list;

    public void freshData() {
        //刷新当前视频数据
        View view = snapHelper.findSnapView(linearLayoutManager);
        // Uses the same snapped view as `playVideo`. Only the video holder type is refreshed.
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder != null && holder instanceof NewsAdapter.NewsBlackVideoViewHolder) {
            ((NewsAdapter.NewsBlackVideoViewHolder) holder).videoView.refreshData();
        }
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
    }

    int curId = 0;
    /**
     * Posted on `ivBack`, so each repeat runs on the main thread. Every run calls `send()`, which
     * posts it again while `showDanma` is true.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            send();
        }
    };

    public synchronized void send() {
        // `curId` remembers whose comments are on screen. When the current item has changed, the
        // overlay is wiped before its comments are added.
        if (curId != model.getId()) {

            mDanmu.clear();
            mDanmu.removeAllDanmakus(true);
            curId = model.getId();
        }
        int duration = 4000;
        int maxRows = 1;
        List<CommentModel> comments = commentMap.get(model.getId());
        if (comments != null) {
            int index = 0;
            for (CommentModel commentModel : comments) {
                String content = commentModel.getBody();
                // The comment's width at 18 dp, divided by the screen width, gives how many screen
                // widths it spans. This is capped at 2. For example, 1500 px on a 1080 px screen
                // gives ceil(1.39) = 2, so the item shows for 8000 ms.
                float textWidth = TextViewLinesUtil.getTextWidth(mContext, content, 18);
                int rows = (int) Math.ceil(textWidth / CommonUtils.getScreenSize(mContext)[0]);
                if (rows >= 2) {
                    maxRows = 2;
                    rows = 2;
                }
                // Each comment starts 300 ms after the one before it. With three one-row comments,
                // they start at now, now + 300 and now + 600 ms, each lasting 4000 ms.
                addDamu(content, false, 4000 * rows, mDanmu.getCurrentTime() + index * 300);
                index++;
            }
            // The next pass waits for the longest item: 4000 ms, or 8000 ms once any comment spans
            // two rows. That pass adds the same comments again, so they loop.
            duration = maxRows * 4000;
        }
        if (showDanma) {
            // When the id has no cached comments, the next pass comes 1000 ms later and checks
            // again. When `showDanma` is false, nothing is posted and the loop stops until
            // something calls `send()` again.
            if (comments == null) { //没有评论的情况一秒钟拉取一次，看看有没有评论消息。
                ivBack.postDelayed(runnable, 1000);
            } else {
                ivBack.postDelayed(runnable, duration);
            }
        }


    }

    /**
     * `model` is the news id as a string and must parse as an int. The comment is shown locally at
     * once through `commentMap` and `send()`, then uploaded. The callers here pass null for
     * `reviewId` and `images`.
     */
    public void onSendComment(final String data, String model, final String reviewId, String images, final Object object) {
        IndexEventTracker.trackNewsCommentClick(mPageParams, this.model);
        if (commentMap.containsKey(Integer.parseInt(model))) {
            CommentModel commentModel = new CommentModel();
            commentModel.setBody(data);
            commentMap.get((Integer.parseInt(model))).add(commentModel);

        } else {
            List<CommentModel> comments = new ArrayList<>();

            CommentModel commentModel = new CommentModel();
            commentModel.setBody(data);
            comments.add(commentModel);
            commentMap.put(Integer.parseInt(model), comments);
        }
        mDanmu.clear();
        mDanmu.removeAllDanmakus(true);
        ivBack.removeCallbacks(runnable);
        send();

        // The loading dialog is closed in both the success and the failure callback.
        showLoadingDialog();
        new HttpRequest<>().with(mContext)
                .addParam("newsid", model)
                .addParam("content", data)
                .addParam("token", App.getToken())
                .addParam("source", 0)
                .addParam("reviewid", reviewId)
                .addParam("images", images)
                .addParam("region", App.region != null ? App.region : "")
                .setApiCode("addNewsReview")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dissmissLoadingDialog();
                        // The review count is taken from `getNewsPubExt`, plus one, and set on the
                        // current item. It only changes when that item and its extension are
                        // present.
                        if (VideoListActivity.this.model != null && VideoListActivity.this.model.getNewsPubExt() != null) {
                            VideoListActivity.this.model.setReviewcount(VideoListActivity.this.model.getNewsPubExt().getReviewcount() + 1);
                            adapter.notifyDataSetChanged();
                            IndexEventTracker.trackNewsCommentSuccess(mPageParams, VideoListActivity.this.model);
                        }
                    }

                    @Override
                    public void onFail(DefaultResponse response, String msg) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, msg);
                    }
                }).post(new DefaultResponse());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result for request code 2001. The picked files become a list
        // of paths.
        if (resultCode == RESULT_OK && 2001 == requestCode) {
            List<String> imgList = new ArrayList<>();
            List<FileItem> fileItemList = MediaPickHelper.getPickerResult(data);
            if (fileItemList != null && fileItemList.size() > 0) {
                for (FileItem fileItem : fileItemList) {
                    imgList.add(fileItem.getFilePath());
                }
            }
            // Only when the first path is non-empty is each non-empty path compressed and
            // broadcast as `IMGBACK` to any receiver registered for it.
            if (imgList.size() > 0 && !TextUtils.isEmpty(imgList.get(0))) {
                for (String img : imgList) {
                    if (!TextUtils.isEmpty(img)) {
                        img = CommonUtils.getCompressImgPath(mContext, img);//压缩图片
                        BroadcastManagerUtil.getInstance(mContext).sendBroadcast("IMGBACK", img);
                    }
                }
            }
        }
    }

    private void subscription(FaceModel faceModel) {
        if (ClickUtils.isNoLogin(mContext, true)) return;
        // A positive category id means a category subscription. Anything else is treated as an
        // author subscription.
        if (faceModel.getCategoryId() > 0) {
            subscriptionCategory(faceModel);
        } else {
            subscriptionAuthor(faceModel);
        }

    }

    private void subscriptionCategory(final FaceModel faceModel) {
        if (ClickUtils.isNoLogin(mContext, true)) {
            return;
        }

        // 埋点
        try {
            Log.v("AliQtTrackHandler", "AliQtTrackHandler " + faceModel.isSubscribeState() + " model.getTitle() " + faceModel.getTitle());
            // The tracking call gets the negated current state, while the request below sends the
            // current state as 1 or 0. Tracking failures are printed and do not block the request.
            AliQtTracker.trackVppAttentionClick("视频详情页", "" + faceModel.getTitle(), "", "", !faceModel.isSubscribeState());
            JSONObject params = new JSONObject();
            params.put("user_code", faceModel.getAuthorMemberId() + "");
            params.put("button_name", "视频");
            AppLog.onEventV3("notice_user", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        new HttpRequest<>().with(mContext)
                .setApiCode("subscribeCategory")
                .addParam("token", App.getToken())
                .addParam("categoryId", faceModel.getCategoryId())
                .addParam("isSubscribe", faceModel.isSubscribeState() ? 1 : 0)
                .setListener(new HttpRequest.OnNetworkListener<SubcribeCategoryResponse>() {
                    // `onSuccess` does not change `faceModel`. Only failures are reported, through
                    // `HCUtils.loadFail`.
                    @Override
                    public void onSuccess(SubcribeCategoryResponse response) {

                    }

                    @Override
                    public void onFail(SubcribeCategoryResponse response, String msg) {
                        HCUtils.loadFail(mContext, response, msg);
                    }
                }).post(new SubcribeCategoryResponse());
    }

    private void subscriptionAuthor(final FaceModel faceModel) {
        if (ClickUtils.isNoLogin(mContext, true)) {
            return;
        }

        // 埋点
        try {
            Log.v("AliQtTrackHandler", "AliQtTrackHandler " + faceModel.isSubscribeState());
            AliQtTracker.trackVppAttentionClick("视频详情页", "" + faceModel.getTitle(), "", "", !faceModel.isSubscribeState());
            JSONObject params = new JSONObject();
            params.put("user_code", faceModel.getAuthorMemberId() + "");
            params.put("button_name", "视频");
            AppLog.onEventV3("notice_user", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uses an activity API path instead of an API code. It sends the current state as a
        // boolean, together with the author's member id.
        new HttpRequest<>().with(mContext)
                .setActivityApiCode("timeline/poster/subscribe")
                .addParam("token", App.getToken())
                .addParam("isSubscribe", faceModel.isSubscribeState())
                .addParam("posterMemberId", faceModel.getAuthorMemberId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {

                    }

                    @Override
                    public void onFail(DefaultResponse response, String msg) {
                        HCUtils.loadFail(mContext, response, msg);
                    }
                }).post(new DefaultResponse());
    }

    private void getNewsData(String newsId) {
        // The same id is sent under both `newsid` and `newsId`.
        new HttpRequest<>().with(mContext)
                .addParam("newsid", newsId).addParam("newsId", newsId)
                .addParam("token", App.getToken())
                .addParam("UID", CommonUtils.getDeviceKey(mContext))
                .setApiCode("getNewsDetailsById")
                .setListener(new HttpRequest.OnNetworkListener<NewsDetailResponse>() {
                    @Override
                    public void onSuccess(NewsDetailResponse response) {
                        // The fetched copy keeps the paging cursors of the item that opened the
                        // screen. The feed therefore continues from the list position the user
                        // came from.
                        if (model != null && response != null && response.model != null && response.model.getData() != null) {
                            // 沿用传入模型的分页标记
                            response.model.getData().setSpecialSno(model.getSpecialSno());
                            response.model.getData().setSno(model.getSno());
                        }
                        if (response != null && response.model != null && response.model.getData() != null) {
                            model = response.model.getData();
                        }
                        // The fetched data replaces `model` when present. Otherwise the passed-in
                        // item is used. With neither, nothing is shown.
                        if (model != null) {
                            initFirstVideo();
                        }
                    }


                    @Override
                    public void onFail(NewsDetailResponse response, String msg) {
                        HCUtils.loadFail(mContext, response, msg);
                        // On failure, the item from the intent is still shown. When the screen was
                        // opened by id alone, the feed stays empty.
                        if (null != model) {
                            initFirstVideo();
                        }
                    }
                })
                .get(new NewsDetailResponse());

    }

    /**
     * 埋点下一页
     */
    private void trackNextPage() {
        // The previous page is ended and a new one started, so each video the user swipes to
        // counts as its own page view for the visible item.
        NewsModel model = getFirstModel();
        if (null == model)
            return;
        // 埋点关闭
        AliQtTracker.onPageEnd("video_detail_page");
        //埋点 上一个页面关闭，进入下一个页面
        AliQtTracker.onPageStart("video_detail_page");
        AliQtTracker.trackVideoDetailPage("视频详情页", model.getAuthor() + "," + model.getEditor(), "" + model.getId(), "" + model.getTitle());
    }
}
