/*
 * Gives typed access to the views of the activity_moment_post_comment_detail layout. `inflate`
 * creates the layout, adds it to a parent only if asked, and passes the root to `bind`. `bind`
 * finds every required id under that root and wraps the two included item views in their own
 * bindings. It then either builds an instance whose final fields never change or throws an
 * exception naming the first id it could not find.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

/**
 * Each public field is filled once by `bind`, and `getRoot` returns the RelativeLayout that all of
 * them were looked up under.
 */
public final class ActivityMomentPostCommentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnComment;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibMore;

  /**
   * Holds a nested binding, not a view: `bind` wraps the included layout's root, so that layout's
   * children are reached through this field.
   */
  @NonNull
  public final ItemMomentPostCommentTitleBinding itemCommentTitle;

  @NonNull
  public final ItemMomentPostMainCommentBinding itemMainComment;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final View vLine1;

  /**
   * Private, so instances come only from `bind`, which has already null-checked every argument it
   * passes in.
   */
  private ActivityMomentPostCommentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnComment, @NonNull FrameLayout flBottom, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibMore, @NonNull ItemMomentPostCommentTitleBinding itemCommentTitle,
      @NonNull ItemMomentPostMainCommentBinding itemMainComment, @NonNull LinearLayout llTopBar,
      @NonNull RecyclerView rvCommentList, @NonNull View vLine1) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.flBottom = flBottom;
    this.ibBack = ibBack;
    this.ibMore = ibMore;
    this.itemCommentTitle = itemCommentTitle;
    this.itemMainComment = itemMainComment;
    this.llTopBar = llTopBar;
    this.rvCommentList = rvCommentList;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentPostCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentPostCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root itself, while a non-null parent still supplies layout params. Because `addView` is then
    // called by hand, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_moment_post_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentPostCommentDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.btnComment;
      Button btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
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

      id = R.id.itemCommentTitle;
      View itemCommentTitle = rootView.findViewById(id);
      if (itemCommentTitle == null) {
        break missingId;
      }
      // Hands the found view to the included layout's own binding, which resolves that layout's
      // children inside it.
      ItemMomentPostCommentTitleBinding binditemCommentTitle = ItemMomentPostCommentTitleBinding.bind(itemCommentTitle);

      id = R.id.itemMainComment;
      View itemMainComment = rootView.findViewById(id);
      if (itemMainComment == null) {
        break missingId;
      }
      ItemMomentPostMainCommentBinding binditemMainComment = ItemMomentPostMainCommentBinding.bind(itemMainComment);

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

      id = R.id.vLine1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; calling `bind` on any other view
      // type throws ClassCastException here.
      return new ActivityMomentPostCommentDetailBinding((RelativeLayout) rootView, btnComment,
          flBottom, ibBack, ibMore, binditemCommentTitle, binditemMainComment, llTopBar,
          rvCommentList, vLine1);
    }
    // Example: if btnComment is found but flBottom is not, `id` still holds R.id.flBottom at the
    // break, so the message names that entry and no later view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
