/*
 * Exposes the views of the activity_hotword layout through a binding whose root is a LinearLayout:
 * back and share images, a top background image, an XRecyclerView list and a RelativeLayout tool
 * bar. Both inflate overloads end in bind, which does one findViewById per field in declaration
 * order. It builds the binding only when all five are found.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class ActivityHotwordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final MyImageView ivTopBg;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rvTool;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the
   * arguments is null.
   */
  private ActivityHotwordBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivBack,
      @NonNull MyImageView ivShare, @NonNull MyImageView ivTopBg,
      @NonNull XRecyclerView recyclerView, @NonNull RelativeLayout rvTool) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivTopBg = ivTopBg;
    this.recyclerView = recyclerView;
    this.rvTool = rvTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotwordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotwordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hotword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotwordBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id being searched, so no separate throw is needed after each check.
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

      id = R.id.iv_top_bg;
      MyImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findViewById searches the root and all its descendants, so a matching id anywhere in the
      // tree satisfies this check.
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_tool;
      RelativeLayout rvTool = rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      // The cast throws ClassCastException rather than the missing-view exception if the inflated
      // root is not a LinearLayout.
      return new ActivityHotwordBinding((LinearLayout) rootView, ivBack, ivShare, ivTopBg,
          recyclerView, rvTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
