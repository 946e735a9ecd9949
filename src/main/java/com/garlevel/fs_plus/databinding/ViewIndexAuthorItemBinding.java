/*
 * Holds the views of an author item layout: a LinearLayout root, a TextView bound as ivAdd, a
 * CircleImageView icon from the shared baselib module, and a name TextView. The inflate overloads
 * load the layout and pass the root to bind. bind resolves the three children by ID in a fixed
 * order and returns an immutable holder, throwing with the first missing ID otherwise.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

public final class ViewIndexAuthorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivAdd;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ViewIndexAuthorItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ivAdd,
      @NonNull CircleImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexAuthorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexAuthorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the parent supplies only layout parameters. The root is added on
    // request, and a null parent with a true flag throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_index_author_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexAuthorItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The order is iv_add, iv_icon, then tv_name. For example, if iv_icon and tv_name are both
    // absent, the break happens at iv_icon and the message names it.
    missingId: {
      id = R.id.iv_add;
      // The view under iv_add is bound as a TextView, so it must be a TextView or a subclass, or
      // this assignment throws ClassCastException.
      TextView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // The icon must be a CircleImageView from com.garlevel.baselib.view. A view of another type
      // under iv_icon throws ClassCastException.
      CircleImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ViewIndexAuthorItemBinding((LinearLayout) rootView, ivAdd, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
