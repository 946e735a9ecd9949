/*
 * Binds five views of a MomentAdapter.ReportedViewHolder row and nulls them on unbind(). The first
 * unbind() clears the stored holder, so any later call throws.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class MomentAdapter$ReportedViewHolder_ViewBinding implements Unbinder {
  private MomentAdapter.ReportedViewHolder target;

  public MomentAdapter$ReportedViewHolder_ViewBinding(
      MomentAdapter.ReportedViewHolder target, View source) {
    this.target = target;

    // Unlike the other bindings here, field names differ from the snake_case ids: imgCover comes
    // from iv_img, tvTitle from tv_title, adTag from ad_tag, tvClick from tv_click and imgHot from
    // img_hot. The error message for a missing view names the field, not the id.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.adTag = Utils.findRequiredViewAsType(source, R.id.ad_tag, "field 'adTag'", TextView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.imgHot = Utils.findRequiredViewAsType(source, R.id.img_hot, "field 'imgHot'", ImageView.class);
  }

  @Override
  public void unbind() {
    MomentAdapter.ReportedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.adTag = null;
    target.tvClick = null;
    target.imgHot = null;
  }
}
