/*
 * Binds the refresh layout, post list and tab layout of fragment_moment_poster_find_journalist
 * over a LinearLayout root. The inflate methods load the layout and delegate to bind, which
 * resolves the three children in order and throws naming the first one absent. Otherwise the
 * private constructor stores them, so every field of an instance is non-null.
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

public final class FragmentMomentPosterFindJournalistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Located by id as a descendant of the root rather than taken from the root itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPostList;

  @NonNull
  public final TabLayout tbProgressType;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private FragmentMomentPosterFindJournalistBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvPostList,
      @NonNull TabLayout tbProgressType) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvPostList = rvPostList;
    this.tbProgressType = tbProgressType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentPosterFindJournalistBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes get no container to build layout parameters from
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentPosterFindJournalistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attach is false here and handled below, and a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_moment_poster_find_journalist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentPosterFindJournalistBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvPostList;
      RecyclerView rvPostList = rootView.findViewById(id);
      if (rvPostList == null) {
        break missingId;
      }

      id = R.id.tbProgressType;
      // findViewById's generic result is cast to TabLayout at this assignment, so another view
      // class under this id throws ClassCastException rather than counting as missing.
      TabLayout tbProgressType = rootView.findViewById(id);
      if (tbProgressType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups succeeded.
      return new FragmentMomentPosterFindJournalistBinding((LinearLayout) rootView, refreshLayout,
          rvPostList, tbProgressType);
    }
    // With refreshLayout and rvPostList found but tbProgressType absent, id is R.id.tbProgressType
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
