/*
 * Binds the item_index_foshanhao_more_item layout, whose root is a LinearLayout with no child
 * views looked up by id, so the binding holds only that root. inflate creates the tree and bind
 * wraps it.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemIndexFoshanhaoMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemIndexFoshanhaoMoreItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexFoshanhaoMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexFoshanhaoMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_foshanhao_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexFoshanhaoMoreItemBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only argument check bind
    // makes, and its message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with a ClassCastException.
    return new ItemIndexFoshanhaoMoreItemBinding((LinearLayout) rootView);
  }
}
