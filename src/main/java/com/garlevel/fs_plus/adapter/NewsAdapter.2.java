package com.garlevel.fs_plus.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MessageListActivity;
import com.garlevel.fs_plus.activity.SubscriptionInfoActivity;
import com.garlevel.fs_plus.activity.TopicNewsActivity;
import com.garlevel.fs_plus.common.widget.ScrollViewHolder;
import com.garlevel.fs_plus.index.adapter.IndexScrollVideoHorizontalDelegate;
import com.garlevel.fs_plus.index.adapter.IndexScrollVideoVerticalDelegate;
import com.garlevel.fs_plus.index.adapter.RecommendBarDelegate;
import com.garlevel.fs_plus.index.widget.AutoHorizontalScrollRecyclerView;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.system.util.MusicManager;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.garlevel.fs_plus.widget.CategoryMiddleAdsView;
import com.garlevel.fs_plus.widget.CommunityView;
import com.garlevel.fs_plus.widget.HotReview2View;
import com.garlevel.fs_plus.widget.IndexAuthorAdsView;
import com.garlevel.fs_plus.widget.IndexContinueLessonsNewsView;
import com.garlevel.fs_plus.widget.IndexFlashView;
import com.garlevel.fs_plus.widget.IndexHotWordView;
import com.garlevel.fs_plus.widget.IndexLessonsProgressView;
import com.garlevel.fs_plus.widget.IndexPopAuthorView;
import com.garlevel.fs_plus.widget.IndexSchoolView;
import com.garlevel.fs_plus.widget.IndexStreetView;
import com.garlevel.fs_plus.widget.IndexTopNewsView;
import com.garlevel.fs_plus.widget.IndexTopicNewsView;
import com.garlevel.fs_plus.widget.IndexTopicView;
import com.garlevel.fs_plus.widget.LiveAnnounceView;
import com.garlevel.fs_plus.widget.MomentEntranceView;
import com.garlevel.fs_plus.widget.NewsGatherScrollView1;
import com.garlevel.fs_plus.widget.NewsVoteView;
import com.garlevel.fs_plus.widget.SubscriptionChannelRecmmendView;
import com.garlevel.fs_plus.widget.SubscriptionChannelTopView;
import com.garlevel.fs_plus.widget.SubscriptionMyChannelTopView;
import com.garlevel.fs_plus.widget.ZoneNewsView;
import com.nxg.recyclerview.widget.LooperLinearLayoutManager;
import com.shuyu.gsyvideoplayer.GSYVideoListManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class NewsAdapter extends BaseRecyclerViewAdapter<NewsModel> implements View.OnClickListener {

    private XRecyclerView recyclerView;
    private int videoHeight;//固定视频高度
    private int videoFullScreenHeight;//全屏高度
    private int threeImgHeight;//三图新闻地高度
    private int imgBigWidth;
    private int imgBigHeight;
    private int imgWidth;
    private int imgHeight;
    private int textWidth;
    private int singleLineTextWidth;
    private int liveSmallWidth;
    private int liveSmallHeight;
    private int isFullScreenWidth;
    private int waterfallWidth;
    private boolean leftImg;
    private boolean leftText;
    private boolean douyinStyle;//是否是抖音风格
    private boolean contentFormSubscription;

    public NewsAdapter(Activity mContext, XRecyclerView recyclerView) {
        super(mContext, recyclerView);
        // Videos are 16:9 inside the 16dp side margins. On a 1080px wide screen at density 3,
        // (1080 - 96) * 0.5625 = 553.5, stored as 553.
        videoHeight = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(this.mContext, 32)) * 0.5625F);
        // Full-screen videos use the whole screen width at 16:9, for example 1080 * 0.5625 = 607.
        videoFullScreenHeight = (int) (CommonUtils.getScreenSize(mContext)[0] * 0.5625F);
        // Three images share the width left after 42dp of margins and gaps, each at 16:10. For
        // example (1080 - 126) / 3 * 0.625 = 198.75, stored as 198.
        threeImgHeight = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(this.mContext, 42)) / 3.0F * 0.625F);
        // A small thumbnail takes 35% of the content width, for example 984 * 0.35 = 344, so
        // imgHeight = 344 * 0.625 = 215.
        imgWidth = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(this.mContext, 32)) * 0.35F);//占比屏幕的35%
        imgHeight = (int) (imgWidth * 0.625F);
        singleLineTextWidth = CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(this.mContext, 32);
        // The text beside a thumbnail gets what remains after 48dp and the image, for example 1080
        // - 144 - 344 = 592.
        textWidth = CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(this.mContext, 48) - imgWidth;
        imgBigWidth = CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(this.mContext, 32);
        imgBigHeight = (int) (imgBigWidth * 0.625F);
        // Two live cards sit side by side, for example (1080 - 144) / 2 = 468 wide and 468 *
        // 0.5625 = 263 high.
        liveSmallWidth = (CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(this.mContext, 48)) / 2;
        liveSmallHeight = (int) (liveSmallWidth * 0.5625F);
        // The screen width minus three D8 gaps.
        waterfallWidth = CommonUtils.getScreenSize(mContext)[0] - 3 * mContext.getResources().getDimensionPixelSize(R.dimen.D8);

        // The host activity picks the layout flags. SubscriptionInfoActivity sets both
        // contentFormSubscription and leftText, and TopicNewsActivity sets only leftImg.
        if (mContext instanceof MessageListActivity || mContext instanceof SubscriptionInfoActivity) {
            if (mContext instanceof SubscriptionInfoActivity) {
                contentFormSubscription = true;
            }
            leftText = true;
        } else if (mContext instanceof TopicNewsActivity) {
            leftImg = true;
        }

        // The listener goes on the list passed in, before the field is assigned below; the
        // callbacks read xRecyclerView rather than this.recyclerView.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int last = xRecyclerView.getLastVisibleItem();
                int first = xRecyclerView.getFirstVisibleItem();
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                // A negative play position means no video is playing, so nothing is released.
                if (playPosition >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();// 于滚动时 添加Header会导致播放位置不一致 因此需要注意这里的判断
                    // Only a video whose play tag is this list's hash code is handled, so playback
                    // started by another list is left alone.
                    if (GSYVideoManager.instance().getPlayTag().equals(String.valueOf(xRecyclerView.hashCode()))) {
                        // The play position is a data position; adding the header count turns it
                        // into the list position that can be compared with the first and last
                        // visible items.
                        if ((position + xRecyclerView.getHeadersCount()) < first || (position + xRecyclerView.getHeadersCount()) > last) {
                            if (!douyinStyle) {
                                // Once the playing item has left the visible range, all videos are
                                // released and every row is rebound, so no holder keeps showing a
                                // player that has stopped. In douyin style playback is left
                                // running.
                                GSYVideoManager.releaseAllVideos();
                                notifyDataSetChanged();
                            }
                        }
                    }
                }
                 // Auto play only starts when scrolling stops, not on every scroll frame.
                 switch (newState) {
                     case RecyclerView.SCROLL_STATE_IDLE:
                         play();//滑动停止后自动播放
                         break;
                 }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every attached row gets the scroll distance: topic news views get dy, and
                // ScrollViewHolder rows get dx and dy.
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View v = recyclerView.getChildAt(i);
                    if (v != null && recyclerView.getChildViewHolder(v) != null) {
                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(v);
                        if (viewHolder instanceof TopicViewNewsHolder) {
                            ((TopicViewNewsHolder) viewHolder).indexTopicNewsView.refreshPos(dy);
                        } else if (viewHolder instanceof ScrollViewHolder) {
                            ((ScrollViewHolder) viewHolder).doScroll(dx, dy);
                        }
                    }
                }
            }
        });
        this.recyclerView = recyclerView;
    }

    /**
     * Overrides the value the constructor derived from the host activity.
     */
    public void setContentFormSubscription(boolean contentFormSubscription) {
        this.contentFormSubscription = contentFormSubscription;
    }

    /**
     * Picks a row by its index among the attached child views, not by adapter position: the second
     * child in normal style and the first in douyin style.
     */
    public void play() {
        //滑到播放中的View。
        if (!douyinStyle) {
            View v = recyclerView.getChildAt(1);
            if (v != null && recyclerView.getChildViewHolder(v) != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(v);
                if (viewHolder instanceof NewsVideoViewHolder) {
                    NewsVideoViewHolder videoHolder = (NewsVideoViewHolder) viewHolder;
                    // Other videos are released before this one starts, so only one plays at a
                    // time.
                    GSYVideoManager.releaseAllVideos();
                    videoHolder.videoView.playAudio();
                    // Background music is paused so the two audio sources do not overlap.
                    MusicManager.pauseMusic();
                }
            }
        } else {
            View v = recyclerView.getChildAt(0);
            if (v != null && recyclerView.getChildViewHolder(v) != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(v);
                if (viewHolder instanceof NewsVideoViewHolder) {
                    NewsVideoViewHolder videoHolder = (NewsVideoViewHolder) viewHolder;
                    // In douyin style a normal video row starts without releasing other videos
                    // first.
                    videoHolder.videoView.playAudio();
                } else if (viewHolder instanceof NewsBlackVideoViewHolder) {
                    // Black video rows release list-managed videos first, then start their own.
                    GSYVideoListManager.releaseAllVideos();
                    NewsBlackVideoViewHolder videoHolder = (NewsBlackVideoViewHolder) viewHolder;
                    videoHolder.videoView.playAudio();
                }
            }
        }
    }

    /**
     * The checks run in a fixed priority order. A fragment type above 100 always wins. Next comes
     * a vote, but not in douyin style. Then come the pub-ext rules. Items with no pub ext become
     * type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (null != getItem(position)) {
            if (getItem(position).getNewFragmentType() > 100) {
                return getItem(position).getNewFragmentType();
            } else if (getItem(position).getNewsvote() != null && !douyinStyle) {
                // 960 maps to NewsVoteViewHolder.
                return 960;
            } else if (getItem(position).getNewsPubExt() != null) {

                if (getItem(position).getNewsPubExt().getType() == 22 && isFullScreenWidth == 1) {
                    // 2 * 401 = 802 maps to NewsViewBigTopicHolder.
                    return 2 * 401;
                } else if (getItem(position).getNewsPubExt().getShowstyle() == 5 && douyinStyle) {
                    //图片+视频
                    return 2 * 458;
                } else if (getItem(position).getListvideo() != null && getItem(position).getListvideo().size() > 0 && douyinStyle) {
                    //图片+视频
                    return 2 * 458;
                }
                // A show style with no case of its own in onCreateViewHolder falls to the default
                // plain news layout.
                return getItem(position).getNewsPubExt().getShowstyle();
            } else {
                //处理没有type的新闻
                return 1;
            }
        } else {
            // A null item gets the base class type.
            return super.getItemViewType(position);
        }
    }

    /**
     * Every type returned by getItemViewType needs a case here; anything unmatched gets the plain
     * news layout. Some types share a class: 101 and 111 both give banners, and 104 and 902 both
     * give the channel recommend view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 1:
                return new NewsViewHolder(getView(viewGroup, R.layout.layout_new_item));
            case 2:
                //大图
                return new NewsBigImgViewHolder(getView(viewGroup, R.layout.layout_new_big_img_item));
            case 3:
                //三图
                return new NewsThreeImgViewHolder(getView(viewGroup, R.layout.layout_new_3_item));
            case 5:
                //视频
                return new NewsVideoViewHolder(getView(viewGroup, R.layout.layout_new_video_item));
            case 916:
                return new NewsBlackVideoViewHolder(getView(viewGroup, R.layout.layout_black_video_item));
            case 911:
                return new NewsFlashAdHolder(getView(viewGroup, R.layout.layout_news_flash_ad));
            case 918:
                return new NewsBnnerTopAdHolder(getView(viewGroup, R.layout.layout_news_banner_ad));
            case 915:
                return new LiveReviewHolder(getView(viewGroup, R.layout.layout_live_review_label));
            case 909:
                return new VisitorHolder(getView(viewGroup, R.layout.layout_visitor_label));
            case 908:
                return new RecommendLessonsHolder(getView(viewGroup, R.layout.layout_recommendlessons_label));
            case 101:
            case 111:
                //首页焦点图
                return new BannerViewHolder(getView(viewGroup, R.layout.layout_banner));
            case 107:
                // The view is built in code, so the holder gets no inflated layout.
                return new LiveRecommendHolder(new ConvenientBanner<NewsModel>(viewGroup.getContext()));
            case 108:
                return new LiveAnnounceHolder(new LiveAnnounceView(viewGroup.getContext()));
            case 109:
                //圈子标签
                return new TopicNewsLabel(getView(viewGroup, R.layout.layout_topic_news_label_item));
            case 803:
                //查看更多
                return new TopicMoreHolder(getView(viewGroup, R.layout.view_topicnews_more));
            case 102:
                //要闻头条
                return new FlashViewHolder(new IndexFlashView(viewGroup.getContext()));
            case 917:
                //要闻头条
                return new TopFlashViewHolder(new IndexTopNewsView(viewGroup.getContext()));
            case 106:
                return new NewsLiveViewHolder(getView(viewGroup, R.layout.layout_new_live_item));
            case 919:
                return new NewsLivesViewHolder(getView(viewGroup, R.layout.layout_new_live_items));
            case 105:
                return new TopicViewHolder(new IndexTopicView(viewGroup.getContext()));
            case 900:
                return new TopicViewNewsHolder(new IndexTopicNewsView(viewGroup.getContext()));
            case 802:
                return new NewsViewBigTopicHolder(getView(viewGroup, R.layout.layout_new_big_topic_item));
            case 901:
                //订阅游览-频道头部
                return new SubscriptionChannelTopViewHolder(new SubscriptionChannelTopView(viewGroup.getContext()));
            case 902:
                //订阅游览-频道推荐
                return new SubscriptionChannelRecmmendViewHolder(new SubscriptionChannelRecmmendView(viewGroup.getContext()));
            case 903:
                //订阅游览-我关注的频道
                return new SubscriptionMyChannelTopViewHolder(new SubscriptionMyChannelTopView(viewGroup.getContext()));
            case 904:
                //订阅游览-大V推荐
                return new IndexPopAuthorViewHolder(new IndexPopAuthorView(viewGroup.getContext()));
            case 905:
                //订阅游览-优秀作者
                return new IndexAuthorAdsViewHolder(new IndexAuthorAdsView(viewGroup.getContext()));
            case 906:
                //企业/街道
                return new StreetViewHolder(new IndexStreetView(viewGroup.getContext()));
            case 907:
                //继续观看
                return new ContinueLessonsHolder(new IndexContinueLessonsNewsView(viewGroup.getContext()));
            case 910:
                //课程进度
                return new LessonProgressHolder(new IndexLessonsProgressView(viewGroup.getContext()));
            case 103:
                return new AreaViewHolder(getView(viewGroup, R.layout.item_index_area_view));
            case 913:
                return new SchoolViewHolder(new IndexSchoolView(viewGroup.getContext()));
            case 914:
                // Uses the same view class as 913 but a different holder.
                return new ChannelViewHolder(new IndexSchoolView(viewGroup.getContext()));
            case 912:
                return new Area4ViewHolder(getView(viewGroup, R.layout.item_index_area4_view));
            case 921:
                return new ZoneHotNewsViewHolder(new ZoneNewsView(viewGroup.getContext()));
            case 922:
                return new HotReview2ViewHolder(new HotReview2View(viewGroup.getContext()));
            case 924:
                return new IndexHotWordViewHolder(new IndexHotWordView(viewGroup.getContext()));
            case 923:
                return new MomentEntranceViewHolder(new MomentEntranceView(viewGroup.getContext()));
            case 104:
                return new SubscriptionChannelRecmmendViewHolder(new SubscriptionChannelRecmmendView(viewGroup.getContext()));
            case 970:
                return new CommunityViewHolder(new CommunityView(viewGroup.getContext()));
            case 960:
                return new NewsVoteViewHolder(new NewsVoteView(viewGroup.getContext()));
            case 930:
                return new CategoryMiddleAdsViewHolder(new CategoryMiddleAdsView(viewGroup.getContext()));
            case 963:
                // 930, 963, 935, 966 and 967 all build CategoryMiddleAdsView but keep separate
                // types and holders, so their rows are never recycled into one another.
                return new SecondTopAdsViewHolder(new CategoryMiddleAdsView(viewGroup.getContext()));
            case 961:
                return new GatherNewsViewHolder(new NewsGatherScrollView1(viewGroup.getContext()));
            case 935:
                return new SecondBottomAdsViewHolder(new CategoryMiddleAdsView(viewGroup.getContext()));
            case 966:
                return new SecondTopTopicAdsViewHolder(new CategoryMiddleAdsView(viewGroup.getContext()));
            case 967:
                return new BelowCommunityAdsViewHolder(new CategoryMiddleAdsView(viewGroup.getContext()));
            case 962:
                return new AdTagsViewHolder(new AutoHorizontalScrollRecyclerView(viewGroup.getContext()));
            case 975:
                return new AdScroll2ViewHolder(new RecyclerView(viewGroup.getContext()));
            case 801:
                return new SearchSubscriptionViewHolder(getView(viewGroup, R.layout.layout_top_subscribe_item));
            case 976:
                // The delegate supplies both the layout id and the holder for this type.
                return indexScrollVideoHorizontalDelegate.createViewHolder(getView(viewGroup, indexScrollVideoHorizontalDelegate.getItemViewLayoutId()));
            case 977:
                return indexScrollVideoVerticalDelegate.createViewHolder(getView(viewGroup, indexScrollVideoVerticalDelegate.getItemViewLayoutId()));
            case 971:
                return mRecommendBarDelegate.createViewHolder(getView(viewGroup, mRecommendBarDelegate.getItemViewLayoutId()));
            default:
                return new NewsViewHolder(getView(viewGroup, R.layout.layout_new_item));
        }
    }

    class SearchSubscriptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_add)
        TextView ivAdd;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.ll_subscription_infos)
        View llSubscriptionInfos;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.line2)
        View line2;

        public SearchSubscriptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The item view itself is the topic news view, so this holder must only be built with an
     * IndexTopicNewsView, as in case 900.
     */
    class TopicViewNewsHolder extends RecyclerView.ViewHolder {

        IndexTopicNewsView indexTopicNewsView;

        public TopicViewNewsHolder(View itemView) {
            super(itemView);
            // The scroll listener reaches this field to pass on vertical scroll.
            indexTopicNewsView = (IndexTopicNewsView) itemView;
        }
    }

    class GatherNewsViewHolder extends RecyclerView.ViewHolder {

        NewsGatherScrollView1 view;

        public GatherNewsViewHolder(View itemView) {
            super(itemView);
            view = (NewsGatherScrollView1) itemView;
        }


    }

    class LessonProgressHolder extends RecyclerView.ViewHolder {
        IndexLessonsProgressView indexLessonsProgressView;

        public LessonProgressHolder(View itemView) {
            super(itemView);
            indexLessonsProgressView = (IndexLessonsProgressView) itemView;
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

    class ContinueLessonsHolder extends RecyclerView.ViewHolder {
        IndexContinueLessonsNewsView indexContinueLessonsNewsView;

        public ContinueLessonsHolder(View itemView) {
            super(itemView);
            indexContinueLessonsNewsView = (IndexContinueLessonsNewsView) itemView;
        }
    }

    class RecommendLessonsHolder extends RecyclerView.ViewHolder {

        public RecommendLessonsHolder(View itemView) {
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

    class TopicMoreHolder extends RecyclerView.ViewHolder {

        public TopicMoreHolder(View itemView) {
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

    class NewsBnnerTopAdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public NewsBnnerTopAdHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The horizontal list side-scrolls as the page scrolls, through doScroll.
     */
    class AdScroll2ViewHolder extends ScrollViewHolder {

        RecyclerView view;

        public AdScroll2ViewHolder(View itemView) {
            super(itemView);
            view = (RecyclerView) itemView;
            int margin = mContext.getResources().getDimensionPixelSize(R.dimen.D8);
            view.setPadding(margin, 0, margin, 0);
            // With clipToPadding off, items scroll into the D8 side padding instead of being cut
            // at it.
            view.setClipToPadding(false);
            view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }

        @Override
        public void doScroll(int dx, int dy) {
            // Vertical page scroll becomes horizontal scroll at half the distance, for example dy
            // = 40 moves the row 20px. dx is ignored.
            view.scrollBy(dy / 2, 0);
        }
    }

    class AdTagsViewHolder extends RecyclerView.ViewHolder {

        AutoHorizontalScrollRecyclerView view;

        public AdTagsViewHolder(View itemView) {
            super(itemView);
            view = (AutoHorizontalScrollRecyclerView) itemView;
            // The layout manager is set once here, so the row stays horizontal every time the
            // holder is reused.
            view.setLayoutManager(new LooperLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
    }

}
