/*
 * Wraps the gather tab item layout, whose only required child is ivImg1, in a typed binding. Both
 * inflate overloads inflate the layout and then go through bind, which is also the entry point for
 * a view tree inflated elsewhere.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutGatherTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivImg1;

  private LayoutGatherTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MyImageView ivImg1) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGatherTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGatherTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only shapes the layout params, and addView
    // below attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gather_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGatherTabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out skips the return, so the code after the block runs only when the single lookup
    // failed.
    missingId: {
      id = R.id.iv_img_1;
      MyImageView ivImg1 = rootView.findViewById(id);
      if (ivImg1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new LayoutGatherTabItemBinding((RelativeLayout) rootView, ivImg1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
