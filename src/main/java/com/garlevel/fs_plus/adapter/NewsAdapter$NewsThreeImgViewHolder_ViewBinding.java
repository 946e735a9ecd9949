/*
 * Connects the eighteen view fields of a NewsAdapter.NewsThreeImgViewHolder to views found by id
 * in the item view, including three image slots, a mask over the third image and an image-count
 * label. Lookups run in declaration order, and the first missing or wrongly typed view throws,
 * leaving later fields unassigned. The holder is kept so unbind can null all eighteen fields, and
 * unbind succeeds only once.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

public class NewsAdapter$NewsThreeImgViewHolder_ViewBinding implements Unbinder {
  /**
   * Target holder; null after unbind, used to reject a second unbind.
   */
  private NewsAdapter.NewsThreeImgViewHolder target;

  public NewsAdapter$NewsThreeImgViewHolder_ViewBinding(NewsAdapter.NewsThreeImgViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvImgCount and ivImg3Mask are bound alongside the three images, so the layout must contain
    // them even where only the image views are drawn.
    target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tvImgCount'", TextView.class);
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img_1, "field 'ivImg1'", ImageView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img_2, "field 'ivImg2'", ImageView.class);
    target.ivImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img_3, "field 'ivImg3'", ImageView.class);
    // ivImg3Mask is a separate ImageView at iv_img_3_mask and must exist in the layout alongside
    // ivImg3.
    target.ivImg3Mask = Utils.findRequiredViewAsType(source, R.id.iv_img_3_mask, "field 'ivImg3Mask'", ImageView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // As in the big-image holder, tvTag must be an ImageView at tv_tag for the cast to succeed.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", ImageView.class);
    target.adTag = Utils.findRequiredViewAsType(source, R.id.ad_tag, "field 'adTag'", TextView.class);
    // adDel and itemLine are plain Views, so only their presence in the layout is required.
    target.adDel = Utils.findRequiredView(source, R.id.ad_del, "field 'adDel'");
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.imgHot = Utils.findRequiredViewAsType(source, R.id.img_hot, "field 'imgHot'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.ibMore = Utils.findRequiredViewAsType(source, R.id.ibMore, "field 'ibMore'", ImageButton.class);
    // civCategoryHead must be a CircleImageView at ivCategoryHead, and an ordinary ImageView there
    // fails the cast.
    target.civCategoryHead = Utils.findRequiredViewAsType(source, R.id.ivCategoryHead, "field 'civCategoryHead'", CircleImageView.class);
    target.itemLine = Utils.findRequiredView(source, R.id.itemLine, "field 'itemLine'");
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsThreeImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The first unbind nulls target, so any later call throws before touching the holder's fields.
    this.target = null;

    target.tvTitle = null;
    target.tvImgCount = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.ivImg3Mask = null;
    target.llImg = null;
    target.tvChannel = null;
    target.tvTime = null;
    target.tvTag = null;
    target.adTag = null;
    target.adDel = null;
    target.tvClick = null;
    target.imgHot = null;
    target.tvLabel = null;
    target.ibMore = null;
    target.civCategoryHead = null;
    target.itemLine = null;
  }
}
