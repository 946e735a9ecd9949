/*
 * Binds the item_moment_find_journalist_post layout, exposing its twenty-one required child views
 * under a ConstraintLayout root. These include social buttons, a poster area, post images as both
 * a RecyclerView and three ImageViews, and a video view inside a CardView-typed field. Either
 * inflate overload inflates the layout and calls bind, which resolves every view by ID in field
 * order. The private constructor then stores the results in final fields. A view missing from the
 * layout stops bind with an exception that names it, so an instance exists only when all views are
 * present.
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

public final class ItemMomentFindJournalistPostBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to ConstraintLayout, so a different top element throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions against the edges of its referenced views and draws
   * no content; it is still a required lookup.
   */
  @NonNull
  public final Barrier bPostImages;

  @NonNull
  public final Button btnCommentPost;

  @NonNull
  public final Button btnLovePost;

  @NonNull
  public final Button btnSharePost;

  /**
   * Only checked to be a CardView under the ID cvVideo; nothing here ties it to videoView.
   */
  @NonNull
  public final CardView cvVideo;

  /**
   * A ConstraintLayout helper that applies its visibility to every view it references, so one call
   * can show or hide several views.
   */
  @NonNull
  public final Group gSocialBtn;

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

  /**
   * Uses the project's CollapsedTextView class; a view of another class under this ID makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final CollapsedTextView tvPostContent;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvPosterName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Declared as plain View, so bind only checks that it exists, not what class it has.
   */
  @NonNull
  public final View vPoster;

  /**
   * Declared with the project's TimelinePostListVideo class; bind throws ClassCastException if the
   * view under videoView has another class.
   */
  @NonNull
  public final TimelinePostListVideo videoView;

  /**
   * Only bind calls this, once every lookup has succeeded; each field is assigned exactly once.
   */
  private ItemMomentFindJournalistPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bPostImages, @NonNull Button btnCommentPost, @NonNull Button btnLovePost,
      @NonNull Button btnSharePost, @NonNull CardView cvVideo, @NonNull Group gSocialBtn,
      @NonNull ImageView ivPostImg1, @NonNull ImageView ivPostImg2, @NonNull ImageView ivPostImg3,
      @NonNull ImageView ivPosterAuthentication, @NonNull ImageView ivPosterDecoration,
      @NonNull ImageView ivPosterHead, @NonNull RecyclerView rvPostImages,
      @NonNull TextView tvAddress, @NonNull TextView tvIpAddress,
      @NonNull CollapsedTextView tvPostContent, @NonNull TextView tvPostTime,
      @NonNull TextView tvPosterName, @NonNull TextView tvStatus, @NonNull View vPoster,
      @NonNull TimelinePostListVideo videoView) {
    this.rootView = rootView;
    this.bPostImages = bPostImages;
    this.btnCommentPost = btnCommentPost;
    this.btnLovePost = btnLovePost;
    this.btnSharePost = btnSharePost;
    this.cvVideo = cvVideo;
    this.gSocialBtn = gSocialBtn;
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
    this.tvStatus = tvStatus;
    this.vPoster = vPoster;
    this.videoView = videoView;
  }

  /**
   * Returns the root as ConstraintLayout, narrowing ViewBinding's View return type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container, so the caller must supply them
   * when adding the view somewhere.
   */
  @NonNull
  public static ItemMomentFindJournalistPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentFindJournalistPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the LayoutParams, while attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_moment_find_journalist_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentFindJournalistPostBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // videoView is checked last, so a layout that lacks only that view still runs all twenty
    // earlier lookups before the break leaves id at R.id.videoView.
    missingId: {
      id = R.id.bPostImages;
      // findViewById looks through rootView and its descendants; a match of the wrong class throws
      // ClassCastException here instead of reaching the null check.
      Barrier bPostImages = rootView.findViewById(id);
      if (bPostImages == null) {
        break missingId;
      }

      id = R.id.btnCommentPost;
      Button btnCommentPost = rootView.findViewById(id);
      if (btnCommentPost == null) {
        break missingId;
      }

      id = R.id.btnLovePost;
      Button btnLovePost = rootView.findViewById(id);
      if (btnLovePost == null) {
        break missingId;
      }

      id = R.id.btnSharePost;
      Button btnSharePost = rootView.findViewById(id);
      if (btnSharePost == null) {
        break missingId;
      }

      id = R.id.cvVideo;
      CardView cvVideo = rootView.findViewById(id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.gSocialBtn;
      Group gSocialBtn = rootView.findViewById(id);
      if (gSocialBtn == null) {
        break missingId;
      }

      id = R.id.ivPostImg1;
      ImageView ivPostImg1 = rootView.findViewById(id);
      if (ivPostImg1 == null) {
        break missingId;
      }

      id = R.id.ivPostImg2;
      ImageView ivPostImg2 = rootView.findViewById(id);
      if (ivPostImg2 == null) {
        break missingId;
      }

      id = R.id.ivPostImg3;
      ImageView ivPostImg3 = rootView.findViewById(id);
      if (ivPostImg3 == null) {
        break missingId;
      }

      id = R.id.ivPosterAuthentication;
      ImageView ivPosterAuthentication = rootView.findViewById(id);
      if (ivPosterAuthentication == null) {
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

      id = R.id.rvPostImages;
      RecyclerView rvPostImages = rootView.findViewById(id);
      if (rvPostImages == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      TextView tvIpAddress = rootView.findViewById(id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tvPostContent;
      CollapsedTextView tvPostContent = rootView.findViewById(id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tvPostTime;
      TextView tvPostTime = rootView.findViewById(id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tvPosterName;
      TextView tvPosterName = rootView.findViewById(id);
      if (tvPosterName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vPoster;
      View vPoster = rootView.findViewById(id);
      if (vPoster == null) {
        break missingId;
      }

      id = R.id.videoView;
      TimelinePostListVideo videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the root cast needs the layout's top
      // element to be a ConstraintLayout.
      return new ItemMomentFindJournalistPostBinding((ConstraintLayout) rootView, bPostImages,
          btnCommentPost, btnLovePost, btnSharePost, cvVideo, gSocialBtn, ivPostImg1, ivPostImg2,
          ivPostImg3, ivPosterAuthentication, ivPosterDecoration, ivPosterHead, rvPostImages,
          tvAddress, tvIpAddress, tvPostContent, tvPostTime, tvPosterName, tvStatus, vPoster,
          videoView);
    }
    // getResourceName yields a string ending in id/ plus the entry name, for example id/tvStatus;
    // it throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
