/*
 * Wraps the interation item layout, whose single required child is ivImg, as a typed binding. Both
 * inflate overloads create the tree and defer to bind, which throws if iv_img is absent.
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
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutInterationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivImg;

  private LayoutInterationItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInterationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInterationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_interation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind propagates out of inflate too.
    return bind(root);
  }

  @NonNull
  public static LayoutInterationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With only one lookup, breaking out always means iv_img was not found.
    missingId: {
      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new LayoutInterationItemBinding((LinearLayout) rootView, ivImg);
    }
    // getResourceName yields the full resource name for the message rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
