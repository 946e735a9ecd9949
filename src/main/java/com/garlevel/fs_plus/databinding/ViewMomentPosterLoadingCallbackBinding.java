/*
 * Binds view_moment_poster_loading_callback: a FrameLayout root and one ImageView stored as
 * imgBgLoading. The inflate overloads inflate the layout, add it to parent on request and then
 * call bind.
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

public final class ViewMomentPosterLoadingCallbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by the resource id img_bg_loading; renaming either the field or the id in the layout
   * must keep that pairing.
   */
  @NonNull
  public final ImageView imgBgLoading;

  private ViewMomentPosterLoadingCallbackBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgBgLoading) {
    this.rootView = rootView;
    this.imgBgLoading = imgBgLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMomentPosterLoadingCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMomentPosterLoadingCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false yields params sized for parent, yet keeps the
    // layout root as the value returned for bind.
    View root = inflater.inflate(R.layout.view_moment_poster_loading_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMomentPosterLoadingCallbackBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // A single lookup: if it fails, the message below names img_bg_loading.
      id = R.id.img_bg_loading;
      ImageView imgBgLoading = (ImageView) rootView.findViewById(id);
      if (imgBgLoading == null) {
        break missingId;
      }

      // Cast without a check, so a non-FrameLayout root throws ClassCastException.
      return new ViewMomentPosterLoadingCallbackBinding((FrameLayout) rootView, imgBgLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
