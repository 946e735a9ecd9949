/*
 * Inflates an item layout with a title text, four image views, an image count text, a plain View
 * and a nested section bound through its own binding class. bind checks the children in a fixed
 * order and hands the clSubInfo view to that class's bind, so callers reach the section's views
 * through clSubInfo. A missing child in this layout ends binding with a NullPointerException
 * naming its ID.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutNew3ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view, and its root is the view with ID clSubInfo.
   */
  @NonNull
  public final ViewIndexOldNewsTopicSubInfoBinding clSubInfo;

  @NonNull
  public final View itemLine;

  @NonNull
  public final MyImageView ivImg1;

  @NonNull
  public final MyImageView ivImg2;

  @NonNull
  public final MyImageView ivImg3;

  @NonNull
  public final MyImageView ivImg3Mask;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final TextView tvImgCount;

  @NonNull
  public final TextView tvTitle;

  private LayoutNew3ItemBinding(@NonNull LinearLayout rootView,
      @NonNull ViewIndexOldNewsTopicSubInfoBinding clSubInfo, @NonNull View itemLine,
      @NonNull MyImageView ivImg1, @NonNull MyImageView ivImg2, @NonNull MyImageView ivImg3,
      @NonNull MyImageView ivImg3Mask, @NonNull LinearLayout llImg, @NonNull TextView tvImgCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clSubInfo = clSubInfo;
    this.itemLine = itemLine;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivImg3Mask = ivImg3Mask;
    this.llImg = llImg;
    this.tvImgCount = tvImgCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNew3ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNew3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false here so the parent lends layout params but does not receive the root. addView
    // attaches it only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_new_3_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNew3ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clSubInfo;
      // Found as a plain View because the nested binding's bind, not this method, resolves the
      // views inside it.
      View clSubInfo = rootView.findViewById(id);
      if (clSubInfo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this nested bind throws surfaces before any
      // of this layout's later children are checked.
      ViewIndexOldNewsTopicSubInfoBinding binding_clSubInfo = ViewIndexOldNewsTopicSubInfoBinding.bind(clSubInfo);

      id = R.id.itemLine;
      View itemLine = rootView.findViewById(id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.iv_img_1;
      MyImageView ivImg1 = rootView.findViewById(id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img_2;
      MyImageView ivImg2 = rootView.findViewById(id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img_3;
      MyImageView ivImg3 = rootView.findViewById(id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_img_3_mask;
      MyImageView ivImg3Mask = rootView.findViewById(id);
      if (ivImg3Mask == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.tv_img_count;
      TextView tvImgCount = rootView.findViewById(id);
      if (tvImgCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The nested binding is stored instead of the raw clSubInfo view. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutNew3ItemBinding((LinearLayout) rootView, binding_clSubInfo, itemLine, ivImg1,
          ivImg2, ivImg3, ivImg3Mask, llImg, tvImgCount, tvTitle);
    }
    // Resolves the ID that was being looked up when the break occurred, for example iv_img_3_mask
    // if only that image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
