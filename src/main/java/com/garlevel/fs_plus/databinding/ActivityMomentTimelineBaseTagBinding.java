/*
 * Collects nineteen views of the R.layout.activity_moment_timeline_base_tag tree into final
 * fields, so callers reach each one by type. Both inflate overloads build the tree without letting
 * the inflater attach it. They add the root to a parent only when asked, then pass the root to
 * bind. bind searches the tree by id in field order and calls the private constructor only after
 * every search has found a view. The first failed search ends in a NullPointerException that names
 * that id. Fields are set only in the constructor and never reassigned.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;

public final class ActivityMomentTimelineBaseTagBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts its argument to
   * RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnAddPost;

  @NonNull
  public final Button btnGoCategory;

  @NonNull
  public final Button btnHottest;

  @NonNull
  public final Button btnNewest;

  @NonNull
  public final Button btnSubscribeTag;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final ConstraintLayout clTopPanel;

  /**
   * Typed as plain View, so bind accepts any widget under R.id.fakeBar; the other fields require
   * their exact class or a subclass.
   */
  @NonNull
  public final View fakeBar;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageView ivBgImg;

  /**
   * Filled from R.id.rlTopBar as a LinearLayout; if the layout declared another type there, the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rlTopBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTagDesc;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only caller is bind, which passes views it has already checked for null; no
   * field here is ever null.
   */
  private ActivityMomentTimelineBaseTagBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnAddPost, @NonNull Button btnGoCategory,
      @NonNull Button btnHottest, @NonNull Button btnNewest, @NonNull Button btnSubscribeTag,
      @NonNull CoordinatorLayout clContent, @NonNull ConstraintLayout clTopPanel,
      @NonNull View fakeBar, @NonNull ImageButton ibBack, @NonNull ImageButton ibMore,
      @NonNull ImageButton ibShare, @NonNull ImageView ivBgImg, @NonNull LinearLayout rlTopBar,
      @NonNull RecyclerView rvList, @NonNull TextView tvCount, @NonNull TextView tvTagDesc,
      @NonNull TextView tvTagName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAddPost = btnAddPost;
    this.btnGoCategory = btnGoCategory;
    this.btnHottest = btnHottest;
    this.btnNewest = btnNewest;
    this.btnSubscribeTag = btnSubscribeTag;
    this.clContent = clContent;
    this.clTopPanel = clTopPanel;
    this.fakeBar = fakeBar;
    this.ibBack = ibBack;
    this.ibMore = ibMore;
    this.ibShare = ibShare;
    this.ivBgImg = ivBgImg;
    this.rlTopBar = rlTopBar;
    this.rvList = rvList;
    this.tvCount = tvCount;
    this.tvTagDesc = tvTagDesc;
    this.tvTagName = tvTagName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object that bind received, returned with its RelativeLayout type.
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built with no parent and stays unattached.
   */
  @NonNull
  public static ActivityMomentTimelineBaseTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentTimelineBaseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent still lets the inflater derive the
    // root's layout parameters from it, and the inflated root rather than the parent is returned.
    View root = inflater.inflate(R.layout.activity_moment_timeline_base_tag, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown while root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries all nineteen ids, not only one produced by inflate;
   * findViewById also matches rootView itself.
   */
  @NonNull
  public static ActivityMomentTimelineBaseTagBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    // Each break jumps past the return at the block's end, so falling out of the block always
    // means a lookup failed and id still holds the id being searched.
    missingId: {
      // Order matters for reporting: when several views are absent, the one searched first is the
      // one named.
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnAddPost;
      Button btnAddPost = rootView.findViewById(id);
      if (btnAddPost == null) {
        break missingId;
      }

      id = R.id.btnGoCategory;
      Button btnGoCategory = rootView.findViewById(id);
      if (btnGoCategory == null) {
        break missingId;
      }

      id = R.id.btnHottest;
      Button btnHottest = rootView.findViewById(id);
      if (btnHottest == null) {
        break missingId;
      }

      id = R.id.btnNewest;
      Button btnNewest = rootView.findViewById(id);
      if (btnNewest == null) {
        break missingId;
      }

      id = R.id.btnSubscribeTag;
      Button btnSubscribeTag = rootView.findViewById(id);
      if (btnSubscribeTag == null) {
        break missingId;
      }

      id = R.id.clContent;
      CoordinatorLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clTopPanel;
      ConstraintLayout clTopPanel = rootView.findViewById(id);
      if (clTopPanel == null) {
        break missingId;
      }

      id = R.id.fakeBar;
      View fakeBar = rootView.findViewById(id);
      if (fakeBar == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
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

      id = R.id.ivBgImg;
      ImageView ivBgImg = rootView.findViewById(id);
      if (ivBgImg == null) {
        break missingId;
      }

      id = R.id.rlTopBar;
      LinearLayout rlTopBar = rootView.findViewById(id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTagDesc;
      TextView tvTagDesc = rootView.findViewById(id);
      if (tvTagDesc == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      TextView tvTagName = rootView.findViewById(id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all nineteen views found; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ActivityMomentTimelineBaseTagBinding((RelativeLayout) rootView, appBar, btnAddPost,
          btnGoCategory, btnHottest, btnNewest, btnSubscribeTag, clContent, clTopPanel, fakeBar,
          ibBack, ibMore, ibShare, ivBgImg, rlTopBar, rvList, tvCount, tvTagDesc, tvTagName,
          tvTitle);
    }
    // getResourceName gives the package:type/entry form of id for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tvTagDesc is absent, searches stop there, tvTagName and tvTitle are
    // never looked up, and the message ends with the tvTagDesc resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
