/*
 * Binds a NewsAdapter.NewsLivesViewHolder that shows two live entries side by side, slot 0 and
 * slot 1. Each slot has a container, an image, two text labels and a title. The constructor
 * resolves the twelve ids from the source view, throwing on any missing id or wrong class, and
 * unbind nulls the same twelve fields once.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class NewsAdapter$NewsLivesViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder reference, cleared by unbind so that a second call throws.
   */
  private NewsAdapter.NewsLivesViewHolder target;

  public NewsAdapter$NewsLivesViewHolder_ViewBinding(NewsAdapter.NewsLivesViewHolder target,
      View source) {
    this.target = target;

    // llTopInfo is checked only for presence; its type stays View.
    target.llTopInfo = Utils.findRequiredView(source, R.id.ll_top_info, "field 'llTopInfo'");
    target.tvNowlive = Utils.findRequiredViewAsType(source, R.id.tv_nowlive, "field 'tvNowlive'", TextView.class);
    // The slot-0 container rl0 is a plain View, so the layout may use any view class at rl_0.
    target.rl0 = Utils.findRequiredView(source, R.id.rl_0, "field 'rl0'");
    target.ivImg0 = Utils.findRequiredViewAsType(source, R.id.iv_img0, "field 'ivImg0'", ImageView.class);
    target.tvC0 = Utils.findRequiredViewAsType(source, R.id.tv_c0, "field 'tvC0'", TextView.class);
    target.tvP0 = Utils.findRequiredViewAsType(source, R.id.tv_p0, "field 'tvP0'", TextView.class);
    target.tvTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_title0, "field 'tvTitle0'", TextView.class);
    // Slot 1 repeats slot 0's pattern with ids ending in 1, so adding a third slot means a new id
    // and field for each of the five parts.
    target.rl1 = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1'");
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.tvC1 = Utils.findRequiredViewAsType(source, R.id.tv_c1, "field 'tvC1'", TextView.class);
    target.tvP1 = Utils.findRequiredViewAsType(source, R.id.tv_p1, "field 'tvP1'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsLivesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null here is what makes the null check above reject a repeated unbind.
    this.target = null;

    target.llTopInfo = null;
    target.tvNowlive = null;
    target.rl0 = null;
    target.ivImg0 = null;
    target.tvC0 = null;
    target.tvP0 = null;
    target.tvTitle0 = null;
    target.rl1 = null;
    target.ivImg1 = null;
    target.tvC1 = null;
    target.tvP1 = null;
    target.tvTitle1 = null;
  }
}
