/*
 * Binds the item_user_one_imge_ad layout, whose ConstraintLayout root holds an ImageView. The root
 * is exposed twice, through getRoot and through clParent. inflate builds the tree and calls bind,
 * which looks up the single child by id or throws.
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

public final class ItemUserOneImgeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivImg;

  private ItemUserOneImgeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserOneImgeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserOneImgeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root instead of parent. The separate addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_one_imge_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserOneImgeAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // clParent is the root itself, not a looked-up child, so it has no id check. The cast runs
      // before the ivImg lookup, so a non-ConstraintLayout root throws ClassCastException first.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // rootView and clParent refer to the same object, so getRoot() and clParent are always
      // identical.
      return new ItemUserOneImgeAdBinding((ConstraintLayout) rootView, clParent, ivImg);
    }
    // The only id that can be missing is R.id.ivImg, so that is the name always reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
