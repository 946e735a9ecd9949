/*
 * Binds a FoshanhaoLeftAdapter.ViewHolder to its row view: the constructor finds the container,
 * the marker view and the name TextView, all required, and unbind clears all three fields.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class FoshanhaoLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoshanhaoLeftAdapter.ViewHolder target;

  public FoshanhaoLeftAdapter$ViewHolder_ViewBinding(FoshanhaoLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Container and marker are found as plain Views; only the name is cast to TextView.
    target.lvCantainer = Utils.findRequiredView(source, R.id.lv_cantainer, "field 'lvCantainer'");
    target.vTag = Utils.findRequiredView(source, R.id.v_tag, "field 'vTag'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    FoshanhaoLeftAdapter.ViewHolder target = this.target;
    // Unbind is one-shot; after target is nulled a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCantainer = null;
    target.vTag = null;
    target.tvName = null;
  }
}
