/*
 * Gives typed access to the views of the activity_moment_post_detail layout. `inflate` creates the
 * layout, attaches it to a parent only on request, and always finishes through `bind`. `bind`
 * walks 26 required ids in a fixed order and casts each match to its declared widget class. It
 * either returns an instance built on the RelativeLayout root or throws, naming the first id that
 * has no view. Fields are final and set once, so a binding always reflects the view tree it was
 * built from.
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

/**
 * Keeps one final reference per bound view plus the private root. Callers reach the widgets
 * through these fields instead of repeating `findViewById`.
 */
public final class ActivityMomentPostDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A ConstraintLayout Barrier, whose position is computed from the views it references; it is
   * bound like any widget and must exist in the layout.
   */
  @NonNull
  public final Barrier bTopMedia;

  @NonNull
  public final Button btnComment;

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
   * Declared with the library and app classes directly, so the layout must use exactly these
   * classes (or subclasses) under these ids for the lookup's cast to succeed.
   */
  @NonNull
  public final XBanner imageBanner;

  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final ImageView ivLoveGif;

  @NonNull
  public final LinearLayout llGoCategory;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final TextView tvCategoryName;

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

  /**
   * Private; the only caller is `bind`, after every lookup has succeeded, so no field can hold
   * null.
   */
  private ActivityMomentPostDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Barrier bTopMedia, @NonNull Button btnComment,
      @NonNull ConstraintLayout clBottomBar, @NonNull CoordinatorLayout clContent,
      @NonNull ConstraintLayout clTopBar, @NonNull FrameLayout flPostInfo,
      @NonNull FrameLayout flProcess, @NonNull ImageButton ibBack, @NonNull ImageButton ibLove,
      @NonNull ImageButton ibMore, @NonNull ImageButton ibShare, @NonNull ImageButton ibWechat,
      @NonNull XBanner imageBanner, @NonNull ImageView ivCategoryIcon,
      @NonNull ImageView ivLoveGif, @NonNull LinearLayout llGoCategory,
      @NonNull RecyclerView rvCommentList, @NonNull TextView tvCategoryName,
      @NonNull TextView tvLoveCount, @NonNull TextView tvMostPopular,
      @NonNull TextView tvReserveSort, @NonNull TextView tvSort, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull TimelinePostVideo videoView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bTopMedia = bTopMedia;
    this.btnComment = btnComment;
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
    this.ivCategoryIcon = ivCategoryIcon;
    this.ivLoveGif = ivLoveGif;
    this.llGoCategory = llGoCategory;
    this.rvCommentList = rvCommentList;
    this.tvCategoryName = tvCategoryName;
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
    // Returns the same RelativeLayout that `bind` cast, which is the view to pass to
    // `setContentView` or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityMomentPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the inflater returns the layout root rather than the parent;
    // when attachToParent is true, `parent` must then be non-null for the manual `addView`.
    View root = inflater.inflate(R.layout.activity_moment_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same missing-view check applies whether the tree was
    // just inflated or built elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityMomentPostDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of field name, and that order decides which id is
      // reported when several are missing.
      id = R.id.appBar;
      // `findViewById` is generic, so the result is cast to the declared type here; a view of
      // another class under this id throws ClassCastException instead of failing the null check.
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
      // If the view under this id is not an XBanner, the generic cast throws ClassCastException
      // rather than leaving a null for the check below.
      XBanner imageBanner = rootView.findViewById(id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.ivCategoryIcon;
      ImageView ivCategoryIcon = rootView.findViewById(id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.ivLoveGif;
      ImageView ivLoveGif = rootView.findViewById(id);
      if (ivLoveGif == null) {
        break missingId;
      }

      id = R.id.llGoCategory;
      LinearLayout llGoCategory = rootView.findViewById(id);
      if (llGoCategory == null) {
        break missingId;
      }

      id = R.id.rvCommentList;
      RecyclerView rvCommentList = rootView.findViewById(id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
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
      // Typed as plain View, so any widget under this id satisfies the lookup and only absence
      // fails it.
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
      // The last lookup; reaching the return below means all 26 ids resolved under this root.
      TimelinePostVideo videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so adding or reordering a view means
      // changing the fields, the constructor and this call together.
      return new ActivityMomentPostDetailBinding((RelativeLayout) rootView, appBar, bTopMedia,
          btnComment, clBottomBar, clContent, clTopBar, flPostInfo, flProcess, ibBack, ibLove,
          ibMore, ibShare, ibWechat, imageBanner, ivCategoryIcon, ivLoveGif, llGoCategory,
          rvCommentList, tvCategoryName, tvLoveCount, tvMostPopular, tvReserveSort, tvSort, vLine1,
          vLine2, videoView);
    }
    // Example: if appBar through flPostInfo are all found but flProcess is absent, `id` equals
    // R.id.flProcess at the break. Its resource name is appended to the message, and the remaining
    // lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
