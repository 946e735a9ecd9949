/*
 * Binds layout item_moment_waterfall_take_post, a ConstraintLayout holding eight required
 * children, to public final fields. inflate builds the tree detached, adds it to parent only when
 * asked, and passes the root to bind. bind searches for each child in a fixed order, and the id
 * variable tracks the current search. Any failed search ends the labelled block and raises a
 * NullPointerException carrying that resource name, so a returned binding never holds a null
 * field.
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
 * Only bind can create an instance, because the constructor is private.
 */
public final class ItemMomentWaterfallTakePostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLovePost;

  @NonNull
  public final ImageView ivContentImg;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivPosterDecoration;

  @NonNull
  public final ImageView ivPosterHead;

  @NonNull
  public final TextView tvPosterName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vPoster;

  private ItemMomentWaterfallTakePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLovePost, @NonNull ImageView ivContentImg, @NonNull ImageView ivPlayVideo,
      @NonNull ImageView ivPosterDecoration, @NonNull ImageView ivPosterHead,
      @NonNull TextView tvPosterName, @NonNull TextView tvTitle, @NonNull View vPoster) {
    this.rootView = rootView;
    this.btnLovePost = btnLovePost;
    this.ivContentImg = ivContentImg;
    this.ivPlayVideo = ivPlayVideo;
    this.ivPosterDecoration = ivPosterDecoration;
    this.ivPosterHead = ivPosterHead;
    this.tvPosterName = tvPosterName;
    this.tvTitle = tvTitle;
    this.vPoster = vPoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentWaterfallTakePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentWaterfallTakePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the result the layout's own root, which bind casts.
    // Attaching is done by hand afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_moment_waterfall_take_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentWaterfallTakePostBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it always names the most recent search when control breaks
    // out.
    int id;
    missingId: {
      id = R.id.btnLovePost;
      // Searches rootView and its descendants. A hit of the wrong class fails here with
      // ClassCastException through the generic return type.
      Button btnLovePost = rootView.findViewById(id);
      if (btnLovePost == null) {
        break missingId;
      }

      id = R.id.ivContentImg;
      ImageView ivContentImg = rootView.findViewById(id);
      if (ivContentImg == null) {
        break missingId;
      }

      // This lookup and the next one (ivPlayVideo, ivPosterDecoration) are required like the rest,
      // so a layout variant without them cannot be bound.
      id = R.id.ivPlayVideo;
      ImageView ivPlayVideo = rootView.findViewById(id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.ivPosterDecoration;
      ImageView ivPosterDecoration = rootView.findViewById(id);
      if (ivPosterDecoration == null) {
        break missingId;
      }

      id = R.id.ivPosterHead;
      ImageView ivPosterHead = rootView.findViewById(id);
      if (ivPosterHead == null) {
        break missingId;
      }

      id = R.id.tvPosterName;
      TextView tvPosterName = rootView.findViewById(id);
      if (tvPosterName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vPoster;
      View vPoster = rootView.findViewById(id);
      if (vPoster == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemMomentWaterfallTakePostBinding((ConstraintLayout) rootView, btnLovePost,
          ivContentImg, ivPlayVideo, ivPosterDecoration, ivPosterHead, tvPosterName, tvTitle,
          vPoster);
    }
    // getResourceName returns package:id/name. For example, if ivPlayVideo is absent after
    // btnLovePost and ivContentImg were found, the message ends in id/ivPlayVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
