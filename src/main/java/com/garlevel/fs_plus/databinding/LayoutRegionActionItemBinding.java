/*
 * Binds layout_region_action_item, whose LinearLayout root must contain a MyImageView under
 * iv_region_action. inflate always ends in bind, which performs that one lookup and throws when it
 * fails.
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
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutRegionActionItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivRegionAction;

  private LayoutRegionActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivRegionAction) {
    this.rootView = rootView;
    this.ivRegionAction = ivRegionAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegionActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the result has no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegionActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_region_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegionActionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_region_action;
      MyImageView ivRegionAction = rootView.findViewById(id);
      if (ivRegionAction == null) {
        break missingId;
      }

      return new LayoutRegionActionItemBinding((LinearLayout) rootView, ivRegionAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when iv_region_action is absent. The unchecked NullPointerException carries the
    // full resource name of that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
