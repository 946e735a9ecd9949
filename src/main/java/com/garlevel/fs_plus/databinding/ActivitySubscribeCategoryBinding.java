/*
 * Wraps the activity_subscribe_category layout, which has no bound children, so the holder carries
 * only its LinearLayout root. inflate builds the tree and bind casts the root into the wrapper.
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

public final class ActivitySubscribeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySubscribeCategoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent provide layout params only; the addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subscribe_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeCategoryBinding bind(@NonNull View rootView) {
    // No child lookup runs here that would dereference rootView. Without this check, a null root
    // would pass the cast and be stored, and getRoot would break its non-null contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a LinearLayout and throws ClassCastException
    // otherwise.
    return new ActivitySubscribeCategoryBinding((LinearLayout) rootView);
  }
}
