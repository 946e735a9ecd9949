/*
 * Binds the item_common_list layout, whose root is itself the RecyclerView exposed as rvList, so
 * bind does no id lookups. Both inflate overloads end in bind.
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

public final class ItemCommonListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvList;

  private ItemCommonListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonListBinding bind(@NonNull View rootView) {
    // Since no findViewById call dereferences rootView, a null argument is caught explicitly here
    // and reported under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvList and the root are the same object. The cast throws ClassCastException if the layout's
    // top element is not a RecyclerView.
    RecyclerView rvList = (RecyclerView) rootView;

    return new ItemCommonListBinding((RecyclerView) rootView, rvList);
  }
}
