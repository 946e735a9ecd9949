/*
 * Gives typed access to the views of the activity_author_info layout: a FrameLayout root holding
 * back and share image views, a CircleImageView icon, a LinearLayout, an XRecyclerView, a
 * RelativeLayout tool bar and two text views. Callers either use inflate, which creates the layout
 * and then calls bind, or call bind on an existing view. bind resolves all eight child views by ID
 * and only then constructs the binding, so a returned instance never has a null field. A missing
 * view ends the process with an exception instead.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class ActivityAuthorInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final CircleImageView ivIconTop;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final LinearLayout llTopUtil;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rvTool;

  @NonNull
  public final TextView tvAddTop;

  @NonNull
  public final TextView tvNameTop;

  private ActivityAuthorInfoBinding(@NonNull FrameLayout rootView, @NonNull MyImageView ivBack,
      @NonNull CircleImageView ivIconTop, @NonNull MyImageView ivShare,
      @NonNull LinearLayout llTopUtil, @NonNull XRecyclerView recyclerView,
      @NonNull RelativeLayout rvTool, @NonNull TextView tvAddTop, @NonNull TextView tvNameTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIconTop = ivIconTop;
    this.ivShare = ivShare;
    this.llTopUtil = llTopUtil;
    this.recyclerView = recyclerView;
    this.rvTool = rvTool;
    this.tvAddTop = tvAddTop;
    this.tvNameTop = tvNameTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a standalone root: no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, so it returns the layout's own root rather than the
    // parent, which is what bind must receive; parent only serves to build layout params, and the
    // add happens in the next step.
    View root = inflater.inflate(R.layout.activity_author_info, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the missing view; e.g. if ivIconTop is absent, ivBack is found, id becomes
    // R.id.iv_icon_top, and that name is reported.
    missingId: {
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon_top;
      CircleImageView ivIconTop = rootView.findViewById(id);
      if (ivIconTop == null) {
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

      id = R.id.tv_add_top;
      TextView tvAddTop = rootView.findViewById(id);
      if (tvAddTop == null) {
        break missingId;
      }

      id = R.id.tv_name_top;
      TextView tvNameTop = rootView.findViewById(id);
      if (tvNameTop == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast fails with ClassCastException.
      return new ActivityAuthorInfoBinding((FrameLayout) rootView, ivBack, ivIconTop, ivShare,
          llTopUtil, recyclerView, rvTool, tvAddTop, tvNameTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
