/*
 * Inflates the service list item layout and holds its grid view and title text as fields. bind
 * looks up both children under the root and wraps them with the root. The inflate overloads only
 * create the view tree and hand it to bind.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutListServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView tvTitle;

  private LayoutListServiceItemBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent size the root through layout params without attaching it.
    // addView below attaches only when the flag is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_list_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListServiceItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run grid first, then title. A break skips the constructor and reaches the throw with
    // id still set to the child that was missing.
    missingId: {
      id = R.id.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutListServiceItemBinding((LinearLayout) rootView, gridView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
