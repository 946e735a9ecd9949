/*
 * Wraps the activity_push_profile layout root alone; the layout exposes no child views, so bind
 * never looks up an id and only checks and casts the root.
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

public final class ActivityPushProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPushProfileBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with addView
   * after inflation.
   */
  @NonNull
  public static ActivityPushProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_push_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushProfileBinding bind(@NonNull View rootView) {
    // Needed because no lookup touches rootView before the cast, and casting null succeeds, so
    // without this check a null root would yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root throws a ClassCastException here.
    return new ActivityPushProfileBinding((LinearLayout) rootView);
  }
}
