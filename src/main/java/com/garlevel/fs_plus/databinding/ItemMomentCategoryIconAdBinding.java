/*
 * Holds the root LinearLayout, an ImageView and a TextView of the item_moment_category_icon_ad
 * layout. inflate builds the tree and calls bind. bind checks both IDs and throws a
 * NullPointerException with the resource name of the first one absent. References stay fixed after
 * construction.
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

public final class ItemMomentCategoryIconAdBinding implements ViewBinding {
  /**
   * A LinearLayout root; getRoot narrows the ViewBinding return type to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvTitle;

  private ItemMomentCategoryIconAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentCategoryIconAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentCategoryIconAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the inflater does not attach.
    View root = inflater.inflate(R.layout.item_moment_category_icon_ad, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentCategoryIconAdBinding bind(@NonNull View rootView) {
    int id;
    // ivImg is looked up before tvTitle, so it is the one named when both are absent.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both views are non-null; a non-LinearLayout root fails the cast.
      return new ItemMomentCategoryIconAdBinding((LinearLayout) rootView, ivImg, tvTitle);
    }
    // Builds the readable resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
