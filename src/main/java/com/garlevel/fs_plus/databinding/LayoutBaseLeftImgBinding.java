/*
 * Wraps the layout_base_left_img layout, whose root is itself a MyImageView, so no child lookup is
 * needed. bind casts the root once and stores the same object as both rootView and ivTitleLeft.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutBaseLeftImgBinding implements ViewBinding {
  @NonNull
  private final MyImageView rootView;

  @NonNull
  public final MyImageView ivTitleLeft;

  private LayoutBaseLeftImgBinding(@NonNull MyImageView rootView,
      @NonNull MyImageView ivTitleLeft) {
    this.rootView = rootView;
    this.ivTitleLeft = ivTitleLeft;
  }

  @Override
  @NonNull
  public MyImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseLeftImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseLeftImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the MyImageView root that bind casts; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_base_left_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseLeftImgBinding bind(@NonNull View rootView) {
    // A cast lets null pass, so without this check a null would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same instance as the root, so getRoot() == ivTitleLeft holds; a root of another type throws
    // ClassCastException.
    MyImageView ivTitleLeft = (MyImageView) rootView;

    return new LayoutBaseLeftImgBinding((MyImageView) rootView, ivTitleLeft);
  }
}
