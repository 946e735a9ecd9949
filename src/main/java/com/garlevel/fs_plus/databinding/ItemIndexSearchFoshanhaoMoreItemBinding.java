/*
 * Wraps the item_index_search_foshanhao_more_item layout, whose root is a LinearLayout with no
 * bound children, so the binding holds only the root. inflate creates the view and attaches it
 * only if asked. bind only checks for null and casts.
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

public final class ItemIndexSearchFoshanhaoMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemIndexSearchFoshanhaoMoreItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexSearchFoshanhaoMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexSearchFoshanhaoMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_index_search_foshanhao_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexSearchFoshanhaoMoreItemBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null rootView is the only missing-view case, and the
    // exception names it rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ItemIndexSearchFoshanhaoMoreItemBinding((LinearLayout) rootView);
  }
}
