/*
 * Connects NeighborPostCategoryActivity's five @BindView fields to views from its layout and
 * clears them on unbind(). Every lookup is required, so the layout must provide all five ids.
 * recyclerView, recyclerViewSub and edtSearch must also be of their declared classes.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class NeighborPostCategoryActivity_ViewBinding implements Unbinder {
  private NeighborPostCategoryActivity target;

  public NeighborPostCategoryActivity_ViewBinding(NeighborPostCategoryActivity target) {
    // The decor view lets the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public NeighborPostCategoryActivity_ViewBinding(NeighborPostCategoryActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivDone = Utils.findRequiredView(source, R.id.ivDone, "field 'ivDone'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.recyclerViewSub = Utils.findRequiredViewAsType(source, R.id.recyclerViewSub, "field 'recyclerViewSub'", XRecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    NeighborPostCategoryActivity target = this.target;
    // A second unbind() fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivDone = null;
    target.recyclerView = null;
    target.recyclerViewSub = null;
    target.edtSearch = null;
  }
}
