/*
 * Hosts the five bottom-tab pages as child fragments in one container and switches among them by
 * hiding all but the selected one. The tab index in onItem drives page tracking, the floating
 * banner and the video reset. On first load it fetches the category hierarchy (cached in
 * preferences and replayed when the request fails), the app version, a member check-in and the
 * push binding, then replays any stored push or launch ad. The category response feeds the pages'
 * channels, the tab bar's tips, the floating banner ads and the global gray mode, and picks the
 * region shown on tab 1 from a requested name, the stored region or the device location. The
 * full-screen home ad waits for the version check and for any update dialog, and the same ad id is
 * not shown twice in a row.
 */
package com.garlevel.fs_plus.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.teltelix.lib.utils.L;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.data.entity.LocationInfo;
import com.garlevel.fs_plus.common.util.GrayManager;
import com.garlevel.fs_plus.common.util.PushManager;
import com.garlevel.fs_plus.common.util.PushProcessManager;
import com.garlevel.fs_plus.common.util.PushType;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.BothTracker;
import com.garlevel.fs_plus.common.util.track.BytedanceTracker;
import com.garlevel.fs_plus.dialog.UpdateDialog;
import com.garlevel.fs_plus.model.ActivityCategory;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.model.CategoryHierarchyModel;
import com.garlevel.fs_plus.model.CategoryListModel;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.PushModel;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.model.VersionModel;
import com.garlevel.fs_plus.model.interfaces.OnItemSelectListener;
import com.garlevel.fs_plus.model.interfaces.OnNextListener;
import com.garlevel.fs_plus.moment.activity.PostAllPeopleTakeActivity;
import com.garlevel.fs_plus.response.ListCategoryResponse;
import com.garlevel.fs_plus.response.VersionResponse;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.system.util.MusicFloatUtil;
import com.garlevel.fs_plus.system.util.location.LocationHelper;
import com.garlevel.fs_plus.user.data.AppGlobalRequest;
import com.garlevel.fs_plus.user.data.IUserStorage;
import com.garlevel.fs_plus.user.data.UserStorage;
import com.garlevel.fs_plus.user.util.IUserMessageManager;
import com.garlevel.fs_plus.user.util.UserMessageManager;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.tracker.TrackerUtils;
import com.garlevel.fs_plus.widget.BottomTabBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.stx.xhb.androidx.XBanner;

import ecomm.lib_comm.permission.UsesPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Tab positions 0 to 4 are the index, region, moment, activities and mine pages. initFragment,
 * onItem, onResume and the tracking switches all share this order.
 */
public class MainFragment extends BaseFragment implements BottomTabBar.OnItemClickListener {
    @BindView(R.id.bottom_tab_bar)
    BottomTabBar bottomTabBar;
    @BindView(R.id.main_ad_container)
    LinearLayout adContainer;
    @BindView(R.id.main_img_startad)
    ImageView imgStartAd;
    @BindView(R.id.main_img_delstartad)
    ImageView imgDelStartAd;

    @Override
    protected int getLayoutResource() {
        return R.layout.main_fragment;
    }

    /**
     * Pages for tabs 0, 1, 2 and 4; the tab 3 page is mActivitiesListFragment. initFragment
     * creates each one once and keeps it, so later data callbacks reach the same instances.
     */
    private IndexTopFragment indexFragment;
    private SubCategoryFragment regionFragment;
    private MainMomentFragment mainMomentFragment;
    private MineFragment mineFragment;

    ActivitiesListFragment mActivitiesListFragment;

    /**
     * Built on the first version response that needs it and reused afterwards, so showAd can check
     * whether this one dialog is showing.
     */
    private UpdateDialog updateDialog;

    @Override
    public void onDoubleClick(int position) {

    }

    @Override
    protected void initView() {
        // initFragment also creates fragmentManager, which onItem reuses on every tab switch.
        initFragment();
    }


    /**
     * Runs from the login broadcast receiver and from outside callers. The bottomTabBar check
     * stands for the views still being bound, so nothing is requested once they are gone.
     */
    public void refreshMine() {
        if (bottomTabBar != null) {
            memberCheckIn();
            AppGlobalRequest.loadUnreadMsgCount(App.getToken(), new UserStorage(mContext.getApplicationContext()),
                    new UserMessageManager(mContext.getApplicationContext()));
        }
    }

    /**
     * Uid recorded at initData. handleIntent compares it with App.getUid() so the mine page is
     * refreshed only when the logged-in user changes.
     */
    private String userId;

    @Override
    protected void initData() {
        userId = App.getUid();
        // The callbacks of these requests meet in showAd through the fields ad and isVersionBack.
        getListCategory();
        getAppVersion();
        memberCheckIn();
        bindPushDevice();
        // A push that opened the app is stored as JSON. It is cleared before parsing, so it is
        // handled on one initData only, even if parsing or routing fails.
        String startPush = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.startPush, "");
        if (!TextUtils.isEmpty(startPush)) {
            Log.v("push", "main push " + startPush);
            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.startPush, "");
            PushModel pushModel = App.getGson().fromJson(startPush, PushModel.class);
            // A true result means the push processor handled the push; otherwise its url is
            // routed. Either way the method returns, so on this run a stored launch ad stays in
            // preferences unread.
            if (PushProcessManager.processPush(requireContext(), pushModel, PushType.TYPE_NOTIFICATION_OPEN, App.isAppActive)) {
                return;
            }
            RouteHelper.redirectToPage(mContext, pushModel.getUrl());
            return;
        }
        String startAd = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.startAd, "");
        // The launch ad is read once in the same way: clear the stored value, then open its
        // target (its url, or the news of its news id or news url).
        if (!TextUtils.isEmpty(startAd)) {
            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.startAd, "");
            AdsModel adsModel = App.getGson().fromJson(startAd, AdsModel.class);
            NewsIntentUtils.startAdsActivity(mContext, adsModel);
        }
    }

    /**
     * Region requested through setRegionName. When it is set before the category data arrives,
     * setData picks the matching category and selects tab 1, and the location lookup no longer
     * chooses a region.
     */
    private String regionName;// 区域名
    /**
     * District name from the last location fix, matched against the region category names.
     */
    private String regionLocation;

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    @Override
    protected void initListener() {
        bottomTabBar.setOnItemClickListener(this);
        IUserMessageManager userMessageManager = new UserMessageManager(requireContext().getApplicationContext());
        IUserStorage userStorage = new UserStorage(requireContext().getApplicationContext());

        // The observer is tied to the view lifecycle, so it goes away with the view. The integer
        // passed in is ignored; the badge is the sum of the stored system-message and push-news
        // unread counts, so 3 and 2 show "5".
        userMessageManager.registerUnreadMsgChange(getViewLifecycleOwner().getLifecycle(), integer -> {
            if (bottomTabBar == null) {
                return Unit.INSTANCE;
            }
            int showCount = userStorage.getSystemMsgUnreadCount() + userStorage.getUnreadPushNewsCount();
            bottomTabBar.showMineMessageCount(String.valueOf(showCount));
            return Unit.INSTANCE;
        });
        // Scroll status arrives as the "String" extra and slides the floating banner; see
        // showFloatAd(String).
        BroadcastManagerUtil.getInstance(mContext).addAction("SRCOLL", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String stringExtra = intent.getStringExtra("String");
                    showFloatAd(stringExtra);
                }
            }
        });

        // After a login, the check-in, the unread count and the push binding are redone with the
        // new token.
        BroadcastManagerUtil.getInstance(mContext).addAction("FOSHANLOGINACTION", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshMine();
                bindPushDevice();
            }
        });
    }

    private FragmentManager fragmentManager;
    /**
     * Replaced by a new transaction on every tab switch, because a committed transaction can't be
     * reused.
     */
    private FragmentTransaction fragmentTransaction;

    /**
     * Adds the five pages to fl_main in tab order and hides all but the index page in one
     * transaction. onItem depends on this add order, because it finds a tab's page by its position
     * in getFragments().
     */
    private void initFragment() {
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        indexFragment = new IndexTopFragment();
        regionFragment = new SubCategoryFragment();
        regionFragment.showAreaActionbar(true);
        regionFragment.showAddToDesk(true);
        regionFragment.showTitle(false);
        regionFragment.showTool(false);
        // When the user picks a region inside the region page, its name becomes the label of tab
        // 1.
        regionFragment.setOnRegionSelectListener(new OnItemSelectListener() {
            @Override
            public void OnItem(Object o) {
                bottomTabBar.setItemName(1, (String) o);
            }
        });
        regionFragment.initStatusBar();
        TimelineCategoryModel timelineCategoryModel = new TimelineCategoryModel();

        timelineCategoryModel = new TimelineCategoryModel();
        timelineCategoryModel.setId(8);
        timelineCategoryModel.setPostShowStyle(App.waterFallMode);
        timelineCategoryModel.setName("活动");
        timelineCategoryModel.setType("ACTIVITY");

        mActivitiesListFragment = new ActivitiesListFragment();
        mActivitiesListFragment.setHeaderList();

        mainMomentFragment = new MainMomentFragment();

        mineFragment = new MineFragment();

        fragmentTransaction.add(R.id.fl_main, indexFragment);
        fragmentTransaction.add(R.id.fl_main, regionFragment);
        fragmentTransaction.add(R.id.fl_main, mainMomentFragment);
        fragmentTransaction.add(R.id.fl_main, mActivitiesListFragment);
        fragmentTransaction.add(R.id.fl_main, mineFragment);

        fragmentTransaction.hide(regionFragment);
        fragmentTransaction.hide(mActivitiesListFragment);
        fragmentTransaction.hide(mainMomentFragment);
        fragmentTransaction.hide(mineFragment);

        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2002 with RESULT_OK and non-null data is handled: the picked media
        // goes to the posting screen. Every other result is left to the superclass.
        if (requestCode == 2002 && resultCode == Activity.RESULT_OK && data != null) {
            PostAllPeopleTakeActivity.startActivity(requireContext(), MediaPickHelper.getPickerResult(data));
        }
    }

    /**
     * Index of the shown tab, 0 to 4. It starts at 0 to match the index page that initFragment
     * leaves visible, and only onItem(int) changes it.
     */
    public int onItem = 0;

    /**
     * Asks the tab bar to select the item unless it is already the current tab. onItem is not
     * changed here, so the switch takes effect only when onItem(int) runs.
     */
    public void selectItem(int item) {
        if (onItem == item) {
            return;
        }
        if (bottomTabBar != null) bottomTabBar.setOnItem(item);
    }

    @Override
    public void onItem(int item) {
        // Tab switch path: stop all videos, broadcast the new index, close the old tab's page
        // tracking, store the new index and open its tracking. Then it runs the tab-specific step,
        // sets the floating banner and shows the one matching page. Passing the current index does
        // nothing.
        if (onItem == item) {
            return;
        }
        GSYVideoManager.releaseAllVideos();
        Intent intent = new Intent("VIDEO");
        intent.putExtra("index", item);
        BroadcastManagerUtil.getInstance(mContext).sendBroadcast(intent);
        // onActivityPause must see the old index and onActivityResume the new one, so the
        // assignment sits between them.
        onActivityPause();
        onItem = item;
        onActivityResume();
        if (onItem == 0 && indexFragment != null) {
            indexFragment.showFragment();
            indexFragment.updateSelectPage();
            BehaviorUtil.onEvent(mContext, "main_tab", "tab_action", "tab_news");
            // quitFsJie runs before the show/hide transaction below. When leaving tab 2 the moment
            // page is therefore still visible, and its stay gets reported.
            quitFsJie();
        }
        if (onItem == 1 && regionFragment != null) {
            regionFragment.showFragment();
            MusicFloatUtil.showHideFloat(true);
            BehaviorUtil.onEvent(mContext, "main_tab", "tab_action", "tab_area");
            quitFsJie();
            // Tab 1 asks for location so the region can be chosen from the device position. A
            // stored refusal ends this at once.
            getLocationPermission();
        }
        if (onItem == 2 && mainMomentFragment != null) {
            mainMomentFragment.showFragment();
            MusicFloatUtil.showHideFloat(true);
            BehaviorUtil.onEvent(mContext, "main_tab", "tab_action", "tab_service");
            BytedanceTracker.trackFoshanStreetPlusClick();
            gotoFsJie();

        }
        if (onItem == 3 && mActivitiesListFragment != null) {
            mActivitiesListFragment.showFragment();
            MusicFloatUtil.showHideFloat(true);
            BehaviorUtil.onEvent(mContext, "main_tab", "tab_action", "tab_service");
            // Sends a FINISH_TASK broadcast that names the activity-center browsing task.
            BroadcastManagerUtil.getInstance(requireContext()).sendBroadcast("FINISH_TASK", "skim_activity_center");
            quitFsJie();
        }
        if (onItem == 4 && mineFragment != null) {
            mineFragment.showFragment();
            MusicFloatUtil.showHideFloat(true);
            BehaviorUtil.onEvent(mContext, "main_tab", "tab_action", "tab_mine");
            quitFsJie();
            BothTracker.trackPersonalPageShow();
        }
        // The floating banner is kept only on tabs 0 and 1 and hidden on all others.
        if (onItem == 0 || onItem == 1) {
            showFloatAd();
        } else {
            hideFloatAd();
        }
        if (onItem == 1) {
            SharedPreferencesUtils.put(App.getmContext(), SharedPreferencesUtils.SpEnum.CHANGEMAINPAGE_TAB_TIP.getFileName(),
                    SharedPreferencesUtils.SpEnum.CHANGEMAINPAGE_TAB_TIP.getObjectName(), "1");
        }

        fragmentTransaction = fragmentManager.beginTransaction();

        // Shows the page whose position in the child list equals the tab index and hides the rest.
        // This holds only while the child manager lists exactly the five pages in their add order;
        // for example, onItem 3 shows mActivitiesListFragment, the fourth one added.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (onItem == fragmentManager.getFragments().indexOf(fragment)) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Entry and exit times of tab 2 in milliseconds, used for the stay length sent on leaving.
     */
    long enterFSJietime;
    long quitFSJietime;

    /**
     * Marks entry into tab 2: it stores the time that quitFsJie later subtracts and sends an
     * AppLog enter event. JSON errors are caught, so tracking never breaks the tab switch.
     */
    private void gotoFsJie() {
        //友趣上报
        try {
            enterFSJietime = System.currentTimeMillis();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("module_source", "友趣");
            AppLog.onEventV3("ab_foshanfun_list_enter_click", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called on every switch to a tab other than 2. It reports only while the moment page is still
     * visible, which means tab 2 was the tab being left.
     */
    private void quitFsJie() {
        //友趣上报
        try {
            if (mainMomentFragment != null && mainMomentFragment.isVisible()) {
                quitFSJietime = System.currentTimeMillis();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("module_source", "友趣");
                // Whole seconds by integer division, so 125400 ms gives 125.
                jsonObject.put("duration", (quitFSJietime - enterFSJietime) / 1000);
                L.i("logFsjie=" + jsonObject.toString());
                AppLog.onEventV3("ab_foshanfun_list_leave_click", jsonObject);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @param intent 用于处理登录切换等操作
     */
    public void handleIntent(Intent intent) {
        // A non-null intent may carry a "selectItem" tab index; the default -1, or any negative
        // value, means no tab change. A null intent means a possible user change: the mine page is
        // refreshed only when the uid differs from the recorded one, which is then updated.
        if (intent != null) {
            int selectItem = intent.getIntExtra("selectItem", -1);
            if (selectItem >= 0)
                selectItem(selectItem);
        } else {
            if (TextUtils.equals(App.getUid(), userId))
                return;
            userId = App.getUid();
            mineFragment.refresh();
        }
    }


    /**
     * @Description: 获取频道
     */
    private void getListCategory() {
        // Requests the category hierarchy keyed by the device key. On success it updates the tips,
        // caches the hierarchy and pushes it into the pages. On failure it replays the last cached
        // hierarchy, so the pages still get channels without a network.
        new HttpRequest<ListCategoryResponse>().with(mContext)
                .setApiCode("getListCategory")
                .addParam("UID", CommonUtils.getDeviceKey(mContext))
                .setListener(new HttpRequest.OnNetworkListener<ListCategoryResponse>() {
                    @Override
                    public void onSuccess(ListCategoryResponse bean) {
                        // Callbacks can arrive after the view is gone; isDestroy skips all work in
                        // that case.
                        if (isDestroy) {
                            return;
                        }
                        if (bean.model == null) {
                            return;
                        }
                        setTips(bean.model);
                        // This cached JSON is the only source onFail has for the hierarchy.
                        String s = App.getGson().toJson(bean.model.categoryHierarchy);
                        SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.listCategory, s);
                        // setData errors are caught so that the hot words, ads and flags below
                        // still apply.
                        try {
                            setData(bean.model.categoryHierarchy);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.v("setData", "setData");
                        }
                        App.hotWords = bean.model.categoryHierarchy.getHotWords();
                        // Without the index page nothing below is applied, not even the ads and
                        // the gray flag.
                        if (indexFragment == null)
                            return;
                        if (bean.model.categoryHierarchy.getHotWords() != null && bean.model.categoryHierarchy.getHotWords().size() > 0) {
                            regionFragment.refreshKeyWord();
                        }
                        if (bean.model.categoryHierarchy.getAds() != null && bean.model.categoryHierarchy.getAds().size() > 0) {
                            // The list is replaced only when the response has ads, so an empty ad
                            // list keeps the previous banner data.
                            adsModels.clear();
                            adsModels = bean.model.categoryHierarchy.getAds();
                            MainFragment.this.showFloatAd();
                        }
                        if (bean.model.categoryHierarchy.getAreaTopAd() != null && bean.model.categoryHierarchy.getAreaTopAd().size() > 0) {
                            regionFragment.showAd(bean.model.categoryHierarchy.getAreaTopAd());
                        }
                        if (bean.model.categoryHierarchy.getFirstCategoryAd() != null && bean.model.categoryHierarchy.getFirstCategoryAd().size() > 0) {
                            // Only the first home ad is offered to showAd, which still waits for
                            // the version check.
                            showAd(bean.model.categoryHierarchy.getFirstCategoryAd().get(0));
                        }
                        App.settingsAd = bean.model.categoryHierarchy.getSettingsAd();
                        //设置分享领红包
                        SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.REWARD_SHARE, bean.model.shareRedPacket);

                        App.isNewsShowLike = bean.model.showLike == 1;
                        SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.IsNewsShowLike.getFileName(),
                                SharedPreferencesUtils.SpEnum.IsNewsShowLike.getObjectName(), App.isNewsShowLike ? 1 : 0);
                        // The old gray flag is kept so that refreshUI runs only on a change, for
                        // example from false to true when APPCOLOR is "GREY".
                        boolean neeGray = App.isNeedGray;
                        App.isNeedGray = "GREY".equals(bean.model.APPCOLOR.value);
                        SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.IsNeedGray.getFileName(),
                                SharedPreferencesUtils.SpEnum.IsNeedGray.getObjectName(), App.isNeedGray ? 1 : 0);
                        if (neeGray != App.isNeedGray) {
                            refreshUI();
                        }
                    }

                    @Override
                    public void onFail(ListCategoryResponse response, String message) {
                        HCUtils.loadFail(mContext, response, message);
                        // 读取本地缓存的频道
                        String listCategory = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.listCategory, "");
                        // With no cached hierarchy, nothing is applied to the pages.
                        if (!TextUtils.isEmpty(listCategory)) {
                            CategoryHierarchyModel categoryHierarchyModel;
                            categoryHierarchyModel = App.getGson().fromJson(listCategory, CategoryHierarchyModel.class);
                            try {
                                setData(categoryHierarchyModel);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.v("setData", "setData");
                            }
                        }
                    }
                }).get(new ListCategoryResponse());
    }

    /**
     * 融合广告
     */
    public static List<ActivityCategory> mergeTips(List<ActivityCategory> tips, int count) {
        // Builds exactly count slots numbered by sno from 1 to count. Each slot holds the tip with
        // the matching sno, or else a blank tip with only that sno. For tips with sno 2 and 4 and
        // a count of 4, the result is blank 1, tip 2, blank 3, tip 4. Tips outside 1..count are
        // dropped, and among duplicate sno values the first wins. A null or empty list gives an
        // empty result, not blanks.
        List<ActivityCategory> list = new ArrayList<>();
        try {
            if (tips != null && tips.size() > 0) {
                for (int i = 0; i < count; i++) {
                    ActivityCategory tip = new ActivityCategory();
                    tip.sno = i + 1;
                    for (ActivityCategory aTip : tips) {
                        if (tip.sno == aTip.sno) {
                            tip = aTip;
                            break;
                        }
                    }
                    list.add(tip);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Top tips fill four slots on the index page and bottom tips fill five on the tab bar. The
     * index page is skipped when absent, but the tab bar must already be bound.
     */
    private void setTips(CategoryListModel model) {
        if (model == null) {
            return;
        }
        if (indexFragment != null) {
            indexFragment.setTipsData(mergeTips(model.getNavigationTopAds(), 4));
        }
        bottomTabBar.setTipsData(mergeTips(model.getNavigationBottomAds(), 5));

    }

    /**
     * Region categories, taken from the children of the first left entry. Kept for the location
     * callback, which matches the district against them.
     */
    private List<CategoryModel> left;

    /**
     * Sends the top categories and lessons to the index page, picks the region category for the
     * region page, then sends the first look-and-listen entry or null. An empty child list makes
     * left.get(0) throw, and both callers catch that.
     */
    private void setData(CategoryHierarchyModel model) throws Exception {
        if (model == null) {
            return;
        }
        if (indexFragment != null) {
            indexFragment.setCategoryModels(model.getTopCategories(), model.getLesson());
        }

        if (regionFragment != null) {
            if (model.getLeft() != null && model.getLeft().size() > 0) {
                left = model.getLeft().get(0).getChild();
                if (regionName == null) {
                    // No region was requested. With a stored App.region, the last category whose
                    // name, with "+" removed, is contained in it wins; App.region "AB" matches a
                    // category "A+" as "A". Without a match the first category is shown, and tab 1
                    // gets the fixed label written in the code.
                    if (!TextUtils.isEmpty(App.region)) {
                        CategoryModel temp = null;
                        for (CategoryModel categoryModel : left
                        ) {
                            if (App.region.contains(categoryModel.getName().replace("+", ""))) {
                                temp = categoryModel;
                            }
                        }

                        if (temp != null) {
                            regionFragment.setCategoryModel(temp);
                        } else {
                            regionFragment.setCategoryModel(left.get(0));
                        }
                        bottomTabBar.setItemName(1, temp != null ? temp.getName() : "五区");
                    } else {
                        // Without a stored region the first category is shown, and tab 1 keeps its
                        // current label.
                        regionFragment.setCategoryModel(left.get(0));
                    }
                } else {
                    // A requested region starts from the first category and takes the last one
                    // whose name contains regionName. Tab 1 is then labelled with it and selected.
                    CategoryModel temp = left.get(0);
                    for (CategoryModel categoryModel : left
                    ) {
                        if (categoryModel.getName().contains(regionName)) {
                            temp = categoryModel;
                        }
                    }
                    regionFragment.setCategoryModel(temp);
                    bottomTabBar.setItemName(1, temp != null ? temp.getName() : "五区");
                    bottomTabBar.setOnItem(1);
                }

                regionFragment.setCategoryList(left);
            } else {
                // When there is no region data, the region page's category and list are cleared.
                regionFragment.setCategoryModel(null);
                regionFragment.setCategoryList(null);
            }
        }

        indexFragment.setMeidaCategoryModels(model.getLookAndlisten() != null && model.getLookAndlisten().size() != 0 ? model.getLookAndlisten().get(0) : null);

    }

    /**
     * @Description: 版本更新
     */
    private void getAppVersion() {
        // Sends the channel, token and installed version. Both callbacks set isVersionBack first
        // and then let the stored home ad through, unless an update dialog is shown; in that case
        // the ad waits for the dialog's next callback.
        new HttpRequest<VersionResponse>().with(mContext)
                .setApiCode("getAppVersion")
                .addParam("type", 1)
                .addParam("flavor", CommonUtils.getChannel(mContext))
                .addParam("token", App.getToken())
                .addParam("cid", CommonUtils.getChannel(mContext))
                .addParam("version", CommonUtils.getAppVersion(mContext))
                .setListener(new HttpRequest.OnNetworkListener<VersionResponse>() {
                    @Override
                    public void onSuccess(VersionResponse bean) {
                        isVersionBack = true;
                        if (bean.model == null) {
                            showAd(ad);
                            return;
                        }
                        VersionModel versionModel = bean.model;
                        App.versionModel = versionModel;
                        String nowVersion = CommonUtils.getAppVersion(mContext);
                        App.setNewVersion(versionModel.getVersion());
                        // When there is no newer version, the stored ad may show now.
                        if (!CommonUtils.needUpdate(nowVersion, versionModel.getVersion())) {
                            showAd(ad);
                            return;
                        }
                        // The update is marked forced when needUpdate also reports the installed
                        // version as below the forced version.
                        versionModel.setForced(CommonUtils.needUpdate(nowVersion, versionModel.getForcedversion()));
                        try {
                            // Hidden tips return without the dialog or the ad. The home ad then
                            // shows only if showAd is called again later.
                            if (bean.model.isHiddenTips()) {
                                return;
                            }
                            if (updateDialog == null) {
                                // The dialog's next callback offers the stored ad again.
                                OnNextListener onNextListener = new OnNextListener() {
                                    @Override
                                    public void onNext(Object o) {
                                        showAd(ad);
                                    }
                                };
                                // mContext is cast to Activity here and below, and a finishing
                                // activity gets no dialog.
                                if (mContext == null || ((Activity) mContext).isFinishing()) {
                                    return;
                                }
                                updateDialog = new UpdateDialog((Activity) mContext, onNextListener);
                            }
                            if (mContext == null || ((Activity) mContext).isFinishing()) {
                                return;
                            }
                            updateDialog.show(versionModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(VersionResponse response, String message) {
                        // A failed check still unblocks the home ad.
                        isVersionBack = true;
                        showAd(ad);
                        HCUtils.loadFail(mContext, response, message);

                    }
                }).get(new VersionResponse());
    }


    /**
     * @Description: 用户签到
     */
    private void memberCheckIn() {
        // Logged-out users have no token and skip the check-in.
        if (TextUtils.isEmpty(App.getToken())) {
            return;
        }
        new HttpRequest<DefaultResponse>().with(mContext)
                .setApiCode("memberCheckIn")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse bean) {
                        // 签到成功后发送广播
                        if (bean.ret == 1)
                            BroadcastManagerUtil.getInstance(mContext).sendBroadcast("PAGESELECT", "checkinsucess");
                    }

                    @Override
                    public void onFail(DefaultResponse response, String message) {
                        // On failure the server message is shown as a toast, and nothing is
                        // broadcast.
                        ToastUtil.getInstance().show(mContext, message);
                    }
                }).post(new DefaultResponse());
    }

    /**
     * Set on view and fragment destroy and cleared in onResume. The category callback reads it.
     */
    boolean isDestroy = false;

    // 上报push号
    private void bindPushDevice() {
        // Binding needs the app context and a login token; the login broadcast calls this again
        // once a token exists.
        if (App.getmContext() == null || TextUtils.isEmpty(App.getToken())) {
            return;
        }
        AppGlobalRequest.bindJPushDevice(PushManager.getAndSavePushId(App.getmContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-shows the current page for tabs 0, 2 and 4 only; tabs 1 and 3 get no call here.
        isDestroy = false;
        if (onItem == 0 && indexFragment != null) {
            indexFragment.showFragment();
        }
        if (onItem == 2 && mainMomentFragment != null) {
            mainMomentFragment.showFragment();
        }
        if (onItem == 4 && mineFragment != null) {
            mineFragment.showFragment();
        }

    }

    public void getLocationPermission() {
        // The stored ACCESS_FINE_LOCATION value is 0 before any request, 100 after a grant and
        // -100 after a refusal. Once the permission is refused, the user is never asked again from
        // here.
        int access_fine_location = (Integer) SharedPreferencesUtils.read(mContext, SharedPreferencesUtils.SpEnum.ACCESS_FINE_LOCATION.getFileName(), SharedPreferencesUtils.SpEnum.ACCESS_FINE_LOCATION.getObjectName(), 0);
        CommonUtils.getChannel(mContext);

        if (access_fine_location == -100) {
            return;
        }
        ArrayList<String> req = new ArrayList<>();
        Collections.addAll(req
                , Manifest.permission.ACCESS_FINE_LOCATION
        );
        String[] permissions = req.toArray(new String[0]);
        // The anonymous UsesPermission subclass gets the outcome: onTrue stores the grant and
        // starts locating, and onFalse stores the refusal.
        new UsesPermission(getActivity(), mContext, permissions) {

            @Override
            protected void onTrue(ArrayList<String> reqPermissions) {
                super.onTrue(reqPermissions);
                SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.ACCESS_FINE_LOCATION.getFileName(), SharedPreferencesUtils.SpEnum.ACCESS_FINE_LOCATION.getObjectName(), 100);
                initLocationOption();
            }

            @Override
            protected void onFalse(ArrayList<String> trues, ArrayList<String> falses, ArrayList<String> noAsks) {
                super.onFalse(trues, falses, noAsks);
                SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.ACCESS_FINE_LOCATION.getFileName(), SharedPreferencesUtils.SpEnum.ACCESS_FINE_LOCATION.getObjectName(), -100);
            }

            @Override
            protected String onTips(int index, ArrayList<String> strings, boolean tips) {
                // Only the first permission gets the location hint text; all other indexes get an
                // empty string.
                if (index == 0) {
                    return mContext.getString(R.string.common_locationPermissionHint);
                }
                return "";
            }

            @Override
            protected void onTipsDialogView(String msg, boolean tips, int index, ArrayList<String> strings, boolean isOk, Runnable ok, Runnable cancel) {
                super.onTipsDialogView(msg, tips, index, strings, isOk, ok, cancel);
            }
        };

    }


    private void initLocationOption() {
        // Runs only with a stored grant of 100, so a direct call without one does nothing.
        int access_fine_location = (int) SharedPreferencesUtils.read(mContext, SharedPreferencesUtils.SpEnum.ACCESS_FINE_LOCATION.getFileName(), SharedPreferencesUtils.SpEnum.ACCESS_FINE_LOCATION.getObjectName(), 0);
        if (access_fine_location != 100) {
            return;
        }
        LocationHelper.getLocation(requireContext(), new LocationHelper.OnLocationListener() {

            @Override
            public void onLocationSuccess(LocationInfo locationInfo) {
                try {
                    // The district is stored even when no region is then chosen from it.
                    regionLocation = locationInfo.getDistrict();
                    // A region is picked from the location only if the categories have loaded, no
                    // region was requested, App.getMainRegion() is empty and no earlier pick was
                    // made.
                    if (left == null) {
                        return;
                    }
                    if (regionName != null) {//指定分类时 不需要定位选择
                        return;
                    }
                    if (!TextUtils.isEmpty(App.getMainRegion())) {
                        return;
                    }
                    if (isInitRegion) {
                        return;
                    }
                    CategoryModel temp = null;
                    // Same matching as in setData: the last category whose name without "+" is
                    // contained in the district wins; otherwise the first category is used.
                    for (CategoryModel categoryModel : left
                    ) {
                        if (regionLocation.contains(categoryModel.getName().replace("+", "")))
                            temp = categoryModel;
                    }
                    if (temp != null) {
                        regionFragment.setCategoryModel(temp);
                    } else {
                        temp = left.get(0);
                        regionFragment.setCategoryModel(temp);
                    }
                    // Keeps later location fixes from switching the region again for this fragment
                    // instance.
                    isInitRegion = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLocationFailure() {
            }
        });
    }


    boolean isInitRegion = false;
    /**
     * Holds showAd back until the version request has answered, whether it succeeded or failed.
     */
    boolean isVersionBack = false;

    /**
     * Unlike selectItem, this has no current-tab or null check, so callers must wait until the
     * view is bound.
     */
    public void setOnItem(int item) {
        bottomTabBar.setOnItem(item);
    }

    /**
     * These forwarders pass a sub-tab choice on to a page when it exists, and do nothing before
     * initFragment.
     */
    public void selectMomenttab(int type) {
        if (mainMomentFragment != null) {
            mainMomentFragment.setOnItem(type);
        }
    }

    public void selectIndexTab(int type) {
        if (indexFragment != null) {
            indexFragment.selectTab(type);
        }
    }

    public void selectDistrict(int index) {
        if (regionFragment != null) {
            regionFragment.changeDistrictCategory(index);
        }
    }

    /**
     * Latest home ad given to showAd. It is kept so the version callbacks and the dialog can show
     * it once they allow.
     */
    public AdsModel ad;

    public void showAd(AdsModel ad) {
        // The ad is stored before any check. It shows only after the version check, with no update
        // dialog open and a non-null ad; exposure is reported before the container and last-id
        // checks.
        this.ad = ad;
        if (!isVersionBack) {
            return;
        }
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        if (ad == null) {
            return;
        }
        //确认显示广告
        try {
            //阿里上报
            AliQtTracker.trackAdExpose(
                    "首页",
                    "首页",
                    "",
                    "资讯",
                    "",
                    ad.getId() + "",
                    ad.getTitle() + "",
                    "1"
            );
            //自建上报
            TrackerUtils.adsByHomeShow(String.valueOf(ad.getId()), ad.getTitle(), ad.getUrl());

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("module_type", "浮窗");
            jsonObject.put("ad_place", "浮窗");
            jsonObject.put("ad_id", ad.getId() + "");
            jsonObject.put("ad_name", ad.getTitle());
            AppLog.onEventV3("ad_space_exposure", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adContainer == null) {
            return;
        }
        // ADIDRECORD holds the id of the last shown home ad, so an ad equal to it is skipped. A
        // new id is recorded before showing.
        int adIdRecord = (int) SharedPreferencesUtils.read(mContext, SharedPreferencesUtils.SpEnum.ADIDRECORD.getFileName(), SharedPreferencesUtils.SpEnum.ADIDRECORD.getObjectName(), 0);
        if (adIdRecord == ad.getId()) {
            return;
        } else {
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.ADIDRECORD.getFileName(), SharedPreferencesUtils.SpEnum.ADIDRECORD.getObjectName(), ad.getId());
        }
        // Width is the screen width less 38dp on each side, and height is 1.35 times that width.
        // On a 1080px screen where 76dp is 228px, this gives 852 by 1150.
        int w = CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 38 * 2);
        ((FrameLayout.LayoutParams) imgStartAd.getLayoutParams()).width = w;
        ((FrameLayout.LayoutParams) imgStartAd.getLayoutParams()).height = (int) (w * 1.35f);
        adContainer.setVisibility(View.VISIBLE);
        // The listener makes the backdrop consume taps so they don't reach the views beneath; it
        // only records the click.
        adContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
            }
        });
        // A tap opens the ad, hides the container, clears the clipboard and reports the click.
        imgStartAd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                NewsIntentUtils.startAdsActivity(mContext, ad);
                adContainer.setVisibility(View.GONE);
                CommonUtils.clearClipboard(mContext);

                try {
                    //阿里上报
                    AliQtTracker.trackAdClick(
                            "首页",
                            "",
                            "",
                            "",
                            "资讯",
                            ad.getId() + "",
                            ad.getTitle() + "",
                            "0"
                    );

                    //自建上报
                    TrackerUtils.adsByHomeClick(String.valueOf(ad.getId()), ad.getTitle(), ad.getUrl());

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("module_type", "浮窗");
                    jsonObject.put("ad_place", "浮窗");
                    jsonObject.put("ad_id", ad.getId() + "");
                    jsonObject.put("ad_name", ad.getTitle());
                    AppLog.onEventV3("ad_space_click", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The close button only hides the container. The id is already recorded, so this ad stays
        // dismissed.
        imgDelStartAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                adContainer.setVisibility(View.GONE);
            }
        });
        // Both listener methods return false, so Glide still sets the image or the error drawable
        // itself.
        Glide.with(App.getmContext()).load(ad.getImgpath()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(imgStartAd);
    }

    /**
     * Views of the floating banner, separate from the full-screen home ad above.
     */
    @BindView(R.id.ll_float_ad)
    View llFloatAd;
    @BindView(R.id.bannerAds)
    XBanner bannerAds;
    @BindView(R.id.iv_float_ad_delete)
    View ivFloatAdDelete;

    /**
     * Closing the floating banner also stops auto-play, so the hidden banner no longer pages.
     */
    @OnClick({R.id.iv_float_ad_delete})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_float_ad_delete) {
            if (bannerAds != null) {
                bannerAds.stopAutoPlay();
            }
            llFloatAd.setVisibility(View.GONE);
        }
    }

    /**
     * Ads of the floating banner, replaced by each category response that carries ads.
     */
    private List<AdsModel> adsModels = new ArrayList<>();

    public void hideFloatAd() {
        llFloatAd.setVisibility(View.GONE);
    }

    /**
     * Sets up and shows the floating banner from adsModels. With no ads or an unbound banner
     * nothing happens, and a banner already shown stays as it is.
     */
    public void showFloatAd() {

        if (adsModels != null && adsModels.size() > 0) {
            if (bannerAds == null)
                return;
            llFloatAd.setVisibility(View.VISIBLE);
            bannerAds.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    AdsModel repliesModel = (AdsModel) model;
                    ImageView imageView = view.findViewById(R.id.iv_banner);
                    HCUtils.loadWebImg(mContext, imageView, repliesModel.getImgpath());
                }
            });
            bannerAds.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Exposure is reported once per ad object: the isExposure flag, set after
                    // reporting, skips later visits to the same page.
                    AdsModel adsModel = adsModels.get(position);
                    if (!adsModel.isExposure()) {
                        try {
                            //阿里上报
                            AliQtTracker.trackAdExpose(
                                    "首页",
                                    "首页",
                                    "",
                                    "资讯",
                                    "",
                                    adsModel.getId() + "",
                                    adsModel.getTitle() + "",
                                    "1"
                            );
                            //自建上报
                            TrackerUtils.adsByHomeShow(String.valueOf(adsModel.getId()), adsModel.getTitle(), adsModel.getUrl());

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("module_type", "浮窗");
                            jsonObject.put("ad_place", "浮窗");
                            jsonObject.put("ad_id", adsModel.getId() + "");
                            jsonObject.put("ad_name", adsModel.getTitle());
                            AppLog.onEventV3("ad_space_exposure", jsonObject);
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
                            //阿里上报
                            AliQtTracker.trackAdClick(
                                    "首页",
                                    "",
                                    "",
                                    "",
                                    "资讯",
                                    adsModel.getId() + "",
                                    adsModel.getTitle() + "",
                                    "0"
                            );

                            //自建上报
                            TrackerUtils.adsByHomeClick(String.valueOf(adsModel.getId()), adsModel.getTitle(), adsModel.getUrl());

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("module_type", "浮窗");
                            jsonObject.put("ad_place", "浮窗");
                            jsonObject.put("ad_id", adsModel.getId() + "");
                            jsonObject.put("ad_name", adsModel.getTitle());
                            AppLog.onEventV3("ad_space_click", jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        BehaviorUtil.onEvent(mContext, "main_float_ad", "main_float_ad_action", "main_float_ad_action");
                    }
                }

            });
            // A single ad does not auto-play.
            bannerAds.setAutoPlayAble(adsModels.size() > 1);
            // Data is set last, so the adapter and listeners are in place before the banner shows
            // items.
            bannerAds.setBannerData(R.layout.item_xbanner_img, adsModels);//adsModels更换数据源

        }
    }

    public void showFloatAd(String status) {
        // Slides a visible floating banner over 500 ms. "scrollStop" moves it fully onto the right
        // edge; any other status leaves half its width off-screen. With a 1080px screen and a
        // 200px banner, the x targets are 880 and 980.
        if (llFloatAd == null) {
            return;
        }
        if (llFloatAd.getVisibility() == View.GONE) {
            return;
        }
        if ("scrollStop".equals(status)) {
            llFloatAd.animate().setInterpolator(new LinearInterpolator()).setDuration(500).x(CommonUtil.getScreenWidth(mContext) - llFloatAd.getWidth()).start();
        } else {
            llFloatAd.animate().setInterpolator(new LinearInterpolator()).setDuration(500).x(CommonUtil.getScreenWidth(mContext) - llFloatAd.getWidth() / 2).start();
        }
    }

    @Override
    public void onDestroy() {
        // Removes both receivers here. onDestroyView removes only the scroll receiver, so the
        // login receiver lasts until the fragment itself is destroyed.
        isDestroy = true;
        BroadcastManagerUtil.getInstance(mContext).destroy("SRCOLL");
        BroadcastManagerUtil.getInstance(mContext).destroy("FOSHANLOGINACTION");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        isDestroy = true;
        BroadcastManagerUtil.getInstance(mContext).destroy("SRCOLL");
        super.onDestroyView();
    }

    private void refreshUI() {
        // Applies or removes the gray layer on the activity's decor view to match App.isNeedGray.
        // Without an activity or window nothing changes.
        if (getActivity() != null && getActivity().getWindow() != null && getActivity().getWindow().getDecorView() != null) {
            // 全局置灰
            if (App.isNeedGray) {
                GrayManager.getInstance().setLayerGrayType(getActivity().getWindow().getDecorView());
            } else {
                GrayManager.getInstance().resetLayer(getActivity().getWindow().getDecorView());
            }
        }
    }


    public void onActivityResume() {
        // Starts page tracking for the current tab and passes App.refererPage as the referrer
        // before overwriting it with this page's label, so the next page sees this one as its
        // referrer. Tab 1 only starts the page and sets its label. Indexes outside 0 to 4 do
        // nothing.
        switch (onItem) {
            case 0:
                AliQtTracker.onPageStart("home_page");
                AliQtTracker.trackHomePage(App.refererPage);
                App.refererPage = "首页";
                break;
            case 1:
                AliQtTracker.onPageStart("districts_page");
                App.refererPage = "五区页";
                break;
            case 2:
                AliQtTracker.onPageStart("foshan_street_page");
                AliQtTracker.trackFoshanStreetPage(App.refererPage);
                App.refererPage = "佛山街页";
                break;
            case 3:
                AliQtTracker.onPageStart("activity_page");
                AliQtTracker.trackActivityPage(App.refererPage);
                App.refererPage = "活动页";
                break;
            case 4:
                AliQtTracker.onPageStart("my_page");
                AliQtTracker.trackMyPage(App.refererPage);
                App.refererPage = "我的页";
                break;
        }
    }

    public void onActivityPause() {
        // Ends tracking of the current tab's page. onItem calls this before changing the index, so
        // the page being left is the one closed.
        switch (onItem) {
            case 0:
                AliQtTracker.onPageEnd("home_page");
                break;
            case 1:
                AliQtTracker.onPageEnd("districts_page");
                break;
            case 2:
                AliQtTracker.onPageEnd("foshan_street_page");
                break;
            case 3:
                AliQtTracker.onPageEnd("activity_page");
                break;
            case 4:
                AliQtTracker.onPageEnd("my_page");
                break;
        }
    }

}
