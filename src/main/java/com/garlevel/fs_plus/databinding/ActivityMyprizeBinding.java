/*
 * Collects two views of the R.layout.activity_myprize tree, rooted in a LinearLayout, into final
 * fields. Callers either use inflate, which builds the tree unattached, optionally adds it to a
 * parent and then binds, or call bind on a tree they already hold. Either way, a missing view ends
 * in a NullPointerException carrying its resource name.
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

public final class ActivityMyprizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final XRecyclerView recyclerView;

  private ActivityMyprizeBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivBack,
      @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyprizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the addView branch is skipped and no
    // parent is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyprizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_myprize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyprizeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Searched only after R.id.iv_back was found; if both are absent, the message names iv_back,
      // not this id.
      id = R.id.recycler_view;
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMyprizeBinding((LinearLayout) rootView, ivBack, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
