/*
 * Binds the view_index_zonenews layout, exposing its LinearLayout root and the Banner with id
 * zoneCantainer. The inflate overloads create the view tree, attach it to a parent only on
 * request, and then call bind, which throws naming zoneCantainer when that view is absent.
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

public final class ViewIndexZonenewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Banner class, so the layout must declare that exact class or a subclass under
   * this id.
   */
  @NonNull
  public final Banner zoneCantainer;

  private ViewIndexZonenewsBinding(@NonNull LinearLayout rootView,
      @NonNull Banner zoneCantainer) {
    this.rootView = rootView;
    this.zoneCantainer = zoneCantainer;
  }

  @Override
  @NonNull public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexZonenewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexZonenewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, layout params are taken from it while the view stays detached until the
    // optional addView below.
    View root = inflater.inflate(R.layout.view_index_zonenews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexZonenewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.zoneCantainer;
      // The assignment casts to Banner; a view of another class with this id throws
      // ClassCastException rather than the missing-view exception.
      Banner zoneCantainer = rootView.findViewById(id);
      if (zoneCantainer == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout.
      return new ViewIndexZonenewsBinding((LinearLayout) rootView, zoneCantainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
