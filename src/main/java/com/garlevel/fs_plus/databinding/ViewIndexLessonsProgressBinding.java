/*
 * Binds the lessons progress layout: a LinearLayout root containing a LinearLayout llContent and a
 * TextView tvAllProgress. inflate builds the tree and delegates to bind. bind looks up ll_content
 * and then tv_all_progress, and constructs the binding only when both are present.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ViewIndexLessonsProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAllProgress;

  private ViewIndexLessonsProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvAllProgress) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvAllProgress = tvAllProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexLessonsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexLessonsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_index_lessons_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexLessonsProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // ll_content is checked before tv_all_progress, so if both are missing the exception names
      // ll_content.
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_all_progress;
      TextView tvAllProgress = rootView.findViewById(id);
      if (tvAllProgress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both children are found; a different
      // root type throws ClassCastException.
      return new ViewIndexLessonsProgressBinding((LinearLayout) rootView, llContent,
          tvAllProgress);
    }
    // id is whichever of the two constants above was being looked up when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
