/*
 * Wraps a layout whose root is a SmartRefreshLayout holding a RecyclerView with id rvList. The
 * refresh layout is exposed both through getRoot and as refreshLayout, because both refer to the
 * same root object. inflate creates the root and passes it to bind, which casts it and then looks
 * up the list.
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

public final class LayoutCommonListWithRefreshBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private LayoutCommonListWithRefreshBinding(@NonNull SmartRefreshLayout rootView,
                                             @NonNull SmartRefreshLayout refreshLayout,
                                             @NonNull RecyclerView rvList) {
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
  public static LayoutCommonListWithRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonListWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the SmartRefreshLayout root comes back rather than the
    // parent; attaching is done by addView.
    View root = inflater.inflate(R.layout.layout_common_list_with_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonListWithRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as refreshLayout, so it is cast rather than searched by id. This cast
      // runs before the rvList lookup, so a root of another type throws ClassCastException before
      // any missing-id check.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new LayoutCommonListWithRefreshBinding((SmartRefreshLayout) rootView, refreshLayout,
          rvList);
    }
    // Reached only when rvList is absent, which is the single id this method searches for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
