/*
 * Binds the item_index_news_waterfall layout, whose root is a ConstraintLayout, to seven typed
 * fields. inflate creates the view, adds it to the parent if asked, and hands it to bind. bind
 * checks the six child ids in order and throws on the first one missing.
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
 * rootView and clParent hold the same object, so both references reach one view.
 */
public final class ItemIndexNewsWaterfallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLovePost;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivContentImg;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTime;

  private ItemIndexNewsWaterfallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLovePost, @NonNull ConstraintLayout clParent,
      @NonNull ImageView ivContentImg, @NonNull TextView tvCommentCount, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.btnLovePost = btnLovePost;
    this.clParent = clParent;
    this.ivContentImg = ivContentImg;
    this.tvCommentCount = tvCommentCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexNewsWaterfallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexNewsWaterfallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent, if given, only supplies layout params. attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_index_news_waterfall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexNewsWaterfallBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each break, and the error path uses its last value. clParent is never
    // looked up, so it can never be the reported missing id.
    missingId: {
      id = R.id.btnLovePost;
      Button btnLovePost = rootView.findViewById(id);
      if (btnLovePost == null) {
        break missingId;
      }

      // The root view itself serves as clParent
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // If ivContentImg is missing, id has just changed from R.id.btnLovePost to
      // R.id.ivContentImg, so the message names ivContentImg.
      id = R.id.ivContentImg;
      ImageView ivContentImg = rootView.findViewById(id);
      if (ivContentImg == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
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

      // This cast succeeds only if the layout root is a ConstraintLayout. clParent was cast the
      // same way earlier, so a wrong root type fails at that earlier cast, before ivContentImg is
      // searched.
      return new ItemIndexNewsWaterfallBinding((ConstraintLayout) rootView, btnLovePost, clParent,
          ivContentImg, tvCommentCount, tvTime, tvTitle, tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
