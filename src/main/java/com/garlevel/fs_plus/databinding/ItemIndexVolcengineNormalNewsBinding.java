/*
 * Binds the item_index_volcengine_normal_news layout, which has eleven required children under a
 * ConstraintLayout root. They are a nested ConstraintLayout clSubInfo, a Guideline, a
 * CircleImageView, two ImageViews, five TextViews and a plain View. bind looks them up in
 * alphabetical ID order and stops at the first one missing. When all eleven are found, it passes
 * them with the root to the private constructor in that same order. The inflate overloads always
 * end in bind, so an instance never holds a null field.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

public final class ItemIndexVolcengineNormalNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a ConstraintLayout field rather than a nested binding, so bind only checks that a
   * view of that type exists under this ID.
   */
  @NonNull
  public final ConstraintLayout clSubInfo;

  /**
   * The Guideline is also required: a layout without gLine makes bind throw, even though a
   * Guideline draws nothing on screen.
   */
  @NonNull
  public final Guideline gLine;

  @NonNull
  public final CircleImageView ivCategoryHead;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgVertical;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvHeatCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Typed as plain View, so any view class with the ID vLine satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ItemIndexVolcengineNormalNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubInfo, @NonNull Guideline gLine,
      @NonNull CircleImageView ivCategoryHead, @NonNull ImageView ivImg,
      @NonNull ImageView ivImgVertical, @NonNull TextView tvCategoryName,
      @NonNull TextView tvHeatCount, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.clSubInfo = clSubInfo;
    this.gLine = gLine;
    this.ivCategoryHead = ivCategoryHead;
    this.ivImg = ivImg;
    this.ivImgVertical = ivImgVertical;
    this.tvCategoryName = tvCategoryName;
    this.tvHeatCount = tvHeatCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVideoTime = tvVideoTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexVolcengineNormalNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexVolcengineNormalNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root suitable layout params without attaching it; the addView below
    // attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_index_volcengine_normal_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexVolcengineNormalNewsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Example: if ivImgVertical is absent, clSubInfo, gLine, ivCategoryHead and ivImg are found
    // first, id stops at R.id.ivImgVertical, the six later lookups never run, and the message
    // names ivImgVertical.
    missingId: {
      id = R.id.clSubInfo;
      ConstraintLayout clSubInfo = rootView.findViewById(id);
      if (clSubInfo == null) {
        break missingId;
      }

      id = R.id.gLine;
      Guideline gLine = rootView.findViewById(id);
      if (gLine == null) {
        break missingId;
      }

      id = R.id.ivCategoryHead;
      CircleImageView ivCategoryHead = rootView.findViewById(id);
      if (ivCategoryHead == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivImgVertical;
      ImageView ivImgVertical = rootView.findViewById(id);
      if (ivImgVertical == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvHeatCount;
      TextView tvHeatCount = rootView.findViewById(id);
      if (tvHeatCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Arguments follow the lookup order; swapping two TextViews such as tvTime and tvTitle would
      // still compile but expose each view under the other's field.
      return new ItemIndexVolcengineNormalNewsBinding((ConstraintLayout) rootView, clSubInfo, gLine,
          ivCategoryHead, ivImg, ivImgVertical, tvCategoryName, tvHeatCount, tvTime, tvTitle,
          tvVideoTime, vLine);
    }
    // Converts the stored ID into a name of the form package:id/entry so the message names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
