/*
 * Wraps the item_wallet_safe_char_key layout, whose root is itself a Button. No child lookup is
 * needed, so bind casts the root and stores it twice, once as the root and once as btnKey.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemWalletSafeCharKeyBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnKey;

  private ItemWalletSafeCharKeyBinding(@NonNull Button rootView, @NonNull Button btnKey) {
    this.rootView = rootView;
    this.btnKey = btnKey;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletSafeCharKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletSafeCharKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the Button rather than the parent.
    View root = inflater.inflate(R.layout.item_wallet_safe_char_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletSafeCharKeyBinding bind(@NonNull View rootView) {
    // This bind has no ID lookup that would fail on its own, so an explicit check throws a
    // NullPointerException with the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btnKey is the root view under a second name; a root that is not a Button throws
    // ClassCastException here.
    Button btnKey = (Button) rootView;

    return new ItemWalletSafeCharKeyBinding((Button) rootView, btnKey);
  }
}
