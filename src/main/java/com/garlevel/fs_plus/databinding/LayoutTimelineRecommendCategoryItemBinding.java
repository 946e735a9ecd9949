/*
 * Gives typed access to the views of the layout_timeline_recommend_category_item layout: a
 * LinearLayout root holding an info LinearLayout, a MyImageView, an ImageView and two TextViews.
 * Both inflate methods end in bind, which looks up each required child by ID and throws if one is
 * absent, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutTimelineRecommendCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final MyImageView ivImg;

  /**
   * Typed as ImageView although its name starts with tv; bind casts the found view to ImageView,
   * so the element with this ID must be an ImageView or a subclass, and text cannot be set through
   * this field.
   */
  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvTitle;

  private LayoutTimelineRecommendCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull MyImageView ivImg, @NonNull ImageView tvAdd,
      @NonNull TextView tvIn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.ivImg = ivImg;
    this.tvAdd = tvAdd;
    this.tvIn = tvIn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineRecommendCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineRecommendCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view; the view is attached by the next step only when asked.
    View root = inflater.inflate(R.layout.layout_timeline_recommend_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineRecommendCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return, and id still holds the ID of the child
    // that was not found, which the code after the block names in the error.
    missingId: {
      id = R.id.infoLayout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivImg;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      ImageView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvIn;
      TextView tvIn = rootView.findViewById(id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTimelineRecommendCategoryItemBinding((LinearLayout) rootView, infoLayout,
          ivImg, tvAdd, tvIn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
