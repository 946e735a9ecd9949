/*
 * Wraps the activity_server layout and exposes its back image and title bar as typed fields.
 * inflate builds the tree and bind checks both ids, returning a binding only when both views exist
 * under a LinearLayout root.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ActivityServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A RelativeLayout despite the ll prefix; bind casts the view under R.id.ll_title_bar to this
   * type.
   */
  @NonNull
  public final RelativeLayout llTitleBar;

  private ActivityServerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout llTitleBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitleBar = llTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // ivBack is checked first, so if both views are missing the error names ivBack.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      RelativeLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      // Needs the root itself to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityServerBinding((LinearLayout) rootView, ivBack, llTitleBar);
    }
    // For example "com.garlevel.fs_plus:id/ll_title_bar" when only the title bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
