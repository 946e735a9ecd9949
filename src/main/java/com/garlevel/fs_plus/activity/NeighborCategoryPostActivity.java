/*
 * Shows one neighbourhood category screen: a collapsing header with the category's info, ads and
 * tag shortcuts, above a paged post list that can be sorted. The launch intent carries either a
 * category model or a bare id, and initData turns it into the id field and calls
 * getTimeLineCategory. Only that call's success stores categoryModel, advertisement and tags, runs
 * initCategoryInfo (which builds the header views) and then requests the first post page through
 * getPostData. Refresh, load-more, the sort tabs and the subscribe button all read and change the
 * shared page, orderIndex and categoryModel fields, so they assume a category has already loaded.
 * Each load also moves the category to the front of a recently-viewed list kept in shared
 * preferences.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.IconEntranceAdapter;
import com.garlevel.fs_plus.adapter.MomentAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.widget.WidgetHelper;
import com.garlevel.fs_plus.fragment.PostCommentFragment;
import com.garlevel.fs_plus.model.IconEntranceModel;
import com.garlevel.fs_plus.model.PostFileModel;
import com.garlevel.fs_plus.model.PostHodlerModel;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.PostTagModel;
import com.garlevel.fs_plus.model.PostTopicModel;
import com.garlevel.fs_plus.model.TimelineAdvertisementModel;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.moment.util.TimelineEventTracker;
import com.garlevel.fs_plus.moment.util.TimelinePostHelper;
import com.garlevel.fs_plus.response.TimelineCategoryInfoResponse;
import com.garlevel.fs_plus.response.TimelinePostResponse;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.garlevel.fs_plus.widget.MomentAdFlashView;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.json.JSONObject;

/**
 * The activity is its own click listener, which handles only the back button, and its own
 * pull-to-refresh and load-more listener for momentRecyclerView.
 */
public class NeighborCategoryPostActivity extends BaseActivity implements View.OnClickListener,
        XRecyclerView.LoadingListener {
    @BindView(R.id.ivToPost)
    ImageView ivToPost;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.momentRecyclerView)
    XRecyclerView momentRecyclerView;
    @BindView(R.id.emptyCantainer)
    View emptyCantainer;
    @BindView(R.id.btnCategorySubscribe)
    ImageView btnCategorySubscribe;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvNumTip)
    TextView tvNumTip;
    @BindView(R.id.tvQuanYouNum)
    TextView tvQuanYouNum;
    @BindView(R.id.tvQuanYouNumTip)
    TextView tvQuanYouNumTip;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOrderName)
    TextView tvOrderName;
    @BindView(R.id.tvOrderNear)
    TextView tvOrderNear;
    @BindView(R.id.tvOrderHot)
    TextView tvOrderHot;
    @BindView(R.id.tvOrderNew)
    TextView tvOrderNew;
    @BindView(R.id.tvOrderHot0)
    TextView tvOrderHot0;
    @BindView(R.id.lvOrder)
    View lvOrder;
    @BindView(R.id.tvChangeTag)
    View tvChangeTag;
    @BindView(R.id.lvTopic0)
    View lvTopic0;
    @BindView(R.id.tvTopicTitle0)
    TextView tvTopicTitle0;
    @BindView(R.id.tvTopicDes0)
    TextView tvTopicDes0;
    @BindView(R.id.lvTopic1)
    View lvTopic1;
    @BindView(R.id.tvTopicTitle1)
    TextView tvTopicTitle1;
    @BindView(R.id.tvTopicDes1)
    TextView tvTopicDes1;
    @BindView(R.id.lvTopic2)
    View lvTopic2;
    @BindView(R.id.tvTopicTitle2)
    TextView tvTopicTitle2;
    @BindView(R.id.tvTopicDes2)
    TextView tvTopicDes2;
    @BindView(R.id.lvTopic3)
    View lvTopic3;
    @BindView(R.id.tvTopicTitle3)
    TextView tvTopicTitle3;
    @BindView(R.id.tvTopicDes3)
    TextView tvTopicDes3;
    /**
     * Created in initView and kept for the activity's life; refreshes reuse this same adapter
     * instance.
     */
    private MomentAdapter adapter;
    @BindView(R.id.tvOrderNew0)
    TextView tvOrderNew0;
    @BindView(R.id.momentOrderCantainer)
    LinearLayout momentOrderCantainer;
    /**
     * Sort values sent as the "order" parameter, indexed by orderIndex; index 1, the default "new"
     * tab, sends null.
     */
    private String[] orders = {"hotCount", null, "distance"};
    /**
     * Current sort tab: 0 is the hot tab and 1 is the new tab; initOrderTab keeps the tab styling
     * in step with this value.
     */
    private int orderIndex = 1;

    /**
     * Category id sent to the category request; it stays 0 when the intent carries neither extra.
     */
    private int id;
    /**
     * Zero-based page counter; requests send page + 1, so the first request asks for page 1.
     */
    private int page = 0;
    private int pageSize = 20;
    private String pageName;
    @BindView(R.id.momentTopicCantainer)
    View momentTopicCantainer;
    @BindView(R.id.momentCategoryInfoCantainer)
    View momentCategoryInfoCantainer;
    @BindView(R.id.imgCategoryBg)
    ImageView imgCategoryBg;
    @BindView(R.id.img_bglogo_bottom)
    ImageView img_bglogo_bottom;
    @BindView(R.id.ivTimelineMainSearch)
    ImageView ivTimelineMainSearch;
    @BindView(R.id.ivTimelineMainMsg)
    ImageView ivTimelineMainMsg;
    @BindView(R.id.ivTimelineMainShare)
    ImageView ivTimelineMainShare;
    @BindView(R.id.ivTimelineMainMore)
    ImageView ivTimelineMainMore;
    @BindView(R.id.vTimelineMainSearch)
    View vTimelineMainSearch;
    @BindView(R.id.vTimelineMainMsg)
    View vTimelineMainMsg;
    @BindView(R.id.vTimelineMainShare)
    View vTimelineMainShare;
    @BindView(R.id.vTimelineMainMore)
    View vTimelineMainMore;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rv_tool)
    RelativeLayout rvTool;
    @BindView(R.id.rvTopAds)
    RecyclerView rvTopAds;
    @BindView(R.id.bannerAd)
    XBanner bannerAd;
    /**
     * Assigned in initGrid, so it is null until the first category load has finished.
     */
    MomentAdFlashView flashView;
    IconEntranceAdapter mIconEntranceAdapter;
    Broccoli mBroccoli = new Broccoli();
    @BindView(R.id.momentAdCantainer)
    LinearLayout momentAdCantainer;
    /**
     * Ad data from the latest category response; initAdData reads it, and so does the banner click
     * listener at tap time.
     */
    private TimelineAdvertisementModel advertisement;

    /**
     * Default source-page label, replaced by the "refererPage" extra when one is given; it is
     * passed to the page tracker and to the tag screen.
     */
    private String refererPage = "佛山街页";

    /**
     * Passes the whole category model as a Serializable extra; initData takes its id from it.
     */
    public static void startActivity(Context mContext, TimelineCategoryModel model) {
        Intent mIntent = new Intent(mContext, NeighborCategoryPostActivity.class);
        mIntent.putExtra("model", model);
        mContext.startActivity(mIntent);
    }

    /**
     * Passes only the category id, so the header stays empty until the category request returns.
     */
    public static void startActivity(Context mContext, int id) {
        Intent mIntent = new Intent(mContext, NeighborCategoryPostActivity.class);
        mIntent.putExtra("id", id);
        mContext.startActivity(mIntent);
    }

    public static void startActivity(Context mContext, TimelineCategoryModel model, String refererPage) {
        Intent mIntent = new Intent(mContext, NeighborCategoryPostActivity.class);
        mIntent.putExtra("model", model);
        mIntent.putExtra("refererPage", refererPage);
        mContext.startActivity(mIntent);
    }

    /**
     * If a caller sets both "model" and "id" extras, initData lets the "id" extra win.
     */
    public static void startActivity(Context mContext, int id, String refererPage) {
        Intent mIntent = new Intent(mContext, NeighborCategoryPostActivity.class);
        mIntent.putExtra("id", id);
        mIntent.putExtra("refererPage", refererPage);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_moment_category_post);
        // The toolbar grows by the status bar height and gets the same top padding, so its icons
        // sit below the transparent status bar set in onResume.
        int statusHeight = CommonUtils.getStatusBarHeight(this);
        rvTool.getLayoutParams().height = rvTool.getLayoutParams().height + statusHeight;
        rvTool.setPadding(0, statusHeight, 0, 0);
    }

    @Override
    protected void initView() {
        // Read before any request is made, so the first page-tracking call already sees the
        // caller's label.
        if (getIntent().hasExtra("refererPage"))
            this.refererPage = getIntent().getStringExtra("refererPage");

        momentOrderCantainer.setBackgroundColor(getResources().getColor(R.color.white));
        // Height is one twenty-second of element 0 of getScreenSize, which the code elsewhere uses
        // as the screen width; for example, 1080 / 22 gives 49 px by integer division.
        img_bglogo_bottom.getLayoutParams().height = CommonUtils.getScreenSize(mContext)[0] / 22;
        momentRecyclerView.setHasFixedSize(true);
        momentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MomentAdapter(getActivity(), momentRecyclerView);
        adapter.setCommentListClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The adapter stores the clicked post in the view's tag, and the comment dialog is
                // built from that post.
                PostModel popupModel = (PostModel) v.getTag();
                PostCommentFragment commentFragment = new PostCommentFragment();
                commentFragment.setData(popupModel, 0);
                commentFragment.show(getSupportFragmentManager(), "");
            }
        });
        momentRecyclerView.setAdapter(adapter);
        momentRecyclerView.setRefreshProgressStyle(-1, 1); // 出现加载进度样式
        momentRecyclerView.setArrowImageView(R.drawable.icon_arrow_image_balck); // 下拉箭头

        momentRecyclerView.setStatusTextColor(mContext.getResources().getColor(R.color.text_color9));

        ivToPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // isNoLogin returns true when the user is not logged in, so analytics and the post
                // screen are reached only by logged-in users.
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    try {
                        JSONObject params = new JSONObject();
                        params.put("type", "友圈");
                        params.put("from_position", "栏目");
                        // categoryModel is set only after the category request succeeds; before
                        // that, getType throws inside this try and the analytics event is skipped.
                        params.put("from_name", "" + categoryModel.getType());
                        AppLog.onEventV3("foshanfun_click_to_post", params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    NeighborPostActivity.startActivity(mContext, categoryModel, null);
                }
            }
        });
        // verticalOffset runs from 0 when the app bar is fully expanded down to minus the total
        // scroll range when it is fully collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            private boolean isShow = false;
            private int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollRange = appBarLayout.getTotalScrollRange();
                // Example: with a range of 400, an offset of -400 gives 0, so the bar counts as
                // collapsed and the dark icons are set.
                if (scrollRange + verticalOffset <= 0) {
                    isShow = true;
                    ivBack.setImageResource(R.drawable.icon_moment_back_b);
                    ivTimelineMainSearch.setImageResource(R.drawable.icon_moment_search_b);
                    ivTimelineMainMsg.setImageResource(R.drawable.icon_moment_msg_b);
                    ivTimelineMainShare.setImageResource(R.drawable.icon_moment_share_b);
                    ivTimelineMainMore.setImageResource(R.drawable.icon_moment_more_b);
                } else if (isShow) {
                    //滑动没展开
                    isShow = false;
                    // isShow makes the white icons load only on the first callback after leaving
                    // the collapsed state, not on every scroll step.
                    ivBack.setImageResource(R.drawable.icon_timeline_cat_close_w);
                    ivTimelineMainSearch.setImageResource(R.drawable.icon_timeline_cat_search_w);
                    ivTimelineMainMsg.setImageResource(R.drawable.icon_timeline_cat_msg_w);
                    ivTimelineMainShare.setImageResource(R.drawable.icon_timeline_cat_share_w);
                    ivTimelineMainMore.setImageResource(R.drawable.icon_timeline_more_w);
                }
            }
        });

        //允许直接拖动AppBarLayout
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // Replacing the drag callback with one that always returns true lets a drag that starts on
        // the app bar itself move it.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });

    }


    /**
     * Runs on every successful category load, so the icon adapter, grid layout manager and banner
     * sizing are rebuilt each time; it must run before initAdData, which needs
     * mIconEntranceAdapter and flashView.
     */
    private void initGrid() {
        momentAdCantainer.setVisibility(View.VISIBLE);
        rvTopAds.setVisibility(View.VISIBLE);
        mIconEntranceAdapter = new IconEntranceAdapter();
        // Five icons per row, matching the five spans of the layout manager below.
        mIconEntranceAdapter.setOneLineCount(5);
        //顶部图标
        rvTopAds.setAdapter(mIconEntranceAdapter);

        mIconEntranceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IconEntranceModel iconEntranceModel = mIconEntranceAdapter.getData().get(position);
                RouteHelper.redirectToPage(mContext, iconEntranceModel.getUrl());
            }
        });
        StaggeredGridLayoutManager mIconEntranceLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.HORIZONTAL);
        mIconEntranceLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        // The manager is built horizontal and then switched to vertical, so the result is a
        // vertical grid with five columns.
        mIconEntranceLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        rvTopAds.setItemAnimator(null);
        rvTopAds.setLayoutManager(mIconEntranceLayoutManager);

        flashView = findViewById(R.id.flashView);
        // Looks the banner up again in place of the bound field, so both refer to the current
        // layout's view.
        bannerAd = findViewById(R.id.bannerAd);
        // Width minus 24 dp on each side, times 2/9; for example, 1080 px at density 3 gives (1080
        // - 72 - 72) * 0.2222 ≈ 208 px.
        bannerAd.getLayoutParams().height = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 24) - CommonUtils.dip2px(mContext, 24)) * 0.22222222f);
        bannerAd.setPageTransformer(Transformer.Default);
    }


    @Override
    protected void initData() {
        // A model extra supplies both categoryModel and id; categoryModel is replaced again once
        // the category request succeeds.
        if (getIntent().getSerializableExtra("model") != null) {
            categoryModel = (TimelineCategoryModel) getIntent().getSerializableExtra("model");
            id = categoryModel.getId();
        }
        // An int extra comes back as a boxed Integer, which is Serializable, so this read works
        // for the int overloads of startActivity.
        if (getIntent().getSerializableExtra("id") != null) {
            id = (Integer) getIntent().getSerializableExtra("id");
        }
        // Every first load goes through the category request, and getPostData runs only from its
        // success.
        getTimeLineCategory();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(this);
        momentRecyclerView.setLoadingListener(this);
        tvOrderHot0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Tapping the already selected tab does nothing, so the list is not cleared and
                // reloaded for nothing.
                if (orderIndex == 0) {
                    return;
                }
                initOrderTab(0);
                // Clears the old posts and resets the list state before onRefresh, so results of
                // the new sort are not appended to the old ones.
                adapter.clear();
                momentRecyclerView.reset();
                // onRefresh reloads the category and then page 1 with the new orderIndex; it
                // returns early if no category has loaded yet.
                onRefresh();
            }
        });
        tvOrderNew0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (orderIndex == 1) {
                    return;
                }
                initOrderTab(1);
                adapter.clear();
                momentRecyclerView.reset();
                onRefresh();
            }
        });
        vTimelineMainSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                SearchDataNewActivity.startActivity(mContext, "");
            }
        });
        vTimelineMainMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    startActivity(new Intent(mContext, SysMessageListNewActivity.class));
                }
            }
        });
        vTimelineMainShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Shares the currently loaded categoryModel, which is null before the first
                // category load.
                TimelinePostHelper.shareCategory(NeighborCategoryPostActivity.this, categoryModel, null);
            }
        });
        vTimelineMainMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    // The report text carries this screen's category id.
                    ComplaintActivity.startActivity(mContext, " 来自朋友圈频道：" + "id=" + id);
                }
            }
        });
        // Styles the tabs for the default orderIndex of 1 before any data arrives.
        initOrderTab(orderIndex);
    }


    /**
     * Stores the chosen index and restyles the two tabs: the selected one is dark at 18 sp and the
     * other is grey at 16 sp; other index values change only the stored field.
     */
    public void initOrderTab(int orderIndex) {
        this.orderIndex = orderIndex;
        if (this.orderIndex == 0) {
            tvOrderHot0.setTextColor(0xff333333);
            tvOrderNew0.setTextColor(0xff666666);
            tvOrderHot0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvOrderNew0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        if (this.orderIndex == 1) {
            tvOrderHot0.setTextColor(0xff666666);
            tvOrderNew0.setTextColor(0xff333333);
            tvOrderHot0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvOrderNew0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    @Override
    public void onResume() {
        // Makes the status bar translucent and transparent on every resume, so the header image
        // shows behind it even after returning from another screen.
        StatusBarUtils.setStatusBarTranslucent(getWindow(), true);
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT, false);
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Only the back icon is registered with this listener; other views use their own
        // listeners.
        if (v == ivBack) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Ignored until a category has loaded, since the post request needs categoryModel.
        if (categoryModel == null) {
            return;
        }
        // Resets to the first page and reloads the category info, which in turn reloads the post
        // list.
        page = 0;
        getTimeLineCategory();
    }

    @Override
    public void onLoadMore() {
        // The counter goes up before the request; if the request fails, HCUtils.refreshFail
        // returns the value page is set to.
        page++;
        getPostData();
    }

    //获取帖子列表
    private void getPostData() {
        // Needs categoryModel for the id and type parameters, so it does nothing before a category
        // has loaded.
        if (categoryModel == null) {
            return;
        }
        new HttpRequest<TimelinePostResponse>().with(mContext)
                .setActivityApiCode("timeline/posts")
                .addParam("categoryId", categoryModel.getId())
                .addParam("type", categoryModel.getType())
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("order", orders[orderIndex])
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
                    @Override
                    public void onSuccess(TimelinePostResponse response) {
                        // The placeholder hooks are called on both success and failure, so any
                        // loading state ends either way.
                        hidePlaceholders();
                        try {
                            // Hands the new rows together with the current page and page size to
                            // HCUtils, which updates the adapter and the list's loading state.
                            HCUtils.refreshListForPage(momentRecyclerView, adapter, response.list, page, pageSize);

                            //埋点
                            try {
                                JSONObject params = new JSONObject();
                                params.put("page", page);
                                params.put("module_source", "话题");
                                params.put("module_name", categoryModel.getName());
                                AppLog.onEventV3("ab_foshanfun_list_page", params);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelinePostResponse response, String msg) {
                        hidePlaceholders();
                        // page is replaced with the value returned by refreshFail, so later paging
                        // goes on from that value.
                        page = HCUtils.refreshFail(momentRecyclerView, page, mContext, response, msg);
                    }
                }).get(new TimelinePostResponse());
    }

    //获取圈子栏目信息
    private void getTimeLineCategory() {
        // Fetches the category info for id; on success it updates the header, then requests the
        // post list and records the page view.
        new HttpRequest<TimelineCategoryInfoResponse>().with(mContext)
                .setActivityApiCode("timeline/category")
                .addParam("id", id)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelineCategoryInfoResponse>() {
                    @Override
                    public void onSuccess(TimelineCategoryInfoResponse response) {
                        try {
                            // If response.model or a field used later is null, the exception is
                            // caught and printed, and the remaining steps, including getPostData,
                            // are skipped.
                            advertisement = response.model.getAdvertisement();
                            categoryModel = response.model.getData();
                            topics = response.model.getTopics();

                            tags = response.model.getTags();
                            topPosts = response.model.getTopPosts();

                            // The header must be built before getPostData, because the header sets
                            // the list's layout manager and post style.
                            NeighborCategoryPostActivity.this.initCategoryInfo();
                            getPostData();

                            // Logs the source page together with the category type and name.
                            AliQtTracker.trackCategoryPage(refererPage, categoryModel.getType(), categoryModel.getName());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelineCategoryInfoResponse response, String msg) {
                        // A failed category load goes through the same failure helper as the post
                        // list, and page is set from its result.
                        page = HCUtils.refreshFail(momentRecyclerView, page, mContext, response, msg);
                    }
                }).get(new TimelineCategoryInfoResponse());
    }

    /**
     * Rebuilds the whole header from categoryModel, tags and advertisement; it runs again on every
     * refresh.
     */
    public void initCategoryInfo() {
        initGrid();
        initAdData();

        //设置帖子列表样式
        if (categoryModel.getPostShowStyle() == 2) {
            // Style 2 shows posts in two staggered columns with a light grey background and 4 dp
            // side padding; any other value gives a single-column list with video-holder binding.
            StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            momentRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
            momentRecyclerView.setBackgroundColor(0xfff7f7f8);
            momentRecyclerView.setPadding(CommonUtils.dip2px(mContext, 4), 0, CommonUtils.dip2px(mContext, 4), 0);
        } else {
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(NeighborCategoryPostActivity.this.getActivity(), LinearLayoutManager.VERTICAL, false);
            momentRecyclerView.setLayoutManager(mLinearLayoutManager);
            WidgetHelper.bindPlayVideoViewHolder(momentRecyclerView);
        }
        // The adapter is told the same style so its rows match the chosen layout manager.
        adapter.setPostShowStyle(categoryModel.getPostShowStyle());
        // Hides the older sort controls and shows only the hot and new tabs.
        tvOrderName.setVisibility(View.GONE);
        lvOrder.setVisibility(View.GONE);
        tvOrderHot0.setVisibility(View.VISIBLE);
        tvOrderNew0.setVisibility(View.VISIBLE);

        setText(tvTitle, categoryModel.getName());

        // The font is loaded from the app's assets on each header build and used for both count
        // numbers.
        Typeface heavyFont = Typeface.createFromAsset(getAssets(), "fonts/Barlow-BoldItalic.ttf");
        tvNum.setTypeface(heavyFont);
        int allCount = categoryModel.getAllCount();
        // Counts above 10000 are shown in units of ten thousand with one decimal, for example
        // 12345 shows as "1.2"; exactly 10000 is shown as "10000".
        if (allCount > 10000) {
            DecimalFormat df = new DecimalFormat("0.0");//保留1位小数
            tvNum.setText("" + df.format(allCount / 10000f));
            setText(tvNumTip, "万人热议中");
        } else {
            setText(tvNum, "" + allCount);
            setText(tvNumTip, "人热议中");
        }

        tvQuanYouNum.setTypeface(heavyFont);
        int fansCount = categoryModel.getFansCount();
        // Same rule as the post count, applied to the fan count with its own suffix texts.
        if (fansCount > 10000) {
            DecimalFormat df = new DecimalFormat("0.0");//保留1位小数
            tvQuanYouNum.setText("" + df.format(fansCount / 10000f));
            setText(tvQuanYouNumTip, "万个圈友");
        } else {
            setText(tvQuanYouNum, "" + fansCount);
            setText(tvQuanYouNumTip, "个圈友");
        }
        ivImg.setTag(R.id.image_radius, 12);
        loadImg(ivImg, categoryModel.getIcon());
        // The icon reflects the server's subscribe state; categorySubscribe swaps it after a
        // successful toggle.
        if (categoryModel.isSubscribeState()) {
            btnCategorySubscribe.setImageResource(R.drawable.icon_timeline_follow);
        } else {
            btnCategorySubscribe.setImageResource(R.drawable.icon_timeline_unfollow);
        }
        // The tag holds categoryModel itself, so the subscribe listener changes that same object's
        // state.
        btnCategorySubscribe.setTag(categoryModel);
        btnCategorySubscribe.setOnClickListener(subscribeClickListener);

        initPlaceholders();

        //缓存近阅读最近圈子
        if (categoryModel.getId() != 0) {
            // Recent categories are stored as one JSON string of TimelineCategoryModel objects; an
            // empty default means nothing has been stored yet.
            String recent = (String) SharedPreferencesUtils.read(mContext, SharedPreferencesUtils.SpEnum.MOMENT_RECENT.getFileName(),
                    SharedPreferencesUtils.SpEnum.MOMENT_RECENT.getObjectName(), "");
            List<TimelineCategoryModel> recentList;
            if (!TextUtils.isEmpty(recent)) {
                recentList = App.getGson().fromJson(recent, new TypeToken<List<TimelineCategoryModel>>() {
                }.getType());
                // If several stored entries share the id, the last one found in the loop is the
                // one moved.
                TimelineCategoryModel checkModel = null;
                boolean isFind = false;
                for (TimelineCategoryModel m : recentList) {
                    if (m.getId() == categoryModel.getId()) {
                        isFind = true;
                        checkModel = m;
                    }
                }
                // A new category goes to the front; a known one is moved to the front as its
                // stored copy, not the freshly loaded model. For example, stored ids [5, 7] become
                // [7, 5] when 7 is opened and [9, 5, 7] when 9 is opened.
                if (!isFind) {
                    recentList.add(0, categoryModel);
                } else {
                    recentList.remove(checkModel);
                    recentList.add(0, checkModel);
                }
            } else {
                // With nothing stored yet, the list starts with just this category.
                recentList = new ArrayList<>();
                recentList.add(categoryModel);
            }
            // The list has no size limit here; it grows by one for each new category opened.
            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.MOMENT_RECENT, App.getGson().toJson(recentList));
        }

        // Element 0 is used as the screen width; the header height is width times about 0.5573,
        // for example 1080 gives 601 px.
        int iScreenWidth = CommonUtils.getScreenSize(mContext)[0];
        int iHeaderHeight = (int) ((iScreenWidth - CommonUtils.dip2px(mContext, 0)) * 0.55733333333f);

        momentCategoryInfoCantainer.getLayoutParams().width = iScreenWidth;
        momentCategoryInfoCantainer.getLayoutParams().height = iHeaderHeight;

        // The background is shown blurred, with the default and error images as fallbacks.
        HCUtils.loadWebImgWithBlur(mContext, imgCategoryBg, categoryModel.getBackground(), R.drawable.img_default, R.drawable.img_error);


        //话题列表
        if (tags != null && tags.size() > 0) {
            // The tag block shows only when there is at least one tag.
            momentTopicCantainer.setVisibility(View.VISIBLE);
            // The "change batch" control is set visible only when there are more tags than the
            // four slots can show.
            if (tags.size() > 4) {
                tvChangeTag.setVisibility(View.VISIBLE);
                tvChangeTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        changTag();
                    }
                });
            }
            // Each header build starts from the first tag, so a refresh resets the rotation.
            indexTag = 0;
            changTag();
        } else {
            momentTopicCantainer.setVisibility(View.GONE);
        }
    }

    /**
     * Index of the next tag to show; changTag moves it forward by four on each call.
     */
    int indexTag = 0;

    //换一批标签
    public void changTag() {
        // Fills the four tag slots from indexTag onward and starts over at 0 once past the end.
        // With 6 tags, the first call shows 0 to 3, the next shows 4 and 5 with two slots hidden,
        // and the third starts again at 0.
        if (indexTag >= tags.size()) {
            indexTag = 0;
        }
        // A slot past the last tag is made invisible rather than gone, so the other slots keep
        // their places, and its click listener is removed.
        if (indexTag <= tags.size() - 1) {
            lvTopic0.setVisibility(View.VISIBLE);
            tvTopicTitle0.setText(tags.get(indexTag).getName());
            lvTopic0.setTag(tags.get(indexTag));

            lvTopic0.setOnClickListener(categoryTagClickListener);
        } else {
            lvTopic0.setVisibility(View.INVISIBLE);
            lvTopic0.setOnClickListener(null);
        }
        // Advances once per slot, so after a call indexTag is four past where it began.
        indexTag++;
        if (indexTag <= tags.size() - 1) {
            lvTopic1.setVisibility(View.VISIBLE);
            tvTopicTitle1.setText(tags.get(indexTag).getName());
            lvTopic1.setTag(tags.get(indexTag));

            lvTopic1.setOnClickListener(categoryTagClickListener);
        } else {
            lvTopic1.setVisibility(View.INVISIBLE);
            lvTopic1.setOnClickListener(null);
        }
        indexTag++;
        if (indexTag <= tags.size() - 1) {
            lvTopic2.setVisibility(View.VISIBLE);
            tvTopicTitle2.setText(tags.get(indexTag).getName());
            lvTopic2.setTag(tags.get(indexTag));
            lvTopic2.setOnClickListener(categoryTagClickListener);
        } else {
            lvTopic2.setVisibility(View.INVISIBLE);
            lvTopic2.setOnClickListener(null);
        }
        indexTag++;
        if (indexTag <= tags.size() - 1) {
            lvTopic3.setVisibility(View.VISIBLE);
            tvTopicTitle3.setText(tags.get(indexTag).getName());
            lvTopic3.setTag(tags.get(indexTag));

            lvTopic3.setOnClickListener(categoryTagClickListener);
        } else {
            lvTopic3.setVisibility(View.INVISIBLE);
            lvTopic3.setOnClickListener(null);
        }
        indexTag++;
    }

    /**
     * Shared click handler for the subscribe button; the view's tag must hold a
     * TimelineCategoryModel, and any exception is ignored without a message.
     */
    public View.OnClickListener subscribeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
                // Not logged in: the click does nothing more here.
                if (ClickUtils.isNoLogin(mContext, true)) {
                    return;
                }
                TimelineCategoryModel categorieModel = (TimelineCategoryModel) v.getTag();
                categorySubscribe(categorieModel, (ImageView) v);
            } catch (Exception e) {

            }
        }
    };

    /**
     * The view's tag is the PostTagModel that changTag stored, and the tag screen gets the same
     * source-page label.
     */
    public View.OnClickListener categoryTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            PostTagModel topic = (PostTagModel) v.getTag();
            NeighborTagPostActivity.startActivity(mContext, topic, refererPage);
        }
    };

    //订阅
    private void categorySubscribe(final TimelineCategoryModel categorieModel, ImageView v) {
        // Asks the server for the opposite of the current state; local state, icon and broadcast
        // change only after the server succeeds.
        TimelineEventTracker.trackSubscribeCategoryClick(categorieModel, 3);
        new HttpRequest<DefaultResponse>().with(mContext)
                .setActivityApiCode("timeline/category/subscribe")
                .addParam("token", App.getToken())
                .addParam("isSubscribe", !categorieModel.isSubscribeState())
                .addParam("categoryId", categorieModel.getId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // The model passed in is the same object held in categoryModel through the
                        // button's tag, so the check below sees the new state.
                        categorieModel.setSubscribeState(!categorieModel.isSubscribeState());
                        if (categoryModel.isSubscribeState()) {
                            btnCategorySubscribe.setImageResource(R.drawable.icon_timeline_follow);
                            // The broadcast's "String" extra carries "true" or "false" as text,
                            // together with the category id, so other screens can update their
                            // subscribe state.
                            Intent intentBr = new Intent();
                            intentBr.putExtra("String", "true");
                            intentBr.putExtra("id", categorieModel.getId());
                            intentBr.setAction("SUBSCRIPT_CATE");
                            BroadcastManagerUtil.getInstance(mContext).sendBroadcast(intentBr);
                        } else {
                            btnCategorySubscribe.setImageResource(R.drawable.icon_timeline_unfollow);
                            Intent intentBr = new Intent();
                            intentBr.putExtra("String", "false");
                            intentBr.putExtra("id", categorieModel.getId());
                            intentBr.setAction("SUBSCRIPT_CATE");
                            BroadcastManagerUtil.getInstance(mContext).sendBroadcast(intentBr);
                        }
                        try {
                            for (PostHodlerModel postHolder : adapter.getList()) {

                                // Only the first category of each post is compared with this
                                // screen's id. Posts with a null or empty categories list are
                                // skipped.
                                if (postHolder.getPostModel().getCategories() != null && !postHolder.getPostModel().getCategories().isEmpty() && postHolder.getPostModel().getCategories().get(0).getId() == id) {
                                    postHolder.getPostModel().getCategories().get(0).setSubscribeState(categorieModel.isSubscribeState());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Redraws every row, since any row may now show a different subscribe
                        // state.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(DefaultResponse response, String msg) {
                        // A failed toggle leaves the local state and icon unchanged.
                        HCUtils.loadFail(mContext, response, msg);
                    }
                }).post(new DefaultResponse());
    }

    /**
     * Set from the latest category response; changTag reads it and assumes it is not null.
     */
    private List<PostTagModel> tags;
    private List<PostTopicModel> topics;
    private List<PostModel> topPosts;
    /**
     * Null until the first category request succeeds; most handlers check it or depend on that
     * load.
     */
    private TimelineCategoryModel categoryModel;

    /**
     * Shows or hides the icon grid, broadcast strip and banner from the current advertisement; it
     * needs initGrid to have run first and advertisement to be set.
     */
    private void initAdData() {

        // An empty or null list hides the grid instead of showing an empty area.
        if (advertisement.getDataTopLogoTen() != null && advertisement.getDataTopLogoTen().size() > 0) {
            rvTopAds.setVisibility(View.VISIBLE);
            mIconEntranceAdapter.setNewData(advertisement.getDataTopLogoTen());
        } else {
            rvTopAds.setVisibility(View.GONE);
        }
        if (advertisement.getDataBroadcast() != null && advertisement.getDataBroadcast().size() > 0) {
            flashView.setVisibility(View.VISIBLE);
            flashView.setData(advertisement.getDataBroadcast(), null);
        } else {
            flashView.setVisibility(View.GONE);
        }

        if (advertisement.getDataTopHorizontal() != null && advertisement.getDataTopHorizontal().size() > 0) {
            bannerAd.setVisibility(View.VISIBLE);

            // rebuilt on every refresh, so drop the previous banners first
            bannerList.clear();
            // Each banner is wrapped as a PostFileModel holding only its image path, in the same
            // order as the source list.
            for (IconEntranceModel model : advertisement.getDataTopHorizontal()) {
                PostFileModel p = new PostFileModel();
                p.setFilePath(model.getImgPath());
                bannerList.add(p);
            }

            bannerAd.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    try {
                        // The click reads the ad list again by position, which relies on
                        // bannerList keeping the source order; any error is ignored.
                        IconEntranceModel imgModel = advertisement.getDataTopHorizontal().get(position);
                        RouteHelper.redirectToPage(mContext, imgModel.getUrl());
                    } catch (Exception e) {
                    }
                }
            });

            bannerAd.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    PostFileModel p = (PostFileModel) model;
                    ImageView iv = view.findViewById(R.id.iv_banner);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    HCUtils.loadWebImg(NeighborCategoryPostActivity.this.mContext, iv, p.getFilePath());
                }
            });
            bannerAd.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Auto-play is on only when there is more than one banner.
            bannerAd.setAutoPlayAble(bannerList.size() > 1);
            bannerAd.setIsClipChildrenMode(true);
            // Each page uses the item_post_img layout, which the loader above fills through its
            // iv_banner view.
            bannerAd.setBannerData(R.layout.item_post_img, bannerList);
        } else {
            bannerAd.setVisibility(View.GONE);
        }
    }


    /**
     * Reused across refreshes; initAdData clears and refills it before passing it to the banner.
     */
    List<PostFileModel> bannerList = new ArrayList<>();

    private void initPlaceholders() {
    }

    private void hidePlaceholders() {
    }

    private void showPlaceholders() {
    }


}
