/*
 * Binds the views of a news-list fragment layout onto its fields and routes clicks on the float-ad
 * delete icon to target.onViewClicked; unbind undoes both and may run only once.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.stx.xhb.androidx.XBanner;

public class DynamicsNewsFragment_ViewBinding implements Unbinder {
  private DynamicsNewsFragment target;

  /**
   * Kept only so unbind can detach the click listener from the delete view.
   */
  private View view7f0a016f;

  public DynamicsNewsFragment_ViewBinding(final DynamicsNewsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain all six views.
    target.newsFragment = Utils.findRequiredViewAsType(source, R.id.newsFragment, "field 'newsFragment'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.llGradeContainer = Utils.findRequiredViewAsType(source, R.id.ll_grade_container, "field 'llGradeContainer'", LinearLayout.class);
    target.llFloatAd = Utils.findRequiredView(source, R.id.channel_float_ad, "field 'llFloatAd'");
    target.bannerAds = Utils.findRequiredViewAsType(source, R.id.bannerAds, "field 'bannerAds'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.channel_iv_float_ad_delete, "field 'ivFloatAdDelete' and method 'onViewClicked'");
    target.ivFloatAdDelete = view;
    view7f0a016f = view;
    // The debouncing listener ignores taps that follow too closely, so onViewClicked runs once per
    // quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicsNewsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsFragment = null;
    target.recyclerView = null;
    target.llGradeContainer = null;
    target.llFloatAd = null;
    target.bannerAds = null;
    target.ivFloatAdDelete = null;

    view7f0a016f.setOnClickListener(null);
    view7f0a016f = null;
  }
}
