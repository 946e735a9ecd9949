/*
 * Wraps the activity_sub_category layout, which has a LinearLayout root and no child views with
 * ids. Both inflate overloads lead into bind, which null-checks and casts the root.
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

public final class ActivitySubCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySubCategoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so it
    // needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.activity_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new ActivitySubCategoryBinding((LinearLayout) rootView);
  }
}
