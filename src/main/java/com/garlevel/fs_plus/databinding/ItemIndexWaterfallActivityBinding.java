/*
 * Gives typed access to the image and title views of the item_index_waterfall_activity layout,
 * whose root is a ConstraintLayout. Both inflate methods end in bind, which looks up each required
 * child by ID and either builds the instance or throws naming the first missing view.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

/**
 * 活动展示view
 * */
public final class ItemIndexWaterfallActivityBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the incoming view to ConstraintLayout, so
   * a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContentImg;

  @NonNull
  public final TextView tvTitle;

  private ItemIndexWaterfallActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContentImg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContentImg = ivContentImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ItemIndexWaterfallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexWaterfallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent is passed only so the inflater can build fitting layout params. Attaching happens
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_index_waterfall_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexWaterfallActivityBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried. When a lookup returns null, the break leaves id on that view,
    // and the message below names it.
    int id;
    missingId: {
      id = R.id.ivContentImg;
      ImageView ivContentImg = rootView.findViewById(id);
      if (ivContentImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemIndexWaterfallActivityBinding((ConstraintLayout) rootView, ivContentImg,
          tvTitle);
    }
    // getResourceName turns the int ID into a readable package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
