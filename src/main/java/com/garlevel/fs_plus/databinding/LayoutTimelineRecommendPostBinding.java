/*
 * Gives typed access to the layout_timeline_recommend_post layout: a LinearLayout root with a
 * content LinearLayout, a HorizontalScrollView and two TextViews. The inflate methods build the
 * view tree and pass it to bind, which finds the four children by ID, fails on the first missing
 * one, and wraps them with the root in a binding whose fields are all non-null.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutTimelineRecommendPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * A TextView despite its iv prefix; bind casts the found view to TextView, so the element with
   * this ID must be a TextView or a subclass.
   */
  @NonNull
  public final TextView ivToMore;

  @NonNull
  public final TextView tvTName;

  private LayoutTimelineRecommendPostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull TextView ivToMore, @NonNull TextView tvTName) {
    this.rootView = rootView;
    this.content = content;
    this.horizontalScrollView = horizontalScrollView;
    this.ivToMore = ivToMore;
    this.tvTName = tvTName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineRecommendPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineRecommendPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_timeline_recommend_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path serves views inflated here and views inflated elsewhere, so the lookup
    // rules apply alike to both.
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineRecommendPostBinding bind(@NonNull View rootView) {
    int id;
    // On a missing child the break leaves id set to that child's ID, which is turned into a
    // readable name below.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ivToMore;
      TextView ivToMore = rootView.findViewById(id);
      if (ivToMore == null) {
        break missingId;
      }

      id = R.id.tvTName;
      TextView tvTName = rootView.findViewById(id);
      if (tvTName == null) {
        break missingId;
      }

      return new LayoutTimelineRecommendPostBinding((LinearLayout) rootView, content,
          horizontalScrollView, ivToMore, tvTName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
