/*
 * Binds the activity_setting layout's 38 named child views, plus its LinearLayout root, to final
 * public fields in one immutable holder. The inflate overloads build the tree and hand the root to
 * bind; bind also accepts a tree built elsewhere. bind looks up the views in a fixed order and
 * collects them in locals. Only when every lookup succeeds does it call the private constructor,
 * so a returned instance never holds a null view. The first missing view aborts the whole binding
 * with a NullPointerException that names its resource.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

/**
 * Every field is final and set once in the private constructor, so an instance can only come from
 * inflate or bind and never changes afterward.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot, which narrows the return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOut;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivShare;

  /**
   * This field is typed as View, so only View methods such as setVisibility are available without
   * a cast, and any view class in the layout satisfies the lookup.
   */
  @NonNull
  public final View lineActivity;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llInvitation;

  @NonNull
  public final LinearLayout llInvitationCode;

  @NonNull
  public final LinearLayout llMyinvitation;

  @NonNull
  public final LinearLayout llNight;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llPrivacyCollecttion;

  @NonNull
  public final LinearLayout llPrivacySetting;

  @NonNull
  public final LinearLayout llPush;

  @NonNull
  public final LinearLayout llRead;

  @NonNull
  public final LinearLayout llSdkPrivacy;

  @NonNull
  public final LinearLayout llSecurity;

  /**
   * Like lineActivity, this field is a plain View rather than a LinearLayout, so layout-specific
   * methods need an explicit cast.
   */
  @NonNull
  public final View llStepLine;

  @NonNull
  public final LinearLayout llStepSetting;

  @NonNull
  public final LinearLayout llTextsize;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * switchButton and switchButtonRead are SwitchCompat while switchButtonNight is the platform
   * Switch. Their shared type is CompoundButton, so code that treats all three alike must use that
   * type.
   */
  @NonNull
  public final SwitchCompat switchButton;

  /**
   * This is the platform Switch, so the layout must declare android.widget.Switch at
   * switch_button_night, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchButtonNight;

  @NonNull
  public final SwitchCompat switchButtonRead;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvInVision;

  @NonNull
  public final TextView tvInVisionNew;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvRecordNum;

  @NonNull
  public final TextView tvVision;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOut,
      @NonNull MyImageView ivBack, @NonNull MyImageView ivShare, @NonNull View lineActivity,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llActivity,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llAudio,
      @NonNull LinearLayout llClear, @NonNull LinearLayout llDeleteAccount,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llImg,
      @NonNull LinearLayout llInvitation, @NonNull LinearLayout llInvitationCode,
      @NonNull LinearLayout llMyinvitation, @NonNull LinearLayout llNight,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llPrivacyCollecttion,
      @NonNull LinearLayout llPrivacySetting, @NonNull LinearLayout llPush,
      @NonNull LinearLayout llRead, @NonNull LinearLayout llSdkPrivacy,
      @NonNull LinearLayout llSecurity, @NonNull View llStepLine,
      @NonNull LinearLayout llStepSetting, @NonNull LinearLayout llTextsize,
      @NonNull LinearLayout llVersion, @NonNull LinearLayout llVideo,
      @NonNull SwitchCompat switchButton, @NonNull Switch switchButtonNight,
      @NonNull SwitchCompat switchButtonRead, @NonNull TextView tvActivityName,
      @NonNull TextView tvCache, @NonNull TextView tvInVision, @NonNull TextView tvInVisionNew,
      @NonNull TextView tvInvitationCode, @NonNull TextView tvRecordNum,
      @NonNull TextView tvVision) {
    this.rootView = rootView;
    this.btnOut = btnOut;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.lineActivity = lineActivity;
    this.llAboutUs = llAboutUs;
    this.llActivity = llActivity;
    this.llAgreement = llAgreement;
    this.llAudio = llAudio;
    this.llClear = llClear;
    this.llDeleteAccount = llDeleteAccount;
    this.llFeedback = llFeedback;
    this.llImg = llImg;
    this.llInvitation = llInvitation;
    this.llInvitationCode = llInvitationCode;
    this.llMyinvitation = llMyinvitation;
    this.llNight = llNight;
    this.llPrivacy = llPrivacy;
    this.llPrivacyCollecttion = llPrivacyCollecttion;
    this.llPrivacySetting = llPrivacySetting;
    this.llPush = llPush;
    this.llRead = llRead;
    this.llSdkPrivacy = llSdkPrivacy;
    this.llSecurity = llSecurity;
    this.llStepLine = llStepLine;
    this.llStepSetting = llStepSetting;
    this.llTextsize = llTextsize;
    this.llVersion = llVersion;
    this.llVideo = llVideo;
    this.switchButton = switchButton;
    this.switchButtonNight = switchButtonNight;
    this.switchButtonRead = switchButtonRead;
    this.tvActivityName = tvActivityName;
    this.tvCache = tvCache;
    this.tvInVision = tvInVision;
    this.tvInVisionNew = tvInVisionNew;
    this.tvInvitationCode = tvInvitationCode;
    this.tvRecordNum = tvRecordNum;
    this.tvVision = tvVision;
  }

  /**
   * This returns the same root view that bind received, ready to pass to setContentView or to add
   * to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params derived from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching on its own; parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // The caller must supply a non-null parent when attachToParent is true; otherwise addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so the checks in bind apply to freshly inflated views and to
    // existing trees alike.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the ID that failed.
    // Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // The lookups run in a fixed order, and only the first missing ID is reported. If btn_out
      // and ll_clear are both absent, the message names only btn_out, and the next run shows the
      // second.
      id = R.id.btn_out;
      TextView btnOut = rootView.findViewById(id);
      if (btnOut == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The type comes from this local's declaration. If the layout puts some other class at
      // iv_back, the assignment throws ClassCastException rather than the missing-view exception.
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.line_activity;
      // This lookup accepts any view class because the local is a plain View.
      View lineActivity = rootView.findViewById(id);
      if (lineActivity == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = rootView.findViewById(id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_activity;
      LinearLayout llActivity = rootView.findViewById(id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = rootView.findViewById(id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = rootView.findViewById(id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_delete_account;
      LinearLayout llDeleteAccount = rootView.findViewById(id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_invitation;
      LinearLayout llInvitation = rootView.findViewById(id);
      if (llInvitation == null) {
        break missingId;
      }

      id = R.id.ll_invitation_code;
      LinearLayout llInvitationCode = rootView.findViewById(id);
      if (llInvitationCode == null) {
        break missingId;
      }

      id = R.id.ll_myinvitation;
      LinearLayout llMyinvitation = rootView.findViewById(id);
      if (llMyinvitation == null) {
        break missingId;
      }

      id = R.id.ll_night;
      LinearLayout llNight = rootView.findViewById(id);
      if (llNight == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      // This ID name is camelCase while most of its neighbors are snake_case. The ID name must
      // match the layout exactly, and the field name is the same either way.
      id = R.id.llPrivacyCollecttion;
      LinearLayout llPrivacyCollecttion = rootView.findViewById(id);
      if (llPrivacyCollecttion == null) {
        break missingId;
      }

      id = R.id.ll_privacy_setting;
      LinearLayout llPrivacySetting = rootView.findViewById(id);
      if (llPrivacySetting == null) {
        break missingId;
      }

      id = R.id.ll_push;
      LinearLayout llPush = rootView.findViewById(id);
      if (llPush == null) {
        break missingId;
      }

      id = R.id.ll_read;
      LinearLayout llRead = rootView.findViewById(id);
      if (llRead == null) {
        break missingId;
      }

      // This is another camelCase ID name, so a rename in the layout must keep this exact
      // spelling.
      id = R.id.llSdkPrivacy;
      LinearLayout llSdkPrivacy = rootView.findViewById(id);
      if (llSdkPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_security;
      LinearLayout llSecurity = rootView.findViewById(id);
      if (llSecurity == null) {
        break missingId;
      }

      id = R.id.ll_step_line;
      // Like line_activity, this lookup is typed View, so a view of any class at ll_step_line
      // passes.
      View llStepLine = rootView.findViewById(id);
      if (llStepLine == null) {
        break missingId;
      }

      id = R.id.ll_step_setting;
      LinearLayout llStepSetting = rootView.findViewById(id);
      if (llStepSetting == null) {
        break missingId;
      }

      id = R.id.ll_textsize;
      LinearLayout llTextsize = rootView.findViewById(id);
      if (llTextsize == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = rootView.findViewById(id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchCompat switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switch_button_night;
      // This is the only lookup typed as the platform Switch; the neighboring switch IDs must hold
      // SwitchCompat.
      Switch switchButtonNight = rootView.findViewById(id);
      if (switchButtonNight == null) {
        break missingId;
      }

      id = R.id.switch_button_read;
      SwitchCompat switchButtonRead = rootView.findViewById(id);
      if (switchButtonRead == null) {
        break missingId;
      }

      id = R.id.tv_activity_name;
      TextView tvActivityName = rootView.findViewById(id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_in_vision;
      TextView tvInVision = rootView.findViewById(id);
      if (tvInVision == null) {
        break missingId;
      }

      id = R.id.tv_in_vision_new;
      TextView tvInVisionNew = rootView.findViewById(id);
      if (tvInVisionNew == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      TextView tvInvitationCode = rootView.findViewById(id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      // This is a camelCase ID name that sits among snake_case ones; its spelling must match the
      // layout.
      id = R.id.tvRecordNum;
      TextView tvRecordNum = rootView.findViewById(id);
      if (tvRecordNum == null) {
        break missingId;
      }

      id = R.id.tv_vision;
      TextView tvVision = rootView.findViewById(id);
      if (tvVision == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. The arguments follow the
      // constructor's order one for one.
      return new ActivitySettingBinding((LinearLayout) rootView, btnOut, ivBack, ivShare,
          lineActivity, llAboutUs, llActivity, llAgreement, llAudio, llClear, llDeleteAccount,
          llFeedback, llImg, llInvitation, llInvitationCode, llMyinvitation, llNight, llPrivacy,
          llPrivacyCollecttion, llPrivacySetting, llPush, llRead, llSdkPrivacy, llSecurity,
          llStepLine, llStepSetting, llTextsize, llVersion, llVideo, switchButton, switchButtonNight,
          switchButtonRead, tvActivityName, tvCache, tvInVision, tvInVisionNew, tvInvitationCode,
          tvRecordNum, tvVision);
    }
    // id holds the last ID assigned before the break. For example, if ll_clear is missing, every
    // lookup from btn_out through ll_audio succeeded, and id equals the ll_clear ID.
    // getResourceName then yields a "package:id/ll_clear" style string.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException naming the resource, rather than as a null
    // field discovered later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
