/*
 * Binds the item_moment_post_choose_image layout to its four required child views. inflate builds
 * the tree and passes its root to bind, which looks up ivDelete, ivImg, ivPlay and tvIsFirst in
 * that order. bind throws a NullPointerException naming the first id it cannot find. Otherwise it
 * wraps the views in a binding whose final fields never change.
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

public final class ItemMomentPostChooseImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvIsFirst;

  private ItemMomentPostChooseImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivImg, @NonNull ImageView ivPlay,
      @NonNull TextView tvIsFirst) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.tvIsFirst = tvIsFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentPostChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentPostChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root its layout params while still returning
    // the layout's own root. When attachToParent is true, parent must be non-null because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.item_moment_post_choose_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentPostChooseImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the last id searched, so after a break it names the first absent view. If
    // ivImg and tvIsFirst are both absent, ivImg is reported.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvIsFirst;
      TextView tvIsFirst = rootView.findViewById(id);
      if (tvIsFirst == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException after
      // all four lookups succeed.
      return new ItemMomentPostChooseImageBinding((ConstraintLayout) rootView, ivDelete, ivImg,
          ivPlay, tvIsFirst);
    }
    // The numeric id becomes a package:type/entry resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
