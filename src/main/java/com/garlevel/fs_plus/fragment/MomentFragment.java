/*
 * Shows a paged feed of posts for one timeline category in a pull-to-refresh list, under a header
 * with category shortcuts, topic cards, order tabs and a floating ad. A caller sets the category
 * through setCategoryModel, and initView and onRefresh both do nothing useful while it is null.
 * onRefresh sets page back to 0 and branches on the category id. The id -101 loads the subscribed
 * categories and then the subscribed posts. Any other id loads the category info (sub-categories,
 * tags, ad) and then the posts, using the order, location and isConcentration fields that the tab
 * listeners set. onLoadMore only increments page and repeats the post request. Each request asks
 * for page + 1, and a broadcast receiver keeps subscribe flags in the loaded posts current until
 * onDestroyView removes it.
 */
package com.garlevel.fs_plus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MomentCategoryPostActivity;
import com.garlevel.fs_plus.activity.MomentTagPostActivity;
import com.garlevel.fs_plus.adapter.MomentAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.data.entity.ScreenScrollCounter;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.BytedanceTracker;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.common.widget.WidgetHelper;
import com.garlevel.fs_plus.model.IconEntranceModel;
import com.garlevel.fs_plus.model.PostHodlerModel;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.PostTagModel;
import com.garlevel.fs_plus.model.TimelineAdvertisementModel;
import com.garlevel.fs_plus.model.TimelineCategoryInfoModel;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.moment.activity.MomentFindCategoryTagActivity;
import com.garlevel.fs_plus.moment.activity.MomentPostDetailActivity;
import com.garlevel.fs_plus.moment.util.TimelineEventTracker;
import com.garlevel.fs_plus.response.TimelineCategorieResponse;
import com.garlevel.fs_plus.response.TimelineCategoryInfoResponse;
import com.garlevel.fs_plus.response.TimelinePostResponse;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.GlideRoundTransform;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.tracker.MomentTrackerUtils;
import com.garlevel.fs_plus.utils.tracker.TrackerUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.garlevel.tracker.exposure.ExposureUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * The list reports pull-to-refresh and load-more through XRecyclerView.LoadingListener;
 * initListener registers this fragment as that listener, so onRefresh and onLoadMore below are the
 * entry points for every network load.
 */
public class MomentFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.momentRecyclerView)
    XRecyclerView momentRecyclerView;
    private MomentAdapter adapter;

    /**
     * Zero-based page index. Every request sends page + 1, so the first load (page 0) asks the
     * server for page 1. The return value of HCUtils.refreshFail replaces it after a failed load.
     */
    private int page = 0;
    /**
     * Subscribed categories for the -101 feed, reordered so recently viewed ones come first. Set
     * to null when that request fails, and read by initRecentlyCategoryInfo.
     */
    public List<TimelineCategoryModel> myTimelineCategorys;
    /**
     * Result of the category-info request. It feeds initSubCategoryInfo and initAdData, and it is
     * set to null when parsing that response throws.
     */
    private TimelineCategoryInfoModel timelineCategoryInfoModel;
    /**
     * The category this fragment shows. Its id picks the request path (-101 or other), whether
     * order tabs appear (id > 0) and whether posts are fetched at all (not for id 3). Its post
     * show style picks the layout manager.
     */
    private TimelineCategoryModel categoryModel;

    LinearLayout recentlyCategoryContent;
    LinearLayout momentSubCategoryItems;
    LinearLayout momentSubCategoryTopicItems;


    /**
     * When false, initView shows the two stand-alone order buttons (tvOrderHot0, tvOrderNew0) in
     * place of the order name and the three-tab row.
     */
    private boolean isInMain = true;
    View headView;
    View tvMoreTag;
    View tvMoreCategory;
    View momentOrderCantainer;
    TextView tvOrderName;
    TextView tvOrderHot0;
    TextView tvOrderNew0;
    View lvOrder;
    TextView tvOrderHot;
    TextView tvOrderNew;
    TextView tvOrderNear;
    /**
     * Order values sent to the server, indexed by orderIndex. Indexes 0 and 1 both send a null
     * order and differ only by isConcentration; index 2 sends "distance" together with the
     * location string.
     */
    private String[] orders = new String[]{null, null, "distance"};
    private int orderIndex = 0;
    private int tabIndex = 0;
    View momentRecentlyCategoryCantainer;
    View momentRecommendCategoryCantainer;
    @BindView(R.id.emptyCantainer)
    View emptyCantainer;
    @BindView(R.id.iv_momentmain_float_ad)
    ImageView iv_momentmain_float_ad;
    @BindView(R.id.iv_momentmain_float_ad_delete)
    ImageView iv_momentmain_float_ad_delete;
    @BindView(R.id.ll_momentmain_float_ad)
    LinearLayout ll_momentmain_float_ad;
    /**
     * "latitude,longitude" sent with post requests. Only the nearby tab fills it, and every other
     * order tab sets it back to null.
     */
    private String location = null;
    /**
     * Label of the last chosen order tab. It is only passed to category click tracking, and the
     * tvOrderHot0/tvOrderNew0 buttons leave it unchanged.
     */
    private String orderStr;
    private TimelineAdvertisementModel advertisement;
    /**
     * First right-side floating ad from the last category-info response. The float ad click
     * handler reads its id, title and url.
     */
    IconEntranceModel rightAd;


    public int getLastVisiblePosition() {
        return lastVisiblePosition;
    }

    private int lastVisiblePosition = 0;

    /**
     * Posts per page. It is sent with every post request and passed to HCUtils.refreshListForPage
     * together with the page index.
     */
    private int pageSize = 20;
    /**
     * Sent as isConcentration. initOrderTab sets it true only for order index 0 and false for 1
     * and 2.
     */
    private boolean isConcentration = true;

    /**
     * Counts screens scrolled for exposure tracking. It is created on the first scroll callback,
     * so it stays null until the user scrolls, and onRefresh resets it when present.
     */
    private ScreenScrollCounter screenScrollCounter;
    /**
     * Tracking parameters handed to every detail or category activity started from this page.
     */
    private final Bundle pageBundle = PageTrackParams.getParams(8).toBundle();
    // 页面是否可见
    private boolean isViewVisible = false;
    /**
     * Gates scroll-based exposure reports. onRefresh clears it, and scrollCounterFirst sets it 300
     * ms after a first-page load, so scroll callbacks in between never submit a page.
     */
    private boolean isFirstUpload = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only when nested in a parent fragment does visibility come from ExposureUtil. A
        // top-level instance leaves isViewVisible false and reports page start and end in onResume
        // and onPause.
        if (getParentFragment() != null) {
            ExposureUtil.onVisibilityChange(requireView(), 0f, true, (view1, isExposed) -> {
                isViewVisible = isExposed;
                return Unit.INSTANCE;
            });
        }

        // Attached here rather than in initView, so the scroll listener is added once per created
        // view.
        initScreenScroll(momentRecyclerView);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_moment;
    }

    @Override
    protected void initView() {
        momentRecyclerView.setHasFixedSize(true);
        momentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter keeps a reference to the list. Its comment-list click listener expects each
        // clicked view to carry its PostModel as the view tag.
        adapter = new MomentAdapter(getActivity(), momentRecyclerView);
        adapter.setCommentListClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                PostModel post = (PostModel) v.getTag();
                MomentPostDetailActivity.startActivity(requireContext(), post.getId(), true, pageBundle);
            }
        });
        momentRecyclerView.setAdapter(adapter);
        momentRecyclerView.setRefreshProgressStyle(-1, 1);
        momentRecyclerView.setArrowImageView(R.drawable.icon_arrow_image_balck);
        momentRecyclerView.setStatusTextColor(mContext.getResources().getColor(R.color.text_color9));
        // The header is inflated without a parent, so it may have no layout params. The branches
        // below force its width to the full screen width either way, because the list would
        // otherwise measure it on its own.
        headView = View.inflate(mContext, R.layout.fragment_moment_head, null);
        momentRecyclerView.addHeaderView(headView);
        if (headView.getLayoutParams() == null) {
            headView.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            headView.getLayoutParams().width = CommonUtils.getScreenSize(mContext)[0];
        }
        momentRecentlyCategoryCantainer = headView.findViewById(R.id.momentRecentlyCategoryCantainer);
        recentlyCategoryContent = headView.findViewById(R.id.recentlyCategoryContent);
        momentRecommendCategoryCantainer = headView.findViewById(R.id.momentRecommendCategoryCantainer);
        momentSubCategoryItems = headView.findViewById(R.id.momentSubCategoryItems);
        momentSubCategoryTopicItems = headView.findViewById(R.id.momentSubCategoryTopicItems);
        tvMoreTag = headView.findViewById(R.id.tvMoreTag);
        tvMoreCategory = headView.findViewById(R.id.tvMoreCategory);
        momentOrderCantainer = headView.findViewById(R.id.momentOrderCantainer);
        tvOrderName = headView.findViewById(R.id.tvOrderName);
        tvOrderHot0 = headView.findViewById(R.id.tvOrderHot0);
        tvOrderNew0 = headView.findViewById(R.id.tvOrderNew0);
        lvOrder = headView.findViewById(R.id.lvOrder);
        tvOrderHot = headView.findViewById(R.id.tvOrderHot);
        tvOrderNew = headView.findViewById(R.id.tvOrderNew);
        tvOrderNear = headView.findViewById(R.id.tvOrderNear);
        tvOrderHot.setText("精选");
        // All three header sections start hidden; the category-info and subscribed-category loads
        // reveal them once data arrives, so a stale section never shows before a response.
        momentRecentlyCategoryCantainer.setVisibility(View.GONE);//默认隐藏
        momentRecommendCategoryCantainer.setVisibility(View.GONE);//默认隐藏
        momentOrderCantainer.setVisibility(View.GONE);//默认隐藏
        // Without a category the layout manager, show style and order tabs stay unset, so a
        // category must be supplied before the view is initialised.
        if (categoryModel == null) return;
        // Only positive ids get order tabs. Negative ids such as -101 and the id 0 keep the order
        // row hidden.
        if (categoryModel.getId() > 0) {
            momentOrderCantainer.setVisibility(View.VISIBLE);//默认显示
            if (!isInMain) {
                tvOrderName.setVisibility(View.GONE);
                lvOrder.setVisibility(View.GONE);
                tvOrderHot0.setVisibility(View.VISIBLE);
                tvOrderNew0.setVisibility(View.VISIBLE);
            }
        } else {
            momentOrderCantainer.setVisibility(View.GONE);
        }

        // Show style 2 uses a two-column staggered grid with 4 dp side padding and a light grey
        // background. Every other value uses a vertical linear list, which also binds the
        // video-player helper that needs ViewHolder positions.
        if(categoryModel.getPostShowStyle()== 2) {      //瀑布流
            momentRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            ((StaggeredGridLayoutManager) momentRecyclerView.getLayoutManager()).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            momentRecyclerView.setBackgroundColor(0xfff7f7f8);  // 设置背景颜色
            momentRecyclerView.setPadding(CommonUtils.dip2px(mContext,4),0,CommonUtils.dip2px(mContext,4),0);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL, false);
            momentRecyclerView.setLayoutManager(linearLayoutManager);
            //播放器计算视图layoutPosition的 ViewHolder
            WidgetHelper.bindPlayVideoViewHolder(momentRecyclerView);
        }
        // The adapter gets the same style so its item layouts match the chosen layout manager.
        adapter.setPostShowStyle(categoryModel.getPostShowStyle());
        // Applies the styling of the current orderIndex, which is 0 on first creation.
        initOrderTab(orderIndex);
    }

    @Override
    protected void initListener() {
        // Closing the float ad only hides it for this view; the next category-info load shows it
        // again if an ad is present.
        iv_momentmain_float_ad_delete.setOnClickListener(view -> {//删除
            Tracker.onClick(view);
            ll_momentmain_float_ad.setVisibility(View.GONE);
        });
        // Sends the ad click to three trackers and then routes to the ad url. It reads rightAd,
        // which initAdData sets before making the float ad visible.
        iv_momentmain_float_ad.setOnClickListener(view -> {//点击
            Tracker.onClick(view);
            AliQtTracker.trackAdClick("佛山街页", "友趣", "", "浮标", "资讯",
                    rightAd.getId() + "", rightAd.getTitle(), "0");
            TrackerUtils.adsByHomeClick(String.valueOf(rightAd.getId()),rightAd.getTitle(),rightAd.getUrl());
            BytedanceTracker.trackAdSpaceClick("浮窗","右侧底部浮窗",""+rightAd.getId(),rightAd.getTitle());
            RouteHelper.redirectToPage(mContext, rightAd.getUrl());
        });
        momentRecyclerView.setLoadingListener(this);
        // The stand-alone "hot" button used when isInMain is false. It behaves like tvOrderHot but
        // leaves orderStr unchanged.
        tvOrderHot0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Tapping the active order does nothing, so the list is not cleared and reloaded
                // for no change.
                if (orderIndex == 0) return;
                initOrderTab(0);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sort_type", "最热");
                    jsonObject.put("module_source", "友趣");
                    jsonObject.put("module_name", "友趣");
                    AppLog.onEventV3("foshanfun_click_sort", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clears the adapter and the list state before onRefresh, so posts of the previous
                // order are not shown while the new first page loads.
                adapter.clear();
                momentRecyclerView.reset();
                // Hot and new orders never send a location; only the nearby tab sets one.
                location = null;
                onRefresh();
            }
        });
        // Stand-alone "new" button: switches to order index 1 (no featured filter, null order) and
        // reloads from page 0.
        tvOrderNew0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (orderIndex == 1) return;
                initOrderTab(1);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sort_type", "最新");
                    jsonObject.put("module_source", "友趣");
                    jsonObject.put("module_name", "友趣");
                    AppLog.onEventV3("foshanfun_click_sort", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.clear();
                momentRecyclerView.reset();
                location = null;
                onRefresh();
            }
        });
        // Three-tab row, "hot" tab. It picks order index 0, which turns isConcentration on,
        // records the tab label for category tracking, then reloads from the first page.
        tvOrderHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (orderIndex == 0) return;
                initOrderTab(0);
                orderStr = "精选";
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sort_type", "最热");
                    jsonObject.put("module_source", "友趣");
                    jsonObject.put("module_name", "友趣");
                    AppLog.onEventV3("foshanfun_click_sort", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.clear();
                momentRecyclerView.reset();
                location = null;
                onRefresh();
            }
        });
        // "New" tab: order index 1, isConcentration false, null order value.
        tvOrderNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (orderIndex == 1) return;
                initOrderTab(1);
                orderStr = "最新";
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sort_type", "最新");
                    jsonObject.put("module_source", "友趣");
                    jsonObject.put("module_name", "友趣");
                    AppLog.onEventV3("foshanfun_click_sort", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.clear();
                momentRecyclerView.reset();
                location = null;
                onRefresh();
            }
        });
        // "Nearby" tab: order index 2 sends order "distance" together with the device location.
        tvOrderNear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (orderIndex == 2) return;
                initOrderTab(2);
                orderStr = "附近";
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sort_type", "附近");
                    jsonObject.put("module_source", "友趣");
                    jsonObject.put("module_name", "友趣");
                    AppLog.onEventV3("foshanfun_click_sort", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.clear();
                momentRecyclerView.reset();
                // Built from the coordinates held in App, for example latitude 23.0 and longitude
                // 113.1 give "23.0,113.1". An empty latitude sends no location.
                location = !TextUtils.isEmpty(App.Latitude) ? App.Latitude + "," + App.Longitude : null;
                onRefresh();
            }
        });
        // Opens the find-category/tag screen with 0 here and 1 from tvMoreTag; the same page
        // bundle goes along in both cases.
        tvMoreCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "默认");
                    AppLog.onEventV3("foshanfun_click_all_channel", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MomentFindCategoryTagActivity.startActivity(requireContext(), 0, pageBundle);
            }
        });
        tvMoreTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "默认");
                    AppLog.onEventV3("foshanfun_click_all_tag", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MomentFindCategoryTagActivity.startActivity(requireContext(), 1, pageBundle);
            }
        });
        // Keeps the subscribe flags of listed posts in step with subscribe changes made elsewhere.
        // It is registered under "SUBSCRIPT_CATE" and removed in onDestroyView.
        BroadcastManagerUtil.getInstance(mContext).addAction("SUBSCRIPT_CATE", new BroadcastReceiver
                () {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    try {
                        // The new state arrives as text in the "String" extra and is parsed with
                        // Boolean.parseBoolean, so any value other than "true" (ignoring case)
                        // counts as unsubscribed. An empty or missing value leaves every post
                        // unchanged and skips the redraw.
                        String booleanStr = intent.getStringExtra("String");
                        int categoryId = intent.getIntExtra("id", 0);
                        if (!TextUtils.isEmpty(booleanStr)) {
                            for (PostHodlerModel hodler : adapter.getList()) {
                                // Only the first category of each post is compared with the
                                // broadcast id. Posts with a null or empty category list are skipped.
                                if (hodler.getPostModel().getCategories() != null && !hodler.getPostModel().getCategories().isEmpty() && hodler.getPostModel().getCategories().get(0).getId() == categoryId) {
                                    hodler.getPostModel().getCategories().get(0).setSubscribeState(Boolean.parseBoolean(booleanStr));
                                }
                            }
                            // The whole list is redrawn because the matching posts are not tracked
                            // by position.
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Records the chosen order and restyles the three-tab row: the chosen tab gets the white
     * rounded background, dark text and bold type, and the others lose the background and go grey
     * and normal. isConcentration ends true only for index 0. The stand-alone buttons tvOrderHot0
     * and tvOrderNew0 are not restyled here.
     */
    public void initOrderTab(int orderIndex) {
        this.orderIndex = orderIndex;
        if (orderIndex == 0) {
            isConcentration = true;
            tvOrderHot.setBackgroundResource(R.drawable.shape_round_14dp_white);
            tvOrderHot.setTextColor(0xff333333);
            tvOrderHot.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.BOLD));
        } else {
            tvOrderHot.setBackground(null);
            tvOrderHot.setTextColor(0xff666666);
            tvOrderHot.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
        }
        if (this.orderIndex == 1) {
            isConcentration = false;
            tvOrderNew.setBackgroundResource(R.drawable.shape_round_14dp_white);
            tvOrderNew.setTextColor(0xff333333);
            tvOrderNew.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.BOLD));
        } else {
            tvOrderNew.setBackground(null);
            tvOrderNew.setTextColor(0xff666666);
            tvOrderNew.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
        }
        if (this.orderIndex == 2) {
            isConcentration = false;
            tvOrderNear.setBackgroundResource(R.drawable.shape_round_14dp_white);
            tvOrderNear.setTextColor(0xff333333);
            tvOrderNear.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.BOLD));
        } else {
            tvOrderNear.setBackground(null);
            tvOrderNear.setTextColor(0xff666666);
            tvOrderNear.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
        }
    }

    @Override
    protected void initData() {
        // Starts the first load through the list's refresh, which reaches onRefresh through the
        // LoadingListener.
        momentRecyclerView.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Page start and end are tracked only for a top-level instance; a nested instance relies
        // on the visibility callback set in onViewCreated.
        if (getParentFragment() == null) {
            MomentTrackerUtils.trackMomentMainPageStart();
        }
    }

    @Override
    public void onPause() {
        if (getParentFragment() == null) {
            MomentTrackerUtils.trackMomentMainPageEnd();
        }

        super.onPause();
    }

    /**
     * Must be called before the view is initialised, because initView reads the category once to
     * pick the layout and header sections.
     */
    public void setCategoryModel(TimelineCategoryModel categoryModel) {
        this.categoryModel = categoryModel;
    }

    /**
     * Same as above, and it also picks the order row variant through isInMain.
     */
    public void setCategoryModel(TimelineCategoryModel categoryModel, boolean isInMain) {
        this.categoryModel = categoryModel;
        this.isInMain = isInMain;
    }

    @Override
    public void onRefresh() {
        // Without a category nothing is requested and load-more stays as it was.
        if (categoryModel == null) return;
        // Clearing isFirstUpload and resetting the scroll counter lets exposure counting start
        // over with the new first page.
        isFirstUpload = false;
        page = 0;
        if (screenScrollCounter != null) {
            screenScrollCounter.reset();
        }
        // The -101 id selects the subscribed feed: categories first, then subscribed posts. Any
        // other id loads category info, which then requests posts itself.
        if (categoryModel.getId() == -101) {
            getMyCategory();
        } else {
            getTimeLineCategory();
        }

        // Load-more stays off until a response arrives; each success and failure handler turns it
        // back on, so a page-2 request cannot start before page 1 has come back.
        if (momentRecyclerView != null) {
            momentRecyclerView.setLoadingMoreEnabled(false);
        }
    }

    /**
     * Only the post list is paged: page goes up by one and the category or subscribed-category
     * requests are not repeated. For example after page 0, page becomes 1 and the request asks for
     * page 2.
     */
    @Override
    public void onLoadMore() {
        page++;
        if (categoryModel.getId() == -101) {
            getMySubscribePostData();
        } else {
            getPostData();
        }
    }

    /**
     * Shows the first right-side floating ad if the list is non-empty, and reports an exposure to
     * three trackers each time category info loads with such an ad. It is called only when the
     * advertisement object itself is present.
     */
    private void initAdData() {
        if (timelineCategoryInfoModel.getAdvertisement().getRightFloating() != null && timelineCategoryInfoModel.getAdvertisement().getRightFloating().size() > 0) {
            rightAd = timelineCategoryInfoModel.getAdvertisement().getRightFloating().get(0);
            ll_momentmain_float_ad.setVisibility(View.VISIBLE);
            AliQtTracker.trackAdExpose("佛山街页", "友趣", "", "浮标", "资讯",
                    rightAd.getId() + "", rightAd.getTitle(), "");
            BytedanceTracker.trackAdSpaceExposure("浮窗","右侧底部浮窗",""+rightAd.getId(),rightAd.getTitle());
            TrackerUtils.adsByHomeShow(String.valueOf(rightAd.getId()),rightAd.getTitle(),rightAd.getUrl());
            HCUtils.loadWebImg(mContext, iv_momentmain_float_ad, rightAd.getImgPath());
        }
    }

    /**
     * Loads up to 100 subscribed categories, moves the recently viewed ones to the front, then
     * always continues with getMySubscribePostData, even when the list is empty.
     */
    private void getMyCategory() {
        new HttpRequest<TimelineCategorieResponse>().with(mContext)
                .setActivityApiCode("timeline/subscribe/categories")
                .addParam("createTimeBefore", null)
                .addParam("count", 100)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelineCategorieResponse>() {
                    @Override
                    public void onSuccess(TimelineCategorieResponse data) {
                        try {
                            myTimelineCategorys = data.list;
                            // Recent history is stored as JSON in shared preferences and only used
                            // when there is at least one subscribed category.
                            if (myTimelineCategorys.size() > 0) {
                                //处理最近浏览的分类
                                String jsonStr = (String) SharedPreferencesUtils.read(mContext, SharedPreferencesUtils.SpEnum.MOMENT_RECENT.getFileName(),
                                        SharedPreferencesUtils.SpEnum.MOMENT_RECENT.getObjectName(), "");
                                if (!TextUtils.isEmpty(jsonStr)) {
                                    List<TimelineCategoryModel> recentlyTimelineCategorys = App.getGson().fromJson(jsonStr, new TypeToken<List<TimelineCategoryModel>>() {
                                    }.getType());
                                    List<TimelineCategoryModel> list = new ArrayList<>();
                                    // A copy is reordered so the subscribed list is left untouched
                                    // while it is scanned below.
                                    for (TimelineCategoryModel categoryModel : myTimelineCategorys) {
                                        list.add(categoryModel);
                                    }

                                    TimelineCategoryModel temp = null;
                                    // Walks the recent list from its last entry to its first and
                                    // moves each match to the front, so the first recent entry
                                    // ends up first. For example subscribed [A, B, C] with recent
                                    // [C, A]: A moves to the front ([A, B, C]), then C does,
                                    // giving [C, A, B]. Recent entries that are not subscribed are
                                    // ignored.
                                    for (int i = recentlyTimelineCategorys.size() - 1; i >= 0; i--) {
                                        boolean hasSame = false;
                                        // If two subscribed entries share an id, the last one
                                        // found is the one moved.
                                        for (TimelineCategoryModel timeline : myTimelineCategorys) {
                                            if (recentlyTimelineCategorys.get(i).getId() == timeline.getId()) {
                                                hasSame = true;
                                                temp = timeline;
                                            }
                                        }
                                        if (hasSame) {
                                            list.remove(temp);
                                            list.add(0, temp);
                                        }
                                    }
                                    myTimelineCategorys = list;
                                }
                            }
                            // Posts are requested only after the category list is in place,
                            // because the first-page handler builds the header from it.
                            getMySubscribePostData();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse or reorder error ends the refresh through the shared failure
                            // helper, and subscribed posts are not requested.
                            page = HCUtils.refreshFail(momentRecyclerView, page, mContext, null, "");
                        }
                    }

                    @Override
                    public void onFail(TimelineCategorieResponse data, String msg) {
                        // The null check covers a response that arrives after the view is gone. On
                        // failure the empty view is shown, the recent-category section is cleared
                        // and hidden, and the adapter list is emptied.
                        if (emptyCantainer == null) return;
                        emptyCantainer.setVisibility(View.VISIBLE);
                        myTimelineCategorys = null;
                        recentlyCategoryContent.removeAllViews();
                        momentRecentlyCategoryCantainer.setVisibility(View.GONE);//默认隐藏
                        adapter.setList(null);

                        page = HCUtils.refreshFail(momentRecyclerView, page, mContext, data, msg);
                    }
                })
                .get(new TimelineCategorieResponse());
    }

    /**
     * Loads one page of posts from subscribed posters for the -101 feed, using page + 1 and
     * pageSize.
     */
    private void getMySubscribePostData() {
        new HttpRequest<TimelinePostResponse>().with(mContext)
                .setActivityApiCode("timeline/subscribe/posters/posts")
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("type", "MOMENT")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
                    @Override
                    public void onSuccess(TimelinePostResponse data) {
                        if (momentRecyclerView == null) return;
                        try {
                            // On the first page the header and empty view are decided: subscribed
                            // categories fill the header and hide the empty view; with no
                            // categories but some posts the empty view is hidden; with neither it
                            // is shown. Later pages keep whatever the first page decided.
                            if (page == 0) {
                                if (myTimelineCategorys != null && myTimelineCategorys.size() > 0) {
                                    initRecentlyCategoryInfo();
                                    emptyCantainer.setVisibility(View.GONE);
                                } else if (data.list.size() > 0) {
                                    emptyCantainer.setVisibility(View.GONE);
                                } else {
                                    emptyCantainer.setVisibility(View.VISIBLE);//显示暂无数据
                                }
                            }
                            momentRecyclerView.setLoadingMoreEnabled(true);
                            // The adapter is told which feed its items belong to; getPostData sets
                            // a different value.
                            adapter.setTypeLv1("关注");
                           // When the empty view is showing, the page is not added and the load
                           // ends through the failure helper, so the list shows no posts and no
                           // further paging.
                           if(emptyCantainer.getVisibility()!=View.VISIBLE){
                               HCUtils.refreshListForPage(momentRecyclerView, adapter, data.list, page, pageSize);
                           }else {
                               page = HCUtils.refreshFail(momentRecyclerView, page, mContext, null, "");
                           }
                            // Runs after the page is added so exposure counting starts only once
                            // first-page items are in the list.
                            scrollCounterFirst();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Load-more is turned back on even after an error, so the user can
                            // retry by scrolling.
                            momentRecyclerView.setLoadingMoreEnabled(true);
                            page = HCUtils.refreshFail(momentRecyclerView, page, mContext, null, "");
                        }
                    }

                    @Override
                    public void onFail(TimelinePostResponse data, String msg) {
                        if (momentRecyclerView == null) return;
                        momentRecyclerView.setLoadingMoreEnabled(true);
                        page = HCUtils.refreshFail(momentRecyclerView, page, mContext, data, msg);
                    }
                })
                .get(new TimelinePostResponse());
    }

    /**
     * Loads one page of category posts with the current order settings: type only for ids of 0 or
     * more, plus category id, page + 1, pageSize, location, isConcentration and the order value
     * picked by orderIndex.
     */
    private void getPostData() {
        if (categoryModel == null) return;
        HttpRequest<TimelinePostResponse> httpRequest = new HttpRequest<TimelinePostResponse>().with(mContext)
                .setActivityApiCode("timeline/posts");
        // Negative category ids are sent without a type parameter.
        if(categoryModel.getId()>= 0){
            httpRequest.addParam("type", categoryModel.getType());
        }
        httpRequest.addParam("categoryId", categoryModel.getId())
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("location", location)
                .addParam("isConcentration", isConcentration)//是否精选
                .addParam("order", orders[orderIndex])
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
                    @Override
                    public void onSuccess(TimelinePostResponse data) {
                        if (momentRecyclerView == null) return;
                        try {
                            if (page == 0 && null != timelineCategoryInfoModel) {
                            }
                            // Load-more is turned back on only after the response, matching the
                            // switch-off in onRefresh.
                            momentRecyclerView.setLoadingMoreEnabled(true);
                            adapter.setTypeLv1("友圈");
                            HCUtils.refreshListForPage(momentRecyclerView, adapter, data.list, page, pageSize);
                            scrollCounterFirst();
                            // The list-page event reports the zero-based page index, so the first
                            // page is logged as 0 while the server received 1.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("page", page);
                            jsonObject.put("module_source", "栏目");
                            jsonObject.put("module_name", "友趣");
                            AppLog.onEventV3("ab_foshanfun_list_page", jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                            momentRecyclerView.setLoadingMoreEnabled(true);
                            page = HCUtils.refreshFail(momentRecyclerView, page, mContext, null, "");
                        }
                    }

                    @Override
                    public void onFail(TimelinePostResponse data, String msg) {
                        // Unlike the success path, this handler does not check whether the list
                        // view still exists.
                        momentRecyclerView.setLoadingMoreEnabled(true);
                        page = HCUtils.refreshFail(momentRecyclerView, page, mContext, data, msg);
                    }
                })
                .get(new TimelinePostResponse());
    }

    /**
     * 友圈接口
     */
    private void getTimeLineCategory() {
        // Loads category info first; on success it fills the sub-category and topic header and the
        // float ad, then requests posts. Posts are therefore requested only after header data is
        // in.
        if (categoryModel == null) return;
        new HttpRequest<TimelineCategoryInfoResponse>().with(mContext)
                .setActivityApiCode("timeline/category")
                .addParam("id", categoryModel.getId())
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelineCategoryInfoResponse>() {
                    @Override
                    public void onSuccess(TimelineCategoryInfoResponse data) {
                        try {
                            timelineCategoryInfoModel = data.model;
                            if (null != timelineCategoryInfoModel) {
                                initSubCategoryInfo();
                            }
                            // The advertisement is read from data.model without a null check, so a
                            // null model throws here and ends in the catch branch below.
                            advertisement = data.model.getAdvertisement();
                            if (advertisement != null) {
                                initAdData();
                            }
                            // Category id 3 gets only header and ad data; no post list is
                            // requested for it.
                            if (categoryModel.getId() != 3) {
                                getPostData();
                            }
                        } catch (Exception e) {
                            // The info model is cleared on error, so later code does not use data
                            // that was only partly applied.
                            timelineCategoryInfoModel = null;
                            e.printStackTrace();
                            page = HCUtils.refreshFail(momentRecyclerView, page, mContext, null, "");
                        }
                    }

                    @Override
                    public void onFail(TimelineCategoryInfoResponse data, String msg) {
                        page = HCUtils.refreshFail(momentRecyclerView, page, mContext, data, msg);
                    }
                })
                .get(new TimelineCategoryInfoResponse());
    }

    @Override
    public void onDestroyView() {
        try {
            // Removes the receiver registered in initListener so a destroyed view no longer gets
            // subscribe updates; errors while removing are only logged.
            BroadcastManagerUtil.getInstance(mContext).destroy("SUBSCRIPT_CATE");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * Subscribe buttons carry their TimelineCategoryModel as the view tag and must be ImageViews,
     * because categorySubscribe animates the image. A user who is not logged in is sent to login
     * and nothing else happens.
     */
    public View.OnClickListener subscribeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
                if (ClickUtils.isNoLogin(mContext, true)) return;
                TimelineCategoryModel categorieModel = (TimelineCategoryModel) v.getTag();
                categorySubscribe(categorieModel, (ImageView) v);
            } catch (Exception e) {
            }
        }
    };

    /**
     * Category items carry their TimelineCategoryModel as the tag. After tracking, a category with
     * no redirect url opens its post list, and one with a url opens that url in a web view.
     */
    public View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            TimelineCategoryModel categoryModel = (TimelineCategoryModel) v.getTag();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("from_position", "频道");
                jsonObject.put("from_name", categoryModel.getName());
                jsonObject.put("type", "友趣");
                jsonObject.put("channel_name", categoryModel.getName());
                AppLog.onEventV3("foshanfun_enter_channel", jsonObject);
                AliQtTracker.trackCategoryClick("佛山街页", "友趣", "推荐友圈", categoryModel.getName(), orderStr);
                // The stored tmpPosition is the index the header assigned when the item was built.
                BytedanceTracker.trackFriendlyCircleClick(categoryModel.getName(),categoryModel.getId()+"",categoryModel.getTmpPosition()+"");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(categoryModel.getRedirectUrl())) {
                MomentCategoryPostActivity.startActivity(mContext, categoryModel, "佛山街页");
            } else {
                NewsIntentUtils.startWebViewActivity(mContext, categoryModel.getRedirectUrl(), categoryModel.getName());
            }
        }
    };

    /**
     * Topic slots carry their PostTagModel as the tag; tracking is sent, then the tag's post list
     * opens.
     */
    public View.OnClickListener categoryTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            PostTagModel tagModel = (PostTagModel) v.getTag();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("from_position", "话题");
                jsonObject.put("from_name", tagModel.getName());
                jsonObject.put("type", "友趣");
                jsonObject.put("tag_name", tagModel.getName());
                AppLog.onEventV3("foshanfun_enter_tag", jsonObject);
                AliQtTracker.trackTopicClick("佛山街页", "友趣",tagModel.getName(),"佛山街广场");
                BytedanceTracker.trackHotTopicClick(tagModel.getName(),tagModel.getId()+"",tagModel.getTmpPosition()+"");
            } catch (Exception e) {
                e.printStackTrace();
            }
            MomentTagPostActivity.startActivity(mContext, tagModel, "佛山街页");
        }
    };

    /**
     * Fills the recommended section from the category's children and tags. It shows at most 8
     * sub-categories, then topic cards of three tags each, at most two cards (six tags). With no
     * children the whole section is hidden, including the topics.
     */
    public void initSubCategoryInfo() {
        TimelineCategoryModel tempCatetory = timelineCategoryInfoModel.getData();
        if (tempCatetory.getChildCategories() != null && tempCatetory.getChildCategories().size() > 0) {
            momentRecommendCategoryCantainer.setVisibility(View.VISIBLE);//默认显示
            momentSubCategoryItems.removeAllViews();
            int i = 0;
            for (TimelineCategoryModel categorieModel : tempCatetory.getChildCategories()) {
                View layout = LayoutInflater.from(mContext).inflate(R.layout.layout_timeline_recommend_category_item, momentSubCategoryItems, false);
                ImageView imageView = (ImageView) layout.findViewById(R.id.ivImg);
                LinearLayout infoLayout = (LinearLayout) layout.findViewById(R.id.infoLayout);
                TextView tvTitle = (TextView) layout.findViewById(R.id.tvTitle);
                TextView tvIn = (TextView) layout.findViewById(R.id.tvIn);
                ImageView tvAdd = (ImageView) layout.findViewById(R.id.tvAdd);
                tvTitle.setText(categorieModel.getName());
                // The radius tag is read by the image loading helper together with the
                // round-corner transform.
                imageView.setTag(R.id.image_radius, 2);
                HCUtils.loadWebImg(mContext, imageView, categorieModel.getIcon(), GlideRoundTransform.CornerType.ALL, R.drawable.icon_round_logo);
                // Already subscribed categories hide the add button, so only unsubscribed ones can
                // be subscribed from here.
                if (categorieModel.isSubscribeState()) {
                    tvAdd.setVisibility(View.GONE);
                } else {
                    tvAdd.setVisibility(View.VISIBLE);
                }
                categorieModel.setTmpPosition(i);
                tvAdd.setTag(categorieModel);
                tvAdd.setOnClickListener(subscribeClickListener);
                layout.setTag(categorieModel);
                layout.setOnClickListener(categoryClickListener);
                momentSubCategoryItems.addView(layout);
                i++;
                // The check comes after adding, so exactly 8 items appear when there are 8 or
                // more; for example 10 children show the first 8.
                if (i == 8) {
                    break;
                }
            }
            // Old topic cards are removed before rebuilding so a second load does not add
            // duplicates.
            momentSubCategoryTopicItems.removeAllViews();
            if (timelineCategoryInfoModel.getTags() != null && timelineCategoryInfoModel.getTags().size() > 0) {
                momentSubCategoryTopicItems.setVisibility(View.VISIBLE);
                int j = 0;
                View topicLayout = null;
                for (PostTagModel tagModel : timelineCategoryInfoModel.getTags()) {
                    // Every third tag closes the current card, so tags 0-2 fill card one and tags
                    // 3-5 fill card two.
                    if (j == 3) {
                        j = 0;
                        topicLayout = null;
                    }
                    if (topicLayout == null) {
                        // A third card is never started: when two cards exist the loop stops, so a
                        // seventh tag breaks out.
                        if (momentSubCategoryTopicItems.getChildCount() >= 2) {
                            break;
                        } else {
                            topicLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_timeline_recommend_category_topic_item, momentSubCategoryTopicItems, false);
                            View lvMainTagCard = topicLayout.findViewById(R.id.lvMainTagCard);
                            View lvMainTag0 = topicLayout.findViewById(R.id.lvMainTag0);
                            View lvMainTag1 = topicLayout.findViewById(R.id.lvMainTag1);
                            View lvMainTag2 = topicLayout.findViewById(R.id.lvMainTag2);
                            // All three slots start invisible rather than gone, so a card with
                            // only one or two tags keeps its slot spacing.
                            lvMainTag0.setVisibility(View.INVISIBLE);
                            lvMainTag1.setVisibility(View.INVISIBLE);
                            lvMainTag2.setVisibility(View.INVISIBLE);

                            // Each card is 85% of the screen width, for example 918 px on a 1080
                            // px wide screen, so the next card partly shows.
                            lvMainTagCard.getLayoutParams().width = (int) (CommonUtils.getScreenSize(mContext)[0] * 0.85f);
                            momentSubCategoryTopicItems.addView(topicLayout);
                        }
                    }
                    if (j == 0) {
                        View lvMainTag = topicLayout.findViewById(R.id.lvMainTag0);
                        TextView tvName = (TextView) topicLayout.findViewById(R.id.tvMainTagName0);
                        TextView tvCount = (TextView) topicLayout.findViewById(R.id.tvMainTagCount0);
                        ImageView imgTipIcon = (ImageView) topicLayout.findViewById(R.id.imgTipIcon0);
                        lvMainTag.setVisibility(View.VISIBLE);
                        String tagName = tagModel.getName() == null ? "" : tagModel.getName();
                        // Names longer than 9 characters are cut to 9 and "..." is appended; a
                        // null name shows as empty.
                        if (tagName.length() > 9) {
                            tagName = tagName.substring(0, 9) + "...";
                        }
                        tvName.setText(tagName);
                        if (!TextUtils.isEmpty(tagModel.getTipIcon())) {
                            imgTipIcon.setVisibility(View.VISIBLE);
                            loadImg(imgTipIcon, tagModel.getTipIcon());
                        } else {
                            imgTipIcon.setVisibility(View.GONE);
                        }
                        // Counts up to 9999 show as is; larger counts show in units of ten
                        // thousand with one decimal, for example 12345 becomes "1.2" and 15000
                        // becomes "1.5" before the suffix.
                        if (tagModel.getAllCount() <= 9999) {
                            tvCount.setText(tagModel.getAllCount() + "人热议");
                        } else {
                            tvCount.setText(new DecimalFormat("0.0").format(tagModel.getAllCount() / 10000.0f) + "万人热议");
                        }
                        // The position is the slot index within its card (0, 1 or 2), so tags in
                        // both cards share the same positions.
                        tagModel.setTmpPosition(0);
                        lvMainTag.setTag(tagModel);
                        lvMainTag.setOnClickListener(categoryTagClickListener);
                    }
                    if (j == 1) {
                        View lvMainTag = topicLayout.findViewById(R.id.lvMainTag1);
                        TextView tvName = (TextView) topicLayout.findViewById(R.id.tvMainTagName1);
                        TextView tvCount = (TextView) topicLayout.findViewById(R.id.tvMainTagCount1);
                        ImageView imgTipIcon = (ImageView) topicLayout.findViewById(R.id.imgTipIcon1);
                        lvMainTag.setVisibility(View.VISIBLE);
                        lvMainTag.setVisibility(View.VISIBLE);
                        String tagName = tagModel.getName() == null ? "" : tagModel.getName();
                        if (tagName.length() > 9) {
                            tagName = tagName.substring(0, 9) + "...";
                        }
                        tvName.setText(tagName);
                        if (!TextUtils.isEmpty(tagModel.getTipIcon())) {
                            imgTipIcon.setVisibility(View.VISIBLE);
                            loadImg(imgTipIcon, tagModel.getTipIcon());
                        } else {
                            imgTipIcon.setVisibility(View.GONE);
                        }
                        if (tagModel.getAllCount() <= 9999) {
                            tvCount.setText(tagModel.getAllCount() + "人热议");
                        } else {
                            tvCount.setText(new DecimalFormat("0.0").format(tagModel.getAllCount() / 10000.0f) + "万人热议");
                        }
                        tagModel.setTmpPosition(1);
                        lvMainTag.setTag(tagModel);
                        lvMainTag.setOnClickListener(categoryTagClickListener);
                    }
                    if (j == 2) {
                        View lvMainTag = topicLayout.findViewById(R.id.lvMainTag2);
                        TextView tvName = (TextView) topicLayout.findViewById(R.id.tvMainTagName2);
                        TextView tvCount = (TextView) topicLayout.findViewById(R.id.tvMainTagCount2);
                        ImageView imgTipIcon = (ImageView) topicLayout.findViewById(R.id.imgTipIcon2);
                        lvMainTag.setVisibility(View.VISIBLE);
                        lvMainTag.setVisibility(View.VISIBLE);
                        String tagName = tagModel.getName() == null ? "" : tagModel.getName();
                        if (tagName.length() > 9) {
                            tagName = tagName.substring(0, 9) + "...";
                        }
                        tvName.setText(tagName);
                        if (!TextUtils.isEmpty(tagModel.getTipIcon())) {
                            imgTipIcon.setVisibility(View.VISIBLE);
                            loadImg(imgTipIcon, tagModel.getTipIcon());
                        } else {
                            imgTipIcon.setVisibility(View.GONE);
                        }
                        if (tagModel.getAllCount() <= 9999) {
                            tvCount.setText(tagModel.getAllCount() + "人热议");
                        } else {
                            tvCount.setText(new DecimalFormat("0.0").format(tagModel.getAllCount() / 10000.0f) + "万人热议");
                        }
                        tagModel.setTmpPosition(2);
                        lvMainTag.setTag(tagModel);
                        lvMainTag.setOnClickListener(categoryTagClickListener);
                    }
                    j++;
                }
            } else {
                momentSubCategoryTopicItems.setVisibility(View.GONE);
            }
        } else {
            momentRecommendCategoryCantainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows every subscribed category in the recent section, in the reordered order from
     * getMyCategory, or hides the section when there are none.
     */
    public void initRecentlyCategoryInfo() {
        if (myTimelineCategorys != null && myTimelineCategorys.size() > 0) {
            momentRecentlyCategoryCantainer.setVisibility(View.VISIBLE);//默认显示
            recentlyCategoryContent.removeAllViews();
            for (TimelineCategoryModel categorieModel : myTimelineCategorys) {
                View layout = LayoutInflater.from(mContext).inflate(R.layout.layout_timeline_recently_category_item, recentlyCategoryContent, false);
                ImageView imageView = (ImageView) layout.findViewById(R.id.ivImg);
                LinearLayout infoLayout = (LinearLayout) layout.findViewById(R.id.infoLayout);
                TextView tvTitle = (TextView) layout.findViewById(R.id.tvTitle);
                // Names longer than 5 characters are cut to 5 with no ellipsis.
                tvTitle.setText(categorieModel.getName().length() > 5 ? categorieModel.getName().substring(0, 5) : categorieModel.getName());
                imageView.setTag(R.id.image_radius, 2);
                HCUtils.loadWebImg(mContext, imageView, categorieModel.getIcon(), GlideRoundTransform.CornerType.ALL, R.drawable.icon_round_logo);
                layout.setTag(categorieModel);
                layout.setOnClickListener(categoryClickListener);
                recentlyCategoryContent.addView(layout);
            }
        } else {
            momentRecentlyCategoryCantainer.setVisibility(View.GONE);//默认隐藏
        }
    }

    /**
     * Tracks the click, then sends the opposite of the current subscribe state for the category.
     * The local state is flipped only after the server succeeds.
     */
    private void categorySubscribe(final TimelineCategoryModel categorieModel, final ImageView imageView) {
        TimelineEventTracker.trackSubscribeCategoryClick(categorieModel, 8);
        new HttpRequest<DefaultResponse>().with(mContext)
                .setActivityApiCode("timeline/category/subscribe")
                .addParam("token", App.getToken())
                .addParam("isSubscribe", !categorieModel.isSubscribeState())
                .addParam("categoryId", categorieModel.getId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse data) {
                        // The shared model is flipped in place, so every view holding this
                        // category as its tag sees the new state.
                        categorieModel.setSubscribeState(!categorieModel.isSubscribeState());
                        AssetStreamLoader loader = new AssetStreamLoader(
                                mContext,
                                "icon_moment_focus_a.png"
                        );
                        APNGDrawable apngDrawable = new APNGDrawable(loader);
                        // A loop limit of 1 plays the animation once; when it ends the button is
                        // hidden, matching the rule that subscribed categories show no add button.
                        apngDrawable.setLoopLimit(1);
                        imageView.setImageDrawable(apngDrawable);
                        apngDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationStart(@Nullable Drawable drawable) {
                                super.onAnimationStart(drawable);
                            }

                            @Override
                            public void onAnimationEnd(@Nullable Drawable drawable) {
                                super.onAnimationEnd(drawable);
                                imageView.setVisibility(View.GONE);
                            }
                        });
                        apngDrawable.start();
                        // The success toast is the same for every toggle, since the state sent is
                        // worked out before the request.
                        toast("关注成功");
                    }

                    @Override
                    public void onFail(DefaultResponse data, String msg) {
                        HCUtils.loadFail(mContext, data, msg);
                    }
                })
                .post(new DefaultResponse());
    }

    private String pageName;

    /**
     * Android recreates fragments through the public no-argument constructor, so this one has to
     * stay even though a name can be passed through the other.
     */
    public MomentFragment() {
    }

    public MomentFragment(String pageName) {
        this.pageName = pageName;
    }

    public void refreshByLoginStateChange() {
        // A login change alters the token sent with every request, so the whole feed is reloaded
        // from the first page.
        onRefresh();
    }

    /**
     * Runs after each successful page but acts only on the first page and only once the scroll
     * counter exists. It reports the first screen for a top-level instance and lets scroll reports
     * start 300 ms later.
     */
    private void scrollCounterFirst() {
        if (page == 0 && screenScrollCounter != null) {
            if (getParentFragment() == null) {
                MomentTrackerUtils.trackMomentScreenExposed(1);
            }
            // The flag is set on the list's message queue after 300 ms, so scroll callbacks in
            // that window do not count as new screens.
            momentRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFirstUpload = true;
                }
            }, 300);
            Log.d("MomentFragment", "onRefreshData---------------submit page: 1, counter: " + screenScrollCounter);
        }
    }

    /**
     * Counts scrolled screens and reports each new one once isFirstUpload is set. Nested instances
     * currently send nothing, even when isViewVisible is true.
     */
    private void initScreenScroll(XRecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ScreenScrollCounter counter;
                // The first scroll callback only creates the counter, sized to the list height,
                // and that callback's dy is not added; later callbacks add their vertical delta.
                if (screenScrollCounter != null) {
                    screenScrollCounter.update(dy);
                    counter = screenScrollCounter;
                } else {
                    counter = new ScreenScrollCounter(recyclerView.getHeight());
                    screenScrollCounter = counter;
                }

                // submitNewPage returns the screen number to report; for a top-level instance it
                // goes to the moment screen exposure tracker.
                if (counter.canSubmitNewPage() && isFirstUpload) {
                    if (getParentFragment() == null) {
                        MomentTrackerUtils.trackMomentScreenExposed(counter.submitNewPage());
                    } else {
                        if (isViewVisible) {
                        }
                    }
                }
            }
        });
    }
}
