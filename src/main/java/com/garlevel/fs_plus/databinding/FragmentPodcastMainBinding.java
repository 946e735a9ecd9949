/*
 * Binds the fragment_podcast_main layout, whose root is a SmartRefreshLayout containing a
 * RecyclerView. bind takes the root itself as refreshLayout, so that field and getRoot() refer to
 * the same object. Only rvList is looked up, and its absence raises a NullPointerException naming
 * rvList.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPodcastMainBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private FragmentPodcastMainBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout's root. Attaching happens
    // separately and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_podcast_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastMainBinding bind(@NonNull View rootView) {
    // The root doubles as refreshLayout. This cast runs before any lookup, so a root of the wrong
    // class throws ClassCastException before rvList is checked.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    // A single required child, so no labelled block is needed; the error is raised right where the
    // lookup fails.
    RecyclerView rvList = rootView.findViewById(R.id.rvList);
    if (rvList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rvList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Passes the same root twice, once as the binding root and once as refreshLayout.
    return new FragmentPodcastMainBinding((SmartRefreshLayout) rootView, refreshLayout, rvList);
  }
}
