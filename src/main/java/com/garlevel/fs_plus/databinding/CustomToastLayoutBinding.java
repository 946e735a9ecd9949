/*
 * Binds the custom_toast_layout layout, whose root is a ConstraintLayout, to typed fields for its
 * ImageView and TextView. inflate builds the tree and passes it to bind. bind looks up img_anim
 * and then tv_title, and creates the binding only if both are found; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class CustomToastLayoutBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to ConstraintLayout; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAnim;

  @NonNull
  public final TextView tvTitle;

  private CustomToastLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAnim, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAnim = imgAnim;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the result is unattached and its root layout_ attributes are not
   * resolved.
   */
  @NonNull
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If img_anim is missing, tv_title is never looked up and the message names img_anim.
      id = R.id.img_anim;
      ImageView imgAnim = rootView.findViewById(id);
      if (imgAnim == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new CustomToastLayoutBinding((ConstraintLayout) rootView, imgAnim, tvTitle);
    }
    // This is reached only via a break; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
