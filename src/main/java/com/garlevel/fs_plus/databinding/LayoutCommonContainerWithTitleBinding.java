/*
 * Holds the views of a layout with a top bar (back button, more button, title) and a frame
 * container below it. Both inflate methods end in bind, which looks up each view by id inside the
 * given root and throws at the first one that is absent. The constructor is private, so bind is
 * the only way to build a populated instance, and the fields never change afterwards.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutCommonContainerWithTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final TextView tvTitle;

  private LayoutCommonContainerWithTitleBinding(@NonNull LinearLayout rootView,
                                                @NonNull FrameLayout flContainer,
                                                @NonNull ImageButton ibBack, @NonNull ImageButton ibMore,
                                                @NonNull LinearLayout llTopBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ibBack = ibBack;
    this.ibMore = ibMore;
    this.llTopBar = llTopBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonContainerWithTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonContainerWithTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's own root rather than the parent, while
    // a non-null parent still supplies layout params for it. Attaching is then done by hand, so
    // calling with true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_common_container_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonContainerWithTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first id not found among
    // the root and its descendants.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibMore;
      ImageButton ibMore = rootView.findViewById(id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      LinearLayout llTopBar = rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even though
      // all five views were found.
      return new LayoutCommonContainerWithTitleBinding((LinearLayout) rootView, flContainer, ibBack,
          ibMore, llTopBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
