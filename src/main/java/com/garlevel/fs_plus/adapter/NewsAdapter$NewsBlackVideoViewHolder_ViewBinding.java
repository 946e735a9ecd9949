/*
 * Wires a NewsAdapter.NewsBlackVideoViewHolder to its item view by finding twenty-one required ids
 * in the source view and assigning each to the matching holder field. unbind then nulls the same
 * fields in the same order. Views with app-specific types, such as the collapsing title and the
 * DouyinVideo player, must be exactly those classes or subclasses in the layout, otherwise
 * construction throws. Any missing id also throws IllegalStateException naming the field. After
 * one unbind the binding is spent, and calling unbind again throws.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.widget.CollapsedTextView;
import com.garlevel.fs_plus.view.DouyinVideo;

public class NewsAdapter$NewsBlackVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder under binding; set to null by unbind so that a second unbind is rejected.
   */
  private NewsAdapter.NewsBlackVideoViewHolder target;

  public NewsAdapter$NewsBlackVideoViewHolder_ViewBinding(
      NewsAdapter.NewsBlackVideoViewHolder target, View source) {
    this.target = target;

    // llShortTitle, ivVshare, ivShare, llCat and tvViewMore use findRequiredView and stay plain
    // View fields, so only presence is checked for them.
    target.llShortTitle = Utils.findRequiredView(source, R.id.ll_shortTitle, "field 'llShortTitle'");
    // tvTitle1 must be the app's CollapsedTextView, which is stricter than the plain TextView used
    // by the other title holders.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", CollapsedTextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    // The video view must be a DouyinVideo; a plain video widget at video_view would fail the
    // cast.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", DouyinVideo.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.llVlike = Utils.findRequiredViewAsType(source, R.id.ll_v_like, "field 'llVlike'", LinearLayout.class);
    target.ivVlike = Utils.findRequiredViewAsType(source, R.id.iv_v_like, "field 'ivVlike'", ImageView.class);
    target.tvVlike = Utils.findRequiredViewAsType(source, R.id.tv_v_like, "field 'tvVlike'", TextView.class);
    // ivReview is requested as a TextView, so the view at iv_v_review has to be a TextView despite
    // the field's prefix.
    target.ivReview = Utils.findRequiredViewAsType(source, R.id.iv_v_review, "field 'ivReview'", TextView.class);
    target.ivVshare = Utils.findRequiredView(source, R.id.iv_v_share, "field 'ivVshare'");
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
    target.ivShare = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
    target.llCat = Utils.findRequiredView(source, R.id.ll_v_cat, "field 'llCat'");
    target.ivCat = Utils.findRequiredViewAsType(source, R.id.iv_v_cat, "field 'ivCat'", ImageView.class);
    target.imgHot = Utils.findRequiredViewAsType(source, R.id.img_hot, "field 'imgHot'", ImageView.class);
    target.tvCatName = Utils.findRequiredViewAsType(source, R.id.tv_cat_name, "field 'tvCatName'", TextView.class);
    // img_comment and tv_comment keep their underscore names because the description string and
    // the assignment must match the holder's declared field names.
    target.img_comment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'img_comment'", ImageView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tvViewMore = Utils.findRequiredView(source, R.id.tvViewMore, "field 'tvViewMore'");
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsBlackVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this call the only one that can succeed.
    this.target = null;

    target.llShortTitle = null;
    target.tvTitle1 = null;
    target.rlVideo = null;
    target.tvClick = null;
    target.videoView = null;
    target.llTool = null;
    target.llVlike = null;
    target.ivVlike = null;
    target.tvVlike = null;
    target.ivReview = null;
    target.ivVshare = null;
    target.ivZan = null;
    target.tvZan = null;
    target.ivShare = null;
    target.llCat = null;
    target.ivCat = null;
    target.imgHot = null;
    target.tvCatName = null;
    target.img_comment = null;
    target.tv_comment = null;
    target.tvViewMore = null;
  }
}
