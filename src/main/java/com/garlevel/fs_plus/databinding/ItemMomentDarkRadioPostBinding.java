/*
 * Binds the item_moment_dark_radio_post layout to typed fields, so callers reach its views without
 * repeated lookups. Both inflate overloads create the layout and pass its root to bind. bind finds
 * each of the twenty child views by ID and only then calls the private constructor, so every
 * instance comes from bind. The references are final, so a binding stays tied to the one view tree
 * it was built from.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.widget.CollapsedTextView;

public final class ItemMomentDarkRadioPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that lines up against the edges of the views it references rather
   * than drawing content; bind still requires it like any other view.
   */
  @NonNull
  public final Barrier bPostImages;

  @NonNull
  public final Button btnCommentPost;

  @NonNull
  public final Button btnLovePost;

  /**
   * A ConstraintLayout helper whose visibility is applied to every view it references, so one
   * change affects several views at once.
   */
  @NonNull
  public final Group gSocialBtn;

  @NonNull
  public final ImageView ivIsFlip;

  @NonNull
  public final ImageView ivPlayVideo;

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

  @NonNull
  public final RecyclerView rvPostImages;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvIpAddress;

  /**
   * Declared with the project's own CollapsedTextView class, so bind throws ClassCastException if
   * the view under this ID has a different class.
   */
  @NonNull
  public final CollapsedTextView tvPostContent;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvPosterName;

  /**
   * Typed as plain View, so any view class satisfies it; bind checks only that it is present.
   */
  @NonNull
  public final View vPoster;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; the fields are
   * set once here and never reassigned.
   */
  private ItemMomentDarkRadioPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bPostImages, @NonNull Button btnCommentPost, @NonNull Button btnLovePost,
      @NonNull Group gSocialBtn, @NonNull ImageView ivIsFlip, @NonNull ImageView ivPlayVideo,
      @NonNull ImageView ivPostImg1, @NonNull ImageView ivPostImg2, @NonNull ImageView ivPostImg3,
      @NonNull ImageView ivPosterAuthentication, @NonNull ImageView ivPosterDecoration,
      @NonNull ImageView ivPosterHead, @NonNull ImageView ivTopPost,
      @NonNull RecyclerView rvPostImages, @NonNull TextView tvAddress, @NonNull TextView tvIpAddress,
      @NonNull CollapsedTextView tvPostContent, @NonNull TextView tvPostTime,
      @NonNull TextView tvPosterName, @NonNull View vPoster) {
    this.rootView = rootView;
    this.bPostImages = bPostImages;
    this.btnCommentPost = btnCommentPost;
    this.btnLovePost = btnLovePost;
    this.gSocialBtn = gSocialBtn;
    this.ivIsFlip = ivIsFlip;
    this.ivPlayVideo = ivPlayVideo;
    this.ivPostImg1 = ivPostImg1;
    this.ivPostImg2 = ivPostImg2;
    this.ivPostImg3 = ivPostImg3;
    this.ivPosterAuthentication = ivPosterAuthentication;
    this.ivPosterDecoration = ivPosterDecoration;
    this.ivPosterHead = ivPosterHead;
    this.ivTopPost = ivTopPost;
    this.rvPostImages = rvPostImages;
    this.tvAddress = tvAddress;
    this.tvIpAddress = tvIpAddress;
    this.tvPostContent = tvPostContent;
    this.tvPostTime = tvPostTime;
    this.tvPosterName = tvPosterName;
    this.vPoster = vPoster;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no LayoutParams for the root, so its layout_ attributes
   * from the XML are not applied until the caller adds it to a container.
   */
  @NonNull
  public static ItemMomentDarkRadioPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentDarkRadioPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that match that container, while false
    // leaves attaching to the addView below; when attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_moment_dark_radio_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding always wraps the inflated root, never parent, whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ItemMomentDarkRadioPostBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, while id still holds
    // the last ID tried; for example, if bPostImages and btnCommentPost are found but btnLovePost
    // is not, id is R.id.btnLovePost when control reaches the lines after the block.
    missingId: {
      id = R.id.bPostImages;
      // findViewById searches rootView and its descendants; a view of another class under this ID
      // throws ClassCastException at the assignment instead of reaching the null check.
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

      id = R.id.gSocialBtn;
      Group gSocialBtn = rootView.findViewById(id);
      if (gSocialBtn == null) {
        break missingId;
      }

      id = R.id.ivIsFlip;
      ImageView ivIsFlip = rootView.findViewById(id);
      if (ivIsFlip == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      ImageView ivPlayVideo = rootView.findViewById(id);
      if (ivPlayVideo == null) {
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

      id = R.id.vPoster;
      View vPoster = rootView.findViewById(id);
      if (vPoster == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new ItemMomentDarkRadioPostBinding((ConstraintLayout) rootView, bPostImages,
          btnCommentPost, btnLovePost, gSocialBtn, ivIsFlip, ivPlayVideo, ivPostImg1, ivPostImg2,
          ivPostImg3, ivPosterAuthentication, ivPosterDecoration, ivPosterHead, ivTopPost,
          rvPostImages, tvAddress, tvIpAddress, tvPostContent, tvPostTime, tvPosterName, vPoster);
    }
    // getResourceName returns a package:type/entry string, so the message ends like
    // id/btnLovePost; it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
