/*
 * Copies references to the views of NewsWebViewActivity's layout into that activity's fields, and
 * clears them again. The constructor looks up each view by id in a root view and assigns it to the
 * matching field. Afterwards unbind() sets every field back to null. The binding is used once:
 * bind on construction, then unbind once, because a second unbind throws.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.index.widget.ZoomLayout;
import com.garlevel.fs_plus.view.TempSampleCoverVideo;

public class NewsWebViewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get the views. It is set to null by unbind(), and that null is how a
   * repeated unbind is detected.
   */
  private NewsWebViewActivity target;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * The lookups only succeed after the activity's layout has been inflated into that window.
   */
  public NewsWebViewActivity_ViewBinding(NewsWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequiredView call throws if the id is absent under source, and the quoted field
   * text goes into the error message. So a layout that lacks any of these ids fails here at bind
   * time, instead of leaving a null field to fail later.
   */
  public NewsWebViewActivity_ViewBinding(NewsWebViewActivity target, View source) {
    this.target = target;

    target.tipContainer = Utils.findRequiredView(source, R.id.tip_container, "field 'tipContainer'");
    target.ivClose = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.videoHold = Utils.findRequiredView(source, R.id.videoHold, "field 'videoHold'");
    target.llNewsInfos = Utils.findRequiredView(source, R.id.ll_news_infos, "field 'llNewsInfos'");
    target.llTopUtilBase = Utils.findRequiredView(source, R.id.ll_top_util_base, "field 'llTopUtilBase'");
    target.llTopUtilSub = Utils.findRequiredView(source, R.id.ll_top_util_sub, "field 'llTopUtilSub'");
    // findRequiredViewAsType also casts the found view to the given class, and a view of another
    // type fails the bind.
    target.ivIconTop = Utils.findRequiredViewAsType(source, R.id.iv_icon_top, "field 'ivIconTop'", ImageView.class);
    target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", TextView.class);
    target.tvAddTop = Utils.findRequiredViewAsType(source, R.id.tv_add_top, "field 'tvAddTop'", TextView.class);
    target.ivplayAudio = Utils.findRequiredViewAsType(source, R.id.iv_play_audio, "field 'ivplayAudio'", ImageView.class);
    target.ivTool = Utils.findRequiredViewAsType(source, R.id.iv_tool, "field 'ivTool'", ImageView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.ivShareWchat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWchat'", ImageView.class);
    target.ivRedPacket = Utils.findRequiredViewAsType(source, R.id.ivRedPacket, "field 'ivRedPacket'", ImageView.class);
    target.flLike = Utils.findRequiredView(source, R.id.flLike, "field 'flLike'");
    target.llSubscriptionInfos = Utils.findRequiredView(source, R.id.ll_subscription_infos, "field 'llSubscriptionInfos'");
    target.tvNewTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    // R.id.iv_add is cast to TextView, not ImageView, so the element with that id in the layout
    // must be a TextView or a subclass of it.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tipGif = Utils.findRequiredViewAsType(source, R.id.tip_gif, "field 'tipGif'", ImageView.class);
    target.tipCard = Utils.findRequiredViewAsType(source, R.id.tip_card, "field 'tipCard'", ImageView.class);
    target.tipPraise = Utils.findRequiredViewAsType(source, R.id.tip_praise, "field 'tipPraise'", ImageView.class);
    target.llNosubscriptionInfos = Utils.findRequiredView(source, R.id.ll_nosubscription_infos, "field 'llNosubscriptionInfos'");
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvDescription1 = Utils.findRequiredViewAsType(source, R.id.tv_description1, "field 'tvDescription1'", TextView.class);
    target.llWebVideo = Utils.findRequiredViewAsType(source, R.id.ll_web_video, "field 'llWebVideo'", LinearLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TempSampleCoverVideo.class);
    target.llVideo = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo'");
    target.tvTitleV = Utils.findRequiredViewAsType(source, R.id.tv_title_v, "field 'tvTitleV'", TextView.class);
    target.zlParent = Utils.findRequiredViewAsType(source, R.id.zlParent, "field 'zlParent'", ZoomLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
  }

  /**
   * Releases the activity's references to the bound views.
   */
  @Override
  public void unbind() {
    NewsWebViewActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the check above catches any later call. The local copy is
    // still used to reach the activity's fields.
    this.target = null;

    // Each view field assigned in the constructor is reset here, so the activity holds no view
    // from the bound layout afterwards.
    target.tipContainer = null;
    target.ivClose = null;
    target.videoHold = null;
    target.llNewsInfos = null;
    target.llTopUtilBase = null;
    target.llTopUtilSub = null;
    target.ivIconTop = null;
    target.tvNameTop = null;
    target.tvAddTop = null;
    target.ivplayAudio = null;
    target.ivTool = null;
    target.imgZan = null;
    target.tvZan = null;
    target.ivShareWchat = null;
    target.ivRedPacket = null;
    target.flLike = null;
    target.llSubscriptionInfos = null;
    target.tvNewTitle = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvTypeName = null;
    target.ivAdd = null;
    target.tvDescription = null;
    target.tipGif = null;
    target.tipCard = null;
    target.tipPraise = null;
    target.llNosubscriptionInfos = null;
    target.tvName1 = null;
    target.tvDescription1 = null;
    target.llWebVideo = null;
    target.videoView = null;
    target.llVideo = null;
    target.tvTitleV = null;
    target.zlParent = null;
    target.appBar = null;
    target.toolbar = null;
  }
}
