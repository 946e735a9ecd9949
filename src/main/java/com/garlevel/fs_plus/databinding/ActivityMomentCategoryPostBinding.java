/*
 * Binds the views of the activity_moment_category_post layout to typed final fields, so callers
 * reach them without their own lookups. Both inflate overloads inflate the layout and hand its
 * root to bind. Callers that already hold an inflated root can call bind directly. bind looks up
 * each required id in turn and passes the results to the private constructor. A missing id aborts
 * binding with a NullPointerException naming that id, so a returned binding never holds a null
 * view. The root must be a FrameLayout, and it serves both as getRoot's result and as the
 * newsFragment field.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class ActivityMomentCategoryPostBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot; it is the same object
   * as newsFragment.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout emptyCantainer;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final ImageView ivTimelineMainMore;

  @NonNull
  public final ImageView ivTimelineMainMsg;

  @NonNull
  public final ImageView ivTimelineMainSearch;

  @NonNull
  public final ImageView ivTimelineMainShare;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final ImageView ivToPost;

  @NonNull
  public final LinearLayout llAdcontent;

  @NonNull
  public final XRecyclerView momentRecyclerView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout newsFragment;

  @NonNull
  public final Toolbar newsToolbar;

  @NonNull
  public final RelativeLayout rvTool;

  @NonNull
  public final TextView tvTimelineMainMsgNum;

  @NonNull
  public final LinearLayout vTimelineMainMore;

  @NonNull
  public final FrameLayout vTimelineMainMsg;

  @NonNull
  public final LinearLayout vTimelineMainSearch;

  @NonNull
  public final LinearLayout vTimelineMainShare;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor just stores them.
   */
  private ActivityMomentCategoryPostBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout emptyCantainer,
      @NonNull MyImageView ivBack, @NonNull ImageView ivTimelineMainMore,
      @NonNull ImageView ivTimelineMainMsg, @NonNull ImageView ivTimelineMainSearch,
      @NonNull ImageView ivTimelineMainShare, @NonNull TextView ivTitle,
      @NonNull ImageView ivToPost, @NonNull LinearLayout llAdcontent,
      @NonNull XRecyclerView momentRecyclerView, @NonNull FrameLayout newsFragment,
      @NonNull Toolbar newsToolbar, @NonNull RelativeLayout rvTool,
      @NonNull TextView tvTimelineMainMsgNum, @NonNull LinearLayout vTimelineMainMore,
      @NonNull FrameLayout vTimelineMainMsg, @NonNull LinearLayout vTimelineMainSearch,
      @NonNull LinearLayout vTimelineMainShare) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyCantainer = emptyCantainer;
    this.ivBack = ivBack;
    this.ivTimelineMainMore = ivTimelineMainMore;
    this.ivTimelineMainMsg = ivTimelineMainMsg;
    this.ivTimelineMainSearch = ivTimelineMainSearch;
    this.ivTimelineMainShare = ivTimelineMainShare;
    this.ivTitle = ivTitle;
    this.ivToPost = ivToPost;
    this.llAdcontent = llAdcontent;
    this.momentRecyclerView = momentRecyclerView;
    this.newsFragment = newsFragment;
    this.newsToolbar = newsToolbar;
    this.rvTool = rvTool;
    this.tvTimelineMainMsgNum = tvTimelineMainMsgNum;
    this.vTimelineMainMore = vTimelineMainMore;
    this.vTimelineMainMsg = vTimelineMainMsg;
    this.vTimelineMainSearch = vTimelineMainSearch;
    this.vTimelineMainShare = vTimelineMainShare;
  }

  /**
   * Satisfies ViewBinding with the narrowed FrameLayout return type, so callers get the root
   * without a cast.
   */
  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentCategoryPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentCategoryPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. attachToRoot
    // stays false so inflate returns the layout's own root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.activity_moment_category_post, parent, false);
    // Attaching by hand after inflation keeps that root as the value bind works on; a true
    // attachToParent needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentCategoryPostBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id and breaks out of this block on null, so after a
    // break id names the first missing view in this order. If several are missing, only the
    // earliest here is reported: with iv_back and rv_tool both absent, the message names iv_back.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById searches the root and its descendants; a view with this id but of another
      // class fails the cast with ClassCastException instead of reaching the null check.
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.emptyCantainer;
      FrameLayout emptyCantainer = (FrameLayout) rootView.findViewById(id);
      if (emptyCantainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = (MyImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTimelineMainMore;
      ImageView ivTimelineMainMore = (ImageView) rootView.findViewById(id);
      if (ivTimelineMainMore == null) {
        break missingId;
      }

      id = R.id.ivTimelineMainMsg;
      ImageView ivTimelineMainMsg = (ImageView) rootView.findViewById(id);
      if (ivTimelineMainMsg == null) {
        break missingId;
      }

      id = R.id.ivTimelineMainSearch;
      ImageView ivTimelineMainSearch = (ImageView) rootView.findViewById(id);
      if (ivTimelineMainSearch == null) {
        break missingId;
      }

      id = R.id.ivTimelineMainShare;
      ImageView ivTimelineMainShare = (ImageView) rootView.findViewById(id);
      if (ivTimelineMainShare == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = (TextView) rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivToPost;
      ImageView ivToPost = (ImageView) rootView.findViewById(id);
      if (ivToPost == null) {
        break missingId;
      }

      id = R.id.ll_adcontent;
      LinearLayout llAdcontent = (LinearLayout) rootView.findViewById(id);
      if (llAdcontent == null) {
        break missingId;
      }

      id = R.id.momentRecyclerView;
      XRecyclerView momentRecyclerView = (XRecyclerView) rootView.findViewById(id);
      if (momentRecyclerView == null) {
        break missingId;
      }

      // The root is cast directly, so a layout whose root is not a FrameLayout throws
      // ClassCastException here, before the remaining lookups run.
      FrameLayout newsFragment = (FrameLayout) rootView;

      id = R.id.newsToolbar;
      Toolbar newsToolbar = (Toolbar) rootView.findViewById(id);
      if (newsToolbar == null) {
        break missingId;
      }

      id = R.id.rv_tool;
      RelativeLayout rvTool = (RelativeLayout) rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.tvTimelineMainMsgNum;
      TextView tvTimelineMainMsgNum = (TextView) rootView.findViewById(id);
      if (tvTimelineMainMsgNum == null) {
        break missingId;
      }

      id = R.id.vTimelineMainMore;
      LinearLayout vTimelineMainMore = (LinearLayout) rootView.findViewById(id);
      if (vTimelineMainMore == null) {
        break missingId;
      }

      id = R.id.vTimelineMainMsg;
      FrameLayout vTimelineMainMsg = (FrameLayout) rootView.findViewById(id);
      if (vTimelineMainMsg == null) {
        break missingId;
      }

      id = R.id.vTimelineMainSearch;
      LinearLayout vTimelineMainSearch = (LinearLayout) rootView.findViewById(id);
      if (vTimelineMainSearch == null) {
        break missingId;
      }

      id = R.id.vTimelineMainShare;
      LinearLayout vTimelineMainShare = (LinearLayout) rootView.findViewById(id);
      if (vTimelineMainShare == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null; the root is cast
      // again to match the constructor's FrameLayout parameter.
      return new ActivityMomentCategoryPostBinding((FrameLayout) rootView, appBarLayout,
          emptyCantainer, ivBack, ivTimelineMainMore, ivTimelineMainMsg, ivTimelineMainSearch,
          ivTimelineMainShare, ivTitle, ivToPost, llAdcontent, momentRecyclerView, newsFragment,
          newsToolbar, rvTool, tvTimelineMainMsgNum, vTimelineMainMore, vTimelineMainMsg,
          vTimelineMainSearch, vTimelineMainShare);
    }
    // Reached only through a break. The resource name makes the message readable, for example
    // "com.garlevel.fs_plus:id/newsToolbar" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
