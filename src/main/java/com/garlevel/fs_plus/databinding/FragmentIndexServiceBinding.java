/*
 * Inflates or binds fragment_index_service, whose root view is itself a SmartRefreshLayout, and
 * holds a Banner, an AppBarLayout, two RecyclerViews and a SimpleTabLayout found beneath it. bind
 * searches for five ids and reuses the root as refreshLayout, so getRoot() and refreshLayout
 * return the same object. The holder is built only when every lookup succeeds; otherwise bind
 * throws naming the first absent id.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.widget.SimpleTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.to.aboomy.banner.Banner;

public final class FragmentIndexServiceBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner adBanner;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAdList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SimpleTabLayout typeTabLayout;

  private FragmentIndexServiceBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull Banner adBanner, @NonNull AppBarLayout appBarLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvAdList,
      @NonNull RecyclerView rvList, @NonNull SimpleTabLayout typeTabLayout) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.appBarLayout = appBarLayout;
    this.refreshLayout = refreshLayout;
    this.rvAdList = rvAdList;
    this.rvList = rvList;
    this.typeTabLayout = typeTabLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating into parent without attaching gives the SmartRefreshLayout root the parent's
    // layout params. addView follows only when attachToParent is true, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_index_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // A root that is not a SmartRefreshLayout throws ClassCastException at the refreshLayout cast,
    // after adBanner and appBarLayout are found and before rvAdList is looked for.
    missingId: {
      id = R.id.adBanner;
      Banner adBanner = rootView.findViewById(id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root itself is the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rvAdList;
      RecyclerView rvAdList = rootView.findViewById(id);
      if (rvAdList == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.typeTabLayout;
      SimpleTabLayout typeTabLayout = rootView.findViewById(id);
      if (typeTabLayout == null) {
        break missingId;
      }

      // This second cast repeats the earlier one on the same object and cannot fail once that one
      // has passed.
      return new FragmentIndexServiceBinding((SmartRefreshLayout) rootView, adBanner, appBarLayout,
          refreshLayout, rvAdList, rvList, typeTabLayout);
    }
    // For example, a layout missing rvList but having typeTabLayout reports rvList, because the
    // typeTabLayout check is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
