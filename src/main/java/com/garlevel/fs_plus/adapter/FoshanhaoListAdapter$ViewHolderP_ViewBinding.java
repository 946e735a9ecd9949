/*
 * Binds a FoshanhaoListAdapter.ViewHolderP to its row view: the constructor finds the required
 * container view and name TextView and stores them on the holder, and unbind clears both.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class FoshanhaoListAdapter$ViewHolderP_ViewBinding implements Unbinder {
  private FoshanhaoListAdapter.ViewHolderP target;

  public FoshanhaoListAdapter$ViewHolderP_ViewBinding(FoshanhaoListAdapter.ViewHolderP target,
      View source) {
    this.target = target;

    // The container is found as a plain View; only the name needs a TextView cast.
    target.lvCantainer = Utils.findRequiredView(source, R.id.lv_cantainer, "field 'lvCantainer'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    FoshanhaoListAdapter.ViewHolderP target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCantainer = null;
    target.tvName = null;
  }
}
