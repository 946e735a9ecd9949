/*
 * Gives typed access to the single XBanner inside the item_interact_activity_banner_container
 * layout, whose root is a ConstraintLayout. inflate creates the tree and passes it to bind. bind
 * finds the banner by ID and throws a NullPointerException naming xBanner if it is absent.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.stx.xhb.androidx.XBanner;

public final class ItemInteractActivityBannerContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Banner widget from the XBanner library. It must be an XBanner or subclass, or the assignment
   * from findViewById fails with a ClassCastException.
   */
  @NonNull
  public final XBanner xBanner;

  private ItemInteractActivityBannerContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull XBanner xBanner) {
    this.rootView = rootView;
    this.xBanner = xBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static ItemInteractActivityBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractActivityBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The root is attached by addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_interact_activity_banner_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractActivityBannerContainerBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only ever be R.id.xBanner when the error path is reached.
    int id;
    missingId: {
      id = R.id.xBanner;
      XBanner xBanner = rootView.findViewById(id);
      if (xBanner == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with another root type fails with
      // ClassCastException instead of the missing-view error.
      return new ItemInteractActivityBannerContainerBinding((ConstraintLayout) rootView, xBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
