/*
 * Typed binding for the layout_post_category_item resource: a LinearLayout root with a TextView
 * tvName and a plain View vTag. bind checks both children in that order and throws a
 * NullPointerException naming the first missing ID; otherwise the private constructor stores the
 * views.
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

import com.garlevel.fs_plus.R;

public final class LayoutPostCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vTag;

  private LayoutPostCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull View vTag) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vTag = vTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; when attachToParent is true the parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.layout_post_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // vTag is typed only as View, so any view class under that ID passes this check.
      id = R.id.vTag;
      View vTag = rootView.findViewById(id);
      if (vTag == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the bound root is not a LinearLayout.
      return new LayoutPostCategoryItemBinding((LinearLayout) rootView, tvName, vTag);
    }
    // If tvName is missing, vTag is never looked up and the message names tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
