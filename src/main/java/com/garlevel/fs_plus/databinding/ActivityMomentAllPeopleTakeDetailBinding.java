/*
 * Binds the views of the activity_moment_all_people_take_detail layout to typed final fields, so
 * callers reach them without their own findViewById calls. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each of the 23 required children by ID and calls
 * the private constructor only when every lookup succeeds. Otherwise it throws with the name of
 * the first missing ID. getRoot hands back the RelativeLayout the tree was bound from, and no
 * field changes after construction.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.TimelinePostVideo;
import com.stx.xhb.androidx.XBanner;

public final class ActivityMomentAllPeopleTakeDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its RelativeLayout type matches the cast bind
   * applies to the view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout Barrier positions other views and draws nothing, yet bind still treats it
   * as required and fails if the layout lacks it.
   */
  @NonNull
  public final Barrier bTopMedia;

  @NonNull
  public final Button btnComment;

  @NonNull
  public final Button btnGoCategory;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final FrameLayout flPostInfo;

  @NonNull
  public final FrameLayout flProcess;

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
   * Banner widget from the com.stx.xhb library; bind fills it by ID like any other child.
   */
  @NonNull
  public final XBanner imageBanner;

  @NonNull
  public final ImageView ivLoveGif;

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

  /**
   * Project-specific video view from com.garlevel.fs_plus.view; this binding only holds the
   * reference and does not configure it.
   */
  @NonNull
  public final TimelinePostVideo videoView;

  private ActivityMomentAllPeopleTakeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier bTopMedia, @NonNull Button btnComment, @NonNull Button btnGoCategory,
      @NonNull ConstraintLayout clBottomBar, @NonNull CoordinatorLayout clContent,
      @NonNull ConstraintLayout clTopBar, @NonNull FrameLayout flPostInfo,
      @NonNull FrameLayout flProcess, @NonNull ImageButton ibBack, @NonNull ImageButton ibLove,
      @NonNull ImageButton ibMore, @NonNull ImageButton ibShare, @NonNull ImageButton ibWechat,
      @NonNull XBanner imageBanner, @NonNull ImageView ivLoveGif,
      @NonNull RecyclerView rvCommentList, @NonNull TextView tvLoveCount,
      @NonNull TextView tvMostPopular, @NonNull TextView tvReserveSort, @NonNull TextView tvSort,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull TimelinePostVideo videoView) {
    this.rootView = rootView;
    this.bTopMedia = bTopMedia;
    this.btnComment = btnComment;
    this.btnGoCategory = btnGoCategory;
    this.clBottomBar = clBottomBar;
    this.clContent = clContent;
    this.clTopBar = clTopBar;
    this.flPostInfo = flPostInfo;
    this.flProcess = flProcess;
    this.ibBack = ibBack;
    this.ibLove = ibLove;
    this.ibMore = ibMore;
    this.ibShare = ibShare;
    this.ibWechat = ibWechat;
    this.imageBanner = imageBanner;
    this.ivLoveGif = ivLoveGif;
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
  public static ActivityMomentAllPeopleTakeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root from its XML
    // attributes, so the root keeps whatever params it is given later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentAllPeopleTakeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, but a non-null parent still supplies layout params for
    // the root; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_moment_all_people_take_detail, parent, false);
    // Passing true here requires a non-null parent, because the addView call on a null parent
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentAllPeopleTakeDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it; the return
    // inside is reached only when all 23 lookups find a view.
    missingId: {
      id = R.id.bTopMedia;
      // findViewById searches the root and its descendants. The result is cast to the declared
      // type, so a view with the right ID but the wrong class throws ClassCastException instead of
      // taking the missing-ID path.
      Barrier bTopMedia = rootView.findViewById(id);
      if (bTopMedia == null) {
        break missingId;
      }

      // Lookups run in field order, and the first missing one wins: if both ibLove and tvSort were
      // absent, only ibLove would be reported.
      id = R.id.btnComment;
      Button btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnGoCategory;
      Button btnGoCategory = rootView.findViewById(id);
      if (btnGoCategory == null) {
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

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = rootView.findViewById(id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.flPostInfo;
      FrameLayout flPostInfo = rootView.findViewById(id);
      if (flPostInfo == null) {
        break missingId;
      }

      id = R.id.flProcess;
      FrameLayout flProcess = rootView.findViewById(id);
      if (flProcess == null) {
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

      // The root is cast only after every child is found, so a non-RelativeLayout root fails here
      // with ClassCastException, not with the missing-ID message.
      return new ActivityMomentAllPeopleTakeDetailBinding((RelativeLayout) rootView, bTopMedia,
          btnComment, btnGoCategory, clBottomBar, clContent, clTopBar, flPostInfo, flProcess,
          ibBack, ibLove, ibMore, ibShare, ibWechat, imageBanner, ivLoveGif, rvCommentList,
          tvLoveCount, tvMostPopular, tvReserveSort, tvSort, vLine1, vLine2, videoView);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing btnComment yields a
    // name such as "com.garlevel.fs_plus:id/btnComment"; it throws if the ID is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
