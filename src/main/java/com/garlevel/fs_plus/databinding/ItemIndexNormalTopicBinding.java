/*
 * Binds the item_index_normal_topic layout, a ConstraintLayout with a guideline, an image, title,
 * time, comment and heat-count texts, an image named tvTag, a LinearLayout llSubInfo and a plain
 * View vLine. bind looks up all nine children by id in field order and stops at the first absent
 * one, throwing with its name. Otherwise it returns a holder whose fields stay fixed.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemIndexNormalTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gLine;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llSubInfo;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvHeatCount;

  /**
   * Typed ImageView despite its prefix, so callers set an image on it, not text. The view with id
   * tvTag in the layout must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private ItemIndexNormalTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gLine, @NonNull ImageView ivImg, @NonNull LinearLayout llSubInfo,
      @NonNull TextView tvComment, @NonNull TextView tvHeatCount, @NonNull ImageView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.gLine = gLine;
    this.ivImg = ivImg;
    this.llSubInfo = llSubInfo;
    this.tvComment = tvComment;
    this.tvHeatCount = tvHeatCount;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexNormalTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexNormalTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps the inflated item root as the value passed to bind,
    // because inflate with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.item_index_normal_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexNormalTopicBinding bind(@NonNull View rootView) {
    int id;
    // With nine lookups in sequence, their order decides which name is reported. If both tvTime
    // and vLine are absent, the break happens at tvTime and the message names only tvTime.
    missingId: {
      id = R.id.gLine;
      Guideline gLine = rootView.findViewById(id);
      if (gLine == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llSubInfo;
      LinearLayout llSubInfo = rootView.findViewById(id);
      if (llSubInfo == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvHeatCount;
      TextView tvHeatCount = rootView.findViewById(id);
      if (tvHeatCount == null) {
        break missingId;
      }

      id = R.id.tvTag;
      // findViewById's generic result is cast to ImageView at this assignment, so a view of
      // another type with this id throws ClassCastException here instead of the missing-view
      // error.
      ImageView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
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

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemIndexNormalTopicBinding((ConstraintLayout) rootView, gLine, ivImg, llSubInfo,
          tvComment, tvHeatCount, tvTag, tvTime, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
