/*
 * Binds view_moment_program_empty, whose ConstraintLayout root holds two ImageViews. Both inflate
 * overloads inflate the layout and end in bind, which can also be called on a tree inflated
 * elsewhere. bind looks up the children in a fixed order and throws for the first one missing, so
 * a binding exists only when both views are present.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ViewMomentProgramEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyBg;

  @NonNull
  public final ImageView ivEmptyTop;

  private ViewMomentProgramEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptyBg, @NonNull ImageView ivEmptyTop) {
    this.rootView = rootView;
    this.ivEmptyBg = ivEmptyBg;
    this.ivEmptyTop = ivEmptyTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMomentProgramEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMomentProgramEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params. Attaching happens only through the addView below,
    // and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.view_moment_program_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMomentProgramEmptyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // ivEmptyBg is checked before ivEmptyTop, so when both are missing the message names
    // ivEmptyBg.
    missingId: {
      id = R.id.ivEmptyBg;
      ImageView ivEmptyBg = (ImageView) rootView.findViewById(id);
      if (ivEmptyBg == null) {
        break missingId;
      }

      id = R.id.ivEmptyTop;
      // Reached only after ivEmptyBg was found; a null here sends the second id to the message.
      ImageView ivEmptyTop = (ImageView) rootView.findViewById(id);
      if (ivEmptyTop == null) {
        break missingId;
      }

      // The root is cast without a type check, so a root other than ConstraintLayout throws
      // ClassCastException.
      return new ViewMomentProgramEmptyBinding((ConstraintLayout) rootView, ivEmptyBg,
          ivEmptyTop);
    }
    // Each break follows an assignment to id, so id is set whenever this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
