/*
 * Drives a neighborhood feed screen: a recycler list of posts with a header that holds a rotating
 * news strip, ad slots, child-category cards, followed-category shortcuts and sort tabs. onRefresh
 * is the entry point. For the subscribed-feed id it fetches the followed categories, reorders them
 * by the locally stored recent list, then loads the subscribed posts. For any other id it fetches
 * the news strip and the category info; when the category info returns it fills the header and,
 * except for one id, loads the post page. onLoadMore repeats only the post request with the next
 * page, and all these requests share the page, orderIndex and location fields.
 */
package com.garlevel.fs_plus.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.garlevel.baselib.view.NestFrameLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.NeighborCategoryPostActivity;
import com.garlevel.fs_plus.activity.NeighborTagPostActivity;
import com.garlevel.fs_plus.adapter.MomentAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.BytedanceTracker;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.common.widget.WidgetHelper;
import com.garlevel.fs_plus.model.ActivityCategory;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.model.IconEntranceModel;
import com.garlevel.fs_plus.model.PostFileModel;
import com.garlevel.fs_plus.model.PostHodlerModel;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.PostTagModel;
import com.garlevel.fs_plus.model.TimelineAdvertisementModel;
import com.garlevel.fs_plus.model.TimelineCategoryInfoModel;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.moment.activity.NeighborFindCategoryTagActivity;
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper;
import com.garlevel.fs_plus.response.ActivityListResponse;
import com.garlevel.fs_plus.response.TimelineCategorieResponse;
import com.garlevel.fs_plus.response.TimelineCategoryInfoResponse;
import com.garlevel.fs_plus.response.TimelinePostResponse;
import com.garlevel.fs_plus.utils.Arith;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.GlideRoundTransform;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.tracker.TrackerUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.garlevel.fs_plus.widget.CategoryMiddleAdsView;
import com.garlevel.fs_plus.widget.textview.MarqueeViewDelay;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.samlss.broccoli.Broccoli;

import org.json.JSONObject;

/**
 * The category must be given through setCategoryModel before initView runs, because initView reads
 * it to choose the layout manager and the sort controls. Every request callback writes back into
 * the shared page field.
 */
public class NeighborFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    private MomentAdapter adapter;
    /**
     * Starts as the server's followed-category list and is replaced by the reordered copy in
     * getMyCategory; initRecentlyCategoryInfo reads it on the first page.
     */
    public List<TimelineCategoryModel> myTimelineCategorys;//关注的分类列表

    Broccoli mBroccoli=new Broccoli();
    private TimelineCategoryModel categoryModel;
    private int page = 0;
    private boolean isInMain = true;
    /**
     * Indexed by orderIndex and sent as the "order" param: tab 0 sends "hotCount", tab 1 sends no
     * order value, tab 2 sends "distance".
     */
    private String[] orders = {"hotCount", null, "distance"};
    /**
     * Starts at 1, so the first load uses the null order entry and initView highlights the newest
     * tab.
     */
    private int orderIndex = 1;
    private int tabIndex = 0;
    /**
     * Sent with every post request; only the nearby tab fills it as "latitude,longitude", and the
     * hot and newest tabs set it back to null.
     */
    private String location = null;
    private int lastVisiblePosition = 0;
    /**
     * Page size for both the category feed and the subscribed feed, also passed to
     * HCUtils.refreshListForPage so it can tell whether a page came back full.
     */
    private int pageSize = 20;
    private boolean isConcentration = false;
    /**
     * Built once per fragment and passed along when opening post details and the explore screens.
     */
    private final Bundle pageBundle = PageTrackParams.getParams(8).toBundle();
    //功能入口
    private TimelineAdvertisementModel advertisement;
    LinearLayout mLlNews;

    CategoryMiddleAdsView mCategoryMiddleAdsView;




    public int getLastVisiblePosition() {
        return lastVisiblePosition;
    }


    @BindView(R.id.momentRecyclerView)
    XRecyclerView momentRecyclerView;

    @BindView(R.id.emptyCantainer)
    View emptyCantainer;


    View headView;

    View momentRecentlyCategoryCantainer;
    LinearLayout recentlyCategoryContent, momentSubCategoryItems;

    View momentRecommendCategoryCantainer;
    View momentOrderCantainer;
    View tvMoreTag;

    TextView tvMoreCategory;
    TextView tvOrderName, tvOrderHot, tvOrderNew, tvOrderNear;
    TextView tvOrderHot0, tvOrderNew0;
    View lvOrder;

    LinearLayout momentSubCategoryTopicItems;

    NestFrameLayout nfl_bannerAd;

    @BindView(R.id.ll_momentmain_float_ad)
    LinearLayout ll_momentmain_float_ad;
    @BindView(R.id.iv_momentmain_float_ad)
    ImageView iv_momentmain_float_ad;

    @BindView(R.id.iv_momentmain_float_ad_delete)
    ImageView iv_momentmain_float_ad_delete;
    //右侧浮标广告
    IconEntranceModel rightAd;


    LinearLayout llTopicTitle;

    ImageView tvCategoryName;



    public NeighborFragment() {
    }

    /**
     * Index of the next news group to show; addNewsView advances it after each group and
     * switchData wraps it back to 0.
     */
    private int showIndex = 0;
    /**
     * News titles split into groups of maxCount, keyed 0, 1, 2 …; setSettleList fills it and
     * clearCache empties it.
     */
    private Map<Integer, List<ActivityCategory>> settleMap = new HashMap<>();
    private List<ActivityCategory> oriList;
    /**
     * Number of news rows shown at once. clearCache resets it to 3, and setSettleList lowers it
     * when fewer titles arrive; the removal and animation loops iterate up to it.
     */
    private int maxCount = 3;//初始显示热搜
    private ValueAnimator valueAnimator;

    /**
     * Time of the last news switch in milliseconds; switchData compares against it so a delayed
     * switch posted before the latest reset does nothing.
     */
    private long switchDuration;
    private String pageName;

    public NeighborFragment(String pageName) {
        super();
        this.pageName = pageName;
    }

    private TimelineCategoryInfoModel timelineCategoryInfoModel;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_moment;
    }

    /**
     * Builds the list, its adapter and the header, then hides every header section until the
     * server data comes in. If categoryModel is still null it returns early, so no layout manager,
     * post style or sort tab is set here.
     */
    @Override
    protected void initView() {
        momentRecyclerView.setHasFixedSize(true);
        momentRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new MomentAdapter(getActivity(), momentRecyclerView);
        adapter.setCommentListClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                PostModel model= (PostModel) v.getTag();
                TimelinePostListHelper.openPostDetail(requireContext(), model,
                        pageBundle, true);
            }
        });
        momentRecyclerView.setAdapter(adapter);
        momentRecyclerView.setRefreshProgressStyle(-1, 1);
        momentRecyclerView.setArrowImageView(R.drawable.icon_arrow_image_balck);//设置刷新箭头
        momentRecyclerView.setStatusTextColor(mContext.getResources().getColor(R.color.text_color9));
        headView = View.inflate(mContext, R.layout.fragment_neighbor_head, null);
        momentRecyclerView.addHeaderView(headView);
        // Forces the header to full screen width, because a view inflated with a null parent may
        // have no layout params at all.
        if (headView.getLayoutParams() == null) {
            headView.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            headView.getLayoutParams().width = CommonUtils.getScreenSize(mContext)[0];
        }
        //最近关注区域
        momentRecentlyCategoryCantainer = headView.findViewById(R.id.momentRecentlyCategoryCantainer);
        recentlyCategoryContent = headView.findViewById(R.id.recentlyCategoryContent);
        tvCategoryName = headView.findViewById(R.id.tvCategoryName);
        tvCategoryName.setImageResource(R.drawable.icon_remenshequ);


        //滚动资讯
        mLlNews=headView.findViewById(R.id.mLlNews);
        initAnim();

        //推荐分类
        momentRecommendCategoryCantainer = headView.findViewById(R.id.momentRecommendCategoryCantainer);
        momentSubCategoryItems = headView.findViewById(R.id.momentSubCategoryItems);

        llTopicTitle = headView.findViewById(R.id.llTopicTitle);
        momentSubCategoryTopicItems = headView.findViewById(R.id.momentSubCategoryTopicItems);
        tvMoreTag = headView.findViewById(R.id.tvMoreTag);

        tvMoreCategory = headView.findViewById(R.id.tvMoreCategory);
        tvMoreCategory.setText("全部社区");
        nfl_bannerAd = headView.findViewById(R.id.nfl_bannerAd);
        mCategoryMiddleAdsView = new CategoryMiddleAdsView(mContext);
        nfl_bannerAd.addView(mCategoryMiddleAdsView);



        //排序控件
        momentOrderCantainer = headView.findViewById(R.id.momentOrderCantainer);
        tvOrderName = headView.findViewById(R.id.tvOrderName);
        tvOrderHot0 = headView.findViewById(R.id.tvOrderHot0);
        tvOrderNew0 = headView.findViewById(R.id.tvOrderNew0);

        lvOrder = headView.findViewById(R.id.lvOrder);
        tvOrderHot = headView.findViewById(R.id.tvOrderHot);
        tvOrderNew = headView.findViewById(R.id.tvOrderNew);
        tvOrderNear = headView.findViewById(R.id.tvOrderNear);

        tvOrderHot.setText("最热");
        tvOrderName.setText("全部动态");
        // Every header section starts hidden; initSubCategoryInfo, initRecentlyCategoryInfo and
        // the sort branch below reveal them.
        momentRecommendCategoryCantainer.setVisibility(View.GONE);
        momentRecentlyCategoryCantainer.setVisibility(View.GONE);
        momentRecommendCategoryCantainer.setVisibility(View.GONE);
        momentOrderCantainer.setVisibility(View.GONE);
        if (categoryModel == null) {
            return;
        }
        // Sort controls appear only for a positive category id; zero and negative ids such as the
        // subscribed feed show no sorting.
        if (categoryModel.getId() > 0) {
            //分类ID大于0时显示排序
            momentOrderCantainer.setVisibility(View.VISIBLE);
            // Outside the main screen the dropdown title and list are swapped for the two inline
            // hot/newest buttons, so there is no nearby option there.
            if (!isInMain) {
                tvOrderName.setVisibility(View.GONE);
                lvOrder.setVisibility(View.GONE);
                tvOrderHot0.setVisibility(View.VISIBLE);
                tvOrderNew0.setVisibility(View.VISIBLE);
            }

        } else {
            momentOrderCantainer.setVisibility(View.GONE);
        }




        //帖子展示样式为2时使用多列布局
        if (categoryModel.getPostShowStyle() == 2) {
            // Post style 2 uses a two-column staggered grid with gap handling off, plus a grey
            // background and 4dp side padding so the cards have a gutter.
            StaggeredGridLayoutManager bloggerLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            bloggerLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            momentRecyclerView.setLayoutManager(bloggerLayoutManager);
            momentRecyclerView.setBackgroundColor(0xfff7f7f8);
            momentRecyclerView.setPadding(CommonUtils.dip2px(mContext, 4), 0, CommonUtils.dip2px(mContext, 4), 0);
        } else {
            //否则使用单列布局
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL, false);
            momentRecyclerView.setLayoutManager(linearLayoutManager);
            // Only the single-column layout gets the video-playback scroll binding.
            WidgetHelper.bindPlayVideoViewHolder(momentRecyclerView);
        }

        // The adapter needs the same style value to choose matching item layouts.
        adapter.setPostShowStyle(categoryModel.getPostShowStyle());
        // Applies the default highlight for orderIndex (newest unless changed).
        initOrderTab(orderIndex);
    }

    /**
     * One shared 800 ms animator from 0 to 1, reused for every news crossfade; startSwitchAnimator
     * attaches the listeners and starts it.
     */
    private void initAnim() {
        valueAnimator = new ValueAnimator();
        valueAnimator.setFloatValues(0f, 1.0f);
        valueAnimator.setDuration(800);
    }

    @Override
    protected void initData() {
        // Triggers the list's pull-to-refresh, which calls back into onRefresh through the loading
        // listener set in initListener.
        momentRecyclerView.refresh();
    }

    @Override
    protected void initListener() {
        // Closing the floating ad only hides it for this view; the next category-info load makes
        // it visible again if the server still returns one.
        iv_momentmain_float_ad_delete.setOnClickListener(v -> {
            Tracker.onClick(v);
            ll_momentmain_float_ad.setVisibility(View.GONE);
        });

        // rightAd is set only in initAdData, which is also the only place that makes this button
        // visible, so the handler expects that assignment to have happened first.
        iv_momentmain_float_ad.setOnClickListener(v -> {
            Tracker.onClick(v);
            AliQtTracker.trackAdClick("佛山街页", "友邻", "",
                    "浮标", "资讯", String.valueOf(rightAd.getId())
                    , rightAd.getTitle(), "0");
            TrackerUtils.adsByHomeClick(String.valueOf(rightAd.getId()), rightAd.getTitle(), rightAd.getUrl());
            BytedanceTracker.trackAdSpaceClick("浮窗", "右侧底部浮窗", "" + rightAd.getId(), rightAd.getTitle());
            RouteHelper.redirectToPage(mContext, rightAd.getUrl());
        });

        momentRecyclerView.setLoadingListener(this);
        // The four hot/newest/nearby handlers follow the same pattern. They ignore a tap on the
        // tab already selected, restyle the tabs, log the sort choice, empty the adapter, reset
        // the list's load state and then reload from page 0.
        tvOrderHot0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (orderIndex == 0) {
                    return;
                }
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
                // The old rows are cleared before the refresh so posts from the previous order do
                // not stay mixed with the new page.
                adapter.clear();
                momentRecyclerView.reset();
                // Hot and newest sorts send no location, which also drops a location left over
                // from the nearby tab.
                location = null;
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


        tvOrderHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (orderIndex == 0) {
                    return;
                }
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
                adapter.clear();
                momentRecyclerView.reset();
                location = null;
                onRefresh();
            }
        });
        tvOrderNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (orderIndex == 1) {
                    return;
                }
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
        tvOrderNear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (orderIndex == 2) {
                    return;
                }
                initOrderTab(2);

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
                // With no stored latitude the nearby sort is requested without a location;
                // otherwise it sends e.g. "23.02,113.12".
                location = TextUtils.isEmpty(App.Latitude) ?
                        null : App.Latitude + "," + App.Longitude;
                onRefresh();
            }
        });


        // Opens the explore screen with mode 0; the tag button below opens the same screen with
        // mode 1.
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
                //探索页面更多社区
                NeighborFindCategoryTagActivity.startActivity(requireContext(),
                        0,pageBundle);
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
                //探索页面更多话题
                NeighborFindCategoryTagActivity.startActivity(requireContext(),
                        1,pageBundle);
            }
        });

        // Keeps follow state in the feed in step with follow actions taken elsewhere;
        // onDestroyView unregisters this action.
        BroadcastManagerUtil.getInstance(mContext).addAction("SUBSCRIPT_CATE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    try {
                        // The follow state comes as a string extra under the key "String" and is
                        // parsed with Boolean.parseBoolean, so any value other than "true"
                        // (ignoring case) means not followed.
                        String subscribeState = intent.getStringExtra("String");
                        int id = intent.getIntExtra("id", 0);
                        if (!TextUtils.isEmpty(subscribeState)) {
                            for (PostHodlerModel postHodlerModel : adapter.getList()) {
                                // Only the first category of each post is compared with the
                                // broadcast id; posts with no categories are skipped.
                                if (postHodlerModel.getPostModel().getCategories() != null && !postHodlerModel.getPostModel().getCategories().isEmpty() && postHodlerModel.getPostModel().getCategories().get(0).getId() == id) {
                                    postHodlerModel.getPostModel().getCategories().get(0).setSubscribeState(Boolean.parseBoolean(subscribeState));
                                }
                            }
                            // A full rebind is used because any number of rows may have changed.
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
     * Sets orderIndex and styles the three dropdown tabs: the selected one gets the white rounded
     * background with bold dark text, the rest get none with grey normal text. The index must be 0
     * to 2, because getPostData reads orders[orderIndex]. The inline hot/newest buttons are not
     * restyled here.
     */
    public void initOrderTab(int index) {
        orderIndex = index;
        if (orderIndex == 0) {
            isConcentration = false;
            tvOrderHot.setBackgroundResource(R.drawable.shape_round_14dp_white);
            tvOrderHot.setTextColor(0xff333333);
            tvOrderHot.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvOrderHot.setBackground(null);
            tvOrderHot.setTextColor(0xff666666);
            tvOrderHot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (orderIndex == 1) {
            isConcentration = false;
            tvOrderNew.setBackgroundResource(R.drawable.shape_round_14dp_white);
            tvOrderNew.setTextColor(0xff333333);
            tvOrderNew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvOrderNew.setBackground(null);
            tvOrderNew.setTextColor(0xff666666);
            tvOrderNew.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (orderIndex == 2) {
            isConcentration = false;
            tvOrderNear.setBackgroundResource(R.drawable.shape_round_14dp_white);
            tvOrderNear.setTextColor(0xff333333);
            tvOrderNear.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvOrderNear.setBackground(null);
            tvOrderNear.setTextColor(0xff666666);
            tvOrderNear.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Only stores the model, so it must be called before initView to affect the layout.
     */
    public void setCategoryModel(TimelineCategoryModel categoryModel) {
        this.categoryModel = categoryModel;
    }

    /**
     * Same as the one-argument form, but also sets isInMain, which initView uses to pick the
     * inline sort buttons.
     */
    public void setCategoryModel(TimelineCategoryModel categoryModel, boolean isInMain) {
        this.categoryModel = categoryModel;
        this.isInMain = isInMain;
    }

    /**
     * Restarts loading at page 0. The subscribed-feed id follows the chain getMyCategory →
     * getMySubscribePostData. Every other id starts getTopNews and getTimeLineCategory in
     * parallel, and the category-info callback then calls getPostData. Load-more stays disabled
     * until getPostData's callback turns it back on, so a scroll cannot request page 2 before page
     * 1 returns.
     */
    @Override
    public void onRefresh() {
        if (categoryModel == null) {
            return;
        }
        page = 0;
        if (categoryModel.getId() == -101) {
            //来获取关注的
            getMyCategory();
        } else {
            //滚动资讯
            getTopNews();

            //分区横幅广告
            getTimeLineCategory();
        }
        if (momentRecyclerView != null) {
            momentRecyclerView.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and sent to the server as page + 1. If the
        // request fails, the callback replaces page with the value HCUtils.refreshFail returns.
        page++;
        if (categoryModel.getId() == -101) {
            //来获取关注的
            getMySubscribePostData();
        } else {
            getPostData();
        }
    }

    /*最近关注*/
    private void getMyCategory() {
        // Fetches up to 100 followed categories with no time cutoff, orders them by local recent
        // history, then always continues to the subscribed post list on success.
        new HttpRequest<TimelineCategorieResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/subscribe/categories")
                .addParam("createTimeBefore", null)
                .addParam("count", 100)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelineCategorieResponse>() {
                    @Override
                    public void onSuccess(TimelineCategorieResponse obj) {
                        try {
                            myTimelineCategorys = obj.list;
                            // The reordering only runs when the server returned at least one
                            // followed category and a recent list was saved locally.
                            if (myTimelineCategorys.size() > 0) {
                                //如果我关注的有数据，把本地最近关注的分类做排列
                                String json = (String) SharedPreferencesUtils.read(mContext,
                                        SharedPreferencesUtils.SpEnum.MOMENT_RECENT.getFileName(),
                                        SharedPreferencesUtils.SpEnum.MOMENT_RECENT.getObjectName(),
                                        "");
                                if (!TextUtils.isEmpty(json)) {
                                    List<TimelineCategoryModel> myRecents = App.getGson().fromJson(json,
                                            new TypeToken<List<TimelineCategoryModel>>() {
                                            }.getType());
                                    // 遍历关注的分类，根据本地的最近关注进行排序
                                    List<TimelineCategoryModel> sortMyTime = new ArrayList<>();
                                    // The sort works on a copy, so the server list being scanned
                                    // below is never modified during iteration.
                                    for (TimelineCategoryModel timelineCategory : myTimelineCategorys) {
                                        sortMyTime.add(timelineCategory);
                                    }
                                    // Walking recents from last to first and moving each match to
                                    // the front leaves the most recent first. For example,
                                    // followed [A,B,C,D] with recents [C,A]: A moves first →
                                    // [A,B,C,D], then C → [C,A,B,D]. Recents that are no longer
                                    // followed are ignored.
                                    for (int i = myRecents.size() - 1; i >= 0; i--) {
                                        TimelineCategoryModel temp = null;
                                        boolean haveId = false;
                                        for (TimelineCategoryModel timeline : myTimelineCategorys) {
                                            //如果本地有该关注，把最近关注里该关注排在前面
                                            if (myRecents.get(i).getId() == timeline.getId()) {
                                                temp = timeline;
                                                haveId = true;
                                            }
                                        }
                                        if (haveId) {
                                            sortMyTime.remove(temp);
                                            sortMyTime.add(0, temp);
                                        }
                                    }
                                    myTimelineCategorys = sortMyTime;
                                }
                            }
                            // Posts are requested only after the category order is settled, so the
                            // recent row built on page 0 uses the sorted list.
                            getMySubscribePostData();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception while parsing or sorting ends the refresh through the
                            // same failure path as a network error.
                            page = HCUtils.refreshFail(momentRecyclerView, page, mContext, null, "");
                        }
                    }

                    @Override
                    public void onFail(TimelineCategorieResponse errObj, String errMsg) {
                        page = HCUtils.refreshFail(momentRecyclerView, page, mContext, errObj, errMsg);
                    }
                }).get(new TimelineCategorieResponse());
    }

    /**
     * Fills the two ad slots from the category info. The right floating ad uses only the first
     * entry, and exposure events go to all three trackers each time this runs. The top horizontal
     * entries are converted to AdsModel for the banner view.
     */
    private void initAdData() {
        //右侧浮标
        if (timelineCategoryInfoModel.getAdvertisement().getRightFloating() != null && timelineCategoryInfoModel.getAdvertisement().getRightFloating().size() > 0) {
            // Stored so the floating-ad click handler can report and route the same ad.
            rightAd = timelineCategoryInfoModel.getAdvertisement().getRightFloating().get(0);
            ll_momentmain_float_ad.setVisibility(View.VISIBLE);
            AliQtTracker.trackAdExpose("佛山街页", "友邻", "",
                    "浮标", "资讯", String.valueOf(rightAd.getId())
                    , rightAd.getTitle(), "");
            BytedanceTracker.trackAdSpaceExposure("浮窗", "右侧底部浮窗", "" + rightAd.getId(), rightAd.getTitle());
            TrackerUtils.adsByHomeShow(String.valueOf(rightAd.getId()), rightAd.getTitle(), rightAd.getUrl());
            HCUtils.loadWebImg(mContext, iv_momentmain_float_ad, rightAd.getImgPath());
        }

        //功能入口标识
        if (advertisement.getDataTopHorizontal() != null && advertisement.getDataTopHorizontal().size() > 0) {
            nfl_bannerAd.setVisibility(View.VISIBLE);
            bannerList.clear();
            // Each entry is copied into an AdsModel (url, id, title, image path), the type
            // CategoryMiddleAdsView.setData takes.
            ArrayList<AdsModel> list=new ArrayList<>();
            for (IconEntranceModel model:advertisement.getDataTopHorizontal()){
                AdsModel adsModel=new AdsModel();
                adsModel.setUrl(model.getUrl());
                adsModel.setId(model.getId());
                adsModel.setTitle(model.getTitle());
                adsModel.setImgpath(model.getImgPath());
                list.add(adsModel);
            }
            mCategoryMiddleAdsView.setData(list,"友邻","");
        } else {
            nfl_bannerAd.setVisibility(View.GONE);
        }
    }

    /*我关注的帖子列表*/
    private void getMySubscribePostData() {
        // Loads one page of posts from followed posters, using the same page/pageSize convention
        // as the category feed (server pages start at 1).
        new HttpRequest<TimelinePostResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/subscribe/posters/posts")
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("type", "MOMENT")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
                    @Override
                    public void onSuccess(TimelinePostResponse obj) {
                        hidePlaceholders();
                        try {
                            // Header state and the empty view are decided only on the first page.
                            // Any followed category hides the empty view even when there are no
                            // posts; otherwise it is shown only when page 1 is empty.
                            if (page == 0) {
                                if (NeighborFragment.this.myTimelineCategorys != null && NeighborFragment.this.myTimelineCategorys.size() > 0) {
                                    //有关注的分类时显示最近关注
                                    initRecentlyCategoryInfo();
                                    emptyCantainer.setVisibility(View.GONE);
                                } else if (obj.list.size() > 0) {
                                    emptyCantainer.setVisibility(View.GONE);
                                } else {
                                    emptyCantainer.setVisibility(View.VISIBLE);
                                }
                            }
                            // Hands the rows to the shared helper, which either replaces or
                            // appends them depending on page.
                            HCUtils.refreshListForPage(momentRecyclerView, adapter, obj.list, page, pageSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                            page = HCUtils.refreshFail(momentRecyclerView, page, mContext, null, "");
                        }
                    }

                    @Override
                    public void onFail(TimelinePostResponse errObj, String errMsg) {
                        hidePlaceholders();
                        page = HCUtils.refreshFail(momentRecyclerView, page, mContext, errObj, errMsg);
                    }
                }).get(new TimelinePostResponse());
    }

    /**
     * Loads one page of the current category. The "type" param is sent only for ids of 0 or more,
     * while categoryId, location, isConcentration and the order from orders[orderIndex] are always
     * sent.
     */
    private void getPostData() {
        if (categoryModel == null) {
            return;
        }
        HttpRequest<TimelinePostResponse> request = new HttpRequest<TimelinePostResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/posts");
        if (categoryModel.getId() >= 0) {
            request.addParam("type", categoryModel.getType());
        }
        request.addParam("categoryId", categoryModel.getId())
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("location", location)
                .addParam("isConcentration", isConcentration)
                .addParam("order", orders[orderIndex])
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
                    @Override
                    public void onSuccess(TimelinePostResponse obj) {
                        hidePlaceholders();
                        // The callback can arrive after the view is gone, so it stops before
                        // touching the list.
                        if (momentRecyclerView == null) {
                            return;
                        }
                        try {
                            if (page == 0) {
                                if (timelineCategoryInfoModel != null) {
                                }
                            }
                            // Re-enables the load-more that onRefresh turned off, on success, on a
                            // parse exception and on network failure alike.
                            momentRecyclerView.setLoadingMoreEnabled(true);
                            HCUtils.refreshListForPage(momentRecyclerView, adapter, obj.list, page, pageSize);

                            // A page-view event with the zero-based page is logged after the rows
                            // are shown; a JSON error here goes to the catch and is handled like a
                            // failed load.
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
                    public void onFail(TimelinePostResponse errObj, String errMsg) {
                        hidePlaceholders();
                        momentRecyclerView.setLoadingMoreEnabled(true);
                        page = HCUtils.refreshFail(momentRecyclerView, page, mContext, errObj, errMsg);
                    }
                }).get(new TimelinePostResponse());
    }

    /**
     * Requests the top-horizontal ad list for a fixed related id (up to 100 items) and feeds it to
     * the news strip. A failure is ignored, so the strip keeps whatever it showed before.
     */
    private void getTopNews() {
        new HttpRequest<ActivityListResponse>().with(mContext)
                .setActivityApiCode("advertisement")
                .addParam("interfacePath", "foshanplus://timeline/category")
                .addParam("relatedId", "5")
                .addParam("position", "TOP_HORIZONTAL")
                .addParam("page", 1)
                .addParam("pageSize", 100)
                .setListener(new HttpRequest.OnNetworkListener<ActivityListResponse>() {
                    @Override
                    public void onSuccess(ActivityListResponse obj) {
                        setNewsData(obj.list);
                    }

                    @Override
                    public void onFail(ActivityListResponse errObj, String errMsg) {
                    }
                }).get(new ActivityListResponse());
    }

    /**
     * Fetches the category's own info, which carries its child categories and ads, and then starts
     * the post request.
     */
    private void getTimeLineCategory() {
        if (categoryModel == null) {
            return;
        }
        new HttpRequest<TimelineCategoryInfoResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/category")
                .addParam("id", categoryModel.getId())
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelineCategoryInfoResponse>() {
                    @Override
                    public void onSuccess(TimelineCategoryInfoResponse obj) {
                        try {
                            // Kept in a field because initAdData and initSubCategoryInfo read it
                            // instead of taking a parameter.
                            timelineCategoryInfoModel = obj.model;
                            if (timelineCategoryInfoModel != null) {
                                //显示子分类
                                initSubCategoryInfo();

                            }
                            // obj.model is dereferenced here even when the null check above
                            // failed; the catch below turns that case into a refresh failure and
                            // clears the stored model.
                            advertisement = obj.model.getAdvertisement();
                            if (advertisement != null) {
                                //插入广告
                                initAdData();
                            }

                            // For category id 3 no posts are loaded, so only the header content
                            // from this response is shown.
                            if (categoryModel.getId() != 3) {
                                //动态
                                getPostData();
                            }
                        } catch (Exception e) {
                            // Clearing the model on error stops later code from reading a
                            // half-applied response.
                            timelineCategoryInfoModel = null;
                            e.printStackTrace();
                            page = HCUtils.refreshFail(momentRecyclerView, page, mContext, null, "");
                        }
                    }

                    @Override
                    public void onFail(TimelineCategoryInfoResponse errObj, String errMsg) {
                        page = HCUtils.refreshFail(momentRecyclerView, page, mContext, errObj, errMsg);
                    }
                }).get(new TimelineCategoryInfoResponse());
    }

    @Override
    public void onDestroyView() {
        try {
            // Unregisters the follow broadcast action added in initListener; errors are only
            // printed so super.onDestroyView always runs.
            BroadcastManagerUtil.getInstance(mContext).destroy("SUBSCRIPT_CATE");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * Restarts the news strip with a new list. An empty list hides it. The same list object
     * arriving again also hides it and leaves the running rotation as it is. Any other list resets
     * state and shows the first group after a 2000 ms start delay.
     */
    private void setNewsData(List<ActivityCategory> list) {
        if (list == null || list.size() == 0 || this.oriList == list) {
            //如果两次新闻列表一样,就返回
            mLlNews.setVisibility(View.GONE);
            return;
        }
        mLlNews.setVisibility(View.VISIBLE);
        this.oriList = list;
        // The reset has to happen before getShowList, since getShowList only regroups when
        // settleMap is empty.
        clearCache();//重置参数
        try {
            addNewsView(getShowList(showIndex), 2000);//显示第一组数据
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the rotation and drops all news rows. switchDuration is set to now so a switchData
     * runnable already posted finds less than its delay elapsed and does nothing.
     */
    private void clearCache() {
        settleMap.clear();

        showIndex = 0;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // Stops the marquees while maxCount still holds the old row count, before it is reset to 3
        // below.
        stopMqAnim();//停止marqueeViews动画
        maxCount = 3;
        switchDuration = System.currentTimeMillis();
        removeViews();
    }

    /**
     * 删除滚动资讯view
     */
    private void removeViews() {
        // Empties each row's marquee container first and then removes the rows themselves; indexes
        // past the real child count are skipped because the parent lookup returns null.
        if (mLlNews.getChildCount() > 0) {
            for (int i = 0; i < maxCount; i++) {
                FrameLayout parentView = getMarqueeViewParentView(i);
                if (parentView != null) {
                    parentView.removeAllViews();//MarqueeViewsDelay
                }
            }
            mLlNews.removeAllViews();//item资讯
        }
    }

    /**
     * 设置新闻集合，按maxCount条一组分组
     */
    private void setSettleList() {
        // Splits oriList into groups of maxCount. A remainder is completed by reusing items from
        // group 0. For example, 7 titles with maxCount 3 give groups [t1,t2,t3], [t4,t5,t6],
        // [t1,t2,t7], so every group fills the same number of rows. With maxCount titles or fewer,
        // maxCount shrinks to the list size and the list itself becomes group 0.
        if (oriList != null && oriList.size() > 0) {
            settleMap.clear();
            if (oriList.size() > maxCount) {
                int result = (oriList.size() / maxCount);
                int mod = (oriList.size() % maxCount);
                for (int i = 0; i < result; ++i) {
                    List<ActivityCategory> small;
                    // subList is a view of oriList, so a copy is stored before the taken items are
                    // removed.
                    small = oriList.subList(0, maxCount);//从原始集合拿出一份固定的三条数据
                    List<ActivityCategory> origin = new ArrayList<>(small);
                    settleMap.put(i, origin);
                    // Removing the taken items means the next pass takes subList(0, maxCount)
                    // again from the new front; after the loop only the remainder is left in
                    // oriList.
                    oriList.removeAll(small);//拿出来有到处去,防止数据乱窜
                }
                if (mod > 0) {
                    List<ActivityCategory> other = settleMap.get(0);//拿出了总的某一个
                    List<ActivityCategory> end = new ArrayList<>(other);
                    // The leftover items overwrite the tail of the group-0 copy. For example, mod
                    // 1 with maxCount 3 starts at index 2, so only the last slot is replaced.
                    int index = maxCount - mod;
                    for (int i = 0; i < oriList.size(); i++) {
                        end.set(index, oriList.get(i));
                        index++;
                    }
                    settleMap.put(result, end);
                }
            } else {
                maxCount = oriList.size();//修正最大显示数量
                settleMap.put(0, oriList);
            }
        }
    }

    /**
     * 获取显示集合
     *
     * @param index
     * @return
     */
    private List<ActivityCategory> getShowList(int index) {
        // Groups are built lazily on first use after a reset; the second check covers a null or
        // empty oriList, for which there is nothing to show.
        if (settleMap.size() == 0) {
            setSettleList();
        }
        if (settleMap.size() == 0) {
            return null;
        }
        // Returns null for an index with no group; addNewsView treats a null list as nothing to
        // show.
        return settleMap.get(index);
    }

    /**
     * @param list
     */
    private void addNewsView(List<ActivityCategory> list, long delayTime) {
        // Shows one group, one row per item. Only the row with the longest title drives the next
        // switch, so the cycle waits for the slowest marquee.
        try {
            if (list != null && list.size() > 0) {
                int maxIndex = 0;
                int lengthMax = 0;
                // Strictly greater keeps the first of equal lengths. For example, lengths 8, 15,
                // 15 give maxIndex 1.
                for (int i = 0; i < list.size(); i++) {
                    int length = (list.get(i).title).length();
                    if (length > lengthMax) {
                        lengthMax = length;
                        maxIndex = i;
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    switchMq(list.get(i), i, maxIndex, delayTime);
                }
                // Advanced only when something was shown; switchData wraps it when it passes the
                // last group.
                showIndex++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts one item into row index. If the row is missing it inflates a new row and appends it. If
     * the row already shows the same item id and its marquee reports no switch is needed, it keeps
     * the view. Otherwise it adds a new transparent marquee as a second child, which
     * startSwitchAnimator later fades in.
     */
    private void switchMq(ActivityCategory item, int index, int maxIndex, long delayTime) {
        MarqueeViewDelay marqueeViewes = getMarqueeView(index);
        if (marqueeViewes == null) {
            View itemView = View.inflate(mContext, R.layout.item_top_news, null);
            FrameLayout flMq = itemView.findViewById(R.id.flMq);
            MarqueeViewDelay marqueeViewDelay = newMarqueeView(item);
            marqueeViewDelay.startPlay(delayTime);
            flMq.addView(marqueeViewDelay);
            mLlNews.addView(itemView);
            if (index == maxIndex) {
                setLongCompleteListener(marqueeViewDelay);
            }
        } else {
            // The shown item is read back from the tag that newMarqueeView put on the text view.
            ActivityCategory tag = (ActivityCategory) marqueeViewes.getTextView().getTag();
            if (tag.id == item.id && !marqueeViewes.needSwitchAnimator()) {
                //数据相同且无需切换动画
                if (index == maxIndex) {
                    // Even when the row is reused, the longest row must register the next switch
                    // again, or the rotation would stop.
                    setLongCompleteListener(getMarqueeView(maxIndex));
                }
            } else {
                MarqueeViewDelay orderMarqueeView = newMarqueeView(item);
                // The new view starts invisible on top of the old one; the crossfade treats child
                // 0 as outgoing and child 1 as incoming.
                orderMarqueeView.setAlpha(0);
                orderMarqueeView.startPlay(delayTime);
                FrameLayout parentView = getMarqueeViewParentView(index);
                if (parentView != null) {
                    parentView.addView(orderMarqueeView);
                    if (index == maxIndex) {
                        setLongCompleteListener(orderMarqueeView);
                    }
                }
            }
        }
    }

    /**
     * 根据marqueeViewDelay的长度来判断
     * 不足单行显示5秒后切换,否则设置动画播放完成后的监听,再切换列表
     *
     * @param marqueeViewDelay
     */
    private void setLongCompleteListener(MarqueeViewDelay marqueeViewDelay) {
        // The available width is the screen width minus 28dp, with density truncated to an int
        // first. For example, 1080 px at density 3 gives 1080 − 84 = 996 px.
        int measureWidth = (int) Math.floor(Arith.sub(CommonUtil.getScreenWidth(mContext), (int) mContext.getResources().getDisplayMetrics().density * 28));
        // A title that fits on one line switches after 5000 ms. A longer one waits until its
        // marquee reports it has finished scrolling, then switches 2500 ms later.
        if (marqueeViewDelay.getMeasureTextWidth() < measureWidth) {
            switchData(5000);
        } else {
            marqueeViewDelay.setCompleteCallBack(new MarqueeViewDelay.CompleteCallBack() {
                @Override
                public void autoComplete() {
                    switchData(2500);
                }
            });
        }
    }

    private void switchData(long delay) {
        // The switch runs on the strip's own handler after the delay, so it may fire after
        // clearCache or a newer switch.
        mLlNews.postDelayed(() -> {
            try {
                long currentDuration = System.currentTimeMillis();
                // The runnable proceeds only if at least the given delay has passed since the last
                // switch or reset, which drops runnables made stale by a newer one.
                if (currentDuration - switchDuration >= delay) {
                    switchDuration = currentDuration;
                    // With a single group the same group is shown again, which restarts the
                    // marquees; with several groups showIndex picks the next one and wraps at the
                    // end.
                    List<ActivityCategory> showList = settleMap.get(0);
                    if (settleMap.size() > 1) {
                        if (showIndex >= settleMap.size()) showIndex = 0;
                        showList = getShowList(showIndex);
                    }
                    // Passes a 2500 ms marquee start delay for the rotated group; the first group
                    // used 2000 ms.
                    addNewsView(showList, 2500);
                    startSwitchAnimator();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, delay);
    }

    /**
     * 提取MarqueeViewDelay父类及其子类MarqueeViewDelay,进行渐变转换
     */
    private void startSwitchAnimator() {
        // Marquees are stopped and any running crossfade is cancelled before the animator is
        // restarted.
        stopMqAnim();
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // Listeners are added to the shared animator each time this runs. Each tick sets the old
        // view to 1 − value and the new one to value; rows with a single child have nothing to
        // fade.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                for (int i = 0; i < (maxCount); i++) {
                    FrameLayout parentView = getMarqueeViewParentView(i);
                    if (parentView != null && parentView.getChildCount() > 1) {
                        MarqueeViewDelay viewFrom = (MarqueeViewDelay) parentView.getChildAt(0);
                        MarqueeViewDelay viewTo = (MarqueeViewDelay) parentView.getChildAt(1);
                        viewFrom.setAlpha(1 - alpha);
                        viewTo.setAlpha(alpha);
                    }
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                valueAnimator.cancel();
                for (int i = 0; i < maxCount; i++) {
                    FrameLayout parentView = getMarqueeViewParentView(i);
                    if (parentView != null && parentView.getChildCount() > 1) {
                        // At the end the faded-out child 0 is removed, so the new marquee becomes
                        // child 0, where getMarqueeView and switchMq look for the shown item.
                        parentView.removeViewAt(0);
                        parentView.requestLayout();
                    }
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Only runs when rows exist and assumes rows 0 to maxCount − 1 each hold a marquee.
     */
    private void stopMqAnim() {
        if (mLlNews.getChildCount() > 0) {
            for (int i = 0; i < maxCount; i++) {
                getMarqueeView(i).stopAnim();
            }
        }
    }

    /**
     * The shown marquee is child 0 of the row's container; returns null when the row or the view
     * is missing.
     */
    private MarqueeViewDelay getMarqueeView(int index) {
        FrameLayout parentView = getMarqueeViewParentView(index);
        MarqueeViewDelay marqueeView = null;
        if (parentView != null && parentView.getChildCount() > 0) {
            marqueeView = (MarqueeViewDelay) parentView.getChildAt(0);
        }
        return marqueeView;
    }

    private FrameLayout getMarqueeViewParentView(int index) {
        // Relies on the row layout: each row's root is a LinearLayout whose child at index 1 is
        // the FrameLayout holding the marquee(s). Changing the item layout's child order breaks
        // these casts.
        LinearLayout childWrapView = ((LinearLayout) mLlNews.getChildAt(index));
        FrameLayout parentView = null;
        if (childWrapView != null) {
            parentView = (FrameLayout) childWrapView.getChildAt(1);
        }
        return parentView;
    }

    /**
     * Text size follows the app font scale: up to 1 → 16, up to 1.3 → 17, above → 19. For example,
     * a scale of 1.15 gets 17.
     */
    private MarqueeViewDelay newMarqueeView(ActivityCategory item) {
        MarqueeViewDelay marqueeViewDelay = (MarqueeViewDelay) View.inflate(mContext, R.layout.item_marquee_view, null);
        if (App.fontScale <= 1) {
            marqueeViewDelay.setTextSize(16);
        } else if (App.fontScale <= 1.3f) {
            marqueeViewDelay.setTextSize(17);
        } else {
            marqueeViewDelay.setTextSize(19);
        }
        marqueeViewDelay.setText(item.title);
        // The item on the tag is what the click listener opens and what switchMq compares ids
        // against.
        marqueeViewDelay.getTextView().setTag(item);
        marqueeViewDelay.getTextView().setOnClickListener(topNewsOnClickListener);
        return marqueeViewDelay;
    }

    /**
     * Opens the tapped news item's url through the app router.
     */
    public View.OnClickListener topNewsOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            ActivityCategory notice = (ActivityCategory) view.getTag();
            RouteHelper.redirectToPage(mContext, notice.url);
        }
    };

    /**
     * Follow buttons on child-category cards; a user who is not logged in gets the login check and
     * no request. Exceptions here are swallowed so a bad tag cannot crash the tap.
     */
    public View.OnClickListener subscribeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            try {
                if (ClickUtils.isNoLogin(mContext, true)) {
                    return;
                }
                TimelineCategoryModel categorieModel = (TimelineCategoryModel) view.getTag();
                categorySubscribe(categorieModel, (ImageView) view);
            } catch (Exception ignored) {
            }
        }
    };


    /**
     * Shared by child-category cards and recent-category items, both of which carry the category
     * on their tag. Tracking failures are caught separately so navigation still happens.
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

                AliQtTracker.trackCategoryClick("佛山街页", "友邻", "推荐友圈",
                        categoryModel.getName(), "佛山街广场");
                BytedanceTracker.trackCommunityClick(categoryModel.getName(), categoryModel.getId() + "",
                        categoryModel.isSubscribeState());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A category with a redirect URL opens in a web view instead of the category post
            // screen.
            if (TextUtils.isEmpty(categoryModel.getRedirectUrl())) {
                NeighborCategoryPostActivity.startActivity(mContext, categoryModel);
            } else {
                NewsIntentUtils.startWebViewActivity(mContext, categoryModel.getRedirectUrl(),
                        categoryModel.getName());
            }
        }
    };

    /**
     * Opens the tapped topic's post screen; the topic comes from the view tag.
     */
    public View.OnClickListener categoryTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            PostTagModel postTagModel = (PostTagModel) v.getTag();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("from_position", "话题");
                jsonObject.put("from_name", postTagModel.getName());
                jsonObject.put("type", "友趣");
                jsonObject.put("tag_name", postTagModel.getName());
                AppLog.onEventV3("foshanfun_enter_tag", jsonObject);
                AliQtTracker.trackTopicClick("友邻", "", "", postTagModel.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            NeighborTagPostActivity.startActivity(mContext, postTagModel);
        }
    };

    int position = 0;
    List<PostFileModel> bannerList = new ArrayList<>();

    /**
     * 显示子分类
     */
    public void initSubCategoryInfo() {
        //子区域
        TimelineCategoryModel timelineCategoryModel = timelineCategoryInfoModel.getData();
        // Shows at most 8 child categories, each as a card with icon, name and a follow button
        // hidden when already followed. Rebuilding starts from an empty row, so repeated refreshes
        // do not stack cards.
        if (timelineCategoryModel.getChildCategories() != null && timelineCategoryModel.getChildCategories().size() > 0) {
            momentRecommendCategoryCantainer.setVisibility(View.VISIBLE);
            momentSubCategoryItems.removeAllViews();
            int categoryCount = 0;
            for (TimelineCategoryModel categorieModel : timelineCategoryModel.getChildCategories()) {
                View categoryItemView = LayoutInflater.from(mContext).inflate(R.layout.layout_timeline_recommend_category_item,
                        momentSubCategoryItems, false);
                ImageView ivImg = categoryItemView.findViewById(R.id.ivImg);
                LinearLayout infoLayout = categoryItemView.findViewById(R.id.infoLayout);
                TextView tvTitle = categoryItemView.findViewById(R.id.tvTitle);
                TextView tvIn = categoryItemView.findViewById(R.id.tvIn);
                ImageView tvAdd = categoryItemView.findViewById(R.id.tvAdd);
                tvIn.setText("进入社区");
                tvTitle.setText(categorieModel.getName());
                // The tag under image_radius is set before loading, for the rounded-corner image
                // load that follows.
                ivImg.setTag(R.id.image_radius, 2);
                HCUtils.loadWebImg(mContext, ivImg, categorieModel.getIcon(),
                        GlideRoundTransform.CornerType.ALL, R.drawable.icon_round_logo);
                if (categorieModel.isSubscribeState()) {
                    tvAdd.setVisibility(View.GONE);
                } else {
                    tvAdd.setVisibility(View.VISIBLE);
                }
                // The button and the card both carry the category model, which the subscribe and
                // category listeners read back from the tag.
                tvAdd.setTag(categorieModel);
                tvAdd.setOnClickListener(subscribeClickListener);
                categoryItemView.setTag(categorieModel);
                categoryItemView.setOnClickListener(categoryClickListener);
                momentSubCategoryItems.addView(categoryItemView);
                // The count rises before the check, so the loop stops right after the 8th card is
                // added.
                if (++categoryCount == 8) {
                    break;
                }
            }
            // The topic title and topic row stay hidden whenever child categories are shown.
            llTopicTitle.setVisibility(View.GONE);
            momentSubCategoryTopicItems.setVisibility(View.GONE);
        } else {
            momentRecommendCategoryCantainer.setVisibility(View.GONE);
        }
    }

    /**
     * 最近关注友圈
     */
    public void initRecentlyCategoryInfo() {
        // Rebuilds the recent-category row from myTimelineCategorys, which getMyCategory has
        // already reordered, and hides it when there are none.
        if (myTimelineCategorys == null || myTimelineCategorys.size() <= 0) {
            momentRecentlyCategoryCantainer.setVisibility(View.GONE);
        } else {
            momentRecentlyCategoryCantainer.setVisibility(View.VISIBLE);
            recentlyCategoryContent.removeAllViews();
            for (TimelineCategoryModel timelineCategory : myTimelineCategorys) {
                View categoryItemView = LayoutInflater.from(mContext).inflate(R.layout.layout_timeline_recently_category_item,
                        recentlyCategoryContent, false);
                ImageView ivImg = categoryItemView.findViewById(R.id.ivImg);
                LinearLayout infoLayout = categoryItemView.findViewById(R.id.infoLayout);
                TextView tvTitle = categoryItemView.findViewById(R.id.tvTitle);
                // Names longer than 5 characters are cut to their first 5. For example, "ABCDEFG"
                // → "ABCDE".
                String title=timelineCategory.getName().length()>5?timelineCategory.getName().substring(0,5):timelineCategory.getName();
                tvTitle.setText(title);
                ivImg.setTag(R.id.image_radius, 2);
                HCUtils.loadWebImg(mContext, ivImg, timelineCategory.getIcon(),
                        GlideRoundTransform.CornerType.ALL, R.drawable.icon_round_logo);
                categoryItemView.setTag(timelineCategory);
                categoryItemView.setOnClickListener(categoryClickListener);
                recentlyCategoryContent.addView(categoryItemView);
            }
        }
    }

    /**
     * Posts the opposite of the category's current follow state. Only on success does the local
     * model flip, the follow animation play once and the button hide. On failure the model and
     * button stay unchanged.
     */
    private void categorySubscribe(TimelineCategoryModel categorieModel, ImageView imageView) {
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/category/subscribe")
                .addParam("token", App.getToken())
                .addParam("isSubscribe", !categorieModel.isSubscribeState())
                .addParam("categoryId", categorieModel.getId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse obj) {
                        // The local flag is flipped only after the server confirms, so it matches
                        // the isSubscribe value that was sent.
                        categorieModel.setSubscribeState(!categorieModel.isSubscribeState());


                        AssetStreamLoader loader = new AssetStreamLoader(mContext, "icon_moment_focus_a.png");
                        APNGDrawable apngDrawable = new APNGDrawable(loader);

                        // A loop limit of 1 plays the animation once, and the end callback then
                        // hides the button.
                        apngDrawable.setLoopLimit(1);
                        imageView.setImageDrawable(apngDrawable);
                        apngDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationStart(Drawable drawable) {
                                super.onAnimationStart(drawable);
                            }

                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                super.onAnimationEnd(drawable);
                                imageView.setVisibility(View.GONE);
                            }
                        });
                        apngDrawable.start();



                        toast("关注成功");
                    }

                    @Override
                    public void onFail(DefaultResponse errObj, String errMsg) {
                        HCUtils.loadFail(mContext, errObj, errMsg);
                    }
                }).post(new DefaultResponse());
    }

    /**
     * Reloads everything from page 0, since the requests carry the current login token.
     */
    public void refreshByLoginStateChange() {
        onRefresh();
    }



    private void initPlaceholders() {
    }

    private void hidePlaceholders(){
    }

    private void showPlaceholders(){
    }


}
