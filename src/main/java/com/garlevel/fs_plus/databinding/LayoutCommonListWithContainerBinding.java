/*
 * Wraps a layout whose FrameLayout root contains a RecyclerView with id rvList. inflate produces
 * the root from the layout resource and passes it to bind. bind searches the root's tree for the
 * list and throws a NullPointerException naming the id if it is absent.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutCommonListWithContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private LayoutCommonListWithContainerBinding(@NonNull FrameLayout rootView,
                                               @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonListWithContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonListWithContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, using the parent only for layout params; addView attaches it
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_list_with_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonListWithContainerBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so whenever the block is left by break, id is rvList and the message
    // names it.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast only after the list was found. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new LayoutCommonListWithContainerBinding((FrameLayout) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
