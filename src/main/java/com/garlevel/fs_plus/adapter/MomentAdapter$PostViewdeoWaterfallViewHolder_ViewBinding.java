/*
 * Binds the eleven views of a waterfall video post card into a
 * MomentAdapter.PostViewdeoWaterfallViewHolder and clears them again. The constructor resolves
 * each id against the supplied root view and writes the result into the holder's fields. unbind()
 * nulls those fields and the stored holder reference, after which any further unbind() throws.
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

public class MomentAdapter$PostViewdeoWaterfallViewHolder_ViewBinding implements Unbinder {
  private MomentAdapter.PostViewdeoWaterfallViewHolder target;

  public MomentAdapter$PostViewdeoWaterfallViewHolder_ViewBinding(
      MomentAdapter.PostViewdeoWaterfallViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes these required lookups throw
    // IllegalStateException. Construction therefore fails for a layout without all eleven ids.
    target.wCard = Utils.findRequiredViewAsType(source, R.id.wCard, "field 'wCard'", LinearLayout.class);
    target.vUser = Utils.findRequiredView(source, R.id.vUser, "field 'vUser'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.ivDecoration = Utils.findRequiredViewAsType(source, R.id.ivDecoration, "field 'ivDecoration'", MyImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // cTopImgCantainer, like vUser, goes through the untyped lookup and is kept as a plain View.
    target.cTopImgCantainer = Utils.findRequiredView(source, R.id.cTopImgCantainer, "field 'cTopImgCantainer'");
    target.cTopImg = Utils.findRequiredViewAsType(source, R.id.cTopImg, "field 'cTopImg'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.tvTName = Utils.findRequiredViewAsType(source, R.id.tvTName, "field 'tvTName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields detaches the holder once; the null check turns a repeated
    // call into an exception.
    MomentAdapter.PostViewdeoWaterfallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wCard = null;
    target.vUser = null;
    target.ivHead = null;
    target.ivDecoration = null;
    target.tvNick = null;
    target.tvTitle = null;
    target.cTopImgCantainer = null;
    target.cTopImg = null;
    target.tvZan = null;
    target.ivPlay = null;
    target.tvTName = null;
  }
}
