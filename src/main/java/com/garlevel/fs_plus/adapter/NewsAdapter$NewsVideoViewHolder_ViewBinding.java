/*
 * Looks up fifteen child views of a video news row by resource id in the constructor and stores
 * them in the fields of NewsAdapter.NewsVideoViewHolder, and unbind later sets all those fields
 * back to null. The binding keeps the holder in target between the two calls. The expected order
 * is therefore one construction followed by at most one unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.SampleCoverVideo;

public class NewsAdapter$NewsVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being populated. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private NewsAdapter.NewsVideoViewHolder target;

  public NewsAdapter$NewsVideoViewHolder_ViewBinding(NewsAdapter.NewsVideoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. ButterKnife's Utils fails with an exception naming the quoted field
    // if the id is absent from source or the view is not of the given class, so the row layout
    // must contain every id below.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cv_video = Utils.findRequiredViewAsType(source, R.id.cv_video, "field 'cv_video'", CardView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", ImageView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.imgHot = Utils.findRequiredViewAsType(source, R.id.img_hot, "field 'imgHot'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.ibMore = Utils.findRequiredViewAsType(source, R.id.ibMore, "field 'ibMore'", ImageButton.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", SampleCoverVideo.class);
    // line1 is kept as a plain View, so only its presence is checked, not its class.
    target.line1 = Utils.findRequiredView(source, R.id.v_item_video_line, "field 'line1'");
    target.llTotalTime = Utils.findRequiredViewAsType(source, R.id.ll_total_time, "field 'llTotalTime'", LinearLayout.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
    target.civCategoryHead = Utils.findRequiredViewAsType(source, R.id.ivCategoryHead, "field 'civCategoryHead'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsVideoViewHolder target = this.target;
    // target is read and cleared before the fields are reset, so a second call finds null and
    // throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cv_video = null;
    target.rlVideo = null;
    target.tvChannel = null;
    target.tvTime = null;
    target.tvTag = null;
    target.tvClick = null;
    target.imgHot = null;
    target.tvLabel = null;
    target.ibMore = null;
    target.videoView = null;
    target.line1 = null;
    target.llTotalTime = null;
    target.tvPlayTime = null;
    target.civCategoryHead = null;
  }
}
