/*
 * Binds layout_circle_avatar, whose root is the ImageView itself, so there are no child fields and
 * no ID lookups. bind only null-checks and casts the view it is given.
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

import java.util.Objects;

public final class LayoutCircleAvatarBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutCircleAvatarBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircleAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_circle_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleAvatarBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the message "rootView". Since no child
    // lookups run, there is no resource ID to report.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not an ImageView.
    return new LayoutCircleAvatarBinding((ImageView) rootView);
  }
}
