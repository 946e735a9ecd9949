/*
 * Collects four views of the R.layout.activity_my_collections tree, rooted in a LinearLayout, into
 * final fields. inflate builds the tree unattached, adds it to a parent when asked and hands the
 * root to bind. bind finds each view by id and either builds the binding or throws
 * NullPointerException naming the first id not found.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class ActivityMyCollectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivShare;

  /**
   * Filled from R.id.ll_nocontent and, like every field here, required: bind throws if it is
   * absent.
   */
  @NonNull
  public final LinearLayout llNocontent;

  /**
   * Project class XRecyclerView; bind checks only that a view of this type exists under
   * R.id.recycler_view.
   */
  @NonNull
  public final XRecyclerView recyclerView;

  private ActivityMyCollectionsBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivBack,
      @NonNull MyImageView ivShare, @NonNull LinearLayout llNocontent,
      @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llNocontent = llNocontent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_collections, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_nocontent;
      LinearLayout llNocontent = rootView.findViewById(id);
      if (llNocontent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only when all four lookups found a view; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityMyCollectionsBinding((LinearLayout) rootView, ivBack, ivShare,
          llNocontent, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
