/*
 * Binds the views of a layout into a fragment's fields and routes clicks on fifteen of them to the
 * fragment's single onClick(View), which must tell them apart by the view it receives. For each
 * resource id, the constructor finds the view under source and assigns it to a target field where
 * one exists. For each clickable view it also keeps the view in a private field here and installs
 * a debouncing listener. unbind reverses both steps: it nulls the target fields, then detaches and
 * forgets each listener. It can run only once per binding, because a second call throws.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. unbind checks it first, so a repeated call throws instead of clearing
   * twice.
   */
  private MineFragment target;

  /**
   * The Clickable fields keep each view that received a listener, so unbind can still remove the
   * listener after the fragment's own fields are nulled. authHeadClickable, modifyInfoClickable
   * and sysSettingClickable are the only references held to their views, because the fragment has
   * no field for them.
   */
  private View scanClickable;

  private View noAuthClickable;

  private View authClickable;

  private View invitationCodeClickable;

  private View messageClickable;

  private View collectClickable;

  private View attentionClickable;

  private View changeClickable;

  private View integralClickable;

  private View integralTaskShopClickable;

  private View balanceClickable;

  private View taskCenterMoreClickable;

  private View authHeadClickable;

  private View modifyInfoClickable;

  private View sysSettingClickable;

  /**
   * Views are bound in the order written, and each missing or mistyped view throws at once. Views
   * bound before the failure keep their assigned fields and installed listeners, and no binding
   * object is returned to clear them.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Reused for every view that both fills a field and takes a listener, so the same found
    // instance is cast for the field and stored for unbind.
    View view;
    // findRequiredView throws IllegalStateException quoting the field when the id is missing under
    // source, and the AsType variant also throws on a class mismatch. Field names need not match
    // ids: mScrollView comes from R.id.scrollView.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The description names both the field and onClick, so an error for a missing view reports
    // both uses. castView then checks that the view is a MyImageView before it is assigned to
    // mIvScan.
    view = Utils.findRequiredView(source, R.id.mIvScan, "field 'mIvScan' and method 'onClick'");
    target.mIvScan = Utils.castView(view, R.id.mIvScan, "field 'mIvScan'", MyImageView.class);
    scanClickable = view;
    // The listener captures the constructor parameter target, not this.target, so it keeps the
    // fragment reachable until unbind removes it. DebouncingOnClickListener calls doClick only
    // when its shared enabled flag is set. It then clears the flag and posts a task that sets it
    // again, so a second tap on any debounced view before that task runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvBgTop = Utils.findRequiredViewAsType(source, R.id.mIvBgTop, "field 'mIvBgTop'", MyImageView.class);
    // mLlNoAuth and mLlAuth both report to the same onClick, so the fragment has to branch on the
    // clicked view's id to tell them apart.
    view = Utils.findRequiredView(source, R.id.mLlNoAuth, "field 'mLlNoAuth' and method 'onClick'");
    target.mLlNoAuth = Utils.castView(view, R.id.mLlNoAuth, "field 'mLlNoAuth'", LinearLayout.class);
    noAuthClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlAuth, "field 'mLlAuth' and method 'onClick'");
    target.mLlAuth = Utils.castView(view, R.id.mLlAuth, "field 'mLlAuth'", LinearLayout.class);
    authClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View, so any view class with this id is accepted.
    target.mViewAuth = Utils.findRequiredView(source, R.id.mViewAuth, "field 'mViewAuth'");
    target.mIvAuthHead = Utils.findRequiredViewAsType(source, R.id.mIvAuthHead, "field 'mIvAuthHead'", CircleImageView.class);
    target.mIvDecoration = Utils.findRequiredViewAsType(source, R.id.mIvDecoration, "field 'mIvDecoration'", MyImageView.class);
    target.mTvAuthNickName = Utils.findRequiredViewAsType(source, R.id.mTvAuthNickName, "field 'mTvAuthNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvInvitationCode, "field 'mTvInvitationCode' and method 'onClick'");
    target.mTvInvitationCode = Utils.castView(view, R.id.mTvInvitationCode, "field 'mTvInvitationCode'", TextView.class);
    invitationCodeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDynamic = Utils.findRequiredViewAsType(source, R.id.mTvDynamic, "field 'mTvDynamic'", TextView.class);
    target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.mTvAttention, "field 'mTvAttention'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.mTvFans, "field 'mTvFans'", TextView.class);
    target.mTvHomePage = Utils.findRequiredViewAsType(source, R.id.mTvHomePage, "field 'mTvHomePage'", TextView.class);
    target.mIvHomePage = Utils.findRequiredViewAsType(source, R.id.mIvHomePage, "field 'mIvHomePage'", ImageView.class);
    // Like the other clickable views, this button is checked as a Button before assignment, and it
    // is also kept in messageClickable for unbind.
    view = Utils.findRequiredView(source, R.id.btnMineMessage, "field 'btnMineMessage' and method 'onClick'");
    target.btnMineMessage = Utils.castView(view, R.id.btnMineMessage, "field 'btnMineMessage'", Button.class);
    messageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMineMessageCount = Utils.findRequiredViewAsType(source, R.id.tvMineMessageCount, "field 'tvMineMessageCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mClMineCollect, "field 'mClMineCollect' and method 'onClick'");
    target.mClMineCollect = Utils.castView(view, R.id.mClMineCollect, "field 'mClMineCollect'", ConstraintLayout.class);
    collectClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMineAttention, "field 'btnMineAttention' and method 'onClick'");
    target.btnMineAttention = Utils.castView(view, R.id.btnMineAttention, "field 'btnMineAttention'", Button.class);
    attentionClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMineChange, "field 'btnMineChange' and method 'onClick'");
    target.btnMineChange = Utils.castView(view, R.id.btnMineChange, "field 'btnMineChange'", Button.class);
    changeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here down, the containers are bound for display only, except mLlIntegral,
    // mLlIntegralTaskShop and mLlBalance, which each get their own listener.
    target.mLlIntegralAndBalance = Utils.findRequiredViewAsType(source, R.id.mLlIntegralAndBalance, "field 'mLlIntegralAndBalance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mLlIntegral, "field 'mLlIntegral' and method 'onClick'");
    target.mLlIntegral = Utils.castView(view, R.id.mLlIntegral, "field 'mLlIntegral'", LinearLayout.class);
    integralClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlIntegralTaskShop, "field 'mLlIntegralTaskShop' and method 'onClick'");
    target.mLlIntegralTaskShop = Utils.castView(view, R.id.mLlIntegralTaskShop, "field 'mLlIntegralTaskShop'", LinearLayout.class);
    integralTaskShopClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlBalance, "field 'mLlBalance' and method 'onClick'");
    target.mLlBalance = Utils.castView(view, R.id.mLlBalance, "field 'mLlBalance'", LinearLayout.class);
    balanceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvWaitForTake = Utils.findRequiredViewAsType(source, R.id.mIvWaitForTake, "field 'mIvWaitForTake'", ImageView.class);
    target.mTvIntegralAmount = Utils.findRequiredViewAsType(source, R.id.mTvIntegralAmount, "field 'mTvIntegralAmount'", TextView.class);
    target.mTvMineWalletWithdraw = Utils.findRequiredViewAsType(source, R.id.mTvMineWalletWithdraw, "field 'mTvMineWalletWithdraw'", TextView.class);
    target.mLlSign = Utils.findRequiredViewAsType(source, R.id.mLlSign, "field 'mLlSign'", LinearLayout.class);
    target.mTvContinueDay = Utils.findRequiredViewAsType(source, R.id.mTvContinueDay, "field 'mTvContinueDay'", TextView.class);
    // mSwSign gets no listener in this binding; only its reference is stored.
    target.mSwSign = Utils.findRequiredViewAsType(source, R.id.mSwSign, "field 'mSwSign'", SwitchCompat.class);
    target.mLlSevenSign = Utils.findRequiredViewAsType(source, R.id.mLlSevenSign, "field 'mLlSevenSign'", LinearLayout.class);
    target.mLlTaskCenter = Utils.findRequiredViewAsType(source, R.id.mLlTaskCenter, "field 'mLlTaskCenter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnTaskCenterMore, "field 'btnTaskCenterMore' and method 'onClick'");
    target.btnTaskCenterMore = Utils.castView(view, R.id.btnTaskCenterMore, "field 'btnTaskCenterMore'", Button.class);
    taskCenterMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlTaskCenterList = Utils.findRequiredViewAsType(source, R.id.mLlTaskCenterList, "field 'mLlTaskCenterList'", LinearLayout.class);
    // Bound from ids llWelfarePanel and llScorePanel as untyped View fields, so no class check is
    // made for either panel.
    target.mLLWelfarePanel = Utils.findRequiredView(source, R.id.llWelfarePanel, "field 'mLLWelfarePanel'");
    target.mLLScorePanel = Utils.findRequiredView(source, R.id.llScorePanel, "field 'mLLScorePanel'");
    target.ibFlowHint = Utils.findRequiredViewAsType(source, R.id.ibFlowHint, "field 'ibFlowHint'", ImageButton.class);
    // These three views are found only for their clicks. The description mentions just the method,
    // no fragment field receives them, and the Clickable fields are their only holders.
    view = Utils.findRequiredView(source, R.id.mRlAuthHead, "method 'onClick'");
    authHeadClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvModifyInfo, "method 'onClick'");
    modifyInfoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibSysSetting, "method 'onClick'");
    sysSettingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for the nulling below after this.target has been
    // cleared.
    MineFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only fields that the constructor assigned are nulled here. The listener-only views never had
    // a fragment field, so they appear only in the listener cleanup that follows.
    target.topView = null;
    target.mScrollView = null;
    target.mSmartRefreshLayout = null;
    target.mIvScan = null;
    target.mIvBgTop = null;
    target.mLlNoAuth = null;
    target.mLlAuth = null;
    target.mViewAuth = null;
    target.mIvAuthHead = null;
    target.mIvDecoration = null;
    target.mTvAuthNickName = null;
    target.mTvInvitationCode = null;
    target.mTvDynamic = null;
    target.mTvAttention = null;
    target.mTvFans = null;
    target.mTvHomePage = null;
    target.mIvHomePage = null;
    target.btnMineMessage = null;
    target.tvMineMessageCount = null;
    target.mClMineCollect = null;
    target.btnMineAttention = null;
    target.btnMineChange = null;
    target.mLlIntegralAndBalance = null;
    target.mLlIntegral = null;
    target.mLlIntegralTaskShop = null;
    target.mLlBalance = null;
    target.mIvWaitForTake = null;
    target.mTvIntegralAmount = null;
    target.mTvMineWalletWithdraw = null;
    target.mLlSign = null;
    target.mTvContinueDay = null;
    target.mSwSign = null;
    target.mLlSevenSign = null;
    target.mLlTaskCenter = null;
    target.btnTaskCenterMore = null;
    target.mLlTaskCenterList = null;
    target.mLLWelfarePanel = null;
    target.mLLScorePanel = null;
    target.ibFlowHint = null;

    // Each view is still non-null here because the constructor either assigned all of them or
    // threw. Removing the listener releases the anonymous listener that captured the fragment,
    // then the stored view reference is dropped as well.
    scanClickable.setOnClickListener(null);
    scanClickable = null;
    noAuthClickable.setOnClickListener(null);
    noAuthClickable = null;
    authClickable.setOnClickListener(null);
    authClickable = null;
    invitationCodeClickable.setOnClickListener(null);
    invitationCodeClickable = null;
    messageClickable.setOnClickListener(null);
    messageClickable = null;
    collectClickable.setOnClickListener(null);
    collectClickable = null;
    attentionClickable.setOnClickListener(null);
    attentionClickable = null;
    changeClickable.setOnClickListener(null);
    changeClickable = null;
    integralClickable.setOnClickListener(null);
    integralClickable = null;
    integralTaskShopClickable.setOnClickListener(null);
    integralTaskShopClickable = null;
    balanceClickable.setOnClickListener(null);
    balanceClickable = null;
    taskCenterMoreClickable.setOnClickListener(null);
    taskCenterMoreClickable = null;
    authHeadClickable.setOnClickListener(null);
    authHeadClickable = null;
    modifyInfoClickable.setOnClickListener(null);
    modifyInfoClickable = null;
    sysSettingClickable.setOnClickListener(null);
    sysSettingClickable = null;
  }
}
