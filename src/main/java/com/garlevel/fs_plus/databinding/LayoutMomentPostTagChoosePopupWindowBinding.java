/*
 * Binds the layout_moment_post_tag_choose_popup_window layout, whose root is itself a
 * RecyclerView. The one public field, mRecyclerView, is the same object as the root, and bind does
 * no ID lookup.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutMomentPostTagChoosePopupWindowBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  private LayoutMomentPostTagChoosePopupWindowBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentPostTagChoosePopupWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentPostTagChoosePopupWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this RecyclerView. Attaching to a parent is done by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_moment_post_tag_choose_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentPostTagChoosePopupWindowBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and be stored. The check makes it fail
    // with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root view is not a RecyclerView.
    RecyclerView mRecyclerView = (RecyclerView) rootView;

    return new LayoutMomentPostTagChoosePopupWindowBinding((RecyclerView) rootView, mRecyclerView);
  }
}
