/*
 * Attaches thirty view fields of a NewsAdapter.NewsLiveViewHolder by resolving each layout id in
 * the source view, then releases them all in unbind. Several pieces of data exist in paired or
 * numbered copies, such as titles, times and channel labels with suffixes 1 and 2, so the layout
 * must supply every variant even if only some are shown. Each lookup throws if the id is absent or
 * the view has the wrong class, and the message carries the quoted field name. The binding keeps
 * the holder only until its single allowed unbind.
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

public class NewsAdapter$NewsLiveViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which turns any second unbind into an
   * IllegalStateException.
   */
  private NewsAdapter.NewsLiveViewHolder target;

  public NewsAdapter$NewsLiveViewHolder_ViewBinding(NewsAdapter.NewsLiveViewHolder target,
      View source) {
    this.target = target;

    target.tvNowLive = Utils.findRequiredViewAsType(source, R.id.tv_nowlive, "field 'tvNowLive'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // tvLiveStates is requested as an ImageView while tvLiveStates1 is a TextView, so the views at
    // tv_live_states and tv_live_states1 must have those respective classes.
    target.tvLiveStates = Utils.findRequiredViewAsType(source, R.id.tv_live_states, "field 'tvLiveStates'", ImageView.class);
    target.tvLiveStates1 = Utils.findRequiredViewAsType(source, R.id.tv_live_states1, "field 'tvLiveStates1'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    // llTopInfo, llButtomInfo and llMidInfo are bound as plain View, so any container type
    // satisfies them; llRealBottom, by contrast, must be a LinearLayout.
    target.llTopInfo = Utils.findRequiredView(source, R.id.ll_top_info, "field 'llTopInfo'");
    target.llButtomInfo = Utils.findRequiredView(source, R.id.ll_buttom_info, "field 'llButtomInfo'");
    target.llRealBottom = Utils.findRequiredViewAsType(source, R.id.llRealBottom, "field 'llRealBottom'", LinearLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvChannel1 = Utils.findRequiredViewAsType(source, R.id.tv_channel1, "field 'tvChannel1'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvClick1 = Utils.findRequiredViewAsType(source, R.id.tv_click1, "field 'tvClick1'", TextView.class);
    target.tvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'tvTop1'", TextView.class);
    target.tvP1 = Utils.findRequiredViewAsType(source, R.id.tv_p1, "field 'tvP1'", TextView.class);
    target.tvP2 = Utils.findRequiredViewAsType(source, R.id.tv_p2, "field 'tvP2'", TextView.class);
    target.llMidInfo = Utils.findRequiredView(source, R.id.ll_mid_info, "field 'llMidInfo'");
    // line1 and line2 take their ids from v_item_live_line and v_item_live_padding. The field
    // names do not follow the ids, so the description string names the field, not the id.
    target.line1 = Utils.findRequiredView(source, R.id.v_item_live_line, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.v_item_live_padding, "field 'line2'");
    // In this holder ivVshare must be an ImageView, whereas the black-video holder accepts any
    // View for the same id.
    target.ivVwechat = Utils.findRequiredViewAsType(source, R.id.iv_v_wechat, "field 'ivVwechat'", ImageView.class);
    target.ivVshare = Utils.findRequiredViewAsType(source, R.id.iv_v_share, "field 'ivVshare'", ImageView.class);
    target.ivLiveGif = Utils.findRequiredViewAsType(source, R.id.iv_live_gif, "field 'ivLiveGif'", ImageView.class);
    // img_hot keeps the underscore spelling of the holder's field, unlike the imgHot fields of the
    // other holders bound to the same id.
    target.img_hot = Utils.findRequiredViewAsType(source, R.id.img_hot, "field 'img_hot'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsLiveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing fields means unbind cannot run twice on the same binding.
    this.target = null;

    target.tvNowLive = null;
    target.ivIcon = null;
    target.ivMask = null;
    target.tvChannel = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.ivImg = null;
    target.tvLiveStates = null;
    target.tvLiveStates1 = null;
    target.rlVideo = null;
    target.llTopInfo = null;
    target.llButtomInfo = null;
    target.llRealBottom = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvChannel1 = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTag1 = null;
    target.tvClick1 = null;
    target.tvTop1 = null;
    target.tvP1 = null;
    target.tvP2 = null;
    target.llMidInfo = null;
    target.line1 = null;
    target.line2 = null;
    target.ivVwechat = null;
    target.ivVshare = null;
    target.ivLiveGif = null;
    target.img_hot = null;
  }
}
