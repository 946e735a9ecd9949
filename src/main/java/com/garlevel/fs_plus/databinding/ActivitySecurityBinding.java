/*
 * Wraps the activity_security layout and gives typed access to its eighteen child views, most of
 * them LinearLayout rows plus two MyImageView icons, one Switch and three TextViews. Both inflate
 * overloads produce the view tree and hand it to bind. bind looks up each id in a fixed order, and
 * the first lookup that returns null stops the process. That id ends up in the message of a
 * NullPointerException. When every lookup succeeds, bind casts the root to LinearLayout and builds
 * the binding through the private constructor, so all fields are non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ActivitySecurityBinding implements ViewBinding {
  /**
   * Exposed through getRoot(); holds the same view passed to bind, after the LinearLayout cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so a layout missing both ivBack and a later view reports iv_back.
   */
  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llBindPhone;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llInvitation;

  @NonNull
  public final LinearLayout llInvitationCode;

  @NonNull
  public final LinearLayout llManageAddress;

  @NonNull
  public final LinearLayout llMineInviteCode;

  @NonNull
  public final LinearLayout llMyinvitation;

  @NonNull
  public final LinearLayout llNight;

  @NonNull
  public final LinearLayout llTextsize;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * An android.widget.Switch; bind casts the view under R.id.switch_button_night to this type, so
   * another class there throws ClassCastException.
   */
  @NonNull
  public final Switch switchButtonNight;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvMineInviteCode;

  /**
   * Private; bind is the only caller and supplies every argument only after its null check passed.
   */
  private ActivitySecurityBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivBack,
      @NonNull MyImageView ivShare, @NonNull LinearLayout llAudio,
      @NonNull LinearLayout llBindPhone, @NonNull LinearLayout llDeleteAccount,
      @NonNull LinearLayout llImg, @NonNull LinearLayout llInvitation,
      @NonNull LinearLayout llInvitationCode, @NonNull LinearLayout llManageAddress,
      @NonNull LinearLayout llMineInviteCode, @NonNull LinearLayout llMyinvitation,
      @NonNull LinearLayout llNight, @NonNull LinearLayout llTextsize,
      @NonNull LinearLayout llVideo, @NonNull Switch switchButtonNight,
      @NonNull TextView tvBindPhone, @NonNull TextView tvInvitationCode,
      @NonNull TextView tvMineInviteCode) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llAudio = llAudio;
    this.llBindPhone = llBindPhone;
    this.llDeleteAccount = llDeleteAccount;
    this.llImg = llImg;
    this.llInvitation = llInvitation;
    this.llInvitationCode = llInvitationCode;
    this.llManageAddress = llManageAddress;
    this.llMineInviteCode = llMineInviteCode;
    this.llMyinvitation = llMyinvitation;
    this.llNight = llNight;
    this.llTextsize = llTextsize;
    this.llVideo = llVideo;
    this.switchButtonNight = switchButtonNight;
    this.tvBindPhone = tvBindPhone;
    this.tvInvitationCode = tvInvitationCode;
    this.tvMineInviteCode = tvMineInviteCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, producing a detached root
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater: the root is added to parent afterwards when
    // requested, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every step stores its id before the lookup, so a break leaves id on the failed view; for
    // example, if ll_night is absent but all earlier ids exist, id is R.id.ll_night and the
    // lookups for ll_textsize onward never run.
    missingId: {
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = rootView.findViewById(id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.ll_bind_phone;
      LinearLayout llBindPhone = rootView.findViewById(id);
      if (llBindPhone == null) {
        break missingId;
      }

      id = R.id.ll_delete_account;
      LinearLayout llDeleteAccount = rootView.findViewById(id);
      if (llDeleteAccount == null) {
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

      id = R.id.ll_manage_address;
      LinearLayout llManageAddress = rootView.findViewById(id);
      if (llManageAddress == null) {
        break missingId;
      }

      id = R.id.llMineInviteCode;
      LinearLayout llMineInviteCode = rootView.findViewById(id);
      if (llMineInviteCode == null) {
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

      id = R.id.ll_textsize;
      LinearLayout llTextsize = rootView.findViewById(id);
      if (llTextsize == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.switch_button_night;
      Switch switchButtonNight = rootView.findViewById(id);
      if (switchButtonNight == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      TextView tvInvitationCode = rootView.findViewById(id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tvMineInviteCode;
      TextView tvMineInviteCode = rootView.findViewById(id);
      if (tvMineInviteCode == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root itself must be a LinearLayout
      // or the cast throws ClassCastException.
      return new ActivitySecurityBinding((LinearLayout) rootView, ivBack, ivShare, llAudio,
          llBindPhone, llDeleteAccount, llImg, llInvitation, llInvitationCode, llManageAddress,
          llMineInviteCode, llMyinvitation, llNight, llTextsize, llVideo, switchButtonNight,
          tvBindPhone, tvInvitationCode, tvMineInviteCode);
    }
    // Runs only after a break, since the labelled block otherwise ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int into e.g. "com.garlevel.fs_plus:id/ll_night", naming the first
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
