/*
 * Resolves the two children of fragment_neighbor_head, a LinearLayout named mLlNews and a
 * NestFrameLayout, under a LinearLayout root. inflate always goes through bind, so a binding
 * exists only when both lookups succeed. Otherwise bind throws NullPointerException naming the ID
 * that failed.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.NestFrameLayout;
import com.garlevel.fs_plus.R;

/**
 * Binding for fragment_neighbor_head. Its banner container is a NestFrameLayout from
 * com.garlevel.baselib.
 */
public final class FragmentNeighborHeadBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout mLlNews;

  public final NestFrameLayout nflBannerAd;

  private FragmentNeighborHeadBinding(LinearLayout rootView, LinearLayout mLlNews,
      NestFrameLayout nflBannerAd) {
    this.rootView = rootView;
    this.mLlNews = mLlNews;
    this.nflBannerAd = nflBannerAd;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentNeighborHeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNeighborHeadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. With attachToParent true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_neighbor_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNeighborHeadBinding bind(View rootView) {
    int id;
    missingId: {
      // mLlNews is looked up first, so if both children are absent, only mLlNews is reported.
      id = R.id.mLlNews;
      LinearLayout mLlNews = rootView.findViewById(id);
      if (mLlNews == null) {
        break missingId;
      }

      // The lookup is typed to NestFrameLayout, so a view with this ID must be of that type; a
      // null result breaks to the error path.
      id = R.id.nfl_bannerAd;
      NestFrameLayout nflBannerAd = rootView.findViewById(id);
      if (nflBannerAd == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentNeighborHeadBinding((LinearLayout) rootView, mLlNews, nflBannerAd);
    }
    // id is mLlNews or nfl_bannerAd, whichever was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
