/*
 * Binds the view_wallet_nine_grid_keyboard layout: a LinearLayout root with a FrameLayout top
 * panel and a RecyclerView. The inflate overloads inflate the layout and call bind, which finds
 * both children by id and returns the binding, or throws with the name of the first one that is
 * missing.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ViewWalletNineGridKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTopPanel;

  @NonNull
  public final RecyclerView rvKeyboard;

  private ViewWalletNineGridKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTopPanel, @NonNull RecyclerView rvKeyboard) {
    this.rootView = rootView;
    this.flTopPanel = flTopPanel;
    this.rvKeyboard = rvKeyboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletNineGridKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWalletNineGridKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned for bind; the parent only
    // supplies fitting layout params.
    View root = inflater.inflate(R.layout.view_wallet_nine_grid_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWalletNineGridKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // flTopPanel is looked up before rvKeyboard, so if both are absent the error names flTopPanel.
    missingId: {
      id = R.id.flTopPanel;
      FrameLayout flTopPanel = rootView.findViewById(id);
      if (flTopPanel == null) {
        break missingId;
      }

      id = R.id.rvKeyboard;
      RecyclerView rvKeyboard = rootView.findViewById(id);
      if (rvKeyboard == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast, otherwise ClassCastException is
      // thrown.
      return new ViewWalletNineGridKeyboardBinding((LinearLayout) rootView, flTopPanel, rvKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
