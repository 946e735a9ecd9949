/*
 * Binds the item_moment_squared_image_grid layout, whose root is itself the only bound view, an
 * ImageView. No child lookup is done: bind checks the root for null and casts it.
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

public final class ItemMomentSquaredImageGridBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivGridImg;

  private ItemMomentSquaredImageGridBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivGridImg) {
    this.rootView = rootView;
    this.ivGridImg = ivGridImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentSquaredImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentSquaredImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned ImageView is the layout root that bind casts.
    View root = inflater.inflate(R.layout.item_moment_squared_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentSquaredImageGridBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here, with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object serves as root and ivGridImg. A root of another class throws
    // ClassCastException.
    ImageView ivGridImg = (ImageView) rootView;

    return new ItemMomentSquaredImageGridBinding((ImageView) rootView, ivGridImg);
  }
}
