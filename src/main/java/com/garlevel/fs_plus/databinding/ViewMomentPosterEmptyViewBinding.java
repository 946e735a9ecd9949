/*
 * Binds view_moment_poster_empty_view: a NestedScrollView root, a Button and a hint TextView.
 * Callers inflate through either overload or pass an inflated tree to bind. bind checks both
 * children in a fixed order and builds the binding only when every lookup has found its view.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ViewMomentPosterEmptyViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnGoToPost;

  @NonNull
  public final TextView tvHint;

  private ViewMomentPosterEmptyViewBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnGoToPost, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnGoToPost = btnGoToPost;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMomentPosterEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMomentPosterEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; the explicit addView below does it, and
    // with attachToParent true a null parent fails there.
    View root = inflater.inflate(R.layout.view_moment_poster_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMomentPosterEmptyViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The button is looked up before the hint, so if both are missing the message names
    // btnGoToPost.
    missingId: {
      id = R.id.btnGoToPost;
      Button btnGoToPost = (Button) rootView.findViewById(id);
      if (btnGoToPost == null) {
        break missingId;
      }

      id = R.id.tvHint;
      // Checked only after btnGoToPost was found; reaching the next break means the button exists
      // but the hint does not.
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast rather than tested, so a layout whose root is not a NestedScrollView
      // throws ClassCastException here.
      return new ViewMomentPosterEmptyViewBinding((NestedScrollView) rootView, btnGoToPost, tvHint);
    }
    // Each break comes right after an assignment to id, which is what lets this line read it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
