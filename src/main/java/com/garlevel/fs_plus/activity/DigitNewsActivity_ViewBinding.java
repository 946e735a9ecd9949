/*
 * Binds DigitNewsActivity's recyclerView and ivBack from a root view, which is the window's decor
 * view by default, and nulls both fields in unbind; target is cleared first, so a second unbind
 * throws IllegalStateException.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class DigitNewsActivity_ViewBinding implements Unbinder {
  private DigitNewsActivity target;

  public DigitNewsActivity_ViewBinding(DigitNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DigitNewsActivity_ViewBinding(DigitNewsActivity target, View source) {
    this.target = target;

    // The findRequired calls throw when the id is absent from the layout, instead of leaving the
    // field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
  }

  @Override
  public void unbind() {
    DigitNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
  }
}
