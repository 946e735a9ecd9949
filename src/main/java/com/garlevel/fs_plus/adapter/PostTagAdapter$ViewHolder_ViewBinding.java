/*
 * Binds tvName and tvDes of a tag row holder to their layout views, throwing if either id is
 * missing or of the wrong type, and nulls both on unbind; a second unbind throws
 * IllegalStateException because target is cleared first.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class PostTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PostTagAdapter.ViewHolder target;

  public PostTagAdapter$ViewHolder_ViewBinding(PostTagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    PostTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDes = null;
  }
}
