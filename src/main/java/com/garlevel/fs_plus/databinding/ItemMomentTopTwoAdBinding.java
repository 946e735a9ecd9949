/*
 * Wraps layout item_moment_top_two_ad, whose root is itself an ImageView. inflate builds the view
 * tree, and bind stores that one view as both the root and ivAdItem.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

import java.util.Objects;

public final class ItemMomentTopTwoAdBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivAdItem;

  private ItemMomentTopTwoAdBinding(@NonNull ImageView rootView, @NonNull ImageView ivAdItem) {
    this.rootView = rootView;
    this.ivAdItem = ivAdItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentTopTwoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentTopTwoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than parent, so bind can
    // cast it, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_moment_top_two_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentTopTwoAdBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The root doubles as the ad image, so both fields hold the same object. A root that is not an
    // ImageView throws ClassCastException here.
    ImageView ivAdItem = (ImageView) rootView;

    return new ItemMomentTopTwoAdBinding((ImageView) rootView, ivAdItem);
  }
}
