/*
 * Gives typed access to the like button, content image, source, title and video time texts of the
 * item_index_waterfall_news layout, under a ConstraintLayout root. The inflate overloads create
 * the tree and pass it to bind. bind finds all five children by ID, in a fixed order, and either
 * returns the binding or throws naming the first missing one.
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
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

/**
 * 新闻展示view
 * */
public final class ItemIndexWaterfallNewsBinding implements ViewBinding {
  /**
   * Root view exposed through getRoot. bind casts it to ConstraintLayout, so a layout with another
   * root type cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLove;

  @NonNull
  public final ImageView ivContentImg;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTime;

  private ItemIndexWaterfallNewsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLove,
      @NonNull ImageView ivContentImg, @NonNull TextView tvSource, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.btnLove = btnLove;
    this.ivContentImg = ivContentImg;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the caller decides where the root goes.
   */
  @NonNull
  public static ItemIndexWaterfallNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexWaterfallNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. attachToParent is handled by the
    // addView below, so parent must not be null when it is true.
    View root = inflater.inflate(R.layout.item_index_waterfall_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexWaterfallNewsBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so the error message reports the exact ID that failed.
    int id;
    missingId: {
      // Order of checks: btnLove, ivContentImg, tvSource, tvTitle, tvVideoTime. Only the first
      // absent view is reported. For example, if both tvSource and tvVideoTime are missing, the
      // message names tvSource.
      id = R.id.btnLove;
      Button btnLove = rootView.findViewById(id);
      if (btnLove == null) {
        break missingId;
      }

      id = R.id.ivContentImg;
      ImageView ivContentImg = rootView.findViewById(id);
      if (ivContentImg == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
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

      return new ItemIndexWaterfallNewsBinding((ConstraintLayout) rootView, btnLove, ivContentImg,
          tvSource, tvTitle, tvVideoTime);
    }
    // Resolves the ID to its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
