/*
 * Holds the views of a category layout whose LinearLayout root doubles as llZone and contains a
 * Banner from the com.to.aboomy.banner library named zoneCantainer. The inflate overloads load the
 * layout and pass its root to bind. bind reuses the root as llZone, finds the Banner by ID, and
 * returns an immutable holder.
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

public final class ViewFoshanhaoCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llZone;

  @NonNull
  public final Banner zoneCantainer;

  private ViewFoshanhaoCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llZone, @NonNull Banner zoneCantainer) {
    this.rootView = rootView;
    this.llZone = llZone;
    this.zoneCantainer = zoneCantainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFoshanhaoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFoshanhaoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it supplies layout parameters. The root is added
    // only when attachToParent is true, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_foshanhao_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFoshanhaoCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // llZone is the root itself rather than a child found by ID, so llZone and getRoot() return
      // the same LinearLayout object. No missing-ID check applies to it, and a root of another
      // type throws ClassCastException here, before any lookup.
      LinearLayout llZone = (LinearLayout) rootView;

      id = R.id.zoneCantainer;
      // The Banner is the only child that can be missing, so a failed bind always names
      // zoneCantainer. A view with that ID that is not a Banner throws ClassCastException instead.
      Banner zoneCantainer = rootView.findViewById(id);
      if (zoneCantainer == null) {
        break missingId;
      }

      return new ViewFoshanhaoCategoryBinding((LinearLayout) rootView, llZone, zoneCantainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
