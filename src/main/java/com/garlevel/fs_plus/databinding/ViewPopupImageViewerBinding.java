/*
 * Binds view_popup_image_viewer, a FrameLayout root holding a pager, a photo view container, a
 * placeholder view and a page-indicator TextView. The inflate overloads inflate the layout, add it
 * to parent when asked and hand it to bind. bind takes the root as the container field and then
 * looks up the four children in order, throwing for the first one missing. A finished binding thus
 * holds every view, with container and getRoot() returning the same object.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.widget.BlankView;
import com.lxj.xpopup.widget.HackyViewPager;
import com.lxj.xpopup.widget.PhotoViewContainer;
import com.garlevel.fs_plus.R;

public final class ViewPopupImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout as rootView: bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final PhotoViewContainer photoViewContainer;

  @NonNull
  public final BlankView placeholderView;

  @NonNull
  public final TextView tvPagerIndicator;

  private ViewPopupImageViewerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull HackyViewPager pager,
      @NonNull PhotoViewContainer photoViewContainer, @NonNull BlankView placeholderView,
      @NonNull TextView tvPagerIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.pager = pager;
    this.photoViewContainer = photoViewContainer;
    this.placeholderView = placeholderView;
    this.tvPagerIndicator = tvPagerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. The addView below is the only attach step
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_popup_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupImageViewerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // No id is set or checked for this step, because the root cannot be missing. A root of the
      // wrong type fails here with ClassCastException before any lookup runs.
      FrameLayout container = (FrameLayout) rootView;

      // First real lookup; if the pager is absent, the message names R.id.pager even when later
      // views are also missing.
      id = R.id.pager;
      HackyViewPager pager = (HackyViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.photoViewContainer;
      PhotoViewContainer photoViewContainer = (PhotoViewContainer) rootView.findViewById(id);
      if (photoViewContainer == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      // Reached only when the pager and photoViewContainer were both found. A failure here reports
      // placeholderView.
      BlankView placeholderView = (BlankView) rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.tvPagerIndicator;
      // Last check; passing it means all four children exist and the binding can be built.
      TextView tvPagerIndicator = (TextView) rootView.findViewById(id);
      if (tvPagerIndicator == null) {
        break missingId;
      }

      return new ViewPopupImageViewerBinding((FrameLayout) rootView, container, pager,
          photoViewContainer, placeholderView, tvPagerIndicator);
    }
    // Only a break reaches this line, and every break comes after an id assignment, so id always
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
