/*
 * Assigns MyFollowListFragment's two annotated view fields from the inflated layout, and clears
 * them again on unbind. A missing or wrongly typed view makes the lookup throw.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexTabLayout;

public class MyFollowListFragment_ViewBinding implements Unbinder {
  private MyFollowListFragment target;

  public MyFollowListFragment_ViewBinding(MyFollowListFragment target, View source) {
    this.target = target;

    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'myTab'", IndexTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyFollowListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTab = null;
    target.viewPager = null;
  }
}
