/*
 * Binds the v_hotword_list layout, exposing its LinearLayout root as llframe and an XRecyclerView
 * found under the ID recycler_view as recyclerView. Each inflate overload inflates the resource
 * and calls bind. bind also accepts a view built elsewhere and throws NullPointerException naming
 * the ID when the list view cannot be found.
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
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class VHotwordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llframe;

  @NonNull
  public final XRecyclerView recyclerView;

  private VHotwordListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llframe,
      @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.llframe = llframe;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VHotwordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VHotwordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; the view is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.v_hotword_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VHotwordListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llframe is the root view itself rather than a child, so no lookup is made; a
      // non-LinearLayout root fails here with ClassCastException.
      LinearLayout llframe = (LinearLayout) rootView;

      // The field named recyclerView is looked up under the resource ID recycler_view.
      id = R.id.recycler_view;
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new VHotwordListBinding((LinearLayout) rootView, llframe, recyclerView);
    }
    // getResourceName gives the full resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
