/*
 * Wraps the item_interact_light_map layout: a ConstraintLayout holding a title, a button, one main
 * image, a Guideline, and two sub entries, each a top or bottom image with its own title.
 * Construction goes through bind, reached directly or via inflate. bind resolves all eight
 * children by ID and throws on the first one missing, so the fields are never null once an
 * instance exists.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemInteractLightMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoMore;

  /**
   * The Guideline is looked up like any other child. Removing it from the layout makes bind throw,
   * even though it is only a layout helper.
   */
  @NonNull
  public final Guideline gLine;

  @NonNull
  public final ImageView ivMainImg;

  @NonNull
  public final ImageView ivSubBottomImg;

  @NonNull
  public final ImageView ivSubTopImg;

  @NonNull
  public final TextView tvSubBottomTitle;

  @NonNull
  public final TextView tvSubTopTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemInteractLightMapBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGoMore,
      @NonNull Guideline gLine, @NonNull ImageView ivMainImg, @NonNull ImageView ivSubBottomImg,
      @NonNull ImageView ivSubTopImg, @NonNull TextView tvSubBottomTitle,
      @NonNull TextView tvSubTopTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoMore = btnGoMore;
    this.gLine = gLine;
    this.ivMainImg = ivMainImg;
    this.ivSubBottomImg = ivSubBottomImg;
    this.ivSubTopImg = ivSubTopImg;
    this.tvSubBottomTitle = tvSubBottomTitle;
    this.tvSubTopTitle = tvSubTopTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractLightMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not applied against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractLightMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Calling with attachToParent true and a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_interact_light_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractLightMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order of the field list, and on a break id still holds the ID of the
    // child that failed. For example, a missing ivSubTopImg is the one reported, even if tvTitle
    // is missing too.
    missingId: {
      id = R.id.btnGoMore;
      Button btnGoMore = rootView.findViewById(id);
      if (btnGoMore == null) {
        break missingId;
      }

      id = R.id.gLine;
      Guideline gLine = rootView.findViewById(id);
      if (gLine == null) {
        break missingId;
      }

      id = R.id.ivMainImg;
      ImageView ivMainImg = rootView.findViewById(id);
      if (ivMainImg == null) {
        break missingId;
      }

      id = R.id.ivSubBottomImg;
      ImageView ivSubBottomImg = rootView.findViewById(id);
      if (ivSubBottomImg == null) {
        break missingId;
      }

      id = R.id.ivSubTopImg;
      ImageView ivSubTopImg = rootView.findViewById(id);
      if (ivSubTopImg == null) {
        break missingId;
      }

      id = R.id.tvSubBottomTitle;
      TextView tvSubBottomTitle = rootView.findViewById(id);
      if (tvSubBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTopTitle;
      TextView tvSubTopTitle = rootView.findViewById(id);
      if (tvSubTopTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemInteractLightMapBinding((ConstraintLayout) rootView, btnGoMore, gLine,
          ivMainImg, ivSubBottomImg, ivSubTopImg, tvSubBottomTitle, tvSubTopTitle, tvTitle);
    }
    // This code is reached only through a break, and the resource name of the failed ID becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
