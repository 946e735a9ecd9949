/*
 * Wraps the xbanner_item_image layout, whose root is a single MyImageView; inflate passes that
 * root to bind, which rejects null and casts it.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class XbannerItemImageBinding implements ViewBinding {
  @NonNull
  private final MyImageView rootView;

  private XbannerItemImageBinding(@NonNull MyImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MyImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static XbannerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XbannerItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the MyImageView root itself is returned, not the parent.
    View root = inflater.inflate(R.layout.xbanner_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XbannerItemImageBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check ensures a binding never holds a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a MyImageView, or this cast throws ClassCastException.
    return new XbannerItemImageBinding((MyImageView) rootView);
  }
}
