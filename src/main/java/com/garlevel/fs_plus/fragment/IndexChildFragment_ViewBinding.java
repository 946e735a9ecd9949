/*
 * Binds the tab bar and pager of the category-tabs layout onto the fragment's fields, failing if
 * either id is absent; unbind clears both and throws if called twice.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexChildTabLayout;

public class IndexChildFragment_ViewBinding implements Unbinder {
  private IndexChildFragment target;

  public IndexChildFragment_ViewBinding(IndexChildFragment target, View source) {
    this.target = target;

    // The tab bar must be an IndexChildTabLayout, or the typed lookup throws.
    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'myTab'", IndexChildTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IndexChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTab = null;
    target.viewPager = null;
  }
}
