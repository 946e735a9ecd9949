/*
 * Binds the MainFragment views by ID: the bottom tab bar, the ad container and ad images, the
 * floating-ad layout, and the XBanner. The floating-ad delete button is the only view with a click
 * listener, which forwards to target.onViewClicked. unbind() nulls the fields and detaches that
 * listener, and throws if called a second time.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.BottomTabBar;
import com.stx.xhb.androidx.XBanner;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View viewIvFloatAdDelete;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.bottomTabBar = Utils.findRequiredViewAsType(source, R.id.bottom_tab_bar, "field 'bottomTabBar'", BottomTabBar.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.main_ad_container, "field 'adContainer'", LinearLayout.class);
    target.imgStartAd = Utils.findRequiredViewAsType(source, R.id.main_img_startad, "field 'imgStartAd'", ImageView.class);
    target.imgDelStartAd = Utils.findRequiredViewAsType(source, R.id.main_img_delstartad, "field 'imgDelStartAd'", ImageView.class);
    // llFloatAd is bound as a plain View with no type cast, so the fragment field must be declared
    // as View.
    target.llFloatAd = Utils.findRequiredView(source, R.id.ll_float_ad, "field 'llFloatAd'");
    target.bannerAds = Utils.findRequiredViewAsType(source, R.id.bannerAds, "field 'bannerAds'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.iv_float_ad_delete, "field 'ivFloatAdDelete' and method 'onViewClicked'");
    // ivFloatAdDelete is also kept as a plain View. It is stored in the fragment and in this
    // binding, and unbind() uses the binding's copy to clear the listener.
    target.ivFloatAdDelete = view;
    viewIvFloatAdDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomTabBar = null;
    target.adContainer = null;
    target.imgStartAd = null;
    target.imgDelStartAd = null;
    target.llFloatAd = null;
    target.bannerAds = null;
    target.ivFloatAdDelete = null;

    viewIvFloatAdDelete.setOnClickListener(null);
    viewIvFloatAdDelete = null;
  }
}
