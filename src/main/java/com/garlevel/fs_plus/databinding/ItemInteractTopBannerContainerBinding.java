/*
 * Binds the item_interact_top_banner_container layout, whose FrameLayout root also serves as the
 * flBannerParent field, together with an icon ImageView and an XBanner. Inflate creates the tree
 * and calls bind. bind casts the root, looks up ivIcon and then xBanner, and either builds the
 * binding or throws, naming the first id not found.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.stx.xhb.androidx.XBanner;

public final class ItemInteractTopBannerContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBannerParent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final XBanner xBanner;

  private ItemInteractTopBannerContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBannerParent, @NonNull ImageView ivIcon, @NonNull XBanner xBanner) {
    this.rootView = rootView;
    this.flBannerParent = flBannerParent;
    this.ivIcon = ivIcon;
    this.xBanner = xBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractTopBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach getRoot() itself and no container layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractTopBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; attachToParent true requires a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.item_interact_top_banner_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractTopBannerContainerBinding bind(@NonNull View rootView) {
    // The root view itself is the banner parent.
    FrameLayout flBannerParent = (FrameLayout) rootView;
    // The root has already been cast at this point, so a root that is not a FrameLayout throws
    // ClassCastException before either id is looked up.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.xBanner;
      XBanner xBanner = (XBanner) rootView.findViewById(id);
      if (xBanner == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as flBannerParent, so the two fields
      // can never be different views.
      return new ItemInteractTopBannerContainerBinding((FrameLayout) rootView, flBannerParent,
          ivIcon, xBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
