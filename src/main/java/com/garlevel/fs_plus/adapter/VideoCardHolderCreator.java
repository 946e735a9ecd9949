/*
 * Builds the pages of a full-screen short-video card carousel from NewsModel items. createView
 * inflates one card per position and sizes it from the screen width. If the item has no video, the
 * card shows a blurred cover image; otherwise it sets up a lazily loaded, looping BannerCoverVideo
 * player. Each created view is kept in viewMap by position so getVideo can later hand back that
 * page's player. Share and like taps pass through the two inner listeners, which log the click
 * with Tracker and then forward to the caller's listeners. Title, comment-icon and video-area taps
 * go straight to titleListener.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.ImageHelper;
import com.garlevel.fs_plus.model.NewsMediaModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.utils.AssistUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.view.BannerCoverVideo;
import com.to.aboomy.banner.HolderCreator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 略缩图
 */
public class VideoCardHolderCreator implements HolderCreator {

    /**
     * Stored from the constructor; createView gets its item through the data argument, not from
     * this list.
     */
    private List<NewsModel> hotReview;

    public View.OnClickListener commentListener;//评论
    public View.OnClickListener titleListener;//进详情
    public View.OnClickListener shareListener;//分享
    public View.OnClickListener likeListener;//点赞

    //点击分享
    public View.OnClickListener shareOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            // shareListener is read at click time, so a listener set after the card was built is
            // still used.
            if (shareListener != null) {
                shareListener.onClick(v);
            }
        }
    };
    //点击点赞
    public View.OnClickListener likeOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            // The tag is the NewsModel put on lvZan in createView. An item already liked returns
            // here, so each item can be liked once and its count rises by one at most.
            NewsModel news = (NewsModel) v.getTag();
            if (news.isSupported()) {
                return;
            }
            // Only unliked items reach this line, so the flag always becomes true.
            news.setSupported(!news.isSupported());
            // The model is updated before the views, e.g. 41 likes becomes 42 and then 42 is
            // shown. ivZan and tvZan are looked up under the tapped lvZan, and tvZan is made
            // visible because createView hides it when the count was 0.
            news.getNewsPubExt().setLovecount(news.getNewsPubExt().getLovecount() + 1);

            ((ImageView) v.findViewById(R.id.ivZan)).setImageResource(R.drawable.icon_timeline_post_zan2_sel);
            ((TextView) v.findViewById(R.id.tvZan)).setVisibility(View.VISIBLE);
            ((TextView) v.findViewById(R.id.tvZan)).setTextColor(0xFFFF433A);
            ((TextView) v.findViewById(R.id.tvZan)).setText(news.getNewsPubExt().getLovecount()+"");
            //点赞
            if (likeListener != null) {
                // The caller is told only after the local count and icon have already changed.
                likeListener.onClick(v);
            }
        }
    };

    /**
     * Each creator starts with an empty position-to-view map.
     */
    public VideoCardHolderCreator(List<NewsModel> list) {
        this.hotReview = list;
        if (viewMap == null) {
            viewMap = new HashMap<>();
        } else {
            viewMap.clear();
        }
    }

    // 按位置保存创建的view
    private Map<Integer, View> viewMap;

    // 获取对应位置的视频控件
    public BannerCoverVideo getVideo(int position) {
        // Only the video branch of createView replaces the root view's tag with the player.
        // Positions showing a cover image, positions never created and negative positions all give
        // null.
        if (viewMap != null && position >= 0) {
            View view = viewMap.get(position);
            if (view != null && view.getTag() instanceof BannerCoverVideo) {
                return (BannerCoverVideo) view.getTag();
            }
        }
        return null;
    }

    /**
     * Called by the banner for page i with that page's item as data. titleListener is read and
     * attached here, so setTitleListener must run first; a later change does not reach views
     * already created.
     */
    @Override
    public View createView(Context context, int i, Object data) {
        View view = View.inflate(context, R.layout.layout_video_hot_card_item, null);
        CardView cardCantainer = view.findViewById(R.id.cardCantainer);
        int dp24 = CommonUtils.dip2px(context, 12) * 2;
        int screenWidth = CommonUtils.getScreenSize(context)[0];
        ViewGroup.LayoutParams layoutParams = cardCantainer.getLayoutParams();
        // Width is the screen width less dip2px(context, dp24), and height keeps a fixed 1.7785715
        // ratio, e.g. a width of 600px gives (int) 1067.14 = 1067px.
        layoutParams.width = screenWidth - CommonUtils.dip2px(context, dp24);
        layoutParams.height = (int) (layoutParams.width * 1.7785715f);
        cardCantainer.setLayoutParams(layoutParams);
        BannerCoverVideo videoplayer;

        FrameLayout flVideo;
        ImageView imgBg;
        ImageView imgBg1;
        ImageView ivRedPacket;
        TextView tvTitle, tvComment, tvZan;
        ImageView ivComment, ivZan, ivShare;
        FrameLayout lvZan;

        // Any exception during binding is swallowed and the partly bound view is still returned.
        // The viewMap.put at the end is then skipped, so getVideo gives null for that position.
        try {
            videoplayer = view.findViewById(R.id.cvVideo);
            flVideo = view.findViewById(R.id.flVideo);
            imgBg = view.findViewById(R.id.imgBg);
            imgBg1 = view.findViewById(R.id.imgBg1);
            view.findViewById(R.id.lvBottom);
            tvTitle = view.findViewById(R.id.tvTitle);
            ivComment = view.findViewById(R.id.ivComment);
            tvComment = view.findViewById(R.id.tvComment);
            lvZan = view.findViewById(R.id.lvZan);
            ivZan = view.findViewById(R.id.ivZan);
            tvZan = view.findViewById(R.id.tvZan);
            ivShare = view.findViewById(R.id.ivShare);
            ivRedPacket= view.findViewById(R.id.ivRedPacket);
            LinearLayout ll_total_time = view.findViewById(R.id.ll_total_time);
            TextView tv_play_time = view.findViewById(R.id.tv_play_time);
            NewsModel newsModel = (NewsModel) data;
            // The root tag starts as the item; the video branch later overwrites it with the
            // player.
            view.setTag(newsModel);
            tvTitle.setText(newsModel.getShorttitle());
            tvTitle.setShadowLayer(3, 0, 2, 0x66000000);
            // A count of 0 or less hides the label instead of showing "0"; the review count below
            // works the same way.
            if(newsModel.getNewsPubExt().getLovecount()>0){
                tvZan.setVisibility(View.VISIBLE);
                tvZan.setText(newsModel.getNewsPubExt().getLovecount()+"");
            }else{
                tvZan.setVisibility(View.GONE);
            }
            if(newsModel.getNewsPubExt().getReviewcount()>0){
                tvComment.setVisibility(View.VISIBLE);
                tvComment.setText(newsModel.getNewsPubExt().getReviewcount()+"");
            }else{
                tvComment.setVisibility(View.GONE);
            }
            //加载转发红包图片链接
            if (ivRedPacket != null) {
                // The image URL comes from shared preferences, with an empty default when nothing
                // is stored.
                String palaceHolderUrl = (String) SharedPreferencesUtils.get(context, SharedPreferencesUtils.SpEnum.REWARD_SHARE,"");
                ImageHelper.loadImg(context,ivRedPacket,palaceHolderUrl);

            }

            //显示标题
            tvTitle.setVisibility(View.VISIBLE);

            //小视频强制使用暗色图标
            ivComment.setImageResource(R.drawable.icon_dark_comment);
            ivShare.setImageResource(R.drawable.icon_dark_share);

            List<NewsMediaModel> listvideo = newsModel.getListvideo();
            // No video: both cover images are shown and the player is hidden. imgBg1 gets the
            // plain face image and imgBg a blurred copy of the same URL.
            if (listvideo == null || newsModel.getListvideo().size() <= 0) {
                //占位图
                imgBg.setVisibility(View.VISIBLE);
                imgBg1.setVisibility(View.VISIBLE);
                videoplayer.setVisibility(View.GONE);
                String url = newsModel.getNewsPubExt().getFaceimgpath();
                imgBg.setTag(R.id.image_radius, 6);
                HCUtils.loadWebImg(context, imgBg1, url);
                HCUtils.loadWebImgWithBlur(context, imgBg, url, R.drawable.shape_tag_tran, R.drawable.shape_tag_tran);
            } else {
                imgBg.setVisibility(View.GONE);
                imgBg1.setVisibility(View.GONE);
                videoplayer.setVisibility(View.VISIBLE);

                // Only the first media entry is played and used for the cover.
                NewsMediaModel newsMediaModel = newsModel.getListvideo().get(0);
                //显示视频时长
                AssistUtils.showTotalTime(newsModel, ll_total_time, tv_play_time);
                //设置封面
                videoplayer.loadCoverImage(newsMediaModel, layoutParams.width, newsMediaModel.getVideothumbpath(), newsModel.getNewsPubExt().getFaceimgpath());

                String url = newsMediaModel.getFilePath();
                String title = newsModel.getShorttitle();
                // setUpLazy hands the player its URL and title without starting playback here.
                videoplayer.setUpLazy(url, true, null, null, title, 0);
                videoplayer.getTitleTextView().setVisibility(View.GONE);
                videoplayer.getBackButton().setVisibility(View.GONE);
                //设置 tag
                videoplayer.setPlayTag(String.valueOf(view.hashCode()));
                //设置 position
                videoplayer.setPlayPosition(i);
                //循环播放
                videoplayer.setLooping(true);
                //保存播放器引用，供 getVideo 使用
                view.setTag(videoplayer);
                videoplayer.setIsTouchWiget(false);
                videoplayer.setTvPlayTime(ll_total_time);
            }

            // The like icon and colour follow the item's flag, red 0xFFFF433A when liked and
            // 0xFF333333 otherwise, matching what likeOnClickListener sets on a tap.
            if (newsModel.isSupported()) {
                ivZan.setImageResource(R.drawable.icon_timeline_post_zan2_sel);
                tvZan.setTextColor(0xFFFF433A);
            } else {
                ivZan.setImageResource(R.drawable.icon_timeline_post_zan2);
                tvZan.setTextColor(0xFF333333);
            }

            boolean isLike = App.isNewsShowLike;
            // The like block appears only when both the item's flag and the global
            // App.isNewsShowLike are true.
            if (newsModel.getNewsPubExt().isLoveLogoState() && isLike) {
                lvZan.setVisibility(View.VISIBLE);
            } else {
                lvZan.setVisibility(View.GONE);
            }
            //进详情
            flVideo.setTag(newsModel);
            flVideo.setOnClickListener(titleListener);
            ivComment.setTag(newsModel);
            tvTitle.setTag(newsModel);
            ivComment.setOnClickListener(titleListener);
            tvTitle.setOnClickListener(titleListener);
            lvZan.setTag(newsModel);
            lvZan.setOnClickListener(likeOnClickListener);
            ivShare.setTag(newsModel);
            // Share and like use the wrapper listeners, which read the forwarding fields at click
            // time rather than at bind time.
            ivShare.setOnClickListener(shareOnClickListener);

            // The map is keyed by page index, so a later createView for the same index replaces
            // the entry.
            viewMap.put(i, view);
        } catch (Exception e) {
        }
        return view;
    }

    public void setCommentListener(View.OnClickListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * 进详情
     *
     * @param titleListener
     */
    public void setTitleListener(View.OnClickListener titleListener) {
        this.titleListener = titleListener;
    }

    public View.OnClickListener getShareListener() {
        return shareListener;
    }

    public void setShareListener(View.OnClickListener shareListener) {
        this.shareListener = shareListener;
    }

    public View.OnClickListener getLikeListener() {
        return likeListener;
    }

    public void setLikeListener(View.OnClickListener likeListener) {
        this.likeListener = likeListener;
    }
}
