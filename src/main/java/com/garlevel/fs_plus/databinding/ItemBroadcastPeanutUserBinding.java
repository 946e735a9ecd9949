/*
 * Binds the item_broadcast_peanut_user layout, a LinearLayout holding a head image and a name text
 * view. Either inflate overload inflates the layout and forwards to bind. bind resolves ivHeadImg
 * and then tvName, and throws on the first one not found.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemBroadcastPeanutUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final TextView tvName;

  private ItemBroadcastPeanutUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadImg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBroadcastPeanutUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroadcastPeanutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the explicit addView. A null
    // parent is therefore fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_broadcast_peanut_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroadcastPeanutUserBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and breaking out skips the return. The resource name of
    // that id becomes the exception message; for example, it names tvName when only ivHeadImg was
    // found.
    missingId: {
      id = R.id.ivHeadImg;
      ImageView ivHeadImg = (ImageView) rootView.findViewById(id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBroadcastPeanutUserBinding((LinearLayout) rootView, ivHeadImg, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
