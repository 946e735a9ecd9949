/*
 * Wraps the layout_base_right_img layout, whose root is a MyImageView and is also the only exposed
 * view. inflate creates it, optionally attaches it, and bind casts it once, storing the same
 * object as rootView and ivTitleRight.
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

public final class LayoutBaseRightImgBinding implements ViewBinding {
  @NonNull
  private final MyImageView rootView;

  @NonNull
  public final MyImageView ivTitleRight;

  private LayoutBaseRightImgBinding(@NonNull MyImageView rootView,
      @NonNull MyImageView ivTitleRight) {
    this.rootView = rootView;
    this.ivTitleRight = ivTitleRight;
  }

  @Override
  @NonNull
  public MyImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseRightImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseRightImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the MyImageView root rather than parent, which is what bind
    // casts.
    View root = inflater.inflate(R.layout.layout_base_right_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseRightImgBinding bind(@NonNull View rootView) {
    // Needed because a null would pass the cast unchanged; the exception message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById call: the root is the view, so getRoot() == ivTitleRight, and a
    // non-MyImageView root throws ClassCastException.
    MyImageView ivTitleRight = (MyImageView) rootView;

    return new LayoutBaseRightImgBinding((MyImageView) rootView, ivTitleRight);
  }
}
