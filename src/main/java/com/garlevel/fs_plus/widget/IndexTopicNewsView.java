/*
 * Renders one topic block in a news feed and opens the matching screen when the block or one of
 * its stories is tapped. setTopicModel reads the topic's showStyle and takes one of three paths.
 * Styles 1, 2, 5, 6 and 7 build a horizontal strip of story cards. Style 4 shows only a banner
 * image. Style 3 and every other value show a cover image above a vertical list. The pixel sizes
 * the layouts use are computed once in init from the screen size. Each story view is tagged with
 * its NewsModel and index, and this class's onClick reads those tags to open the detail page and
 * send a click event; refreshPos lets a parent scroll the strip.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.TopicNewsActivity;
import com.garlevel.fs_plus.activity.VideoListActivity;
import com.garlevel.fs_plus.activity.WebViewActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.common.util.track.TrackParamUtil;
import com.garlevel.fs_plus.index.activity.VolcengineTopicActivity;
import com.garlevel.fs_plus.index.util.NewsHelper;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.TopicModel;
import com.garlevel.fs_plus.utils.AssistUtils;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.GlideRoundTransform;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.PocUtil;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.TimeUtils;
import com.garlevel.fs_plus.view.SampleCoverVideo;

import org.json.JSONObject;

/**
 * The view handles story taps itself as their OnClickListener. A tap on the block as a whole goes
 * to a separate anonymous listener set in setTopicModel.
 */
public class IndexTopicNewsView extends LinearLayout implements View.OnClickListener{

    private Context context;

    /**
     * Holds the topic that is currently bound. setTopicModel compares against it to skip
     * rebinding, and onClick reads its isNotFoshanPlus flag.
     */
    private TopicModel topicModel;

    private CategoryModel mChannelCategory;//主题类别

    //头条新闻和热点新闻使用
    private View tttLine, bbbLine, topicLine;
    private LinearLayout llStyle;
    private HorizontalScrollView horizontalScrollView;
    private LinearLayout llContent;
    private TextView tvTopicTitle;
    private TextView tvLogoName;
    private TextView tvLogoName1;
    /**
     * These sizes are used only by styles 5, 6 and 7 in the horizontal strip; all three use
     * taller-than-wide image boxes.
     */
    private int imgVSmallWidth, imgVSmallHeight;
    private int imgVBigWidth, imgVBigHeight;
    private int imgVMidWidth, imgVMidHeight;
    //信息流使用
    private LinearLayout llStyle1;
    private LinearLayout llContent1;
    private TextView tvTopicTitle1;
    private ImageView ivTopicImg;
    private View llBottomGo;
    /**
     * These sizes are used by the vertical-list and banner styles. The Mid and Big pairs are also
     * used by styles 1 and 2 in the strip.
     */
    private int imgTopHeight;
    private int imgSmallWidth, imgSmallHeight;
    private int imgMidWidth, imgMidHeight;
    private int imgBigWidth, imgBigHeight;
    private int imgOnlyTopHeight;
    /**
     * Filled only by tryGetPageParams and read only there, as a cache of the page tracking
     * parameters.
     */
    private PageTrackParams mPageTrackParams;

    public IndexTopicNewsView(Context context) {
        this(context, null);
    }

    public IndexTopicNewsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and all sizes are computed before any
     * setter can run.
     */
    public IndexTopicNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;


        // Passing this as the root attaches the inflated layout directly under this LinearLayout.
        // All the findViewById lookups below search that tree.
        View view = inflate(context, R.layout.view_index_topicnews, this);
        tttLine=  view.findViewById(R.id.ttt_line);
        bbbLine=  view.findViewById(R.id.bbb_line);
        topicLine=  view.findViewById(R.id.topicLine);

        llStyle = view.findViewById(R.id.ll_style);
        horizontalScrollView = view.findViewById(R.id.horizontalScrollView);
        llContent = view.findViewById(R.id.ll_content);
        tvTopicTitle = view.findViewById(R.id.tv_topicTitle);
        tvLogoName = view.findViewById(R.id.tvLogoName);
        tvLogoName1 = view.findViewById(R.id.tvLogoName1);

        llBottomGo = view.findViewById(R.id.llBottomGo);


        llStyle1 = view.findViewById(R.id.ll_style1);
        llContent1 = view.findViewById(R.id.ll_content1);
        tvTopicTitle1 = view.findViewById(R.id.tv_topicTitle1);
        ivTopicImg = view.findViewById(R.id.iv_topicImg);
        // Example: with getScreenSize(context)[0] = 1080 and dip2px(context, 32) = 96, the usable
        // width is 984, so the cover height is 984 × 0.625 = 615.
        imgTopHeight = (int) ((CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(context, 32)) * 0.625f);
        // With the same 984 width, the banner height is 984 / 3.5 = 281.14, truncated to 281,
        // which keeps a 3.5:1 strip.
        imgOnlyTopHeight = (int) ((CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(context, 32)) * (1 / 3.5f));
        // With a 984 width: small is 393 × 245, mid is 541 × 338 and big is 787 × 491. Each height
        // is the width × 0.625 after the width has already been truncated to an int.
        imgSmallWidth = (int) ((CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(context, 32)) * 0.4f);
        imgSmallHeight = (int) (imgSmallWidth * 0.625f);
        imgMidWidth = (int) ((CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(context, 32)) * 0.55f);
        imgMidHeight = (int) (imgMidWidth * 0.625f);
        imgBigWidth = (int) ((CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(context, 32)) * 0.8f);
        imgBigHeight = (int) (imgBigWidth * 0.625f);

        // This width scales from a 375-wide reference without subtracting the 32 margin. Example:
        // 1080 × 140 / 375 = 403, and 403 × 1.3357143 = 538.29, giving a height of 538.
        imgVSmallWidth = (int) (CommonUtils.getScreenSize(context)[0] * 140f / 375f);
        imgVSmallHeight = (int) (imgVSmallWidth * 1.3357143f);
        // Mid and big share the same half-width; only the height ratio differs. Example: 984 × 0.5
        // = 492, mid height 492 × 4/3 = 656, big height 492 × 1.7708334 = 871.
        imgVMidWidth = (int) ((CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(context, 32)) * 0.5f);
        imgVMidHeight = (int) (imgVMidWidth * (1+1/3f));
        imgVBigWidth = (int) ((CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(context, 32)) * 0.5f);
        imgVBigHeight = (int) (imgVBigWidth * 1.7708334f);

    }



    /**
     * Binds a topic. It must be called before refreshPos, which reads topicModel without a null
     * check. topicModel must not be null; the first use after the identity check dereferences it.
     * mChannelCategory may be null. city is only passed to the click tracker.
     */
    public void setTopicModel(final TopicModel topicModel, final CategoryModel mChannelCategory, String city) {
        // The check is by reference. Passing the same instance again, even after its list has
        // changed, redraws nothing. Only a different object triggers a rebuild.
        if (this.topicModel == topicModel) {
            return;
        }
        this.topicModel = topicModel;
        this.mChannelCategory = mChannelCategory;
        // This is only the starting visibility of the top line. Style 3, style 4 and the default
        // path each set it again further down.
        if (topicModel.getNewsListTopFlag() == 1) {
            tttLine.setVisibility(View.GONE);
        } else {
            tttLine.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the previous one on every bind, so the lambda always captures
        // the topic that is current. It reads mChannelCategory through the outer instance, not
        // from the parameter.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // A non-empty redirect URL wins and opens a web page without the special-click
                // tracking. Otherwise the event is tracked, and isNotFoshanPlus picks between
                // launching by dataId and launching by newsId plus title.
                if (TextUtils.isEmpty(topicModel.getRedirectUrl())){
                    String cateName = IndexTopicNewsView.this.mChannelCategory != null ? IndexTopicNewsView.this.mChannelCategory.getName() : "";
                    AliQtTracker.trackSpecialClick(App.refererPage,cateName,city,topicModel.getTitle()+"","");
                    if(topicModel.isNotFoshanPlus()){
                        context.startActivity(VolcengineTopicActivity.getStartIntent(context, topicModel.getDataId()));
                    }else {
                        TopicNewsActivity.startActivity(context, String.valueOf(topicModel.getNewsId()), topicModel.getTitle());
                    }
                }else {
                    WebViewActivity.startActivity(context,topicModel.getRedirectUrl(),topicModel.getTitle());
                }
            }
        });

        // Both logo labels get the same text, and a fixed default label is used when logoName is
        // null or empty. Which of the two labels is visible depends on the style branch taken
        // below.
        tvLogoName.setText(!TextUtils.isEmpty(topicModel.getLogoName()) ? topicModel.getLogoName() : "专题");
        tvLogoName1.setText(!TextUtils.isEmpty(topicModel.getLogoName()) ? topicModel.getLogoName() : "专题");
        if (topicModel.getShowStyle() == 1 || topicModel.getShowStyle() == 2 || topicModel.getShowStyle() == 5 || topicModel.getShowStyle() == 6 || topicModel.getShowStyle() == 7) {//头条新闻和热点新闻
            llStyle.setVisibility(VISIBLE);
            llStyle1.setVisibility(GONE);
            bbbLine.setVisibility(View.GONE);
            tvTopicTitle.setText(topicModel.getTitle());
            // Old cards are removed and the strip is scrolled back to its start. Without this,
            // rebinding would append to the previous topic's cards and keep its scroll offset.
            llContent.removeAllViews();
            horizontalScrollView.scrollTo(0, 0);
            // An empty or null list returns only after the title and visibilities are set, so the
            // header still shows with no cards. Nothing follows the branch, so returning from the
            // whole method is harmless.
            if (topicModel.getNewsList() == null || topicModel.getNewsList().size() == 0) return;
            for (int i = 0; i < topicModel.getNewsList().size(); i++) {
                NewsModel data = topicModel.getNewsList().get(i);
                View inflate;
                // Style 1 uses one card layout, and styles 2, 5, 6 and 7 share the other. The
                // later branches assume the view types each layout provides, such as rl_infos as a
                // LinearLayout child and fl_info inside cv_info.
                if (topicModel.getShowStyle() == 1) {
                    inflate = LayoutInflater.from(context).inflate(R.layout.layout_new_item2, llContent1, false);
                } else {//2、5.6.7
                    inflate = LayoutInflater.from(context).inflate(R.layout.layout_new_item3, llContent1, false);
                }

                ImageView iv_img = inflate.findViewById(R.id.iv_img);
                CardView cv_info = inflate.findViewById(R.id.cv_info);
                FrameLayout fl_info = inflate.findViewById(R.id.fl_info);
                TextView tv_title = inflate.findViewById(R.id.tv_title);
                LinearLayout rl_infos = inflate.findViewById(R.id.rl_infos);
                LinearLayout llSource = inflate.findViewById(R.id.llSource);
                TextView tv_channel = inflate.findViewById(R.id.tv_channel);
                TextView tv_time = inflate.findViewById(R.id.tv_time);
                TextView tv_tag = inflate.findViewById(R.id.tv_tag);
                TextView tv_click = inflate.findViewById(R.id.tv_click);
                TextView tv_top = inflate.findViewById(R.id.tv_top);
                FrameLayout video_cantainer = inflate.findViewById(R.id.video_cantainer);
                ImageView video_view_play = inflate.findViewById(R.id.video_view_play);
                SampleCoverVideo videoView = inflate.findViewById(R.id.video_view);
                LinearLayout ll_total_time = inflate.findViewById(R.id.ll_total_time);
                TextView tv_total_time = inflate.findViewById(R.id.tv_total_time);

                // px is 12dp in pixels. It is used as the start margin of style 1 cards after the
                // first one.
                float px = 12 * getResources().getDisplayMetrics().density;
                // The first card gets a wider start margin and the last card a wider end margin,
                // so the row has even outer padding. Example at density 3 with three style 1
                // cards: starts of 48, 36, 36 and an end of 48 on the last card. For the other
                // styles the values are 39, 15, 15 and an end of 39.
                if (topicModel.getShowStyle() == 1) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_infos.getLayoutParams();
                    layoutParams.setMarginStart((int) (i == 0 ? 16 * getResources().getDisplayMetrics().density : px));
                    layoutParams.setMarginEnd((int) (i == topicModel.getNewsList().size() - 1 ? 16 * getResources().getDisplayMetrics().density : 0));
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cv_info.getLayoutParams();
                    layoutParams.setMarginStart((int) (i == 0 ? 13 * getResources().getDisplayMetrics().density : 5 * getResources().getDisplayMetrics().density));
                    layoutParams.setMarginEnd((int) (i == topicModel.getNewsList().size() - 1 ? 13 * getResources().getDisplayMetrics().density : 0));

                }
                // Style 1 sizes the title and image directly. Styles 2, 5, 6 and 7 size the
                // fl_info wrapper to the image width, so the text under the image wraps at the
                // same width.
                if (topicModel.getShowStyle() == 1) {
                    tv_title.getLayoutParams().width = imgMidWidth;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_img.getLayoutParams();
                    layoutParams.width = imgMidWidth;
                    layoutParams.height = imgMidHeight;
                } else if (topicModel.getShowStyle() == 2) {
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) fl_info.getLayoutParams();
                    layoutParams1.width = imgBigWidth;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_img.getLayoutParams();
                    layoutParams.width = imgBigWidth;
                    layoutParams.height = imgBigHeight;
                } else if (topicModel.getShowStyle() == 5) {
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) fl_info.getLayoutParams();
                    layoutParams1.width = imgVBigWidth;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_img.getLayoutParams();
                    layoutParams.width = imgVBigWidth;
                    layoutParams.height = imgVBigHeight;
                } else if (topicModel.getShowStyle() == 6) {
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) fl_info.getLayoutParams();
                    layoutParams1.width = imgVMidWidth;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_img.getLayoutParams();
                    layoutParams.width = imgVMidWidth;
                    layoutParams.height = imgVMidHeight;
                } else if (topicModel.getShowStyle() == 7) {
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) fl_info.getLayoutParams();
                    layoutParams1.width = imgVSmallWidth;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_img.getLayoutParams();
                    layoutParams.width = imgVSmallWidth;
                    layoutParams.height = imgVSmallHeight;
                }
                String videoPath = null;
                // Only the first video of the story matters. A null list, an empty list or a null
                // first element all leave videoPath null, which later counts as having no video.
                if (data.getListvideo() != null && data.getListvideo().size() > 0 && (data.getListvideo().get(0) != null)) {
                    videoPath = data.getListvideo().get(0).getFilePath();
                }
                if (data.getNewsPubExt() == null || data.getNewsPubExt().getShowstyle() == 8) { // 没有图片
                    video_cantainer.setVisibility(View.GONE);
                } else { //文章头图片
                    iv_img.setTag(R.id.image_radius, 5);
                    String imgPath = data.getNewsPubExt().getFaceimgpath();
                    // When the story has a video, its thumbnail replaces the face image, but only
                    // when both the file path and the thumbnail path are non-empty. Otherwise the
                    // face image is kept.
                    if (!TextUtils.isEmpty(videoPath)
                            && !TextUtils.isEmpty(data.getListvideo().get(0).getVideothumbpath())) {
                        imgPath = data.getListvideo().get(0).getVideothumbpath();
                    }


                    // Style 1 rounds only the top corners, since its text block sits below the
                    // image. The other strip styles round all four corners.
                    if (topicModel.getShowStyle() == 1){
                        HCUtils.loadWebImg(context,iv_img,imgPath,GlideRoundTransform.CornerType.TOP);
                    } else {
                        HCUtils.loadWebImg(context,iv_img,imgPath,GlideRoundTransform.CornerType.ALL);
                    }
                }
                // When a video path exists, the play button is given a handler that opens the
                // video list for this story, and the total duration is filled in through
                // AssistUtils.
                if (TextUtils.isEmpty(videoPath)) {
                    video_view_play.setVisibility(View.GONE);
                } else {
                    video_view_play.setVisibility(View.GONE);
                    video_view_play.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            VideoListActivity.startActivity(context, data);
                        }
                    });
                    AssistUtils.showTotalTime(data, ll_total_time, tv_total_time);
                }
                setText(tv_title, data.getShorttitle());
                // Original stories show a fixed red label in place of the source. Other stories
                // show the source in the normal color and hide the label when the source is empty.
                if (data.getNewsPubExt() != null
                        && data.getNewsPubExt().getOriginal() == 1) {
                    setText(tv_channel, "原创");
                    tv_channel.setTextColor(context.getResources().getColor(
                            R.color.text_color_red));
                } else {
                    setText(tv_channel, data.getSource());
                    tv_channel.setTextColor(context.getResources().getColor(
                            R.color.text_color9));
                    if (TextUtils.isEmpty(data.getSource())) {
                        tv_channel.setVisibility(View.GONE);
                    } else {
                        tv_channel.setVisibility(View.VISIBLE);
                    }
                }
                tv_channel.setVisibility(View.GONE);
                // Pinned stories (topFlag 1) show only the top badge and hide the time and
                // recommend count. Other stories show the time, plus the count when it is above
                // zero.
                if (data.getTopFlag() == 1) {
                    tv_time.setVisibility(View.GONE);
                    tv_click.setVisibility(View.GONE);
                    tv_top.setVisibility(View.VISIBLE);
                } else {
                    tv_time.setVisibility(View.VISIBLE);
                    setText(tv_time, data.getShowTime());
                    if (data.getNewsPubExt() != null
                            && data.getNewsPubExt().getRecommendCount() > 0) {
                        tv_click.setVisibility(View.VISIBLE);
                        setText(tv_click, data.getNewsPubExt().getRecommendCount()+" 推荐");
                    } else {
                        tv_click.setVisibility(View.GONE);
                    }
                    tv_top.setVisibility(View.GONE);
                }

                // The label is shown only when NewsPubExt exists and its newslabel is non-empty.
                // The null test inside setText is therefore always false at this point.
                if (data.getNewsPubExt() != null && !TextUtils.isEmpty(data.getNewsPubExt().getNewslabel())) {
                    tv_tag.setVisibility(View.VISIBLE);
                    setText(tv_tag, data.getNewsPubExt() == null ? null : data.getNewsPubExt().getNewslabel());
                } else {
                    tv_tag.setVisibility(View.GONE);
                }


                // llSource is first hidden, then shown again if any of its five children is
                // visible. A time that setText turned into "" is hidden first, so a row whose only
                // content is an empty time stays collapsed.
                llSource.setVisibility(View.GONE);
                if (TextUtils.isEmpty(tv_time.getText().toString())) {
                    tv_time.setVisibility(View.GONE);
                }
                if (tv_tag.getVisibility() == VISIBLE || tv_channel.getVisibility() == View.VISIBLE || tv_time.getVisibility() == View.VISIBLE || tv_click.getVisibility() == VISIBLE || tv_top.getVisibility() == View.VISIBLE) {
                    llSource.setVisibility(View.VISIBLE);
                }
                // The NewsModel is stored as the default tag and the 0-based index under rank_num.
                // onClick needs both to open the story and report its position, so these tags must
                // be kept in step with the listener.
                llContent.addView(inflate);
                inflate.setTag(data);
                inflate.setTag(R.id.rank_num, i);
                inflate.setOnClickListener(this);
                // at most 10 items
                if (i + 1 == 10) return;
            }
        } else if (topicModel.getShowStyle() == 3) {
            // Style 3 shows the cover image with a vertical list and the bottom link. It sets all
            // line and header visibilities explicitly, because a view that showed style 4 before
            // may have hidden them.
            llStyle.setVisibility(GONE);
            llStyle1.setVisibility(VISIBLE);
            tvTopicTitle1.setText(topicModel.getTitle());
            llContent1.removeAllViews();
            tvLogoName1.setVisibility(VISIBLE);
            tvTopicTitle1.setVisibility(VISIBLE);
            llContent1.setVisibility(VISIBLE);
            llBottomGo.setVisibility(VISIBLE);
            tttLine.setVisibility(View.VISIBLE);
            bbbLine.setVisibility(View.VISIBLE);
            topicLine.setVisibility(View.GONE);
            // The cover height is set on the existing layout params, with no new LayoutParams and
            // no requestLayout. It takes effect on the next layout pass.
            ivTopicImg.getLayoutParams().height = imgTopHeight;
            ivTopicImg.setTag(R.id.image_radius, 5);
            HCUtils.loadWebImg(context, ivTopicImg, topicModel.getFaceImgPath());
            // An empty list leaves the cover and title showing with no rows. This style's loop has
            // no item limit, unlike the strip and the default path.
            if (topicModel.getNewsList() == null || topicModel.getNewsList().size() == 0) return;
            for (int i = 0; i < topicModel.getNewsList().size(); i++) {
                NewsModel data = topicModel.getNewsList().get(i);
                // Rows are inflated against llContent1 with attachToRoot false, so they get
                // LinearLayout params that the cast below relies on. They are then added
                // explicitly.
                View inflate = LayoutInflater.from(context).inflate(R.layout.layout_index_topicnews_item, llContent1, false);
                RelativeLayout rl_infos = inflate.findViewById(R.id.rl_infos);
                ImageView iv_img = inflate.findViewById(R.id.iv_img);
                TextView tv_title = inflate.findViewById(R.id.tv_title);
                TextView tv_channel = inflate.findViewById(R.id.tv_channel);
                TextView tv_time = inflate.findViewById(R.id.tv_time);
                TextView tv_tag = inflate.findViewById(R.id.tv_tag);
                TextView tv_click = inflate.findViewById(R.id.tv_click);
                TextView tv_top = inflate.findViewById(R.id.tv_top);
                // Each row is as tall as the small image, and the image box is fixed to 393 × 245
                // in the 1080-wide example. A row without an image therefore keeps the same
                // height.
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rl_infos.getLayoutParams();
                layoutParams1.height = imgSmallHeight;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_img.getLayoutParams();
                layoutParams.width = imgSmallWidth;
                layoutParams.height = imgSmallHeight;
                // A missing NewsPubExt or showstyle 8 hides the image. Otherwise it loads the face
                // image with a radius tag of 4, while the cover uses 5.
                if (data.getNewsPubExt() == null || data.getNewsPubExt().getShowstyle() == 8) { // 没有图片
                    iv_img.setVisibility(GONE);
                } else { //文章头图片
                    iv_img.setVisibility(VISIBLE);
                    iv_img.setTag(R.id.image_radius, 4);
                    String imgPath = data.getNewsPubExt().getFaceimgpath();
                    HCUtils.loadWebImg(context, iv_img, imgPath);
                }
                setText(tv_title, data.getShorttitle());
                if (data.getNewsPubExt() != null
                        && data.getNewsPubExt().getOriginal() == 1) {
                    setText(tv_channel, "原创");
                    tv_channel.setTextColor(context.getResources().getColor(
                            R.color.text_color_red));
                } else {
                    setText(tv_channel, data.getSource());
                    tv_channel.setTextColor(context.getResources().getColor(
                            R.color.text_color9));
                    if (TextUtils.isEmpty(data.getSource())) {
                        tv_channel.setVisibility(View.GONE);
                    } else {
                        tv_channel.setVisibility(View.VISIBLE);
                    }
                }
                tv_channel.setVisibility(View.GONE);
                if (data.getTopFlag() == 1) {
                    tv_time.setVisibility(View.GONE);
                    tv_click.setVisibility(View.GONE);
                    tv_top.setVisibility(View.VISIBLE);
                } else {
                    tv_time.setVisibility(View.VISIBLE);
                    setText(tv_time, data.getShowTime());
                    if (data.getNewsPubExt() != null
                            && data.getNewsPubExt().getRecommendCount() > 0) {
                        tv_click.setVisibility(View.VISIBLE);
                        setText(tv_click, data.getNewsPubExt().getRecommendCount()+" 推荐");
                    } else {
                        tv_click.setVisibility(View.GONE);
                    }
                    tv_top.setVisibility(View.GONE);
                }
                if (data.getNewsPubExt() != null && !TextUtils.isEmpty(data.getNewsPubExt().getNewslabel())) {
                    tv_tag.setVisibility(View.VISIBLE);
                    setText(tv_tag, data.getNewsPubExt() == null ? null : data.getNewsPubExt().getNewslabel());
                } else {
                    tv_tag.setVisibility(View.GONE);
                }
                // As in the strip, the data and index tags plus this listener connect the row to
                // onClick.
                llContent1.addView(inflate);
                inflate.setTag(data);
                inflate.setTag(R.id.rank_num, i);
                inflate.setOnClickListener(this);
            }
        } else {
            // Style 4 is banner only. The title, logo, list, bottom link and both outer lines are
            // hidden, topicLine is shown, and bannerimgpath is loaded, not the face image. No
            // stories are built even if the topic has a list.
            if(topicModel.getShowStyle() == 4){
                llStyle.setVisibility(GONE);
                llStyle1.setVisibility(VISIBLE);
                tvTopicTitle1.setText(topicModel.getTitle());
                llContent1.removeAllViews();
                tvLogoName1.setVisibility(GONE);
                tvTopicTitle1.setVisibility(GONE);
                llContent1.setVisibility(GONE);
                llBottomGo.setVisibility(GONE);
                tttLine.setVisibility(View.GONE);
                bbbLine.setVisibility(View.GONE);
                topicLine.setVisibility(View.VISIBLE);
                // The banner uses the 3.5:1 height, 281 in the 1080 example, and does not set the
                // radius tag that the other cover loads set.
                ivTopicImg.getLayoutParams().height = imgOnlyTopHeight;
                HCUtils.loadWebImg(context, ivTopicImg, topicModel.getBannerimgpath());
            }else {
                // Any style other than 1 to 7 falls here. It repeats the style 3 layout but stops
                // after ten rows.
                llStyle.setVisibility(GONE);
                llStyle1.setVisibility(VISIBLE);
                tvTopicTitle1.setText(topicModel.getTitle());
                llContent1.removeAllViews();
                tvLogoName1.setVisibility(VISIBLE);
                tvTopicTitle1.setVisibility(VISIBLE);
                llContent1.setVisibility(VISIBLE);
                llBottomGo.setVisibility(VISIBLE);
                tttLine.setVisibility(View.VISIBLE);
                bbbLine.setVisibility(View.VISIBLE);
                topicLine.setVisibility(View.GONE);
                ivTopicImg.getLayoutParams().height = imgTopHeight;
                ivTopicImg.setTag(R.id.image_radius, 5);
                HCUtils.loadWebImg(context, ivTopicImg, topicModel.getFaceImgPath());
                // Same early return as style 3: the header shows and no rows are added.
                if (topicModel.getNewsList() == null || topicModel.getNewsList().size() == 0) return;
                for (int i = 0; i < topicModel.getNewsList().size(); i++) {
                    NewsModel data = topicModel.getNewsList().get(i);
                    View inflate = LayoutInflater.from(context).inflate(R.layout.layout_index_topicnews_item, llContent1, false);
                    RelativeLayout rl_infos = inflate.findViewById(R.id.rl_infos);
                    ImageView iv_img = inflate.findViewById(R.id.iv_img);
                    TextView tv_title = inflate.findViewById(R.id.tv_title);
                    TextView tv_channel = inflate.findViewById(R.id.tv_channel);
                    TextView tv_time = inflate.findViewById(R.id.tv_time);
                    TextView tv_tag = inflate.findViewById(R.id.tv_tag);
                    TextView tv_click = inflate.findViewById(R.id.tv_click);
                    TextView tv_top = inflate.findViewById(R.id.tv_top);
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rl_infos.getLayoutParams();
                    layoutParams1.height = imgSmallHeight;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_img.getLayoutParams();
                    layoutParams.width = imgSmallWidth;
                    layoutParams.height = imgSmallHeight;
                    if (data.getNewsPubExt() == null || data.getNewsPubExt().getShowstyle() == 8) { // 没有图片
                        iv_img.setVisibility(GONE);
                    } else { //文章头图片
                        iv_img.setVisibility(VISIBLE);
                        iv_img.setTag(R.id.image_radius, 4);
                        String imgPath = data.getNewsPubExt().getFaceimgpath();
                        HCUtils.loadWebImg(context, iv_img, imgPath);
                    }
                    setText(tv_title, data.getShorttitle());
                    if (data.getNewsPubExt() != null
                            && data.getNewsPubExt().getOriginal() == 1) {
                        setText(tv_channel, "原创");
                        tv_channel.setTextColor(context.getResources().getColor(
                                R.color.text_color_red));
                    } else {
                        setText(tv_channel, data.getSource());
                        tv_channel.setTextColor(context.getResources().getColor(
                                R.color.text_color9));
                        if (TextUtils.isEmpty(data.getSource())) {
                            tv_channel.setVisibility(View.GONE);
                        } else {
                            tv_channel.setVisibility(View.VISIBLE);
                        }
                    }
                    // In this path the channel label keeps the visibility chosen by the source
                    // check above it. It is not hidden afterwards.
                    if (data.getTopFlag() == 1) {
                        tv_time.setVisibility(View.GONE);
                        tv_click.setVisibility(View.GONE);
                        tv_top.setVisibility(View.VISIBLE);
                    } else {
                        tv_time.setVisibility(View.VISIBLE);
                        setText(tv_time, data.getShowTime());
                        if (data.getNewsPubExt() != null
                                && data.getNewsPubExt().getRecommendCount() > 0) {
                            tv_click.setVisibility(View.VISIBLE);
                            setText(tv_click, data.getNewsPubExt().getRecommendCount()+" 推荐");
                        } else {
                            tv_click.setVisibility(View.GONE);
                        }
                        tv_top.setVisibility(View.GONE);
                    }
                    if (data.getNewsPubExt() != null && !TextUtils.isEmpty(data.getNewsPubExt().getNewslabel())) {
                        tv_tag.setVisibility(View.VISIBLE);
                        setText(tv_tag, data.getNewsPubExt() == null ? null : data.getNewsPubExt().getNewslabel());
                    } else {
                        tv_tag.setVisibility(View.GONE);
                    }
                    llContent1.addView(inflate);
                    inflate.setTag(data);
                    inflate.setTag(R.id.rank_num, i);
                    inflate.setOnClickListener(this);
                    // at most 10 items
                    if (i + 1 == 10) return;
                }
            }
        }

    }



    /**
     * Runs only for story views, since they alone are given this listener. The guards below also
     * drop any view whose tag is not a NewsModel, such as the root view.
     */
    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        if (view.getTag() == null) return;
        if (!(view.getTag() instanceof NewsModel)) return;
        // pageName and channelName are read from tags on this view, not on the tapped story. Code
        // that places the view is expected to set them as Strings; if none is set, the value is
        // null.
        String pageName = (String) getTag(R.id.pageName);
        String channelName = (String) getTag(R.id.channelName);
        // The page and channel names are saved to shared preferences only when both are non-empty.
        // Otherwise the previously stored values remain.
        if (!TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(channelName)) {
            SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(),
                    SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
            SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(),
                    SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
        }
        NewsModel newsModel = (NewsModel) view.getTag();
        // The detail page is opened before any tracking, so a failure while building the event
        // below cannot block navigation. The last flag is false when no topic has been bound.
        NewsHelper.goNewsDetailPage(context, newsModel,true,topicModel != null && topicModel.isNotFoshanPlus());
        BehaviorUtil.onEvent(context, "channel_topic", "channel_topic_action", "channel_topic_action");
        // pos stays 0 when no rank_num tag exists, which is the same value a genuine first item
        // reports.
        int pos = 0;
        try {
            if (view.getTag(R.id.rank_num) != null) {
                pos = (int) view.getTag(R.id.rank_num);
            }
            // With org.json, put with a null value removes the key. A missing pageName,
            // channelName or source is therefore omitted from the event, not sent as null.
            JSONObject params = new JSONObject();
            params.put("module_source", pageName);
            params.put("enter_time", TimeUtils.getTimeStr3());
            params.put("rank_num", pos + "");
            params.put("content_id", newsModel.getId());
            params.put("content_name", newsModel.getShorttitle());
            params.put("content_classify", PocUtil.getClassify(newsModel, false));
            params.put("content_key", PocUtil.getKeyWords(null == newsModel.getNewsPubExt() ? "" : newsModel.getNewsPubExt().getKeywords()));
            params.put("button_name", channelName);
            params.put("publish_time", newsModel.getPublishtime());
            params.put("source", newsModel.getSource());
            params.put("journalist_name", newsModel.getAuthor());
            params.put("editor_name", newsModel.getEditor());
            // The page number is always sent as 0 for clicks from this view.
            params.put("page", 0);
            AppLog.onEventV3("press_click_enter",params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null TextView is ignored. Null or empty text becomes "", so later checks like
     * tv_time.getText().toString() never see null.
     */
    protected void setText(TextView textView, CharSequence text) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text))
            textView.setText("");
        else
            textView.setText(text);
    }

    /**
     * Scrolls the strip by half of dx, so the cards move at half the speed of whatever the caller
     * is tracking. Example: dx 40 scrolls 20, and dx 1 scrolls 0 after integer division. The
     * vertical and banner styles ignore the call.
     */
    public void refreshPos(int dx) {
        if (topicModel.getShowStyle() == 1 || topicModel.getShowStyle() == 2 || topicModel.getShowStyle() == 5 || topicModel.getShowStyle() == 6 || topicModel.getShowStyle() == 7) {
            horizontalScrollView.scrollBy(dx / 2, 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Fills mPageTrackParams by looking up the page parameters for the given view. The lookup is
     * skipped while a known page is already cached, and it is repeated while the cache is null or
     * marks an unknown page.
     */
    private void tryGetPageParams(View view) {
        if (mPageTrackParams != null && !mPageTrackParams.isUnknownPage()) {
            return;
        }
        mPageTrackParams = TrackParamUtil.findPageParams(view);
    }
}
