/*
 * Butter Knife binder for SysMessageListActivity: the constructors look up the recycler view, the
 * back button and the empty-state view by id in a source view and assign them to the activity's
 * fields, and unbind clears them once.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class SysMessageListActivity_ViewBinding implements Unbinder {
  private SysMessageListActivity target;

  public SysMessageListActivity_ViewBinding(SysMessageListActivity target) {
    // An activity binds against its window's decor view, so its layout must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SysMessageListActivity_ViewBinding(SysMessageListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.llNocontent = Utils.findRequiredView(source, R.id.ll_nocontent, "field 'llNocontent'");
  }

  @Override
  public void unbind() {
    SysMessageListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.llNocontent = null;
  }
}
