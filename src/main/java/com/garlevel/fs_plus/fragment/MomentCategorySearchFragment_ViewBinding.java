/*
 * Generated view binding that assigns the search fragment's grid list and empty view by id from
 * the root view and clears both on unbind.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MomentCategorySearchFragment_ViewBinding implements Unbinder {
  private MomentCategorySearchFragment target;

  public MomentCategorySearchFragment_ViewBinding(MomentCategorySearchFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if recycler_view is missing or is not an XRecyclerView, so the
    // layout must supply that id with that type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.vEmpty = Utils.findRequiredView(source, R.id.vEmpty, "field 'vEmpty'");
  }

  @Override
  public void unbind() {
    MomentCategorySearchFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.vEmpty = null;
  }
}
