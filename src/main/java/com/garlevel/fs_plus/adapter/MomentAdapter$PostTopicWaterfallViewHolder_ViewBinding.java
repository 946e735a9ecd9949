/*
 * Binds MomentAdapter.PostTopicWaterfallViewHolder to the views of one waterfall card and clears
 * them again. The constructor finds eleven children by id, keeping vUser and cTopImgCantainer as
 * plain View and casting the rest. unbind nulls the same eleven fields, and calling it a second
 * time throws.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public class MomentAdapter$PostTopicWaterfallViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private MomentAdapter.PostTopicWaterfallViewHolder target;

  public MomentAdapter$PostTopicWaterfallViewHolder_ViewBinding(MomentAdapter.PostTopicWaterfallViewHolder target,
      View source) {
    this.target = target;

    target.wCard = Utils.findRequiredViewAsType(source, R.id.wCard, "field 'wCard'", LinearLayout.class);
    target.vUser = Utils.findRequiredView(source, R.id.vUser, "field 'vUser'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // cTopImgCantainer and cTopImg are separate ids; the id spelling must match the layout, and
    // both must be present or construction fails.
    target.cTopImgCantainer = Utils.findRequiredView(source, R.id.cTopImgCantainer, "field 'cTopImgCantainer'");
    target.cTopImg = Utils.findRequiredViewAsType(source, R.id.cTopImg, "field 'cTopImg'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.tvTName = Utils.findRequiredViewAsType(source, R.id.tvTName, "field 'tvTName'", TextView.class);
    target.ivDecoration = Utils.findRequiredViewAsType(source, R.id.ivDecoration, "field 'ivDecoration'", MyImageView.class);
  }

  @Override
  public void unbind() {
    MomentAdapter.PostTopicWaterfallViewHolder target = this.target;
    // Guards against a double unbind: this.target is already null after the first call, so the
    // second call throws IllegalStateException before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wCard = null;
    target.vUser = null;
    target.ivHead = null;
    target.tvNick = null;
    target.tvTitle = null;
    target.cTopImgCantainer = null;
    target.cTopImg = null;
    target.tvZan = null;
    target.ivPlay = null;
    target.tvTName = null;
    target.ivDecoration = null;
  }
}
