/*
 * Fills VideoCategoryFragment's view fields from a root view by id, covering the app bar, the top
 * area, a horizontal scrolling ad row with its inner layout, a banner, the tab container, tab
 * strip, pager and search icon. unbind releases them. The constructor must run after the
 * fragment's layout is inflated, since each lookup requires the view to exist.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexTabLayout;
import com.garlevel.fs_plus.view.banner.Banner;

public class VideoCategoryFragment_ViewBinding implements Unbinder {
  private VideoCategoryFragment target;

  public VideoCategoryFragment_ViewBinding(VideoCategoryFragment target, View source) {
    this.target = target;

    // Each lookup casts to the listed class and throws if the id is missing, so the field types
    // here must match the views declared in the layout.
    target.clParent = Utils.findRequiredViewAsType(source, R.id.clParent, "field 'clParent'", ViewGroup.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.hsAdcontent = Utils.findRequiredViewAsType(source, R.id.hs_adcontent, "field 'hsAdcontent'", HorizontalScrollView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_adcontent, "field 'llContent'", LinearLayout.class);
    target.cardBanner = Utils.findRequiredViewAsType(source, R.id.cardBanner, "field 'cardBanner'", Banner.class);
    target.tabCantainer = Utils.findRequiredViewAsType(source, R.id.tab_cantainer, "field 'tabCantainer'", LinearLayout.class);
    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'myTab'", IndexTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivTosearch = Utils.findRequiredViewAsType(source, R.id.iv_tosearch, "field 'ivTosearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoCategoryFragment target = this.target;
    // Only the first unbind succeeds; target is nulled before the fields, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment drop its references to the view tree; after this, the
    // fragment code must not touch these fields.
    target.clParent = null;
    target.appBarLayout = null;
    target.llTop = null;
    target.hsAdcontent = null;
    target.llContent = null;
    target.cardBanner = null;
    target.tabCantainer = null;
    target.myTab = null;
    target.viewPager = null;
    target.ivTosearch = null;
  }
}
