/*
 * Wraps the item_index_area_view layout, whose root is itself an IndexAreaView. Both getRoot and
 * the indexAreaView field therefore return the same object. bind does no id lookups, only a null
 * check and a cast.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.IndexAreaView;

public final class ItemIndexAreaViewBinding implements ViewBinding {
  @NonNull
  private final IndexAreaView rootView;

  @NonNull
  public final IndexAreaView indexAreaView;

  private ItemIndexAreaViewBinding(@NonNull IndexAreaView rootView,
      @NonNull IndexAreaView indexAreaView) {
    this.rootView = rootView;
    this.indexAreaView = indexAreaView;
  }

  @Override
  @NonNull
  public IndexAreaView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexAreaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexAreaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_index_area_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexAreaViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are the same view; a root of any other type throws ClassCastException
    // here.
    IndexAreaView indexAreaView = (IndexAreaView) rootView;

    return new ItemIndexAreaViewBinding((IndexAreaView) rootView, indexAreaView);
  }
}
