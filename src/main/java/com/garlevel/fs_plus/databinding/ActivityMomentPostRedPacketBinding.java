/*
 * Binds the red packet post layout's views to typed fields, so callers reach them without repeated
 * lookups. Both inflate methods build the view tree and pass its root to bind. bind looks up each
 * child by id in a fixed order and builds the binding only when none is missing. The root must be
 * a FrameLayout; it is held both as the private root that getRoot returns and as the public
 * flParent. All fields are final, so one binding stays tied to one inflated tree.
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

public final class ActivityMomentPostRedPacketBinding implements ViewBinding {
  /**
   * Holds the same object as flParent; getRoot exposes it to meet the ViewBinding contract.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ConstraintLayout clRedPacket;

  /**
   * Not found by id: bind stores the root itself here, so flParent and getRoot() are always one
   * view.
   */
  @NonNull
  public final FrameLayout flParent;

  /**
   * The four Group fields are ConstraintLayout groups. Setting a group's visibility applies it to
   * every view the group references, so one call switches several views together.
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
   * Private, so the only way to get an instance is bind, which passes a non-null view for every
   * argument.
   */
  private ActivityMomentPostRedPacketBinding(@NonNull FrameLayout rootView, @NonNull Button btnFinish,
      @NonNull ConstraintLayout clRedPacket, @NonNull FrameLayout flParent, @NonNull Group gGetPrize,
      @NonNull Group gNoPrize, @NonNull Group gPreOpen, @NonNull Group gTitle,
      @NonNull ImageButton ibOpen, @NonNull ImageView ivIcon, @NonNull ImageView ivNoPrizeIcon,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountUnit, @NonNull TextView tvDesc,
      @NonNull TextView tvDescSuccess, @NonNull TextView tvNoPrizeDesc,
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
  public static ActivityMomentPostRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentPostRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching. Here the parent only supplies layout
    // params, and the view is added by hand below. This way bind receives the inflated root rather
    // than the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_moment_post_red_packet, parent, false);
    // Passing true with a null parent fails at parent.addView with a NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentPostRedPacketBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that was missing. Only
      // the first absent id in this order is reported, even if later ones are missing too.
      id = R.id.btnFinish;
      // findViewById searches the root and all its descendants. A view that has this id but a
      // different class fails the cast with ClassCastException, not with the missing-view error.
      Button btnFinish = (Button) rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.clRedPacket;
      ConstraintLayout clRedPacket = (ConstraintLayout) rootView.findViewById(id);
      if (clRedPacket == null) {
        break missingId;
      }

      // No lookup happens, so this step cannot break out. If the root is not a FrameLayout, this
      // cast throws ClassCastException before any later lookup runs.
      FrameLayout flParent = (FrameLayout) rootView;

      id = R.id.gGetPrize;
      Group gGetPrize = (Group) rootView.findViewById(id);
      if (gGetPrize == null) {
        break missingId;
      }

      id = R.id.gNoPrize;
      Group gNoPrize = (Group) rootView.findViewById(id);
      if (gNoPrize == null) {
        break missingId;
      }

      id = R.id.gPreOpen;
      Group gPreOpen = (Group) rootView.findViewById(id);
      if (gPreOpen == null) {
        break missingId;
      }

      id = R.id.gTitle;
      Group gTitle = (Group) rootView.findViewById(id);
      if (gTitle == null) {
        break missingId;
      }

      id = R.id.ibOpen;
      ImageButton ibOpen = (ImageButton) rootView.findViewById(id);
      if (ibOpen == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivNoPrizeIcon;
      ImageView ivNoPrizeIcon = (ImageView) rootView.findViewById(id);
      if (ivNoPrizeIcon == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountUnit;
      TextView tvAmountUnit = (TextView) rootView.findViewById(id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescSuccess;
      TextView tvDescSuccess = (TextView) rootView.findViewById(id);
      if (tvDescSuccess == null) {
        break missingId;
      }

      id = R.id.tvNoPrizeDesc;
      TextView tvNoPrizeDesc = (TextView) rootView.findViewById(id);
      if (tvNoPrizeDesc == null) {
        break missingId;
      }

      id = R.id.tvPrizeDesc;
      TextView tvPrizeDesc = (TextView) rootView.findViewById(id);
      if (tvPrizeDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is passed twice, as rootView and
      // as flParent.
      return new ActivityMomentPostRedPacketBinding((FrameLayout) rootView, btnFinish, clRedPacket,
          flParent, gGetPrize, gNoPrize, gPreOpen, gTitle, ibOpen, ivIcon, ivNoPrizeIcon, tvAmount,
          tvAmountUnit, tvDesc, tvDescSuccess, tvNoPrizeDesc, tvPrizeDesc, tvTitle);
    }
    // Runs only after a break, since every path that finishes the labeled block returns.
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException even though nothing null was dereferenced. The message
    // carries the full resource name, such as "com.garlevel.fs_plus:id/btnFinish".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
