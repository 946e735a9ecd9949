/*
 * Binds the list, back button and empty-state view of MyCollectionsActivity from a root view, and
 * unbind() clears them again.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MyCollectionsActivity_ViewBinding implements Unbinder {
  private MyCollectionsActivity target;

  /**
   * With no root given, the window's decor view is searched, so the layout must already be set.
   */
  public MyCollectionsActivity_ViewBinding(MyCollectionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionsActivity_ViewBinding(MyCollectionsActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookups throw if the layout lacks the id, and the typed form also
    // checks the view's class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.llNocontent = Utils.findRequiredView(source, R.id.ll_nocontent, "field 'llNocontent'");
  }

  @Override
  public void unbind() {
    MyCollectionsActivity target = this.target;
    // A second unbind() throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.llNocontent = null;
  }
}
