/*
 * Gives typed access to the views of the layout_search_data_new_hot layout, so callers do not have
 * to look each one up. Both inflate overloads build the view tree and pass it to bind. bind finds
 * every required child by ID and calls the private constructor only after all of them are found.
 * If a child is missing, binding stops with an exception that names its ID. The root must be a
 * LinearLayout, and that one object is stored twice, as rootView and as llParentView.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutSearchDataNewHotBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the same object as llParentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * bind does not look this view up by ID; it fills the field with the root view itself.
   */
  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private LayoutSearchDataNewHotBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llParentView,
      @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.llContainer = llContainer;
    this.llParentView = llParentView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchDataNewHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchDataNewHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent without
    // attaching the view. Attaching happens in the next step, so when attachToParent is true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_search_data_new_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchDataNewHotBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id at the first view that was not
    // found. For example, if llContainer is absent, id stays R.id.llContainer and the exception
    // names it.
    missingId: {
      id = R.id.ivTitle;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // Because the root doubles as llParentView, no lookup is needed. This cast, like the one in
      // the return, throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llParentView = (LinearLayout) rootView;

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSearchDataNewHotBinding((LinearLayout) rootView, ivTitle, llContainer,
          llParentView, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
