/*
 * Looks up every view MomentCategoryPostActivity needs by ID and stores each one in the activity's
 * fields, then sets all of them back to null on unbind. Binding fails at once if any ID is missing
 * from the layout or a view has an unexpected type, so every listed ID must exist in the content
 * view. The target reference is the only state kept. Unbind clears it first, so a second call
 * throws. No click listeners are attached here.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.stx.xhb.androidx.XBanner;

public class MomentCategoryPostActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; null once unbind has run.
   */
  private MomentCategoryPostActivity target;

  public MomentCategoryPostActivity_ViewBinding(MomentCategoryPostActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MomentCategoryPostActivity_ViewBinding(MomentCategoryPostActivity target, View source) {
    this.target = target;

    // Typed lookups cast to the given class and throw, naming the quoted field, if the view is of
    // another type. Changing a view's tag in the layout therefore means changing the class
    // argument here too.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTimelineMainSearch = Utils.findRequiredViewAsType(source, R.id.ivTimelineMainSearch, "field 'ivTimelineMainSearch'", ImageView.class);
    target.ivTimelineMainMsg = Utils.findRequiredViewAsType(source, R.id.ivTimelineMainMsg, "field 'ivTimelineMainMsg'", ImageView.class);
    target.ivTimelineMainShare = Utils.findRequiredViewAsType(source, R.id.ivTimelineMainShare, "field 'ivTimelineMainShare'", ImageView.class);
    target.ivTimelineMainMore = Utils.findRequiredViewAsType(source, R.id.ivTimelineMainMore, "field 'ivTimelineMainMore'", ImageView.class);
    target.momentRecyclerView = Utils.findRequiredViewAsType(source, R.id.momentRecyclerView, "field 'momentRecyclerView'", XRecyclerView.class);
    target.ivToPost = Utils.findRequiredViewAsType(source, R.id.ivToPost, "field 'ivToPost'", ImageView.class);
    // Untyped lookups only check that the view exists; the field receives a plain View.
    target.momentCategoryInfoCantainer = Utils.findRequiredView(source, R.id.momentCategoryInfoCantainer, "field 'momentCategoryInfoCantainer'");
    target.imgCategoryBg = Utils.findRequiredViewAsType(source, R.id.imgCategoryBg, "field 'imgCategoryBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvNumTip = Utils.findRequiredViewAsType(source, R.id.tvNumTip, "field 'tvNumTip'", TextView.class);
    target.tvQuanYouNum = Utils.findRequiredViewAsType(source, R.id.tvQuanYouNum, "field 'tvQuanYouNum'", TextView.class);
    target.tvQuanYouNumTip = Utils.findRequiredViewAsType(source, R.id.tvQuanYouNumTip, "field 'tvQuanYouNumTip'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.btnCategorySubscribe = Utils.findRequiredViewAsType(source, R.id.btnCategorySubscribe, "field 'btnCategorySubscribe'", ImageView.class);
    target.momentTopicCantainer = Utils.findRequiredView(source, R.id.momentTopicCantainer, "field 'momentTopicCantainer'");
    target.tvChangeTag = Utils.findRequiredView(source, R.id.tvChangeTag, "field 'tvChangeTag'");
    // The field name lvTopic33 differs from its ID lvTopic3, and the same pattern holds for
    // lvTopic22, lvTopic11 and lvTopic10. Renaming either side must keep this mapping intact.
    target.lvTopic33 = Utils.findRequiredView(source, R.id.lvTopic3, "field 'lvTopic33'");
    // Each topic slot has a title and a description text view whose IDs share the slot's digit;
    // for example, slot 3 uses tvTopicTitle3 and tvTopicDes3.
    target.tvTopicTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle3, "field 'tvTopicTitle3'", TextView.class);
    target.tvTopicDes3 = Utils.findRequiredViewAsType(source, R.id.tvTopicDes3, "field 'tvTopicDes3'", TextView.class);
    target.lvTopic22 = Utils.findRequiredView(source, R.id.lvTopic2, "field 'lvTopic22'");
    target.tvTopicTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle2, "field 'tvTopicTitle2'", TextView.class);
    target.tvTopicDes2 = Utils.findRequiredViewAsType(source, R.id.tvTopicDes2, "field 'tvTopicDes2'", TextView.class);
    target.lvTopic11 = Utils.findRequiredView(source, R.id.lvTopic1, "field 'lvTopic11'");
    target.tvTopicTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle1, "field 'tvTopicTitle1'", TextView.class);
    target.tvTopicDes1 = Utils.findRequiredViewAsType(source, R.id.tvTopicDes1, "field 'tvTopicDes1'", TextView.class);
    target.lvTopic10 = Utils.findRequiredView(source, R.id.lvTopic0, "field 'lvTopic10'");
    target.tvTopicTitle0 = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle0, "field 'tvTopicTitle0'", TextView.class);
    target.tvTopicDes0 = Utils.findRequiredViewAsType(source, R.id.tvTopicDes0, "field 'tvTopicDes0'", TextView.class);
    // Order-related views come in two sets: tvOrderHot0 and tvOrderNew0 here, and tvOrderHot,
    // tvOrderNew and tvOrderNear a few lines below.
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tvOrderName, "field 'tvOrderName'", TextView.class);
    target.tvOrderHot0 = Utils.findRequiredViewAsType(source, R.id.tvOrderHot0, "field 'tvOrderHot0'", TextView.class);
    target.tvOrderNew0 = Utils.findRequiredViewAsType(source, R.id.tvOrderNew0, "field 'tvOrderNew0'", TextView.class);
    target.lvOrder = Utils.findRequiredView(source, R.id.lvOrder, "field 'lvOrder'");
    target.tvOrderHot = Utils.findRequiredViewAsType(source, R.id.tvOrderHot, "field 'tvOrderHot'", TextView.class);
    target.tvOrderNew = Utils.findRequiredViewAsType(source, R.id.tvOrderNew, "field 'tvOrderNew'", TextView.class);
    target.tvOrderNear = Utils.findRequiredViewAsType(source, R.id.tvOrderNear, "field 'tvOrderNear'", TextView.class);
    // These v-prefixed toolbar views are bound as plain Views, separately from the iv-prefixed
    // ImageViews with matching names above.
    target.vTimelineMainSearch = Utils.findRequiredView(source, R.id.vTimelineMainSearch, "field 'vTimelineMainSearch'");
    target.vTimelineMainMsg = Utils.findRequiredView(source, R.id.vTimelineMainMsg, "field 'vTimelineMainMsg'");
    target.vTimelineMainShare = Utils.findRequiredView(source, R.id.vTimelineMainShare, "field 'vTimelineMainShare'");
    target.vTimelineMainMore = Utils.findRequiredView(source, R.id.vTimelineMainMore, "field 'vTimelineMainMore'");
    target.momentAdCantainer = Utils.findRequiredViewAsType(source, R.id.momentAdCantainer, "field 'momentAdCantainer'", LinearLayout.class);
    target.rvTopAds = Utils.findRequiredViewAsType(source, R.id.rvTopAds, "field 'rvTopAds'", RecyclerView.class);
    // This field uses underscores matching its ID, unlike the camel-case field names elsewhere.
    target.img_bglogo_bottom = Utils.findRequiredViewAsType(source, R.id.img_bglogo_bottom, "field 'img_bglogo_bottom'", ImageView.class);
    target.momentOrderCantainer = Utils.findRequiredViewAsType(source, R.id.momentOrderCantainer, "field 'momentOrderCantainer'", LinearLayout.class);
    // XBanner comes from an external library, so the class given here must match the tag used in
    // the layout.
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.bannerAd, "field 'bannerAd'", XBanner.class);
    // Bound as a plain View, so any view type in the layout is accepted.
    target.emptyCantainer = Utils.findRequiredView(source, R.id.emptyCantainer, "field 'emptyCantainer'");
  }

  @Override
  public void unbind() {
    MomentCategoryPostActivity target = this.target;
    // Stops a repeated unbind; the message states that the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind call hits the guard above.
    this.target = null;

    // Every field set in the constructor is reset here in the same order. A view added to or
    // removed from the binding must be changed in both places, or that field keeps its view after
    // unbind.
    target.appBarLayout = null;
    target.rvTool = null;
    target.ivBack = null;
    target.ivTimelineMainSearch = null;
    target.ivTimelineMainMsg = null;
    target.ivTimelineMainShare = null;
    target.ivTimelineMainMore = null;
    target.momentRecyclerView = null;
    target.ivToPost = null;
    target.momentCategoryInfoCantainer = null;
    target.imgCategoryBg = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.tvNumTip = null;
    target.tvQuanYouNum = null;
    target.tvQuanYouNumTip = null;
    target.ivImg = null;
    target.btnCategorySubscribe = null;
    target.momentTopicCantainer = null;
    target.tvChangeTag = null;
    target.lvTopic33 = null;
    target.tvTopicTitle3 = null;
    target.tvTopicDes3 = null;
    target.lvTopic22 = null;
    target.tvTopicTitle2 = null;
    target.tvTopicDes2 = null;
    target.lvTopic11 = null;
    target.tvTopicTitle1 = null;
    target.tvTopicDes1 = null;
    target.lvTopic10 = null;
    target.tvTopicTitle0 = null;
    target.tvTopicDes0 = null;
    target.tvOrderName = null;
    target.tvOrderHot0 = null;
    target.tvOrderNew0 = null;
    target.lvOrder = null;
    target.tvOrderHot = null;
    target.tvOrderNew = null;
    target.tvOrderNear = null;
    target.vTimelineMainSearch = null;
    target.vTimelineMainMsg = null;
    target.vTimelineMainShare = null;
    target.vTimelineMainMore = null;
    target.momentAdCantainer = null;
    target.rvTopAds = null;
    target.img_bglogo_bottom = null;
    target.momentOrderCantainer = null;
    target.bannerAd = null;
    target.emptyCantainer = null;
  }
}
