/*
 * Binds view_moment_loading_callback, a FrameLayout root holding one ImageView with id ivLoading.
 * The inflate overloads differ only in whether a parent supplies layout params and receives the
 * view, and both end in bind.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ViewMomentLoadingCallbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found inside the root during bind, so it is the root itself or one of its descendants, and it
   * is never null once a binding exists.
   */
  @NonNull
  public final ImageView ivLoading;

  private ViewMomentLoadingCallbackBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMomentLoadingCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMomentLoadingCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, not parent,
    // and bind gets the right tree.
    View root = inflater.inflate(R.layout.view_moment_loading_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMomentLoadingCallbackBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // This is the only lookup, so a missing ivLoading is the only way to reach the throw below.
      id = R.id.ivLoading;
      ImageView ivLoading = (ImageView) rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      // A non-FrameLayout root fails this cast with ClassCastException, not with the missing-view
      // message.
      return new ViewMomentLoadingCallbackBinding((FrameLayout) rootView, ivLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
