/*
 * Wires the view fields of a PublishImgHAdapter.ItemViewHolder to views looked up by id in its
 * item view, and clears them again on unbind. The binding keeps the holder as its target until
 * unbind runs, and unbind may run only once.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class PublishImgHAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PublishImgHAdapter.ItemViewHolder target;

  public PublishImgHAdapter$ItemViewHolder_ViewBinding(PublishImgHAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // ivCover and leftPaddingView are looked up as plain View, so no cast to a narrower type
    // happens for them.
    target.ivCover = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.leftPaddingView = Utils.findRequiredView(source, R.id.leftPaddingView, "field 'leftPaddingView'");
  }

  @Override
  public void unbind() {
    PublishImgHAdapter.ItemViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivDelete = null;
    target.ivCover = null;
    target.leftPaddingView = null;
  }
}
