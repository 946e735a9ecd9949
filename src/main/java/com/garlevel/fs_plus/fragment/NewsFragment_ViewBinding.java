/*
 * Connects NewsFragment's view fields to views in its layout and forwards debounced clicks on the
 * floating ad's delete button to onViewClicked; unbind clears those fields and that listener and
 * can succeed only once.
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

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * Kept apart from the target's field so unbind can still detach the click listener after that
   * field is nulled.
   */
  private View floatAdDeleteView;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing or wrongly typed view throws, naming the quoted field in
    // the message.
    target.newsFragment = Utils.findRequiredViewAsType(source, R.id.newsFragment, "field 'newsFragment'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.llGradeContainer = Utils.findRequiredViewAsType(source, R.id.ll_grade_container, "field 'llGradeContainer'", LinearLayout.class);
    target.llFloatAd = Utils.findRequiredView(source, R.id.channel_float_ad, "field 'llFloatAd'");
    target.bannerAds = Utils.findRequiredViewAsType(source, R.id.bannerAds, "field 'bannerAds'", XBanner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.channel_iv_float_ad_delete, "field 'ivFloatAdDelete' and method 'onViewClicked'");
    target.ivFloatAdDelete = view;
    floatAdDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // A second call throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsFragment = null;
    target.recyclerView = null;
    target.llGradeContainer = null;
    target.llFloatAd = null;
    target.bannerAds = null;
    target.ivFloatAdDelete = null;

    floatAdDeleteView.setOnClickListener(null);
    floatAdDeleteView = null;
  }
}
