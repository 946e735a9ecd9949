/*
 * Drives the account page of the app. It shows a signed-in or signed-out header, a points balance
 * with up to two task rows, a banner of ongoing activities, links to three digital newspapers and
 * a grid of shortcut buttons. The lifecycle hooks initData, showFragment and onResume all go
 * through refresh, which rebuilds the header from App's cached user fields and fires the
 * device-binding, unread-count and points requests. Network callbacks write back into the bound
 * views and into shared fields such as the newspaper URLs and the interaction list, which click
 * handlers read later. A camera scan started here returns through onActivityResult, matched by
 * REQUEST_CODE.
 */
package com.garlevel.fs_plus.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.AllInteractionActivity;
import com.garlevel.fs_plus.activity.DigitNewsActivity;
import com.garlevel.fs_plus.activity.FeedbackActivity;
import com.garlevel.fs_plus.activity.JifenWebViewActivity;
import com.garlevel.fs_plus.activity.MessageListActivity;
import com.garlevel.fs_plus.activity.MomentPosterActivity;
import com.garlevel.fs_plus.activity.MyCollectionsActivity;
import com.garlevel.fs_plus.activity.MyFollowListActivity;
import com.garlevel.fs_plus.activity.MyPrizeActivity;
import com.garlevel.fs_plus.activity.MySubscriptionActivity;
import com.garlevel.fs_plus.activity.ServerActivity;
import com.garlevel.fs_plus.activity.SettingActivity;
import com.garlevel.fs_plus.activity.TestFeedbackActivity;
import com.garlevel.fs_plus.activity.UserSettingActivity;
import com.garlevel.fs_plus.activity.WebViewActivity;
import com.garlevel.fs_plus.adapter.UserBanner2Adapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.model.DigitModel;
import com.garlevel.fs_plus.model.InteractionModel;
import com.garlevel.fs_plus.model.TaskModel;
import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.moment.activity.SysMessageListActivity;
import com.garlevel.fs_plus.response.DigitNewsPaperResponse;
import com.garlevel.fs_plus.response.InteractionResponse;
import com.garlevel.fs_plus.response.LoginResponse;
import com.garlevel.fs_plus.response.MsgCountResponse;
import com.garlevel.fs_plus.response.PointResponse;
import com.garlevel.fs_plus.utils.AssistUtils;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.wallet.WalletServiceFactory;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import ecomm.lib_comm.permission.UsesPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class MyFragment extends BaseFragment {

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_modify)
    TextView tvUserModify;
    @BindView(R.id.tv_myprize)
    TextView tvMyprize;
    @BindView(R.id.tv_test_content)
    TextView tvTestContent;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    /**
     * Shown in place of llLogin once refresh finds a logged-in user; the two are always set to
     * opposite visibilities.
     */
    @BindView(R.id.ll_logined)
    View llLogined;
    @BindView(R.id.ll_ad0)
    LinearLayout llAd0;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.myTopBg)
    ImageView myTopBg;
    /**
     * Hidden unconditionally by refreshIntegral, which runs on every refresh and on every points
     * response.
     */
    @BindView(R.id.ll_task_cantainer)
    View llTask;
    @BindView(R.id.ll_test_cantainer)
    View llTestCantainer;
    @BindView(R.id.ll_epaper_cantainer)
    View llEpaperCantainer;
    @BindView(R.id.tv_follow)
    View tvFollow;
    @BindView(R.id.tv_feedback)
    View tvFeedback;
    @BindView(R.id.tv_test_feedback)
    View tvTestFeedback;
    /**
     * Red-dot indicator driven by the unread-count request; the system-message click also hides it
     * locally.
     */
    @BindView(R.id.iv_unread_msg)
    View ivUnreadMsg;
    @BindView(R.id.ll_banner0)
    ConvenientBanner llBanner0;
    @BindView(R.id.ll_banner_task)
    LinearLayout llBannerTask;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.rv_tool)
    RelativeLayout rvTool;
    /**
     * Set only by showAd with a non-empty list. onItemClickListener indexes it by banner position,
     * so a click before showAd has stored a list would find it null.
     */
    List<AdsModel> ads;
    /**
     * Holds only the not-yet-over activities from the last non-empty getActivityList result, in
     * server order. Banner positions index into this filtered list, not into the raw response.
     */
    List<InteractionModel> interactionAds;
    /**
     * Pairs the startActivityForResult call in scan with the check in onActivityResult; both must
     * use this same value or scan results are ignored.
     */
    private final int REQUEST_CODE = 221;
    /**
     * Built once when the fragment is constructed and reused for the prize, system-message and
     * wallet screens, so those screens all receive the same tracking bundle.
     */
    private final Bundle mPageParams = PageTrackParams.getParams(16).toBundle();

    @Override
    protected void initView() {
        // Sizes the header background from the first value returned by getScreenSize times a fixed
        // ratio. For example, a value of 1080 gives (int)(1080 * 0.52533334) = 567 px. The cast
        // truncates toward zero.
        int topBgHeight = (int) (CommonUtils.getScreenSize(mContext)[0] * 0.52533334f);
        // Assumes myTopBg sits in a FrameLayout; the cast fails if the layout's parent type
        // changes.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) myTopBg.getLayoutParams();
        layoutParams.height = topBgHeight;
    }

    @Override
    protected void initListener() {
        // The back arrow closes the whole host activity rather than popping this fragment.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the ByteDance tracker before finishing, so the event is
                // logged even though the activity goes away.
                Tracker.onClick(v);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        // refresh runs first so the header reflects the cached user at once. getMemberByToken then
        // calls refresh again when fresh user data arrives. The activity list and newspaper
        // requests don't depend on login.
        refresh();
        getMemberByToken();
        getActivityList();
        getDigitNewsPaper();
    }

    @Override
    public void showFragment() {
        // Called when the page becomes visible again; it re-reads App's cached user and repeats
        // the refresh network requests.
        refresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }

    /**
     * Rebuilds the header from App's static user fields and starts the requests that depend on the
     * token. It runs from initData, showFragment, onResume and after getMemberByToken succeeds, so
     * each of those fires the same requests again.
     */
    public void refresh() {
        // An exception from any view update in this block skips the rest of the block. The two
        // calls after the catch still run either way.
        try {
            // An empty or null user name shows the login/register placeholder and hides the
            // edit-profile link.
            tvUserName.setText(TextUtils.isEmpty(App.getUserName()) ? "登录/注册" : App.getUserName());
            tvUserModify.setVisibility(TextUtils.isEmpty(App.getUserName()) ? View.GONE : View.VISIBLE);
            // Passes false to isNoLogin, whereas the click handlers pass true. When the check
            // reports no login, the decorative background and login prompt show and the logged-in
            // panel hides.
            if (ClickUtils.isNoLogin(mContext, false)) {
                myTopBg.setVisibility(View.VISIBLE);
                llLogin.setVisibility(View.VISIBLE);
                llLogined.setVisibility(View.GONE);
            } else {
                myTopBg.setVisibility(View.GONE);
                llLogin.setVisibility(View.GONE);
                llLogined.setVisibility(View.VISIBLE);
            }
            // Falls back to the bundled default avatar when no photo URL is cached; otherwise the
            // image is loaded from the web through HCUtils.
            if (TextUtils.isEmpty(App.getPhoto())) {
                ivHead.setImageResource(R.drawable.icon_my_head_default);
            } else {
                HCUtils.loadWebImg(mContext, ivHead, App.getPhoto());
            }
            refreshIntegral(false, 0);
            // The points label is reset to "0" in both branches. For a logged-in user,
            // getMemberPointsCenter then overwrites it with the server balance when the response
            // arrives.
            if (ClickUtils.isNoLogin(mContext, false)) {
                this.refreshIntegral(false, 0);
                this.tvMyprize.setText("0");
            } else {
                this.tvMyprize.setText("0");
                getMemberPointsCenter();
            }
            // The test-build panel appears only when a version model exists and its isRelease flag
            // is 0. A null description shows as empty text rather than "null".
            if (App.versionModel != null && App.versionModel.getIsRelease() == 0) {
                llTestCantainer.setVisibility(View.VISIBLE);
                tvTestContent.setText(App.versionModel.getDescription() == null ? "" : App.versionModel.getDescription());
            } else {
                llTestCantainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These run outside the try, so they are attempted even when a view update above throws.
        // Each returns early when App has no token.
        bindMemberClientId();
        getMemberReceiveMessages();
    }

    @OnClick({R.id.tv_thread,
            R.id.lv_invite, R.id.iv_mall,
            R.id.tv_collect, R.id.tv_subscribe, R.id.tv_subscribe1,
            R.id.ll_login, R.id.ll_task, R.id.rl_login, R.id.tv_user_modify, R.id.iv_setting,
            R.id.ll_interaction, R.id.ll_epaper,
            R.id.tv_follow, R.id.iv_invite, R.id.tv_feedback, R.id.tv_test_feedback, R.id.vRibao,
            R.id.tvShibao, R.id.tvShangbao, R.id.tv_message, R.id.tvWallet, R.id.ll_ai_service,
            R.id.tv_quick_epaper, R.id.tv_quick_order, R.id.iv_scan, R.id.tv_server, R.id.tv_quick_ebook,
            R.id.tv_sys_message, R.id.tv_quick_prize})
    @Override
    public void onClick(View v) {
        // Shortcut clicks follow one pattern. The analytics event is built inside its own
        // try/catch so a JSON or tracker failure can't block navigation. Navigation is gated on
        // isNoLogin(mContext, true). Some cases track before the login check and so record clicks
        // from logged-out users; the collect, follow and system-message cases track only after the
        // check passes.
        switch (v.getId()) {
            case R.id.ll_ai_service:
                AssistUtils.openAiService(v);
                break;
            case R.id.tv_quick_epaper:
            case R.id.ll_epaper:
                startActivity(new Intent(mContext, DigitNewsActivity.class));
                break;
            case R.id.iv_scan:
                // The event is logged right after the permission flow starts, whether or not the
                // camera permission is later granted.
                scan();
                BehaviorUtil.onEvent(mContext, "mine_scan", "mine_scan_action", "mine_scan_action");//扫一扫
                break;
            case R.id.iv_invite:
            case R.id.lv_invite:
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    // The invite dialog opens only for logged-in users. It is shown on the parent
                    // fragment manager with an empty tag.
                    new DownloadShareFragment().show(getParentFragmentManager(), "");
                    try {

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("module_source", "个人中心");
                        AppLog.onEventV3("personal_invitation_code_click", jsonObject);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            case R.id.iv_mall:
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    // Opens the points mall in the points web view; logged-out users are stopped
                    // by the isNoLogin check.
                    JifenWebViewActivity.startActivity(mContext, "https://portal.newsapp.example/h5/app/#/", "积分商城");
                }
                break;
            case R.id.tv_thread:
                try {
                    AliQtTracker.trackMyButtonClick("快捷入口", "线索池");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("button_name", "线索池");
                    AppLog.onEventV3("personal_button_icon_click", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    JifenWebViewActivity.startActivity(mContext, "https://portal.newsapp.example/h5/app/#/reportlist", "线索池");
                }
                break;
            case R.id.iv_setting:
                AliQtTracker.trackMyButtonClick("快捷入口", "设置");
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.ll_interaction:
                try {
                    AliQtTracker.trackMyButtonClick("快捷入口", "精选活动");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("button_name", "精选活动");
                    AppLog.onEventV3("personal_button_icon_click", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AllInteractionActivity.startActivity(mContext);
                break;
            case R.id.tv_collect:
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    AliQtTracker.trackMyButtonClick("快捷入口", "收藏");
                    try {
                        // The collections screen is started before the event is built. A failure
                        // in the tracking code after startActivity doesn't undo the navigation.
                        startActivity(new Intent(mContext, MyCollectionsActivity.class));
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("button_name", "收藏");
                        AppLog.onEventV3("personal_icon_click", jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_follow:
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    try {
                        AliQtTracker.trackMyButtonClick("快捷入口", "关注");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("button_name", "关注");
                        AppLog.onEventV3("personal_icon_click", jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startActivity(new Intent(mContext, MyFollowListActivity.class));
                }
                break;
            case R.id.tv_quick_order:
                try {
                    AliQtTracker.trackMyButtonClick("快捷入口", "我的订单");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("button_name", "我的订单");
                    AppLog.onEventV3("personal_button_icon_click", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    JifenWebViewActivity.startActivity(mContext, "https://portal.newsapp.example/h5/app#/orderList/", "我的订单");
                }
                break;

            case R.id.tv_quick_prize:
                try {
                    AliQtTracker.trackMyButtonClick("快捷入口", "我的奖品");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("button_name", "我的奖品");
                    AppLog.onEventV3("personal_button_icon_click", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    // Passes the shared mPageParams bundle so the prize screen receives this
                    // page's tracking parameters.
                    MyPrizeActivity.startActivity(mContext, mPageParams);
                }
                break;


            case R.id.tv_quick_ebook:
                try {
                    AliQtTracker.trackMyButtonClick("快捷入口", "电子书");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("button_name", "电子书");
                    AppLog.onEventV3("personal_button_icon_click", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    WebViewActivity.startActivity(mContext, "https://portal.newsapp.example/fs-web-1/book/", "电子书");
                }
                break;
            case R.id.tv_server:
                try {
                    AliQtTracker.trackMyButtonClick("快捷入口", "服务");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("button_name", "服务");
                    AppLog.onEventV3("personal_button_icon_click", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Not login-guarded: the services screen opens for everyone.
                ServerActivity.startActivity(mContext);
                break;
            case R.id.tv_sys_message:
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    try {
                        AliQtTracker.trackMyButtonClick("快捷入口", "消息");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("button_name", "消息");
                        AppLog.onEventV3("personal_icon_click", jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Hides the unread dot immediately on entry, without waiting for the next
                    // unread-count request to confirm the change.
                    SysMessageListActivity.activityStart(requireContext(), mPageParams);
                    ivUnreadMsg.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_message:
                try {
                    AliQtTracker.trackMyButtonClick("快捷入口", "推送");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("button_name", "推送");
                    AppLog.onEventV3("personal_button_icon_click", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    startActivity(new Intent(mContext, MessageListActivity.class));
                }
                break;
            case R.id.tv_subscribe:
                try {
                    AliQtTracker.trackMyButtonClick("快捷入口", "佛山号");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("button_name", "佛山号");
                    AppLog.onEventV3("personal_button_icon_click", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    // The same subscription screen is opened with 0 here and with 1 for the
                    // tv_subscribe1 button below, which selects what it shows.
                    MySubscriptionActivity.startActivity(mContext, 0);
                }
                break;
            case R.id.tv_subscribe1:
                try {
                    AliQtTracker.trackMyButtonClick("快捷入口", "记者");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("button_name", "记者");
                    AppLog.onEventV3("personal_button_icon_click", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    MySubscriptionActivity.startActivity(mContext, 1);
                }
                break;
            case R.id.ll_login:
            case R.id.rl_login:
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    // Precondition: App.getUid() must parse as a long once the user is logged in,
                    // or Long.parseLong throws here.
                    MomentPosterActivity.startActivity(mContext, Long.parseLong(App.getUid()));
                }
                break;
            case R.id.ll_task:
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    JifenWebViewActivity.startActivity(mContext, "https://portal.newsapp.example/h5/app#/", "积分");
                }
                break;
            case R.id.tv_user_modify:
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    startActivity(new Intent(mContext, UserSettingActivity.class));
                }
                break;
            case R.id.vRibao:
                try {
                    AliQtTracker.trackMyButtonClick("数字报", "佛山日报");
                    AliQtTracker.trackDdlpDailyClick("佛山日报");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("newspaper_name", "佛山日报");
                    AppLog.onEventV3("personal_newspaper_click", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reads ePaperUrlRibao at click time. The URL is the built-in default until
                // getDigitNewsPaper replaces it with the server value.
                NewsIntentUtils.startWebViewActivity(mContext, ePaperUrlRibao, "佛山日报");
                break;

            case R.id.tvShibao:
                try {
                    AliQtTracker.trackMyButtonClick("数字报", "珠江时报");
                    AliQtTracker.trackDdlpDailyClick("珠江时报");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("newspaper_name", "珠江时报");
                    AppLog.onEventV3("personal_newspaper_click", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same pattern as the first newspaper: the URL field may have been updated by
                // getDigitNewsPaper since the fragment was created.
                NewsIntentUtils.startWebViewActivity(mContext, ePaperUrlShibao, "珠江时报");
                break;

            case R.id.tvShangbao:
                try {
                    AliQtTracker.trackMyButtonClick("数字报", "珠江商报");
                    AliQtTracker.trackDdlpDailyClick("珠江商报");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("newspaper_name", "珠江商报");
                    AppLog.onEventV3("personal_newspaper_click", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                NewsIntentUtils.startWebViewActivity(mContext, ePaperUrlShangbao, "珠江商报");
                break;


            case R.id.tvWallet:
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    // A wallet service is created on every click through the factory and given the
                    // shared tracking bundle.
                    WalletServiceFactory.create().goWalletMain(requireContext(), mPageParams);
                }
                break;

            case R.id.tv_feedback:
                try {
                    AliQtTracker.trackMyButtonClick("快捷入口", "反馈与举报");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("button_name", "反馈与举报");
                    AppLog.onEventV3("personal_button_icon_click", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Feedback is open to all users, while the test-feedback entry below requires
                // login.
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case R.id.tv_test_feedback:
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    startActivity(new Intent(mContext, TestFeedbackActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 扫一扫逻辑
     */
    private void scan() {
        // The permission list holds only CAMERA; it is turned into an array for the UsesPermission
        // constructor.
        ArrayList<String> permissions = new ArrayList<>();
        Collections.addAll(permissions, Manifest.permission.CAMERA);
        String p[] = permissions.toArray(new String[0]);
        // No method is called on the anonymous instance after construction. The overridden
        // callbacks below are the only places this method reacts to the permission outcome.
        new UsesPermission(getActivity(), mContext, p) {
            @Override
            protected String onTips(int ind, ArrayList<String> pers, boolean isTip) {
                // Only index 0, the camera permission, has a hint text; any other index gets an
                // empty string.
                switch (ind) {
                    case 0:
                        return mContext.getString(R.string.common_capturePermissionHint);
                    default:
                        return "";
                }
            }

            @Override
            protected void onTipsDialogView(String per, boolean flag, int index, ArrayList<String> permissions, boolean isTip, Runnable topRun, Runnable cancelRun) {
                super.onTipsDialogView(per, flag, index, permissions, isTip, topRun, cancelRun);
            }

            @Override
            protected void onFalse(ArrayList<String> pers, ArrayList<String> perms, ArrayList<String> permiss) {
                super.onFalse(pers, perms, permiss);

                // When permission is refused, a toast asks the user to enable it and no scan
                // screen opens.
                ToastUtil.getInstance().show(mContext, "请先开启相应权限");
            }

            @Override
            protected void onTrue(ArrayList<String> pers) {
                super.onTrue(pers);
                //打开扫描界面扫描条形码或二维码
                Intent openCameraIntent = new Intent(mContext, CaptureActivity.class);
                // Started from the fragment, not the activity, so the result is delivered to this
                // fragment's onActivityResult under REQUEST_CODE.
                startActivityForResult(openCameraIntent, REQUEST_CODE);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, and cancelled scans, are ignored without any toast.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //返回扫描结果
            String qrUrl;
            if (null != data) {
                Bundle bundle = data.getExtras();
                //条码扫描
                if (bundle != null && bundle.getInt("result_type") == 1) {
                    qrUrl = bundle.getString("result_string");
                } else {
                    qrUrl = "";
                }
            } else {
                qrUrl = "";
            }
            if (!TextUtils.isEmpty(qrUrl)) {
                if (!qrUrl.contains("http")) {
                    if (qrUrl.length() >= 3 && qrUrl.substring(0, 3).contains("www")) {
                        qrUrl = "http://" + qrUrl;
                    }
                }
                // The check is a plain substring test, so any text containing "http" anywhere is
                // handed to the web view with a null title.
                if (qrUrl.contains("http")) {
                    WebViewActivity.startActivity(mContext, qrUrl, null);
                } else {
                    CommonUtils.clipData(mContext, qrUrl);
                    ToastUtil.getInstance().show(mContext, "已复制到粘贴板");
                }
            } else {
                ToastUtil.getInstance().show(mContext, "扫码失败");
            }
        }
    }

    /**
     * Null or empty input leaves the previously stored ads unchanged.
     */
    public void showAd(List<AdsModel> a) {
        if (a == null || a.size() == 0) {
            return;
        }
        this.ads = a;
        refreshAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh is called here on every resume in addition to initData and showFragment, so
        // returning from the login or profile screens shows updated user data.
        refreshAd();
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    boolean isInitAd = false;

    public void refreshAd() {
    }

    boolean isCheckIn = false;

    /**
     * Always hides the task container, whatever the arguments, and records the check-in flag
     * passed in.
     */
    public void refreshIntegral(boolean isCheckIn, int count) {
        llTask.setVisibility(View.GONE);
        this.isCheckIn = isCheckIn;
    }

    /**
     * Builds at most two task rows in llBannerTask. Null or empty input returns early and leaves
     * any rows from an earlier call in place.
     */
    public void refreshtask(ArrayList<TaskModel> tasks) {
        if (tasks == null || tasks.size() == 0) {
            return;
        }
        ArrayList<TaskModel> shownTasks = new ArrayList<>();
        ArrayList<TaskModel> otherTasks = new ArrayList<>();
        for (TaskModel taskModel : tasks) {
            // Keeps at most two finished tasks (current count equals limit) in shownTasks. A
            // third finished task, and every unfinished one, goes to otherTasks in input order.
            // For [A done, B open, C done, D done], shownTasks is A, C and otherTasks is B, D.
            if ((taskModel.getCurrentCount() == taskModel.getLimitCount() && shownTasks.size() < 2)) {
                shownTasks.add(taskModel);
            } else {
                otherTasks.add(taskModel);
            }
        }
        // Tops shownTasks up to two entries from the front of otherTasks. With no finished tasks
        // the first two tasks show, and with only one task in total only one row is built.
        if (shownTasks.size() < 2) {
            int len = Math.min(2 - shownTasks.size(), otherTasks.size());
            shownTasks.addAll(otherTasks.subList(0, len));
        }
        // Old rows are cleared before rebuilding, so repeated points responses don't stack
        // duplicate rows.
        llBannerTask.removeAllViews();
        for (int i = 0; i < shownTasks.size(); i++) {
            //生成动态布局
            TaskModel list_item = shownTasks.get(i);
            // Inflated with attachToRoot false so the layout params come from llBannerTask;
            // addView below attaches it.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_task_item, llBannerTask, false);
            ImageView iv_img = view.findViewById(R.id.iv_img);
            TextView tv_num = view.findViewById(R.id.tv_num);
            TextView tv_num2 = view.findViewById(R.id.tv_num2);
            ImageView iv_img3 = view.findViewById(R.id.iv_img3);
            ProgressBar progressBar = view.findViewById(R.id.common_progress);
            TextView tv_progress = view.findViewById(R.id.tv_progress);
            TextView tv_time = view.findViewById(R.id.tv_time);
            tv_num.setText(list_item.getName());
            tv_num2.setText("+" + list_item.getScore());
            // The model is stored as the tag so the shared onTaskItemClickListener can read it
            // back from the clicked view.
            iv_img3.setTag(list_item);
            // A task counts as finished when its current count equals its limit. Finished rows
            // show the finish icon and get no click listener; unfinished rows show the go icon and
            // are clickable.
            if (list_item.getCurrentCount() == list_item.getLimitCount()) {
                iv_img3.setImageResource(R.drawable.icon_task_finish);
            } else {
                iv_img3.setImageResource(R.drawable.icon_task_go);
                iv_img3.setOnClickListener(onTaskItemClickListener);
            }
            tv_progress.setText(list_item.getCurrentCount() + "");
            tv_time.setText("/" + list_item.getLimitCount());
            // The percentage is rounded up. For example, current 1 of limit 3 gives ceil(33.33) =
            // 34, and 3 of 5 gives exactly 60.
            progressBar.setProgress((int) Math.ceil(list_item.getCurrentCount() * 1.0f / list_item.getLimitCount() * 100));
            HCUtils.loadWebImg(mContext, iv_img, list_item.getIconUrl());
            llBannerTask.addView(view);
        }
    }

    /**
     * Maps a banner position to the ads list stored by showAd and opens that ad through
     * NewsIntentUtils.
     */
    public OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            AdsModel ads0 = ads.get(position);
            NewsIntentUtils.startAdsActivity(mContext, ads0);
        }
    };
    /**
     * Used by the activity banner in refreshInteraction. A position indexes the filtered
     * interactionAds list, and the item's URL and title are opened in a web view.
     */
    public OnItemClickListener onInterationItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            InteractionModel interactionModel = interactionAds.get(position);
            NewsIntentUtils.startWebViewActivity(mContext, interactionModel.getUrl(), interactionModel.getTitle());
        }
    };

    /**
     * Attached only to unfinished task rows by refreshtask. A click records the tap and sends a
     * page-select broadcast through BroadcastManagerUtil with the fixed key and value shown.
     */
    public View.OnClickListener onTaskItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            TaskModel taskModel = (TaskModel) v.getTag();
            BroadcastManagerUtil.getInstance(mContext).sendBroadcast("PAGESELECT", "996");
        }
    };

    /**
     * Registers this device for push with the server. It sends the token, the push device id, the
     * OS name and a device key. Both callbacks are empty, so success and failure alike leave the
     * page unchanged.
     */
    private void bindMemberClientId() {
        String app_token = App.getToken();
        if (TextUtils.isEmpty(app_token)) {
            return;
        }
        //获取初始化成功后的deviceId。
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        new HttpRequest<LoginResponse>()
                .with(mContext)
                .setApiCode("bind/mobileDevice")
                .addParam("token", App.getToken())
                .addParam("deviceId", pushService.getDeviceId())
                .addParam("os", "android")
                .addParam("imei", CommonUtils.getDeviceKey(mContext))
                .setListener(new HttpRequest.OnNetworkListener<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                    }

                    @Override
                    public void onFail(LoginResponse response, String message) {
                    }
                })
                .post(new LoginResponse());
    }

    /**
     * Asks for the count of messages with readState 0 and mirrors the result in three places: the
     * red dot, a shared-preference value stored as a string, and an UNREADMSG broadcast of "on" or
     * "off".
     */
    private void getMemberReceiveMessages() {
        String app_token = App.getToken();
        if (TextUtils.isEmpty(app_token)) {
            return;
        }
        new HttpRequest<MsgCountResponse>()
                .with(mContext)
                .addParam("readState", 0)
                .addParam("token", app_token)
                .setActivityApiCode("timeline/messages/count")
                .setListener(new HttpRequest.OnNetworkListener<MsgCountResponse>() {
                    @Override
                    public void onSuccess(MsgCountResponse response) {
                        int unreadMsgCount = response.model;
                        // The response can arrive after the view is destroyed; a null bound view
                        // stops the update, and the preference and broadcast are then skipped too.
                        if (ivUnreadMsg == null) {
                            return;
                        }
                        // Any count above zero turns the dot on; zero or a negative count turns it
                        // off. Both branches store the count, so listeners see the current value
                        // either way.
                        if (unreadMsgCount > 0) {
                            ivUnreadMsg.setVisibility(View.VISIBLE);
                            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.UNREADMSGCOUNT, "" + unreadMsgCount);
                            BroadcastManagerUtil.getInstance(mContext).sendBroadcast("UNREADMSG", "on");
                        } else {
                            ivUnreadMsg.setVisibility(View.GONE);
                            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.UNREADMSGCOUNT, "" + unreadMsgCount);
                            BroadcastManagerUtil.getInstance(mContext).sendBroadcast("UNREADMSG", "off");
                        }
                    }

                    @Override
                    public void onFail(MsgCountResponse response, String message) {
                    }
                })
                .get(new MsgCountResponse());
    }

    /**
     * Fetches the full user record for the cached token, with the app channel as the flavor
     * parameter. Does nothing when no token is cached.
     */
    private void getMemberByToken() {
        String app_token = App.getToken();
        if (TextUtils.isEmpty(app_token)) {
            return;
        }
        new HttpRequest<LoginResponse>()
                .with(mContext)
                .setApiCode("getMemberByToken")
                .addParam("token", App.getToken())
                .addParam("flavor", CommonUtils.getChannel(mContext))
                .setListener(new HttpRequest.OnNetworkListener<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        UserInfoModel userInfoModel = response.userInfoModel;
                        // Saves the user locally, then updates HttpRequest's token from the
                        // response so later requests use the server-issued value. The refresh that
                        // follows re-reads these values and repeats the refresh requests.
                        SharedPreferencesUtils.setUser(mContext, userInfoModel);
                        HttpRequest.setToken(userInfoModel.getToken());
                        refresh();
                    }

                    @Override
                    public void onFail(LoginResponse response, String message) {
                    }
                })
                .post(new LoginResponse());
    }

    /**
     * Requests up to 20 activities starting from id -1 and passes the list to refreshInteraction;
     * failures are ignored, leaving the banner as it was.
     */
    private void getActivityList() {
        new HttpRequest<InteractionResponse>()
                .with(mContext)
                .setApiCode("getActivityList")
                .addParam("startId", -1)
                .addParam("count", 20)
                .setListener(new HttpRequest.OnNetworkListener<InteractionResponse>() {
                    @Override
                    public void onSuccess(InteractionResponse response) {
                        refreshInteraction(response.list);
                    }

                    @Override
                    public void onFail(InteractionResponse response, String message) {
                    }
                })
                .get(new InteractionResponse());
    }

    /**
     * Requests the member's points summary with up to 50 tasks from task -1, using the cached
     * token. Only refresh calls this, and only for logged-in users.
     */
    private void getMemberPointsCenter() {
        new HttpRequest<PointResponse>()
                .with(mContext)
                .setApiCode("getMemberPointsCenter")
                .addParam("taskSno", -1)
                .addParam("taskCount", 50)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<PointResponse>() {
                    @Override
                    public void onSuccess(PointResponse response) {
                        // A null response or model leaves the "0" set by refresh in place.
                        if (response != null && response.model != null) {
                            if (tvMyprize == null) {
                                return;
                            }
                            tvMyprize.setText(response.model.getSurplusPoints() + "");
                            // Check-in status 1 counts as checked in. A missing check-in object
                            // gives a score of 0.
                            refreshIntegral(response.model.getTodayCheckInStatus() == 1, response.model.getCheckIn() != null ? response.model.getCheckIn().getScore() : 0);
                            refreshtask(response.model.getTasks());
                        }
                    }

                    @Override
                    public void onFail(PointResponse response, String message) {
                    }
                })
                .get(new PointResponse());
    }

    /**
     * Null, empty or all-finished lists return early without hiding llAd0, so a banner shown from
     * an earlier result stays visible.
     */
    public void refreshInteraction(List<InteractionModel> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        interactionAds = new ArrayList<>();
        for (InteractionModel interactionModel : list) {
            // Only activities not marked over are kept. For example, three items with the middle
            // one over leave a two-page banner.
            if (!interactionModel.isOver) {
                interactionAds.add(interactionModel);
            }
        }
        if (interactionAds == null || interactionAds.size() == 0) {
            return;
        }
        // Guards against the response arriving after the bound views are gone.
        if (llAd0 == null || llBanner0 == null) {
            return;
        }
        llAd0.setVisibility(View.VISIBLE);
        // The banner width is the first getScreenSize value minus 32 dp, scaled by a fixed ratio.
        // For example, 1080 minus 96 px at density 3 gives (int)(984 * 0.27988338) = 275 px.
        int bannerHeight = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 32)) * 0.27988338f);
        llBanner0.getLayoutParams().height = bannerHeight;
        // Each page is drawn by a new UserBanner2Adapter holder over the filtered interactionAds
        // list.
        llBanner0.setPages(new CBViewHolderCreator<UserBanner2Adapter>() {
            @Override
            public UserBanner2Adapter createHolder() {
                return new UserBanner2Adapter();
            }
        }, interactionAds);

        // Configures the click handler, dot indicators and auto-turning every 5000 ms.
        // setPageIndicatorAlign is called twice, in the order shown.
        llBanner0.setOnItemClickListener(onInterationItemClickListener)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageIndicator(new int[]{R.drawable.img_banner_indicator_f0, R.drawable.img_banner_indicator_t0})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setPointViewVisible(true).startTurning(5000);
        // Forces the banner to redraw from the list just passed to setPages.
        llBanner0.notifyDataSetChanged();

    }

    /**
     * 电子报地址
     */
    String ePaperUrlRibao = "http://daily-a.example/h5";
    /**
     * These defaults are used for the newspaper links until getDigitNewsPaper succeeds; each field
     * is then replaced only if the server returns an entry with the matching name.
     */
    String ePaperUrlShibao = "https://daily-b.example/paper";
    String ePaperUrlShangbao = "http://daily-c.example";

    /**
     * 获取电子报列表
     */
    private void getDigitNewsPaper() {
        // Fetches the list of digital newspapers. On success it shows the newspaper section and
        // copies each known paper's URL into the matching field; failures keep the section hidden
        // and the defaults in place.
        new HttpRequest<DigitNewsPaperResponse>()
                .with(mContext)
                .setApiCode("getDigitNewsPaper")
                .setListener(new HttpRequest.OnNetworkListener<DigitNewsPaperResponse>() {
                    @Override
                    public void onSuccess(DigitNewsPaperResponse response) {
                        if (llEpaperCantainer == null) {
                            return;
                        }
                        // The section is shown as soon as any success arrives, even when the list
                        // contains none of the three known names.
                        llEpaperCantainer.setVisibility(View.VISIBLE);
                        List<DigitModel> models = response.list;
                        // Matches are by exact name. Unknown names are skipped, and when a name
                        // appears more than once the last entry wins.
                        for (DigitModel model : models) {
                            if ("佛山日报".equals(model.getName())) {
                                ePaperUrlRibao = model.getUrl();
                            } else if ("珠江时报".equals(model.getName())) {
                                ePaperUrlShibao = model.getUrl();
                            } else if ("珠江商报".equals(model.getName())) {
                                ePaperUrlShangbao = model.getUrl();
                            }
                        }
                    }

                    @Override
                    public void onFail(DigitNewsPaperResponse response, String message) {
                    }
                })
                .get(new DigitNewsPaperResponse());
    }
}
