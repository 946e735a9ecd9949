/*
 * Binds the activity_index_volcengine_category layout, rooted in a CoordinatorLayout, to ten child
 * views: an AppBarLayout, a back ImageButton, three ImageViews, a SmartRefreshLayout, a
 * RecyclerView, a Toolbar and two TextViews. inflate turns the layout into a view tree and bind
 * resolves every field by id. A caller therefore gets either a fully populated binding or a
 * NullPointerException naming the first missing id.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityIndexVolcengineCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the views in the order bind finds them. Because it is private, the only way to get an
   * instance is through bind or inflate.
   */
  private ActivityIndexVolcengineCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageButton ibBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivHead, @NonNull ImageView ivLogo,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull Toolbar toolbar, @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ibBack = ibBack;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivLogo = ivLogo;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexVolcengineCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexVolcengineCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies layout params for the inflated root here; it is added
    // to the parent afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_index_volcengine_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexVolcengineCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // app_bar is the only snake-case id looked up here, so the field name appBar does not match
      // the id text.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // R.id.toolbar is also looked up by the news webview binding. Lookups are scoped to the view
      // tree they run on, so this one only finds a toolbar under this root.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded, so every field of the new binding is
      // non-null. The cast to CoordinatorLayout throws ClassCastException if the layout's root is
      // some other type.
      return new ActivityIndexVolcengineCategoryBinding((CoordinatorLayout) rootView, appBar,
          ibBack, ivBg, ivHead, ivLogo, refreshLayout, rvList, toolbar, tvDescription, tvName);
    }
    // getResourceName turns the numeric id back into its resource name for the message. For
    // example, a missing tvName gives a message ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
