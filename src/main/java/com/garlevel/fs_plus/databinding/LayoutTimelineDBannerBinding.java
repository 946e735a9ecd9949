/*
 * Binds the layout_timeline_d_banner layout, whose only required child is an XBanner. inflate
 * builds the tree and passes the root to bind. bind returns a binding when banner2 is found and
 * otherwise throws with its resource name.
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
import com.stx.xhb.androidx.XBanner;

public final class LayoutTimelineDBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XBanner banner2;

  private LayoutTimelineDBannerBinding(@NonNull LinearLayout rootView, @NonNull XBanner banner2) {
    this.rootView = rootView;
    this.banner2 = banner2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineDBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineDBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below when asked, and then the
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_timeline_d_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineDBannerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, this labelled block just separates the found case, which returns, from
    // the missing case, which throws.
    missingId: {
      XBanner banner2 = rootView.findViewById(R.id.banner2);
      if (banner2 == null) {
        id = R.id.banner2;
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutTimelineDBannerBinding((LinearLayout) rootView, banner2);
    }
    // getResourceName turns the ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
