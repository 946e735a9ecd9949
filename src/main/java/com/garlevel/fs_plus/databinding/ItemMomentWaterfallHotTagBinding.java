/*
 * Gives typed access to the five child views of layout item_moment_waterfall_hot_tag, under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child by ID in a fixed order and either builds the binding or throws, naming the
 * first ID not found. The constructor is private, so instances come only from bind, and each field
 * is set once and is non-null.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemMomentWaterfallHotTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final Guideline gLine;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View vLine;

  private ItemMomentWaterfallHotTagBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMore,
      @NonNull Guideline gLine, @NonNull ImageView ivTopBg, @NonNull RecyclerView rvList,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.gLine = gLine;
    this.ivTopBg = ivTopBg;
    this.rvList = rvList;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentWaterfallHotTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentWaterfallHotTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts. An
    // attachToParent of true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_moment_waterfall_hot_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentWaterfallHotTagBinding bind(@NonNull View rootView) {
    // id always holds the ID searched last, so when a lookup fails and breaks out of the labelled
    // block, the message below names that view.
    int id;
    missingId: {
      id = R.id.btnMore;
      // findViewById checks rootView itself and then its descendants, returning the first match or
      // null.
      Button btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.gLine;
      Guideline gLine = rootView.findViewById(id);
      if (gLine == null) {
        break missingId;
      }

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

      // The ConstraintLayout cast runs only after all five lookups succeed. A root of any other
      // type throws ClassCastException.
      return new ItemMomentWaterfallHotTagBinding((ConstraintLayout) rootView, btnMore, gLine,
          ivTopBg, rvList, vLine);
    }
    // getResourceName yields the full package:id/name form. For example, if btnMore and gLine are
    // found but ivTopBg is not, the message ends in id/ivTopBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
