/*
 * Wraps the popup_task_item layout, giving typed access to a ProgressBar, a FrameLayout, three
 * MyImageView views, a LinearLayout and four TextViews under a LinearLayout root. The inflate
 * overloads build the tree and delegate to bind. bind checks ten IDs in a fixed order and stops at
 * the first one it does not find. Only a complete match reaches the private constructor, so every
 * field of a returned instance is set.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class PopupTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar commonProgress;

  @NonNull
  public final FrameLayout flImg;

  /**
   * Typed as the app's MyImageView, so if the iv_img element is of another class, the assignment
   * in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final MyImageView ivImg2;

  @NonNull
  public final MyImageView ivImg3;

  /**
   * Declared as LinearLayout, so bind requires the view with ID rl_infos to be one.
   */
  @NonNull
  public final LinearLayout rlInfos;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTime;

  private PopupTaskItemBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar commonProgress,
      @NonNull FrameLayout flImg, @NonNull MyImageView ivImg, @NonNull MyImageView ivImg2,
      @NonNull MyImageView ivImg3, @NonNull LinearLayout rlInfos, @NonNull TextView tvNum,
      @NonNull TextView tvNum2, @NonNull TextView tvProgress, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.commonProgress = commonProgress;
    this.flImg = flImg;
    this.ivImg = ivImg;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.rlInfos = rlInfos;
    this.tvNum = tvNum;
    this.tvNum2 = tvNum2;
    this.tvProgress = tvProgress;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's root view, and parent
    // still lends it matching LayoutParams.
    View root = inflater.inflate(R.layout.popup_task_item, parent, false);
    // Requires a non-null parent when true; a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTaskItemBinding bind(@NonNull View rootView) {
    // After any break, id holds the ID of the view that was not found, so the error message points
    // at that exact entry.
    int id;
    // The lookups run in field order. For example, if common_progress and tv_time were both
    // absent, the exception would name common_progress, because the first break skips the later
    // checks.
    missingId: {
      id = R.id.common_progress;
      ProgressBar commonProgress = rootView.findViewById(id);
      if (commonProgress == null) {
        break missingId;
      }

      id = R.id.fl_img;
      FrameLayout flImg = rootView.findViewById(id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      MyImageView ivImg2 = rootView.findViewById(id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      MyImageView ivImg3 = rootView.findViewById(id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.rl_infos;
      LinearLayout rlInfos = rootView.findViewById(id);
      if (rlInfos == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = rootView.findViewById(id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root throws ClassCastException only after all
      // ten children have been found.
      return new PopupTaskItemBinding((LinearLayout) rootView, commonProgress, flImg, ivImg,
          ivImg2, ivImg3, rlInfos, tvNum, tvNum2, tvProgress, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
