/*
 * Gives typed access to the fragment_news layout: an XBanner, a container with its delete
 * ImageView, a grade container, an XRecyclerView and an empty-state sub-binding under a
 * FrameLayout root. inflate creates the tree and always calls bind. bind runs five lookups in
 * order, reuses the root as newsFragment and binds the included empty view separately. The
 * constructor runs only when all of these succeed, so every field of a returned binding is
 * non-null.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.stx.xhb.androidx.XBanner;

public final class FragmentNewsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final XBanner bannerAds;

  public final LinearLayout channelFloatAd;

  public final ImageView channelIvFloatAdDelete;

  public final LinearLayout llGradeContainer;

  public final FrameLayout newsFragment;

  public final XRecyclerView recyclerView;

  public final ViewCommonEmptyViewBinding vEmpty;

  private FragmentNewsBinding(FrameLayout rootView, XBanner bannerAds,
      LinearLayout channelFloatAd, ImageView channelIvFloatAdDelete,
      LinearLayout llGradeContainer, FrameLayout newsFragment,
      XRecyclerView recyclerView, ViewCommonEmptyViewBinding vEmpty) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.channelFloatAd = channelFloatAd;
    this.channelIvFloatAdDelete = channelIvFloatAdDelete;
    this.llGradeContainer = llGradeContainer;
    this.newsFragment = newsFragment;
    this.recyclerView = recyclerView;
    this.vEmpty = vEmpty;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentNewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNewsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false always returns the layout root; attachToParent true then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNewsBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null in the order bannerAds, channel_float_ad,
      // channel_iv_float_ad_delete, ll_grade_container, recycler_view, vEmpty, and that ID alone
      // is reported.
      id = R.id.bannerAds;
      XBanner bannerAds = rootView.findViewById(id);
      if (bannerAds == null) {
        break missingId;
      }

      id = R.id.channel_float_ad;
      LinearLayout channelFloatAd = rootView.findViewById(id);
      if (channelFloatAd == null) {
        break missingId;
      }

      id = R.id.channel_iv_float_ad_delete;
      ImageView channelIvFloatAdDelete = rootView.findViewById(id);
      if (channelIvFloatAdDelete == null) {
        break missingId;
      }

      id = R.id.ll_grade_container;
      LinearLayout llGradeContainer = rootView.findViewById(id);
      if (llGradeContainer == null) {
        break missingId;
      }

      // No lookup is made here: newsFragment is the root itself cast to FrameLayout, so it is the
      // same object as rootView and cannot be the missing ID. A non-FrameLayout root throws
      // ClassCastException at this point, after the first four lookups.
      FrameLayout newsFragment = (FrameLayout) rootView;

      id = R.id.recycler_view;
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      // Fetched as a plain View because the included layout gets its own binding class, not a
      // widget type.
      View vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }
      // The empty view's inner children are checked by ViewCommonEmptyViewBinding.bind, and any
      // exception it throws leaves this method unchanged.
      ViewCommonEmptyViewBinding binding_vEmpty = ViewCommonEmptyViewBinding.bind(vEmpty);

      // All six lookups succeeded, so the new binding holds every view; its root and newsFragment
      // refer to the same FrameLayout.
      return new FragmentNewsBinding((FrameLayout) rootView, bannerAds, channelFloatAd,
          channelIvFloatAdDelete, llGradeContainer, newsFragment, recyclerView, binding_vEmpty);
    }
    // id still holds the lookup that failed, for example "com.garlevel.fs_plus:id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
