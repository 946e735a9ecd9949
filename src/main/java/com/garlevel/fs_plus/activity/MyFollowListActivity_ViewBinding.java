/*
 * Binds the back and home buttons, both tab labels and the ViewPager of MyFollowListActivity from
 * a root view, and nulls them on unbind.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class MyFollowListActivity_ViewBinding implements Unbinder {
  private MyFollowListActivity target;

  public MyFollowListActivity_ViewBinding(MyFollowListActivity target) {
    // The one-argument form searches the window's decor view, so it only works after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MyFollowListActivity_ViewBinding(MyFollowListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivHome = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome'");
    // Typed lookups throw if the id is missing from the layout or if the view has a different
    // class.
    target.tvTabFSJ = Utils.findRequiredViewAsType(source, R.id.tvTabFSJ, "field 'tvTabFSJ'", TextView.class);
    target.tvTabFSH = Utils.findRequiredViewAsType(source, R.id.tvTabFSH, "field 'tvTabFSH'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_main, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyFollowListActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivHome = null;
    target.tvTabFSJ = null;
    target.tvTabFSH = null;
    target.viewPager = null;
  }
}
