package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.common.util.track.TrackParamUtil;
import com.garlevel.fs_plus.common.widget.CollapsedTextView;
import com.garlevel.fs_plus.common.widget.ScrollViewHolder;
import com.garlevel.fs_plus.index.widget.AutoHorizontalScrollRecyclerView;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.view.DouyinVideo;
import com.garlevel.fs_plus.view.SampleCoverVideo;
import com.garlevel.fs_plus.widget.CommunityView;
import com.garlevel.fs_plus.widget.HotReview2View;
import com.garlevel.fs_plus.widget.HotReviewView;
import com.garlevel.fs_plus.widget.IndexArea4View;
import com.garlevel.fs_plus.widget.IndexAreaView;
import com.garlevel.fs_plus.widget.IndexContinueLessonsNewsView;
import com.garlevel.fs_plus.widget.IndexLessonsProgressView;
import com.garlevel.fs_plus.widget.IndexSchoolView;
import com.garlevel.fs_plus.widget.IndexStreetView;
import com.garlevel.fs_plus.widget.IndexTopNewsView;
import com.garlevel.fs_plus.widget.IndexTopicNewsView;
import com.garlevel.fs_plus.widget.IndexTopicView;
import com.garlevel.fs_plus.widget.LiveAnnounceView;
import com.garlevel.fs_plus.widget.NewsGatherScrollView1;
import com.garlevel.fs_plus.widget.ZoneNewsView;
import com.nxg.recyclerview.widget.LooperLinearLayoutManager;

/**
 * The holders are inner, non-static classes, so each keeps a reference to this adapter and can
 * read its state, such as mContext.
 */
public class NewsAdapter extends BaseRecyclerViewAdapter<NewsModel> implements View.OnClickListener {

    /**
     * Filled lazily by tryGetPageParams and null until the first lookup.
     */
    private PageTrackParams mPageTrackParams;

    /**
     * Empty by default, so needHideCategoryInfo returns false until the page name is set to "订阅号".
     */
    String pageName = "";

    /**
     * Heat count drives both the label and the hot icon. At 100000 and above the text is capped at
     * "10万+" and icon_hot_h is shown. From 10000 to 99999 the raw count is shown with icon_hot.
     * Below 10000 the raw count is shown and the icon is hidden. Examples: 250000 gives "10万+",
     * 25000 gives "25000", and 800 gives "800". getNewsPubExt() must be non-null.
     */
    private void showHotLogic(NewsModel newsModel, TextView tvClick, ImageView imgHot) {
        int heatCount = newsModel.getNewsPubExt().getHeatCount();
        // The text cap uses the same 100000 threshold as the icon branch below. Changing one
        // without the other lets the label and the icon disagree.
        setText(tvClick, heatCount >= 100000 ? (10 + "万+") : heatCount + "");
        if (heatCount >= 100000) {
            imgHot.setVisibility(View.VISIBLE);
            imgHot.setImageResource(R.drawable.icon_hot_h);
        } else if (heatCount < 100000 && heatCount >= 10000) {
            imgHot.setVisibility(View.VISIBLE);
            imgHot.setImageResource(R.drawable.icon_hot);
        } else {
            imgHot.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up tracking params in the view hierarchy only while none are cached or the cached ones
     * mark an unknown page. Once a known page is found, it is kept for the life of the adapter and
     * later views are not consulted.
     */
    private void tryGetPageParams(View view) {
        if (mPageTrackParams == null || mPageTrackParams.isUnknownPage()) {
            mPageTrackParams = TrackParamUtil.findPageParams(view);
        }
    }

    /**
     * 对于已订阅的新闻，不展示来源信息
     */
    private boolean needHideCategoryInfo() {
        // The comparison is exact; any other page name, including null or empty, keeps the
        // category info visible.
        return pageName != null && "订阅号".equals(pageName); // 判断是否在订阅号新闻列表
    }

    /**
     * Description：搜索右方订阅列表
     */
    class SearchSubscriptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.iv_add)
        TextView ivAdd;
        @BindView(R.id.ll_subscription_infos)
        View llSubscriptionInfos;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.line2)
        View line2;

        public SearchSubscriptionViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields here, and they stay null until this runs.
            // Each bound id is required, so a layout lacking any of them makes bind throw.
            ButterKnife.bind(this, itemView);
        }
    }

    class NewsLivesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img0)
        ImageView ivImg0;
        @BindView(R.id.tv_nowlive)
        TextView tvNowlive;
        @BindView(R.id.ll_top_info)
        View llTopInfo;
        @BindView(R.id.tv_title0)
        TextView tvTitle0;
        @BindView(R.id.rl_0)
        View rl0;
        @BindView(R.id.tv_c0)
        TextView tvC0;
        @BindView(R.id.tv_p0)
        TextView tvP0;
        @BindView(R.id.iv_img1)
        ImageView ivImg1;

        @BindView(R.id.tv_title1)
        TextView tvTitle1;
        @BindView(R.id.rl_1)
        View rl1;
        @BindView(R.id.tv_c1)
        TextView tvC1;
        @BindView(R.id.tv_p1)
        TextView tvP1;

        public NewsLivesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NewsLiveViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_item_live_line)
        View line1;
        @BindView(R.id.v_item_live_padding)
        View line2;
        @BindView(R.id.tv_live_states)
        ImageView tvLiveStates;
        @BindView(R.id.tv_live_states1)
        TextView tvLiveStates1;
        @BindView(R.id.tv_title1)
        TextView tvTitle1;
        @BindView(R.id.tv_time1)
        TextView tvTime1;
        @BindView(R.id.tv_channel1)
        TextView tvChannel1;

        @BindView(R.id.ll_mid_info)
        View llMidInfo;
        @BindView(R.id.tv_title2)
        TextView tvTitle2;
        @BindView(R.id.tv_time2)
        TextView tvTime2;
        @BindView(R.id.tv_tag1)
        TextView tvTag1;

        @BindView(R.id.ll_buttom_info)
        View llButtomInfo;
        @BindView(R.id.img_hot)
        ImageView img_hot;
        @BindView(R.id.tv_click1)
        TextView tvClick1;
        @BindView(R.id.tv_top1)
        TextView tvTop1;

        @BindView(R.id.ll_top_info)
        View llTopInfo;
        @BindView(R.id.tv_nowlive)
        TextView tvNowLive;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_channel)
        TextView tvChannel;
        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_p1)
        TextView tvP1;

        @BindView(R.id.tv_p2)
        TextView tvP2;

        @BindView(R.id.iv_mask)
        ImageView ivMask;
        @BindView(R.id.iv_live_gif)
        ImageView ivLiveGif;

        @BindView(R.id.iv_v_share)
        ImageView ivVshare;
        @BindView(R.id.iv_v_wechat)
        ImageView ivVwechat;
        @BindView(R.id.llRealBottom)
        LinearLayout llRealBottom;

        public NewsLiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Public, with a public videoView, so code outside the adapter can reach the player of a bound
     * item.
     */
    public class NewsBlackVideoViewHolder extends RecyclerView.ViewHolder {
        public NewsBlackVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;
        @BindView(R.id.img_hot)
        ImageView imgHot;//热
        @BindView(R.id.ll_tool)
        LinearLayout llTool;
        @BindView(R.id.img_comment)
        ImageView img_comment;
        @BindView(R.id.video_view)
        public DouyinVideo videoView;
        @BindView(R.id.iv_v_cat)
        ImageView ivCat;
        @BindView(R.id.ll_v_cat)
        View llCat;
        @BindView(R.id.tv_cat_name)
        TextView tvCatName;
        @BindView(R.id.tv_click)
        TextView tvClick;
        @BindView(R.id.ll_v_like)
        LinearLayout llVlike;
        @BindView(R.id.iv_v_share)
        View ivVshare;
        @BindView(R.id.iv_v_like)
        ImageView ivVlike;
        @BindView(R.id.tv_v_like)
        TextView tvVlike;
        @BindView(R.id.tv_title1)
        CollapsedTextView tvTitle1;
        @BindView(R.id.iv_v_review)
        TextView ivReview;
        @BindView(R.id.ll_shortTitle)
        View llShortTitle;
        @BindView(R.id.ivShare)
        View ivShare;
        @BindView(R.id.tv_comment)
        TextView tv_comment;

        @BindView(R.id.ivZan)
        ImageView ivZan;
        @BindView(R.id.tvZan)
        TextView tvZan;
        @BindView(R.id.tvViewMore)
        View tvViewMore;
    }

    class NewsVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;
        @BindView(R.id.img_hot)
        ImageView imgHot;
        @BindView(R.id.video_view)
        SampleCoverVideo videoView;
        @BindView(R.id.tv_channel)
        TextView tvChannel;
        @BindView(R.id.ll_total_time)
        LinearLayout llTotalTime;
        @BindView(R.id.tv_play_time)
        TextView tvPlayTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_click)
        TextView tvClick;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.v_item_video_line)
        View line1;
        @BindView(R.id.tv_tag)
        ImageView tvTag;
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.cv_video)
        CardView cv_video;
        @BindView(R.id.ibMore)
        ImageButton ibMore;
        @BindView(R.id.ivCategoryHead)
        CircleImageView civCategoryHead;
        public NewsVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NewsThreeImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemLine)
        View itemLine;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tag)
        ImageView tvTag;
        @BindView(R.id.tv_channel)
        TextView tvChannel;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_img)
        LinearLayout llImg;
        @BindView(R.id.tvLabel)
        TextView tvLabel;

        @BindView(R.id.iv_img_1)
        ImageView ivImg1;
        @BindView(R.id.iv_img_2)
        ImageView ivImg2;
        @BindView(R.id.iv_img_3)
        ImageView ivImg3;
        @BindView(R.id.iv_img_3_mask)
        ImageView ivImg3Mask;
        @BindView(R.id.tv_img_count)
        TextView tvImgCount;

        @BindView(R.id.ibMore)
        ImageButton ibMore;
        @BindView(R.id.ivCategoryHead)
        CircleImageView civCategoryHead;
        @BindView(R.id.ad_del)
        View adDel;
        @BindView(R.id.ad_tag)
        TextView adTag;
        @BindView(R.id.tv_click)
        TextView tvClick;
        /**
         * The blank line does not detach the annotation; imgHot is still bound to img_hot.
         */
        @BindView(R.id.img_hot)

        ImageView imgHot;
        public NewsThreeImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NewsBigImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemLine)
        View itemLine;
        @BindView(R.id.tv_tag)
        ImageView tvTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_channel)
        TextView tvChannel;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.ll_total_time)
        LinearLayout llTotalTime;
        @BindView(R.id.tv_total_time)
        TextView tvTotalTime;
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.ibMore)
        ImageButton ibMore;
        @BindView(R.id.ivCategoryHead)
        CircleImageView civCategoryHead;
        @BindView(R.id.ad_tag)
        TextView adTag;
        @BindView(R.id.ad_del)
        View adDel;
        @BindView(R.id.tv_click)
        TextView tvClick;
        @BindView(R.id.img_hot)
        ImageView imgHot;


        public NewsBigImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class LessonProgressHolder extends RecyclerView.ViewHolder {
        IndexLessonsProgressView indexLessonsProgressView;
        public LessonProgressHolder(View itemView) {
            super(itemView);
            // The item view itself must be an IndexLessonsProgressView; any other root makes this
            // cast throw ClassCastException when the holder is created. The same rule holds for
            // every holder below that casts itemView.
            indexLessonsProgressView=(IndexLessonsProgressView)itemView;
        }
    }


    class NewsBnnerTopAdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public NewsBnnerTopAdHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NewsFlashAdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public NewsFlashAdHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    class VisitorHolder extends RecyclerView.ViewHolder {
        public VisitorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class RecommendLessonsHolder extends RecyclerView.ViewHolder {

        public RecommendLessonsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ContinueLessonsHolder extends RecyclerView.ViewHolder {
        IndexContinueLessonsNewsView indexContinueLessonsNewsView;
        public ContinueLessonsHolder(View itemView) {
            super(itemView);
            indexContinueLessonsNewsView=(IndexContinueLessonsNewsView)itemView;
        }
    }

    class TopicMoreHolder extends RecyclerView.ViewHolder {

        public TopicMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NewsViewBigTopicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public NewsViewBigTopicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemLine)
        View itemLine;
        @BindView(R.id.rl_infos)
        RelativeLayout rlInfos;
        @BindView(R.id.clSubInfo)
        ConstraintLayout clSubInfo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.fl_img)
        FrameLayout flImg;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_tag)
        ImageView tvTag;
        @BindView(R.id.tv_channel)
        TextView tvChannel;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_total_time)
        TextView tvTotalTime;
        @BindView(R.id.ll_total_time)
        LinearLayout llTotalTime;
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.ivCategoryHead)
        CircleImageView civCategoryHead;
        @BindView(R.id.ibMore)
        ImageButton ibMore;
        @BindView(R.id.ad_tag)
        TextView adTag;
        @BindView(R.id.ad_del)
        View adDel;
        @BindView(R.id.tv_click)
        TextView tvClick;
        @BindView(R.id.img_hot)
        ImageView imgHot;

        public NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class AdScroll2ViewHolder extends ScrollViewHolder {
        RecyclerView view;

        public AdScroll2ViewHolder(View itemView) {
            super(itemView);
            view = (RecyclerView) itemView;
            // Reads the adapter's mContext, so it must be set before any holder of this type is
            // created.
            int dp8px=mContext.getResources().getDimensionPixelSize(R.dimen.D8);
            // D8 padding on each side insets the first and last item. With clipToPadding false,
            // items keep drawing inside that padding while scrolling instead of being cut at its
            // edge.
            view.setPadding(dp8px, 0, dp8px, 0);
            view.setClipToPadding(false);
            view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }

        @Override
        public void doScroll(int position, int scrolled) {
            // Moves the strip sideways by half the vertical distance the list scrolled, so it
            // drifts slower than the page. Integer division truncates toward zero: scrolled 45
            // gives 22 px, -45 gives -22 px, and a scroll of 1 or -1 moves nothing.
            view.scrollBy(scrolled / 2, 0);
        }
    }

    class AdTagsViewHolder extends RecyclerView.ViewHolder {
        AutoHorizontalScrollRecyclerView view;

        public AdTagsViewHolder(View itemView) {
            super(itemView);
            view = (AutoHorizontalScrollRecyclerView) itemView;
            // The item view must be an AutoHorizontalScrollRecyclerView. Its layout manager is set
            // once here and kept across rebinds of this holder.
            view.setLayoutManager(new LooperLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
    }

    class GatherNewsViewHolder extends RecyclerView.ViewHolder {
        NewsGatherScrollView1 view;

        public GatherNewsViewHolder(View itemView) {
            super(itemView);
            view = (NewsGatherScrollView1) itemView;
        }
    }


    class LiveReviewHolder extends RecyclerView.ViewHolder {
        public LiveReviewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class LiveRecommendHolder extends RecyclerView.ViewHolder {
        ConvenientBanner banner;

        public LiveRecommendHolder(View itemView) {
            super(itemView);
            // The banner is the item view itself. This holder declares no @BindView fields, so the
            // bind call below fills nothing.
            banner = (ConvenientBanner) itemView;
            ButterKnife.bind(this, itemView);
        }

    }

    class TopicNewsLabel extends RecyclerView.ViewHolder {
        TextView textView;

        public TopicNewsLabel(View itemView) {
            super(itemView);
            // findViewById returns null rather than failing when tv_label is absent, so textView
            // is null for a layout without it.
            textView = (TextView) itemView.findViewById(R.id.tv_label);
        }

    }

    class LiveAnnounceHolder extends RecyclerView.ViewHolder {
        LiveAnnounceView liveAnnounceView;

        public LiveAnnounceHolder(View itemView) {
            super(itemView);
            liveAnnounceView = (LiveAnnounceView) itemView;
        }

    }

    class TopicViewHolder extends RecyclerView.ViewHolder {
        IndexTopicView topicView;

        public TopicViewHolder(View itemView) {
            super(itemView);
            topicView = (IndexTopicView) itemView;
        }

    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {
        IndexSchoolView areaView;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            // Channel items are cast to IndexSchoolView, the same type SchoolViewHolder uses, so
            // the channel layout root must be that view.
            areaView = (IndexSchoolView) itemView;
        }

    }

    class SchoolViewHolder extends RecyclerView.ViewHolder {
        IndexSchoolView areaView;

        public SchoolViewHolder(View itemView) {
            super(itemView);
            areaView = (IndexSchoolView) itemView;
        }

    }

    class StreetViewHolder extends RecyclerView.ViewHolder {
        IndexStreetView areaView;

        public StreetViewHolder(View itemView) {
            super(itemView);
            areaView = (IndexStreetView) itemView;
        }

    }

    class Area4ViewHolder extends RecyclerView.ViewHolder {
        IndexArea4View areaView;

        public Area4ViewHolder(View itemView) {
            super(itemView);
            areaView = (IndexArea4View) itemView;
        }

    }

    class AreaViewHolder extends RecyclerView.ViewHolder {
        IndexAreaView areaView;

        public AreaViewHolder(View itemView) {
            super(itemView);
            // Unlike the other wrapper holders, this one does not cast the item view itself. It
            // looks up a descendant with id indexAreaView, and findViewById returns null when that
            // id is absent, so areaView can be null.
            areaView = (IndexAreaView) itemView.findViewById(R.id.indexAreaView);
        }

    }

    class TopicViewNewsHolder extends RecyclerView.ViewHolder {
        IndexTopicNewsView indexTopicNewsView;

        public TopicViewNewsHolder(View itemView) {
            super(itemView);
            indexTopicNewsView = (IndexTopicNewsView) itemView;
        }

    }

    class CommunityViewHolder extends RecyclerView.ViewHolder {
        CommunityView view;

        public CommunityViewHolder(View itemView) {
            super(itemView);
            view = (CommunityView) itemView;
        }

    }

    class HotReview2ViewHolder extends RecyclerView.ViewHolder {
        HotReview2View view;

        public HotReview2ViewHolder(View itemView) {
            super(itemView);
            view = (HotReview2View) itemView;
        }

    }

    class HotReviewViewHolder extends RecyclerView.ViewHolder {
        HotReviewView view;

        public HotReviewViewHolder(View itemView) {
            super(itemView);
            view = (HotReviewView) itemView;
        }

    }


    class ZoneHotNewsViewHolder extends RecyclerView.ViewHolder {
        ZoneNewsView view;

        public ZoneHotNewsViewHolder(View itemView) {
            super(itemView);
            view = (ZoneNewsView) itemView;
        }

    }

    class TopFlashViewHolder extends RecyclerView.ViewHolder {
        IndexTopNewsView flashView;

        public TopFlashViewHolder(View itemView) {
            super(itemView);
            flashView = (IndexTopNewsView) itemView;
        }

    }
}
