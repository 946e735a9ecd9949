/*
 * Wraps a layout with a LinearLayout root holding a top bar (back and more buttons, title) and a
 * SmartRefreshLayout containing a RecyclerView. Unlike the plain refresh-list binding, the refresh
 * layout here is a descendant found by id, not the root. inflate builds the root and passes it to
 * bind, which looks up six views in a fixed order and throws at the first missing one. The private
 * constructor leaves bind as the only way to get a populated instance.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutCommonRefreshListWithTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private LayoutCommonRefreshListWithTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibMore, @NonNull LinearLayout llTopBar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibMore = ibMore;
    this.llTopBar = llTopBar;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonRefreshListWithTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonRefreshListWithTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's root rather than the parent; addView performs any
    // requested attach, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_refresh_list_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonRefreshListWithTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ibBack, ibMore, llTopBar, refreshLayout, rvList, tvTitle, and id is
    // set before each one. If both refreshLayout and tvTitle are absent, the exception names
    // refreshLayout.
    missingId: {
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

      id = R.id.llTopBar;
      LinearLayout llTopBar = rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findViewById casts the result to the declared local type. A view with this id that is not
      // a SmartRefreshLayout throws ClassCastException instead of reaching the missing-id path.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, after all six lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new LayoutCommonRefreshListWithTitleBinding((LinearLayout) rootView, ibBack, ibMore,
          llTopBar, refreshLayout, rvList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
