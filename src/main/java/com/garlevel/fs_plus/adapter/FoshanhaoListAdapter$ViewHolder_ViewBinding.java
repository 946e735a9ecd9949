/*
 * Binds a FoshanhaoListAdapter.ViewHolder to its row view: the constructor finds the icon, name,
 * description and add image views, all required, and unbind clears all four fields.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class FoshanhaoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoshanhaoListAdapter.ViewHolder target;

  public FoshanhaoListAdapter$ViewHolder_ViewBinding(FoshanhaoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // The field named tvAdd is looked up by the iv_add id and typed as ImageView, matching its
    // declaration.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'tvAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    FoshanhaoListAdapter.ViewHolder target = this.target;
    // Unbind is one-shot; after target is nulled a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvAdd = null;
  }
}
