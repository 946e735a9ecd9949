/*
 * Gives typed access to the children of layout_publish_img_item: two MyImageView instances found
 * by id, plus the LinearLayout root. The inflate overloads pass through to bind, which either
 * returns a complete holder or throws on the first absent id. getRoot() and llData both yield the
 * root.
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

public final class LayoutPublishImgItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivDelete;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final LinearLayout llData;

  private LayoutPublishImgItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivDelete, @NonNull MyImageView ivImg, @NonNull LinearLayout llData) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
    this.llData = llData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublishImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublishImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_publish_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublishImgItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, iv_delete first and then iv_img, and stop at the first null.
    // Only that one id is reported, even when both are absent.
    missingId: {
      id = R.id.iv_delete;
      MyImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // llData is the root itself, not a separate child, so the root view of the layout must be a
      // LinearLayout or this cast fails.
      LinearLayout llData = (LinearLayout) rootView;

      return new LayoutPublishImgItemBinding((LinearLayout) rootView, ivDelete, ivImg, llData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
