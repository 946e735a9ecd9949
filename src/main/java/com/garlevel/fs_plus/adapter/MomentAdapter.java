/*
 * Binds a mixed feed of posts, topic blocks, tag cards, comments, question posts and reported news
 * into a RecyclerView that lives inside an XRecyclerView. getItemViewType turns each
 * PostHodlerModel type code into a view type, and switches image and video posts to waterfall
 * cards when postShowStyle is 2. onCreateViewHolder inflates a ButterKnife-bound holder for that
 * code, and onBindViewHolder fills it, handing full post, detail and video posts to the init
 * methods. Shared listener fields read the bound model back from view tags, so each bind step must
 * set those tags before a tap can work. Likes, follows and category subscriptions change the model
 * and the view, then call the server through HttpRequest.
 */
package com.garlevel.fs_plus.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.StringUtils;
import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.BaseActivity;
import com.garlevel.fs_plus.activity.MomentPosterActivity;
import com.garlevel.fs_plus.activity.MomentTagAskPostActivity;
import com.garlevel.fs_plus.activity.MomentTopicPostActivity;
import com.garlevel.fs_plus.activity.NewsWebViewActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.ImageHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.BytedanceTracker;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.common.widget.IPlayVideoHolder;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.model.Endloc;
import com.garlevel.fs_plus.model.Loc;
import com.garlevel.fs_plus.model.PostCommentModel;
import com.garlevel.fs_plus.model.PostFileModel;
import com.garlevel.fs_plus.model.PostHodlerModel;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.PostTagModel;
import com.garlevel.fs_plus.model.PostTopicModel;
import com.garlevel.fs_plus.model.PosterModel;
import com.garlevel.fs_plus.model.ReportedNewsModel;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.moment.activity.AskPostDetailActivity;
import com.garlevel.fs_plus.moment.activity.ExpertReplyPostActivity;
import com.garlevel.fs_plus.moment.data.PostType;
import com.garlevel.fs_plus.moment.util.TimelineEventTracker;
import com.garlevel.fs_plus.moment.util.TimelinePostHelper;
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper;
import com.garlevel.fs_plus.response.TimelineCommentResponse;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.GlideRoundTransform;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.TimeUtils;
import com.garlevel.fs_plus.utils.tracker.MomentTrackerUtils;
import com.garlevel.fs_plus.view.FolderTextView;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.TimelinePostVideo;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.yalantis.ucrop.decoration.GridSpacingItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Members that are used here but not declared in this class, such as mContext, xRecyclerView,
 * getItem, getList, getView, setText, loadImg and mOnItemClickListener, come from
 * BaseRecyclerViewAdapter. Every row holds a PostHodlerModel, and each branch of the bind reads
 * only the sub-model that matches its holder type.
 */
public class MomentAdapter extends BaseRecyclerViewAdapter<PostHodlerModel> {

    /**
     * The host sets this through setCommentImgClickListener. commentImgCantainerClickListener
     * forwards taps on comment image containers to it, and those views carry the image path as
     * their tag. While it is null, such taps do nothing beyond being recorded by Tracker.
     */
    public View.OnClickListener commentImgClickListener;
    /**
     * Host-supplied handler. It is attached directly to the question card's comment button, which
     * is tagged with the PostModel. commentIconClickListener also forwards to it when it is set.
     */
    public View.OnClickListener commentListClickListener;
    /**
     * When this is 2, getItemViewType maps type 100 to 104 and type 102 to 105. Any other value
     * leaves type codes unchanged. It must be set before rows are created, because holders built
     * for the old view types are not rebuilt by the setter.
     */
    private int postShowStyle;//2 为帖子瀑布流样式
    /**
     * Screen width minus 16dp on each side. It is the base width for the single-image and video
     * sizes in the full post card. Example: a 1080 px screen with 16dp equal to 48 px gives 984.
     */
    int availableWidth = 0;
    /**
     * A 16:9 height computed from availableWidth: 984 * 0.5625 truncates to 553.
     */
    int h1 = 0;

    /**
     * Square cell for two images side by side with one 4dp gap between them: (984 - 12) / 2 = 486
     * px when 4dp is 12 px.
     */
    int w2 = 0;
    int h2 = 0;
    /**
     * Large left cell of the three-image layout. It is two small cells wide, and two small cells
     * plus one gap tall, so its bottom lines up with the right column of two stacked squares. In
     * the 984 px example this is 648 by 660.
     */
    int w3b = 0;
    int h3b = 0;
    /**
     * Small square cell of the three-image layout: (984 - 12) / 3 = 324 px.
     */
    int w3s = 0;
    int h3s = 0;
    /**
     * Width of one waterfall card: the screen width minus three 8dp gaps, halved so that two
     * columns fit. A 1080 px screen with 24 px gaps gives (1080 - 72) / 2 = 504.
     */
    int wtW = 0;
    /**
     * The 4dp spacing that the first bind of a nine-grid hands to GridSpacingItemDecoration.
     */
    int gridSpacing = 0;
    /**
     * One third of availableWidth after two grid gaps: (984 - 24) / 3 = 320 px.
     */
    int gridImgWidth = 0;

    /**
     * Static, so every MomentAdapter instance shares it. It is keyed by "#" plus the tag name, is
     * filled while posts are bound, and is read when a tag span is tapped. A later post with the
     * same tag name replaces the earlier entry, and nothing in this class removes entries.
     */
    public static HashMap<String, PostTagModel> topicMap = new HashMap<>();

    /**
     * Tracking context. detailClickListener, likeClickListener and share compare it with "友圈" to
     * pick code 22 instead of their default; with the initial value "友趣" that test is false. It is
     * also passed to the poster page and to the video completion listener.
     */
    String typeLv1 = "友趣";
    /**
     * Second-level section name. It is passed as the source to trackPostListClick and to
     * MomentPosterActivity.
     */
    String typeLv2 = "帖子列表";
    /**
     * Empty by default. The two poster-click listeners track with code 8 while it is empty, and
     * with code 2 plus this value once it is set.
     */
    String typeOrder = "";

    /**
     * Releases every GSY player first, so no playback carries over into this list. It then
     * computes the pixel sizes for the image layouts once, from the screen width. These sizes are
     * not recomputed later, so a width change after construction keeps the old values.
     */
    public MomentAdapter(Context context, XRecyclerView recyclerView) {
        super(context, recyclerView);
        GSYVideoManager.releaseAllVideos();

        int padding1 = CommonUtils.dip2px(mContext, 16);
        int padding2 = CommonUtils.dip2px(mContext, 8);
        int margin = CommonUtils.dip2px(mContext, 4);
        int screenWidth = CommonUtils.getScreenSize(context)[0];
        // Worked values, assuming 16dp, 8dp and 4dp convert to 48, 24 and 12 px on a 1080 px
        // screen: availableWidth 984, h1 553, w2 486, w3s 324, w3b 648, h3b 660, wtW 504,
        // gridImgWidth 320.
        availableWidth = screenWidth - padding1 * 2;
        h1 = (int) (availableWidth * 0.5625f);

        w2 = (availableWidth - margin) / 2;
        h2 = w2;

        w3s = (availableWidth - margin) / 3;
        h3s = w3s;

        // The left image spans two small columns. Its height adds one margin because the right
        // column is two small squares stacked with a gap between them.
        w3b = w3s * 2;
        h3b = w3s * 2 + margin;


        wtW = (screenWidth - padding2 * 3) / 2;
        gridSpacing = margin;
        gridImgWidth = (availableWidth - gridSpacing * 2) / 3;

    }

    /**
     * These setters only store values and do not refresh rows already bound. A value set after
     * binding therefore affects later binds and clicks only.
     */
    public void setTypeLv1(String typeLv1) {
        this.typeLv1 = typeLv1;
    }

    public void setTypeLv2(String typeLv2) {
        this.typeLv2 = typeLv2;
    }

    public void setTypeOrder(String typeOrder) {
        this.typeOrder = typeOrder;
    }

    public void setPostShowStyle(int postShowStyle) {
        this.postShowStyle = postShowStyle;
    }

    /**
     * Returns the item's own type code, except in waterfall style (postShowStyle 2), where 100
     * becomes 104 and 102 becomes 105. A null item returns 3. onCreateViewHolder's default turns 3
     * into a plain PostViewHolder, and the null check in onBindViewHolder leaves that row empty.
     * Example: type 102 with style 2 gives 105, a video waterfall card; with style 0 it stays 102,
     * a full video card.
     */
    @Override
    public int getItemViewType(int position) {
        if (null != getItem(position)) {
            if (postShowStyle == 2) {
                if (getItem(position).getType() == 100) {
                    return 104;
                } else if (getItem(position).getType() == 102) {
                    return 105;
                } else {
                    return getItem(position).getType();
                }
            } else {
                return getItem(position).getType();
            }
        } else {
            return 3;
        }
    }

    /**
     * Maps each view type code to a layout and a holder class. Codes 104, 105 and 106 share the
     * waterfall layout but get different holder classes, which is how the instanceof chain in
     * onBindViewHolder tells them apart. Any unlisted code, including 3 for a null item, falls
     * back to a full post card.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 8:
                return new HotViewHolder(getView(parent, R.layout.layout_timeline_hot_post));
            case 9:
                return new RecommendPostViewHolder(getView(parent, R.layout.layout_timeline_recommend_post));
            case 10:
                return new DetailBannerViewHolder(getView(parent, R.layout.layout_timeline_d_banner));
            case 11:
                return new PostDetailViewHolder(getView(parent, R.layout.layout_timeline_post_detail));
            case 1:
                return new TagViewHolder(getView(parent, R.layout.layout_timeline_ask_tag_item));
            case 101:
                return new CommentViewHolder(getView(parent, R.layout.layout_timeline_post_commnet_item));
            case 107:
                return new EmptyCommentViewHolder(getView(parent, R.layout.layout_timeline_empty_comment));
            case 104:
                return new PostWaterfallViewHolder(getView(parent, R.layout.layout_timeline_post_waterfall));
            case 105:
                return new PostViewdeoWaterfallViewHolder(getView(parent, R.layout.layout_timeline_post_waterfall));
            case 106:
                return new PostTopicWaterfallViewHolder(getView(parent, R.layout.layout_timeline_post_waterfall));
            case 103:
                return new ViewdeoViewHolder(getView(parent, R.layout.layout_timeline_video));
            case 102:
                return new PostViewdeoViewHolder(getView(parent, R.layout.layout_timeline_post_video));
            case 100:
                return new PostViewHolder(getView(parent, R.layout.layout_timeline_post));
            case 108://问吧
                return new AskViewHolder(getView(parent, R.layout.layout_timeline_ask));
            case 109://问吧  举报的新闻
                return new ReportedViewHolder(getView(parent, R.layout.layout_report_new_item));
            case 110://问吧  全部回复
                return new AllAskViewHolder(getView(parent, R.layout.item_moment_allask));
            default:
                return new PostViewHolder(getView(parent, R.layout.layout_timeline_post));
        }
    }

    /**
     * Dispatches on the holder class, not on the view type. The whole item and the position are
     * stored on itemView first. Branches that need a PostModel on itemView later overwrite the
     * plain tag, while the rank_num tag keeps the position. Only the plain post branch checks for
     * null, so items of every other type must be non-null.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final PostHodlerModel item = getItem(position);
        viewHolder.itemView.setTag(item);
        viewHolder.itemView.setTag(R.id.rank_num, position);
        if (viewHolder instanceof HotViewHolder) {
            HotViewHolder hotViewHolder = (HotViewHolder) viewHolder;
            // Child rows are rebuilt on every bind. Without removeAllViews, a recycled holder
            // would keep the previous topic's rows next to the new ones.
            hotViewHolder.content.removeAllViews();
            PostTopicModel topicModel = item.getPostTopicModel();
            setText(hotViewHolder.tvTName, topicModel.getName());
            hotViewHolder.ivToMore.setTag(topicModel);
            hotViewHolder.ivToMore.setOnClickListener(topicClickListener);
            int index = 0;
            // Each post gets its own PostViewHolder, built outside the RecyclerView and filled by
            // initPostViewHolder with its index in the topic as the tracked position. The index
            // counter is there only to spot the last row.
            for (PostModel postModel : topicModel.getPosts()) {
                PostViewHolder postViewHolder = new PostViewHolder(getView(hotViewHolder.content, R.layout.layout_timeline_post));
                initPostViewHolder(postViewHolder, postModel, topicModel.getPosts().indexOf(postModel));
                index++;
                // With three posts, index reaches 3 on the last row, which equals the list size,
                // so that row's bottom divider is hidden.
                if (index == topicModel.getPosts().size()) {
                    postViewHolder.line.setVisibility(View.GONE);
                }
                hotViewHolder.content.addView(postViewHolder.itemView);
            }
        } else if (viewHolder instanceof RecommendPostViewHolder) {
            RecommendPostViewHolder recommendPostViewHolder = (RecommendPostViewHolder) viewHolder;
            // Horizontal strip of recommended posts. Like the hot block, it is cleared and rebuilt
            // on every bind.
            recommendPostViewHolder.content.removeAllViews();
            int screenWidth = CommonUtils.getScreenSize(mContext)[0];
            // The card image is 55% of the width inside the 16dp margins, and 0.625 of that tall.
            // With 32dp equal to 96 px on a 1080 px screen: 984 * 0.55 = 541 wide and 541 * 0.625
            // = 338 tall.
            int imgWidth = (int) ((screenWidth - CommonUtils.dip2px(mContext, 32)) * 0.55f);
            int imgHeight = (int) (imgWidth * 0.625f);
            PostTopicModel topicModel = item.getPostTopicModel();
            setText(recommendPostViewHolder.tvTName, topicModel.getName());
            recommendPostViewHolder.ivToMore.setTag(topicModel);
            recommendPostViewHolder.ivToMore.setOnClickListener(topicClickListener);
            for (PostModel postModel : topicModel.getPosts()) {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_timeline_recommend_post_item, recommendPostViewHolder.content, false);
                ImageView ivImg = itemView.findViewById(R.id.ivImg);
                LinearLayout infoLayout = itemView.findViewById(R.id.infoLayout);
                TextView tvTitle = itemView.findViewById(R.id.tvTitle);
                setText(tvTitle, postModel.getContent());
                // The info block gets the same width as the image so the title wraps under the
                // picture. Both casts require these views to sit in LinearLayout parents in the
                // item layout.
                LinearLayout.LayoutParams tlp = (LinearLayout.LayoutParams) infoLayout.getLayoutParams();
                tlp.width = imgWidth;
                LinearLayout.LayoutParams ilp = (LinearLayout.LayoutParams) ivImg.getLayoutParams();
                ilp.width = imgWidth;
                ilp.height = imgHeight;
                // The image_radius tag is set before each rounded load in this class. The direct
                // Glide call in initPostViewHolder shows the tag being read back as the corner
                // radius.
                ivImg.setTag(R.id.image_radius, 4);
                // Each recommended post must carry at least one image, because get(0) is read
                // without a check.
                HCUtils.loadWebImg(mContext, ivImg, postModel.getImages().get(0).getFilePath(), GlideRoundTransform.CornerType.TOP, R.drawable.shape_tag_tran);
                // detailClickListener reads the PostModel and the index in the topic back from
                // these tags when the card is tapped.
                itemView.setTag(postModel);
                itemView.setTag(R.id.item_position, topicModel.getPosts().indexOf(postModel));
                itemView.setOnClickListener(detailClickListener);
                recommendPostViewHolder.content.addView(itemView);
            }
        } else if (viewHolder instanceof DetailBannerViewHolder) {
            DetailBannerViewHolder detailBannerViewHolder = (DetailBannerViewHolder) viewHolder;
            // Detail banner that shows every image of one post.
            final PostModel postModel1 = item.getPostModel();
            XBanner xBanner = detailBannerViewHolder.banner2;
            xBanner.getLayoutParams();
            int screenWidth = CommonUtils.getScreenSize(mContext)[0];
            int screenHeight = (int) ((screenWidth - CommonUtils.dip2px(mContext, 32)) * 0.5626822f);
            // The banner height starts as the 16dp-inset width times about 0.5627. If any image is
            // taller than it is wide, the height becomes 4/3 of the full screen width, and r keeps
            // that image's height-to-width ratio. A missing width or height counts as 1, so the
            // division never uses zero.
            float r = 1;
            for (PostFileModel model : postModel1.getImages()) {
                int w = model.getWidth() == 0 ? 1 : model.getWidth();
                int h = model.getHeight() == 0 ? 1 : model.getHeight();
                // Example: images of 800x600 and then 600x800. The second one gives r = 1.333 and
                // a height of 1080 * 4 / 3 = 1440. The loop stops at the first portrait image.
                if (w < h) {
                    r = h * 1.0f / w;
                    screenHeight = (int) (screenWidth * 4 / 3f);
                    break;
                }
            }
            // Copied into a final local so the anonymous banner loader can read it.
            final float finalR = r;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
            params.setMargins(0, 0, 0, 0);
            xBanner.setLayoutParams(params);
            xBanner.setPageTransformer(Transformer.Default);
            // Tapping a page hands all image paths of the post to the hosting BaseActivity and
            // opens its viewer at that page. If mContext is not a BaseActivity, the cast fails
            // inside the try and the tap does nothing.
            xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    try {
                        ArrayList<String> imgs = new ArrayList<>();
                        for (PostFileModel model1 : postModel1.getImages()) {
                            imgs.add(model1.getFilePath());
                        }
                        BaseActivity act = (BaseActivity) mContext;
                        act.setImgs(imgs);
                        act.showImg(position, view);
                    } catch (Exception e) {

                    }
                }
            });
            // If the post has a portrait image (finalR above 1), portrait pages are cropped to
            // fill while the other pages fit inside the tall banner. If every image is landscape
            // or square, every page is cropped to fill.
            xBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    PostFileModel fileModel = (PostFileModel) model;
                    ImageView iv_banner = view.findViewById(R.id.iv_banner);
                    if (finalR > 1) {
                        if (fileModel.getHeight() > fileModel.getWidth()) {
                            iv_banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            iv_banner.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }
                    } else {
                        iv_banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    HCUtils.loadWebImg(mContext, iv_banner, fileModel.getFilePath());
                }
            });
            xBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Auto play is on only when there is more than one image. setBannerData comes last,
            // after the loader and listeners are set up, and supplies the PostFileModel list that
            // loadBanner casts each model from.
            xBanner.setAutoPlayAble(postModel1.getImages().size() > 1);
            xBanner.setIsClipChildrenMode(true);
            xBanner.setBannerData(R.layout.item_post_img, postModel1.getImages());
        } else if (viewHolder instanceof PostDetailViewHolder) {
            initPostDetailViewHolder((PostDetailViewHolder) viewHolder, item.getPostModel(), position);
        } else if (viewHolder instanceof PostViewHolder) {
            // Null items get view type 3 and therefore a PostViewHolder. This check leaves such
            // rows unfilled instead of failing on a null model.
            if (null != item) {
                initPostViewHolder((PostViewHolder) viewHolder, item.getPostModel(), position);
            }
        } else if (viewHolder instanceof PostWaterfallViewHolder) {
            // Image post card in waterfall mode. The image container shows only when the post has
            // images, and the play icon is hidden because this card is not a video.
            PostWaterfallViewHolder postViewHolder = (PostWaterfallViewHolder) viewHolder;
            final PostModel postModel = item.getPostModel();
            if (null != postModel.getImages() && postModel.getImages().size() > 0) {
                postViewHolder.cTopImgCantainer.setVisibility(View.VISIBLE);
            } else {
                postViewHolder.cTopImgCantainer.setVisibility(View.GONE);
            }
            postViewHolder.ivPlay.setVisibility(View.GONE);
            //对用户标签进行赋值
            setText(postViewHolder.tvNick, postModel.getPoster().getNickname());
            HCUtils.loadWebImg(mContext, postViewHolder.ivHead, postModel.getPoster().getPhoto(), R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);
            postViewHolder.vUser.setTag(postModel);
            postViewHolder.vUser.setOnClickListener(userClickListener);
            HCUtils.loadWebImg(mContext, postViewHolder.ivDecoration, postModel.getPoster().getHeadPortraitPendantPath(), R.drawable.trans_bg, R.drawable.trans_bg);

            String timelineContent = postModel.getContent();
            postViewHolder.tvTitle.setVisibility(View.VISIBLE);
            //对内容进行赋值
            setText(postViewHolder.tvTitle, timelineContent);

            // Like count format: 10000 and above shows tenths of ten-thousands with 万, 1000 to
            // 9999 shows tenths of thousands with K, 1 to 999 shows the plain number, and 0 or
            // below shows 点赞. Examples: 12345 gives " 1.2万", 1500 gives " 1.5K", 0 gives 点赞.
            int likeCount = (int) postModel.getLoveCount();
            if (likeCount >= 10000) {
                DecimalFormat df = new DecimalFormat("0.0");
                postViewHolder.tvZan.setText(" " + df.format(likeCount / 10000f) + "万");
            } else if (likeCount >= 1000 && likeCount < 10000) {
                DecimalFormat df = new DecimalFormat("0.0");
                postViewHolder.tvZan.setText(" " + df.format(likeCount / 1000f) + "K");
            } else {
                postViewHolder.tvZan.setText("" + (likeCount > 0 ? " " + likeCount : "点赞"));
            }
            // Red text with the filled icon when the viewer has liked the post, grey with the
            // outline icon otherwise. postLike repaints the same view with these two styles when
            // the like is toggled.
            if (postModel.isLoveState()) {
                postViewHolder.tvZan.setTextColor(0xFFFF2D3C);
                postViewHolder.tvZan.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_timeline_post_zan_sel), null, null, null);
            } else {
                postViewHolder.tvZan.setTextColor(0xFF717171);
                postViewHolder.tvZan.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_timeline_post_zan), null, null, null);
            }
            // likeClickListener reads the PostModel and item_position tags back from this view. A
            // missing position falls back to 0 there.
            postViewHolder.tvZan.setTag(postModel);
            postViewHolder.tvZan.setTag(R.id.item_position, position);
            postViewHolder.tvZan.setTag(R.id.module_source, "栏目");
            postViewHolder.tvZan.setTag(R.id.module_name, "友趣");
            postViewHolder.tvZan.setOnClickListener(likeClickListener);

            // The card opens the post detail. detailClickListener needs both the PostModel tag and
            // the Integer position tag set here.
            postViewHolder.itemView.setTag(postModel);
            postViewHolder.itemView.setTag(R.id.item_position, position);
            postViewHolder.itemView.setOnClickListener(detailClickListener);

            // cTopImg is hidden first and shown again only when an image exists, so a recycled
            // card that now has no image shows no picture.
            postViewHolder.cTopImg.setVisibility(View.GONE);
            if (null != postModel.getImages() && postModel.getImages().size() > 0) {
                postViewHolder.cTopImg.setVisibility(View.VISIBLE);
                // A zero width or height becomes 1. A post with both sizes unknown therefore
                // counts as square.
                int w = postModel.getImages().get(0).getWidth() == 0 ? 1 : (int) postModel.getImages().get(0).getWidth();
                int h = postModel.getImages().get(0).getHeight() == 0 ? 1 : (int) postModel.getImages().get(0).getHeight();
                // Height-to-width factor: 0.75 for landscape, 4/3 for portrait and 1 for square,
                // whatever the exact ratio is. With wtW at 504 this gives heights of 378, 672 or
                // 504 px.
                float r = 0.75f;
                if (h > w) {
                    r = 1.3333334f;
                } else if (h == w) {
                    r = 1;
                }
                // The cast requires cTopImg to sit in a FrameLayout parent in the waterfall
                // layout.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) postViewHolder.cTopImg.getLayoutParams();
                params.width = wtW;
                params.height = (int) (wtW * r);
                postViewHolder.cTopImg.setLayoutParams(params);
                postViewHolder.cTopImg.setTag(R.id.image_radius, 7);
                HCUtils.loadWebImg(mContext, postViewHolder.cTopImg, postModel.getImages().get(0).getFilePath(), GlideRoundTransform.CornerType.TOP, R.drawable.shape_tag_tran);
            } else {
                postViewHolder.cTopImg.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof PostViewdeoViewHolder) {
            initPostVideoViewHolder((PostViewdeoViewHolder) viewHolder, item.getPostModel(), position);
        } else if (viewHolder instanceof PostViewdeoWaterfallViewHolder) {
            // Same card as the image waterfall, but with the play icon shown. The preview picture
            // comes from the media file chosen below.
            PostViewdeoWaterfallViewHolder postViewHolder = (PostViewdeoWaterfallViewHolder) viewHolder;
            final PostModel postModel = item.getPostModel();

            if (null != postModel.getImages() && postModel.getImages().size() > 0) {
                postViewHolder.cTopImgCantainer.setVisibility(View.VISIBLE);
            } else {
                postViewHolder.cTopImgCantainer.setVisibility(View.GONE);
            }
            postViewHolder.ivPlay.setVisibility(View.VISIBLE);
            //对用户标签进行赋值
            setText(postViewHolder.tvNick, postModel.getPoster().getNickname());
            HCUtils.loadWebImg(mContext, postViewHolder.ivHead, postModel.getPoster().getPhoto(), R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);
            postViewHolder.vUser.setTag(postModel);
            postViewHolder.vUser.setOnClickListener(userClickListener);
            HCUtils.loadWebImg(mContext, postViewHolder.ivDecoration, postModel.getPoster().getHeadPortraitPendantPath(), R.drawable.trans_bg, R.drawable.trans_bg);

            String timelineContent = postModel.getContent();
            postViewHolder.tvTitle.setVisibility(View.VISIBLE);
            //对内容进行赋值
            setText(postViewHolder.tvTitle, timelineContent);

            int likeCount = (int) postModel.getLoveCount();
            if (likeCount >= 10000) {
                DecimalFormat df = new DecimalFormat("0.0");
                postViewHolder.tvZan.setText(" " + df.format(likeCount / 10000f) + "万");
            } else if (likeCount >= 1000 && likeCount < 10000) {
                DecimalFormat df = new DecimalFormat("0.0");
                postViewHolder.tvZan.setText(" " + df.format(likeCount / 1000f) + "K");
            } else {
                postViewHolder.tvZan.setText("" + (likeCount > 0 ? " " + likeCount : "点赞"));
            }
            if (postModel.isLoveState()) {
                postViewHolder.tvZan.setTextColor(0xFFFF2D3C);
                postViewHolder.tvZan.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_timeline_post_zan_sel), null, null, null);
            } else {
                postViewHolder.tvZan.setTextColor(0xFF717171);
                postViewHolder.tvZan.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_timeline_post_zan), null, null, null);
            }
            postViewHolder.tvZan.setTag(postModel);
            postViewHolder.tvZan.setTag(R.id.item_position, position);
            postViewHolder.tvZan.setTag(R.id.module_source, "栏目");
            postViewHolder.tvZan.setTag(R.id.module_name, "友趣");
            postViewHolder.tvZan.setOnClickListener(likeClickListener);

            postViewHolder.itemView.setTag(postModel);
            postViewHolder.itemView.setTag(R.id.item_position, position);
            postViewHolder.itemView.setOnClickListener(detailClickListener);

            // Audio entries win over videos. The first audio entry is used when it is not null,
            // and the videos are checked only when no audio entry was found.
            PostFileModel model = null;
            if (postModel.getAudios() != null && postModel.getAudios().size() > 0 && postModel.getAudios().get(0) != null) {
                model = postModel.getAudios().get(0);
            }
            if (model == null) {
                if (postModel.getVideos() != null && postModel.getVideos().size() > 0 && postModel.getVideos().get(0) != null) {
                    model = postModel.getVideos().get(0);
                }
            }
            // This replaces the container visibility that was set from the images above with
            // whether a media file was found.
            if (null != model) {
                postViewHolder.cTopImgCantainer.setVisibility(View.VISIBLE);
                final String finalURL = model.getFilePath();

                int w = model.getWidth() == 0 ? 1 : (int) model.getWidth();
                int h = model.getHeight() == 0 ? 1 : (int) model.getHeight();
                float r = 0.75f;
                if (h > w) {
                    r = 1.3333334f;
                } else if (h == w) {
                    r = 1;
                }
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) postViewHolder.cTopImg.getLayoutParams();
                params.width = wtW;
                params.height = (int) (wtW * r);
                postViewHolder.cTopImg.setLayoutParams(params);
                // When there is no cover path, the preview is requested from the media URL itself
                // with a snapshot query appended. Otherwise the stored cover image is used.
                if (TextUtils.isEmpty(model.getCoverPath())) {
                    Log.v("video", "1111111" + finalURL + "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast");
                    postViewHolder.cTopImg.setTag(R.id.image_radius, 7);
                    HCUtils.loadWebImg(mContext, postViewHolder.cTopImg, finalURL + "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast", GlideRoundTransform.CornerType.TOP, R.drawable.shape_tag_tran);
                } else {
                    Log.v("video", "0000000" + model.getCoverPath());
                    postViewHolder.cTopImg.setTag(R.id.image_radius, 7);
                    HCUtils.loadWebImg(mContext, postViewHolder.cTopImg, model.getCoverPath(), GlideRoundTransform.CornerType.TOP, R.drawable.shape_tag_tran);
                }
            } else {
                postViewHolder.cTopImgCantainer.setVisibility(View.GONE);
            }

        } else if (viewHolder instanceof TagViewHolder) {
            // Tag card for the ask list. A null tag returns before anything is bound or any
            // listener is set, so a recycled holder keeps whatever it showed before.
            TagViewHolder tagViewHolder = (TagViewHolder) viewHolder;
            final PostTagModel tagModel = item.getTag();
            if (tagModel == null) {
                return;
            }
            // Shows the participant count followed by the phrase for people taking part in the
            // discussion.
            tagViewHolder.tvIng.setText(tagModel.getAllCount() + "人正在参与讨论");
            tagViewHolder.tvName.setText(tagModel.getName());
            tagViewHolder.ivBg.setTag(R.id.image_radius, 6);
            HCUtils.loadWebImg(mContext, tagViewHolder.ivBg, tagModel.getBackground(), GlideRoundTransform.CornerType.ALL);

            tagViewHolder.itemView.setTag(tagModel);
            // A new listener is created on each bind. It reads the tag back from the view, tracks
            // entry with source code 8, and opens the tag's ask-post page.
            tagViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    TimelineEventTracker.trackTagEnter((PostTagModel) v.getTag(), 8);
                    MomentTagAskPostActivity.startActivity(mContext, (PostTagModel) v.getTag());
                }
            });

        } else if (viewHolder instanceof PostTopicWaterfallViewHolder) {
            // Waterfall card for a topic. It shows the topic's first post, so the topic must hold
            // at least one post. It also shows the topic name as a link to the topic page.
            PostTopicWaterfallViewHolder postViewHolder = (PostTopicWaterfallViewHolder) viewHolder;
            final PostTopicModel postTopicModel = item.getPostTopicModel();
            final PostModel postModel = postTopicModel.getPosts().get(0);

            postViewHolder.ivPlay.setVisibility(View.GONE);
            //对用户标签进行赋值
            setText(postViewHolder.tvNick, postModel.getPoster().getNickname());
            HCUtils.loadWebImg(mContext, postViewHolder.ivHead, postModel.getPoster().getPhoto(), R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);
            postViewHolder.vUser.setTag(postModel);
            postViewHolder.vUser.setOnClickListener(userClickListener);
            HCUtils.loadWebImg(mContext, postViewHolder.ivDecoration, postModel.getPoster().getHeadPortraitPendantPath(), R.drawable.trans_bg, R.drawable.trans_bg);

            String timelineContent = postModel.getContent();
            postViewHolder.tvTitle.setVisibility(View.VISIBLE);
            //对内容进行赋值
            setText(postViewHolder.tvTitle, timelineContent);

            int likeCount = (int) postModel.getLoveCount();
            if (likeCount >= 10000) {
                DecimalFormat df = new DecimalFormat("0.0");
                postViewHolder.tvZan.setText(" " + df.format(likeCount / 10000f) + "万");
            } else if (likeCount >= 1000 && likeCount < 10000) {
                DecimalFormat df = new DecimalFormat("0.0");
                postViewHolder.tvZan.setText(" " + df.format(likeCount / 1000f) + "K");
            } else {
                postViewHolder.tvZan.setText("" + (likeCount > 0 ? " " + likeCount : "点赞"));
            }
            if (postModel.isLoveState()) {
                postViewHolder.tvZan.setTextColor(0xFFFF2D3C);
                postViewHolder.tvZan.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_timeline_post_zan_sel), null, null, null);
            } else {
                postViewHolder.tvZan.setTextColor(0xFF717171);
                postViewHolder.tvZan.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_timeline_post_zan), null, null, null);
            }
            postViewHolder.tvZan.setTag(postModel);
            postViewHolder.tvZan.setTag(R.id.item_position, position);
            postViewHolder.tvZan.setTag(R.id.module_source, "栏目");
            postViewHolder.tvZan.setTag(R.id.module_name, "友趣");
            postViewHolder.tvZan.setOnClickListener(likeClickListener);

            postViewHolder.itemView.setTag(postModel);
            postViewHolder.itemView.setTag(R.id.item_position, position);
            postViewHolder.itemView.setOnClickListener(detailClickListener);

            postViewHolder.cTopImg.setVisibility(View.GONE);
            if (null != postModel.getImages() && postModel.getImages().size() > 0) {
                postViewHolder.cTopImg.setVisibility(View.VISIBLE);
                int w = postModel.getImages().get(0).getWidth() == 0 ? 1 : (int) postModel.getImages().get(0).getWidth();
                int h = postModel.getImages().get(0).getHeight() == 0 ? 1 : (int) postModel.getImages().get(0).getHeight();
                float r = 0.75f;
                if (h > w) {
                    r = 1.3333334f;
                } else if (h == w) {
                    r = 1;
                }
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) postViewHolder.cTopImg.getLayoutParams();
                params.width = wtW;
                params.height = (int) (wtW * r);
                postViewHolder.cTopImg.setLayoutParams(params);
                postViewHolder.cTopImg.setTag(R.id.image_radius, 7);
                HCUtils.loadWebImg(mContext, postViewHolder.cTopImg, postModel.getImages().get(0).getFilePath(), GlideRoundTransform.CornerType.TOP, R.drawable.shape_tag_tran);
            } else {
                postViewHolder.cTopImg.setVisibility(View.GONE);
            }
            // Only this waterfall variant shows tvTName. topicClickListener opens the topic from
            // the PostTopicModel tag.
            postViewHolder.tvTName.setVisibility(View.VISIBLE);
            postViewHolder.tvTName.setText(postTopicModel.getName());
            postViewHolder.tvTName.setTag(postTopicModel);
            postViewHolder.tvTName.setOnClickListener(topicClickListener);

        } else if (viewHolder instanceof ViewdeoViewHolder) {
            // Stand-alone video row. The media file is chosen as in the other video paths: audio
            // first, then video. It is then read without a null check, so an item of this type
            // must carry at least one of them.
            ViewdeoViewHolder postViewHolder = (ViewdeoViewHolder) viewHolder;
            final PostModel postModel = item.getPostModel();

            PostFileModel model = null;
            if (postModel.getAudios() != null && postModel.getAudios().size() > 0 && postModel.getAudios().get(0) != null) {
                model = postModel.getAudios().get(0);
            }
            if (model == null) {
                if (postModel.getVideos() != null && postModel.getVideos().size() > 0 && postModel.getVideos().get(0) != null) {
                    model = postModel.getVideos().get(0);
                }
            }
            final String finalURL = model.getFilePath();

            // A missing width or height falls back to 16 by 10, which keeps the aspect landscape.
            float w = model.getWidth() == 0 ? 16f : model.getWidth();
            float h = model.getHeight() == 0 ? 10f : model.getHeight();
            int screenWidth = CommonUtils.getScreenSize(mContext)[0];
            // The vertical budget is the screen height minus 96dp.
            int screenHeight = CommonUtils.getScreenSize(mContext)[1] - CommonUtils.dip2px(mContext, 96);
            int videoWidth = (int) (screenWidth - CommonUtils.dip2px(mContext, 32));
            // The width is fixed to the 16dp-inset screen width and the height follows the media
            // ratio. If that height exceeds the budget, it is clamped and the width is shrunk to
            // keep the ratio. Example: 984 px wide and media of 1080x2400 gives 2186 px tall; with
            // a 2052 px budget it becomes 2052 by 923.
            int videoHeight = (int) (videoWidth * h / w);
            if (videoHeight > screenHeight) {
                videoHeight = screenHeight;
                videoWidth = (int) (videoHeight * w / h);
            }
            // The container and the player get the same size. In this layout both casts require
            // LinearLayout parents.
            LinearLayout.LayoutParams vParams = (LinearLayout.LayoutParams) postViewHolder.cVideo.getLayoutParams();
            vParams.width = videoWidth;
            vParams.height = videoHeight;
            postViewHolder.cVideo.setLayoutParams(vParams);


            LinearLayout.LayoutParams vParams1 = (LinearLayout.LayoutParams) postViewHolder.videoView.getLayoutParams();
            vParams1.width = videoWidth;
            vParams1.height = videoHeight;
            postViewHolder.videoView.setLayoutParams(vParams1);

            // Without a stored cover, the cover image is requested from the video URL with a
            // snapshot query appended to it.
            if (TextUtils.isEmpty(model.getCoverPath())) {
                postViewHolder.videoView.loadCoverImage(finalURL + "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast");
            } else {
                postViewHolder.videoView.loadCoverImage(model.getCoverPath());
            }

            // setUpLazy records the URL and title without starting playback. The title and back
            // button are hidden because the feed row shows only the video.
            postViewHolder.videoView.setUpLazy(finalURL, true, null, null, postModel.getContent());
            postViewHolder.videoView.getTitleTextView().setVisibility(View.GONE);

            //设置返回键
            postViewHolder.videoView.getBackButton().setVisibility(View.GONE);
            //设置全屏按键功能
            postViewHolder.videoView.getFullscreenButton().setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            postViewHolder.videoView.startWindowFullscreen(mContext, false, true);
                        }
                    }
            );
            // The play tag ties the player to this RecyclerView instance through its hash code.
            // The play position adds the XRecyclerView header count to the adapter position.
            postViewHolder.videoView.setPlayTag(String.valueOf(xRecyclerView.hashCode()));
            postViewHolder.videoView.setPlayPosition(position + xRecyclerView.getHeadersCount());
            //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏
            postViewHolder.videoView.setAutoFullWithSize(true);
            //音频焦点冲突时是否释放
            postViewHolder.videoView.setReleaseWhenLossAudio(false);
            //全屏动画
            postViewHolder.videoView.setShowFullAnimation(true);
            //小屏时不触摸滑动
            postViewHolder.videoView.setIsTouchWiget(false);

        } else if (viewHolder instanceof CommentViewHolder) {
            // Top-level comment row. It shows the like state, an optional image, an expand link
            // when replies exist but are not loaded, and inline child replies.
            CommentViewHolder viewHolder1 = (CommentViewHolder) viewHolder;
            PostCommentModel commentModel = item.getPostCommentModel();
            HCUtils.loadWebImg(mContext, viewHolder1.ivHead, commentModel.getMemberPhoto(), R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);
            setText(viewHolder1.tvName, commentModel.getMemberNickname());
            String time = TimeUtils.getTimeStr(commentModel.getCreateTime());
            setText(viewHolder1.tvTime, "" + time);
            setText(viewHolder1.tvLike, String.valueOf(commentModel.getLoveCount()));
            setText(viewHolder1.tvContent, commentModel.getContent());
            // Comment likes use a second icon pair and colour resources. setBounds is needed
            // because setCompoundDrawables draws nothing without bounds, unlike the
            // intrinsic-bounds variant used for post likes.
            Drawable drawable = mContext.getResources().getDrawable(commentModel.isLoveState() ? R.drawable.icon_timeline_post_zan2_sel : R.drawable.icon_timeline_post_zan2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder1.tvLike.setCompoundDrawables(drawable, null, null, null);
            viewHolder1.tvLike.setTextColor(mContext.getResources().getColor(commentModel.isLoveState() ? R.color.text_color_red : R.color.text_color_gray_b6));
            viewHolder1.tvTime.setTag(commentModel);
            // Tapping the time or the row passes the view to mOnItemClickListener with index 0
            // after a login check. The view carries the PostCommentModel as its tag.
            viewHolder1.tvTime.setOnClickListener(commentContentClickListener);
            // Shows "来自" plus the member's region only when the member exists and has a non-empty
            // address. Otherwise the view is GONE so no blank line remains.
            if (commentModel.getMember() != null && commentModel.getMember().getIpAddress() != null && !commentModel.getMember().getIpAddress().equals("")) {
                viewHolder1.tvComeFrom.setText("来自" + commentModel.getMember().getIpAddress());
                viewHolder1.tvComeFrom.setVisibility(View.VISIBLE);
            } else {
                viewHolder1.tvComeFrom.setVisibility(View.GONE);
            }

            viewHolder1.itemView.setTag(commentModel);
            viewHolder1.itemView.setOnClickListener(commentContentClickListener);

            viewHolder1.tvLike.setTag(commentModel);
            viewHolder1.tvLike.setTag(R.id.item_position, position);
            viewHolder1.tvLike.setOnClickListener(commentLikeClickListener);

            viewHolder1.tvMore.setTag(commentModel);
            viewHolder1.tvMore.setOnClickListener(commentMoreClickListener);
            // The expand link is hidden first and shown only when the server reports replies but
            // none are loaded. Example: commentCount 5 with no child comments shows the text for
            // expanding 5 replies. Once commentMoreClickListener has filled childComments, the
            // link stays hidden.
            viewHolder1.tvMore.setVisibility(View.GONE);
            if (commentModel.getCommentCount() > 0 && (commentModel.getChildComments() == null || commentModel.getChildComments().size() == 0)) {
                viewHolder1.tvMore.setText("展开" + commentModel.getCommentCount() + "条回复 >");
                viewHolder1.tvMore.setVisibility(View.VISIBLE);
            }
            // The image container is tagged with the image path, which is what
            // commentImgClickListener receives through commentImgCantainerClickListener.
            if (TextUtils.isEmpty(commentModel.getImgPath())) {
                viewHolder1.imgContainer.setVisibility(View.GONE);
            } else {
                viewHolder1.imgContainer.setVisibility(View.VISIBLE);
                viewHolder1.imgContent.setTag(R.id.image_radius, 4);
                loadImg(viewHolder1.imgContent, commentModel.getImgPath());
                viewHolder1.imgContainer.setTag(commentModel.getImgPath());
                viewHolder1.imgContainer.setOnClickListener(commentImgCantainerClickListener);
            }

            // Child replies are inflated into llOtherContent. The key kept on its tag lets a
            // rebind skip the rebuild when the same comment still has the same number of children.
            if (commentModel.getChildComments() != null && commentModel.getChildComments().size() > 0) {
                viewHolder1.llOtherContent.setVisibility(View.VISIBLE);
                // Example: comment id 57 with 3 children gives the key "573". When loading changes
                // the number of children, the key changes and the rows are rebuilt.
                String key = String.valueOf(commentModel.getId()) + commentModel.getChildComments().size();//评论Id和子评论数拼起来的key
                String lastKey = (viewHolder1.llOtherContent.getTag() != null && viewHolder1.llOtherContent.getTag() instanceof String) ? (String) viewHolder1.llOtherContent.getTag() : null;//上次的key值
                boolean isSame = TextUtils.equals(key, lastKey);
                if (!isSame) {//当该评论有了新的子评论时，才去刷新
                    viewHolder1.llOtherContent.setTag(key);
                    viewHolder1.llOtherContent.removeAllViews();
                    for (PostCommentModel model : commentModel.getChildComments()) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_post_other_comment, viewHolder1.llOtherContent, false);
                        CircleImageView ivHead = view.findViewById(R.id.iv_head_child);
                        TextView tvName = view.findViewById(R.id.tv_name_child);
                        TextView tvTime = view.findViewById(R.id.tv_time_child);
                        TextView tvLike = view.findViewById(R.id.tv_like_child);
                        TextView tvContent = view.findViewById(R.id.tv_content_child);
                        LinearLayout imgContainer = view.findViewById(R.id.img_container_child);
                        ImageView ivContent = view.findViewById(R.id.img_content_child);
                        viewHolder1.llOtherContent.addView(view);
                        HCUtils.loadWebImg(mContext, ivHead, model.getMemberPhoto(), R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);
                        setText(tvName, model.getMemberNickname());
                        setText(tvTime, "" + TimeUtils.getTimeStr(model.getCreateTime()));
                        setText(tvLike, String.valueOf(model.getLoveCount()));
                        // A reply to a named member reads as the reply word, then "@name", then
                        // the full-width colon and the text, and only "@name" is coloured. The
                        // span's onClick is empty, so it only styles the name. Example: name "abc"
                        // puts "@abc" at 2 to 6.
                        String toMemberName = model.getToMemberNickname();
                        String replyContent = model.getContent();
                        if (TextUtils.isEmpty(toMemberName)) {
                            tvContent.setText(replyContent);
                        } else {
                            String name = "@" + toMemberName;
                            String content = "回复" + name + "：" + replyContent;
                            SpannableString s = new SpannableString(content);
                            int start = content.indexOf(name);
                            int end = start + name.length();
                            s.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View view) {

                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(App.getmContext().getResources().getColor(R.color.text_color_blue_53));
                                    ds.setUnderlineText(false);
                                    ds.clearShadowLayer();
                                }
                            }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            setText(tvContent, s);
                        }
                        // Each child row repeats the parent's like styling with its own model, so
                        // child likes toggle through the same postCommentLike path.
                        Drawable drawable2 = mContext.getResources().getDrawable(model.isLoveState() ? R.drawable.icon_timeline_post_zan2_sel : R.drawable.icon_timeline_post_zan2);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        tvLike.setCompoundDrawables(drawable2, null, null, null);
                        tvLike.setTextColor(mContext.getResources().getColor(model.isLoveState() ? R.color.text_color_red : R.color.text_color_gray_b6));

                        // Tapping a child reply goes through commentContentClickListener with the
                        // child PostCommentModel as the tag, just as the parent row does.
                        view.setTag(model);
                        view.setOnClickListener(commentContentClickListener);
                        if (TextUtils.isEmpty(model.getImgPath())) {
                            imgContainer.setVisibility(View.GONE);
                        } else {
                            imgContainer.setVisibility(View.VISIBLE);
                            ivContent.setTag(R.id.image_radius, 4);
                            loadImg(ivContent, model.getImgPath());
                            imgContainer.setTag(model.getImgPath());
                            imgContainer.setOnClickListener(commentImgCantainerClickListener);
                        }
                        tvLike.setTag(model);
                        // The child's index inside childComments is stored as its position for
                        // like tracking.
                        tvLike.setTag(R.id.item_position, commentModel.getChildComments().indexOf(model));
                        tvLike.setOnClickListener(commentLikeClickListener);
                    }
                }
            } else {
                viewHolder1.llOtherContent.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof EmptyCommentViewHolder) {

        } else if (viewHolder instanceof AskViewHolder) {
            // Question card. It shows the asker (masked when anonymous), the reward points, the
            // question text and first image, and a reply block for the assigned answerer.
            AskViewHolder viewHolder1 = (AskViewHolder) viewHolder;
            PostModel commentModel = item.getPostModel();

            // TimelinePostListHelper chooses the shown name and images from the anonymous flag.
            // The same flag later removes the avatar click handler.
            viewHolder1.tvNick.setText(TimelinePostListHelper.showUserName(mContext, commentModel.isAnonymous(), commentModel.getPoster().getNickname()));
            ImageHelper.loadCircleImg(mContext, viewHolder1.ivHead, TimelinePostListHelper.getUserImage(commentModel.isAnonymous(), commentModel.getPoster().getPhoto()), R.drawable.trans_bg, R.drawable.icon_my_head_default);
            ImageHelper.loadImg(mContext, viewHolder1.ivDecoration, TimelinePostListHelper.getUserImage(commentModel.isAnonymous(), commentModel.getPoster().getHeadPortraitPendantPath()), R.drawable.trans_bg, R.drawable.trans_bg);
            viewHolder1.vUser.setTag(commentModel);
            //如果发帖人是匿名方式，则去掉用户头像点击事件
            viewHolder1.vUser.setOnClickListener(commentModel.isAnonymous() ? null : userClickListener);
            setText(viewHolder1.tvTime, "" + TimeUtils.getTimeStr(commentModel.getCreateTime()));//时间
            // Reward points followed by the word for points.
            setText(viewHolder1.tvPoints, commentModel.getBonusPoints() + "积分");//悬赏积分
            viewHolder1.tvContent.setVisibility(TextUtils.isEmpty(commentModel.getContent()) ? View.GONE : View.VISIBLE);//问题描述
            setText(viewHolder1.tvContent, commentModel.getContent());

            //回复
            if (commentModel.getHandlePoster() != null && commentModel.getHandlePoster().getMemberId() != 0) {
                // The reply block needs a handle poster with a non-zero member id. Otherwise the
                // else branch hides it.
                viewHolder1.lvHandle.setVisibility(View.VISIBLE);

                // When an expert profile is present, it supplies the name, introduction and face.
                // Otherwise the handle poster's own nickname and photo are used with an empty
                // description.
                if (commentModel.getHandlePoster().getProfessor() != null) {
                    setText(viewHolder1.tvNick0, commentModel.getHandlePoster().getProfessor().getName());
                    setText(viewHolder1.tvDes0, commentModel.getHandlePoster().getProfessor().getIntroduction());
                    viewHolder1.ivHead0.setTag(R.id.image_radius, 15);
                    HCUtils.loadWebImg(mContext, viewHolder1.ivHead0, commentModel.getHandlePoster().getProfessor().getFace(), R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);
                    HCUtils.loadWebImg(mContext, viewHolder1.ivDecoration_inside, commentModel.getHandlePoster().getHeadPortraitPendantPath(), R.drawable.trans_bg, R.drawable.trans_bg);//内部头像挂件
                    if (commentModel.getHandlePoster().getAuthenticationIcon() != null && !"".equals(commentModel.getHandlePoster().getAuthenticationIcon())) {
                        HCUtils.loadWebImg(mContext, viewHolder1.ivPosterAuthentication_inside, commentModel.getHandlePoster().getAuthenticationIcon(), R.drawable.trans_bg, R.drawable.trans_bg);
                        viewHolder1.ivPosterAuthentication_inside.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder1.ivPosterAuthentication_inside.setVisibility(View.GONE);
                    }
                } else {
                    setText(viewHolder1.tvNick0, commentModel.getHandlePoster().getNickname());
                    setText(viewHolder1.tvDes0, "");
                    viewHolder1.ivHead0.setTag(R.id.image_radius, 15);
                    HCUtils.loadWebImg(mContext, viewHolder1.ivHead0, commentModel.getHandlePoster().getPhoto(), R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);
                    HCUtils.loadWebImg(mContext, viewHolder1.ivPosterAuthentication_inside, commentModel.getHandlePoster().getAuthenticationIcon(), R.drawable.trans_bg, R.drawable.trans_bg);
                    //认证
                    if (commentModel.getHandlePoster().getAuthenticationIcon() != null && !"".equals(commentModel.getHandlePoster().getAuthenticationIcon())) {
                        HCUtils.loadWebImg(mContext, viewHolder1.ivPosterAuthentication_inside, commentModel.getHandlePoster().getAuthenticationIcon(), R.drawable.trans_bg, R.drawable.trans_bg);
                        viewHolder1.ivPosterAuthentication_inside.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder1.ivPosterAuthentication_inside.setVisibility(View.GONE);
                    }
                }

                //回复内容
                if ("REPLIED".equals(commentModel.getHandleProgress())) {//判断有无回复内容
                    // REPLIED is the only progress value that shows the reply text. The reply is
                    // given a null span with a zero range because it carries no tag links.
                    viewHolder1.tvHandleContent.setVisibility(View.VISIBLE);
                    viewHolder1.tvHandleContent.setMySpan(null, 0, 0, 0);
                    setText(viewHolder1.tvHandleContent, commentModel.getHandleContent());
                } else {
                    viewHolder1.tvHandleContent.setVisibility(View.GONE);
                }

                // Only the first reply file is shown, and it is loaded blurred.
                if (commentModel.getHandleFiles() != null && commentModel.getHandleFiles().size() > 0) {
                    viewHolder1.lvHnadleImgs.setVisibility(View.VISIBLE);
                    PostFileModel img = commentModel.getHandleFiles().get(0);
                    viewHolder1.ivHnadleImgs.setTag(R.id.image_radius, 6);
                    HCUtils.loadWebImgWithBlur(mContext, viewHolder1.ivHnadleImgs, img.getFilePath(), R.drawable.img_default, R.drawable.img_error);
                } else {
                    viewHolder1.lvHnadleImgs.setVisibility(View.GONE);
                }

                //回复
                //判断当前用户是否为回复者，如果是，显示去回复按钮
                if (App.getUid().equals("" + commentModel.getHandlePoster().getMemberId()) && !"REPLIED".equals(commentModel.getHandleProgress())) {
                    // Outcomes: the viewer is the answerer and has not replied → the reply button
                    // is shown and the reply images are hidden; someone else is viewing and there
                    // is no reply → the whole block is hidden by the check below; REPLIED → the
                    // block shows the reply text. The uid is compared as a string, for example
                    // "1024" against memberId 1024.
                    viewHolder1.tvToHandle.setVisibility(View.VISIBLE);
                    viewHolder1.lvHnadleImgs.setVisibility(View.GONE);
                    viewHolder1.tvToHandle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            // The reply screen is started for a result with request code 100,
                            // using the host as a BaseActivity.
                            ExpertReplyPostActivity.startActivityForResult((BaseActivity) mContext, 100, commentModel);
                        }
                    });
                } else {
                    viewHolder1.tvToHandle.setVisibility(View.GONE);
                }

                //未回复且当前用户不是回复人时，隐藏回复区域
                if (!App.getUid().equals("" + commentModel.getHandlePoster().getMemberId()) && !"REPLIED".equals(commentModel.getHandleProgress())) {
                    viewHolder1.lvHandle.setVisibility(View.GONE);
                }

                viewHolder1.vUser0.setTag(commentModel);
                viewHolder1.vUser0.setOnClickListener(handlerClickListener);

            } else {
                viewHolder1.lvHandle.setVisibility(View.GONE);
            }

            //问题图片
            if (commentModel.getImages() != null && commentModel.getImages().size() > 0) {
                // The question shows only its first image, blurred, just like the reply files.
                viewHolder1.lvImgs.setVisibility(View.VISIBLE);
                PostFileModel img = commentModel.getImages().get(0);
                viewHolder1.ivImgs.setTag(R.id.image_radius, 6);
                HCUtils.loadWebImgWithBlur(mContext, viewHolder1.ivImgs, img.getFilePath(), R.drawable.img_default, R.drawable.img_error);
            } else {
                viewHolder1.lvImgs.setVisibility(View.GONE);
            }

            //认证信息
            if ((null != commentModel.getPoster()) && (null != commentModel.getPoster().getAuthenticationIcon()) && (!commentModel.getPoster().getAuthenticationIcon().equals(""))) {
                // When there is no badge, the view becomes INVISIBLE rather than GONE, so it still
                // takes its space in the header.
                viewHolder1.ivPosterAuthentication.setVisibility(View.VISIBLE);
                loadImg(viewHolder1.ivPosterAuthentication, commentModel.getPoster().getAuthenticationIcon());
            } else {
                viewHolder1.ivPosterAuthentication.setVisibility(View.INVISIBLE);
            }

            // The asker's region is shown as "来自" plus the address, and is GONE when it is empty.
            if (null != commentModel.getPoster() && commentModel.getPoster().getIpAddress() != null && !commentModel.getPoster().getIpAddress().equals("")) {
                viewHolder1.tvComeFrom.setText("来自" + commentModel.getPoster().getIpAddress());
                viewHolder1.tvComeFrom.setVisibility(View.VISIBLE);
            } else {
                viewHolder1.tvComeFrom.setVisibility(View.GONE);
            }

            // The comment count has a leading space, or shows 评论 when it is zero. Likes on this
            // card are not shortened with K or 万, unlike the post cards.
            setText(viewHolder1.tvComment, commentModel.getCommentCount() > 0 ? " " + commentModel.getCommentCount() : "评论");
            setText(viewHolder1.tvZan, commentModel.getLoveCount() > 0 ? commentModel.getLoveCount() + "" : "点赞");
            viewHolder1.tvZan.setTag(commentModel);
            viewHolder1.tvZan.setTag(R.id.item_position, position);
            viewHolder1.tvZan.setTag(R.id.module_source, "栏目");
            viewHolder1.tvZan.setTag(R.id.module_name, "问吧");
            viewHolder1.tvZan.setOnClickListener(likeClickListener);
            viewHolder1.itemView.setTag(commentModel);
            viewHolder1.itemView.setTag(R.id.item_position, position);
            viewHolder1.itemView.setOnClickListener(detailAskClickListener);

            // Sends a comment-click event for every touch event delivered to the button. It
            // returns false so the touch still reaches the button's click handling.
            viewHolder1.tvComment.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("content_id", commentModel.getId());
                        object.put("rank_num", position);
                        object.put("module_source", "栏目");
                        object.put("module_name", "问吧");
                        AppLog.onEventV3("ab_foshanfun_list_comment_click", object);

                    } catch (Exception e) {

                    }
                    return false;
                }
            });
            // The comment button goes to the host's commentListClickListener with the PostModel as
            // its tag.
            viewHolder1.tvToComment.setTag(commentModel);
            viewHolder1.tvToComment.setOnClickListener(commentListClickListener);

        } else if (viewHolder instanceof AllAskViewHolder) {//全部回复界面
            // Reply-list card. It shows the question text and the answerer block, and the whole
            // card opens the question detail whether or not there is an answerer.
            AllAskViewHolder viewHolder1 = (AllAskViewHolder) viewHolder;
            final PostModel commentModel = item.getPostModel();

            viewHolder1.tvContent.setVisibility(TextUtils.isEmpty(commentModel.getContent()) ? View.GONE : View.VISIBLE);
            setText(viewHolder1.tvContent, commentModel.getContent());

            //回复
            if (commentModel.getHandlePoster() != null && commentModel.getHandlePoster().getMemberId() != 0) {
                // When an answerer exists, vUser0 is shown and filled as on the question card. In
                // this holder, though, the authentication icon is drawn into ivDecoration_inside,
                // which is hidden when the icon is empty.
                viewHolder1.vUser0.setVisibility(View.VISIBLE);

                if (commentModel.getHandlePoster().getProfessor() != null) {
                    setText(viewHolder1.tvNick0, commentModel.getHandlePoster().getProfessor().getName());
                    setText(viewHolder1.tvDes0, commentModel.getHandlePoster().getProfessor().getIntroduction());
                    viewHolder1.ivHead0.setTag(R.id.image_radius, 15);
                    HCUtils.loadWebImg(mContext, viewHolder1.ivHead0, commentModel.getHandlePoster().getProfessor().getFace(), R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);
                    //认证
                    if (commentModel.getHandlePoster().getAuthenticationIcon() != null && !"".equals(commentModel.getHandlePoster().getAuthenticationIcon())) {
                        HCUtils.loadWebImg(mContext, viewHolder1.ivDecoration_inside, commentModel.getHandlePoster().getAuthenticationIcon(), R.drawable.trans_bg, R.drawable.trans_bg);
                        viewHolder1.ivDecoration_inside.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder1.ivDecoration_inside.setVisibility(View.GONE);
                    }

                } else {
                    setText(viewHolder1.tvNick0, commentModel.getHandlePoster().getNickname());
                    setText(viewHolder1.tvDes0, "");
                    viewHolder1.ivHead0.setTag(R.id.image_radius, 15);
                    HCUtils.loadWebImg(mContext, viewHolder1.ivHead0, commentModel.getHandlePoster().getPhoto(), R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);
                    HCUtils.loadWebImg(mContext, viewHolder1.ivDecoration_inside, commentModel.getHandlePoster().getAuthenticationIcon(), R.drawable.trans_bg, R.drawable.trans_bg);
                    //认证
                    if (commentModel.getHandlePoster().getAuthenticationIcon() != null && !"".equals(commentModel.getHandlePoster().getAuthenticationIcon())) {
                        HCUtils.loadWebImg(mContext, viewHolder1.ivDecoration_inside, commentModel.getHandlePoster().getAuthenticationIcon(), R.drawable.trans_bg, R.drawable.trans_bg);
                        viewHolder1.ivDecoration_inside.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder1.ivDecoration_inside.setVisibility(View.GONE);
                    }
                }

                //回复内容
                if ("REPLIED".equals(commentModel.getHandleProgress())) {//判断有无回复内容
                    // Exactly one of the reply text and the no-reply placeholder is visible.
                    viewHolder1.tvResponse.setVisibility(View.VISIBLE);
                    viewHolder1.tvNoResponse.setVisibility(View.GONE);
                    setText(viewHolder1.tvResponse, commentModel.getHandleContent());
                } else {
                    viewHolder1.tvResponse.setVisibility(View.GONE);
                    viewHolder1.tvNoResponse.setVisibility(View.VISIBLE);
                }

                // The touch listener records the comment-click event and returns false, so the
                // card's click listener below still opens the detail.
                viewHolder1.cardV.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("content_id", commentModel.getId());
                            object.put("rank_num", position);
                            object.put("module_source", "栏目");
                            object.put("module_name", "问吧");
                            AppLog.onEventV3("ab_foshanfun_list_comment_click", object);

                        } catch (Exception e) {

                        }
                        return false;
                    }
                });
                viewHolder1.cardV.setTag(commentModel);
                viewHolder1.cardV.setTag(R.id.item_position, position);
                viewHolder1.cardV.setOnClickListener(detailAskClickListener);

            } else {//无回复人
                // With no answerer, only the tags and the click handler are set.
                // detailAskClickListener needs both the PostModel and the position.
                viewHolder1.vUser0.setVisibility(View.GONE);
                viewHolder1.cardV.setTag(commentModel);
                viewHolder1.cardV.setTag(R.id.item_position, position);
                viewHolder1.cardV.setOnClickListener(detailAskClickListener);
            }

        } else if (viewHolder instanceof ReportedViewHolder) {
            // Reported news item, credited to the member who reported it.
            ReportedViewHolder viewHolder1 = (ReportedViewHolder) viewHolder;
            final ReportedNewsModel newsModel = item.getReportedNewsModel();
            setText(viewHolder1.tvTitle, newsModel.getTitle());
            // The credit reads "感谢" plus the quoted nickname plus "的报料". The news must have a post
            // with a poster, because both are read without checks.
            setText(viewHolder1.adTag, "感谢\"" + newsModel.getPost().getPoster().getNickname() + "\"的报料");
            // Tiers: 120000 shows "10万+" with icon_hot_h, 60000 shows icon_hot_m, 20000 shows
            // icon_hot, and 5000 shows the plain number with no icon.
            int hotCount = newsModel.getHotCount();
            setText(viewHolder1.tvClick, hotCount >= 100000 ? "10万+" : "" + hotCount);
            if (hotCount >= 100000) {
                viewHolder1.imgHot.setVisibility(View.VISIBLE);
                viewHolder1.imgHot.setImageResource(R.drawable.icon_hot_h);
            } else if (hotCount < 100000 && hotCount >= 50000) {
                viewHolder1.imgHot.setVisibility(View.VISIBLE);
                viewHolder1.imgHot.setImageResource(R.drawable.icon_hot_m);
            } else if (hotCount < 50000 && hotCount >= 10000) {
                viewHolder1.imgHot.setVisibility(View.VISIBLE);
                viewHolder1.imgHot.setImageResource(R.drawable.icon_hot);
            } else {
                viewHolder1.imgHot.setVisibility(View.GONE);
            }

            // The cover is hidden when there is no path, so a recycled row never shows an old
            // image.
            if (TextUtils.isEmpty(newsModel.getCoverImagePath())) {
                viewHolder1.imgCover.setVisibility(View.GONE);
            } else {
                viewHolder1.imgCover.setVisibility(View.VISIBLE);
                viewHolder1.imgCover.setTag(R.id.image_radius, 4);
                loadImg(viewHolder1.imgCover, newsModel.getCoverImagePath());
            }

            // reportedNewsClickListener opens the news page using the id and title from this tag.
            viewHolder1.itemView.setTag(newsModel);
            viewHolder1.itemView.setOnClickListener(reportedNewsClickListener);
        }
    }

    /**
     * Fills the header of a post detail: poster info with a follow button, the time, an optional
     * location with a tracking touch hook, the authentication badge, and the content with tag
     * names prepended as coloured links. Unlike initPostViewHolder, it reads getPoster() without a
     * null check, so a detail post must carry a poster.
     */
    public void initPostDetailViewHolder(PostDetailViewHolder postViewHolder, final PostModel postModel, int position) {

        //对用户标签进行赋值
        setText(postViewHolder.tvNick, postModel.getPoster().getNickname());
        HCUtils.loadWebImg(mContext, postViewHolder.ivHead, postModel.getPoster().getPhoto(), R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);
        HCUtils.loadWebImg(mContext, postViewHolder.ivDecoration, postModel.getPoster().getHeadPortraitPendantPath(), R.drawable.trans_bg, R.drawable.trans_bg);
        postViewHolder.vUser.setTag(postModel);
        postViewHolder.vUser.setOnClickListener(userClickListener);
        postViewHolder.tvSubscribe.setTag(postModel);
        postViewHolder.tvSubscribe.setOnClickListener(subscribePosterClickListener);
        // The follow icon shows the cached state. posterSubscribe flips that state only after the
        // server call succeeds.
        if (postModel.getPoster().isSubscribeState()) {
            postViewHolder.tvSubscribe.setImageResource(R.drawable.icon_timeline_poster_follow);
        } else {
            postViewHolder.tvSubscribe.setImageResource(R.drawable.icon_timeline_poster_unfollow);
        }

        setText(postViewHolder.tvTime, "" + TimeUtils.getTimeStr(postModel.getCreateTime()));

        // When the address is empty, the location row and its text are cleared together so a
        // recycled view shows no old address.
        if (!TextUtils.isEmpty(postModel.getAddress())) {
            postViewHolder.lvLoc.setVisibility(View.VISIBLE);
            postViewHolder.tvLoc.setVisibility(View.VISIBLE);
            setText(postViewHolder.tvLoc, postModel.getAddress());
            postViewHolder.tvLoc.setTag(postModel);
            // Logs an LBS entry event for every touch event and returns false, so the click
            // listener set below still receives the tap.
            postViewHolder.tvLoc.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("content_id", postModel.getId());
                        object.put("rank_num", position);
                        object.put("module_source", "友趣列表");
                        object.put("module_name", "友趣");
                        AppLog.onEventV3("foshanfun_enter_lbs", object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });

            postViewHolder.tvLoc.setOnClickListener(locPostClickListener);
        } else {
            postViewHolder.lvLoc.setVisibility(View.GONE);
            postViewHolder.tvLoc.setVisibility(View.GONE);
            setText(postViewHolder.tvLoc, "");
        }

        // The badge shows only when the icon path is non-empty. Otherwise it is INVISIBLE, so it
        // keeps its space.
        if ((null != postModel.getPoster()) && (null != postModel.getPoster().getAuthenticationIcon()) && (!postModel.getPoster().getAuthenticationIcon().equals(""))) {
            postViewHolder.ivPosterAuthentication.setVisibility(View.VISIBLE);
            loadImg(postViewHolder.ivPosterAuthentication, postModel.getPoster().getAuthenticationIcon());
        } else {
            postViewHolder.ivPosterAuthentication.setVisibility(View.INVISIBLE);
        }

        // Each tag, prefixed with "#", is put in topicMap and prepended to the text, so later tags
        // end up first. Example: content "hi" with tags A then B becomes "#B#Ahi". indexOf then
        // finds "#A" at 2 and "#B" at 0.
        String timelineContent = postModel.getContent();
        if (null != postModel.getTags() && postModel.getTags().size() > 0) {
            for (PostTagModel topicModel : postModel.getTags()) {
                topicMap.put("#" + topicModel.getName(), topicModel);
                timelineContent = ("#" + topicModel.getName()) + timelineContent;
            }
        }
        if (null != postModel.getTags() && postModel.getTags().size() > 0) {
            for (PostTagModel topicModel : postModel.getTags()) {
                final String tag = "#" + topicModel.getName();
                int start = timelineContent.indexOf(tag);
                // One ClickableSpan per tag covers its "#name" range. A tap looks up the tag by
                // that text in the static topicMap and opens its detail page with page source 8.
                // Any failure is caught and the tap does nothing.
                postViewHolder.tvContent.setMySpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        try {
                            PostTagModel tagModel = topicMap.get(tag);
                            AliQtTracker.trackTopicClick("佛山街页", "友趣", tagModel.getName(), "全部");
                            PageTrackParams params = PageTrackParams.getParams(8);
                            TimelinePostListHelper.openTagDetail(mContext, tagModel, params);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(0xFF1FA2BE);
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }, start, start + tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            postViewHolder.tvContent.setMySpan(null, 0, 0, 0);
        }
        //对内容进行赋值
        postViewHolder.tvContent.setText(timelineContent);

        // LinkMovementMethod is what lets the spans react to taps.
        postViewHolder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());


    }

    /**
     * Fills a full post card: poster header, time and region rules, tag-linked content, a category
     * or distance chip, the like/comment/share bar, location, the pinned marker, and one of five
     * image layouts chosen by image count. It serves both adapter rows and the nested rows of the
     * hot block, where position is the index in the topic.
     */
    public void initPostViewHolder(PostViewHolder postViewHolder, final PostModel postModel, int position) {

        //对用户标签进行赋值
        if (postModel.getPoster() != null) {
            setText(postViewHolder.tvNick, postModel.getPoster().getNickname());
            ImageHelper.loadImg(mContext, postViewHolder.ivHead, postModel.getPoster().getPhoto(), R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);
            HCUtils.loadWebImg(mContext, postViewHolder.ivDecoration, postModel.getPoster().getHeadPortraitPendantPath(), R.drawable.trans_bg, R.drawable.trans_bg);
        }
        // The avatar area is tagged even when the poster is null. userClickListener then fails
        // inside its try when the poster is read.
        postViewHolder.vUser.setTag(postModel);
        postViewHolder.vUser.setOnClickListener(userClickListener);

        // Posts with a hidden time drop tvTime but keep llTime unless the region is also missing.
        if (postModel.isHiddenTimeState()) {
            postViewHolder.tvTime.setVisibility(View.GONE);
        } else {
            postViewHolder.tvTime.setVisibility(View.VISIBLE);
            setText(postViewHolder.tvTime, "" + TimeUtils.getTimeStr(postModel.getCreateTime()));
        }

        // When the region is empty, this card uses INVISIBLE, which keeps its space. The video
        // card uses GONE instead.
        if (null != postModel.getPoster() && postModel.getPoster().getIpAddress() != null && !postModel.getPoster().getIpAddress().equals("")) {
            postViewHolder.tvComeFrom.setText("来自" + postModel.getPoster().getIpAddress());
            postViewHolder.tvComeFrom.setVisibility(View.VISIBLE);
        } else {
            postViewHolder.tvComeFrom.setVisibility(View.INVISIBLE);
        }

        //当屏蔽时间状态为true，且发帖人IP地址为空时，隐藏时间一栏并加大加粗昵称
        if (postModel.isHiddenTimeState() && (postModel.getPoster() == null || postModel.getPoster().getIpAddress() == null || postModel.getPoster().getIpAddress().equals(""))) {
            // Cases: time hidden and no region → the whole time row is gone and the nickname is
            // 14sp bold; any other case → the row is shown and the nickname is 12sp normal. Both
            // branches set the size and style, so a recycled card never keeps the other look.
            postViewHolder.llTime.setVisibility(View.GONE);
            postViewHolder.tvNick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            postViewHolder.tvNick.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            postViewHolder.llTime.setVisibility(View.VISIBLE);
            postViewHolder.tvNick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            postViewHolder.tvNick.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // Tags are prepended to the content and stored in topicMap exactly as in
        // initPostDetailViewHolder, so the span offsets below work the same way.
        String timelineContent = postModel.getContent();
        if (null != postModel.getTags() && postModel.getTags().size() > 0) {
            for (PostTagModel topicModel : postModel.getTags()) {
                topicMap.put("#" + topicModel.getName(), topicModel);
                timelineContent = ("#" + topicModel.getName()) + timelineContent;
            }
        }

        if (null != postModel.getPoster() && postModel.getPoster().getAuthenticationIcon() != null && !postModel.getPoster().getAuthenticationIcon().equals("")) {
            postViewHolder.ivPosterAuthentication.setVisibility(View.VISIBLE);
            loadImg(postViewHolder.ivPosterAuthentication, postModel.getPoster().getAuthenticationIcon());
        } else {
            postViewHolder.ivPosterAuthentication.setVisibility(View.INVISIBLE);
        }

        // Unlike the detail and video cards, the tracked tap here passes PostType.getName for the
        // tag's type instead of a fixed section name.
        if (null != postModel.getTags() && postModel.getTags().size() > 0) {
            for (PostTagModel topicModel : postModel.getTags()) {
                final String tag = "#" + topicModel.getName();
                int start = timelineContent.indexOf(tag);
                postViewHolder.tvContent.setMySpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        try {
                            PostTagModel tagModel = topicMap.get(tag);
                            AliQtTracker.trackTopicClick("佛山街页", PostType.getName(mContext, tagModel.getType()), tagModel.getName(), "全部");
                            PageTrackParams params = PageTrackParams.getParams(8);
                            TimelinePostListHelper.openTagDetail(mContext, tagModel, params);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(0xFF1FA2BE);
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }, start, start + tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            postViewHolder.tvContent.setMySpan(null, 0, 0, 0);
        }
        //对内容进行赋值
        postViewHolder.tvContent.setText(timelineContent);
        postViewHolder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());


        // tvContent handles its own taps and opens the detail, so it carries the same PostModel
        // and position tags as the row.
        postViewHolder.tvContent.setTag(postModel);
        postViewHolder.tvContent.setTag(R.id.item_position, position);
        postViewHolder.tvContent.setOnClickListener(detailClickListener);

        // The comment count has a leading space, or shows 评论 when it is zero.
        setText(postViewHolder.tvComment, postModel.getCommentCount() > 0 ? " " + postModel.getCommentCount() : "评论");
        postViewHolder.tvComment.setTag(postModel);
        // Records a comment-click event for every touch event and returns false. No click listener
        // is set on tvComment here, so the touch then falls to normal view handling.
        postViewHolder.tvComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("content_id", postModel.getId());
                    object.put("rank_num", position);
                    object.put("module_source", "栏目");
                    object.put("module_name", "友趣");
                    AppLog.onEventV3("ab_foshanfun_list_comment_click", object);

                } catch (Exception e) {

                }
                return false;
            }
        });

        // Only the first category is shown. The add button appears when the viewer has not
        // subscribed, and it calls categorySubscribe through addCategoryClickListener.
        if (null != postModel.getCategories() && postModel.getCategories().size() > 0) {
            postViewHolder.llCategory.setVisibility(View.VISIBLE);
            postViewHolder.tvCategoryName.setVisibility(View.VISIBLE);
            setText(postViewHolder.tvCategoryName, " " + postModel.getCategories().get(0).getName());
            postViewHolder.tvCategoryName.setTag(postModel.getCategories().get(0));
            postViewHolder.tvCategoryName.setOnClickListener(categoryClickListener);
            if (postModel.getCategories().get(0).isSubscribeState()) {
                postViewHolder.tvCategoryAdd.setVisibility(View.GONE);
            } else {
                postViewHolder.tvCategoryAdd.setVisibility(View.VISIBLE);
                postViewHolder.tvCategoryAdd.setTag(postModel.getCategories().get(0));
                postViewHolder.tvCategoryAdd.setOnClickListener(addCategoryClickListener);
            }
        } else {
            postViewHolder.tvCategoryName.setVisibility(View.GONE);
            postViewHolder.llCategory.setVisibility(View.GONE);
        }

        // A non-null distance other than "0" is parsed as a double, formatted by StringUtils, and
        // shown instead of the category chip. Otherwise the chip is restored when a category
        // exists. A non-numeric distance throws NumberFormatException out of this method.
        if (null != postModel.getDistance() && !postModel.getDistance().equals("0")) {
            postViewHolder.tvDistance.setText("" + StringUtils.getDistance(Double.parseDouble(postModel.getDistance())));
            postViewHolder.tvDistance.setVisibility(View.VISIBLE);
            postViewHolder.tvCategoryName.setVisibility(View.GONE);
            postViewHolder.llCategory.setVisibility(View.GONE);
        } else {
            postViewHolder.tvDistance.setVisibility(View.GONE);
            if (null != postModel.getCategories() && postModel.getCategories().size() > 0) {
                postViewHolder.tvCategoryName.setVisibility(View.VISIBLE);
                postViewHolder.llCategory.setVisibility(View.VISIBLE);
            }
        }

        // Same like-count tiers as the waterfall cards: 12345 gives " 1.2万" and 1500 gives "
        // 1.5K".
        int likeCount = (int) postModel.getLoveCount();
        if (likeCount >= 10000) {
            DecimalFormat df = new DecimalFormat("0.0");
            postViewHolder.tvZan.setText(" " + df.format(likeCount / 10000f) + "万");
        } else if (likeCount >= 1000 && likeCount < 10000) {
            DecimalFormat df = new DecimalFormat("0.0");
            postViewHolder.tvZan.setText(" " + df.format(likeCount / 1000f) + "K");
        } else {
            postViewHolder.tvZan.setText("" + (likeCount > 0 ? " " + likeCount : "点赞"));
        }
        if (postModel.isLoveState()) {
            postViewHolder.tvZan.setTextColor(0xFFFF2D3C);
            postViewHolder.tvZan.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_timeline_post_zan_sel), null, null, null);
        } else {
            postViewHolder.tvZan.setTextColor(0xFF717171);
            postViewHolder.tvZan.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_timeline_post_zan), null, null, null);
        }
        postViewHolder.tvZan.setTag(postModel);
        postViewHolder.tvZan.setTag(R.id.item_position, position);
        postViewHolder.tvZan.setTag(R.id.module_source, "栏目");
        postViewHolder.tvZan.setTag(R.id.module_name, "友趣");
        postViewHolder.tvZan.setOnClickListener(likeClickListener);

        // shareListener reads the PostModel from this tag and opens the share chooser.
        postViewHolder.tvShare.setTag(postModel);
        postViewHolder.tvShare.setOnClickListener(shareListener);


        postViewHolder.itemView.setTag(postModel);
        postViewHolder.itemView.setTag(R.id.item_position, position);
        postViewHolder.itemView.setOnClickListener(detailClickListener);

        // When there is no address, the location row is hidden and its text cleared. The tap
        // handler opens the location page from the PostModel tag.
        if (!TextUtils.isEmpty(postModel.getAddress())) {
            postViewHolder.lvLoc.setVisibility(View.VISIBLE);
            postViewHolder.tvLoc.setVisibility(View.VISIBLE);
            setText(postViewHolder.tvLoc, postModel.getAddress());
            postViewHolder.tvLoc.setTag(postModel);
            postViewHolder.tvLoc.setOnClickListener(locPostClickListener);
        } else {
            postViewHolder.lvLoc.setVisibility(View.GONE);
            postViewHolder.tvLoc.setVisibility(View.GONE);
            setText(postViewHolder.tvLoc, "");
        }

        if (1 == (postModel.getIsTop())) {  //总版置顶
            postViewHolder.imgTop.setVisibility(View.VISIBLE);
        } else {
            postViewHolder.imgTop.setVisibility(View.GONE);
        }


        // Every image slot is hidden before the branch for the image count turns on the ones it
        // needs, so a recycled card never shows slots from an earlier layout.
        postViewHolder.cImages.setVisibility(View.GONE);
        if (null != postModel.getImages() && postModel.getImages().size() > 0) {
            postViewHolder.cImages.setVisibility(View.VISIBLE);
            postViewHolder.cLeft.setVisibility(View.GONE);
            postViewHolder.cLeftImg.setVisibility(View.GONE);
            postViewHolder.cMid.setVisibility(View.GONE);
            postViewHolder.cRight.setVisibility(View.GONE);
            postViewHolder.cRightTop.setVisibility(View.GONE);
            postViewHolder.cRightTopImg.setVisibility(View.GONE);
            postViewHolder.cRightMid.setVisibility(View.GONE);
            postViewHolder.cRightBottom.setVisibility(View.GONE);
            postViewHolder.cRightBottomImg.setVisibility(View.GONE);
            postViewHolder.cRightBottomCount.setVisibility(View.GONE);
            postViewHolder.rv_9grid.setVisibility(View.GONE);
            // Branches by image count: 1 gets one slot sized by shape, 2 get two equal squares, 3
            // get one large slot plus two stacked small ones, and 4 or more use the three-column
            // nested grid.
            if (postModel.getImages().size() == 1) {
                postViewHolder.cLeft.setVisibility(View.VISIBLE);
                postViewHolder.cLeftImg.setVisibility(View.VISIBLE);

                // A zero size stays zero, so an image with both sizes unknown falls into the
                // square branch.
                int w = postModel.getImages().get(0).getWidth() == 0 ? 0 : (int) postModel.getImages().get(0).getWidth();
                int h = postModel.getImages().get(0).getHeight() == 0 ? 0 : (int) postModel.getImages().get(0).getHeight();
                // Sizes in the 984 px example: wide is 984 by 562 (100/175 of the width), tall is
                // 629 by 838 (64% of the width, then 4/3 of that), and square is 629 by 629.
                if (w > h) {//宽图
                    postViewHolder.cLeft.getLayoutParams().width = availableWidth;
                    postViewHolder.cLeftImg.getLayoutParams().width = availableWidth;
                    postViewHolder.cLeft.getLayoutParams().height = availableWidth * 100 / 175;
                    postViewHolder.cLeftImg.getLayoutParams().height = availableWidth * 100 / 175;
                } else if (h > w) {//高图
                    postViewHolder.cLeft.getLayoutParams().width = availableWidth * 64 / 100;
                    postViewHolder.cLeftImg.getLayoutParams().width = availableWidth * 64 / 100;
                    postViewHolder.cLeft.getLayoutParams().height = postViewHolder.cLeftImg.getLayoutParams().width * 4 / 3;
                    postViewHolder.cLeftImg.getLayoutParams().height = postViewHolder.cLeftImg.getLayoutParams().width * 4 / 3;
                } else {//方图
                    postViewHolder.cLeft.getLayoutParams().width = availableWidth * 64 / 100;
                    postViewHolder.cLeftImg.getLayoutParams().width = availableWidth * 64 / 100;
                    postViewHolder.cLeft.getLayoutParams().height = availableWidth * 64 / 100;
                    postViewHolder.cLeftImg.getLayoutParams().height = availableWidth * 64 / 100;
                }

                postViewHolder.cLeft.setTag(R.id.image_position, 0);
                postViewHolder.cLeft.setTag(postModel);
                postViewHolder.cLeftImg.setTag(R.id.image_radius, 5);

                // Loaded directly with Glide through the application context. The corner radius is
                // read back from the image_radius tag set just above. Both listener callbacks
                // return false, so Glide still handles the placeholder, error and result itself.
                Glide.with(App.getmContext()).load(postModel.getImages().get(0).getFilePath())
                        .placeholder(R.drawable.shape_tag_tran)
                        .error(R.drawable.shape_tag_tran)
                        .transform(new GlideRoundTransform(App.getmContext(), (int) postViewHolder.cLeftImg.getTag(R.id.image_radius), GlideRoundTransform.CornerType.ALL))
                        .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(postViewHolder.cLeftImg);


            } else if (postModel.getImages().size() == 2) {
                postViewHolder.cLeft.setVisibility(View.VISIBLE);
                postViewHolder.cLeftImg.setVisibility(View.VISIBLE);
                postViewHolder.cMid.setVisibility(View.VISIBLE);
                postViewHolder.cRight.setVisibility(View.VISIBLE);
                postViewHolder.cRightTop.setVisibility(View.VISIBLE);
                postViewHolder.cRightTopImg.setVisibility(View.VISIBLE);

                // Two 486 px squares side by side, in the left slot and the right top slot, with
                // cMid between them as the gap.
                postViewHolder.cLeft.getLayoutParams().width = w2;
                postViewHolder.cLeft.getLayoutParams().height = h2;
                postViewHolder.cLeftImg.getLayoutParams().width = w2;
                postViewHolder.cLeftImg.getLayoutParams().height = h2;
                postViewHolder.cRight.getLayoutParams().width = w2;
                postViewHolder.cRight.getLayoutParams().height = h2;
                postViewHolder.cRightTop.getLayoutParams().width = w2;
                postViewHolder.cRightTop.getLayoutParams().height = h2;
                postViewHolder.cRightTopImg.getLayoutParams().width = w2;
                postViewHolder.cRightTopImg.getLayoutParams().height = h2;

                // cLeft, cRightTop and cRightBottom carry the PostModel and their image index,
                // which are the tags imgClickListener reads to open the viewer at that image.
                postViewHolder.cLeft.setTag(R.id.image_position, 0);
                postViewHolder.cLeft.setTag(postModel);

                postViewHolder.cRightTop.setTag(R.id.image_position, 1);
                postViewHolder.cRightTop.setTag(postModel);

                postViewHolder.cLeftImg.setTag(R.id.image_radius, 5);
                HCUtils.loadWebImg(mContext, postViewHolder.cLeftImg, postModel.getImages().get(0).getFilePath(), GlideRoundTransform.CornerType.ALL, R.drawable.shape_tag_tran);

                postViewHolder.cRightTopImg.setTag(R.id.image_radius, 5);
                HCUtils.loadWebImg(mContext, postViewHolder.cRightTopImg, postModel.getImages().get(1).getFilePath(), GlideRoundTransform.CornerType.ALL, R.drawable.shape_tag_tran);

            } else if (postModel.getImages().size() == 3) {
                postViewHolder.cLeft.setVisibility(View.VISIBLE);
                postViewHolder.cLeftImg.setVisibility(View.VISIBLE);
                postViewHolder.cMid.setVisibility(View.VISIBLE);
                postViewHolder.cRight.setVisibility(View.VISIBLE);
                postViewHolder.cRightTop.setVisibility(View.VISIBLE);
                postViewHolder.cRightTopImg.setVisibility(View.VISIBLE);
                postViewHolder.cRightMid.setVisibility(View.VISIBLE);
                postViewHolder.cRightBottom.setVisibility(View.VISIBLE);
                postViewHolder.cRightBottomImg.setVisibility(View.VISIBLE);

                // The left slot is 648 by 660. The right column is 324 wide and 660 tall, and
                // holds two 324 px squares separated by cRightMid.
                postViewHolder.cLeft.getLayoutParams().width = w3b;
                postViewHolder.cLeft.getLayoutParams().height = h3b;
                postViewHolder.cLeftImg.getLayoutParams().width = w3b;
                postViewHolder.cLeftImg.getLayoutParams().height = h3b;
                postViewHolder.cRight.getLayoutParams().width = w3s;
                postViewHolder.cRight.getLayoutParams().height = h3b;
                postViewHolder.cRightTop.getLayoutParams().width = w3s;
                postViewHolder.cRightTop.getLayoutParams().height = h3s;
                postViewHolder.cRightTopImg.getLayoutParams().width = w3s;
                postViewHolder.cRightTopImg.getLayoutParams().height = h3s;
                postViewHolder.cRightBottom.getLayoutParams().width = w3s;
                postViewHolder.cRightBottom.getLayoutParams().height = h3s;
                postViewHolder.cRightBottomImg.getLayoutParams().width = w3s;
                postViewHolder.cRightBottomImg.getLayoutParams().height = h3s;

                postViewHolder.cLeft.setTag(R.id.image_position, 0);
                postViewHolder.cLeft.setTag(postModel);

                postViewHolder.cRightTop.setTag(R.id.image_position, 1);
                postViewHolder.cRightTop.setTag(postModel);

                postViewHolder.cRightBottom.setTag(R.id.image_position, 2);
                postViewHolder.cRightBottom.setTag(postModel);

                postViewHolder.cLeftImg.setTag(R.id.image_radius, 5);
                HCUtils.loadWebImg(mContext, postViewHolder.cLeftImg, postModel.getImages().get(0).getFilePath(), GlideRoundTransform.CornerType.ALL, R.drawable.shape_tag_tran);

                postViewHolder.cRightTopImg.setTag(R.id.image_radius, 5);
                HCUtils.loadWebImg(mContext, postViewHolder.cRightTopImg, postModel.getImages().get(1).getFilePath(), GlideRoundTransform.CornerType.ALL, R.drawable.shape_tag_tran);

                postViewHolder.cRightBottomImg.setTag(R.id.image_radius, 5);
                HCUtils.loadWebImg(mContext, postViewHolder.cRightBottomImg, postModel.getImages().get(2).getFilePath(), GlideRoundTransform.CornerType.ALL, R.drawable.shape_tag_tran);

            } else if (postModel.getImages().size() == 4) {//添加一个空格
                // Inserts an empty PostFileModel at index 2 of the post's own list, so the
                // three-column grid shows images 1 and 2, a blank cell, then images 3 and 4.
                // Because the list itself changes, a later bind of the same post finds five
                // entries and takes the size-above-four branch, which shows the same arrangement.
                postModel.getImages().add(2, new PostFileModel());
                postViewHolder.rv_9grid.setVisibility(View.VISIBLE);
                // A tap on any grid cell gets the post and row position as its tags and is sent to
                // detailClickListener, so grid cells open the post detail.
                Moment9GridImgAdapter adapter9Grid = new Moment9GridImgAdapter(mContext, new Moment9GridImgAdapter.ImageClick() {
                    @Override
                    public void onClick(View v, int i) {
                        v.setTag(postModel);
                        v.setTag(R.id.item_position, position);
                        detailClickListener.onClick(v);
                    }
                });
                // A new adapter and layout manager are made on every bind, and the post's image
                // list becomes the grid's data.
                GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                postViewHolder.rv_9grid.setLayoutManager(manager);
                postViewHolder.rv_9grid.setAdapter(adapter9Grid);
                adapter9Grid.setNewData(postModel.getImages());
                // The first bind adds a decoration with gridSpacing. Later binds of a holder that
                // already has one add another with zero spacing.
                if (postViewHolder.rv_9grid.getItemDecorationCount() == 0) {
                    postViewHolder.rv_9grid.addItemDecoration(new GridSpacingItemDecoration(3, gridSpacing, false));
                } else {
                    postViewHolder.rv_9grid.addItemDecoration(new GridSpacingItemDecoration(3, 0, false));
                }
            } else if (postModel.getImages().size() > 4) {
                // Five or more images go straight into the three-column grid, with the same tap
                // and decoration handling as the four-image case.
                postViewHolder.rv_9grid.setVisibility(View.VISIBLE);
                Moment9GridImgAdapter adapter9Grid = new Moment9GridImgAdapter(mContext, new Moment9GridImgAdapter.ImageClick() {
                    @Override
                    public void onClick(View v, int i) {
                        v.setTag(postModel);
                        v.setTag(R.id.item_position, position);
                        detailClickListener.onClick(v);
                    }
                });
                GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                postViewHolder.rv_9grid.setLayoutManager(manager);
                postViewHolder.rv_9grid.setAdapter(adapter9Grid);
                adapter9Grid.setNewData(postModel.getImages());
                if (postViewHolder.rv_9grid.getItemDecorationCount() == 0) {
                    postViewHolder.rv_9grid.addItemDecoration(new GridSpacingItemDecoration(3, gridSpacing, false));
                } else {
                    postViewHolder.rv_9grid.addItemDecoration(new GridSpacingItemDecoration(3, 0, false));
                }
            }

        } else {
            postViewHolder.cImages.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a full video card: sizes the player from the media shape, sets the cover and lazy
     * playback, then fills the poster header, category chip, tag-linked content, location,
     * like/comment/share bar, pinned marker, badge and region.
     */
    public void initPostVideoViewHolder(PostViewdeoViewHolder postViewHolder, final PostModel postModel, int position) {
        // Audio first, then video, as in the other video paths. The chosen model is read without a
        // null check, so the post must carry one of them.
        PostFileModel model = null;
        if (postModel.getAudios() != null && postModel.getAudios().size() > 0 && postModel.getAudios().get(0) != null) {
            model = postModel.getAudios().get(0);
        }
        if (model == null) {
            if (postModel.getVideos() != null && postModel.getVideos().size() > 0 && postModel.getVideos().get(0) != null) {
                model = postModel.getVideos().get(0);
            }
        }

        // A missing width or height becomes 16 or 10 only for choosing the shape below. The zero
        // check further down still reads the raw sizes.
        float w = model.getWidth() == 0 ? 16f : model.getWidth();
        float h = model.getHeight() == 0 ? 10f : model.getHeight();

        // Tall media get 64% of availableWidth by 4/3 of that (629 by 838 at 984). Wide media get
        // the full width by 100/175 of it (984 by 562). Equal non-zero sizes match neither branch
        // and keep whatever sizes the holder had before.
        if (w < h) {//高图
            int itemWidth = availableWidth * 64 / 100;
            int itemHeight = itemWidth * 4 / 3;

            LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) postViewHolder.cVideo.getLayoutParams();
            containerParams.width = itemWidth;
            containerParams.height = itemHeight;
            postViewHolder.cVideo.setLayoutParams(containerParams);

            // The player's parent must be a FrameLayout, and the container's parent a
            // LinearLayout.
            FrameLayout.LayoutParams videoParams = (FrameLayout.LayoutParams) postViewHolder.videoView.getLayoutParams();
            videoParams.width = itemWidth;
            videoParams.height = itemHeight;
            postViewHolder.videoView.setLayoutParams(videoParams);
        } else if (w > h) {//宽图
            int itemWidth = availableWidth;
            int itemHeight = itemWidth * 100 / 175;

            LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) postViewHolder.cVideo.getLayoutParams();
            containerParams.width = itemWidth;
            containerParams.height = itemHeight;
            postViewHolder.cVideo.setLayoutParams(containerParams);

            FrameLayout.LayoutParams videoParams = (FrameLayout.LayoutParams) postViewHolder.videoView.getLayoutParams();
            videoParams.width = itemWidth;
            videoParams.height = itemHeight;
            postViewHolder.videoView.setLayoutParams(videoParams);
        }


        //没有宽高时，给默认值
        if (model.getWidth() == 0 && model.getHeight() == 0) {
            // With both sizes missing, the 16 by 10 fallback has already taken the wide branch,
            // and this block replaces that with a 629 px square. With only one size missing the
            // fallback still decides: width 0 and height 720 is treated as 16 by 720, so the card
            // is tall.
            LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) postViewHolder.cVideo.getLayoutParams();
            containerParams.width = availableWidth * 64 / 100;
            containerParams.height = availableWidth * 64 / 100;
            postViewHolder.cVideo.setLayoutParams(containerParams);

            FrameLayout.LayoutParams videoParams = (FrameLayout.LayoutParams) postViewHolder.videoView.getLayoutParams();
            videoParams.width = availableWidth * 64 / 100;
            videoParams.height = availableWidth * 64 / 100;
            postViewHolder.videoView.setLayoutParams(videoParams);
        }


        final String finalURL = model.getFilePath();

        // Without a stored cover, the cover is requested from the media URL with a snapshot query
        // appended to it.
        if (TextUtils.isEmpty(model.getCoverPath())) {
            postViewHolder.videoView.loadCoverImage(finalURL + "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast");
        } else {
            postViewHolder.videoView.loadCoverImage(model.getCoverPath());
        }

        // The content text is passed as the player title, and the title view is then hidden in the
        // feed.
        postViewHolder.videoView.setUpLazy(finalURL, true, null, null, postModel.getContent());
        postViewHolder.videoView.getTitleTextView().setVisibility(View.GONE);

        //设置返回键
        postViewHolder.videoView.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        postViewHolder.videoView.getFullscreenButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        postViewHolder.videoView.startWindowFullscreen(mContext, false, true);
                    }
                }
        );
        // The play tag comes from the hash of this RecyclerView, and the play position adds the
        // XRecyclerView header count, the same as the stand-alone video row.
        postViewHolder.videoView.setPlayTag(String.valueOf(xRecyclerView.hashCode()));
        postViewHolder.videoView.setPlayPosition(position + xRecyclerView.getHeadersCount());
        //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏
        postViewHolder.videoView.setAutoFullWithSize(true);
        //音频焦点冲突时是否释放
        postViewHolder.videoView.setReleaseWhenLossAudio(false);
        //全屏动画
        postViewHolder.videoView.setShowFullAnimation(true);
        //小屏时不触摸滑动
        postViewHolder.videoView.setIsTouchWiget(false);
        //循环播放
        postViewHolder.videoView.setLooping(true);

        // The PostModel tag is set on the player before MomentTrackerUtils attaches its completion
        // listener with typeLv1.
        postViewHolder.videoView.setTag(postModel);
        MomentTrackerUtils.setVideoCompleteListener(postViewHolder.videoView, typeLv1);
        //对用户标签进行赋值
        if (null != postModel.getPoster()) {
            // Poster info is filled only when a poster exists. The avatar area is still tagged for
            // userClickListener either way.
            setText(postViewHolder.tvNick, postModel.getPoster().getNickname());
            HCUtils.loadWebImg(mContext, postViewHolder.ivHead, postModel.getPoster().getPhoto(), R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);
            HCUtils.loadWebImg(mContext, postViewHolder.ivDecoration, postModel.getPoster().getHeadPortraitPendantPath(), R.drawable.trans_bg, R.drawable.trans_bg);
        }
        postViewHolder.vUser.setTag(postModel);
        postViewHolder.vUser.setOnClickListener(userClickListener);

        setText(postViewHolder.tvTime, "" + TimeUtils.getTimeStr(postModel.getCreateTime()));
        // The category chip works as on the image card, but this card has no distance override.
        if (null != postModel.getCategories() && postModel.getCategories().size() > 0) {
            postViewHolder.llCategory.setVisibility(View.VISIBLE);
            postViewHolder.tvCategoryName.setVisibility(View.VISIBLE);
            setText(postViewHolder.tvCategoryName, " " + postModel.getCategories().get(0).getName());
            postViewHolder.tvCategoryName.setTag(postModel.getCategories().get(0));
            postViewHolder.tvCategoryName.setOnClickListener(categoryClickListener);
            if (postModel.getCategories().get(0).isSubscribeState()) {
                postViewHolder.tvCategoryAdd.setVisibility(View.GONE);
            } else {
                postViewHolder.tvCategoryAdd.setVisibility(View.VISIBLE);
                postViewHolder.tvCategoryAdd.setTag(postModel.getCategories().get(0));
                postViewHolder.tvCategoryAdd.setOnClickListener(addCategoryClickListener);
            }
        } else {
            postViewHolder.tvCategoryName.setVisibility(View.GONE);
            postViewHolder.llCategory.setVisibility(View.GONE);
        }
        // Tags are prepended and turned into spans as on the other post cards. The tracked tap
        // uses the fixed section name.
        String timelineContent = postModel.getContent();
        if (null != postModel.getTags() && postModel.getTags().size() > 0) {
            for (PostTagModel topicModel : postModel.getTags()) {
                topicMap.put("#" + topicModel.getName(), topicModel);
                timelineContent = ("#" + topicModel.getName()) + timelineContent;
            }
        }
        if (null != postModel.getTags() && postModel.getTags().size() > 0) {
            for (PostTagModel topicModel : postModel.getTags()) {
                final String tag = "#" + topicModel.getName();
                int start = timelineContent.indexOf(tag);
                postViewHolder.tvContent.setMySpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        try {
                            PostTagModel tagModel = topicMap.get(tag);
                            AliQtTracker.trackTopicClick("佛山街页", "友趣", tagModel.getName(), "全部");
                            PageTrackParams params = PageTrackParams.getParams(8);
                            TimelinePostListHelper.openTagDetail(mContext, tagModel, params);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(0xFF1FA2BE);
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }, start, start + tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            postViewHolder.tvContent.setMySpan(null, 0, 0, 0);
        }
        //对内容进行赋值
        postViewHolder.tvContent.setText(timelineContent);
        postViewHolder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // tvContent and itemView get a PostModel tag but no item_position tag here.
        // detailClickListener opens the detail before it reads the position.
        postViewHolder.tvContent.setTag(postModel);
        postViewHolder.tvContent.setOnClickListener(detailClickListener);


        setText(postViewHolder.tvComment, postModel.getCommentCount() > 0 ? " " + postModel.getCommentCount() : "评论");
        postViewHolder.tvComment.setTag(postModel);
        postViewHolder.tvComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("content_id", postModel.getId());
                    object.put("rank_num", position);
                    object.put("module_source", "栏目");
                    object.put("module_name", "友趣");
                    AppLog.onEventV3("ab_foshanfun_list_comment_click", object);

                } catch (Exception e) {

                }
                return false;
            }
        });

        // This card has no lvLoc wrapper, so only tvLoc is toggled.
        if (!TextUtils.isEmpty(postModel.getAddress())) {
            postViewHolder.tvLoc.setVisibility(View.VISIBLE);
            setText(postViewHolder.tvLoc, postModel.getAddress());
            postViewHolder.tvLoc.setTag(postModel);
            postViewHolder.tvLoc.setOnClickListener(locPostClickListener);
        } else {
            postViewHolder.tvLoc.setVisibility(View.GONE);
            setText(postViewHolder.tvLoc, "");
        }
        // Same like tiers and colours as the other cards. The tag set below feeds
        // likeClickListener and postLike.
        int likeCount = (int) postModel.getLoveCount();
        if (likeCount >= 10000) {
            DecimalFormat df = new DecimalFormat("0.0");
            postViewHolder.tvZan.setText(" " + df.format(likeCount / 10000f) + "万");
        } else if (likeCount >= 1000 && likeCount < 10000) {
            DecimalFormat df = new DecimalFormat("0.0");
            postViewHolder.tvZan.setText(" " + df.format(likeCount / 1000f) + "K");
        } else {
            postViewHolder.tvZan.setText("" + (likeCount > 0 ? " " + likeCount : "点赞"));
        }
        if (postModel.isLoveState()) {
            postViewHolder.tvZan.setTextColor(0xFFFF2D3C);
            postViewHolder.tvZan.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_timeline_post_zan_sel), null, null, null);
        } else {
            postViewHolder.tvZan.setTextColor(0xFF717171);
            postViewHolder.tvZan.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_timeline_post_zan), null, null, null);
        }
        postViewHolder.tvZan.setTag(postModel);
        postViewHolder.tvZan.setTag(R.id.item_position, position);
        postViewHolder.tvZan.setTag(R.id.module_source, "栏目");
        postViewHolder.tvZan.setTag(R.id.module_name, "友趣");
        postViewHolder.tvZan.setOnClickListener(likeClickListener);

        postViewHolder.tvShare.setTag(postModel);
        postViewHolder.tvShare.setOnClickListener(shareListener);


        postViewHolder.itemView.setTag(postModel);
        postViewHolder.itemView.setOnClickListener(detailClickListener);

        if (1 == (postModel.getIsTop())) {  //总版置顶
            postViewHolder.imgTop.setVisibility(View.VISIBLE);
        } else {
            postViewHolder.imgTop.setVisibility(View.GONE);
        }

        // The badge is INVISIBLE when missing, but the region below is GONE, so an empty region
        // frees its space on this card.
        if ((null != postModel.getPoster()) && (null != postModel.getPoster().getAuthenticationIcon()) && (!postModel.getPoster().getAuthenticationIcon().equals(""))) {
            postViewHolder.ivPosterAuthentication.setVisibility(View.VISIBLE);
            loadImg(postViewHolder.ivPosterAuthentication, postModel.getPoster().getAuthenticationIcon());
        } else {
            postViewHolder.ivPosterAuthentication.setVisibility(View.INVISIBLE);
        }

        if (null != postModel.getPoster() && postModel.getPoster().getIpAddress() != null && !postModel.getPoster().getIpAddress().equals("")) {
            postViewHolder.tvComeFrom.setText("来自" + postModel.getPoster().getIpAddress());
            postViewHolder.tvComeFrom.setVisibility(View.VISIBLE);
        } else {
            postViewHolder.tvComeFrom.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the image-tap callback used for comment image containers. Rows already bound use
     * the new value on their next tap, because the wrapper listener reads this field when it is
     * tapped.
     */
    public void setCommentImgClickListener(View.OnClickListener commentImgClickListener) {
        this.commentImgClickListener = commentImgClickListener;
    }

    /**
     * Replaces the comment-button callback. Question rows get it when they are bound, so rows
     * bound earlier keep the old one until they are rebound.
     */
    public void setCommentListClickListener(View.OnClickListener commentListClickListener) {
        this.commentListClickListener = commentListClickListener;
    }

    /**
     * Topic block holder: a header with the name and a more arrow, and a LinearLayout that
     * receives one inflated post card per post.
     */
    class HotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivToMore)
        View ivToMore;
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.tvTName)
        TextView tvTName;

        public HotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Recommended-post strip holder. Cards are added to content, which sits inside the horizontal
     * scroller.
     */
    class RecommendPostViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivToMore)
        View ivToMore;
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.tvTName)
        TextView tvTName;
        @BindView(R.id.horizontalScrollView)
        HorizontalScrollView horizontalScrollView;

        public RecommendPostViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the XBanner that shows every image of a post on the detail page.
     */
    class DetailBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner2)
        XBanner banner2;

        public DetailBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Detail header holder. tvSubscribe is an ImageView whose icon shows the follow state.
     */
    class PostDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.ivDecoration)
        MyImageView ivDecoration;
        @BindView(R.id.vUser)
        View vUser;
        @BindView(R.id.tvNick)
        TextView tvNick;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ivPosterAuthentication)
        ImageView ivPosterAuthentication;

        @BindView(R.id.tvContent)
        FolderTextView tvContent;

        @BindView(R.id.lvLoc)
        LinearLayout lvLoc;
        @BindView(R.id.tvLoc)
        TextView tvLoc;
        @BindView(R.id.tvSubscribe)
        ImageView tvSubscribe;

        PostDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Full post card holder. The image area has a left slot, a right column with top and bottom
     * slots separated by the cMid and cRightMid spacers, and a nested RecyclerView for four or
     * more images.
     */
    class PostViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.ivDecoration)
        MyImageView ivDecoration;
        @BindView(R.id.vUser)
        View vUser;
        @BindView(R.id.tvNick)
        TextView tvNick;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ivPosterAuthentication)
        ImageView ivPosterAuthentication;

        @BindView(R.id.llTime)
        LinearLayout llTime;
        @BindView(R.id.tvComeFrom)
        TextView tvComeFrom;
        @BindView(R.id.tvContent)
        FolderTextView tvContent;

        @BindView(R.id.llCategory)
        LinearLayout llCategory;

        @BindView(R.id.tvCategoryAdd)
        ImageView tvCategoryAdd;
        @BindView(R.id.tvCategoryName)
        TextView tvCategoryName;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tvDistance)
        TextView tvDistance;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.tvShare)
        TextView tvShare;
        @BindView(R.id.tvZan)
        TextView tvZan;

        /**
         * Outer image area. It is GONE when the post has no images, and VISIBLE before any slot is
         * chosen.
         */
        @BindView(R.id.cImages)
        LinearLayout cImages;


        @BindView(R.id.cLeft)
        FrameLayout cLeft;
        @BindView(R.id.cLeftImg)
        ImageView cLeftImg;

        @BindView(R.id.cMid)
        View cMid;

        @BindView(R.id.cRight)
        LinearLayout cRight;

        @BindView(R.id.cRightTop)
        FrameLayout cRightTop;
        @BindView(R.id.cRightTopImg)
        ImageView cRightTopImg;

        @BindView(R.id.cRightMid)
        View cRightMid;

        @BindView(R.id.cRightBottom)
        FrameLayout cRightBottom;
        @BindView(R.id.cRightBottomImg)
        ImageView cRightBottomImg;
        @BindView(R.id.cRightBottomCount)
        TextView cRightBottomCount;


        @BindView(R.id.lvLoc)
        LinearLayout lvLoc;
        @BindView(R.id.tvLoc)
        TextView tvLoc;
        @BindView(R.id.imgTop)
        View imgTop;
        @BindView(R.id.llToot)
        LinearLayout llToot;

        /**
         * Nested three-column grid used only when there are four or more images.
         */
        @BindView(R.id.rv_9grid)
        RecyclerView rv_9grid;

        PostViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stand-alone video holder. Through IPlayVideoHolder, outside code can start playback and ask
     * whether this row can play.
     */
    class ViewdeoViewHolder extends RecyclerView.ViewHolder implements IPlayVideoHolder {
        @BindView(R.id.videoView)
        TimelinePostVideo videoView;
        @BindView(R.id.cVideo)
        LinearLayout cVideo;

        ViewdeoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Starts the GSY player with the URL given to setUpLazy at bind time.
         */
        @Override
        public void startPlay() {
            videoView.startPlayLogic();
        }

        /**
         * A row can play only while its video container is visible.
         */
        @Override
        public boolean canPlayVideo() {
            return cVideo.getVisibility() == View.VISIBLE;
        }
    }

    /**
     * Full video card holder. Its cVideo is a FrameLayout, unlike the stand-alone row's
     * LinearLayout, which is why the two size their players with different layout-param casts.
     */
    class PostViewdeoViewHolder extends RecyclerView.ViewHolder implements IPlayVideoHolder {
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.ivDecoration)
        MyImageView ivDecoration;
        @BindView(R.id.vUser)
        View vUser;
        @BindView(R.id.tvNick)
        TextView tvNick;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ivPosterAuthentication)
        ImageView ivPosterAuthentication;
        @BindView(R.id.tvContent)
        FolderTextView tvContent;

        @BindView(R.id.llCategory)
        LinearLayout llCategory;
        @BindView(R.id.tvCategoryAdd)
        ImageView tvCategoryAdd;
        @BindView(R.id.tvCategoryName)
        TextView tvCategoryName;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tvComeFrom)
        TextView tvComeFrom;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.tvShare)
        TextView tvShare;
        @BindView(R.id.tvZan)
        TextView tvZan;

        @BindView(R.id.videoViewHoldCover)
        ImageView videoViewHoldCover;

        @BindView(R.id.videoView)
        TimelinePostVideo videoView;
        @BindView(R.id.cVideo)
        FrameLayout cVideo;

        @BindView(R.id.tvLoc)
        TextView tvLoc;
        @BindView(R.id.imgTop)
        View imgTop;


        PostViewdeoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void startPlay() {
            videoView.startPlayLogic();
        }

        @Override
        public boolean canPlayVideo() {
            return cVideo.getVisibility() == View.VISIBLE;
        }
    }

    /**
     * Image waterfall holder. The three waterfall holders bind the same ids from one layout;
     * keeping them as separate classes is what lets onBindViewHolder tell image, video and topic
     * cards apart.
     */
    class PostWaterfallViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cTopImg)
        ImageView cTopImg;
        @BindView(R.id.tvTName)
        TextView tvTName;
        @BindView(R.id.ivDecoration)
        MyImageView ivDecoration;
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvNick)
        TextView tvNick;
        @BindView(R.id.vUser)
        View vUser;
        @BindView(R.id.ivPlay)
        ImageView ivPlay;
        @BindView(R.id.wCard)
        LinearLayout wCard;
        @BindView(R.id.cTopImgCantainer)
        View cTopImgCantainer;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvZan)
        TextView tvZan;

        PostWaterfallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Video waterfall holder. It uses the same ids and layout as the image card, and its ivPlay is
     * made visible on bind.
     */
    class PostViewdeoWaterfallViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cTopImg)
        ImageView cTopImg;

        @BindView(R.id.tvTName)
        TextView tvTName;

        @BindView(R.id.ivDecoration)
        MyImageView ivDecoration;

        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvNick)
        TextView tvNick;
        @BindView(R.id.vUser)
        View vUser;

        @BindView(R.id.ivPlay)
        ImageView ivPlay;

        @BindView(R.id.wCard)
        LinearLayout wCard;
        @BindView(R.id.cTopImgCantainer)
        View cTopImgCantainer;

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvZan)
        TextView tvZan;

        PostViewdeoWaterfallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Topic waterfall holder. It uses the same ids and layout, and only this variant shows tvTName
     * with the topic name.
     */
    class PostTopicWaterfallViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cTopImg)
        ImageView cTopImg;

        @BindView(R.id.tvTName)
        TextView tvTName;

        @BindView(R.id.ivDecoration)
        MyImageView ivDecoration;

        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvNick)
        TextView tvNick;
        @BindView(R.id.vUser)
        View vUser;

        @BindView(R.id.ivPlay)
        ImageView ivPlay;

        @BindView(R.id.wCard)
        LinearLayout wCard;
        @BindView(R.id.cTopImgCantainer)
        View cTopImgCantainer;

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvZan)
        TextView tvZan;

        PostTopicWaterfallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Tag card holder for the ask list. It shows the name, the participant text and a rounded
     * background.
     */
    class TagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBg)
        ImageView ivBg;
        @BindView(R.id.tvHot)
        TextView tvHot;
        @BindView(R.id.tvIng)
        TextView tvIng;
        @BindView(R.id.tvName)
        TextView tvName;

        TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the empty-comment placeholder. It binds no fields, and onBindViewHolder fills
     * nothing for it.
     */
    class EmptyCommentViewHolder extends RecyclerView.ViewHolder {

        EmptyCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Comment row holder. llOtherContent receives the inflated child replies and keeps the cache
     * key on its tag.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_region)
        TextView tvRegion;
        @BindView(R.id.tvComeFrom)
        TextView tvComeFrom;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.img_container)
        LinearLayout imgContainer;
        @BindView(R.id.img_content)
        ImageView imgContent;
        @BindView(R.id.ll_other_content)
        LinearLayout llOtherContent;

        CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Question card holder. The fields ending in 0 or _inside belong to the answerer's reply
     * block, and the rest to the asker and the question.
     */
    class AskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.ivDecoration)
        MyImageView ivDecoration;
        @BindView(R.id.vUser)
        View vUser;

        @BindView(R.id.tvNick)
        TextView tvNick;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvPoints)
        TextView tvPoints;//积分

        @BindView(R.id.tvContent)
        TextView tvContent;

        @BindView(R.id.ivImgs)
        ImageView ivImgs;
        @BindView(R.id.lvImgs)
        View lvImgs;

        @BindView(R.id.tvZan)
        TextView tvZan;

        @BindView(R.id.tvComment)
        TextView tvComment;

        @BindView(R.id.tvComeFrom)
        TextView tvComeFrom;

        @BindView(R.id.ivPosterAuthentication)
        ImageView ivPosterAuthentication;

        /**
         * lvHandle wraps the whole answerer block, which is hidden unless an answerer exists and
         * either a reply has been given or the viewer is the answerer.
         */
        @BindView(R.id.lvHandle)
        LinearLayout lvHandle;
        @BindView(R.id.vUser0)
        View vUser0;
        @BindView(R.id.ivHead0)
        ImageView ivHead0;
        @BindView(R.id.ivDecoration_inside)
        MyImageView ivDecoration_inside;
        @BindView(R.id.tvNick0)
        TextView tvNick0;

        @BindView(R.id.tvDes0)
        TextView tvDes0;
        @BindView(R.id.ivPosterAuthentication_inside)
        ImageView ivPosterAuthentication_inside;

        @BindView(R.id.lvHnadleImgs)
        View lvHnadleImgs;
        @BindView(R.id.ivHnadleImgs)
        ImageView ivHnadleImgs;

        @BindView(R.id.tvHandleContent)
        FolderTextView tvHandleContent;

        @BindView(R.id.tvToComment)
        TextView tvToComment;
        @BindView(R.id.tvToHandle)
        View tvToHandle;

        AskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reply-list holder. The whole CardView is the tap target for the question detail.
     */
    class AllAskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vUser0)
        LinearLayout vUser0;
        @BindView(R.id.ivHead0)
        CircleImageView ivHead0;
        @BindView(R.id.ivDecoration_inside)
        MyImageView ivDecoration_inside;
        @BindView(R.id.tvNick0)
        TextView tvNick0;
        @BindView(R.id.tvDes0)
        TextView tvDes0;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvResponse)
        TextView tvResponse;
        @BindView(R.id.tvNoResponse)
        TextView tvNoResponse;
        @BindView(R.id.cardV)
        CardView cardV;

        AllAskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reported news holder. imgHot shows one of three heat icons depending on the view count.
     */
    class ReportedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad_tag)
        TextView adTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_click)
        TextView tvClick;
        @BindView(R.id.iv_img)
        ImageView imgCover;
        @BindView(R.id.img_hot)
        ImageView imgHot;

        ReportedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Opens the question detail from the PostModel tag, after tracking the click with source code
     * 2, "频道" and the Integer item_position tag. A missing tag makes the cast fail inside the try,
     * so the page does not open.
     */
    public View.OnClickListener detailAskClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
                PostModel postModel = (PostModel) v.getTag();
                TimelineEventTracker.trackPostListClick(postModel, 2, "频道", (int) v.getTag(R.id.item_position));
                PageTrackParams params = PageTrackParams.getParams(2);
                AskPostDetailActivity.startActivity(mContext, postModel.getId(), params.toBundle());
            } catch (Exception e) {
            }
        }
    };

    /**
     * Opens the post detail with page source 8, then tracks the click. The code is 22 when typeLv1
     * is "友圈" and 2 otherwise, with the default "友趣". The detail opens before the position tag is
     * cast, so a view without that tag still opens it.
     */
    public View.OnClickListener detailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
                PostModel postModel = (PostModel) v.getTag();
                PageTrackParams params = PageTrackParams.getParams(8);
                TimelinePostListHelper.openPostDetail(mContext, postModel, params.toBundle(), false);
                TimelineEventTracker.trackPostListClick(postModel, "友圈".equals(typeLv1) ? 22 : 2, typeLv2, (int) v.getTag(R.id.item_position));
            } catch (Exception e) {
            }
        }
    };


    /**
     * Records the tap and forwards it to commentListClickListener when one is set. Any exception
     * is swallowed.
     */
    public View.OnClickListener commentIconClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
                if (null != commentListClickListener) {
                    commentListClickListener.onClick(v);
                }
            } catch (Exception e) {
            }
        }
    };


    /**
     * After the login check, postCommentLike flips the comment's state first, so the toggle_on
     * value logged here is the new state. The position comes from the item_position tag.
     */
    public View.OnClickListener commentLikeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
                if (ClickUtils.isNoLogin(mContext, true)) return;
                postCommentLike((TextView) v);
                PostCommentModel postModel = (PostCommentModel) v.getTag();

                JSONObject object = new JSONObject();
                object.put("content_id", postModel.getPostId());
                object.put("rank_num", (Integer) v.getTag(R.id.item_position));
                object.put("toggle_on", postModel.isLoveState() ? true : false);
                object.put("module_source", (String) v.getTag(R.id.module_source));
                object.put("module_name", (String) v.getTag(R.id.module_source));
                AppLog.onEventV3("ab_foshanfun_list_thumpsup_click", object);
            } catch (Exception e) {
            }
        }
    };


    /**
     * Loads the replies of the tapped comment, which then show inline after the refresh.
     */
    public View.OnClickListener commentMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
                PostCommentModel commentModel = (PostCommentModel) v.getTag();
                getPostCommentData(commentModel);
            } catch (Exception e) {
            }
        }
    };


    /**
     * Login-gated. It passes the tapped comment view to the host's item listener with index 0.
     */
    public View.OnClickListener commentContentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
                if (ClickUtils.isNoLogin(mContext, true)) return;
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.OnItem(v, 0);
                }
            } catch (Exception e) {
            }
        }
    };


    /**
     * Forwards comment image taps to the host callback when one is set. The view's tag is the
     * image path.
     */
    public View.OnClickListener commentImgCantainerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
                if (null != commentImgClickListener) {
                    commentImgClickListener.onClick(v);
                }
            } catch (Exception e) {
            }
        }
    };


    /**
     * Opens the hosting BaseActivity's image viewer with every image path of the tagged post,
     * starting at the image_position tag.
     */
    public View.OnClickListener imgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
                PostModel postModel1 = (PostModel) v.getTag();
                int position = (int) v.getTag(R.id.image_position);
                BaseActivity act = (BaseActivity) mContext;
                ArrayList<String> imgs = new ArrayList<>();
                for (PostFileModel model : postModel1.getImages()) {
                    imgs.add(model.getFilePath());
                }
                act.setImgs(imgs);
                act.showImg(position, v);
            } catch (Exception e) {

            }
        }
    };

    /**
     * Splits the post's location string at the comma into latitude and longitude, then opens the
     * location page with the post. Example: "23.02,113.12" gives "23.02" and "113.12". A string
     * without a comma throws inside the try and nothing opens.
     */
    public View.OnClickListener locPostClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
                PostModel postModel = (PostModel) v.getTag();
                Endloc endloc = new Endloc();
                endloc.setName(postModel.getAddress());
                Loc loc = new Loc();
                String[] loc_se = postModel.getLocation().split(",");
                loc.setLat(loc_se[0]);
                loc.setLng(loc_se[1]);
                endloc.setLocation(loc);
                TimelinePostListHelper.openLocationPost(mContext, postModel);
            } catch (Exception e) {

            }
        }
    };

    /**
     * Opens the topic page from the PostTopicModel tag. There is no try here, so a view without
     * that tag throws.
     */
    public View.OnClickListener topicClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            PostTopicModel topicModel = (PostTopicModel) v.getTag();
            MomentTopicPostActivity.startActivity(mContext, topicModel);
        }
    };

    /**
     * Opens the category page from the TimelineCategoryModel tag, with page source 8 and "帖子列表".
     */
    public View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            TimelineCategoryModel categoryModel = (TimelineCategoryModel) v.getTag();
            PageTrackParams params = PageTrackParams.getParams(8);
            TimelinePostListHelper.openCategoryDetail(mContext, categoryModel, params, "帖子列表", 0);
        }
    };


    /**
     * Subscribes only when the category has no redirect URL. With one set, the tap is recorded but
     * nothing else happens here.
     */
    public View.OnClickListener addCategoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            TimelineCategoryModel categorieModel = (TimelineCategoryModel) v.getTag();
            if (TextUtils.isEmpty(categorieModel.getRedirectUrl())) {
                categorySubscribe(categorieModel);
            }
        }
    };


    /**
     * Opens the poster page unless the post is the viewer's own. Entry is tracked with code 8
     * while typeOrder is empty, and with code 2 plus typeOrder otherwise. The post type name is
     * passed along as the logo text.
     */
    public View.OnClickListener userClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
                PostModel postModel = (PostModel) v.getTag();
                if (!postModel.isMyself()) {
                    BytedanceTracker.trackClickUser(postModel.getPoster().getMemberId() + "", postModel.getPoster().isSubscribeState(), "友趣");
                    if (typeOrder.equals("")) {
                        TimelineEventTracker.trackPosterEnter(postModel.getPoster(), typeLv1, 8, "", "");
                    } else {
                        TimelineEventTracker.trackPosterEnter(postModel.getPoster(), typeLv1, 2, "", typeOrder);
                    }

                    String postLogo = PostType.getName(mContext, postModel.getType());
                    MomentPosterActivity.startActivity(mContext, postModel, postLogo + "", typeLv1, typeLv2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * The same flow as userClickListener, but for the question's answerer: it returns early
     * without a handle poster and opens the page by member id.
     */
    public View.OnClickListener handlerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
                PostModel postModel = (PostModel) v.getTag();
                if (postModel != null && !postModel.isMyself()) {
                    PosterModel model = postModel.getHandlePoster();
                    if (null == model) {
                        return;
                    }
                    BytedanceTracker.trackClickUser(model.getMemberId() + "", model.isSubscribeState(), "友趣");
                    if (typeOrder.equals("")) {
                        TimelineEventTracker.trackPosterEnter(model, typeLv1, 8, "", "");
                    } else {
                        TimelineEventTracker.trackPosterEnter(model, typeLv1, 2, "", typeOrder);
                    }

                    String postLogo = PostType.getName(mContext, postModel.getType());
                    MomentPosterActivity.startActivity(mContext, model.getMemberId(), postLogo + "", typeLv1, typeLv2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Login-gated. It toggles following the post's poster, and the tapped ImageView is repainted
     * when the server answers.
     */
    public View.OnClickListener subscribePosterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
                if (ClickUtils.isNoLogin(mContext, true)) {
                    return;
                }
                PostModel postModel = (PostModel) v.getTag();
                posterSubscribe(postModel, (ImageView) v);
            } catch (Exception e) {
            }
        }
    };


    /**
     * Login-gated like toggle. The position is taken only if the tag is an Integer, otherwise 0.
     * The tracking code is 22 for "友圈" and 8 otherwise, and tracking happens before postLike flips
     * the state.
     */
    public View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
                if (ClickUtils.isNoLogin(mContext, true)) return;
                PostModel postModel = (PostModel) v.getTag();
                int index = 0;
                Object object = v.getTag(R.id.item_position);
                if (object instanceof Integer) {
                    index = (int) object;
                }
                TimelineEventTracker.trackPostLoveClick(postModel, ("友圈".equals(typeLv1) ? 22 : 8), null, index);
                postLike(postModel, (TextView) v);
            } catch (Exception e) {
            }
        }
    };


    /**
     * Shares the tagged post through the WeChat path of TimelinePostHelper. This needs mContext to
     * be an Activity.
     */
    public View.OnClickListener wechatListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            PostModel postModel = (PostModel) v.getTag();
            TimelinePostHelper.sharePostByWechat((Activity) mContext, postModel);
        }
    };


    /**
     * Opens the share chooser for the tagged post. share returns at once for a null post.
     */
    public View.OnClickListener shareListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            PostModel postModel = (PostModel) v.getTag();
            share(postModel);
        }
    };

    /**
     * Opens the news web page by the reported item's news id and title.
     */
    public View.OnClickListener reportedNewsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            ReportedNewsModel newsModel = (ReportedNewsModel) v.getTag();
            NewsWebViewActivity.startActivity(mContext, "" + newsModel.getNewsId(), null, newsModel.getTitle(), 0);
        }
    };

    /**
     * Tracks the subscribe click, then posts the subscription with the token and category id.
     */
    private void categorySubscribe(final TimelineCategoryModel category) {
        TimelineEventTracker.trackSubscribeCategoryClick(category, 8);
        new HttpRequest<DefaultResponse>().with(mContext).setActivityApiCode("timeline/category/subscribe")
                .addParam("token", App.getToken())
                .addParam("isSubscribe", true)
                .addParam("categoryId", category.getId()).setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
            @Override
            public void onSuccess(DefaultResponse response) {
                // On success, every row whose first category has the same id is marked subscribed.
                // Rows without a post model or categories are skipped.
                for (PostHodlerModel model : getList()) {
                    if (null == model || null == model.getPostModel() || null == model.getPostModel().getCategories() || model.getPostModel().getCategories().isEmpty()) {
                        continue;
                    }
                    if (model.getPostModel().getCategories().get(0).getId() == category.getId()) {
                        model.getPostModel().getCategories().get(0).setSubscribeState(true);
                    }
                }
                // A full refresh lets each matching card hide its add button.
                notifyDataSetChanged();
            }

            @Override
            public void onFail(DefaultResponse response, String errorMessage) {
                HCUtils.loadFail(mContext, response, errorMessage);
            }
        }).post(new DefaultResponse());
    }

    /**
     * Toggles the like locally before the request, repainting the text, colour and icon on the
     * tapped view.
     */
    private void postLike(final PostModel postModel, final TextView tvZan) {
        postModel.setLoveState(!postModel.isLoveState());
        // Example: not liked with 999 likes; the state becomes liked and the count 1000, shown as
        // " 1.0K". Below 1000 the number is shown even when it is 0, unlike the bind path, which
        // shows 点赞.
        int likeCount = (int) postModel.getLoveCount() + (postModel.isLoveState() ? 1 : -1);
        if (likeCount >= 10000) {
            DecimalFormat df = new DecimalFormat("0.0");
            tvZan.setText(" " + df.format(likeCount / 10000f) + "万");
        } else if (likeCount >= 1000 && likeCount < 10000) {
            DecimalFormat df = new DecimalFormat("0.0");
            tvZan.setText(" " + df.format(likeCount / 1000f) + "K");
        } else {
            tvZan.setText(" " + likeCount);
        }
        // The new count is written back to the model so the next bind shows the same value.
        postModel.setLoveCount(likeCount);
        if (postModel.isLoveState()) {
            tvZan.setTextColor(0xFFFF2D3C);
            tvZan.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_timeline_post_zan_sel), null, null, null);
        } else {
            tvZan.setTextColor(0xFF717171);
            tvZan.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_timeline_post_zan), null, null, null);
        }

        // Sends the new state with the post id and token. onFail only reports the error through
        // HCUtils.loadFail.
        new HttpRequest<DefaultResponse>().with(mContext).setActivityApiCode("timeline/post/love")
                .addParam("token", App.getToken())
                .addParam("isLove", postModel.isLoveState())
                .addParam("postId", postModel.getId()).setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
            @Override
            public void onFail(DefaultResponse response, String errorMessage) {
                HCUtils.loadFail(mContext, response, errorMessage);
            }

            @Override
            public void onSuccess(DefaultResponse response) {

            }
        }).post(new DefaultResponse());
    }

    /**
     * Sends the inverse of the cached follow state, and flips the cached state only when the
     * server call succeeds.
     */
    private void posterSubscribe(final PostModel postModel, final ImageView tvSubscribe) {
        if (null == postModel) {
            return;
        }
        TimelineEventTracker.trackFollowUserClick(postModel.getPoster(), 11, "");
        new HttpRequest<DefaultResponse>().with(mContext).setActivityApiCode("timeline/poster/subscribe")
                .addParam("token", App.getToken())
                .addParam("isSubscribe", !postModel.getPoster().isSubscribeState())
                .addParam("posterMemberId", postModel.getMemberId()).setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
            @Override
            public void onSuccess(DefaultResponse response) {
                postModel.getPoster().setSubscribeState(!postModel.getPoster().isSubscribeState());
                if (postModel.getPoster().isSubscribeState()) {
                    tvSubscribe.setImageResource(R.drawable.icon_timeline_poster_follow);
                } else {
                    tvSubscribe.setImageResource(R.drawable.icon_timeline_poster_unfollow);
                }
            }

            @Override
            public void onFail(DefaultResponse response, String errorMessage) {
                HCUtils.loadFail(mContext, response, errorMessage);
            }
        }).post(new DefaultResponse());
    }

    /**
     * Toggles a comment like on the model and the view before sending it. The view's tag must be
     * the PostCommentModel.
     */
    private void postCommentLike(final TextView tvLike) {
        final PostCommentModel commentModel = (PostCommentModel) tvLike.getTag();
        // Example: 4 likes, not liked; the state becomes liked and the count 5.
        commentModel.setLoveState(!commentModel.isLoveState());
        commentModel.setLoveCount(commentModel.getLoveCount() + (commentModel.isLoveState() ? 1 : -1));

        Drawable drawable = mContext.getResources().getDrawable(commentModel.isLoveState() ? R.drawable.icon_timeline_post_zan2_sel : R.drawable.icon_timeline_post_zan2);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLike.setCompoundDrawables(drawable, null, null, null);
        tvLike.setTextColor(mContext.getResources().getColor(commentModel.isLoveState() ? R.color.text_color_red : R.color.text_color_gray_b6));
        setText(tvLike, String.valueOf(commentModel.getLoveCount()));

        // Sends the new state with the comment id, post id and token. Both callbacks are empty.
        new HttpRequest<DefaultResponse>().with(mContext).addParam("commentId", commentModel.getId()).addParam("isLove", commentModel.isLoveState())
                .addParam("postId", commentModel.getPostId())
                .addParam("token", App.getToken())
                .setActivityApiCode("timeline/post/comment/love")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                    }

                    @Override
                    public void onFail(DefaultResponse response, String errorMessage) {
                    }
                }).post(new DefaultResponse());
    }

    /**
     * Fetches up to 100 replies of the comment from the first page.
     */
    private void getPostCommentData(final PostCommentModel comment) {
        if (null == comment) {
            return;
        }
        new HttpRequest<TimelineCommentResponse>().with(mContext).setActivityApiCode("timeline/post/comments").addParam("postId", comment.getPostId()).addParam("parentId", comment.getId())
                .addParam("page", 1)
                .addParam("pageSize", 100)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelineCommentResponse>() {
                    @Override
                    public void onSuccess(TimelineCommentResponse response) {
                        try {
                            // When the response list is not empty, the response data becomes the
                            // comment's children and the adapter refreshes, so the inline rows are
                            // built and the expand link stays hidden.
                            if (response.list != null && response.list.size() > 0) {
                                comment.setChildComments(response.data);
                                notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelineCommentResponse response, String errorMessage) {

                    }
                }).get(new TimelineCommentResponse());
    }

    /**
     * Opens the share chooser for a post. The chooser callback tracks a share with
     * ShareDialog.TYPE_WECHAT whichever option was picked.
     */
    private void share(PostModel postModel) {
        if (null == postModel) {
            return;
        }
        TimelinePostHelper.sharePost((Activity) mContext, postModel, new ShareDialog.OnShareChooseListener() {
            @Override
            public void onChoose(int which) {
                // Code 22 applies when typeLv1 is "友圈", otherwise 8.
                int type = "友圈".equals(typeLv1) ? 22 : 8;
                TimelineEventTracker.trackPostShareClick(postModel, ShareDialog.TYPE_WECHAT, type, 0);
            }
        });
    }
}
