/*
 * Binds the item_moment_journalist_reply_post layout to typed view references. inflate builds the
 * tree from that layout and hands its root to bind, which looks up each required child by id in a
 * fixed order and then passes them all to the private constructor. Every public field is final and
 * set once, so a binding always refers to the one tree it was bound to. If any child is absent,
 * binding stops with a NullPointerException naming the first absent id. The root itself must be a
 * ConstraintLayout for the cast in bind to succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.widget.CollapsedTextView;
import com.garlevel.fs_plus.moment.widget.TimelinePostListVideo;

public final class ItemMomentJournalistReplyPostBinding implements ViewBinding {
  /**
   * The root of the bound tree, the same object passed to bind; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, but it is still a View found by findViewById, so bind
   * requires it like any other child.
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

  @NonNull
  public final ImageView ivHandlerAuthentication;

  @NonNull
  public final ImageView ivHandlerHead;

  @NonNull
  public final ImageView ivPostImg1;

  @NonNull
  public final ImageView ivPostImg2;

  @NonNull
  public final ImageView ivPostImg3;

  @NonNull
  public final ImageView ivPosterDecoration;

  @NonNull
  public final ImageView ivPosterHead;

  @NonNull
  public final RecyclerView rvPostImages;

  @NonNull
  public final TextView tvAddress;

  /**
   * Both CollapsedTextView fields are assigned from the generic findViewById. If the layout puts a
   * different view type under these ids, bind fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final CollapsedTextView tvHandleContent;

  @NonNull
  public final TextView tvHandleTime;

  @NonNull
  public final TextView tvHandlerName;

  @NonNull
  public final CollapsedTextView tvPostContent;

  @NonNull
  public final TextView tvPosterName;

  @NonNull
  public final View vHandler;

  @NonNull
  public final View vPoster;

  @NonNull
  public final TimelinePostListVideo videoView;

  /**
   * Private, so bind is the only way to get an instance. It stores the references without checking
   * them and relies on bind having found every one first.
   */
  private ItemMomentJournalistReplyPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bPostImages, @NonNull Button btnCommentPost, @NonNull Button btnLovePost,
      @NonNull Button btnSharePost, @NonNull CardView cvVideo,
      @NonNull ImageView ivHandlerAuthentication, @NonNull ImageView ivHandlerHead,
      @NonNull ImageView ivPostImg1, @NonNull ImageView ivPostImg2, @NonNull ImageView ivPostImg3,
      @NonNull ImageView ivPosterDecoration, @NonNull ImageView ivPosterHead,
      @NonNull RecyclerView rvPostImages, @NonNull TextView tvAddress,
      @NonNull CollapsedTextView tvHandleContent, @NonNull TextView tvHandleTime,
      @NonNull TextView tvHandlerName, @NonNull CollapsedTextView tvPostContent,
      @NonNull TextView tvPosterName, @NonNull View vHandler, @NonNull View vPoster,
      @NonNull TimelinePostListVideo videoView) {
    this.rootView = rootView;
    this.bPostImages = bPostImages;
    this.btnCommentPost = btnCommentPost;
    this.btnLovePost = btnLovePost;
    this.btnSharePost = btnSharePost;
    this.cvVideo = cvVideo;
    this.ivHandlerAuthentication = ivHandlerAuthentication;
    this.ivHandlerHead = ivHandlerHead;
    this.ivPostImg1 = ivPostImg1;
    this.ivPostImg2 = ivPostImg2;
    this.ivPostImg3 = ivPostImg3;
    this.ivPosterDecoration = ivPosterDecoration;
    this.ivPosterHead = ivPosterHead;
    this.rvPostImages = rvPostImages;
    this.tvAddress = tvAddress;
    this.tvHandleContent = tvHandleContent;
    this.tvHandleTime = tvHandleTime;
    this.tvHandlerName = tvHandlerName;
    this.tvPostContent = tvPostContent;
    this.tvPosterName = tvPosterName;
    this.vHandler = vHandler;
    this.vPoster = vPoster;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentJournalistReplyPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no container layout params, and the root is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentJournalistReplyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false. With attach true, inflate would return the parent instead of the layout's own
    // root, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.item_moment_journalist_reply_post, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentJournalistReplyPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup records its id before searching. When a break leaves this labeled block, id
    // still holds the view that was not found. Lookups run in field order, so only the first
    // absent view in this sequence is reported. For example, if both tvAddress and videoView are
    // absent, the message names tvAddress.
    missingId: {
      id = R.id.bPostImages;
      // findViewById checks rootView itself and then its descendants, so a match anywhere in the
      // tree satisfies the lookup.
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

      id = R.id.ivHandlerAuthentication;
      ImageView ivHandlerAuthentication = rootView.findViewById(id);
      if (ivHandlerAuthentication == null) {
        break missingId;
      }

      id = R.id.ivHandlerHead;
      ImageView ivHandlerHead = rootView.findViewById(id);
      if (ivHandlerHead == null) {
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

      id = R.id.tvHandleContent;
      CollapsedTextView tvHandleContent = rootView.findViewById(id);
      if (tvHandleContent == null) {
        break missingId;
      }

      id = R.id.tvHandleTime;
      TextView tvHandleTime = rootView.findViewById(id);
      if (tvHandleTime == null) {
        break missingId;
      }

      id = R.id.tvHandlerName;
      TextView tvHandlerName = rootView.findViewById(id);
      if (tvHandlerName == null) {
        break missingId;
      }

      id = R.id.tvPostContent;
      CollapsedTextView tvPostContent = rootView.findViewById(id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tvPosterName;
      TextView tvPosterName = rootView.findViewById(id);
      if (tvPosterName == null) {
        break missingId;
      }

      id = R.id.vHandler;
      View vHandler = rootView.findViewById(id);
      if (vHandler == null) {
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

      // This is reached only after all 22 lookups succeed. The cast then requires the tree's root
      // to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemMomentJournalistReplyPostBinding((ConstraintLayout) rootView, bPostImages,
          btnCommentPost, btnLovePost, btnSharePost, cvVideo, ivHandlerAuthentication, ivHandlerHead,
          ivPostImg1, ivPostImg2, ivPostImg3, ivPosterDecoration, ivPosterHead, rvPostImages,
          tvAddress, tvHandleContent, tvHandleTime, tvHandlerName, tvPostContent, tvPosterName,
          vHandler, vPoster, videoView);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message is
    // readable. Any views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
