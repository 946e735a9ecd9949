/*
 * Binds the item_search_foshanhao layout, whose root is a FrameLayout, to five required children:
 * three image views (one a CircleImageView), a LinearLayout and a TextView. Inflation and binding
 * follow one path: inflate builds the tree and optionally adds it to the parent, then bind
 * resolves each child by id in declaration order and throws if one is missing. Callers therefore
 * get either a fully populated binding or an exception.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

public final class ItemSearchFoshanhaoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Declared as CircleImageView, so the view under R.id.ivImg must be that class or a subclass.
   * Anything else fails with a ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView ivImg;

  @NonNull
  public final ImageView ivIn;

  @NonNull
  public final LinearLayout llMargin;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchFoshanhaoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdd,
      @NonNull CircleImageView ivImg, @NonNull ImageView ivIn, @NonNull LinearLayout llMargin,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivImg = ivImg;
    this.ivIn = ivIn;
    this.llMargin = llMargin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFoshanhaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFoshanhaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.item_search_foshanhao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFoshanhaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivImg;
      CircleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivIn;
      ImageView ivIn = rootView.findViewById(id);
      if (ivIn == null) {
        break missingId;
      }

      id = R.id.llMargin;
      LinearLayout llMargin = rootView.findViewById(id);
      if (llMargin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout matches the type returned by getRoot. A root of another class
      // fails here even after every child was found.
      return new ItemSearchFoshanhaoBinding((FrameLayout) rootView, ivAdd, ivImg, ivIn, llMargin,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
