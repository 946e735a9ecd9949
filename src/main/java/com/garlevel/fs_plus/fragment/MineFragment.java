/*
 * Shows the signed-in user's personal center. It covers the profile header, follower counts,
 * points and wallet balance, a seven-day check-in strip, up to three daily tasks, welfare ads,
 * points goods and media tiles, plus shortcuts to other screens. initView wires the views and
 * adapters, initListener tracks unread messages, and initData and pull-to-refresh both run
 * getAllData, which redraws from App state and starts the network requests. Successful responses
 * write into fields such as posterModel, the ad and goods lists and the bound views, then redraw;
 * the profile request chains into the poster request, whose success calls refresh again. Most
 * click handlers check login through ClickUtils before opening another screen.
 */
package com.garlevel.fs_plus.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baseadapter.CommonAdapter;
import com.garlevel.baseadapter.MultiTypeItemAdapter;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.activity.MomentPosterActivity;
import com.garlevel.fs_plus.activity.MyCollectionsActivity;
import com.garlevel.fs_plus.activity.MyFollowListActivity;
import com.garlevel.fs_plus.activity.SettingActivity;
import com.garlevel.fs_plus.activity.UserSettingActivity;
import com.garlevel.fs_plus.activity.WebViewActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.data.entity.AdItem;
import com.garlevel.fs_plus.common.data.entity.IContentItem;
import com.garlevel.fs_plus.common.util.ImageHelper;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.BothTracker;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader;
import com.garlevel.fs_plus.model.IconEntranceModel;
import com.garlevel.fs_plus.model.PosterModel;
import com.garlevel.fs_plus.model.TaskModel;
import com.garlevel.fs_plus.model.TimelineAdvertisementModel;
import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.moment.adapter.ImageAdGridPanelDelegate;
import com.garlevel.fs_plus.moment.data.entity.ImageAdGridItem;
import com.garlevel.fs_plus.response.AllAdvertisementResponse;
import com.garlevel.fs_plus.response.LoginResponse;
import com.garlevel.fs_plus.response.PointResponse;
import com.garlevel.fs_plus.response.TimelinePosterResponse;
import com.garlevel.fs_plus.response.WalletBalanceResponse;
import com.garlevel.fs_plus.response.WalletStatusResponse;
import com.garlevel.fs_plus.user.activity.SysMessageListActivity;
import com.garlevel.fs_plus.user.adapter.OneImageAdDelegate;
import com.garlevel.fs_plus.user.adapter.ScoreGoodsDelegate;
import com.garlevel.fs_plus.user.data.IUserStorage;
import com.garlevel.fs_plus.user.data.UserStorage;
import com.garlevel.fs_plus.user.data.entity.OneImageAdItem;
import com.garlevel.fs_plus.user.data.entity.ScoreGoodItem;
import com.garlevel.fs_plus.user.util.IUserMessageManager;
import com.garlevel.fs_plus.user.util.UserMessageManager;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.ViewSetTextUtils;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.wallet.WalletServiceFactory;
import com.garlevel.fs_plus.wallet.data.entity.ChangeInfo;
import com.garlevel.fs_plus.wallet.data.entity.WalletStatus;
import com.garlevel.fs_plus.wallet.widget.WalletExKt;
import com.garlevel.utilcode.util.ResourceUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import ecomm.lib_comm.permission.UsesPermission;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Relies on BaseFragment for mContext, findViewById and the layout/init hooks; all bound views
 * below are filled either by refresh or by the network callbacks further down.
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.mLlBalance)
    LinearLayout mLlBalance;
    @BindView(R.id.mLlIntegral)
    LinearLayout mLlIntegral;
    @BindView(R.id.mIvAuthHead)
    CircleImageView mIvAuthHead;
    @BindView(R.id.mIvDecoration)
    MyImageView mIvDecoration;
    @BindView(R.id.mTvAuthNickName)
    TextView mTvAuthNickName;
    @BindView(R.id.mIvBgTop)
    MyImageView mIvBgTop;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.mLlAuth)
    LinearLayout mLlAuth;
    @BindView(R.id.mLlNoAuth)
    LinearLayout mLlNoAuth;
    @BindView(R.id.mTvHomePage)
    TextView mTvHomePage;
    @BindView(R.id.mTvContinueDay)
    TextView mTvContinueDay;
    @BindView(R.id.mTvIntegralAmount)
    TextView mTvIntegralAmount;
    @BindView(R.id.mTvMineWalletWithdraw)
    TextView mTvMineWalletWithdraw;

    @BindView(R.id.mLlIntegralAndBalance)
    LinearLayout mLlIntegralAndBalance;
    @BindView(R.id.mLlSign)
    LinearLayout mLlSign;
    @BindView(R.id.mSwSign)
    SwitchCompat mSwSign;
    @BindView(R.id.mLlTaskCenterList)
    LinearLayout mLlTaskCenterList;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mLlSevenSign)
    LinearLayout mLlSevenSign;
    @BindView(R.id.mTvAttention)
    TextView mTvAttention;
    @BindView(R.id.mTvDynamic)
    TextView mTvDynamic;
    @BindView(R.id.mTvFans)
    TextView mTvFans;
    /**
     * Loaded in initView; refreshIntegral and refreshtask apply it to rows they inflate later, so
     * initView has to run before their data arrives.
     */
    private Typeface typeFace;
    /**
     * Latest poster data from getMemberMainInfo; it stays null until that request succeeds, and
     * refresh then shows zero counts.
     */
    private PosterModel posterModel;
    @BindView(R.id.mTvInvitationCode)
    TextView mTvInvitationCode;
    @BindView(R.id.mIvWaitForTake)
    ImageView mIvWaitForTake;                       //待领取红包的图标
    @BindView(R.id.mIvHomePage)
    ImageView mIvHomePage;                                   //个人主页

    @BindView(R.id.btnMineAttention)
    Button btnMineAttention;
    @BindView(R.id.btnMineMessage)
    Button btnMineMessage;
    @BindView(R.id.btnMineChange)
    Button btnMineChange;
    @BindView(R.id.mLlTaskCenter)
    LinearLayout mLlTaskCenter;
    @BindView(R.id.btnTaskCenterMore)
    Button btnTaskCenterMore;
    @BindView(R.id.mLlIntegralTaskShop)
    LinearLayout mLlIntegralTaskShop;
    @BindView(R.id.mIvScan)
    MyImageView mIvScan;
    @BindView(R.id.mViewAuth)
    View mViewAuth;
    @BindView(R.id.ibFlowHint)
    ImageButton ibFlowHint;
    @BindView(R.id.llScorePanel)
    View mLLScorePanel;
    @BindView(R.id.llWelfarePanel)
    View mLLWelfarePanel;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.mClMineCollect)
    ConstraintLayout mClMineCollect;
    //消息未读数量
    @BindView(R.id.tvMineMessageCount)
    TextView tvMineMessageCount;

    /**
     * Links the scanner launch in scan to the matching branch in onActivityResult; both sides must
     * use this same value.
     */
    private final int REQUEST_CODE = 221;
    //页面埋点参数
    private final Bundle mPageParams = PageTrackParams.getParams(16).toBundle();
    //福利 福利商品
    private final List<IContentItem> mAdList = new ArrayList<>();
    /**
     * Like mAdList, this list is final and handed to its adapter once, so updateAdapter clears and
     * refills it in place and then notifies the adapter.
     */
    private final List<IContentItem> mGoodList = new ArrayList<>();
    /**
     * Created in initAdapter; mixes welfare grid rows and single image ad rows taken from mAdList.
     */
    private MultiTypeItemAdapter<IContentItem> mAdAdapter;
    private CommonAdapter<IContentItem> mGoodAdapter;
    //用户本地数据（未读消息数）
    private IUserStorage mUserStorage;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // Grows the top spacer by the status bar height so the header content starts below the
        // status bar.
        int mnStateBarHeight = CommonUtils.getStatusBarHeight((Activity) mContext);
        topView.getLayoutParams().height = topView.getLayoutParams().height + mnStateBarHeight;
        ArrowRefreshHeader mRefreshHead = new ArrowRefreshHeader(mContext);
        mRefreshHead.setStatusTextColor(ResourceUtil.getColor(mContext, R.color.text_color9));
        mSmartRefreshLayout.setRefreshHeader(mRefreshHead);
        // Pull-to-refresh reloads everything, but the spinner is closed on a fixed 500 ms timer
        // rather than when the requests finish; responses that arrive later update their views on
        // their own.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                getAllData();
                mSmartRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSmartRefreshLayout.finishRefresh();// 隐藏刷新
                    }
                }, 500);
            }
        });

        // The same bold italic face is used for the points total, the balance, and the check-in
        // and task numbers.
        typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Barlow-BoldItalic.ttf");
        mTvIntegralAmount.setTypeface(typeFace);
        mTvMineWalletWithdraw.setTypeface(typeFace);
        //监听NestedScrollView的滚动事件
        int touchSlop = ViewConfiguration.get(requireContext()).getScaledTouchSlop();
        // Any scroll past the system touch slop hides the score hint, while smaller jitters do
        // not; the check uses the absolute scrollY, and nothing here shows the hint again.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (ibFlowHint.getVisibility() != View.VISIBLE) {
                return;
            }
            if (scrollY > touchSlop) {
                ibFlowHint.setVisibility(View.INVISIBLE);
            }
        });
        // Space kept above the score panel when scrolling to it, so the panel lands this far below
        // the top of the scroll view.
        int hReserve = getResources().getDimensionPixelSize(R.dimen.D50);
        ImageHelper.loadImgRes(ibFlowHint.getContext(), ibFlowHint, R.drawable.bg_score_hint);
        ibFlowHint.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Scrolls to the score panel only when it is shown and there is still room to scroll
            // down; otherwise the hint has nothing to point at and is simply hidden.
            if (mLLScorePanel.getVisibility() == View.VISIBLE && mScrollView.canScrollVertically(1)) {
                mScrollView.smoothScrollTo(0, mLLScorePanel.getTop() - hReserve);
            } else {
                ibFlowHint.setVisibility(View.INVISIBLE);
            }
        });
        //福利和积分
        initAdapter();
        // initAdapter runs first because both lists need their adapters before binding; a list
        // view missing from the layout is skipped.
        RecyclerView mAdList = (RecyclerView) findViewById(R.id.rvAdList);
        if (mAdList != null && mAdAdapter != null) {
            mAdList.setLayoutManager(new LinearLayoutManager(requireContext()));
            mAdList.setAdapter(mAdAdapter);
        }
        RecyclerView rvGoodList = (RecyclerView) findViewById(R.id.rvGoodList);
        if (rvGoodList != null && mGoodAdapter != null) {
            // Points goods are laid out two per row.
            rvGoodList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
            rvGoodList.setAdapter(mGoodAdapter);
        }
    }

    @Override
    protected void initListener() {
        //消息未读数量监听
        IUserMessageManager mUserMessageManager = new UserMessageManager(requireContext().getApplicationContext());
        // Kept in a field because the message button in onClick also reads the push-news count to
        // pick the tab it opens.
        mUserStorage = new UserStorage(requireContext().getApplicationContext());
        // Registered against the view lifecycle, so callbacks stop with the view. Each change
        // re-reads both counts from storage instead of using the changed value. Example: 80 system
        // plus 30 push unread gives 110, shown as 99; a total of zero hides the badge.
        mUserMessageManager.registerUnreadMsgChange(getViewLifecycleOwner().getLifecycle(), (changed) -> {
            if (tvMineMessageCount == null) {
                return kotlin.Unit.INSTANCE;
            }
            int mnCount = mUserStorage.getSystemMsgUnreadCount() + mUserStorage.getUnreadPushNewsCount();
            tvMineMessageCount.setText(mnCount > 99 ? "99" : String.valueOf(mnCount));
            tvMineMessageCount.setVisibility(mnCount > 0 ? View.VISIBLE : View.GONE);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    protected void initData() {
        // The first load uses the same path as pull-to-refresh.
        getAllData();
    }

    /**
     * Limits the fade-in of the score hint to the first time this fragment instance becomes
     * visible while resumed.
     */
    private boolean hasShownScoreHint = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Can be called before the views are bound, and then there is nothing to update.
        if (ibFlowHint == null) {
            return;
        }
        // Only the first reveal while resumed shows the hint, fading in over 500 ms; every other
        // change, including hiding, sets it invisible.
        if (isResumed() && !hidden && !hasShownScoreHint) {
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(500);
            ibFlowHint.startAnimation(animation);
            ibFlowHint.setVisibility(View.VISIBLE);
            hasShownScoreHint = true;
        } else {
            ibFlowHint.setVisibility(View.INVISIBLE);
        }
    }

    /***
     * 所有数据
     */
    private void getAllData() {
        // refresh redraws at once from cached App data and, when logged in, starts the points and
        // wallet requests. getMemberByToken then reloads the profile, and its chain calls refresh
        // once more. getAdList fills the ad panels on its own.
        refresh();
        getMemberByToken();
        getAdList();
    }

    @Override
    public void showFragment() {
        //首次显示时展示引导
        int userTeach = (Integer) SharedPreferencesUtils.read(mContext, SharedPreferencesUtils.SpEnum.MINE_TEACH.getFileName(),
                SharedPreferencesUtils.SpEnum.MINE_TEACH.getObjectName(), Integer.valueOf(0));
        // The stored flag reads as 0 when it was never written, so the guide shows once and the
        // flag is set to 1 before showing it; the host is cast to MainActivity, so this fragment
        // must be hosted there.
        if (userTeach == 0) {
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.MINE_TEACH.getFileName(),
                    SharedPreferencesUtils.SpEnum.MINE_TEACH.getObjectName(), 1);
            ((MainActivity) getActivity()).showMineTeach();
        }
        // Every show redraws from App state, which for a logged-in user also starts the points and
        // wallet requests again.
        refresh();
    }

    /**
     * One-decimal pattern used only by convertCount.
     */
    private DecimalFormat df = new DecimalFormat("0.0");
    /**
     * Values above 10000 are shown in units of ten thousand with one decimal followed by 万, while
     * 10000 and below stay plain integers. Example: 12345 becomes 1.2345 and is formatted as 1.2万;
     * 25000 gives 2.5万.
     */
    private String convertCount(int value) {
        String result = String.valueOf(value);
        if (value > 10000) {
            result = df.format((value / 1.0f / 10000f)) + "万";
        }
        return result;
    }

    /**
     * Redraws the header from App and posterModel, then the points and wallet area. Exceptions are
     * printed and swallowed, so a failure partway leaves the later views as they were.
     */
    public void refresh() {
        try {
            // An empty stored user name shows the login/register prompt instead of a name.
            mTvAuthNickName.setText(TextUtils.isEmpty(App.getUserName()) ? "登录/注册" : App.getUserName());
            //显示未登录
            if (ClickUtils.isNoLogin(mContext, false)) {
                mLlNoAuth.setVisibility(View.VISIBLE);
                mLlAuth.setVisibility(View.INVISIBLE);
                mViewAuth.getLayoutParams().height = CommonUtils.dip2px(mContext, 72);
                mIvBgTop.setBackgroundResource(R.drawable.bg_mine_top_no_auth);
            } else {
                mLlNoAuth.setVisibility(View.GONE);
                mLlAuth.setVisibility(View.VISIBLE);
                mViewAuth.getLayoutParams().height = CommonUtils.dip2px(mContext, 24);
                mIvBgTop.setBackgroundResource(R.drawable.bg_mine_top_auth);
            }
            //头像
            if (TextUtils.isEmpty(App.getPhoto()))
                mIvAuthHead.setImageResource(R.drawable.icon_my_head_default);
            else
                HCUtils.loadWebImg(mContext, mIvAuthHead, App.getPhoto());
            //头像靓装
            HCUtils.loadWebImg(mContext, mIvDecoration, App.getHeadDecoration(), R.drawable.trans_bg, R.drawable.trans_bg);
            // With poster data, fans always come from the poster. For REPORT posters with an
            // author, the attention figure is the author's hot count and the post figure adds the
            // author's news count, summed without convertCount.
            if (posterModel != null) {
                setText(mTvFans, "粉丝" + convertCount(posterModel.getFansCount()));
                if ("REPORT".equals(posterModel.getType()) && posterModel.getAuthor() != null) {
                    setText(mTvAttention, "关注" + convertCount(posterModel.getAuthor().getHotCount()));
                    setText(mTvDynamic, "动态" + (posterModel.getPostCount() + posterModel.getAuthor().getNewsCount()));
                } else {
                    setText(mTvAttention, "关注" + convertCount(posterModel.getSubscribeCount()));
                    setText(mTvDynamic, "动态" + convertCount(posterModel.getPostCount()));
                }
            } else {
                setText(mTvDynamic, "动态0");
                setText(mTvAttention, "关注0");
                setText(mTvFans, "粉丝0");
            }
            // Logged-out state overwrites the counts just set with zeros and hides the points,
            // check-in and task sections, so any poster data still held is not shown.
            if (ClickUtils.isNoLogin(mContext, false)) {
                setText(mTvDynamic, "动态0");
                setText(mTvAttention, "关注0");
                setText(mTvFans, "粉丝0");
                setText(mTvIntegralAmount, "0 ");
                setText(mTvMineWalletWithdraw, "0.00 ");
                mLlIntegralAndBalance.setVisibility(View.GONE);
                mLlSign.setVisibility(View.GONE);
                mLlTaskCenter.setVisibility(View.GONE);
            } else {
                mLlIntegralAndBalance.setVisibility(View.VISIBLE);
                mLlSign.setVisibility(View.VISIBLE);
                mLlTaskCenter.setVisibility(View.VISIBLE);
                // Each logged-in refresh starts both requests again; their callbacks update the
                // points, check-in strip, tasks and wallet figure.
                getMemberPointsCenter();
                getWalletStatus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 展示邀请分享弹窗
     */
    private void showInviteBitmap() {
        // Opens the invite dialog first and sends the analytics event afterwards, so a failure
        // while building the event does not affect the dialog; the task list also reaches this for
        // the invite task.
        new DownloadShareFragment().show(getParentFragmentManager(), "");
        try {
            JSONObject object = new JSONObject();
            object.put("module_source", "个人中心");
            AppLog.onEventV3("personal_invitation_code_click", object);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // 点击
    @OnClick({R.id.mLlBalance, R.id.mRlAuthHead, R.id.mLlIntegral, R.id.mTvModifyInfo, R.id.btnTaskCenterMore,
            R.id.btnMineAttention, R.id.btnMineMessage, R.id.btnMineChange,
            R.id.mTvInvitationCode, R.id.ibSysSetting,
            R.id.mLlAuth, R.id.mLlNoAuth, R.id.mIvScan,R.id.mLlIntegralTaskShop,R.id.mClMineCollect})
    @Override
    public void onClick(View mView) {
        // Handles every view named in the annotation. Most branches ask ClickUtils about login
        // with true and skip the action when it reports no login.
        switch (mView.getId()) {
            case R.id.ibSysSetting://设置
                AliQtTracker.trackMyButtonClick("快捷入口", "设置");
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.mIvScan:
                scan();
                BehaviorUtil.onEvent(mContext, "mine_scan", "mine_scan_action", "mine_scan_action");
                break;
            case R.id.mRlAuthHead:       //头像图标
            case R.id.mTvModifyInfo:
                // Opens user settings only when a token is stored; unlike the other branches, this
                // one does not go through the ClickUtils check.
                if (!TextUtils.isEmpty(App.getToken()))
                    startActivity(new Intent(mContext, UserSettingActivity.class));
                break;
            //用户主页
            case R.id.mLlAuth:
            case R.id.mLlNoAuth:
                // Both header blocks open the user's own poster page; the stored uid is parsed as
                // a long here, so it must be numeric.
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    MomentPosterActivity.startActivity(mContext, Long.parseLong(App.getUid()));
                }
                break;
            case R.id.mLlBalance://余额
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    // Passes this page's tracking bundle on to the wallet screen.
                    WalletServiceFactory.create().goWalletMain(requireContext(), mPageParams);
                }
                break;
            case R.id.mLlIntegral: //积分
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    WebViewActivity.startActivity(mContext, "https://content.portal.example/web/welfare-sent/#/integralDetail", "积分明细");
                }
                break;
            case R.id.mLlIntegralTaskShop://福利派
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    WebViewActivity.startActivity(mContext, "https://content.portal.example/web/welfare-sent/#", "福利派");
                    BothTracker.trackFuLiPaiClick();
                }
                break;
            case R.id.btnTaskCenterMore: //福利派
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    WebViewActivity.startActivity(mContext, "https://content.portal.example/web/welfare-sent/#", "福利派");
                    BothTracker.trackFuLiPaiClick();
                }
                break;
            case R.id.btnMineAttention: //关注
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    try {
                        AliQtTracker.trackMyButtonClick("快捷入口", "关注");
                        JSONObject object = new JSONObject();
                        object.put("button_name", "关注");
                        AppLog.onEventV3("personal_icon_click", object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startActivity(new Intent(mContext, MyFollowListActivity.class));
                }
                break;
            //消息
            case R.id.btnMineMessage:
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    try {
                        AliQtTracker.trackMyButtonClick("快捷入口", "消息");
                        JSONObject object = new JSONObject();
                        object.put("button_name", "消息");
                        AppLog.onEventV3("personal_icon_click", object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Opens the push-news tab when unread push items exist, otherwise the
                    // system-message tab.
                    int pageType = SysMessageListActivity.PAGE_SYSTEM_MSG;
                    if (mUserStorage != null && mUserStorage.getUnreadPushNewsCount() > 0) {
                        pageType = SysMessageListActivity.PAGE_PUSH_NEWS;
                    }
                    SysMessageListActivity.activityStart(requireContext(), pageType, mPageParams);
                }
                break;
            case R.id.btnMineChange://兑换
                // The exchange click is logged before the login check, so it is recorded even when
                // the user is not logged in.
                try {
                    AliQtTracker.trackMyButtonClick("快捷入口", "我的兑换");
                    JSONObject object = new JSONObject();
                    object.put("button_name", "我的兑换");
                    AppLog.onEventV3("personal_button_icon_click", object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    WebViewActivity.startActivity(mContext, "https://content.portal.example/web/welfare-sent/#/myOrder", "我的兑换");
                }
                break;
            case R.id.mTvInvitationCode: //邀请码
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    showInviteBitmap();
                }
                break;
            case R.id.mClMineCollect: //我的收藏
                if (!ClickUtils.isNoLogin(mContext, true)) {
                    // The button click is tracked before the screen opens; the second event is
                    // sent only if startActivity returns without throwing.
                    AliQtTracker.trackMyButtonClick("快捷入口", "收藏");
                    try {
                        startActivity(new Intent(mContext, MyCollectionsActivity.class));
                        JSONObject object = new JSONObject();
                        object.put("button_name", "收藏");
                        AppLog.onEventV3("personal_icon_click", object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    /**
     * Requests the camera permission through UsesPermission. The scanner opens only in onTrue, and
     * its result comes back to onActivityResult under REQUEST_CODE.
     */
    private void scan() {
        ArrayList<String> perms = new ArrayList<>();
        Collections.addAll(perms, Manifest.permission.CAMERA);
        String[] mPermissions = perms.toArray(new String[0]);
        new UsesPermission(getActivity(), mContext, mPermissions) {
            protected void onTrue(ArrayList<String> trues) {
                super.onTrue(trues);
                //扫描
                Intent intent = new Intent(mContext, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }

            protected void onFalse(ArrayList<String> trues, ArrayList<String> falses, ArrayList<String> permanentlyDeniedPermissions) {
                super.onFalse(trues, falses, permanentlyDeniedPermissions);
                // A denied permission only shows a toast; there is no retry.
                ToastUtil.getInstance().show(mContext, "请先开启相应权限");
            }

            // Supplies the rationale text for index 0, the only permission requested; any other
            // index gets an empty string.
            protected String onTips(int index, ArrayList<String> permissionPage, boolean isShowMore) {
                switch (index) {
                    case 0:
                        return mContext.getString(R.string.common_capturePermissionHint);
                }
                return "";
            }

            protected void onTipsDialogView(String title, boolean isTitleImage, int index, ArrayList<String> permissionPage, boolean isNotSettings, Runnable settingAction, Runnable cancelAction) {
                super.onTipsDialogView(title, isTitleImage, index, permissionPage, isNotSettings, settingAction, cancelAction);
            }
        };
    }

    //回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from the scanner are handled; a cancelled scan shows no message.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String result = "";
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // 1 表示解析成功
                        if (bundle.getInt("result_type") == 1) {
                            result = bundle.getString("result_string");
                        }
                    }
                }
                if (!TextUtils.isEmpty(result)) {
                    if (!result.contains("http") && result.startsWith("www")) {
                        result = "http://" + result;
                    }

                    // Anything containing http opens in the web view; any other text is copied to
                    // the clipboard instead.
                    if (result.contains("http")) {
                        WebViewActivity.startActivity(mContext, result, null);
                    } else {
                        CommonUtils.clipData(mContext, result);
                        ToastUtil.getInstance().show(mContext, "已复制到粘贴板");
                    }
                } else {
                    // Reached when the scanner returned OK but gave no parsed text.
                    ToastUtil.getInstance().show(mContext, "扫码失败");
                }
            }
        }
    }


    //签到
    private void refreshIntegral(boolean issigned, int mnScore) {
        // Rebuilds the seven check-in cells from scratch on each call. issigned says whether today
        // is checked in, and mnScore is matched against dayList to find the last signed day of the
        // streak.
        try {
            if (mLlSevenSign == null) {
                return;
            }
            mLlSevenSign.removeAllViews();
            List<ImageView> mnImglist = new ArrayList<>();
            List<TextView> mnTvDaylist = new ArrayList<>();
            List<TextView> mnTvNumlist = new ArrayList<>();
            List<LinearLayout> mnLLBglist = new ArrayList<>();
            // Parallel tables indexed 0 to 6 give each day its shown points, label, unsigned and
            // signed icons, and label size and color; days 3 and 7 get their own icons, smaller
            // text and an orange label.
            int[] dayList = {3, 6, 18, 9, 12, 15, 36};
            String[] tvDayList = {"1天", "2天", "双倍\n积分", "4天", "5天", "6天", "7天\n加奖"};
            int[] ivRedList = {R.drawable.icon_prize_n, R.drawable.icon_prize_n,
                    R.drawable.icon_prize_d, R.drawable.icon_prize_n, R.drawable.icon_prize_n, R.drawable.icon_prize_n, R.drawable.icon_prize_t};
            int[] ivYellowList = {R.drawable.icon_prize_g_n, R.drawable.icon_prize_g_n,
                    R.drawable.icon_prize_g_d, R.drawable.icon_prize_g_n,
                    R.drawable.icon_prize_g_n, R.drawable.icon_prize_g_n, R.drawable.icon_prize_g_t};
            int[] tvDaySize = {12, 12, 10, 12, 12, 12, 10};
            int[] tvDayColor = {0xFF333333, 0xFF333333, 0xFFFA6400, 0xFF333333, 0xFF333333, 0xFF333333, 0xFFFA6400};
            // Default streak text, kept when the score matches no entry in dayList.
            mTvContinueDay.setText("已连续签到0天");
            int clickCount = mnScore;
            int mnScreenWidth = CommonUtils.getScreenSize(mContext)[0];
            float dp5px = getResources().getDisplayMetrics().density * 5f;
            float dp374px = getResources().getDisplayMetrics().density * 374f;
            // 屏幕较宽时把剩余宽度平均分给 6 个间隔
            if (dp374px < mnScreenWidth) {
                dp5px = (mnScreenWidth - getResources().getDisplayMetrics().density * 334f) / 6;
            }
            // Index of the last signed day, or -1 when the score matches no entry.
            int click = -1;
            for (int i = 0; i < 7; i++) {
                View view = LayoutInflater.from(mContext).inflate(
                        R.layout.item_mine_sign, mLlSevenSign, false);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((RelativeLayout) view.findViewById(R.id.rlRootView)).getLayoutParams();
                // The last cell gets no end margin so the row ends flush.
                if (i == 6) {
                    layoutParams.setMarginEnd(0);
                } else {
                    layoutParams.setMarginEnd((int) dp5px);
                }
                ImageView mIvImg = view.findViewById(R.id.iv_img);
                TextView mTvDay = view.findViewById(R.id.tv_day);
                TextView mTvNum = view.findViewById(R.id.tv_num);
                LinearLayout mLLBg = view.findViewById(R.id.ll_bg);

                mTvNum.setTypeface(typeFace);
                mTvNum.setText(dayList[i] + "");
                mTvDay.setText(tvDayList[i] + "");
                mTvDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, tvDaySize[i]);
                mTvDay.setTextColor(tvDayColor[i]);
                // A score equal to a day's points marks that day as the latest signed one. The
                // values in dayList are distinct, so at most one index matches. Example: a score
                // of 9 matches index 3, and the text reads 4 days.
                if (clickCount == dayList[i]) {
                    mTvContinueDay.setText("已连续签到" + (1 + i) + "天");
                    click = i;
                }
                mnImglist.add(mIvImg);
                mnTvDaylist.add(mTvDay);
                mnTvNumlist.add(mTvNum);
                mnLLBglist.add(mLLBg);
                mLlSevenSign.addView(view);
            }
            for (int i = 0; i < 7; i++) {
                // No match: every day shows the unsigned icon, and day 1 is highlighted as today
                // unless today is already checked in.
                if (click == -1) {
                    mnImglist.get(i).setImageResource(ivRedList[i]);
                    if (i == 0 && !issigned) {
                        mnLLBglist.get(i).setBackgroundResource(R.drawable.shape_gradrient_tran_red);
                        mnTvDaylist.get(i).setTextColor(Color.parseColor("#FFFFFF"));
                        mnTvDaylist.get(i).setText("今天");
                        mnTvDaylist.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    } else {
                        mnLLBglist.get(i).setBackgroundResource(R.drawable.shape_round_4_gray);
                    }
                } else if (click == 6 && issigned) {
                    mnImglist.get(i).setImageResource(ivYellowList[i]);
                    mnLLBglist.get(i).setBackgroundResource(R.drawable.shape_round_4_gray);
                    mnTvNumlist.get(i).setText("");
                    mnTvDaylist.get(i).setText("已签");
                    mnTvDaylist.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    mnTvDaylist.get(i).setTextColor(Color.parseColor("#999999"));
                } else if (i <= click) {
                    mnImglist.get(i).setImageResource(ivYellowList[i]);
                    mnLLBglist.get(i).setBackgroundResource(R.drawable.shape_round_4_gray);
                    mnTvNumlist.get(i).setText("");
                    mnTvDaylist.get(i).setText("已签");
                    mnTvDaylist.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    mnTvDaylist.get(i).setTextColor(Color.parseColor("#999999"));
                } else {
                    mnImglist.get(i).setImageResource(ivRedList[i]);
                    // The day right after the match is highlighted as today only while today is
                    // not yet checked in; the remaining days stay grey. Example: score 9 and not
                    // signed shows days 1 to 4 as signed and day 5 as today.
                    if (!issigned && i == click + 1) {
                        mnLLBglist.get(i).setBackgroundResource(R.drawable.shape_gradrient_tran_red);
                        mnTvDaylist.get(i).setTextColor(Color.parseColor("#FFFFFF"));
                        mnTvDaylist.get(i).setText("今天");
                        mnTvDaylist.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    } else {
                        mnLLBglist.get(i).setBackgroundResource(R.drawable.shape_round_4_gray);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //每日任务
    private void refreshtask(ArrayList<TaskModel> taskList) {
        // Shows at most three tasks: unfinished ones first in their given order, topped up with
        // finished ones when fewer than three are unfinished. A null or empty list returns early
        // and leaves the previous rows in place.
        try {
            if (mLlTaskCenterList == null) {
                return;
            }
            if (taskList == null || taskList.size() == 0) {
                return;
            }
            List<TaskModel> tmplist = new ArrayList<>();
            List<TaskModel> mnList = new ArrayList<>();
            for (TaskModel tm : taskList) {
                // Finished tasks, and unfinished ones beyond the third, go to tmplist. The top-up
                // only happens when fewer than three tasks are unfinished, and then tmplist holds
                // only finished tasks. Example: five tasks with two unfinished show those two plus
                // the first finished one.
                if (tm.getCurrentCount() >= tm.getLimitCount()) {
                    tmplist.add(tm);
                } else {
                    if (mnList.size() >= 3) {
                        tmplist.add(tm);
                        continue;
                    }
                    mnList.add(tm);
                }
            }
            if (mnList.size() < 3) {
                mnList.addAll(tmplist.subList(0, Math.min(3 - mnList.size(), tmplist.size())));
            }
            // Old rows are removed only after the new selection is ready.
            mLlTaskCenterList.removeAllViews();
            for (int i = 0; i < mnList.size(); i++) {
                TaskModel model = mnList.get(i);
                View view = LayoutInflater.from(mContext).inflate(
                        R.layout.item_mine_task, mLlTaskCenterList, false);
                ImageView mIvImg = view.findViewById(R.id.iv_img);
                TextView mTvDetail = view.findViewById(R.id.tv_num);
                TextView mTvIntegral = view.findViewById(R.id.tv_num2);
                ImageView mIvAdd = view.findViewById(R.id.iv_img2);
                ImageView mIvGo = view.findViewById(R.id.iv_img3);
                LinearLayout mRlInfos = view.findViewById(R.id.rl_infos);
                ProgressBar mProgressBar = view.findViewById(R.id.common_progress);
                TextView mTvProgress = view.findViewById(R.id.tv_progress);
                mTvDetail.setText(model.getName());
                mTvIntegral.setTypeface(typeFace);
                mTvIntegral.setText("+" + model.getScore());
                mTvProgress.setTypeface(typeFace);

                mIvGo.setTag(model);
                // Only rows that are not finished get the click listener; a finished row shows the
                // finish icon and does nothing on click.
                if (model.getCurrentCount() == model.getLimitCount()) {
                    mIvGo.setImageResource(R.drawable.icon_task_finish);
                } else {
                    mIvGo.setImageResource(R.drawable.icon_task_go);
                    mIvGo.setTag(model);
                    mIvGo.setOnClickListener(onTaskItemClickListener);
                }

                // The progress text is current/limit, with the part after the slash in grey. For
                // 1/3 the span starts at index 2, the length of 1 plus one, and covers just the 3.
                SpannableString ss = new SpannableString(model.getCurrentCount() + "/" + model.getLimitCount());
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#666666"));
                ss.setSpan(span, String.valueOf(model.getCurrentCount()).length() + 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvProgress.setText(ss);
                // The percentage is rounded up. Example: 1 of 3 gives 33.33, which is shown as 34.
                mProgressBar.setProgress((int) Math.ceil(model.getCurrentCount() * 1f / model.getLimitCount() * 100));
                HCUtils.loadWebImg(mContext, mIvImg, model.getIconUrl());
                mLlTaskCenterList.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by all task go buttons; each button carries its TaskModel as the tag set in
     * refreshtask.
     */
    public View.OnClickListener onTaskItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            TaskModel taskModel = (TaskModel) v.getTag();
            if (taskModel == null) {
                return;
            }

            // The invite task opens the invite dialog. Other tasks route through their intent URL,
            // and when that URL is empty or RouteHelper does not handle it, a PAGESELECT broadcast
            // is sent instead.
            if ("invite_register".equals(taskModel.getCode())) {
                showInviteBitmap();
            } else {
                if (TextUtils.isEmpty(taskModel.getIntentUrl()) || !RouteHelper.redirectToPage(requireContext(), taskModel.getIntentUrl())) {
                    BroadcastManagerUtil.getInstance(mContext).sendBroadcast("PAGESELECT", "9961");
                }
            }
        }
    };

    //获取用户信息
    private void getMemberByToken() {
        // Skipped when there is no token. On success the returned user replaces the stored one,
        // the token HttpRequest sends is updated, and poster info is fetched next, so the counts
        // load only after this succeeds. A failure is ignored and the screen keeps its cached
        // data.
        if (TextUtils.isEmpty(App.getToken())) {
            return;
        }
        new HttpRequest<LoginResponse>().with(mContext)
                .setApiCode("getMemberByToken")
                .addParam("token", App.getToken())
                .addParam("flavor", CommonUtils.getChannel(mContext))
                .setListener(new HttpRequest.OnNetworkListener<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        UserInfoModel userInfoModel = response.userInfoModel;
                        SharedPreferencesUtils.setUser(mContext, userInfoModel);
                        HttpRequest.setToken(userInfoModel.getToken());
                        getMemberMainInfo();
                    }

                    @Override
                    public void onFail(LoginResponse response, String msg) {
                    }
                }).post(new LoginResponse());
    }

    //获取用户的钱包状态
    private void getWalletStatus() {
        // An open wallet hides the pending red-packet icon and fetches the real balance. Otherwise
        // a positive red-packet balance is shown together with the icon, and any other case shows
        // 0.00. A failed request leaves the figure unchanged.
        if (TextUtils.isEmpty(App.getToken())) {
            return;
        }
        new HttpRequest<WalletStatusResponse>().with(mContext)
                .setPayApiCode("base/getUserStatus")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<WalletStatusResponse>() {
                    @Override
                    public void onSuccess(WalletStatusResponse walletStatusResponse) {
                        try {
                            WalletStatus walletStatus = walletStatusResponse.walletStatus;
                            if (walletStatus != null && walletStatus.isOpen() == 1) {
                                ViewSetTextUtils.setViewVisibility(mIvWaitForTake, View.GONE);
                                getWalletBalance();
                            } else if (walletStatus.getRedPaperBalance() != null && walletStatus.getRedPaperBalance() > 0) {
                                ViewSetTextUtils.setViewVisibility(mIvWaitForTake, View.VISIBLE);
                                setText(mTvMineWalletWithdraw, WalletExKt.formatMoney(String.valueOf(walletStatus.getRedPaperBalance())));
                            } else {
                                ViewSetTextUtils.setViewVisibility(mIvWaitForTake, View.GONE);
                                setText(mTvMineWalletWithdraw, "0.00");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(WalletStatusResponse walletStatusResponse, String msg) {
                    }
                }).get(new WalletStatusResponse());
    }

    //获取用户的钱包余额
    private void getWalletBalance() {
        if (TextUtils.isEmpty(App.getToken())) {
            return;
        }
        // Called only from getWalletStatus for open wallets; a missing changeInfo shows 0.00, and
        // a failed request keeps the previous figure.
        new HttpRequest<WalletBalanceResponse>().with(mContext)
                .setPayApiCode("wallet/balance")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<WalletBalanceResponse>() {
                    @Override
                    public void onSuccess(WalletBalanceResponse walletBalanceResponse) {
                        ChangeInfo changeInfo = walletBalanceResponse.changeInfo;
                        try {
                            if (changeInfo != null) {
                                setText(mTvMineWalletWithdraw, WalletExKt.formatMoney(walletBalanceResponse.changeInfo.getBalance()));
                            } else {
                                setText(mTvMineWalletWithdraw, "0.00");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(WalletBalanceResponse walletBalanceResponse, String msg) {
                    }
                }).post(new WalletBalanceResponse());
    }

    //动态/关注/粉丝    个人数据
    private void getMemberMainInfo() {
        // Needs the stored uid. Success replaces posterModel, stores and broadcasts its head
        // decoration, and then calls refresh to redraw the counts.
        if (TextUtils.isEmpty(App.getUid())) {
            return;
        }
        new HttpRequest<TimelinePosterResponse>().with(mContext)
                .addParam("posterMemberId", App.getUid())
                .addParam("token", App.getToken())
                .setActivityApiCode("timeline/poster")
                .setListener(new HttpRequest.OnNetworkListener<TimelinePosterResponse>() {
                    @Override
                    public void onSuccess(TimelinePosterResponse response) {
                        posterModel = response.posterModel;
                        updateHeadDecoration();
                        refresh();
                    }

                    @Override
                    public void onFail(TimelinePosterResponse response, String msg) {
                    }
                }).get(new TimelinePosterResponse());
    }

    //获取用户积分数据
    private void getMemberPointsCenter() {
        // There is no token check here; refresh calls this only when logged in. A result sets the
        // points total, then redraws the check-in strip, then the task rows.
        new HttpRequest<PointResponse>().with(mContext)
                .setApiCode("/foshan/api/v3/", "getInteractionMemberPointsCenter")
                .addParam("taskSno", -1)
                .addParam("taskCount", 100)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<PointResponse>() {
                    @Override
                    public void onSuccess(PointResponse pointResponse) {
                        // The response can lack its model, and the view can be unbound by the time
                        // this runs; either case drops the result.
                        if (pointResponse == null || pointResponse.model == null) {
                            return;
                        }
                        if (mTvIntegralAmount == null) {
                            return;
                        }
                        mTvIntegralAmount.setText(pointResponse.model.getSurplusPoints() + " ");
                        // A missing check-in record counts as score 0, which matches no entry in
                        // dayList, so the strip is drawn as not yet started.
                        refreshIntegral(pointResponse.model.getTodayCheckInStatus() == 1,
                                (pointResponse.model.getCheckIn() != null) ? pointResponse.model.getCheckIn().getScore() : 0);
                        //显示任务列表
                        refreshtask(pointResponse.model.getTasks());
                    }

                    @Override
                    public void onFail(PointResponse pointResponse, String msg) {
                    }
                }).get(new PointResponse());
    }

    private void getAdList() {
        // Requests the ads configured for this page's interface path; the same model feeds the
        // welfare and goods lists and the media tiles. A null response is treated as an empty
        // model, which hides all of those panels.
        new HttpRequest<AllAdvertisementResponse>().with(mContext)
                .addParam("interfacePath", "foshanplus://app/center")
                .setActivityApiCode("advertisement/list")
                .setListener(new HttpRequest.OnNetworkListener<AllAdvertisementResponse>() {
                    @Override
                    public void onSuccess(AllAdvertisementResponse adsResponse) {
                        TimelineAdvertisementModel adsModel = adsResponse != null ? adsResponse.adsModel : null;
                        updateAdapter(adsModel);
                        updateMediaPanel(adsModel);
                    }

                    @Override
                    public void onFail(AllAdvertisementResponse adsResponse, String msg) {

                    }
                }).get(new AllAdvertisementResponse());
    }

    //保存并广播最新靓装
    private void updateHeadDecoration() {
        // Needs posterModel to be set, which getMemberMainInfo does just before calling this. The
        // decoration path is written to preferences and App, then announced with a
        // CHANGEHEADDECORATION broadcast.
        SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.LoginHeadPortraitPendantPath, posterModel.getHeadPortraitPendantPath());//获取个人主页信息成功后，Sp保存靓装代码
        App.setHeadDecoration(posterModel.getHeadPortraitPendantPath());
        BroadcastManagerUtil.getInstance(mContext).sendBroadcast("CHANGEHEADDECORATION");
    }

    private void initAdapter() {
        // Builds both adapters over the final list fields, so later updates only clear, refill and
        // notify.
        int largeInterval = getResources().getDimensionPixelSize(R.dimen.D12);
        int smallInterval = getResources().getDimensionPixelSize(R.dimen.D4);
        mAdAdapter = new MultiTypeItemAdapter<>(requireContext(), mAdList);
        mAdAdapter.addDelegate(new ImageAdGridPanelDelegate(
                null,
                (v, position, childPosition) -> {
                    if (position < 0 || position >= mAdList.size()) {
                        return kotlin.Unit.INSTANCE;
                    }
                    ImageAdGridItem gridItem = (ImageAdGridItem) mAdList.get(position);
                    if (childPosition < 0 || childPosition >= gridItem.getContents().size()) {
                        return kotlin.Unit.INSTANCE;
                    }
                    AdItem am = (AdItem) gridItem.getContents().get(childPosition);
                    RouteHelper.redirectToPage(requireContext(), am.getAd().getUrl());
                    return kotlin.Unit.INSTANCE;
                },
                0,
                largeInterval
        ));
        // Single image ads are drawn at 16:9 with the small and large spacing.
        mAdAdapter.addDelegate(new OneImageAdDelegate("16:9", smallInterval, largeInterval));
        // Routes only for single image ad rows; any other row type is ignored here.
        mAdAdapter.setOnItemClickListener((v, position) -> {
            if (position < 0 || position >= mAdList.size()) {
                return;
            }
            IContentItem item = mAdList.get(position);
            if (!(item instanceof OneImageAdItem)) {
                return;
            }
            OneImageAdItem am = (OneImageAdItem) item;
            RouteHelper.redirectToPage(requireContext(), am.getAd().getUrl());
        });

        mGoodAdapter = new CommonAdapter<>(requireContext(), mGoodList);
        mGoodAdapter.setDelegate(new ScoreGoodsDelegate());
        // Goods clicks are bounds-checked, and only ScoreGoodItem entries route to their good's
        // URL.
        mGoodAdapter.setOnItemClickListener((v, position) -> {
            if (position < 0 || position >= mGoodList.size()) {
                return;
            }
            IContentItem item = mGoodList.get(position);
            if (!(item instanceof ScoreGoodItem)) {
                return;
            }
            ScoreGoodItem am = (ScoreGoodItem) item;
            RouteHelper.redirectToPage(requireContext(), am.getGood().getUrl());
        });
    }

    /**
     * Each panel is rebuilt only if both its adapter and its panel view exist. All welfare icons
     * go into one grid row, and only the first turntable entry becomes a single image row.
     * Example: four welfare icons and two turntable entries give two rows. A panel left with
     * nothing to show is hidden.
     */
    private void updateAdapter(TimelineAdvertisementModel adsModel) {
        if (mAdAdapter != null && mLLWelfarePanel != null) {
            mAdList.clear();
            if (adsModel != null && adsModel.getWelfare() != null && !adsModel.getWelfare().isEmpty()) {
                List<AdItem> list = new ArrayList<>();
                for (IconEntranceModel icon : adsModel.getWelfare()) {
                    list.add(new AdItem(icon, -1));
                }
                mAdList.add(new ImageAdGridItem(list, -1));
            }
            if (adsModel != null && adsModel.getTurnTable() != null && !adsModel.getTurnTable().isEmpty()) {
                mAdList.add(new OneImageAdItem(adsModel.getTurnTable().get(0)));
            }
            mAdAdapter.notifyDataSetChanged();
            mLLWelfarePanel.setVisibility(mAdList.isEmpty() ? View.GONE : View.VISIBLE);
        }

        if (mGoodAdapter != null && mLLScorePanel != null) {
            mGoodList.clear();
            // Each points-exchange icon becomes one goods card, in the order received.
            if (adsModel != null && adsModel.getPointsChange() != null) {
                for (IconEntranceModel icon : adsModel.getPointsChange()) {
                    mGoodList.add(new ScoreGoodItem(icon));
                }
            }
            mGoodAdapter.notifyDataSetChanged();
            mLLScorePanel.setVisibility(mGoodList.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    private void updateMediaPanel(TimelineAdvertisementModel adsModel) {
        // Fills up to three tiles from the first three broadcast entries. A slot without an entry
        // gets a null model, which loads an empty image path and routes to an empty URL on click.
        // A null or empty list hides the panel and leaves the tiles untouched.
        boolean show = adsModel != null && adsModel.getDataBroadcast() != null && !adsModel.getDataBroadcast().isEmpty();
        View mediaPanel = findViewById(R.id.clDigitalNews);
        if (mediaPanel != null) {
            mediaPanel.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (!show) {
            return;
        }
        setMediaImg((ImageButton) findViewById(R.id.ibMedia1), adsModel.getDataBroadcast().get(0));
        setMediaImg((ImageButton) findViewById(R.id.ibMedia2), adsModel.getDataBroadcast().size() > 1 ? adsModel.getDataBroadcast().get(1) : null);
        setMediaImg((ImageButton) findViewById(R.id.ibMedia3), adsModel.getDataBroadcast().size() > 2 ? adsModel.getDataBroadcast().get(2) : null);
    }

    /**
     * A missing tile view is skipped. The click listener captures the model, so each tile routes
     * to the entry from its latest update.
     */
    private void setMediaImg(ImageButton imgView, IconEntranceModel model) {
        if (imgView == null) {
            return;
        }
        String imgPath = model != null ? model.getImgPath() : "";
        ImageHelper.loadImg(imgView.getContext(), imgView, imgPath, R.drawable.trans_bg, R.drawable.trans_bg);
        imgView.setContentDescription(model != null ? model.getTitle() : null);
        imgView.setOnClickListener(v -> {
            Tracker.onClick(v);
            RouteHelper.redirectToPage(requireContext(), model != null ? model.getUrl() : "");
        });
    }
}
