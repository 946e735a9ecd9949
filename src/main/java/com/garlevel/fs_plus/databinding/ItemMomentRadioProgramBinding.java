/*
 * Binds the item_moment_radio_program layout: a ConstraintLayout root holding one ImageView and
 * two TextViews. Either inflate overload inflates the layout detached and then calls bind. bind
 * resolves the three views by id and returns a holder only when all exist; otherwise it throws
 * with the name of the first missing id.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemMomentRadioProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProgramImg;

  @NonNull
  public final TextView tvAnchors;

  @NonNull
  public final TextView tvProgramName;

  private ItemMomentRadioProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProgramImg, @NonNull TextView tvAnchors,
      @NonNull TextView tvProgramName) {
    this.rootView = rootView;
    this.ivProgramImg = ivProgramImg;
    this.tvAnchors = tvAnchors;
    this.tvProgramName = tvProgramName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentRadioProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentRadioProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the returned view is the layout's root
    // and not the parent. The parent then only supplies LayoutParams until addView runs below.
    View root = inflater.inflate(R.layout.item_moment_radio_program, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentRadioProgramBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run ivProgramImg, tvAnchors, tvProgramName, so the first one missing in that order
    // is the one reported.
    missingId: {
      id = R.id.ivProgramImg;
      ImageView ivProgramImg = rootView.findViewById(id);
      if (ivProgramImg == null) {
        break missingId;
      }

      id = R.id.tvAnchors;
      TextView tvAnchors = rootView.findViewById(id);
      if (tvAnchors == null) {
        break missingId;
      }

      id = R.id.tvProgramName;
      TextView tvProgramName = rootView.findViewById(id);
      if (tvProgramName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ItemMomentRadioProgramBinding((ConstraintLayout) rootView, ivProgramImg,
          tvAnchors, tvProgramName);
    }
    // Turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
