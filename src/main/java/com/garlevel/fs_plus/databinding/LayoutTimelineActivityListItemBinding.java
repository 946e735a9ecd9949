/*
 * Binds the layout_timeline_activity_list_item layout, whose root is a FrameLayout, to seven typed
 * child fields. inflate builds the tree and hands its root to bind. bind looks up ivBg,
 * llTitleContent, tvShowBtn, tvSubtitle, tvTime, tvTitle and vEmptyView in that order. It
 * constructs the binding only once all seven are present.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutTimelineActivityListItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the LinearLayout roots of the other bindings here, so getRoot
   * returns a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyImageView ivBg;

  @NonNull
  public final LinearLayout llTitleContent;

  @NonNull
  public final TextView tvShowBtn;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so the layout may use any view class for vEmptyView without bind
   * failing on a cast.
   */
  @NonNull
  public final View vEmptyView;

  private LayoutTimelineActivityListItemBinding(@NonNull FrameLayout rootView,
      @NonNull MyImageView ivBg, @NonNull LinearLayout llTitleContent,
      @NonNull TextView tvShowBtn, @NonNull TextView tvSubtitle, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vEmptyView) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llTitleContent = llTitleContent;
    this.tvShowBtn = tvShowBtn;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vEmptyView = vEmptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineActivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // inflate still returns the FrameLayout itself, which bind needs.
    View root = inflater.inflate(R.layout.layout_timeline_activity_list_item, parent, false);
    // Requires a non-null parent; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineActivityListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.ivBg;
      MyImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llTitleContent;
      LinearLayout llTitleContent = rootView.findViewById(id);
      if (llTitleContent == null) {
        break missingId;
      }

      id = R.id.tvShowBtn;
      TextView tvShowBtn = rootView.findViewById(id);
      if (tvShowBtn == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last check; a layout lacking both tvTitle and vEmptyView reports tvTitle, since lookups
      // stop at the first failure.
      id = R.id.vEmptyView;
      View vEmptyView = rootView.findViewById(id);
      if (vEmptyView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even though every child was
      // found.
      return new LayoutTimelineActivityListItemBinding((FrameLayout) rootView, ivBg, llTitleContent,
          tvShowBtn, tvSubtitle, tvTime, tvTitle, vEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
