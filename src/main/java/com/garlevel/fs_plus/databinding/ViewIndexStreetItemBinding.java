/*
 * Gives typed access to the view_index_street_item layout's RelativeLayout root, its MyImageView
 * and its TextView. inflate builds the view tree, adds it to a parent only when asked, and then
 * defers to bind. bind resolves both children by id in a fixed order and either returns the
 * binding or throws an exception naming the first id it could not find.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ViewIndexStreetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final TextView tvNewCount;

  private ViewIndexStreetItemBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivImg,
      @NonNull TextView tvNewCount) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvNewCount = tvNewCount;
  }

  @Override
  @NonNull public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexStreetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no layout params from a container and nothing is attached;
    // the caller must add getRoot to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexStreetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_index_street_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexStreetItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if iv_img is present and tv_new_count is absent, id still holds R.id.tv_new_count
    // at the break, so that id is reported. If iv_img is absent, tv_new_count is never searched.
    missingId: {
      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_new_count;
      TextView tvNewCount = rootView.findViewById(id);
      if (tvNewCount == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout, or this cast throws ClassCastException after
      // both lookups have succeeded.
      return new ViewIndexStreetItemBinding((RelativeLayout) rootView, ivImg, tvNewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
