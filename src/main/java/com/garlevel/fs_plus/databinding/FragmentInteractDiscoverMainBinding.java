/*
 * Inflates or binds fragment_interact_discover_main, a FrameLayout-rooted screen with an
 * AppBarLayout, an XBanner, an ImageButton, a LinearLayout, a SmartRefreshLayout, two
 * RecyclerViews and an included banner container. Unlike the other views, vBannerContainer is held
 * as an ItemInteractTopBannerContainerBinding. bind finds that view, passes it to the nested
 * class's bind and stores the result. The outer holder is created only after every lookup and the
 * nested bind have returned.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public final class FragmentInteractDiscoverMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final XBanner floatBannerAd;

  @NonNull
  public final ImageButton ibDelFloatAd;

  @NonNull
  public final LinearLayout llFloatAd;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvIconList;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A nested binding object, not a View, built from the view found under the vBannerContainer id.
   */
  @NonNull
  public final ItemInteractTopBannerContainerBinding vBannerContainer;

  private FragmentInteractDiscoverMainBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull XBanner floatBannerAd,
      @NonNull ImageButton ibDelFloatAd, @NonNull LinearLayout llFloatAd,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvIconList,
      @NonNull RecyclerView rvList,
      @NonNull ItemInteractTopBannerContainerBinding vBannerContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.floatBannerAd = floatBannerAd;
    this.ibDelFloatAd = ibDelFloatAd;
    this.llFloatAd = llFloatAd;
    this.refreshLayout = refreshLayout;
    this.rvIconList = rvIconList;
    this.rvList = rvList;
    this.vBannerContainer = vBannerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractDiscoverMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractDiscoverMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so it happens at most once; with attachToParent true,
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_interact_discover_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractDiscoverMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run appBar, floatBannerAd, ibDelFloatAd, llFloatAd, refreshLayout, rvIconList,
    // rvList, vBannerContainer; the first null ends the block, and its id is the one reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.floatBannerAd;
      XBanner floatBannerAd = rootView.findViewById(id);
      if (floatBannerAd == null) {
        break missingId;
      }

      id = R.id.ibDelFloatAd;
      ImageButton ibDelFloatAd = rootView.findViewById(id);
      if (ibDelFloatAd == null) {
        break missingId;
      }

      id = R.id.llFloatAd;
      LinearLayout llFloatAd = rootView.findViewById(id);
      if (llFloatAd == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvIconList;
      RecyclerView rvIconList = rootView.findViewById(id);
      if (rvIconList == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.vBannerContainer;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // handled by the nested binding's bind on the next line.
      View vBannerContainer = rootView.findViewById(id);
      if (vBannerContainer == null) {
        break missingId;
      }
      // This call sits inside no try block, so any exception the nested bind throws propagates
      // from this bind unchanged, not as the Missing required view message built below.
      ItemInteractTopBannerContainerBinding binding_vBannerContainer = ItemInteractTopBannerContainerBinding.bind(vBannerContainer);

      // The root is cast last, so a root that is not a FrameLayout throws ClassCastException only
      // after the nested binding has already been built.
      return new FragmentInteractDiscoverMainBinding((FrameLayout) rootView, appBar, floatBannerAd,
          ibDelFloatAd, llFloatAd, refreshLayout, rvIconList, rvList, binding_vBannerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
