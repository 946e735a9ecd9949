/*
 * Holds the views of a simple tab item layout: a LinearLayout root and the tvTitleText TextView.
 * The inflate overloads load the layout and hand the root to bind, which resolves the title view
 * by ID once and returns an immutable holder exposing it alongside getRoot.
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

public final class ViewCommonSimpleTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleText;

  private ViewCommonSimpleTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonSimpleTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent, so the root gets no layout parameters from a container
    // and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonSimpleTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_common_simple_tab_item, parent, false);
    // The parent is only used for layout parameters during inflation. The root is added to parent
    // only when attachToParent is true, and a null parent then throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonSimpleTabItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Only tv_title_text is required, so a failed bind always reports that name, for example a
    // message ending in the resource name of tv_title_text.
    missingId: {
      id = R.id.tv_title_text;
      TextView tvTitleText = rootView.findViewById(id);
      if (tvTitleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewCommonSimpleTabItemBinding((LinearLayout) rootView, tvTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
