/*
 * Fills the four view fields of HotWordAdapter.ViewHolder from the row view by id and nulls them
 * on unbind. Each lookup is required, so a missing view or one of the wrong type fails binding at
 * once.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class HotWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotWordAdapter.ViewHolder target;

  public HotWordAdapter$ViewHolder_ViewBinding(HotWordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.ivIndex = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'ivIndex'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    HotWordAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.tvWord = null;
    target.ivIndex = null;
    target.tvCount = null;
  }
}
