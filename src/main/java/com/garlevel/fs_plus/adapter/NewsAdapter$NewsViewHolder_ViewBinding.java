/*
 * Fills the eighteen view fields of NewsAdapter.NewsViewHolder from a news row layout, looking
 * each one up by id in source, and clears the same fields in unbind. The layout must supply ad_tag
 * and ad_del as well as the title, channel, time and click views. Every id is required, so a
 * layout missing any of them cannot be used with this holder. unbind may run once per binding.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

public class NewsAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null on unbind. A null value means the bindings are gone.
   */
  private NewsAdapter.NewsViewHolder target;

  public NewsAdapter$NewsViewHolder_ViewBinding(NewsAdapter.NewsViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup throw, naming the quoted field,
    // so the row layout has to contain all of these ids.
    target.rlInfos = Utils.findRequiredViewAsType(source, R.id.rl_infos, "field 'rlInfos'", RelativeLayout.class);
    target.flImg = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'flImg'", FrameLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.llTotalTime = Utils.findRequiredViewAsType(source, R.id.ll_total_time, "field 'llTotalTime'", LinearLayout.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clSubInfo = Utils.findRequiredViewAsType(source, R.id.clSubInfo, "field 'clSubInfo'", ConstraintLayout.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", ImageView.class);
    target.adTag = Utils.findRequiredViewAsType(source, R.id.ad_tag, "field 'adTag'", TextView.class);
    // adDel and itemLine are bound as plain Views, so any view class is accepted for those two
    // ids.
    target.adDel = Utils.findRequiredView(source, R.id.ad_del, "field 'adDel'");
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.imgHot = Utils.findRequiredViewAsType(source, R.id.img_hot, "field 'imgHot'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.ibMore = Utils.findRequiredViewAsType(source, R.id.ibMore, "field 'ibMore'", ImageButton.class);
    target.civCategoryHead = Utils.findRequiredViewAsType(source, R.id.ivCategoryHead, "field 'civCategoryHead'", CircleImageView.class);
    target.itemLine = Utils.findRequiredView(source, R.id.itemLine, "field 'itemLine'");
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsViewHolder target = this.target;
    // A second unbind ends here with IllegalStateException, because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each reference means the holder stops pointing at the row's views once the binding
    // is released.
    target.rlInfos = null;
    target.flImg = null;
    target.ivImg = null;
    target.llTotalTime = null;
    target.tvTotalTime = null;
    target.tvTitle = null;
    target.clSubInfo = null;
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
