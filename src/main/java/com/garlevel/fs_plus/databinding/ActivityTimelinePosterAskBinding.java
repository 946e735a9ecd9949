/*
 * Wraps the view tree inflated from activity_timeline_poster_ask: a FrameLayout root holding a
 * publish TextView, two plain ImageViews, a LinearLayout, an XRecyclerView, a RelativeLayout and a
 * title TextView. inflate creates the tree and always hands it to bind. bind looks up the seven
 * ids in order and builds the binding only when all exist; a missing view ends in a
 * NullPointerException carrying that view's resource name. getRoot returns the FrameLayout.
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
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class ActivityTimelinePosterAskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnPublish;

  /**
   * Typed as a plain ImageView, so any ImageView subclass placed under iv_back in the layout
   * passes the lookup.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llTopUtil;

  /**
   * The view under recycler_view must be an XRecyclerView or a subclass, or the typed lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rvTool;

  @NonNull
  public final TextView tvNameTop;

  /**
   * Keeps the seven child references and the root unchanged; the arguments arrive already
   * null-checked by bind.
   */
  private ActivityTimelinePosterAskBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnPublish, @NonNull ImageView ivBack, @NonNull ImageView ivShare,
      @NonNull LinearLayout llTopUtil, @NonNull XRecyclerView recyclerView,
      @NonNull RelativeLayout rvTool, @NonNull TextView tvNameTop) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llTopUtil = llTopUtil;
    this.recyclerView = recyclerView;
    this.rvTool = rvTool;
    this.tvNameTop = tvNameTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelinePosterAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelinePosterAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so that the parent only shapes layout params; when attachToParent is
    // true, the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_timeline_poster_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelinePosterAskBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The seven lookups run in declaration order, so with both iv_share and rv_tool missing the
      // reported id is iv_share.
      id = R.id.btnPublish;
      TextView btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The variable type decides the cast inside findViewById, so a non-ImageView under iv_back
      // throws ClassCastException instead of reaching the missing-id path.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_top_util;
      LinearLayout llTopUtil = rootView.findViewById(id);
      if (llTopUtil == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_tool;
      RelativeLayout rvTool = rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.tv_name_top;
      TextView tvNameTop = rootView.findViewById(id);
      if (tvNameTop == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; any other root type fails here with ClassCastException,
      // after all seven views were found.
      return new ActivityTimelinePosterAskBinding((FrameLayout) rootView, btnPublish, ivBack,
          ivShare, llTopUtil, recyclerView, rvTool, tvNameTop);
    }
    // The name comes back as package:id/entry, so a missing title reads "Missing required view
    // with ID: <package>:id/tv_name_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
