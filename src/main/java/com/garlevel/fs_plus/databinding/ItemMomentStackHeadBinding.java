/*
 * Binds the item_moment_stack_head layout, whose root is itself the one bound view, a
 * CircleImageView. bind checks the root for null and casts it, with no lookup by id, so root and
 * ivHeadImg are the same object.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

public final class ItemMomentStackHeadBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView ivHeadImg;

  private ItemMomentStackHeadBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView ivHeadImg) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentStackHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentStackHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides LayoutParams; attaching is a separate step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_moment_stack_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentStackHeadBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so the method checks it explicitly
    // and fails with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a CircleImageView.
    CircleImageView ivHeadImg = (CircleImageView) rootView;

    return new ItemMomentStackHeadBinding((CircleImageView) rootView, ivHeadImg);
  }
}
