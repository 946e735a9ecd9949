/*
 * Binds the layout_avater_fm layout, a FrameLayout holding two ImageViews, to typed fields.
 * inflate creates the tree detached, optionally adds it to a parent, and passes it to bind, which
 * requires both ids to be present before building the binding.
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

public final class LayoutAvaterFmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarDeco;

  private LayoutAvaterFmBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarDeco) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarDeco = ivAvatarDeco;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvaterFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvaterFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_avater_fm, parent, false);
    // When true, this needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvaterFmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If iv_avatar is found but iv_avatar_deco is not, id holds iv_avatar_deco on leaving the
    // block, and the message names it.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_deco;
      ImageView ivAvatarDeco = rootView.findViewById(id);
      if (ivAvatarDeco == null) {
        break missingId;
      }

      // Casts the given root to FrameLayout; a root of a different type throws ClassCastException.
      return new LayoutAvaterFmBinding((FrameLayout) rootView, ivAvatar, ivAvatarDeco);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
