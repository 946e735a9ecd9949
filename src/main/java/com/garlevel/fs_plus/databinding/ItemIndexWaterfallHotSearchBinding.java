/*
 * Gives typed access to the top background image, the list and the divider view of the
 * item_index_waterfall_hot_search layout, under a ConstraintLayout root. Callers inflate through
 * either inflate method or pass an already inflated view to bind. Every route ends in bind, which
 * finds ivTopBg, rvList and vLine in that order and throws on the first one absent.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemIndexWaterfallHotSearchBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Kept as a plain View, so any widget type with this ID satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ItemIndexWaterfallHotSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopBg, @NonNull RecyclerView rvList, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.rvList = rvList;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, for callers that add the root
   * themselves.
   */
  @NonNull
  public static ItemIndexWaterfallHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexWaterfallHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it is done explicitly, and only when
    // attachToParent is set, so a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.item_index_waterfall_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexWaterfallHotSearchBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Example: if ivTopBg and rvList are found but vLine
    // is not, id still equals R.id.vLine after the break, and the exception names vLine.
    int id;
    missingId: {
      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemIndexWaterfallHotSearchBinding((ConstraintLayout) rootView, ivTopBg, rvList,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
