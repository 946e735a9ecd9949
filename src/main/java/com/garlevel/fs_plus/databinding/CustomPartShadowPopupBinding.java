/*
 * Binds the custom_part_shadow_popup layout: a LinearLayout root and two LinearLayout views,
 * addtodesk and share, kept as final fields. inflate builds the tree and hands its root to bind.
 * bind looks up the two ids in that order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class CustomPartShadowPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addtodesk;

  @NonNull
  public final LinearLayout share;

  private CustomPartShadowPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addtodesk, @NonNull LinearLayout share) {
    this.rootView = rootView;
    this.addtodesk = addtodesk;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved and the view stays detached
   * until the caller adds it.
   */
  @NonNull
  public static CustomPartShadowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPartShadowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps this layout's root as the result; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.custom_part_shadow_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in the order addtodesk, then share, so if both are missing, only addtodesk
   * is reported.
   */
  @NonNull
  public static CustomPartShadowPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addtodesk;
      LinearLayout addtodesk = rootView.findViewById(id);
      if (addtodesk == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the tree's root is a LinearLayout.
      return new CustomPartShadowPopupBinding((LinearLayout) rootView, addtodesk, share);
    }
    // This is reached only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
