/*
 * Binds the footer layout for more hot words, which exposes only its FrameLayout root and no child
 * views. inflate builds the tree, and bind wraps it after a null check.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ViewIndexFooterMoreHotWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewIndexFooterMoreHotWordBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexFooterMoreHotWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexFooterMoreHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_index_footer_more_hot_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexFooterMoreHotWordBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failure checked is a null root, reported with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ViewIndexFooterMoreHotWordBinding((FrameLayout) rootView);
  }
}
