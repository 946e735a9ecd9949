/*
 * Looks up three children of a row for MomentAdapter.HotViewHolder, casting two of them to
 * LinearLayout and TextView, and clears them in unbind, which may run only once.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class MomentAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private MomentAdapter.HotViewHolder target;

  public MomentAdapter$HotViewHolder_ViewBinding(MomentAdapter.HotViewHolder target,
      View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.tvTName = Utils.findRequiredViewAsType(source, R.id.tvTName, "field 'tvTName'", TextView.class);
    // ivToMore is taken as a plain View, so a view of any class with that id satisfies the lookup.
    target.ivToMore = Utils.findRequiredView(source, R.id.ivToMore, "field 'ivToMore'");
  }

  @Override
  public void unbind() {
    MomentAdapter.HotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.tvTName = null;
    target.ivToMore = null;
  }
}
