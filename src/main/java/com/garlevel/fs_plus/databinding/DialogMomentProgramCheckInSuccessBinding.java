/*
 * Binds the dialog_moment_program_check_in_success layout, a ConstraintLayout root with sixteen
 * required children, to typed fields: a Group, an ImageButton, five ImageViews and nine TextViews.
 * inflate builds the tree, and bind resolves the children by id one after another. Callers then
 * set images and text through the returned fields. If any child is absent or of another type, bind
 * throws and no binding is made.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class DialogMomentProgramCheckInSuccessBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself. Visibility set on it is passed to the views it
   * references in the layout, so changing gPoints changes those views together.
   */
  @NonNull
  public final Group gPoints;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCheckInSuccess;

  @NonNull
  public final ImageView ivPoints;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvCheckInTime;

  @NonNull
  public final TextView tvContinueCheckTitle;

  @NonNull
  public final TextView tvDayCount;

  @NonNull
  public final TextView tvDayTitle;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvProgramTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so each field is
   * set once and is never null.
   */
  private DialogMomentProgramCheckInSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gPoints, @NonNull ImageButton ibClose, @NonNull ImageView ivBg,
      @NonNull ImageView ivCheckInSuccess, @NonNull ImageView ivPoints, @NonNull ImageView ivReward,
      @NonNull ImageView ivUserHead, @NonNull TextView tvCheckIn, @NonNull TextView tvCheckInTime,
      @NonNull TextView tvContinueCheckTitle, @NonNull TextView tvDayCount,
      @NonNull TextView tvDayTitle, @NonNull TextView tvProgramName,
      @NonNull TextView tvProgramTitle, @NonNull TextView tvScore, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.gPoints = gPoints;
    this.ibClose = ibClose;
    this.ivBg = ivBg;
    this.ivCheckInSuccess = ivCheckInSuccess;
    this.ivPoints = ivPoints;
    this.ivReward = ivReward;
    this.ivUserHead = ivUserHead;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckInTime = tvCheckInTime;
    this.tvContinueCheckTitle = tvContinueCheckTitle;
    this.tvDayCount = tvDayCount;
    this.tvDayTitle = tvDayTitle;
    this.tvProgramName = tvProgramName;
    this.tvProgramTitle = tvProgramTitle;
    this.tvScore = tvScore;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMomentProgramCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent and no attaching. The returned root is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMomentProgramCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so the inflater only borrows parent for
    // layout params. The explicit addView below does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_moment_program_check_in_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMomentProgramCheckInSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups follow, each storing its id before the search. A break leaves id on the
    // first view not found, so only one missing view is reported even if several are absent. A
    // view found under an id but of another class fails instead, with ClassCastException at the
    // typed assignment.
    missingId: {
      id = R.id.gPoints;
      Group gPoints = rootView.findViewById(id);
      if (gPoints == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCheckInSuccess;
      ImageView ivCheckInSuccess = rootView.findViewById(id);
      if (ivCheckInSuccess == null) {
        break missingId;
      }

      id = R.id.ivPoints;
      ImageView ivPoints = rootView.findViewById(id);
      if (ivPoints == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = rootView.findViewById(id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      TextView tvCheckIn = rootView.findViewById(id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvCheckInTime;
      TextView tvCheckInTime = rootView.findViewById(id);
      if (tvCheckInTime == null) {
        break missingId;
      }

      id = R.id.tvContinueCheckTitle;
      TextView tvContinueCheckTitle = rootView.findViewById(id);
      if (tvContinueCheckTitle == null) {
        break missingId;
      }

      id = R.id.tvDayCount;
      TextView tvDayCount = rootView.findViewById(id);
      if (tvDayCount == null) {
        break missingId;
      }

      id = R.id.tvDayTitle;
      TextView tvDayTitle = rootView.findViewById(id);
      if (tvDayTitle == null) {
        break missingId;
      }

      id = R.id.tvProgramName;
      TextView tvProgramName = rootView.findViewById(id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.tvProgramTitle;
      TextView tvProgramTitle = rootView.findViewById(id);
      if (tvProgramTitle == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogMomentProgramCheckInSuccessBinding((ConstraintLayout) rootView, gPoints,
          ibClose, ivBg, ivCheckInSuccess, ivPoints, ivReward, ivUserHead, tvCheckIn, tvCheckInTime,
          tvContinueCheckTitle, tvDayCount, tvDayTitle, tvProgramName, tvProgramTitle, tvScore,
          tvUserName);
    }
    // getResourceName turns the int into its package:type/name form. For example, a missing
    // tvScore gives a message ending in ":id/tvScore".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
