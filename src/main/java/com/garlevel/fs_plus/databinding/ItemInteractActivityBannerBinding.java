/*
 * Gives typed access to the image, button text, start time, title and top divider of the
 * item_interact_activity_banner layout, under a ConstraintLayout root. Both inflate overloads end
 * in bind. bind looks up the five children in a fixed order and either returns the binding or
 * throws naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemInteractActivityBannerBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and cast from the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * Declared as a TextView, so the layout must use a TextView or subclass here even though the
   * name suggests a button.
   */
  @NonNull
  public final TextView tvShowBtn;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View, so the lookup accepts any widget type carrying this ID.
   */
  @NonNull
  public final View vTopLine;

  private ItemInteractActivityBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg, @NonNull TextView tvShowBtn, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvShowBtn = tvShowBtn;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemInteractActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_interact_activity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractActivityBannerBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      // Order of checks: ivImg, tvShowBtn, tvStartTime, tvTitle, vTopLine. If tvStartTime is
      // absent, the exception names it and tvTitle and vTopLine are never looked up.
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvShowBtn;
      TextView tvShowBtn = rootView.findViewById(id);
      if (tvShowBtn == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = rootView.findViewById(id);
      if (vTopLine == null) {
        break missingId;
      }

      return new ItemInteractActivityBannerBinding((ConstraintLayout) rootView, ivImg, tvShowBtn,
          tvStartTime, tvTitle, vTopLine);
    }
    // Converts the ID into its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
