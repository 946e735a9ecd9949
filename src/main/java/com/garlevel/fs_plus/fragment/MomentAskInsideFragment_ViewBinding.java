/*
 * Generated view binding that looks up the fragment's list and empty container by id in the given
 * root view, assigns them, and nulls them again on unbind.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MomentAskInsideFragment_ViewBinding implements Unbinder {
  private MomentAskInsideFragment target;

  public MomentAskInsideFragment_ViewBinding(MomentAskInsideFragment target, View source) {
    this.target = target;

    target.momentRecyclerView = Utils.findRequiredViewAsType(source, R.id.momentRecyclerView, "field 'momentRecyclerView'", XRecyclerView.class);
    target.emptyCantainer = Utils.findRequiredView(source, R.id.emptyCantainer, "field 'emptyCantainer'");
  }

  @Override
  public void unbind() {
    MomentAskInsideFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momentRecyclerView = null;
    target.emptyCantainer = null;
  }
}
