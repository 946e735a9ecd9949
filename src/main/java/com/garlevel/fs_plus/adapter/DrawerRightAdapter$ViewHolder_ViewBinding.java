/*
 * Binds a DrawerRightAdapter.ViewHolder to its row view: the constructor finds the required name
 * TextView and stores it on the holder, and unbind clears that field again.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class DrawerRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrawerRightAdapter.ViewHolder target;

  public DrawerRightAdapter$ViewHolder_ViewBinding(DrawerRightAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawerRightAdapter.ViewHolder target = this.target;
    // Unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
