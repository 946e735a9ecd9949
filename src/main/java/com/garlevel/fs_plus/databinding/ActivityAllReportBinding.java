/*
 * Binds the activity_all_report layout. Its root is a RelativeLayout that holds six required
 * views: a report button built as a LinearLayout, back and share images, a top LinearLayout, an
 * XRecyclerView list and a RelativeLayout tool area. inflate builds the tree and passes it to
 * bind. bind looks each view up by ID and returns a binding only when all six are present. The
 * first missing one is reported by resource name in a NullPointerException.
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

public final class ActivityAllReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a LinearLayout although named as a button, so click handling is set on the layout
   * itself.
   */
  @NonNull
  public final LinearLayout btnAllReport;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final LinearLayout llTopUtil;

  @NonNull
  public final XRecyclerView recyclerView;

  /**
   * The tool area is a RelativeLayout; its field name comes from the rv_tool ID.
   */
  @NonNull
  public final RelativeLayout rvTool;

  private ActivityAllReportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAllReport, @NonNull MyImageView ivBack, @NonNull MyImageView ivShare,
      @NonNull LinearLayout llTopUtil, @NonNull XRecyclerView recyclerView,
      @NonNull RelativeLayout rvTool) {
    this.rootView = rootView;
    this.btnAllReport = btnAllReport;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llTopUtil = llTopUtil;
    this.recyclerView = recyclerView;
    this.rvTool = rvTool;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root's XML layout params are not applied until the caller
   * attaches it.
   */
  @NonNull
  public static ActivityAllReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens through the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllReportBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a fixed order, and id is set before each one. A break therefore leaves
    // the first missing view's ID for the message below.
    missingId: {
      id = R.id.btnAllReport;
      LinearLayout btnAllReport = rootView.findViewById(id);
      if (btnAllReport == null) {
        break missingId;
      }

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

      id = R.id.ll_top_util;
      LinearLayout llTopUtil = rootView.findViewById(id);
      if (llTopUtil == null) {
        break missingId;
      }

      // The recycler_view ID must resolve to an XRecyclerView, or the assignment fails with a cast
      // error before the null check.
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

      // Reached only after all six lookups succeed; the root has to be a RelativeLayout for this
      // cast.
      return new ActivityAllReportBinding((RelativeLayout) rootView, btnAllReport, ivBack, ivShare,
          llTopUtil, recyclerView, rvTool);
    }
    // Converts the saved numeric ID into its resource name so the error shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
