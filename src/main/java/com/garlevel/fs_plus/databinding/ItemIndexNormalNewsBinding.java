/*
 * Binds the item_index_normal_news layout, a ConstraintLayout holding a guideline, an image, title
 * and video-time texts, a plain View vLine and an included sub-info block. bind checks the six ids
 * in field order. It turns the included block into a ViewIndexNewsSubInfoBinding by calling that
 * class's bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemIndexNormalNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gLine;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Declared as plain View, so any view type with id vLine satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * A nested binding instead of a view: the included block's root is reached through
   * vSubInfo.getRoot().
   */
  @NonNull
  public final ViewIndexNewsSubInfoBinding vSubInfo;

  private ItemIndexNormalNewsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gLine,
      @NonNull ImageView ivImg, @NonNull TextView tvTitle, @NonNull TextView tvVideoTime,
      @NonNull View vLine, @NonNull ViewIndexNewsSubInfoBinding vSubInfo) {
    this.rootView = rootView;
    this.gLine = gLine;
    this.ivImg = ivImg;
    this.tvTitle = tvTitle;
    this.tvVideoTime = tvVideoTime;
    this.vLine = vLine;
    this.vSubInfo = vSubInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexNormalNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexNormalNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_normal_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts either a tree from inflate or a subtree found inside another layout, as
   * ItemIndexFshNewsBinding does for its layoutNews view. In both cases the root must be a
   * ConstraintLayout.
   */
  @NonNull
  public static ItemIndexNormalNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gLine;
      Guideline gLine = rootView.findViewById(id);
      if (gLine == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vSubInfo;
      // Only presence is checked here. The found view is passed unchanged to
      // ViewIndexNewsSubInfoBinding.bind, which builds the nested binding from it.
      View vSubInfo = rootView.findViewById(id);
      if (vSubInfo == null) {
        break missingId;
      }
      ViewIndexNewsSubInfoBinding binding_vSubInfo = ViewIndexNewsSubInfoBinding.bind(vSubInfo);

      return new ItemIndexNormalNewsBinding((ConstraintLayout) rootView, gLine, ivImg, tvTitle,
          tvVideoTime, vLine, binding_vSubInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
