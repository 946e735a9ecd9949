/*
 * Binds the item_common_image_grid_ad layout, pairing its root ConstraintLayout with the ImageView
 * found under ivImg. Inflation delegates to bind, which throws a NullPointerException naming the
 * id if that view is absent.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemCommonImageGridAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  private ItemCommonImageGridAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonImageGridAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonImageGridAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the root, so bind receives the layout's own top view.
    // The parent only supplies layout params until addView below attaches the root on request.
    View root = inflater.inflate(R.layout.item_common_image_grid_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonImageGridAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivImg = (ImageView) rootView.findViewById(R.id.ivImg);
      // On a null lookup, the id is recorded and the labelled block is left. This skips the
      // constructor call and reaches the throw.
      if (ivImg == null) {
        id = R.id.ivImg;
        break missingId;
      }

      return new ItemCommonImageGridAdBinding((ConstraintLayout) rootView, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
