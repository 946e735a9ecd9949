/*
 * Binds the item_index_search_all_padding layout, whose root is kept as a plain View with no
 * children looked up. inflate creates it and bind wraps it, so getRoot returns the inflated view
 * itself.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemIndexSearchAllPaddingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemIndexSearchAllPaddingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexSearchAllPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexSearchAllPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_search_all_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexSearchAllPaddingBinding bind(@NonNull View rootView) {
    // Because the root is stored as View with no cast, any view type is accepted. null is the only
    // input bind rejects, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemIndexSearchAllPaddingBinding(rootView);
  }
}
