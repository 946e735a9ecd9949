/*
 * Holds typed references to the activity_sysmessage_new_list layout: a LinearLayout root, two
 * MyImageView controls, a LinearLayout, an XRecyclerView and a TextView. The inflate overloads
 * create the tree and route its root through bind. bind resolves all five children by ID and
 * throws with the first missing ID's name rather than returning a partly filled object. Fields are
 * final, so one instance describes one tree for its whole life.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class ActivitySysmessageNewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final LinearLayout llNocontent;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivitySysmessageNewListBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivBack, @NonNull MyImageView ivShare,
      @NonNull LinearLayout llNocontent, @NonNull XRecyclerView recyclerView,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llNocontent = llNocontent;
    this.recyclerView = recyclerView;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysmessageNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysmessageNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout parameters, but attachment is left to the step
    // below so the return value stays the root.
    View root = inflater.inflate(R.layout.activity_sysmessage_new_list, parent, false);
    // Calling this with a null parent and true dereferences the null parent and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysmessageNewListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break skips the return and lands at the throw with id still holding the last ID tried; for
    // a tree lacking only ll_nocontent, that is R.id.ll_nocontent.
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

      id = R.id.tvTopTitle;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new ActivitySysmessageNewListBinding((LinearLayout) rootView, ivBack, ivShare,
          llNocontent, recyclerView, tvTopTitle);
    }
    // getResourceName turns the numeric ID into the resource's full name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
