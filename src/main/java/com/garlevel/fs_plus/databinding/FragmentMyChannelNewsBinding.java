/*
 * Binds the fragment_my_channel_news layout: a LinearLayout root with a no-content container and
 * an XRecyclerView. Either inflate overload builds the tree and calls bind, which requires both
 * children and otherwise throws NullPointerException naming the first absent ID.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class FragmentMyChannelNewsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llNocontent;

  public final XRecyclerView recyclerView;

  private FragmentMyChannelNewsBinding(LinearLayout rootView, LinearLayout llNocontent,
      XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.llNocontent = llNocontent;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMyChannelNewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMyChannelNewsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the root, not parent, comes back; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_channel_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyChannelNewsBinding bind(View rootView) {
    int id;
    missingId: {
      // Searched first, so if this view and recycler_view are both missing, only this one appears
      // in the error.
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

      // Succeeds only when the root is a LinearLayout; any other type throws ClassCastException.
      return new FragmentMyChannelNewsBinding((LinearLayout) rootView, llNocontent, recyclerView);
    }
    // id is whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
