/*
 * Inflates the activity_moment_all_people_take_detail2 layout and wraps only its RelativeLayout
 * root, with no child view references. Both inflate overloads end in bind, which checks for null
 * and casts.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ActivityMomentAllPeopleTakeDetail2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityMomentAllPeopleTakeDetail2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentAllPeopleTakeDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; a true attachToParent needs a
   * non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityMomentAllPeopleTakeDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_moment_all_people_take_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentAllPeopleTakeDetail2Binding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only input bind rejects by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a RelativeLayout.
    return new ActivityMomentAllPeopleTakeDetail2Binding((RelativeLayout) rootView);
  }
}
