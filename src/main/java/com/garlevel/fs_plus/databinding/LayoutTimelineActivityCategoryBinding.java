/*
 * Binds the layout_timeline_activity_category layout: inflate passes the inflated root to bind,
 * which looks up one child ID and wraps the root itself as a second field. Only
 * ll_activity_category is checked, so that is the only ID the exception can name.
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

public final class LayoutTimelineActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActivityCategory;

  @NonNull
  public final LinearLayout momentRecentlyCategoryCantainer;

  private LayoutTimelineActivityCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActivityCategory,
      @NonNull LinearLayout momentRecentlyCategoryCantainer) {
    this.rootView = rootView;
    this.llActivityCategory = llActivityCategory;
    this.momentRecentlyCategoryCantainer = momentRecentlyCategoryCantainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_timeline_activity_category, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineActivityCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_activity_category;
      LinearLayout llActivityCategory = rootView.findViewById(id);
      if (llActivityCategory == null) {
        break missingId;
      }

      // No lookup here: momentRecentlyCategoryCantainer is the root view itself, so it and
      // getRoot() return the same object, and the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout momentRecentlyCategoryCantainer = (LinearLayout) rootView;

      return new LayoutTimelineActivityCategoryBinding((LinearLayout) rootView, llActivityCategory,
          momentRecentlyCategoryCantainer);
    }
    // id still holds R.id.ll_activity_category here, as that is the only lookup that can break
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
