/*
 * Wraps the view_wallet_safe_keyboard_top_panel layout, whose root is a single ImageView with no
 * child lookups; inflate passes that root to bind, which only checks it for null and casts it.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ViewWalletSafeKeyboardTopPanelBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewWalletSafeKeyboardTopPanelBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletSafeKeyboardTopPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWalletSafeKeyboardTopPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params here; attaching is done separately so bind always
    // receives the ImageView root.
    View root = inflater.inflate(R.layout.view_wallet_safe_keyboard_top_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWalletSafeKeyboardTopPanelBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this check is what stops a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ImageView.
    return new ViewWalletSafeKeyboardTopPanelBinding((ImageView) rootView);
  }
}
