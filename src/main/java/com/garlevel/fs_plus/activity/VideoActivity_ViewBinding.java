/*
 * Binds each view field of VideoActivity to the view with the matching id, and clears those fields
 * again on unbind.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.DouyinVideo;

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private VideoActivity target;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set.
   */
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or, for the typed lookups, if the view has
   * another class; the quoted string names the field in that message.
   */
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fields declared as plain View, such as this one, line1, line2, ivVwechat, ivVshare and
    // ivBack, are looked up without a type check.
    target.llShortTitle = Utils.findRequiredView(source, R.id.ll_shortTitle, "field 'llShortTitle'");
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", DouyinVideo.class);
    target.line1 = Utils.findRequiredView(source, R.id.v_item_video_line, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.v_item_video_padding, "field 'line2'");
    target.imgFull = Utils.findRequiredViewAsType(source, R.id.img_full, "field 'imgFull'", ImageView.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.llVlike = Utils.findRequiredViewAsType(source, R.id.ll_v_like, "field 'llVlike'", LinearLayout.class);
    target.ivVlike = Utils.findRequiredViewAsType(source, R.id.iv_v_like, "field 'ivVlike'", ImageView.class);
    target.tvVlike = Utils.findRequiredViewAsType(source, R.id.tv_v_like, "field 'tvVlike'", TextView.class);
    target.ivReview = Utils.findRequiredViewAsType(source, R.id.iv_v_review, "field 'ivReview'", TextView.class);
    target.ivVwechat = Utils.findRequiredView(source, R.id.iv_v_wechat, "field 'ivVwechat'");
    target.ivVshare = Utils.findRequiredView(source, R.id.iv_v_share, "field 'ivVshare'");
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views.
    target.llTopTitle = null;
    target.tvTitle = null;
    target.llShortTitle = null;
    target.tvTitle1 = null;
    target.rlVideo = null;
    target.tvChannel = null;
    target.tvTime = null;
    target.tvTag = null;
    target.tvClick = null;
    target.tvTop = null;
    target.videoView = null;
    target.line1 = null;
    target.line2 = null;
    target.imgFull = null;
    target.llTool = null;
    target.llVlike = null;
    target.ivVlike = null;
    target.tvVlike = null;
    target.ivReview = null;
    target.ivVwechat = null;
    target.ivVshare = null;
    target.tvPlayTime = null;
    target.rvTool = null;
    target.ivBack = null;
  }
}
