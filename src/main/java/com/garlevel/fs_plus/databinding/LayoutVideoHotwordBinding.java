/*
 * Binds the hot word layout, whose FrameLayout root also serves as llframe, together with an
 * XRecyclerView and a nested ViewCommonEmptyViewBinding for the vEmpty view. inflate hands the
 * tree to bind, which checks two ids and wraps the second in its own binding before building the
 * holder.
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
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class LayoutVideoHotwordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a child view.
   */
  @NonNull
  public final FrameLayout llframe;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final ViewCommonEmptyViewBinding vEmpty;

  private LayoutVideoHotwordBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llframe,
      @NonNull XRecyclerView recyclerView, @NonNull ViewCommonEmptyViewBinding vEmpty) {
    this.rootView = rootView;
    this.llframe = llframe;
    this.recyclerView = recyclerView;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoHotwordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoHotwordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_hotword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoHotwordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // llframe needs no lookup because it is the root itself. This cast runs before any id check,
      // so a root that is not a FrameLayout fails with ClassCastException before any lookup.
      FrameLayout llframe = (FrameLayout) rootView;

      id = R.id.recycler_view;
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }
      // The found view is bound by ViewCommonEmptyViewBinding.bind, and any exception that call
      // throws passes straight out of this method.
      ViewCommonEmptyViewBinding binding_vEmpty = ViewCommonEmptyViewBinding.bind(vEmpty);

      return new LayoutVideoHotwordBinding((FrameLayout) rootView, llframe, recyclerView,
          binding_vEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
