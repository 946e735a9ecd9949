/*
 * Binds the views of the activity_moment_ask_detail layout to typed final fields held by one
 * immutable object. The inflate overloads produce the tree and pass its root to bind. bind
 * resolves 23 required children by ID, from appBar through videoView, and builds the binding only
 * if each is present. The first absent ID is turned into its resource name and thrown as a
 * NullPointerException. getRoot returns the RelativeLayout that bind received.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.TimelinePostVideo;
import com.stx.xhb.androidx.XBanner;

public final class ActivityMomentAskDetailBinding implements ViewBinding {
  /**
   * Private and returned through getRoot typed as RelativeLayout, matching the cast bind performs.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Material Components app bar; unlike the other binding with the same bottom bar and comment
   * list, this layout requires it, and its top bar is a LinearLayout.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Barrier bTopMedia;

  @NonNull
  public final Button btnComment;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final FrameLayout flPostInfo;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibLove;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageButton ibWechat;

  /**
   * Third-party banner view; bind only resolves it, and any setup of pages is left to the caller.
   */
  @NonNull
  public final XBanner imageBanner;

  @NonNull
  public final ImageView ivLoveGif;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final TextView tvLoveCount;

  @NonNull
  public final TextView tvMostPopular;

  @NonNull
  public final TextView tvReserveSort;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final TimelinePostVideo videoView;

  private ActivityMomentAskDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Barrier bTopMedia, @NonNull Button btnComment,
      @NonNull ConstraintLayout clBottomBar, @NonNull CoordinatorLayout clContent,
      @NonNull FrameLayout flPostInfo, @NonNull ImageButton ibBack, @NonNull ImageButton ibLove,
      @NonNull ImageButton ibMore, @NonNull ImageButton ibShare, @NonNull ImageButton ibWechat,
      @NonNull XBanner imageBanner, @NonNull ImageView ivLoveGif, @NonNull LinearLayout llTopBar,
      @NonNull RecyclerView rvCommentList, @NonNull TextView tvLoveCount,
      @NonNull TextView tvMostPopular, @NonNull TextView tvReserveSort, @NonNull TextView tvSort,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull TimelinePostVideo videoView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bTopMedia = bTopMedia;
    this.btnComment = btnComment;
    this.clBottomBar = clBottomBar;
    this.clContent = clContent;
    this.flPostInfo = flPostInfo;
    this.ibBack = ibBack;
    this.ibLove = ibLove;
    this.ibMore = ibMore;
    this.ibShare = ibShare;
    this.ibWechat = ibWechat;
    this.imageBanner = imageBanner;
    this.ivLoveGif = ivLoveGif;
    this.llTopBar = llTopBar;
    this.rvCommentList = rvCommentList;
    this.tvLoveCount = tvLoveCount;
    this.tvMostPopular = tvMostPopular;
    this.tvReserveSort = tvReserveSort;
    this.tvSort = tvSort;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentAskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the root then gets its layout params
    // only when a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentAskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is always false, and attaching is done by addView
    // below, so inflation alone never modifies the parent.
    View root = inflater.inflate(R.layout.activity_moment_ask_detail, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException
    // before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentAskDetailBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value is still in scope when building the error
    // message after a break.
    int id;
    // Labeled block used as an early exit: each break skips the return and lands on the error
    // path, while falling through to the return means all lookups succeeded.
    missingId: {
      id = R.id.appBar;
      // Each lookup searches the root and its descendants; a match of the wrong class throws
      // ClassCastException at this assignment rather than being reported as missing.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bTopMedia;
      Barrier bTopMedia = rootView.findViewById(id);
      if (bTopMedia == null) {
        break missingId;
      }

      id = R.id.btnComment;
      Button btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.clBottomBar;
      ConstraintLayout clBottomBar = rootView.findViewById(id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.clContent;
      CoordinatorLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.flPostInfo;
      FrameLayout flPostInfo = rootView.findViewById(id);
      if (flPostInfo == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibLove;
      ImageButton ibLove = rootView.findViewById(id);
      if (ibLove == null) {
        break missingId;
      }

      id = R.id.ibMore;
      ImageButton ibMore = rootView.findViewById(id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ibShare;
      ImageButton ibShare = rootView.findViewById(id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ibWechat;
      ImageButton ibWechat = rootView.findViewById(id);
      if (ibWechat == null) {
        break missingId;
      }

      id = R.id.imageBanner;
      XBanner imageBanner = rootView.findViewById(id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.ivLoveGif;
      ImageView ivLoveGif = rootView.findViewById(id);
      if (ivLoveGif == null) {
        break missingId;
      }

      // The same null check repeats for every field, so the order of these blocks decides which ID
      // is reported when several are missing.
      id = R.id.llTopBar;
      LinearLayout llTopBar = rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.rvCommentList;
      RecyclerView rvCommentList = rootView.findViewById(id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.tvLoveCount;
      TextView tvLoveCount = rootView.findViewById(id);
      if (tvLoveCount == null) {
        break missingId;
      }

      id = R.id.tvMostPopular;
      TextView tvMostPopular = rootView.findViewById(id);
      if (tvMostPopular == null) {
        break missingId;
      }

      id = R.id.tvReserveSort;
      TextView tvReserveSort = rootView.findViewById(id);
      if (tvReserveSort == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.videoView;
      TimelinePostVideo videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root of another class throws ClassCastException
      // after all children were found.
      return new ActivityMomentAskDetailBinding((RelativeLayout) rootView, appBar, bTopMedia,
          btnComment, clBottomBar, clContent, flPostInfo, ibBack, ibLove, ibMore, ibShare, ibWechat,
          imageBanner, ivLoveGif, llTopBar, rvCommentList, tvLoveCount, tvMostPopular, tvReserveSort,
          tvSort, vLine1, vLine2, videoView);
    }
    // getResourceName turns the numeric ID into "package:type/entry" form, for example
    // "com.garlevel.fs_plus:id/appBar", and throws if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
