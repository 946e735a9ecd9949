/*
 * Turns the fragment_mine layout into one object that holds a typed reference to each of its
 * views, so callers reach them through fields instead of repeated lookups. Either inflate overload
 * enters the flow: it builds the view tree and hands its root to bind. bind can also be called
 * directly on a tree that already exists. bind looks up every required id under the root in a
 * fixed order and passes all the views to the private constructor, which only stores them. If any
 * id is absent, no binding is built and a NullPointerException names the first missing id.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Meets the ViewBinding contract through getRoot. An instance cannot change after construction,
 * and every field points into the single tree that was passed to bind.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot. bind casts it to FrameLayout,
   * so the layout's top-level element has to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public fields below are final and marked NonNull because bind returns an instance only
   * after every lookup has succeeded. Callers can read them without null checks.
   */
  @NonNull
  public final Button btnMineAttention;

  @NonNull
  public final Button btnMineChange;

  @NonNull
  public final Button btnMineMessage;

  @NonNull
  public final Button btnTaskCenterMore;

  @NonNull
  public final ConstraintLayout clDigitalNews;

  @NonNull
  public final ImageButton ibFlowHint;

  @NonNull
  public final ImageButton ibMedia1;

  @NonNull
  public final ImageButton ibMedia2;

  @NonNull
  public final ImageButton ibMedia3;

  @NonNull
  public final ImageButton ibSysSetting;

  @NonNull
  public final LinearLayout llScorePanel;

  @NonNull
  public final LinearLayout llWelfarePanel;

  @NonNull
  public final ConstraintLayout mClMineCollect;

  @NonNull
  public final CircleImageView mIvAuthHead;

  @NonNull
  public final MyImageView mIvBgTop;

  @NonNull
  public final MyImageView mIvDecoration;

  @NonNull
  public final ImageView mIvHomePage;

  @NonNull
  public final ImageView mIvIntegralTaskNext;

  @NonNull
  public final ImageView mIvMineCollect;

  @NonNull
  public final ImageView mIvNoAuthHead;

  @NonNull
  public final MyImageView mIvScan;

  @NonNull
  public final ImageView mIvWaitForTake;

  @NonNull
  public final LinearLayout mLlAuth;

  @NonNull
  public final LinearLayout mLlBalance;

  @NonNull
  public final LinearLayout mLlHomePage;

  @NonNull
  public final LinearLayout mLlIntegral;

  @NonNull
  public final LinearLayout mLlIntegralAndBalance;

  @NonNull
  public final LinearLayout mLlIntegralTaskShop;

  @NonNull
  public final LinearLayout mLlNoAuth;

  @NonNull
  public final LinearLayout mLlSevenSign;

  @NonNull
  public final LinearLayout mLlSign;

  @NonNull
  public final LinearLayout mLlTaskCenter;

  @NonNull
  public final LinearLayout mLlTaskCenterList;

  @NonNull
  public final RelativeLayout mRlAuthHead;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final SwitchCompat mSwSign;

  @NonNull
  public final TextView mTvAttention;

  @NonNull
  public final TextView mTvAuthNickName;

  @NonNull
  public final TextView mTvContinueDay;

  @NonNull
  public final TextView mTvDaySign;

  @NonNull
  public final TextView mTvDynamic;

  @NonNull
  public final TextView mTvFans;

  @NonNull
  public final TextView mTvHomePage;

  @NonNull
  public final TextView mTvIntegral;

  @NonNull
  public final TextView mTvIntegralAmount;

  @NonNull
  public final TextView mTvIntegralTask;

  @NonNull
  public final TextView mTvIntegralTaskShop;

  @NonNull
  public final TextView mTvInvitationCode;

  @NonNull
  public final TextView mTvMineCollect;

  @NonNull
  public final TextView mTvMineWallet;

  @NonNull
  public final TextView mTvMineWalletWithdraw;

  @NonNull
  public final TextView mTvModifyInfo;

  @NonNull
  public final TextView mTvNoAuthHead;

  @NonNull
  public final TextView mTvTaskCenter;

  @NonNull
  public final View mViewAttention;

  @NonNull
  public final View mViewAuth;

  @NonNull
  public final View mViewDynamic;

  @NonNull
  public final View mViewIntegral;

  /**
   * The binding only stores references and configures nothing. Adapters, layout managers and
   * listeners for these lists must be set by the code that holds the binding.
   */
  @NonNull
  public final RecyclerView rvAdList;

  @NonNull
  public final RecyclerView rvGoodList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvDigitalNews;

  @NonNull
  public final TextView tvMineMessageCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the call at the end of bind exactly. Many neighbouring
   * parameters share a type, such as the long run of TextView ones, so a swapped pair would still
   * compile and would quietly tie fields to the wrong views.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull Button btnMineAttention,
      @NonNull Button btnMineChange, @NonNull Button btnMineMessage,
      @NonNull Button btnTaskCenterMore, @NonNull ConstraintLayout clDigitalNews,
      @NonNull ImageButton ibFlowHint, @NonNull ImageButton ibMedia1, @NonNull ImageButton ibMedia2,
      @NonNull ImageButton ibMedia3, @NonNull ImageButton ibSysSetting,
      @NonNull LinearLayout llScorePanel, @NonNull LinearLayout llWelfarePanel,
      @NonNull ConstraintLayout mClMineCollect, @NonNull CircleImageView mIvAuthHead,
      @NonNull MyImageView mIvBgTop, @NonNull MyImageView mIvDecoration,
      @NonNull ImageView mIvHomePage, @NonNull ImageView mIvIntegralTaskNext,
      @NonNull ImageView mIvMineCollect, @NonNull ImageView mIvNoAuthHead,
      @NonNull MyImageView mIvScan, @NonNull ImageView mIvWaitForTake, @NonNull LinearLayout mLlAuth,
      @NonNull LinearLayout mLlBalance, @NonNull LinearLayout mLlHomePage,
      @NonNull LinearLayout mLlIntegral, @NonNull LinearLayout mLlIntegralAndBalance,
      @NonNull LinearLayout mLlIntegralTaskShop, @NonNull LinearLayout mLlNoAuth,
      @NonNull LinearLayout mLlSevenSign, @NonNull LinearLayout mLlSign,
      @NonNull LinearLayout mLlTaskCenter, @NonNull LinearLayout mLlTaskCenterList,
      @NonNull RelativeLayout mRlAuthHead, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull SwitchCompat mSwSign, @NonNull TextView mTvAttention,
      @NonNull TextView mTvAuthNickName, @NonNull TextView mTvContinueDay,
      @NonNull TextView mTvDaySign, @NonNull TextView mTvDynamic, @NonNull TextView mTvFans,
      @NonNull TextView mTvHomePage, @NonNull TextView mTvIntegral,
      @NonNull TextView mTvIntegralAmount, @NonNull TextView mTvIntegralTask,
      @NonNull TextView mTvIntegralTaskShop, @NonNull TextView mTvInvitationCode,
      @NonNull TextView mTvMineCollect, @NonNull TextView mTvMineWallet,
      @NonNull TextView mTvMineWalletWithdraw, @NonNull TextView mTvModifyInfo,
      @NonNull TextView mTvNoAuthHead, @NonNull TextView mTvTaskCenter, @NonNull View mViewAttention,
      @NonNull View mViewAuth, @NonNull View mViewDynamic, @NonNull View mViewIntegral,
      @NonNull RecyclerView rvAdList, @NonNull RecyclerView rvGoodList,
      @NonNull NestedScrollView scrollView, @NonNull View topView, @NonNull TextView tvDigitalNews,
      @NonNull TextView tvMineMessageCount) {
    // Plain reference assignment with no checks or copies. Each field is the very object held in
    // the tree, so a change made through a field shows in the displayed layout.
    this.rootView = rootView;
    this.btnMineAttention = btnMineAttention;
    this.btnMineChange = btnMineChange;
    this.btnMineMessage = btnMineMessage;
    this.btnTaskCenterMore = btnTaskCenterMore;
    this.clDigitalNews = clDigitalNews;
    this.ibFlowHint = ibFlowHint;
    this.ibMedia1 = ibMedia1;
    this.ibMedia2 = ibMedia2;
    this.ibMedia3 = ibMedia3;
    this.ibSysSetting = ibSysSetting;
    this.llScorePanel = llScorePanel;
    this.llWelfarePanel = llWelfarePanel;
    this.mClMineCollect = mClMineCollect;
    this.mIvAuthHead = mIvAuthHead;
    this.mIvBgTop = mIvBgTop;
    this.mIvDecoration = mIvDecoration;
    this.mIvHomePage = mIvHomePage;
    this.mIvIntegralTaskNext = mIvIntegralTaskNext;
    this.mIvMineCollect = mIvMineCollect;
    this.mIvNoAuthHead = mIvNoAuthHead;
    this.mIvScan = mIvScan;
    this.mIvWaitForTake = mIvWaitForTake;
    this.mLlAuth = mLlAuth;
    this.mLlBalance = mLlBalance;
    this.mLlHomePage = mLlHomePage;
    this.mLlIntegral = mLlIntegral;
    this.mLlIntegralAndBalance = mLlIntegralAndBalance;
    this.mLlIntegralTaskShop = mLlIntegralTaskShop;
    this.mLlNoAuth = mLlNoAuth;
    this.mLlSevenSign = mLlSevenSign;
    this.mLlSign = mLlSign;
    this.mLlTaskCenter = mLlTaskCenter;
    this.mLlTaskCenterList = mLlTaskCenterList;
    this.mRlAuthHead = mRlAuthHead;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.mSwSign = mSwSign;
    this.mTvAttention = mTvAttention;
    this.mTvAuthNickName = mTvAuthNickName;
    this.mTvContinueDay = mTvContinueDay;
    this.mTvDaySign = mTvDaySign;
    this.mTvDynamic = mTvDynamic;
    this.mTvFans = mTvFans;
    this.mTvHomePage = mTvHomePage;
    this.mTvIntegral = mTvIntegral;
    this.mTvIntegralAmount = mTvIntegralAmount;
    this.mTvIntegralTask = mTvIntegralTask;
    this.mTvIntegralTaskShop = mTvIntegralTaskShop;
    this.mTvInvitationCode = mTvInvitationCode;
    this.mTvMineCollect = mTvMineCollect;
    this.mTvMineWallet = mTvMineWallet;
    this.mTvMineWalletWithdraw = mTvMineWalletWithdraw;
    this.mTvModifyInfo = mTvModifyInfo;
    this.mTvNoAuthHead = mTvNoAuthHead;
    this.mTvTaskCenter = mTvTaskCenter;
    this.mViewAttention = mViewAttention;
    this.mViewAuth = mViewAuth;
    this.mViewDynamic = mViewDynamic;
    this.mViewIntegral = mViewIntegral;
    this.rvAdList = rvAdList;
    this.rvGoodList = rvGoodList;
    this.scrollView = scrollView;
    this.topView = topView;
    this.tvDigitalNews = tvDigitalNews;
    this.tvMineMessageCount = tvMineMessageCount;
  }

  /**
   * Narrows the interface's View return type to FrameLayout, so callers can use FrameLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers with no parent. It passes null and false, so the root's layout_
   * attributes get no parent to build layout params from, and the root is left detached for the
   * caller to place.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when attaching is requested. With true,
    // LayoutInflater returns the parent instead of the layout root, and bind needs the root.
    // Passing parent still lets the inflater build layout params of the parent's type from the
    // root's layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null when attachToParent is
    // true, because addView is called on it; with false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so both paths return an equivalent
    // binding.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, not only one made by inflate.
   * findViewById searches the view and its descendants and returns the first match, so when an id
   * appears twice in the tree, that first match is the one bound. The final cast requires rootView
   * itself to be a FrameLayout; otherwise a ClassCastException is thrown after all lookups have
   * passed.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A labelled block replaces a chain of nested ifs. Any break jumps past the return to the
    // throw below, and id still holds the id of the lookup that failed. Lookups stop at the first
    // missing view, so only that one is reported even if several are absent.
    missingId: {
      id = R.id.btnMineAttention;
      // findViewById is generic, and its result is cast to the local's type on assignment. A view
      // that has this id but a different class throws ClassCastException here instead of reaching
      // the null check.
      Button btnMineAttention = rootView.findViewById(id);
      if (btnMineAttention == null) {
        break missingId;
      }

      id = R.id.btnMineChange;
      Button btnMineChange = rootView.findViewById(id);
      if (btnMineChange == null) {
        break missingId;
      }

      id = R.id.btnMineMessage;
      Button btnMineMessage = rootView.findViewById(id);
      if (btnMineMessage == null) {
        break missingId;
      }

      id = R.id.btnTaskCenterMore;
      Button btnTaskCenterMore = rootView.findViewById(id);
      if (btnTaskCenterMore == null) {
        break missingId;
      }

      id = R.id.clDigitalNews;
      ConstraintLayout clDigitalNews = rootView.findViewById(id);
      if (clDigitalNews == null) {
        break missingId;
      }

      id = R.id.ibFlowHint;
      ImageButton ibFlowHint = rootView.findViewById(id);
      if (ibFlowHint == null) {
        break missingId;
      }

      id = R.id.ibMedia1;
      ImageButton ibMedia1 = rootView.findViewById(id);
      if (ibMedia1 == null) {
        break missingId;
      }

      id = R.id.ibMedia2;
      ImageButton ibMedia2 = rootView.findViewById(id);
      if (ibMedia2 == null) {
        break missingId;
      }

      id = R.id.ibMedia3;
      ImageButton ibMedia3 = rootView.findViewById(id);
      if (ibMedia3 == null) {
        break missingId;
      }

      id = R.id.ibSysSetting;
      ImageButton ibSysSetting = rootView.findViewById(id);
      if (ibSysSetting == null) {
        break missingId;
      }

      id = R.id.llScorePanel;
      LinearLayout llScorePanel = rootView.findViewById(id);
      if (llScorePanel == null) {
        break missingId;
      }

      id = R.id.llWelfarePanel;
      LinearLayout llWelfarePanel = rootView.findViewById(id);
      if (llWelfarePanel == null) {
        break missingId;
      }

      id = R.id.mClMineCollect;
      ConstraintLayout mClMineCollect = rootView.findViewById(id);
      if (mClMineCollect == null) {
        break missingId;
      }

      id = R.id.mIvAuthHead;
      CircleImageView mIvAuthHead = rootView.findViewById(id);
      if (mIvAuthHead == null) {
        break missingId;
      }

      id = R.id.mIvBgTop;
      // The cast on assignment needs the found view to be a MyImageView or a subclass of it. Any
      // other image view carrying this id fails before the null check.
      MyImageView mIvBgTop = rootView.findViewById(id);
      if (mIvBgTop == null) {
        break missingId;
      }

      id = R.id.mIvDecoration;
      MyImageView mIvDecoration = rootView.findViewById(id);
      if (mIvDecoration == null) {
        break missingId;
      }

      id = R.id.mIvHomePage;
      ImageView mIvHomePage = rootView.findViewById(id);
      if (mIvHomePage == null) {
        break missingId;
      }

      id = R.id.mIvIntegralTaskNext;
      ImageView mIvIntegralTaskNext = rootView.findViewById(id);
      if (mIvIntegralTaskNext == null) {
        break missingId;
      }

      id = R.id.mIvMineCollect;
      ImageView mIvMineCollect = rootView.findViewById(id);
      if (mIvMineCollect == null) {
        break missingId;
      }

      id = R.id.mIvNoAuthHead;
      ImageView mIvNoAuthHead = rootView.findViewById(id);
      if (mIvNoAuthHead == null) {
        break missingId;
      }

      id = R.id.mIvScan;
      MyImageView mIvScan = rootView.findViewById(id);
      if (mIvScan == null) {
        break missingId;
      }

      id = R.id.mIvWaitForTake;
      ImageView mIvWaitForTake = rootView.findViewById(id);
      if (mIvWaitForTake == null) {
        break missingId;
      }

      id = R.id.mLlAuth;
      LinearLayout mLlAuth = rootView.findViewById(id);
      if (mLlAuth == null) {
        break missingId;
      }

      id = R.id.mLlBalance;
      LinearLayout mLlBalance = rootView.findViewById(id);
      if (mLlBalance == null) {
        break missingId;
      }

      id = R.id.mLlHomePage;
      LinearLayout mLlHomePage = rootView.findViewById(id);
      if (mLlHomePage == null) {
        break missingId;
      }

      id = R.id.mLlIntegral;
      LinearLayout mLlIntegral = rootView.findViewById(id);
      if (mLlIntegral == null) {
        break missingId;
      }

      id = R.id.mLlIntegralAndBalance;
      LinearLayout mLlIntegralAndBalance = rootView.findViewById(id);
      if (mLlIntegralAndBalance == null) {
        break missingId;
      }

      id = R.id.mLlIntegralTaskShop;
      LinearLayout mLlIntegralTaskShop = rootView.findViewById(id);
      if (mLlIntegralTaskShop == null) {
        break missingId;
      }

      id = R.id.mLlNoAuth;
      LinearLayout mLlNoAuth = rootView.findViewById(id);
      if (mLlNoAuth == null) {
        break missingId;
      }

      id = R.id.mLlSevenSign;
      LinearLayout mLlSevenSign = rootView.findViewById(id);
      if (mLlSevenSign == null) {
        break missingId;
      }

      id = R.id.mLlSign;
      LinearLayout mLlSign = rootView.findViewById(id);
      if (mLlSign == null) {
        break missingId;
      }

      id = R.id.mLlTaskCenter;
      LinearLayout mLlTaskCenter = rootView.findViewById(id);
      if (mLlTaskCenter == null) {
        break missingId;
      }

      id = R.id.mLlTaskCenterList;
      LinearLayout mLlTaskCenterList = rootView.findViewById(id);
      if (mLlTaskCenterList == null) {
        break missingId;
      }

      id = R.id.mRlAuthHead;
      RelativeLayout mRlAuthHead = rootView.findViewById(id);
      if (mRlAuthHead == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = rootView.findViewById(id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      // SwitchCompat and the framework Switch are separate classes. A framework Switch with this
      // id would fail the cast rather than be bound.
      id = R.id.mSwSign;
      SwitchCompat mSwSign = rootView.findViewById(id);
      if (mSwSign == null) {
        break missingId;
      }

      id = R.id.mTvAttention;
      TextView mTvAttention = rootView.findViewById(id);
      if (mTvAttention == null) {
        break missingId;
      }

      id = R.id.mTvAuthNickName;
      TextView mTvAuthNickName = rootView.findViewById(id);
      if (mTvAuthNickName == null) {
        break missingId;
      }

      id = R.id.mTvContinueDay;
      TextView mTvContinueDay = rootView.findViewById(id);
      if (mTvContinueDay == null) {
        break missingId;
      }

      id = R.id.mTvDaySign;
      TextView mTvDaySign = rootView.findViewById(id);
      if (mTvDaySign == null) {
        break missingId;
      }

      id = R.id.mTvDynamic;
      TextView mTvDynamic = rootView.findViewById(id);
      if (mTvDynamic == null) {
        break missingId;
      }

      id = R.id.mTvFans;
      TextView mTvFans = rootView.findViewById(id);
      if (mTvFans == null) {
        break missingId;
      }

      id = R.id.mTvHomePage;
      TextView mTvHomePage = rootView.findViewById(id);
      if (mTvHomePage == null) {
        break missingId;
      }

      id = R.id.mTvIntegral;
      TextView mTvIntegral = rootView.findViewById(id);
      if (mTvIntegral == null) {
        break missingId;
      }

      id = R.id.mTvIntegralAmount;
      TextView mTvIntegralAmount = rootView.findViewById(id);
      if (mTvIntegralAmount == null) {
        break missingId;
      }

      id = R.id.mTvIntegralTask;
      TextView mTvIntegralTask = rootView.findViewById(id);
      if (mTvIntegralTask == null) {
        break missingId;
      }

      id = R.id.mTvIntegralTaskShop;
      TextView mTvIntegralTaskShop = rootView.findViewById(id);
      if (mTvIntegralTaskShop == null) {
        break missingId;
      }

      id = R.id.mTvInvitationCode;
      TextView mTvInvitationCode = rootView.findViewById(id);
      if (mTvInvitationCode == null) {
        break missingId;
      }

      id = R.id.mTvMineCollect;
      TextView mTvMineCollect = rootView.findViewById(id);
      if (mTvMineCollect == null) {
        break missingId;
      }

      id = R.id.mTvMineWallet;
      TextView mTvMineWallet = rootView.findViewById(id);
      if (mTvMineWallet == null) {
        break missingId;
      }

      id = R.id.mTvMineWalletWithdraw;
      TextView mTvMineWalletWithdraw = rootView.findViewById(id);
      if (mTvMineWalletWithdraw == null) {
        break missingId;
      }

      id = R.id.mTvModifyInfo;
      TextView mTvModifyInfo = rootView.findViewById(id);
      if (mTvModifyInfo == null) {
        break missingId;
      }

      id = R.id.mTvNoAuthHead;
      TextView mTvNoAuthHead = rootView.findViewById(id);
      if (mTvNoAuthHead == null) {
        break missingId;
      }

      id = R.id.mTvTaskCenter;
      TextView mTvTaskCenter = rootView.findViewById(id);
      if (mTvTaskCenter == null) {
        break missingId;
      }

      id = R.id.mViewAttention;
      // Typed as plain View, so a view of any class with this id passes the cast. Only its absence
      // stops binding.
      View mViewAttention = rootView.findViewById(id);
      if (mViewAttention == null) {
        break missingId;
      }

      id = R.id.mViewAuth;
      View mViewAuth = rootView.findViewById(id);
      if (mViewAuth == null) {
        break missingId;
      }

      id = R.id.mViewDynamic;
      View mViewDynamic = rootView.findViewById(id);
      if (mViewDynamic == null) {
        break missingId;
      }

      id = R.id.mViewIntegral;
      View mViewIntegral = rootView.findViewById(id);
      if (mViewIntegral == null) {
        break missingId;
      }

      id = R.id.rvAdList;
      RecyclerView rvAdList = rootView.findViewById(id);
      if (rvAdList == null) {
        break missingId;
      }

      id = R.id.rvGoodList;
      RecyclerView rvGoodList = rootView.findViewById(id);
      if (rvGoodList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvDigitalNews;
      TextView tvDigitalNews = rootView.findViewById(id);
      if (tvDigitalNews == null) {
        break missingId;
      }

      id = R.id.tvMineMessageCount;
      TextView tvMineMessageCount = rootView.findViewById(id);
      if (tvMineMessageCount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameters one for one. After the lookups, the cast to
      // FrameLayout is the only check left that can fail.
      return new FragmentMineBinding((FrameLayout) rootView, btnMineAttention, btnMineChange,
          btnMineMessage, btnTaskCenterMore, clDigitalNews, ibFlowHint, ibMedia1, ibMedia2,
          ibMedia3, ibSysSetting, llScorePanel, llWelfarePanel, mClMineCollect, mIvAuthHead,
          mIvBgTop, mIvDecoration, mIvHomePage, mIvIntegralTaskNext, mIvMineCollect, mIvNoAuthHead,
          mIvScan, mIvWaitForTake, mLlAuth, mLlBalance, mLlHomePage, mLlIntegral,
          mLlIntegralAndBalance, mLlIntegralTaskShop, mLlNoAuth, mLlSevenSign, mLlSign,
          mLlTaskCenter, mLlTaskCenterList, mRlAuthHead, mSmartRefreshLayout, mSwSign, mTvAttention,
          mTvAuthNickName, mTvContinueDay, mTvDaySign, mTvDynamic, mTvFans, mTvHomePage, mTvIntegral,
          mTvIntegralAmount, mTvIntegralTask, mTvIntegralTaskShop, mTvInvitationCode, mTvMineCollect,
          mTvMineWallet, mTvMineWalletWithdraw, mTvModifyInfo, mTvNoAuthHead, mTvTaskCenter,
          mViewAttention, mViewAuth, mViewDynamic, mViewIntegral, rvAdList, rvGoodList, scrollView,
          topView, tvDigitalNews, tvMineMessageCount);
    }
    // At this point id is always one of the R.id constants assigned above, so getResourceName
    // turns it into a qualified name such as com.garlevel.fs_plus:id/mTvFans rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's NonNull promise. The message is the fixed
    // prefix joined to the resolved name, so a missing tvMineMessageCount produces a message that
    // ends in id/tvMineMessageCount.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
