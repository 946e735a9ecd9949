/*
 * Binds the item_moment_post layout to typed view references. inflate builds the tree from that
 * layout and passes its root to bind, which looks up each required child by id in field order and
 * hands them to the private constructor. The public fields are final and set once, so the binding
 * stays tied to the tree it was bound to. If any child is absent, bind throws a
 * NullPointerException naming the first absent id. The root must be a ConstraintLayout.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ItemMomentPostBinding implements ViewBinding {
  /**
   * The root of the bound tree, the same object passed to bind; it is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both Barrier fields are ConstraintLayout helpers found by id like ordinary views. Their
   * presence is required even though they draw nothing.
   */
  @NonNull
  public final Barrier bPostImages;

  @NonNull
  public final Barrier bRightControl;

  @NonNull
  public final Button btnCommentPost;

  @NonNull
  public final Button btnLovePost;

  @NonNull
  public final Button btnSharePost;

  @NonNull
  public final CardView cvVideo;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. Toggling this
   * field therefore affects several children at once, not just one view.
   */
  @NonNull
  public final Group gSocialBtn;

  @NonNull
  public final ImageView ivAddCategory;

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
  public final ImageView ivTopPost;

  /**
   * The two LinearLayout fields are containers. bind only checks that they exist and does not look
   * inside them beyond the listed ids.
   */
  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llSubInfo;

  @NonNull
  public final RecyclerView rvPostImages;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvIpAddress;

  /**
   * Assigned from the generic findViewById, so the view under this id must actually be a
   * CollapsedTextView. Otherwise bind throws ClassCastException instead of the missing-view
   * exception.
   */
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
   * Private, so instances come only from bind. It performs no checks, and its parameter order must
   * match the argument order in bind's constructor call exactly.
   */
  private ItemMomentPostBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bPostImages,
      @NonNull Barrier bRightControl, @NonNull Button btnCommentPost, @NonNull Button btnLovePost,
      @NonNull Button btnSharePost, @NonNull CardView cvVideo, @NonNull Group gSocialBtn,
      @NonNull ImageView ivAddCategory, @NonNull ImageView ivPostImg1, @NonNull ImageView ivPostImg2,
      @NonNull ImageView ivPostImg3, @NonNull ImageView ivPosterAuthentication,
      @NonNull ImageView ivPosterDecoration, @NonNull ImageView ivPosterHead,
      @NonNull ImageView ivTopPost, @NonNull LinearLayout llCategory,
      @NonNull LinearLayout llSubInfo, @NonNull RecyclerView rvPostImages,
      @NonNull TextView tvAddress, @NonNull TextView tvCategory, @NonNull TextView tvDistance,
      @NonNull TextView tvIpAddress, @NonNull CollapsedTextView tvPostContent,
      @NonNull TextView tvPostTime, @NonNull TextView tvPosterName, @NonNull View vPoster,
      @NonNull TimelinePostListVideo videoView) {
    this.rootView = rootView;
    this.bPostImages = bPostImages;
    this.bRightControl = bRightControl;
    this.btnCommentPost = btnCommentPost;
    this.btnLovePost = btnLovePost;
    this.btnSharePost = btnSharePost;
    this.cvVideo = cvVideo;
    this.gSocialBtn = gSocialBtn;
    this.ivAddCategory = ivAddCategory;
    this.ivPostImg1 = ivPostImg1;
    this.ivPostImg2 = ivPostImg2;
    this.ivPostImg3 = ivPostImg3;
    this.ivPosterAuthentication = ivPosterAuthentication;
    this.ivPosterDecoration = ivPosterDecoration;
    this.ivPosterHead = ivPosterHead;
    this.ivTopPost = ivTopPost;
    this.llCategory = llCategory;
    this.llSubInfo = llSubInfo;
    this.rvPostImages = rvPostImages;
    this.tvAddress = tvAddress;
    this.tvCategory = tvCategory;
    this.tvDistance = tvDistance;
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
  public static ItemMomentPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied so layout params can be built for the root, while attach stays false.
    // With attach true, inflate would return the parent rather than the layout's own root, and
    // bind needs the layout's root.
    View root = inflater.inflate(R.layout.item_moment_post, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, since addView is called on
      // it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The id is set just before each search, so a break leaves id pointing at the absent view.
    // Lookups follow field order. If both ivTopPost and tvDistance are absent, ivTopPost comes
    // first in the sequence and is the one reported.
    missingId: {
      id = R.id.bPostImages;
      // findViewById searches rootView and then its descendants, so a match at any depth counts.
      Barrier bPostImages = rootView.findViewById(id);
      if (bPostImages == null) {
        break missingId;
      }

      id = R.id.bRightControl;
      Barrier bRightControl = rootView.findViewById(id);
      if (bRightControl == null) {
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

      id = R.id.ivAddCategory;
      ImageView ivAddCategory = rootView.findViewById(id);
      if (ivAddCategory == null) {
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

      id = R.id.ivTopPost;
      ImageView ivTopPost = rootView.findViewById(id);
      if (ivTopPost == null) {
        break missingId;
      }

      id = R.id.llCategory;
      LinearLayout llCategory = rootView.findViewById(id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.llSubInfo;
      LinearLayout llSubInfo = rootView.findViewById(id);
      if (llSubInfo == null) {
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

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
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

      // This is reached only when all 27 lookups return non-null. The cast requires the root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemMomentPostBinding((ConstraintLayout) rootView, bPostImages, bRightControl,
          btnCommentPost, btnLovePost, btnSharePost, cvVideo, gSocialBtn, ivAddCategory, ivPostImg1,
          ivPostImg2, ivPostImg3, ivPosterAuthentication, ivPosterDecoration, ivPosterHead,
          ivTopPost, llCategory, llSubInfo, rvPostImages, tvAddress, tvCategory, tvDistance,
          tvIpAddress, tvPostContent, tvPostTime, tvPosterName, vPoster, videoView);
    }
    // Converts the numeric id into its package:type/entry resource name for the message. The
    // references already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here guarantees a caller never holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
