/*
 * Wraps the view tree of the item_moment_radio_post layout in an object holding a typed, non-null
 * reference to each of its 23 named views plus the ConstraintLayout root. Callers either inflate
 * the layout with one of the two inflate overloads, both of which end in bind, or pass an already
 * inflated root straight to bind. bind looks up each view by id under the root in a fixed order
 * and builds the holder only when every lookup succeeds, so an existing holder never has a missing
 * view. All fields are final, so a binding stays tied to the views it was built from.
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

public final class ItemMomentRadioPostBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper placed at the outer edge of the views it references. It
   * is looked up like any other view, so its absence also makes bind fail.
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
   * In ConstraintLayout, a Group's visibility and elevation are applied to every view it
   * references, so changing this one view affects all of them together.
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
  public final LinearLayout llCategory;

  @NonNull
  public final RecyclerView rvPostImages;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvIpAddress;

  /**
   * Typed as the custom CollapsedTextView, so the view under this id in the layout must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CollapsedTextView tvPostContent;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvPosterName;

  @NonNull
  public final View vPoster;

  /**
   * Typed as the custom TimelinePostListVideo, with the same class requirement as tvPostContent.
   */
  @NonNull
  public final TimelinePostListVideo videoView;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null; the constructor just stores them.
   */
  private ItemMomentRadioPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bPostImages, @NonNull Button btnCommentPost, @NonNull Button btnLovePost,
      @NonNull Button btnSharePost, @NonNull CardView cvVideo, @NonNull Group gSocialBtn,
      @NonNull ImageView ivAddCategory, @NonNull ImageView ivPostImg1,
      @NonNull ImageView ivPostImg2, @NonNull ImageView ivPostImg3,
      @NonNull ImageView ivPosterAuthentication, @NonNull ImageView ivPosterDecoration,
      @NonNull ImageView ivPosterHead, @NonNull LinearLayout llCategory,
      @NonNull RecyclerView rvPostImages, @NonNull TextView tvAddress, @NonNull TextView tvCategory,
      @NonNull TextView tvIpAddress, @NonNull CollapsedTextView tvPostContent,
      @NonNull TextView tvPostTime, @NonNull TextView tvPosterName, @NonNull View vPoster,
      @NonNull TimelinePostListVideo videoView) {
    this.rootView = rootView;
    this.bPostImages = bPostImages;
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
    this.llCategory = llCategory;
    this.rvPostImages = rvPostImages;
    this.tvAddress = tvAddress;
    this.tvCategory = tvCategory;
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
  public static ItemMomentRadioPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes from the XML are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentRadioPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams for
    // the parent's type without adding the view. Attaching is done separately below so that bind
    // always gets the layout's own root; when LayoutInflater attaches, it returns the parent
    // instead.
    View root = inflater.inflate(R.layout.item_moment_radio_post, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that every required view exists under rootView and returns a holder for them. It throws
   * when any view is missing or has the wrong class.
   */
  @NonNull
  public static ItemMomentRadioPostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Lookups
    // run in field order, so when several views are missing only the first is reported. For
    // example, if btnLovePost is absent, bPostImages and btnCommentPost pass, id holds
    // R.id.btnLovePost, and the throw below names that id.
    missingId: {
      id = R.id.bPostImages;
      // findViewById searches rootView and all its descendants. Its generic result is cast when
      // assigned, so a view of another class under this id throws ClassCastException instead of
      // breaking out.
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

      id = R.id.llCategory;
      LinearLayout llCategory = rootView.findViewById(id);
      if (llCategory == null) {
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

      // The root itself is cast to ConstraintLayout. A root of another class throws
      // ClassCastException here, even after all child lookups have passed.
      return new ItemMomentRadioPostBinding((ConstraintLayout) rootView, bPostImages,
          btnCommentPost, btnLovePost, btnSharePost, cvVideo, gSocialBtn, ivAddCategory,
          ivPostImg1, ivPostImg2, ivPostImg3, ivPosterAuthentication, ivPosterDecoration,
          ivPosterHead, llCategory, rvPostImages, tvAddress, tvCategory, tvIpAddress,
          tvPostContent, tvPostTime, tvPosterName, vPoster, videoView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to recover from a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
