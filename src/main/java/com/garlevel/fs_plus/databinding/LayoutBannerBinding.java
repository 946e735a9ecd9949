/*
 * Exposes the single Banner view of the layout_banner layout, whose root is a LinearLayout.
 * inflate creates the tree, and bind confirms banner2 is present before wrapping both views.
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
import com.to.aboomy.banner.Banner;

public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Banner comes from the com.to.aboomy.banner library; the view under banner2 must be that type,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Banner banner2;

  private LayoutBannerBinding(@NonNull LinearLayout rootView, @NonNull Banner banner2) {
    this.rootView = rootView;
    this.banner2 = banner2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes LayoutParams; the view is attached below when asked, and
    // attaching needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner2;
      Banner banner2 = rootView.findViewById(id);
      if (banner2 == null) {
        break missingId;
      }

      return new LayoutBannerBinding((LinearLayout) rootView, banner2);
    }
    // Only reached when banner2 is absent, so the message always names banner2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
