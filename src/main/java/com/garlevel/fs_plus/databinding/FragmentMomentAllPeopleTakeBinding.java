/*
 * Wraps the fragment_moment_all_people_take layout so callers reach its three children through
 * typed final fields: a SmartRefreshLayout, a RecyclerView and a TabLayout under a LinearLayout
 * root. Either inflate overload builds the view tree and hands it to bind. bind resolves every
 * child once and creates the instance, and it can also take a tree inflated elsewhere. Once built,
 * the instance keeps the same view references for as long as it lives.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.garlevel.fs_plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMomentAllPeopleTakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAllPeopleTake;

  @NonNull
  public final TabLayout tbCategory;

  private FragmentMomentAllPeopleTakeBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvAllPeopleTake,
      @NonNull TabLayout tbCategory) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvAllPeopleTake = rvAllPeopleTake;
    this.tbCategory = tbCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentAllPeopleTakeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentAllPeopleTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it. Attaching is
    // always false here, so the explicit addView below is the only way the root joins the parent.
    View root = inflater.inflate(R.layout.fragment_moment_all_people_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentAllPeopleTakeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvAllPeopleTake;
      RecyclerView rvAllPeopleTake = rootView.findViewById(id);
      if (rvAllPeopleTake == null) {
        break missingId;
      }

      id = R.id.tbCategory;
      TabLayout tbCategory = rootView.findViewById(id);
      if (tbCategory == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A tree with any other root type
      // fails here with a ClassCastException, not the missing-view error.
      return new FragmentMomentAllPeopleTakeBinding((LinearLayout) rootView, refreshLayout,
          rvAllPeopleTake, tbCategory);
    }
    // id still holds the identifier that failed. If only the tab layout lookup returned null, for
    // example, the message names R.id.tbCategory's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
