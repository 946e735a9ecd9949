/*
 * Assigns MomentAskFragment's list and empty-container views from the inflated layout, and clears
 * both fields on unbind. A required view missing from the layout makes the lookup throw. unbind
 * works once: a second call finds target null and throws IllegalStateException.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MomentAskFragment_ViewBinding implements Unbinder {
  private MomentAskFragment target;

  public MomentAskFragment_ViewBinding(MomentAskFragment target, View source) {
    this.target = target;

    target.momentRecyclerView = Utils.findRequiredViewAsType(source, R.id.momentRecyclerView, "field 'momentRecyclerView'", XRecyclerView.class);
    target.emptyCantainer = Utils.findRequiredView(source, R.id.emptyCantainer, "field 'emptyCantainer'");
  }

  @Override
  public void unbind() {
    MomentAskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momentRecyclerView = null;
    target.emptyCantainer = null;
  }
}
