/*
 * Binds the item_search_data_new_hot layout: a LinearLayout root with two ImageViews, an inner
 * LinearLayout and two TextViews. llRootView is found by id, so it is a descendant distinct from
 * rootView unless R.id.ll_root_view sits on the root itself, in which case findViewById returns
 * the root. bind checks the five ids in field order and throws on the first one missing, leaving
 * the rest unchecked.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemSearchDataNewHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivIndex;

  /**
   * Looked up by R.id.ll_root_view in bind, not assigned from the root, so it may or may not be
   * the same object as getRoot().
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvWord;

  private ItemSearchDataNewHotBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView ivIndex, @NonNull LinearLayout llRootView, @NonNull TextView tvIndex,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.img = img;
    this.ivIndex = ivIndex;
    this.llRootView = llRootView;
    this.tvIndex = tvIndex;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDataNewHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDataNewHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_data_new_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDataNewHotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_index;
      ImageView ivIndex = rootView.findViewById(id);
      if (ivIndex == null) {
        break missingId;
      }

      // findViewById also matches the view it is called on, so this lookup succeeds even when the
      // root carries this id.
      id = R.id.ll_root_view;
      LinearLayout llRootView = rootView.findViewById(id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ItemSearchDataNewHotBinding((LinearLayout) rootView, img, ivIndex, llRootView,
          tvIndex, tvWord);
    }
    // id holds whichever of the five ids failed, for example R.id.tv_word if only the last view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
