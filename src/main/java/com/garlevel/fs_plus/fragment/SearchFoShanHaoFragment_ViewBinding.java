/*
 * Binds the fragment's recycler view and empty view by their ids when constructed, and clears both
 * fields on unbind; a second unbind throws IllegalStateException because the target is already
 * null.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class SearchFoShanHaoFragment_ViewBinding implements Unbinder {
  private SearchFoShanHaoFragment target;

  public SearchFoShanHaoFragment_ViewBinding(SearchFoShanHaoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.vEmpty = Utils.findRequiredView(source, R.id.vEmpty, "field 'vEmpty'");
  }

  @Override
  public void unbind() {
    SearchFoShanHaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.vEmpty = null;
  }
}
