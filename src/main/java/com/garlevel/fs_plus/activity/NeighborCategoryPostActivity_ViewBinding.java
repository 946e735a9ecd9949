/*
 * Binds the post-list screen's views into NeighborCategoryPostActivity in one pass and releases
 * them in unbind. The source-view constructor looks up each id in the given root and writes the
 * result straight into the activity's field, so every listed id must exist in the inflated layout.
 * The one-argument constructor uses the window's decor view as that root. unbind drops the target
 * reference first and then nulls the same fields, after which the binder cannot be used again.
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

public class NeighborCategoryPostActivity_ViewBinding implements Unbinder {
  private NeighborCategoryPostActivity target;

  public NeighborCategoryPostActivity_ViewBinding(NeighborCategoryPostActivity target) {
    // Delegates with the decor view as root, so the activity's content must already be set, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public NeighborCategoryPostActivity_ViewBinding(NeighborCategoryPostActivity target,
      View source) {
    // The target is stored first; unbind reads it back to know which activity's fields to clear.
    this.target = target;

    // findRequiredViewAsType both requires the view and casts it to the given class. A missing id,
    // or a view of another class, makes ButterKnife throw an IllegalStateException that names the
    // field.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTimelineMainSearch = Utils.findRequiredViewAsType(source, R.id.ivTimelineMainSearch, "field 'ivTimelineMainSearch'", ImageView.class);
    target.ivTimelineMainMsg = Utils.findRequiredViewAsType(source, R.id.ivTimelineMainMsg, "field 'ivTimelineMainMsg'", ImageView.class);
    target.ivTimelineMainShare = Utils.findRequiredViewAsType(source, R.id.ivTimelineMainShare, "field 'ivTimelineMainShare'", ImageView.class);
    target.ivTimelineMainMore = Utils.findRequiredViewAsType(source, R.id.ivTimelineMainMore, "field 'ivTimelineMainMore'", ImageView.class);
    // The app's own XRecyclerView; the cast fails if the layout declares a plain RecyclerView for
    // this id.
    target.momentRecyclerView = Utils.findRequiredViewAsType(source, R.id.momentRecyclerView, "field 'momentRecyclerView'", XRecyclerView.class);
    target.ivToPost = Utils.findRequiredViewAsType(source, R.id.ivToPost, "field 'ivToPost'", ImageView.class);
    // Plain findRequiredView binds without a cast, so this field only has to accept a View, and
    // the layout may use any view class for this id.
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
    // The four topic rows are bound from index 3 down to 0. Each row id is followed by a title
    // TextView and a description TextView with the same suffix.
    target.lvTopic3 = Utils.findRequiredView(source, R.id.lvTopic3, "field 'lvTopic3'");
    target.tvTopicTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle3, "field 'tvTopicTitle3'", TextView.class);
    target.tvTopicDes3 = Utils.findRequiredViewAsType(source, R.id.tvTopicDes3, "field 'tvTopicDes3'", TextView.class);
    target.lvTopic2 = Utils.findRequiredView(source, R.id.lvTopic2, "field 'lvTopic2'");
    target.tvTopicTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle2, "field 'tvTopicTitle2'", TextView.class);
    target.tvTopicDes2 = Utils.findRequiredViewAsType(source, R.id.tvTopicDes2, "field 'tvTopicDes2'", TextView.class);
    target.lvTopic1 = Utils.findRequiredView(source, R.id.lvTopic1, "field 'lvTopic1'");
    target.tvTopicTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle1, "field 'tvTopicTitle1'", TextView.class);
    target.tvTopicDes1 = Utils.findRequiredViewAsType(source, R.id.tvTopicDes1, "field 'tvTopicDes1'", TextView.class);
    target.lvTopic0 = Utils.findRequiredView(source, R.id.lvTopic0, "field 'lvTopic0'");
    target.tvTopicTitle0 = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle0, "field 'tvTopicTitle0'", TextView.class);
    target.tvTopicDes0 = Utils.findRequiredViewAsType(source, R.id.tvTopicDes0, "field 'tvTopicDes0'", TextView.class);
    // There are two sets of order TextViews: tvOrderHot0/tvOrderNew0 here, and
    // tvOrderHot/tvOrderNew/tvOrderNear after lvOrder. All five are required.
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tvOrderName, "field 'tvOrderName'", TextView.class);
    target.tvOrderHot0 = Utils.findRequiredViewAsType(source, R.id.tvOrderHot0, "field 'tvOrderHot0'", TextView.class);
    target.tvOrderNew0 = Utils.findRequiredViewAsType(source, R.id.tvOrderNew0, "field 'tvOrderNew0'", TextView.class);
    target.lvOrder = Utils.findRequiredView(source, R.id.lvOrder, "field 'lvOrder'");
    target.tvOrderHot = Utils.findRequiredViewAsType(source, R.id.tvOrderHot, "field 'tvOrderHot'", TextView.class);
    target.tvOrderNew = Utils.findRequiredViewAsType(source, R.id.tvOrderNew, "field 'tvOrderNew'", TextView.class);
    target.tvOrderNear = Utils.findRequiredViewAsType(source, R.id.tvOrderNear, "field 'tvOrderNear'", TextView.class);
    // These four v-prefixed ids are bound as untyped Views, next to the typed iv-prefixed
    // ImageViews of the same names above.
    target.vTimelineMainSearch = Utils.findRequiredView(source, R.id.vTimelineMainSearch, "field 'vTimelineMainSearch'");
    target.vTimelineMainMsg = Utils.findRequiredView(source, R.id.vTimelineMainMsg, "field 'vTimelineMainMsg'");
    target.vTimelineMainShare = Utils.findRequiredView(source, R.id.vTimelineMainShare, "field 'vTimelineMainShare'");
    target.vTimelineMainMore = Utils.findRequiredView(source, R.id.vTimelineMainMore, "field 'vTimelineMainMore'");
    target.momentAdCantainer = Utils.findRequiredViewAsType(source, R.id.momentAdCantainer, "field 'momentAdCantainer'", LinearLayout.class);
    // rvTopAds is bound as the AndroidX RecyclerView, not the XRecyclerView used for
    // momentRecyclerView.
    target.rvTopAds = Utils.findRequiredViewAsType(source, R.id.rvTopAds, "field 'rvTopAds'", RecyclerView.class);
    target.img_bglogo_bottom = Utils.findRequiredViewAsType(source, R.id.img_bglogo_bottom, "field 'img_bglogo_bottom'", ImageView.class);
    target.momentOrderCantainer = Utils.findRequiredViewAsType(source, R.id.momentOrderCantainer, "field 'momentOrderCantainer'", LinearLayout.class);
    // XBanner comes from the com.stx.xhb.androidx library, so the layout must declare that exact
    // class for the cast to pass.
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.bannerAd, "field 'bannerAd'", XBanner.class);
    // This is the last lookup. If any earlier id was missing, the constructor has already thrown,
    // and the fields after it stay unset.
    target.emptyCantainer = Utils.findRequiredView(source, R.id.emptyCantainer, "field 'emptyCantainer'");
  }

  @Override
  public void unbind() {
    NeighborCategoryPostActivity target = this.target;
    // Calling unbind twice throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder holds no reference to the activity after unbinding.
    this.target = null;

    // Every field assigned in the constructor is nulled in the same order, so the activity must
    // not touch these views after unbind.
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
    target.lvTopic3 = null;
    target.tvTopicTitle3 = null;
    target.tvTopicDes3 = null;
    target.lvTopic2 = null;
    target.tvTopicTitle2 = null;
    target.tvTopicDes2 = null;
    target.lvTopic1 = null;
    target.tvTopicTitle1 = null;
    target.tvTopicDes1 = null;
    target.lvTopic0 = null;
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
