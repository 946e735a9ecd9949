/*
 * Fills the six view fields of HotTimelineCateAdapter.ViewHolder from the row view by id and nulls
 * them again on unbind. Each lookup is a required lookup, so a missing view or one of the wrong
 * type fails binding at once.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class HotTimelineCateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotTimelineCateAdapter.ViewHolder target;

  public HotTimelineCateAdapter$ViewHolder_ViewBinding(HotTimelineCateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.ivIndex = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'ivIndex'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tv_count_cn = Utils.findRequiredViewAsType(source, R.id.tv_count_cn, "field 'tv_count_cn'", TextView.class);
    target.imgTipIcon0 = Utils.findRequiredViewAsType(source, R.id.imgTipIcon0, "field 'imgTipIcon0'", ImageView.class);
  }

  @Override
  public void unbind() {
    HotTimelineCateAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.tvWord = null;
    target.ivIndex = null;
    target.tvCount = null;
    target.tv_count_cn = null;
    target.imgTipIcon0 = null;
  }
}
