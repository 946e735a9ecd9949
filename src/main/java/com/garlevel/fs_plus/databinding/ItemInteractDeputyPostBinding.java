/*
 * Wraps the item_interact_deputy_post layout: twenty-one views under a ConstraintLayout root. They
 * include three buttons, a CardView, three numbered post image views, a RecyclerView, several text
 * views, a TimelinePostListVideo and two ConstraintLayout helpers. Control runs from an inflate
 * overload, which creates the view tree, into bind. bind resolves every id in a fixed order and
 * either throws for the first id not found or builds the binding through the private constructor.
 * All fields are final and set once, so code holding a binding sees the views of one inflated tree
 * for its whole life.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.widget.CollapsedTextView;
import com.garlevel.fs_plus.moment.widget.TimelinePostListVideo;

public final class ItemInteractDeputyPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper that is positioned from the edges of the views it
   * references and draws nothing itself. This field is for reading or changing that reference set,
   * not for showing content.
   */
  @NonNull
  public final Barrier bPostImages;

  @NonNull
  public final Button btnCommentPost;

  @NonNull
  public final Button btnLovePost;

  @NonNull
  public final Button btnSharePost;

  @NonNull
  public final CardView cvVideo;

  /**
   * Setting visibility or elevation on this ConstraintLayout Group applies it to every view the
   * Group references, so hiding it hides those views together.
   */
  @NonNull
  public final Group gSocialBtn;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPostImg1;

  @NonNull
  public final ImageView ivPostImg2;

  @NonNull
  public final ImageView ivPostImg3;

  @NonNull
  public final ImageView ivPosterAuthentication;

  @NonNull
  public final ImageView ivPosterDecoration;

  @NonNull
  public final ImageView ivPosterHead;

  @NonNull
  public final RecyclerView rvPostImages;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final CollapsedTextView tvPostContent;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvPosterName;

  @NonNull
  public final View vPoster;

  @NonNull
  public final TimelinePostListVideo videoView;

  /**
   * Takes the root and twenty-one views in the same order as the fields and as the final call in
   * bind. A view added to the layout has to appear in all three places, and in the lookup chain in
   * bind, to be reachable.
   */
  private ItemInteractDeputyPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bPostImages, @NonNull Button btnCommentPost, @NonNull Button btnLovePost,
      @NonNull Button btnSharePost, @NonNull CardView cvVideo, @NonNull Group gSocialBtn,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPostImg1, @NonNull ImageView ivPostImg2,
      @NonNull ImageView ivPostImg3, @NonNull ImageView ivPosterAuthentication,
      @NonNull ImageView ivPosterDecoration, @NonNull ImageView ivPosterHead,
      @NonNull RecyclerView rvPostImages, @NonNull TextView tvAddress, @NonNull TextView tvIpAddress,
      @NonNull CollapsedTextView tvPostContent, @NonNull TextView tvPostTime,
      @NonNull TextView tvPosterName, @NonNull View vPoster,
      @NonNull TimelinePostListVideo videoView) {
    this.rootView = rootView;
    this.bPostImages = bPostImages;
    this.btnCommentPost = btnCommentPost;
    this.btnLovePost = btnLovePost;
    this.btnSharePost = btnSharePost;
    this.cvVideo = cvVideo;
    this.gSocialBtn = gSocialBtn;
    this.ivLogo = ivLogo;
    this.ivPostImg1 = ivPostImg1;
    this.ivPostImg2 = ivPostImg2;
    this.ivPostImg3 = ivPostImg3;
    this.ivPosterAuthentication = ivPosterAuthentication;
    this.ivPosterDecoration = ivPosterDecoration;
    this.ivPosterHead = ivPosterHead;
    this.rvPostImages = rvPostImages;
    this.tvAddress = tvAddress;
    this.tvIpAddress = tvIpAddress;
    this.tvPostContent = tvPostContent;
    this.tvPostTime = tvPostTime;
    this.tvPosterName = tvPosterName;
    this.vPoster = vPoster;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractDeputyPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent, so no container layout parameters are applied and the caller
    // must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractDeputyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A non-null parent only lends layout parameters, and
    // the optional addView below keeps a single path into bind. With attachToParent true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_interact_deputy_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractDeputyPostBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved. When a lookup returns null, the break skips the
    // constructor call, and the code after the block reports this id.
    int id;
    missingId: {
      id = R.id.bPostImages;
      // The Barrier and Group are ordinary views to findViewById, so the layout must give them
      // these ids as well. Missing either one throws just as a missing button would.
      Barrier bPostImages = (Barrier) rootView.findViewById(id);
      if (bPostImages == null) {
        break missingId;
      }

      id = R.id.btnCommentPost;
      Button btnCommentPost = (Button) rootView.findViewById(id);
      if (btnCommentPost == null) {
        break missingId;
      }

      id = R.id.btnLovePost;
      Button btnLovePost = (Button) rootView.findViewById(id);
      if (btnLovePost == null) {
        break missingId;
      }

      id = R.id.btnSharePost;
      Button btnSharePost = (Button) rootView.findViewById(id);
      if (btnSharePost == null) {
        break missingId;
      }

      id = R.id.cvVideo;
      CardView cvVideo = (CardView) rootView.findViewById(id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.gSocialBtn;
      Group gSocialBtn = (Group) rootView.findViewById(id);
      if (gSocialBtn == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPostImg1;
      ImageView ivPostImg1 = (ImageView) rootView.findViewById(id);
      if (ivPostImg1 == null) {
        break missingId;
      }

      id = R.id.ivPostImg2;
      ImageView ivPostImg2 = (ImageView) rootView.findViewById(id);
      if (ivPostImg2 == null) {
        break missingId;
      }

      id = R.id.ivPostImg3;
      ImageView ivPostImg3 = (ImageView) rootView.findViewById(id);
      if (ivPostImg3 == null) {
        break missingId;
      }

      id = R.id.ivPosterAuthentication;
      ImageView ivPosterAuthentication = (ImageView) rootView.findViewById(id);
      if (ivPosterAuthentication == null) {
        break missingId;
      }

      id = R.id.ivPosterDecoration;
      ImageView ivPosterDecoration = (ImageView) rootView.findViewById(id);
      if (ivPosterDecoration == null) {
        break missingId;
      }

      id = R.id.ivPosterHead;
      ImageView ivPosterHead = (ImageView) rootView.findViewById(id);
      if (ivPosterHead == null) {
        break missingId;
      }

      id = R.id.rvPostImages;
      RecyclerView rvPostImages = (RecyclerView) rootView.findViewById(id);
      if (rvPostImages == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      TextView tvIpAddress = (TextView) rootView.findViewById(id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tvPostContent;
      // Each cast requires its id to map to a view of the stated type or a subtype. For example, a
      // plain TextView under tvPostContent would throw ClassCastException here rather than the
      // missing-view error.
      CollapsedTextView tvPostContent = (CollapsedTextView) rootView.findViewById(id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tvPostTime;
      TextView tvPostTime = (TextView) rootView.findViewById(id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tvPosterName;
      TextView tvPosterName = (TextView) rootView.findViewById(id);
      if (tvPosterName == null) {
        break missingId;
      }

      id = R.id.vPoster;
      View vPoster = rootView.findViewById(id);
      if (vPoster == null) {
        break missingId;
      }

      id = R.id.videoView;
      // This is the last of the twenty-one lookups, so reaching the constructor call means every
      // id resolved to a non-null view.
      TimelinePostListVideo videoView = (TimelinePostListVideo) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast assumes the top element of the layout is a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new ItemInteractDeputyPostBinding((ConstraintLayout) rootView, bPostImages,
          btnCommentPost, btnLovePost, btnSharePost, cvVideo, gSocialBtn, ivLogo, ivPostImg1,
          ivPostImg2, ivPostImg3, ivPosterAuthentication, ivPosterDecoration, ivPosterHead,
          rvPostImages, tvAddress, tvIpAddress, tvPostContent, tvPostTime, tvPosterName, vPoster,
          videoView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing vPoster,
    // for example, is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
