/*
 * Wraps the my_tab_layout view tree, exposing its LinearLayout root plus a HorizontalScrollView
 * and an inner LinearLayout found by id. Both inflate overloads funnel into bind, which returns a
 * holder only when both child views are present and otherwise throws, naming the first one it
 * could not find.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class MyTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final HorizontalScrollView scrollView;

  private MyTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent.
    // Attaching afterwards happens only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.my_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTabLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Only two lookups. ll_content is checked before scrollView, so if both are missing the
    // message names ll_content and scrollView is never searched.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the bound view is itself a LinearLayout.
      return new MyTabLayoutBinding((LinearLayout) rootView, llContent, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
