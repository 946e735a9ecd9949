/*
 * Holds typed references to the views of the item_index_big_video_news layout: an image, title and
 * duration texts, a line view and a nested sub-info section under a ConstraintLayout root. The
 * inflate overloads inflate the layout and pass the root to bind. bind resolves each child by id
 * and binds the nested section through ViewIndexNewsSubInfoBinding. An absent view ends in an
 * exception naming it.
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

public final class ItemIndexBigVideoNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final View vLine;

  /**
   * This field is a binding for a nested layout, not a plain view, so its own child views are
   * reached through it.
   */
  @NonNull
  public final ViewIndexNewsSubInfoBinding vSubInfo;

  private ItemIndexBigVideoNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg, @NonNull TextView tvTitle, @NonNull TextView tvVideoTime,
      @NonNull View vLine, @NonNull ViewIndexNewsSubInfoBinding vSubInfo) {
    this.rootView = rootView;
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
  public static ItemIndexBigVideoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexBigVideoNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_big_video_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexBigVideoNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      // The sub-info container is found as a plain View first, so its presence is checked here
      // before its inner views are bound.
      id = R.id.vSubInfo;
      View vSubInfo = rootView.findViewById(id);
      if (vSubInfo == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside vSubInfo and throws its own exception if one
      // of its views is absent, before this binding is built.
      ViewIndexNewsSubInfoBinding binding_vSubInfo = ViewIndexNewsSubInfoBinding.bind(vSubInfo);

      return new ItemIndexBigVideoNewsBinding((ConstraintLayout) rootView, ivImg, tvTitle,
          tvVideoTime, vLine, binding_vSubInfo);
    }
    // Only an absent view at this level leads here, with id holding the last id tried; for
    // example, if vLine is absent, the lookups for ivImg, tvTitle and tvVideoTime succeed and the
    // message names vLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
