/*
 * Binds the item_index_search_grid_video_panel layout, a LinearLayout holding a RecyclerView list
 * and an included "more" footer. The footer's own views are wrapped in a nested
 * ItemIndexSearchGoMoreBinding. bind finds the include's root by R.id.moreLayout, binds it, and
 * then finds rvList. It passes both, with the root, to the private constructor, so callers reach
 * the footer's views through moreLayout.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemIndexSearchGridVideoPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested binding's getRoot is the view found under R.id.moreLayout, and its fields hold that
   * footer's panel and label.
   */
  @NonNull
  public final ItemIndexSearchGoMoreBinding moreLayout;

  @NonNull
  public final RecyclerView rvList;

  private ItemIndexSearchGridVideoPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ItemIndexSearchGoMoreBinding moreLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.moreLayout = moreLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexSearchGridVideoPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexSearchGridVideoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_search_grid_video_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexSearchGridVideoPanelBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.moreLayout;
      View moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }
      // The nested bind runs before rvList is checked, so a missing flMorePanel or tvMore inside
      // the footer throws from ItemIndexSearchGoMoreBinding.bind and names that inner ID, even
      // when rvList is also absent.
      ItemIndexSearchGoMoreBinding binding_moreLayout = ItemIndexSearchGoMoreBinding.bind(moreLayout);

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The outer root is cast to LinearLayout here, separately from the cast the nested bind
      // applies to the footer's root.
      return new ItemIndexSearchGridVideoPanelBinding((LinearLayout) rootView, binding_moreLayout,
          rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
