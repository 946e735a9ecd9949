/*
 * Binds the viewpager2_item_layout layout, whose root is a LinearLayout that is also exposed as
 * the public llFrame field. bind only checks and casts the root and looks up no children.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class Viewpager2ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFrame;

  private Viewpager2ItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFrame) {
    this.rootView = rootView;
    this.llFrame = llFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Viewpager2ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Viewpager2ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns this layout's root LinearLayout rather than
    // the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.viewpager2_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Viewpager2ItemLayoutBinding bind(@NonNull View rootView) {
    // Without this guard, a null root would pass both casts and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llFrame = (LinearLayout) rootView;

    return new Viewpager2ItemLayoutBinding((LinearLayout) rootView, llFrame);
  }
}
