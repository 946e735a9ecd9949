/*
 * Holds the views of an empty-state layout whose root is a NestedScrollView containing the tvHint
 * TextView. The inflate overloads load the layout and delegate to bind, which looks up tvHint once
 * and wraps the root and that child in an immutable holder.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ViewCommonEmptyViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvHint;

  private ViewCommonEmptyViewBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached and without parent-derived layout
    // parameters, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_common_empty_view, parent, false);
    // The root is attached only on request. A true flag with a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonEmptyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With a single required child, any failure reports tvHint. For example, a view lacking that
    // ID leaves id at R.id.tvHint, and the exception message ends with its resource name.
    missingId: {
      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // If the bound view is not a NestedScrollView, this cast throws ClassCastException.
      return new ViewCommonEmptyViewBinding((NestedScrollView) rootView, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
