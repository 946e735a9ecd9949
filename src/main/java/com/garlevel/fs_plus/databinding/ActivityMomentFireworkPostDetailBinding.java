/*
 * Collects the views of activity_moment_firework_post_detail into one object: the root plus 20
 * final fields, among them the category icon, the category name and their LinearLayout. inflate
 * creates the layout and passes the root to bind. bind finds each id in turn and calls the private
 * constructor only after all are found. If any lookup returns null, bind stops at that id and
 * throws a NullPointerException carrying its resource name, so bind never returns a partly filled
 * binding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.TimelinePostVideo;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.androidx.XBanner;

/**
 * Binds activity_moment_firework_post_detail: the firework post page with its media banner, info card
 * container, comment list with three sort tabs and the top and bottom action bars.
 */
public final class ActivityMomentFireworkPostDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public fields are set once in the constructor and are non-null, since bind throws before
   * constructing if any view is missing.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnComment;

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

  @NonNull
  public final XBanner imageBanner;

  /**
   * ivCategoryIcon, llGoCategory and tvCategoryName are looked up like every other view, so this
   * layout must contain all three for bind to succeed.
   */
  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final ImageView ivLoveGif;

  /**
   * Typed as LinearLayout, so the layout's llGoCategory must be a LinearLayout or a subclass, or
   * the cast inside bind throws ClassCastException.
   */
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

  /**
   * The lookup for videoView is cast to TimelinePostVideo, so a view of another class under that
   * id makes bind throw ClassCastException.
   */
  @NonNull
  public final TimelinePostVideo videoView;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ActivityMomentFireworkPostDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull Button btnComment,
      @NonNull CoordinatorLayout clContent,
      @NonNull FrameLayout flPostInfo,
      @NonNull ImageButton ibBack,
      @NonNull ImageButton ibLove,
      @NonNull ImageButton ibMore,
      @NonNull ImageButton ibShare,
      @NonNull ImageButton ibWechat,
      @NonNull XBanner imageBanner,
      @NonNull ImageView ivCategoryIcon,
      @NonNull ImageView ivLoveGif,
      @NonNull LinearLayout llGoCategory,
      @NonNull RecyclerView rvCommentList,
      @NonNull TextView tvCategoryName,
      @NonNull TextView tvLoveCount,
      @NonNull TextView tvMostPopular,
      @NonNull TextView tvReserveSort,
      @NonNull TextView tvSort,
      @NonNull TimelinePostVideo videoView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnComment = btnComment;
    this.clContent = clContent;
    this.flPostInfo = flPostInfo;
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
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root has no parent, so it gets no layout
   * params from one and stays detached.
   */
  @NonNull
  public static ActivityMomentFireworkPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentFireworkPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. The parent only supplies layout params, and the
    // addView below attaches the root when attachToParent is true. bind then runs on the root in
    // either case.
    View root = inflater.inflate(R.layout.activity_moment_firework_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and everything under it. The checks run in field order;
   * for example, with both appBar and videoView missing, the error names appBar.
   */
  @NonNull
  public static ActivityMomentFireworkPostDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    // Reaching the return at the end of this block means all 20 lookups succeeded. Every break
    // skips that return and falls through to the throw.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnComment;
      Button btnComment = rootView.findViewById(id);
      if (btnComment == null) {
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

      id = R.id.videoView;
      TimelinePostVideo videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups. A root that is not a
      // RelativeLayout throws ClassCastException.
      return new ActivityMomentFireworkPostDetailBinding((RelativeLayout) rootView, appBar,
          btnComment, clContent, flPostInfo, ibBack, ibLove, ibMore, ibShare, ibWechat,
          imageBanner, ivCategoryIcon, ivLoveGif, llGoCategory, rvCommentList, tvCategoryName,
          tvLoveCount, tvMostPopular, tvReserveSort, tvSort, videoView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
