/*
 * Butter Knife binding for MomentMyAskActivity: the constructors look up the back button and the
 * XRecyclerView by id, taking the decor view when no source is given and throwing if either view
 * is missing or the list has the wrong type. unbind clears both fields, and a second call throws
 * IllegalStateException.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MomentMyAskActivity_ViewBinding implements Unbinder {
  private MomentMyAskActivity target;

  public MomentMyAskActivity_ViewBinding(MomentMyAskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MomentMyAskActivity_ViewBinding(MomentMyAskActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.momentRecyclerView = Utils.findRequiredViewAsType(source, R.id.momentRecyclerView, "field 'momentRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MomentMyAskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.momentRecyclerView = null;
  }
}
