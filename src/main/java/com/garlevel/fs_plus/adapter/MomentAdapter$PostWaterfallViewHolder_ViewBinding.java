/*
 * Binds eleven views of a waterfall post card into a MomentAdapter.PostWaterfallViewHolder and
 * releases them on unbind(). It uses the same ids and view classes as the video waterfall binding,
 * only in a different order. A layout used with either holder needs every one of these ids.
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

public class MomentAdapter$PostWaterfallViewHolder_ViewBinding implements Unbinder {
  private MomentAdapter.PostWaterfallViewHolder target;

  public MomentAdapter$PostWaterfallViewHolder_ViewBinding(
      MomentAdapter.PostWaterfallViewHolder target, View source) {
    this.target = target;

    // wCard must be a LinearLayout and cTopImg an ImageView, or the typed lookups throw
    // IllegalStateException, as they do for any id absent from source.
    target.wCard = Utils.findRequiredViewAsType(source, R.id.wCard, "field 'wCard'", LinearLayout.class);
    target.vUser = Utils.findRequiredView(source, R.id.vUser, "field 'vUser'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.cTopImgCantainer = Utils.findRequiredView(source, R.id.cTopImgCantainer, "field 'cTopImgCantainer'");
    target.cTopImg = Utils.findRequiredViewAsType(source, R.id.cTopImg, "field 'cTopImg'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.tvTName = Utils.findRequiredViewAsType(source, R.id.tvTName, "field 'tvTName'", TextView.class);
    target.ivDecoration = Utils.findRequiredViewAsType(source, R.id.ivDecoration, "field 'ivDecoration'", MyImageView.class);
  }

  @Override
  public void unbind() {
    // Taking the holder into a local and then clearing the field means a second unbind() fails the
    // null check and throws, rather than nulling fields again.
    MomentAdapter.PostWaterfallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the holder referencing its views; the set cleared matches the
    // constructor's assignments one for one.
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
