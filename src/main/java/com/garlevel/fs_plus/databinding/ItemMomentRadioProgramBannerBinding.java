/*
 * Wraps the item_moment_radio_program_banner layout, whose root is a RelativeLayout, in a holder
 * for its two ImageViews. The inflate overloads inflate the layout and pass the root to bind; bind
 * only builds the holder when both views are found.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemMomentRadioProgramBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLiveTip;

  @NonNull
  public final ImageView ivProgramImg;

  private ItemMomentRadioProgramBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLiveTip, @NonNull ImageView ivProgramImg) {
    this.rootView = rootView;
    this.ivLiveTip = ivLiveTip;
    this.ivProgramImg = ivProgramImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentRadioProgramBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentRadioProgramBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only provides LayoutParams; attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_moment_radio_program_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentRadioProgramBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks ivLiveTip first, so when both views are missing the error names ivLiveTip.
    missingId: {
      id = R.id.ivLiveTip;
      ImageView ivLiveTip = rootView.findViewById(id);
      if (ivLiveTip == null) {
        break missingId;
      }

      id = R.id.ivProgramImg;
      ImageView ivProgramImg = rootView.findViewById(id);
      if (ivProgramImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemMomentRadioProgramBannerBinding((RelativeLayout) rootView, ivLiveTip,
          ivProgramImg);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
