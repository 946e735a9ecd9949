/*
 * Wraps the views of the item_index_big_img_news layout in one object whose public final fields
 * give typed access to its images, text views, sub-info row and divider view. Callers can inflate
 * the layout through either inflate overload, and both end in bind, or they can pass a view that
 * is already inflated straight to bind. bind looks up ten children by ID in a fixed order and
 * builds the object only when every one is found. Otherwise it throws, so a returned binding never
 * holds a null field.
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
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemIndexBigImgNewsBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot. bind casts the root to ConstraintLayout, so
   * the layout's top element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdDel;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llSubInfo;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvHeatCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final View vLine;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ItemIndexBigImgNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdDel,
      @NonNull ImageView ivImg, @NonNull LinearLayout llSubInfo, @NonNull TextView tvAdTag,
      @NonNull TextView tvComment, @NonNull TextView tvHeatCount, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAdDel = ivAdDel;
    this.ivImg = ivImg;
    this.llSubInfo = llSubInfo;
    this.tvAdTag = tvAdTag;
    this.tvComment = tvComment;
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
  public static ItemIndexBigImgNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexBigImgNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // bind needs that root. A non-null parent still supplies layout params, and attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.item_index_big_img_news, parent, false);
    // Passing true here needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexBigImgNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it holding the first ID that was not
    // found. For example, if ivImg is absent, the checks stop there and the message names ivImg
    // even when later views are also missing.
    missingId: {
      id = R.id.ivAdDel;
      ImageView ivAdDel = rootView.findViewById(id);
      if (ivAdDel == null) {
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

      id = R.id.tvAdTag;
      TextView tvAdTag = rootView.findViewById(id);
      if (tvAdTag == null) {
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

      return new ItemIndexBigImgNewsBinding((ConstraintLayout) rootView, ivAdDel, ivImg, llSubInfo,
          tvAdTag, tvComment, tvHeatCount, tvTime, tvTitle, tvVideoTime, vLine);
    }
    // getResourceName turns the failed int ID into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
