/*
 * Connects the two text views of an InviteAdapter ViewHolder to their ids in the item view and
 * nulls them on unbind. Calling unbind twice throws IllegalStateException, because target is
 * cleared the first time.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class InviteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteAdapter.ViewHolder target;

  public InviteAdapter$ViewHolder_ViewBinding(InviteAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required and typed, so a missing id or a view that is not a TextView fails
    // at bind time.
    target.ivNewsTitle = Utils.findRequiredViewAsType(source, R.id.iv_newsTitle, "field 'ivNewsTitle'", TextView.class);
    target.ivNewsTime = Utils.findRequiredViewAsType(source, R.id.iv_newsTime, "field 'ivNewsTime'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewsTitle = null;
    target.ivNewsTime = null;
  }
}
