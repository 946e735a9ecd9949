/*
 * Binds the interaction item layout: two MyImageView children and two TextView children under a
 * LinearLayout root. Every instance is created by bind after all four ids resolve, whether the
 * tree came from inflate or from the caller.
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
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutInteractionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final MyImageView ivMask;

  @NonNull
  public final TextView ivOver;

  @NonNull
  public final TextView ivTitle;

  /**
   * ivImg and ivMask share a type, as do ivOver and ivTitle, so swapping either pair in the call
   * from bind would still compile.
   */
  private LayoutInteractionItemBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivImg,
      @NonNull MyImageView ivMask, @NonNull TextView ivOver, @NonNull TextView ivTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivMask = ivMask;
    this.ivOver = ivOver;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInteractionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInteractionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_interaction_item, parent, false);
    // parent must be non-null when attachToParent is true, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInteractionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from any lookup reaches the throw below with id set to that lookup's id. If iv_mask
    // is missing, the message names iv_mask and iv_over is never searched.
    missingId: {
      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      MyImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_over;
      TextView ivOver = rootView.findViewById(id);
      if (ivOver == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      return new LayoutInteractionItemBinding((LinearLayout) rootView, ivImg, ivMask, ivOver,
          ivTitle);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
