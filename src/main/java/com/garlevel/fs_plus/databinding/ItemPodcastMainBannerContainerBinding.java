/*
 * Wraps an inflated item_podcast_main_banner_container layout with a ConstraintLayout root and
 * holds typed references to a RelativeLayout and an XBanner found inside it. Inflation goes
 * through bind, which checks both ids in a fixed order and fails on the first one that is absent,
 * so a constructed binding never has a null field.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.stx.xhb.androidx.XBanner;

public final class ItemPodcastMainBannerContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout llindicatorContailer;

  @NonNull
  public final XBanner xBanner;

  private ItemPodcastMainBannerContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout llindicatorContailer, @NonNull XBanner xBanner) {
    this.rootView = rootView;
    this.llindicatorContailer = llindicatorContailer;
    this.xBanner = xBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastMainBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastMainBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it even though attaching is
    // deferred. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_podcast_main_banner_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastMainBannerContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.llindicator_contailer;
      RelativeLayout llindicatorContailer = rootView.findViewById(id);
      if (llindicatorContailer == null) {
        break missingId;
      }

      // The id variable is reassigned before each lookup. If the RelativeLayout is found but the
      // XBanner is not, id still holds R.id.xBanner when the block is left, so the exception names
      // that view.
      id = R.id.xBanner;
      XBanner xBanner = rootView.findViewById(id);
      if (xBanner == null) {
        break missingId;
      }

      return new ItemPodcastMainBannerContainerBinding((ConstraintLayout) rootView,
          llindicatorContailer, xBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
