/*
 * Wraps an inflated view tree whose root is a LinearLayout and keeps direct references to its
 * views, so callers skip repeated lookups. Both inflate overloads build the tree and hand it to
 * bind, which resolves the one child and builds the holder. bind can also be called alone on a
 * tree inflated elsewhere.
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

public final class LayoutTimelineRecentlyCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout momentRecentlyCategoryCantainer;

  @NonNull
  public final LinearLayout recentlyCategoryContent;

  private LayoutTimelineRecentlyCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout momentRecentlyCategoryCantainer,
      @NonNull LinearLayout recentlyCategoryContent) {
    this.rootView = rootView;
    this.momentRecentlyCategoryCantainer = momentRecentlyCategoryCantainer;
    this.recentlyCategoryContent = recentlyCategoryContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineRecentlyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineRecentlyCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without adding
    // the view; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_timeline_recently_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineRecentlyCategoryBinding bind(@NonNull View rootView) {
    // The root itself must be a LinearLayout; any other view type fails this cast with a
    // ClassCastException.
    LinearLayout momentRecentlyCategoryCantainer = (LinearLayout) rootView;

    LinearLayout recentlyCategoryContent = (LinearLayout) rootView.findViewById(R.id.recentlyCategoryContent);
    if (recentlyCategoryContent == null) {
      // A missing child is reported by its full resource name instead of leaving a null in a field
      // that is marked non-null.
      String missingId = rootView.getResources().getResourceName(R.id.recentlyCategoryContent);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutTimelineRecentlyCategoryBinding(momentRecentlyCategoryCantainer,
        momentRecentlyCategoryCantainer, recentlyCategoryContent);
  }
}
