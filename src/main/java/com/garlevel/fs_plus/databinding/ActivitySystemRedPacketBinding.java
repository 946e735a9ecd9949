/*
 * Exposes the activity_system_red_packet layout as seventeen typed references: a button, an image
 * button, two images, seven text views, four ConstraintLayout Groups, a ConstraintLayout and the
 * FrameLayout root itself. The inflate overloads build the tree and pass its root to bind. bind
 * checks sixteen children by ID in a fixed order and stops at the first missing one, while
 * flParent is taken from the root by cast, not by lookup. Only a complete set reaches the private
 * constructor, and every field stays fixed for the object's lifetime.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ActivitySystemRedPacketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ConstraintLayout clRedPacket;

  /**
   * Not found by ID: bind fills it with the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout flParent;

  /**
   * The four Group fields are looked up like any other child; a missing one fails bind the same
   * way.
   */
  @NonNull
  public final Group gGetPrize;

  @NonNull
  public final Group gNoPrize;

  @NonNull
  public final Group gPreOpen;

  @NonNull
  public final Group gTitle;

  @NonNull
  public final ImageButton ibOpen;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNoPrizeIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountUnit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescSuccess;

  @NonNull
  public final TextView tvNoPrizeDesc;

  @NonNull
  public final TextView tvPrizeDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow field order, root first; only bind calls this, after every lookup has
   * succeeded.
   */
  private ActivitySystemRedPacketBinding(@NonNull FrameLayout rootView, @NonNull Button btnFinish,
      @NonNull ConstraintLayout clRedPacket, @NonNull FrameLayout flParent,
      @NonNull Group gGetPrize, @NonNull Group gNoPrize, @NonNull Group gPreOpen,
      @NonNull Group gTitle, @NonNull ImageButton ibOpen, @NonNull ImageView ivIcon,
      @NonNull ImageView ivNoPrizeIcon, @NonNull TextView tvAmount, @NonNull TextView tvAmountUnit,
      @NonNull TextView tvDesc, @NonNull TextView tvDescSuccess, @NonNull TextView tvNoPrizeDesc,
      @NonNull TextView tvPrizeDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.clRedPacket = clRedPacket;
    this.flParent = flParent;
    this.gGetPrize = gGetPrize;
    this.gNoPrize = gNoPrize;
    this.gPreOpen = gPreOpen;
    this.gTitle = gTitle;
    this.ibOpen = ibOpen;
    this.ivIcon = ivIcon;
    this.ivNoPrizeIcon = ivNoPrizeIcon;
    this.tvAmount = tvAmount;
    this.tvAmountUnit = tvAmountUnit;
    this.tvDesc = tvDesc;
    this.tvDescSuccess = tvDescSuccess;
    this.tvNoPrizeDesc = tvNoPrizeDesc;
    this.tvPrizeDesc = tvPrizeDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind casts to FrameLayout;
    // attachment, when asked for, follows below.
    View root = inflater.inflate(R.layout.activity_system_red_packet, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemRedPacketBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Sixteen lookups run in the order below; if btnFinish and clRedPacket resolve but gGetPrize
    // does not, the break leaves id at R.id.gGetPrize and that is the name reported.
    missingId: {
      id = R.id.btnFinish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.clRedPacket;
      ConstraintLayout clRedPacket = rootView.findViewById(id);
      if (clRedPacket == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a FrameLayout throws ClassCastException here,
      // before the Group lookups, and yields no missing-ID message.
      FrameLayout flParent = (FrameLayout) rootView;

      id = R.id.gGetPrize;
      Group gGetPrize = rootView.findViewById(id);
      if (gGetPrize == null) {
        break missingId;
      }

      id = R.id.gNoPrize;
      Group gNoPrize = rootView.findViewById(id);
      if (gNoPrize == null) {
        break missingId;
      }

      id = R.id.gPreOpen;
      Group gPreOpen = rootView.findViewById(id);
      if (gPreOpen == null) {
        break missingId;
      }

      id = R.id.gTitle;
      Group gTitle = rootView.findViewById(id);
      if (gTitle == null) {
        break missingId;
      }

      id = R.id.ibOpen;
      ImageButton ibOpen = rootView.findViewById(id);
      if (ibOpen == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivNoPrizeIcon;
      ImageView ivNoPrizeIcon = rootView.findViewById(id);
      if (ivNoPrizeIcon == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountUnit;
      TextView tvAmountUnit = rootView.findViewById(id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescSuccess;
      TextView tvDescSuccess = rootView.findViewById(id);
      if (tvDescSuccess == null) {
        break missingId;
      }

      id = R.id.tvNoPrizeDesc;
      TextView tvNoPrizeDesc = rootView.findViewById(id);
      if (tvNoPrizeDesc == null) {
        break missingId;
      }

      id = R.id.tvPrizeDesc;
      TextView tvPrizeDesc = rootView.findViewById(id);
      if (tvPrizeDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as flParent, so both fields refer to one view.
      return new ActivitySystemRedPacketBinding((FrameLayout) rootView, btnFinish, clRedPacket,
          flParent, gGetPrize, gNoPrize, gPreOpen, gTitle, ibOpen, ivIcon, ivNoPrizeIcon,
          tvAmount, tvAmountUnit, tvDesc, tvDescSuccess, tvNoPrizeDesc, tvPrizeDesc, tvTitle);
    }
    // Only a break reaches here; id is the ID whose lookup came back null, and it is turned into
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
