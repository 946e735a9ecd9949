/*
 * Inflates or binds fragment_index_dynamic_feed, whose root is a FrameLayout, and keeps typed
 * references to an XBanner, an ImageButton, a LinearLayout, a SmartRefreshLayout and a
 * RecyclerView found under it. inflate hands its result to bind. bind finds each of the five ids
 * in turn below the root and either constructs the holder or throws naming the first one absent,
 * so every looked-up field of a returned holder is non-null.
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

import com.garlevel.fs_plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public final class FragmentIndexDynamicFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XBanner bannerAds;

  @NonNull
  public final ImageButton ibDelFloatAd;

  @NonNull
  public final LinearLayout llFloatAd;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Private, so instances come only from bind, which has null-checked every child argument first.
   */
  private FragmentIndexDynamicFeedBinding(@NonNull FrameLayout rootView,
      @NonNull XBanner bannerAds, @NonNull ImageButton ibDelFloatAd,
      @NonNull LinearLayout llFloatAd, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.ibDelFloatAd = ibDelFloatAd;
    this.llFloatAd = llFloatAd;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexDynamicFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexDynamicFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; attaching happens in the next
    // step, and only if requested.
    View root = inflater.inflate(R.layout.fragment_index_dynamic_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexDynamicFeedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Order is bannerAds, ibDelFloatAd, llFloatAd, refreshLayout, rvList; for example, a layout
    // lacking both llFloatAd and rvList throws for llFloatAd.
    missingId: {
      id = R.id.bannerAds;
      XBanner bannerAds = rootView.findViewById(id);
      if (bannerAds == null) {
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

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Casting to FrameLayout ties bind to layouts whose root is a FrameLayout; any other root
      // throws ClassCastException.
      return new FragmentIndexDynamicFeedBinding((FrameLayout) rootView, bannerAds, ibDelFloatAd,
          llFloatAd, refreshLayout, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
