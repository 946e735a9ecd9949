/*
 * Binds and clears the seven view fields of FoshanhaoFragment. The constructor looks up each id in
 * the source view and checks its type, and unbind sets every field back to null. ButterKnife.bind
 * in init returns an Unbinder of this kind, and onDestroyView calls unbind on it.
 */
package com.garlevel.fs_plus.fragment.foshanhao;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexTabLayout;
import com.garlevel.fs_plus.widget.FoshanhaoCategoryView;
import com.garlevel.fs_plus.widget.PulToLeftViewGroupl;

public class FoshanhaoFragment_ViewBinding implements Unbinder {
  private FoshanhaoFragment target;

  public FoshanhaoFragment_ViewBinding(FoshanhaoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout must contain all seven ids.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'tabLayout'", IndexTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.foshanhaoCategoryView = Utils.findRequiredViewAsType(source, R.id.foshanhaoCategoryView, "field 'foshanhaoCategoryView'", FoshanhaoCategoryView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pulToLeftViewGroupl = Utils.findRequiredViewAsType(source, R.id.pulToLeftViewGroupl, "field 'pulToLeftViewGroupl'", PulToLeftViewGroupl.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.ivTopBg, "field 'ivTopBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    FoshanhaoFragment target = this.target;
    // A second unbind throws, so a binding can be undone only once; setting target to null first
    // is what marks it as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.foshanhaoCategoryView = null;
    target.recyclerView = null;
    target.pulToLeftViewGroupl = null;
    target.appBarLayout = null;
    target.ivTopBg = null;
  }
}
