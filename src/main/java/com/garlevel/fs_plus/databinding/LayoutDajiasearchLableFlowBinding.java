/*
 * Wraps the search label flow layout, whose FrameLayout root holds one text view, tvHot. inflate
 * produces the views and bind checks that tv_hot is present before building the holder. getRoot
 * returns the FrameLayout so callers can add it to a container.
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

import com.garlevel.fs_plus.R;

public final class LayoutDajiasearchLableFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvHot;

  private LayoutDajiasearchLableFlowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDajiasearchLableFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDajiasearchLableFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null because it is used only for layout params here; attachToParent true,
    // however, needs it non-null for addView.
    View root = inflater.inflate(R.layout.layout_dajiasearch_lable_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDajiasearchLableFlowBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; unlike most layouts bound in this package, this one
      // is not a LinearLayout.
      return new LayoutDajiasearchLableFlowBinding((FrameLayout) rootView, tvHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
