/*
 * Binds the item_moment_9grid layout: a single ImageView inside a ConstraintLayout root. The
 * inflate overloads inflate the layout and pass it to bind, which finds the image by ID and wraps
 * it with the root.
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

public final class ItemMoment9gridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv9gridImg;

  private ItemMoment9gridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv9gridImg) {
    this.rootView = rootView;
    this.iv9gridImg = iv9gridImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoment9gridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoment9gridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the addView below does, so bind
    // still receives the layout root.
    View root = inflater.inflate(R.layout.item_moment_9grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoment9gridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, the only failure this block can report is iv_9grid_Img.
    missingId: {
      id = R.id.iv_9grid_Img;
      ImageView iv9gridImg = rootView.findViewById(id);
      if (iv9gridImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemMoment9gridBinding((ConstraintLayout) rootView, iv9gridImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
