/*
 * Shows the post feed of one timeline category. The flow starts in initData, which takes a
 * category id from the launch intent and calls getTimeLineCategory. Its success callback stores
 * the advertisement, the category model, topics, tags and top posts, then runs initCategoryInfo to
 * build the header, ads, layout manager and tag slots. Only after that does it call getPostData
 * for the posts. Pull-to-refresh and the order tabs repeat the whole chain from page 0, while
 * load-more only advances page and refetches posts. The fields page, orderIndex, categoryModel and
 * indexTag are shared by these steps and decide what each request asks for.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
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
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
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
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper;
import com.garlevel.fs_plus.response.TimelineCategoryInfoResponse;
import com.garlevel.fs_plus.response.TimelinePostResponse;
import com.garlevel.fs_plus.user.activity.SysMessageListActivity;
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
 * Category feed screen. It acts as its own back-button click listener and as the XRecyclerView
 * refresh/load-more listener.
 */
public class MomentCategoryPostActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener{
    @BindView(R.id.btnCategorySubscribe)
    ImageView btnCategorySubscribe;
    @BindView(R.id.vTimelineMainSearch)
    View vTimelineMainSearch;
    @BindView(R.id.ivTimelineMainSearch)
    ImageView ivTimelineMainSearch;
    @BindView(R.id.vTimelineMainMsg)
    View vTimelineMainMsg;
    @BindView(R.id.ivTimelineMainMsg)
    ImageView ivTimelineMainMsg;
    @BindView(R.id.vTimelineMainShare)
    View vTimelineMainShare;
    @BindView(R.id.ivTimelineMainShare)
    ImageView ivTimelineMainShare;
    @BindView(R.id.vTimelineMainMore)
    View vTimelineMainMore;
    @BindView(R.id. ivTimelineMainMore)
    ImageView ivTimelineMainMore;
    @BindView(R.id.ivToPost)
    ImageView ivToPost;
    /**
     * Placeholder helper. The placeholder methods below have empty bodies.
     */
    Broccoli mBroccoli = new Broccoli();
    private MomentAdapter adapter;
    @BindView(R.id.momentRecyclerView)
    XRecyclerView momentRecyclerView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.imgCategoryBg)
    ImageView imgCategoryBg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvOrderNear)
    TextView tvOrderNear;
    @BindView(R.id.tvOrderNew)
    TextView tvOrderNew;
    @BindView(R.id.tvOrderHot)
    TextView tvOrderHot;
    @BindView(R.id.img_bglogo_bottom)
    ImageView img_bglogo_bottom;
    @BindView(R.id.momentCategoryInfoCantainer)
    View momentCategoryInfoCantainer;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvNumTip)
    TextView tvNumTip;
    @BindView(R.id.tvQuanYouNum)
    TextView tvQuanYouNum;
    @BindView(R.id.tvQuanYouNumTip)
    TextView tvQuanYouNumTip;
    @BindView(R.id.momentOrderCantainer)
    LinearLayout momentOrderCantainer;
    @BindView(R.id.emptyCantainer)
    View emptyCantainer;
    @BindView(R.id.tvOrderName)
    TextView tvOrderName;
    @BindView(R.id.lvOrder)
    View lvOrder;
    @BindView(R.id.tvOrderHot0)
    TextView tvOrderHot0;
    @BindView(R.id.tvOrderNew0)
    TextView tvOrderNew0;
    @BindView(R.id.momentAdCantainer)
    LinearLayout momentAdCantainer;
    @BindView(R.id.rv_tool)
    RelativeLayout rvTool;
    @BindView(R.id.rvTopAds)
    RecyclerView rvTopAds;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    MomentAdFlashView flashView;
    @BindView(R.id.bannerAd)
    XBanner bannerAd;
    IconEntranceAdapter mIconEntranceAdapter;

    /**
     * Subscribe button handler. It expects the clicked view to be an ImageView whose tag is the
     * TimelineCategoryModel, which initCategoryInfo sets. Any exception, such as a wrong tag type,
     * is swallowed silently.
     */
    public View.OnClickListener subscribeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
                // A user who is not logged in stops here. The second argument to isNoLogin is
                // passed as true on every login check in this class.
                if (ClickUtils.isNoLogin(mContext, true)) {
                    return;
                }
                TimelineCategoryModel categorieModel = (TimelineCategoryModel) v.getTag();
                categorySubscribe(categorieModel, (ImageView) v);
            } catch (Exception e) {
            }
        }
    };
    private TimelineCategoryModel categoryModel;
    private int id;
    /**
     * Sort keys sent as the "order" parameter, indexed by orderIndex: 0 for the hot tab, 1 for the
     * new tab (a null key), 2 for distance. The tabs wired in initListener select only 0 or 1.
     */
    private String[] orders = {"hotCount", null,"distance"};
    /**
     * Currently selected order tab. It starts at 1, so the first load uses orders[1].
     */
    private int orderIndex = 1;
    /**
     * Zero-based page counter. getPostData sends page + 1, so page 0 requests server page 1.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Referer label sent with category page tracking. It is replaced when the intent carries a
     * "refererPage" extra.
     */
    private String refererPage="佛山街页";
    /**
     * Image models for the top banner. initAdData rebuilds this list from the advertisement's
     * horizontal items each time it runs.
     */
    List<PostFileModel> bannerList = new ArrayList<>();
    private TimelineAdvertisementModel advertisement;

    /**
     * Opens the page with a serialized category model. initData then takes the id from that model.
     */
    public static void startActivity(Context context, TimelineCategoryModel model) {
        Intent intent = new Intent(context, MomentCategoryPostActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }
    /**
     * Opens the page with only a category id. The rest of the category is filled in by the
     * "timeline/category" request.
     */
    public static void startActivity(Context context, int modelId) {
        Intent intent = new Intent(context, MomentCategoryPostActivity.class);
        intent.putExtra("id", modelId);
        context.startActivity(intent);
    }
    public static void startActivity(Context context, TimelineCategoryModel model,String refererPage) {
        Intent intent = new Intent(context, MomentCategoryPostActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("refererPage", refererPage);
        context.startActivity(intent);
    }
    public static void startActivity(Context context, int modelId,String refererPage) {
        Intent intent = new Intent(context, MomentCategoryPostActivity.class);
        intent.putExtra("id", modelId);
        intent.putExtra("refererPage", refererPage);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_moment_category_post);
        // The status bar height is added to the tool bar's height and used as its top padding.
        // This keeps the icons below the translucent status bar set in onResume. For example, a
        // 144px bar with a 72px status bar becomes 216px tall with 72px of top padding.
        int status = CommonUtils.getStatusBarHeight(this);
        rvTool.getLayoutParams().height = rvTool.getLayoutParams().height + status;
        rvTool.setPadding(0, status, 0, 0);

    }

    @Override
    protected void initView() {
        if (getIntent().hasExtra("refererPage")) {
            refererPage = getIntent().getStringExtra("refererPage");
        }
        momentOrderCantainer.setBackgroundColor(getResources().getColor(R.color.white));
        // The bottom logo's height is the first screen-size value divided by 22 with integer
        // division. For example, 1080 gives 49.
        img_bglogo_bottom.getLayoutParams().height = CommonUtils.getScreenSize(mContext)[0] / 22;
        momentRecyclerView.setHasFixedSize(true);
        momentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One MomentAdapter lives for the whole activity. Order changes clear it rather than
        // replacing it.
        adapter = new MomentAdapter(getActivity(), momentRecyclerView);
        adapter.setTypeLv1("话题");
        adapter.setCommentListClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The comment-list view's tag must be the PostModel. Its comments are shown in a
                // bottom fragment.
                PostModel  model = (PostModel)v.getTag();
                PostCommentFragment fragment = new PostCommentFragment();
                fragment.setData(model, 0);
                fragment.show(getSupportFragmentManager(), "");
            }
        });
        momentRecyclerView.setAdapter(adapter);
        momentRecyclerView.setRefreshProgressStyle(-1, 1);//变黑颜色箭头
        momentRecyclerView.setArrowImageView(R.drawable.icon_arrow_image_balck);
        momentRecyclerView.setStatusTextColor(mContext.getResources().getColor(R.color.text_color9));

        ivToPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Posting requires login. The tracking block is wrapped in its own try, so an
                // exception there, such as a null categoryModel before the category loads, is
                // printed and the post flow still runs.
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    //answers 统计
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", "友圈");
                        jsonObject.put("from_position", "栏目");
                        jsonObject.put("from_name", ""+categoryModel.getType());
                        AppLog.onEventV3("foshanfun_click_to_post",jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    TimelinePostListHelper.sendPostFromCategory(MomentCategoryPostActivity.this, categoryModel);
                }
            }
        });
        // Swaps the tool bar icons between two drawable sets as the header collapses. isShow
        // remembers which set is showing, so the light set is only restored once after collapsing.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollRange = appBarLayout.getTotalScrollRange();
                // verticalOffset runs from 0 (expanded) to minus the total scroll range
                // (collapsed). With a range of 300, an offset of -300 gives 0 and selects the
                // collapsed icons. An offset of -200 gives 100 and keeps or restores the expanded
                // icons.
                if (scrollRange + verticalOffset <= 0) {
                    isShow = true;
                    ivBack.setImageResource(R.drawable.icon_moment_back_b);
                    ivTimelineMainSearch.setImageResource(R.drawable.icon_moment_search_b);
                    ivTimelineMainMsg.setImageResource(R.drawable.icon_moment_msg_b);
                    ivTimelineMainShare.setImageResource(R.drawable.icon_moment_share_b);
                    ivTimelineMainMore.setImageResource(R.drawable.icon_moment_more_b);
                } else {
                    if (isShow) {
                        isShow = false;
                        ivBack.setImageResource(R.drawable.icon_timeline_cat_close_w);
                        ivTimelineMainSearch.setImageResource(R.drawable.icon_timeline_cat_search_w);
                        ivTimelineMainMsg.setImageResource(R.drawable.icon_timeline_cat_msg_w);
                        ivTimelineMainShare.setImageResource(R.drawable.icon_timeline_cat_share_w);
                        ivTimelineMainMore.setImageResource(R.drawable.icon_timeline_more_w);
                    }
                }
            }
        });
        ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior()).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            // Always allowing the drag lets the app bar be scrolled by touching the header itself,
            // not only through the list.
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });

    }

    /**
     * Prepares the icon grid, flash view and banner. It must run before initAdData, which reads
     * mIconEntranceAdapter, flashView and bannerAd. It is called on every successful category
     * load, so each refresh creates a new icon adapter.
     */
    private void initGrid() {
        momentAdCantainer.setVisibility(View.VISIBLE);
        rvTopAds.setVisibility(View.VISIBLE);
        mIconEntranceAdapter = new IconEntranceAdapter();
        mIconEntranceAdapter.setOneLineCount(5.0);
        rvTopAds.setAdapter(mIconEntranceAdapter);
        mIconEntranceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked icon's URL is routed through RouteHelper.
                IconEntranceModel iconEntranceModel = mIconEntranceAdapter.getData().get(position);
                RouteHelper.redirectToPage(mContext, iconEntranceModel.getUrl());
            }
        });
        // The span count of 5 gives five icons per row. The constructor's horizontal orientation
        // is overwritten to vertical two lines below, so the grid fills rows of five.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(5, LinearLayoutManager.HORIZONTAL);
        //设置gap策略为GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        //设置布局管理器
        staggeredGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局
        rvTopAds.setItemAnimator(null);//去除动画
        rvTopAds.setLayoutManager(staggeredGridLayoutManager);
        // flashView has no @BindView, so it is looked up here. This look-up must happen before
        // initAdData uses it.
        flashView = this.findViewById(R.id.flashView);
        bannerAd = this.findViewById(R.id.bannerAd);
        // The banner height is the screen value minus 24dp twice, times 0.22222222. For example,
        // 1080px with 24dp = 72px gives 936 * 0.2222 ≈ 208px.
        float height = (float) (CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 24) - CommonUtils.dip2px(mContext, 24));
        bannerAd.getLayoutParams().height = (int) (height * 0.22222222f);
        bannerAd.setPageTransformer(Transformer.Default);

    }

    /**
     * Shows each ad section only when its list is non-null and non-empty, and hides it otherwise.
     * advertisement must already be set by getTimeLineCategory, because a null advertisement would
     * throw here.
     */
    private void initAdData() {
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
            bannerList.clear();
            // Only the image path of each horizontal ad is copied into a PostFileModel. The click
            // handler below reads the URL back from the original list by position, which relies on
            // both lists having the same order.
            for (IconEntranceModel iconEntranceModel : advertisement.getDataTopHorizontal()) {
                PostFileModel imgModel = new PostFileModel();
                imgModel.setFilePath(iconEntranceModel.getImgPath());
                bannerList.add(imgModel);
            }
            bannerAd.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    try {
                        // An out-of-range position or a missing URL is swallowed so that a banner
                        // tap cannot crash the page.
                        RouteHelper.redirectToPage(mContext, advertisement.getDataTopHorizontal().get(position).getUrl());
                    } catch (Exception e) {
                    }
                }
            });
            bannerAd.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    PostFileModel imgInfo = (PostFileModel) model;
                    ImageView ivBanner = (ImageView) view.findViewById(R.id.iv_banner);
                    ivBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    HCUtils.loadWebImg(mContext, ivBanner, imgInfo.getFilePath());
                }
            });
            bannerAd.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }
                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

            // Auto-play is enabled only when there is more than one banner image.
            bannerAd.setAutoPlayAble(bannerList.size() > 1);
            bannerAd.setIsClipChildrenMode(true);
            // item_post_img must contain an ImageView with id iv_banner, because loadBanner looks
            // it up to show each image.
            bannerAd.setBannerData(R.layout.item_post_img, bannerList);
        } else {
            bannerAd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The id comes from the model extra when present. An "id" extra read afterwards overrides
        // it, because it is checked second.
        if (getIntent().getSerializableExtra("model") != null) {
            categoryModel = (TimelineCategoryModel) getIntent().getSerializableExtra("model");
            id = categoryModel.getId();
        }
        if (getIntent().getSerializableExtra("id") != null) {
            id = (Integer) getIntent().getSerializableExtra("id");
        }

        // This is the only request started at launch. Posts are requested from its success
        // callback once categoryModel is known.
        getTimeLineCategory();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(this);
        momentRecyclerView.setLoadingListener(this);
        // Hot tab. Re-tapping the selected tab does nothing. Otherwise the list is cleared and
        // reset, and the page is reloaded from page 0.
        tvOrderHot0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (orderIndex == 0) {
                    return;
                }
                initOrderTab(0);
                adapter.clear();
                momentRecyclerView.reset();
                // onRefresh returns early while categoryModel is null. A tab switch before the
                // first category load therefore only clears the list.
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
                    // The message list opens with tracking params built from page code 3, the same
                    // code as mPageParams.
                    PageTrackParams fragmentParams = PageTrackParams.getParams(3);
                    SysMessageListActivity.activityStart(mContext, 0, fragmentParams.toBundle());
                }
            }
        });
        vTimelineMainShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                TimelinePostHelper.shareCategory(MomentCategoryPostActivity.this, categoryModel, null);
            }
        });
        vTimelineMainMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    // The complaint screen is pre-filled with the current category id.
                    ComplaintActivity.startActivity(mContext, " 来自朋友圈频道：id=" + id);
                }
            }
        });
        // Applies the styling for the initial orderIndex of 1 when the listeners are attached.
        initOrderTab(orderIndex);

    }

    /**
     * Stores the tab index and restyles the two order tabs. The selected one is #333333 at 18sp,
     * the other #666666 at 16sp. Values other than 0 or 1 change only orderIndex.
     */
    public void initOrderTab(int tabId) {
        orderIndex = tabId;
        if (orderIndex == 0) {
            tvOrderHot0.setTextColor(0xFF333333);
            tvOrderNew0.setTextColor(0xFF666666);
            tvOrderHot0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);//设值，第一个参数是单位，第二个参数是大小
            tvOrderNew0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        if (orderIndex == 1) {
            tvOrderHot0.setTextColor(0xFF666666);
            tvOrderNew0.setTextColor(0xFF333333);
            tvOrderHot0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvOrderNew0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }


    @Override
    public void onResume() {
        // Makes the status bar translucent with color 0 so the header image shows behind it. This
        // is why initLayout pads the tool bar.
        StatusBarUtils.setStatusBarTranslucent(getWindow(), true);
        StatusBarUtils.setStatusBarColor(getWindow(), 0, false);
        // Page start and end tracking use the same "circles_page" key, paired across onResume and
        // onPause.
        AliQtTracker.onPageStart("circles_page");
        super.onResume();
    }

    @Override
    public void onPause() {
        AliQtTracker.onPageEnd("circles_page");
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        if (view == ivBack) {
            finish();
        }
    }

    /**
     * 刷新页面数据
     */
    @Override
    public void onRefresh() {
        // A refresh needs a loaded category. It then re-runs the category request, which rebuilds
        // the header and fetches page 0 of the posts again.
        if (categoryModel == null) {
            return;
        }
        page = 0;
        getTimeLineCategory();
    }

    @Override
    public void onLoadMore() {
        // Advances the local page before the request. A failed request's page value is then taken
        // from HCUtils.refreshFail.
        page = page    + 1;
        getPostData();
    }

    /*此栏目下的帖子*/
    private void getPostData() {
        // Requires categoryModel from a successful category load. The category id, type and
        // current sort key all come from the current fields.
        if (categoryModel == null) {
            return;
        }
        new HttpRequest<TimelinePostResponse>().with(mContext).setActivityApiCode("timeline/posts")
                .addParam("categoryId", categoryModel.getId())
                .addParam("type", categoryModel.getType())
                .addParam("page", page+1)
                .addParam("pageSize", pageSize)
                .addParam("order", orders[orderIndex])
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {

                    @Override
                    public void onSuccess(TimelinePostResponse data) {
                        hidePlaceholders();
                        try {
                            int d = page;
                            // Passes the zero-based page to HCUtils.refreshListForPage together
                            // with pageSize. How the adapter is refilled or appended is handled
                            // there.
                            HCUtils.refreshListForPage(momentRecyclerView, adapter, data.list, page, pageSize);
                            //answers 列表上报
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("page", page);//页面编号
                                jsonObject.put("module_source", "话题");//模块编码
                                // The list-page event reports the zero-based page and the category
                                // name.
                                jsonObject.put("module_name", categoryModel.getName());//模块名称
                                AppLog.onEventV3("ab_foshanfun_list_page",jsonObject);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelinePostResponse data, String errMsg) {
                        hidePlaceholders();
                        // Failure handling lets HCUtils.refreshFail decide the new page value and
                        // the list's loading state.
                        page = HCUtils.refreshFail(momentRecyclerView, page, mContext, data, errMsg);
                    }

                }).get(new TimelinePostResponse());
    }

    /*获取栏目基本信息*/
    private void getTimeLineCategory() {
        // Fetches category info by id. The id comes from initData, so a launch with neither extra
        // sends id 0.
        new HttpRequest<TimelineCategoryInfoResponse>().with(mContext).setActivityApiCode("timeline/category")
                .addParam("id", id)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelineCategoryInfoResponse>() {

                    @Override
                    public void onSuccess(TimelineCategoryInfoResponse data) {
                        try {
                            // The fields are assigned before initCategoryInfo because it reads
                            // advertisement, categoryModel and tags. getPostData comes last
                            // because it needs the new categoryModel. Any exception skips all
                            // later steps, including the post request.
                            advertisement = data.model.getAdvertisement();
                            categoryModel = data.model.getData();
                            topics = data.model.getTopics();
                            tags = data.model.getTags();
                            topPosts = data.model.getTopPosts();
                            initCategoryInfo();
                            getPostData();
                            AliQtTracker.trackCategoryPage(refererPage+"",categoryModel.getType(),categoryModel.getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelineCategoryInfoResponse data, String errMsg) {
                        // A failed category request also goes through refreshFail so the list's
                        // refresh state ends.
                        page = HCUtils.refreshFail(momentRecyclerView, page, mContext, data, errMsg);
                    }

                }).get(new TimelineCategoryInfoResponse());
    }

    /**
     * Builds everything that depends on the loaded category. This covers the ad areas, the list
     * layout (a two-column staggered grid for show style 2, a vertical list otherwise), the header
     * counts and icon, the subscribe state, the recent-categories record and the tag slots.
     */
    public void initCategoryInfo() {
        initGrid();
        initAdData();
        // Style 2 uses a two-column grid with GAP_HANDLING_NONE, a light grey background and 4dp
        // side padding.
        if(categoryModel.getPostShowStyle()==2){
            //设置为竖向排列
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            momentRecyclerView.setLayoutManager(gridLayoutManager);
            momentRecyclerView.setBackgroundColor(0xfff7f7f8);
            momentRecyclerView.setPadding(CommonUtils.dip2px(mContext, 4), 0, CommonUtils.dip2px(mContext, 4), 0);
        }else {
            // Other styles use a vertical list, and only this layout binds the scroll listener
            // that plays videos.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            momentRecyclerView.setLayoutManager(layoutManager);
            //设置播放滚动监听器
            WidgetHelper.bindPlayVideoViewHolder(momentRecyclerView);
        }
        // The adapter is told the same show style so it can lay items out to match the chosen
        // layout manager.
        adapter.setPostShowStyle(categoryModel.getPostShowStyle());

        // Hides the tvOrderName/lvOrder pair and shows the hot/new tabs.
        tvOrderName.setVisibility(View.GONE);
        lvOrder.setVisibility(View.GONE);
        tvOrderHot0.setVisibility(View.VISIBLE);
        tvOrderNew0.setVisibility(View.VISIBLE);

        setText(tvTitle, categoryModel.getName());

        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Barlow-BoldItalic.ttf");
        tvNum.setTypeface(type);
        int count = categoryModel.getAllCount();
        // Counts above 10000 are shown in units of 10000 with one decimal. For example, 12345
        // gives 1.2345, shown as "1.2" with the 万 tip. Exactly 10000 is not above the limit, so it
        // shows as "10000".
        if (count > 10000) {
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数
            tvNum.setText("" + df.format(count / (10000.0f)));
            setText(tvNumTip, "万人热议中");
        } else {
            setText(tvNum, "" + count);
            setText(tvNumTip, "人热议中");
        }
        tvQuanYouNum.setTypeface(type);
        int countQuanyou = categoryModel.getFansCount();
        // Applies the same rule as the discussion count, to the fans count. For example, 25000 is
        // shown as "2.5" with the 万 tip.
        if (countQuanyou > 10000) {
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数
            tvQuanYouNum.setText("" + df.format(countQuanyou / (10000.0f)));
            setText(tvQuanYouNumTip, "万个圈友");
        } else {
            setText(tvQuanYouNum, "" + countQuanyou);
            setText(tvQuanYouNumTip, "个圈友");
        }
        ivImg.setTag(R.id.image_radius, 12);//圆角
        loadImg(ivImg, categoryModel.getIcon());
        if (categoryModel.isSubscribeState()) {
            btnCategorySubscribe.setImageResource(R.drawable.icon_timeline_follow);
        } else {
            btnCategorySubscribe.setImageResource(R.drawable.icon_timeline_unfollow);
        }
        // The subscribe handler reads this tag. Because the tag is reset on each load, it always
        // points at the latest categoryModel.
        btnCategorySubscribe.setTag(categoryModel);
        btnCategorySubscribe.setOnClickListener(subscribeClickListener);
        initPlaceholders();
        /*浏览后插入到最近浏览*/
        if (categoryModel.getId() != 0) {
            // The recently viewed categories are stored as a JSON list in preferences. An id of 0
            // skips this whole block.
            String recentStr = (String) SharedPreferencesUtils.read(mContext, SharedPreferencesUtils.SpEnum.MOMENT_RECENT.getFileName(), SharedPreferencesUtils.SpEnum.MOMENT_RECENT.getObjectName(), "");
            List<TimelineCategoryModel> recentCategories = new ArrayList<>();
            if (!TextUtils.isEmpty(recentStr)) {
                List<TimelineCategoryModel> recentCategoriesGet = App.getGson().fromJson(recentStr, new TypeToken<List<TimelineCategoryModel>>() {
                }.getType());
                recentCategories = recentCategoriesGet;
                // Scans the stored list for this id. If several entries match, the last one found
                // is the one moved.
                boolean exsit = false;
                TimelineCategoryModel delModel = null;
                for (TimelineCategoryModel tm : recentCategories) {
                    if (tm.getId() == categoryModel.getId()) {
                        exsit = true;
                        delModel = tm;
                    }
                }
                // A new category is inserted at the front. An existing one is removed and re-added
                // at the front, so the stored copy keeps its old saved fields rather than taking
                // the fresh model.
                if (!exsit) {
                    recentCategories.add(0, categoryModel);
                } else {
                    recentCategories.remove(delModel);
                    recentCategories.add(0, delModel);
                }
            } else {
                // When nothing is stored yet, the list starts with just this category.
                recentCategories.add(categoryModel);
            }
            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.MOMENT_RECENT, App.getGson().toJson(recentCategories));
        }
        // The first screen-size value is used as both the header width and the base of its height.
        int h = CommonUtils.getScreenSize(mContext)[0];

        // The header height is 0.55733333 of that width. For example, 1080 gives about 601.9,
        // truncated to 601.
        int topContanierSize = (int) (((float) h - CommonUtils.dip2px(mContext, 0)) * 0.55733333333f);
        momentCategoryInfoCantainer.getLayoutParams().width = h;
        momentCategoryInfoCantainer.getLayoutParams().height = topContanierSize;
        HCUtils.loadWebImgWithBlur(mContext, imgCategoryBg,categoryModel.getBackground(), R.drawable.img_default, R.drawable.img_error);

        //话题标签
        if (tags != null && tags.size() > 0) {
            // The tag area is shown only for a non-empty tags list. The change button appears only
            // when there are more than four tags, since four fit at once.
            momentTopicCantainer.setVisibility(View.VISIBLE);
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
            // Resets to the first group of four before the first changTag call.
            indexTag = 0;
            changTag();
        } else {
            momentTopicCantainer.setVisibility(View.GONE);
        }
    }


    /*********
     * 话题
     *******/
    @BindView(R.id.momentTopicCantainer)
    View momentTopicCantainer;
    /**
     * Four fixed tag slots follow (0 to 3). changTag fills them in order.
     */
    @BindView(R.id.lvTopic0)
    View lvTopic10;
    @BindView(R.id.tvTopicTitle0)
    TextView tvTopicTitle0;
    @BindView(R.id.tvTopicDes0)
    TextView tvTopicDes0;
    @BindView(R.id.lvTopic1)
    View lvTopic11;
    @BindView(R.id.tvTopicTitle1)
    TextView tvTopicTitle1;
    @BindView(R.id.tvTopicDes1)
    TextView tvTopicDes1;
    @BindView(R.id.lvTopic2)
    View lvTopic22;
    @BindView(R.id.tvTopicTitle2)
    TextView tvTopicTitle2;
    @BindView(R.id.tvTopicDes2)
    TextView tvTopicDes2;
    @BindView(R.id.lvTopic3)
    View lvTopic33;
    @BindView(R.id.tvTopicTitle3)
    TextView tvTopicTitle3;
    @BindView(R.id.tvTopicDes3)
    TextView tvTopicDes3;
    @BindView(R.id.tvChangeTag)
    View tvChangeTag;


    /**
     * Tags and topics come from the category response. Only tags are displayed in the shown code.
     */
    private List<PostTagModel> tags;//话题标签
    private List<PostTopicModel> topics;//话题

    private List<PostModel> topPosts;//置顶
    /**
     * Index of the next tag to show. changTag advances it by 4 per call.
     */
    int indexTag = 0;

    /**
     * Fills the four slots from tags starting at indexTag and moves indexTag past them. Slots past
     * the end are made invisible with no click listener. For example, with 6 tags the first call
     * shows 0 to 3 and leaves indexTag at 4. The second shows 4 and 5, hides slots 3 and 4, and
     * leaves indexTag at 8. The third wraps back to 0. tags must be non-null when this is called.
     */
    public void changTag() {
        // Wraps to the start once the previous call went past the last tag.
        if (indexTag >= tags.size()) {
            indexTag = 0;
        }
        if (indexTag <= tags.size() - 1) {
            lvTopic10.setVisibility(View.VISIBLE);
            tvTopicTitle0.setText(tags.get(indexTag).getName());
            lvTopic10.setTag(tags.get(indexTag));
            lvTopic10.setOnClickListener(categoryTagClickListener);
        } else {
            lvTopic10.setVisibility(View.INVISIBLE);
            lvTopic10.setOnClickListener(null);
        }
        indexTag++;
        if (indexTag <= tags.size() - 1) {
            lvTopic11.setVisibility(View.VISIBLE);
            tvTopicTitle1.setText(tags.get(indexTag).getName());
            lvTopic11.setTag(tags.get(indexTag));
            lvTopic11.setOnClickListener(categoryTagClickListener);
        } else {
            lvTopic11.setVisibility(View.INVISIBLE);
            lvTopic11.setOnClickListener(null);
        }
        indexTag++;
        if (indexTag <= tags.size() - 1) {
            lvTopic22.setVisibility(View.VISIBLE);
            tvTopicTitle2.setText(tags.get(indexTag).getName());
            lvTopic22.setTag(tags.get(indexTag));
            lvTopic22.setOnClickListener(categoryTagClickListener);
        } else {
            lvTopic22.setVisibility(View.INVISIBLE);
            lvTopic22.setOnClickListener(null);
        }
        indexTag++;
        if (indexTag <= tags.size() - 1) {
            lvTopic33.setVisibility(View.VISIBLE);
            tvTopicTitle3.setText(tags.get(indexTag).getName());
            lvTopic33.setTag(tags.get(indexTag));
            lvTopic33.setOnClickListener(categoryTagClickListener);
        } else {
            lvTopic33.setVisibility(View.INVISIBLE);
            lvTopic33.setOnClickListener(null);
        }
        indexTag++;
    }


    /**
     * 话题标签点击进入标签详情
     */
    public View.OnClickListener categoryTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            // The slot's tag is the PostTagModel set in changTag. It opens the tag detail with
            // this page's tracking params.
            PostTagModel model = (PostTagModel) v.getTag();
            TimelinePostListHelper.openTagDetail(MomentCategoryPostActivity.this, model, mPageParams);
        }
    };

    /**
     * 订阅或取消订阅栏目
     */
    private void categorySubscribe(final TimelineCategoryModel categorieModel, final ImageView ibFollow) {
        // Sends the click tracking event before the request, whether or not the request later
        // succeeds.
        TimelineEventTracker.trackSubscribeCategoryClick(categorieModel,3);
        new HttpRequest<DefaultResponse>().with(mContext).setActivityApiCode("timeline/category/subscribe")
                .addParam("token", App.getToken())
                .addParam("isSubscribe", !categorieModel.isSubscribeState())
                .addParam("categoryId", categorieModel.getId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {

                    @Override
                    public void onSuccess(DefaultResponse data) {
                        // Flips the model's state after the server confirms. The button icon then
                        // follows categoryModel, which is the same object that initCategoryInfo
                        // placed in the button's tag.
                        categorieModel.setSubscribeState(!categorieModel.isSubscribeState());
                        if (categoryModel.isSubscribeState()) {
                            btnCategorySubscribe.setImageResource(R.drawable.icon_timeline_follow);
                            // Broadcasts action "SUBSCRIPT_CATE" with the new state as the string
                            // "true" or "false" and the category id, for other screens listening
                            // for it.
                            Intent intent = new Intent();
                            intent.putExtra("String", "true");
                            intent.putExtra("id", categorieModel.getId());
                            intent.setAction("SUBSCRIPT_CATE");
                            BroadcastManagerUtil.getInstance(mContext).sendBroadcast(intent);
                        } else {
                            btnCategorySubscribe.setImageResource(R.drawable.icon_timeline_unfollow);
                            Intent intent = new Intent();
                            intent.putExtra("String", "false");
                            intent.putExtra("id", categorieModel.getId());
                            intent.setAction("SUBSCRIPT_CATE");
                            BroadcastManagerUtil.getInstance(mContext).sendBroadcast(intent);
                        }
                        try {
                            // Copies the new state into every loaded post whose first category has
                            // this page's id, so the post items show the same state. A post
                            // without categories is skipped, and any exception is printed without
                            // stopping the redraw.
                            for (PostHodlerModel model : adapter.getList()) {
                                if (model.getPostModel().getCategories() != null && !model.getPostModel().getCategories().isEmpty() && model.getPostModel().getCategories().get(0).getId() == id) {
                                    model.getPostModel().getCategories().get(0).setSubscribeState(categorieModel.isSubscribeState());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(DefaultResponse data, String errMsg) {
                        HCUtils.loadFail(mContext, data, errMsg);
                    }

                }).post(new DefaultResponse());
    }


    /**
     * These placeholder methods have empty bodies, so the calls from getPostData and
     * initCategoryInfo have no effect.
     */
    private void hidePlaceholders() {
    }

    private void initPlaceholders() {
    }

    private void showPlaceholders() {
    }
    /**
     * Tracking params for page code 3, passed to the tag detail screen. They are read only when a
     * tag is clicked, after construction has finished.
     */
    private final PageTrackParams mPageParams = PageTrackParams.getParams(3);



}
