/*
 * Turns an inflated LinearLayout tree into a holder with typed references to a LinearLayout child
 * and a HorizontalScrollView child. inflate creates the tree and always routes it through bind.
 * bind looks up each required child once and fails with a NullPointerException if one is absent,
 * so a returned holder always has both fields set.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutTimelineRecommendCategoryBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  private LayoutTimelineRecommendCategoryBigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull HorizontalScrollView horizontalScrollView) {
    this.rootView = rootView;
    this.content = content;
    this.horizontalScrollView = horizontalScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineRecommendCategoryBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineRecommendCategoryBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; doing it here with addView keeps that step optional
    // while still using parent for layout params.
    View root = inflater.inflate(R.layout.layout_timeline_recommend_category_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineRecommendCategoryBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block skips the return, so control reaches the throw with id set to the
    // child that was not found.
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      // findViewById searches the whole subtree under the root, so this view need not be a direct
      // child; it is only searched once content has been found.
      HorizontalScrollView horizontalScrollView = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root cast fails with a ClassCastException if the layout's
      // top view is not a LinearLayout.
      return new LayoutTimelineRecommendCategoryBigBinding((LinearLayout) rootView, content,
          horizontalScrollView);
    }
    // Converts the failing id to its resource name for the message; if content is missing, that
    // name is reported and horizontalScrollView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
