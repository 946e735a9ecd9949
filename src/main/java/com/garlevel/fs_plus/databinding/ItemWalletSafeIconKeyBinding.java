/*
 * Binds the item_wallet_safe_icon_key layout, a FrameLayout holding one ImageView with ID
 * ivKeyIcon. inflate produces the view tree, and bind resolves ivKeyIcon beneath it, returning the
 * holder or throwing with the missing ID's name.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemWalletSafeIconKeyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivKeyIcon;

  private ItemWalletSafeIconKeyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivKeyIcon) {
    this.rootView = rootView;
    this.ivKeyIcon = ivKeyIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletSafeIconKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletSafeIconKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_wallet_safe_icon_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletSafeIconKeyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivKeyIcon = rootView.findViewById(R.id.ivKeyIcon);
      if (ivKeyIcon == null) {
        // id is assigned only on the failure path, which is all the error step after the block
        // needs.
        id = R.id.ivKeyIcon;
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemWalletSafeIconKeyBinding((FrameLayout) rootView, ivKeyIcon);
    }
    // Reached only through the break, so id holds ivKeyIcon's ID, and getResourceName expands it
    // to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
