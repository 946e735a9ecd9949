package com.garlevel.fs_plus.adapter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.garlevel.baseadapter.CommonAdapter;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.ImageHelper;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.common.widget.ScrollViewHolder;
import com.garlevel.fs_plus.common.widget.WidgetHelper;
import com.garlevel.fs_plus.index.adapter.IndexAdScroll2Delegate;
import com.garlevel.fs_plus.index.adapter.IndexAdTagDelegate;
import com.garlevel.fs_plus.index.adapter.IndexScrollVideoHorizontalDelegate;
import com.garlevel.fs_plus.index.adapter.IndexScrollVideoVerticalDelegate;
import com.garlevel.fs_plus.index.adapter.RecommendBarDelegate;
import com.garlevel.fs_plus.index.data.util.OnNewsVideoCompleteListener;
import com.garlevel.fs_plus.index.util.IndexEventTracker;
import com.garlevel.fs_plus.index.widget.AutoHorizontalScrollRecyclerView;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.LiveModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.RunimgModel;
import com.garlevel.fs_plus.model.SubscriptionItemModel;
import com.garlevel.fs_plus.utils.AssistUtils;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.TextViewLinesUtil;
import com.garlevel.fs_plus.utils.tracker.TrackerUtils;
import com.garlevel.fs_plus.widget.IndexContinueLessonsNewsView;
import com.garlevel.fs_plus.widget.IndexLessonsProgressView;
import com.garlevel.fs_plus.widget.MyIndicatorView;
import com.garlevel.fs_plus.widget.NewsGatherScrollView1;
import com.garlevel.tracker.exposure.ExposureUtil;
import com.nxg.recyclerview.widget.LooperLinearLayoutManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.stx.xhb.androidx.transformers.DepthPageTransformer;
import com.to.aboomy.banner.OnPageItemClickListener;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Binds every news feed row type by checking the holder's class. One adapter serves ordinary news,
 * video, live, banner, ad and subscription rows, and each branch sets every view it owns because
 * holders are recycled.
 */
public class NewsAdapter extends BaseRecyclerViewAdapter<NewsModel> implements View.OnClickListener {
    /**
     * These default to empty strings so tags and trackers never receive null.
     */
    String pageName = "";
    String channelName = "";
    String city = "";

    /**
     * Pixel sizes used while binding. They are read here but assigned outside this method.
     */
    private int videoHeight;
    private int videoFullScreenHeight;
    private int threeImgHeight;
    private int imgWidth;
    private int imgHeight;
    private int textWidth;
    private int isFullScreenWidth;
    private int imgBigHeight;
    private int liveSmallHeight;
    /**
     * Banner mode: 0 gives square banners without dots, a positive value shows dots, and -1 shows
     * dots only at position 0.
     */
    private int showStyle;
    private boolean darkStyle;
    private boolean douyinStyle;
    private CategoryModel mCategoryModel;
    private PageTrackParams mPageTrackParams;
    private String moduleName = "";


    private View.OnClickListener mOnNewsMoreListener;
    private OnNewsVideoCompleteListener mVideoCompleteListener;
    /**
     * Passed as-is to the black video player, so any change takes effect on the next bind.
     */
    public View.OnClickListener subscribeListener, commentListener, sendDamuListener;

    /**
     * Search result row for one subscription item; its views are bound by ButterKnife.
     */
    class SearchSubscriptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_add)
        TextView ivAdd;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.ll_subscription_infos)
        View llSubscriptionInfos;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;

        public SearchSubscriptionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Horizontal ad strip whose scrolling is driven from the outside through doScroll.
     */
    class AdScroll2ViewHolder extends ScrollViewHolder {
        RecyclerView view;

        public AdScroll2ViewHolder(View view) {
            super(view);
            this.view = (RecyclerView) view;
            // Horizontal inset on both ends. With clipToPadding off, items still draw into the
            // padding while scrolling, and only the resting positions are inset.
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.D8);
            this.view.setPadding(padding, 0, padding, 0);
            this.view.setClipToPadding(false);
            this.view.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        }

        @Override
        public void doScroll(int dx, int dy) {
            // Vertical scrolling of the page drives this row horizontally at half speed: dy = 40
            // scrolls 20px sideways. Integer division truncates, so dy = 1 or -1 moves nothing.
            view.scrollBy(dy / 2, 0);
        }
    }

    /**
     * Horizontal auto-scrolling tag strip; its scroll settings are applied on each bind.
     */
    class AdTagsViewHolder extends RecyclerView.ViewHolder {
        AutoHorizontalScrollRecyclerView view;

        public AdTagsViewHolder(View view) {
            super(view);
            this.view = (AutoHorizontalScrollRecyclerView) view;
            this.view.setLayoutManager(new LooperLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        }
    }

    class ContinueLessonsHolder extends RecyclerView.ViewHolder {
        IndexContinueLessonsNewsView indexContinueLessonsNewsView;

        public ContinueLessonsHolder(View view) {
            super(view);
            indexContinueLessonsNewsView = (IndexContinueLessonsNewsView) view;
        }
    }

    class LessonProgressHolder extends RecyclerView.ViewHolder {
        IndexLessonsProgressView indexLessonsProgressView;

        public LessonProgressHolder(View view) {
            super(view);
            indexLessonsProgressView = (IndexLessonsProgressView) view;
        }
    }

    /**
     * No fields are bound, and the bind method sets nothing for this row.
     */
    class VisitorHolder extends RecyclerView.ViewHolder {

        public VisitorHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * No fields are bound, and the bind method sets nothing for this row.
     */
    class RecommendLessonsHolder extends RecyclerView.ViewHolder {

        public RecommendLessonsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * No fields are bound; the bind only sets the item tag and the topic more listener.
     */
    class TopicMoreHolder extends RecyclerView.ViewHolder {

        public TopicMoreHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class NewsFlashAdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public NewsFlashAdHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class NewsBnnerTopAdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public NewsBnnerTopAdHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class NewsViewBigTopicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public NewsViewBigTopicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class GatherNewsViewHolder extends RecyclerView.ViewHolder {
        NewsGatherScrollView1 view;

        public GatherNewsViewHolder(View view) {
            super(view);
            this.view = (NewsGatherScrollView1) view;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // A missing item binds nothing and leaves the holder's previous contents in place.
        final NewsModel model = getItem(position);
        if (model == null) {
            return;
        }
        // The model and its context go on the item view as tags, so handlers that receive only the
        // View can read them back. This is set before any branch, so every row type carries them.
        holder.itemView.setTag(model);
        holder.itemView.setTag(R.id.rank_num, position);
        holder.itemView.setTag(R.id.pageName, pageName);
        holder.itemView.setTag(R.id.channelName, channelName);
        holder.itemView.setTag(R.id.cityName, city);
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder viewHolder = (NewsViewHolder) holder;
            // Showstyle 8 hides the thumbnail even when an image path exists. The same value also
            // switches the info row to the fixed margins below.
            if (model.getNewsPubExt() != null && !TextUtils.isEmpty(model.getNewsPubExt().getFaceimgpath())
                    && model.getNewsPubExt().getShowstyle() != 8) {
                viewHolder.flImg.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setTag(R.id.image_radius, 4);
                loadImg(viewHolder.ivImg, model.getNewsPubExt().getFaceimgpath());
            } else {
                viewHolder.flImg.setVisibility(View.GONE);
                viewHolder.ivImg.setVisibility(View.GONE);
            }
            ((RelativeLayout.LayoutParams) viewHolder.flImg.getLayoutParams()).width = imgWidth;
            ((RelativeLayout.LayoutParams) viewHolder.flImg.getLayoutParams()).height = imgHeight;

            setText(viewHolder.tvTitle, model.getShorttitle());
            //设置广告标签
            String source = model.getSource();
            if ("广告".equals(source)) {
                viewHolder.adTag.setVisibility(View.VISIBLE);
                viewHolder.adDel.setVisibility(View.VISIBLE);
                setText(viewHolder.adTag, source);
                viewHolder.adDel.setTag(model);
                viewHolder.adDel.setOnClickListener(adDelClickListener);
            } else {
                viewHolder.adTag.setVisibility(View.GONE);
                viewHolder.adDel.setVisibility(View.GONE);
            }

            // Only the first label is shown. A null or empty list, or an empty first label, hides
            // the view.
            String label = null;
            if (model.getLabels() != null && !model.getLabels().isEmpty()) {
                label = model.getLabels().get(0);
            }
            viewHolder.tvLabel.setText(label);
            viewHolder.tvLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);

            // The more button appears only for items whose recommendation source type is AIREC.
            // The tag and listener are set either way.
            boolean isAirecItem = model.getAirecResultItem() != null
                    && "AIREC".equals(model.getAirecResultItem().getSourceType());
            viewHolder.ibMore.setVisibility(isAirecItem ? View.VISIBLE : View.GONE);
            viewHolder.ibMore.setTag(model);
            viewHolder.ibMore.setOnClickListener(mOnNewsMoreListener);

            boolean hideCategoryInfo = needHideCategoryInfo();
            String channel = null;
            if (model.getCategory() != null) {
                channel = model.getCategory().getName();
            }
            viewHolder.tvChannel.setVisibility(hideCategoryInfo || TextUtils.isEmpty(channel) ? View.GONE : View.VISIBLE);
            viewHolder.tvChannel.setText(channel);

            String imgPath = null;
            if (model.getCategory() != null && model.getCategory().getCategoryExt() != null) {
                imgPath = model.getCategory().getCategoryExt().getImgpath();
            }
            viewHolder.civCategoryHead.setVisibility(hideCategoryInfo || TextUtils.isEmpty(imgPath) ? View.GONE : View.VISIBLE);
            ImageHelper.loadImg(viewHolder.civCategoryHead.getContext(), viewHolder.civCategoryHead, imgPath, R.drawable.img_default_round, R.drawable.img_default_round);

            // The click text and colour are reset first because holders are recycled and the dark
            // style below only ever sets colours.
            viewHolder.tvClick.setText("");
            viewHolder.tvClick.setTextColor(0xff999999);
            viewHolder.tvClick.setVisibility(View.VISIBLE);
            viewHolder.tvTime.setVisibility(View.VISIBLE);
            showTimeLogic(model, viewHolder.tvTime);
            if (App.readCountSetting == 1 && model.getNewsPubExt() != null && model.getNewsPubExt().getHeatCount() > 0) {
                showHotLogic(model, viewHolder.tvClick, viewHolder.imgHot);
            } else {
                viewHolder.tvClick.setVisibility(View.GONE);
                viewHolder.imgHot.setVisibility(View.GONE);
            }

            // This runs after the heat check, so it decides tvClick's final visibility in this row
            // type: hidden for type 22, visible otherwise. The other row types only toggle tvTag
            // here.
            if (model.getNewsPubExt() != null && model.getNewsPubExt().getType() == 22) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
                viewHolder.tvClick.setVisibility(View.GONE);
            } else {
                viewHolder.tvTag.setVisibility(View.GONE);
                viewHolder.tvClick.setVisibility(View.VISIBLE);
            }
            AssistUtils.showTotalTime(model, viewHolder.llTotalTime, viewHolder.tvTotalTime);

            // Three font tiers from App.fontScale: up to 1.0, up to 1.3, and above. Each tier sets
            // fixed sp sizes, so a larger system scale picks a larger tier.
            if (App.fontScale <= 1.0f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvTotalTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
            } else if (App.fontScale <= 1.3f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvTotalTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            } else {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvTotalTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
            }

            // Dark colours are applied only when a dark flag is set; nothing here restores the
            // light colours.
            if (douyinStyle || darkStyle) {
                viewHolder.tvTitle.setTextColor(0xffeeeeee);
                viewHolder.tvChannel.setTextColor(0xff999999);
                viewHolder.tvTime.setTextColor(0xff999999);
                viewHolder.tvClick.setTextColor(0xff999999);
                viewHolder.itemLine.setBackgroundColor(0xff333333);
            }
            // place the info row according to how many lines the title takes
            if (model.getNewsPubExt() != null && model.getNewsPubExt().getShowstyle() != 8) {
                if (App.fontScale <= 1.0f) {
                    int textLine = TextViewLinesUtil.getTextViewLines(viewHolder.tvTitle, textWidth);
                    if (textLine == 1) {
                        RelativeLayout.LayoutParams lll = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                        // For one or two title lines the info row sits beside the thumbnail, so
                        // the right margin is 32dp plus imgWidth. If 32dp is 96px and imgWidth is
                        // 300px, that is 396px. From three lines on, it moves below, with a 16dp
                        // right margin.
                        lll.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 36), CommonUtils.dip2px(mContext, 32) + imgWidth, CommonUtils.dip2px(mContext, 0));
                        viewHolder.clSubInfo.setLayoutParams(lll);
                    } else if (textLine == 2) {
                        RelativeLayout.LayoutParams lll = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                        lll.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 10), CommonUtils.dip2px(mContext, 32) + imgWidth, CommonUtils.dip2px(mContext, 0));
                        viewHolder.clSubInfo.setLayoutParams(lll);
                    } else {
                        RelativeLayout.LayoutParams lll = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                        // Only the default font tier compares the measured title height with
                        // imgHeight. If a title of three or more lines is taller than the
                        // thumbnail, the row sits 2dp below it, otherwise 10dp. The larger tiers
                        // always use 2dp or 4dp.
                        if (TextViewLinesUtil.getTextViewheight(viewHolder.tvTitle, textWidth) > imgHeight) {
                            lll.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 2), CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 12));
                        } else {
                            lll.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 10), CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 12));
                        }
                        viewHolder.clSubInfo.setLayoutParams(lll);
                    }
                } else if (App.fontScale <= 1.3f) {
                    int textLines = TextViewLinesUtil.getTextViewLines(viewHolder.tvTitle, textWidth);
                    if (textLines == 1) {
                        RelativeLayout.LayoutParams lll = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                        lll.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 32), CommonUtils.dip2px(mContext, 32) + imgWidth, CommonUtils.dip2px(mContext, 0));
                        viewHolder.clSubInfo.setLayoutParams(lll);
                    } else if (textLines == 2) {
                        RelativeLayout.LayoutParams lll = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                        lll.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 5), CommonUtils.dip2px(mContext, 32) + imgWidth, CommonUtils.dip2px(mContext, 0));
                        viewHolder.clSubInfo.setLayoutParams(lll);
                    } else {
                        RelativeLayout.LayoutParams lll = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                        lll.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 2), CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 12));
                        viewHolder.clSubInfo.setLayoutParams(lll);
                    }
                } else {
                    int textLines = TextViewLinesUtil.getTextViewLines(viewHolder.tvTitle, textWidth);
                    if (textLines == 1) {
                        RelativeLayout.LayoutParams lll = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                        lll.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 30), CommonUtils.dip2px(mContext, 32) + imgWidth, CommonUtils.dip2px(mContext, 0));
                        viewHolder.clSubInfo.setLayoutParams(lll);
                    } else if (textLines == 2) {
                        RelativeLayout.LayoutParams lll = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                        lll.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 20), CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 12));
                        viewHolder.clSubInfo.setLayoutParams(lll);
                    } else {
                        RelativeLayout.LayoutParams lll = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                        lll.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 4), CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 12));
                        viewHolder.clSubInfo.setLayoutParams(lll);
                    }
                }
            } else {
                // Without pub ext data, or with showstyle 8, the row gets fixed margins with no
                // measurement.
                RelativeLayout.LayoutParams lll = (RelativeLayout.LayoutParams) viewHolder.clSubInfo.getLayoutParams();
                lll.setMargins(CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 4), CommonUtils.dip2px(mContext, 16), CommonUtils.dip2px(mContext, 12));
                viewHolder.clSubInfo.setLayoutParams(lll);
            }

            // The info row is shown only if at least one child would show something. For text
            // views that means non-blank text and not GONE; for the icons and the tag, only not
            // GONE. An empty tvClick left VISIBLE by the type check does not by itself keep the
            // row visible.
            if ((!TextUtils.isEmpty(viewHolder.adTag.getText().toString().trim()) && viewHolder.adTag.getVisibility() != View.GONE)
                    || (viewHolder.tvTag.getVisibility() != View.GONE)
                    || (!TextUtils.isEmpty(viewHolder.tvChannel.getText().toString().trim()) && viewHolder.tvChannel.getVisibility() != View.GONE)
                    || (!TextUtils.isEmpty(viewHolder.tvTime.getText().toString().trim()) && viewHolder.tvTime.getVisibility() != View.GONE)
                    || (viewHolder.imgHot.getVisibility() != View.GONE)
                    || (!TextUtils.isEmpty(viewHolder.tvClick.getText().toString().trim()) && viewHolder.tvClick.getVisibility() != View.GONE)
                    || (viewHolder.adDel.getVisibility() != View.GONE)) {
                viewHolder.clSubInfo.setVisibility(View.VISIBLE);
            } else {
                viewHolder.clSubInfo.setVisibility(View.GONE);
            }


            holder.itemView.setTag(R.id.rank_num, position);
            holder.itemView.setOnClickListener(this);

            // The callback calls tryGetPageParams before tracking, so mPageTrackParams is filled
            // in when it is used. position is the one captured at bind time.
            ExposureUtil.setExposureListener(holder.itemView, 0F, 0, new ExposureUtil.ExposureCallbackParams() {
                @Override
                public void inExposure(long exposureTime) {
                    tryGetPageParams(holder.itemView);
                    IndexEventTracker.trackNewsItemExpose(mPageTrackParams, model, mCategoryModel, position);
                }
            });

        } else if (holder instanceof NewsViewBigTopicHolder) {
            NewsViewBigTopicHolder viewHolder = (NewsViewBigTopicHolder) holder;
            // This row requires getNewsPubExt() to be non-null; there is no fallback as in the
            // other image rows.
            loadImg(viewHolder.ivImg, model.getNewsPubExt().getFaceimgpath());

            setText(viewHolder.tvTitle, model.getShorttitle());

            viewHolder.ivImg.getLayoutParams().height = videoFullScreenHeight;
            holder.itemView.setOnClickListener(this);
        } else if (holder instanceof TopicMoreHolder) {
            TopicMoreHolder viewHolder = (TopicMoreHolder) holder;
            holder.itemView.setTag(model);
            holder.itemView.setOnClickListener(topicMoreListener);
        } else if (holder instanceof ContinueLessonsHolder) {
            ContinueLessonsHolder viewHolder = (ContinueLessonsHolder) holder;
            viewHolder.indexContinueLessonsNewsView.setTopicModel(model.getContinueLessons());
        } else if (holder instanceof LessonProgressHolder) {
            LessonProgressHolder viewHolder = (LessonProgressHolder) holder;
            viewHolder.indexLessonsProgressView.setTopicModel(model.getLessonProgress());
        } else if (holder instanceof RecommendLessonsHolder) {
            RecommendLessonsHolder viewHolder = (RecommendLessonsHolder) holder;

        } else if (holder instanceof VisitorHolder) {
            VisitorHolder viewHolder = (VisitorHolder) holder;
        } else if (holder instanceof NewsFlashAdHolder) {
            NewsFlashAdHolder viewHolder = (NewsFlashAdHolder) holder;
            // The ad strip spans the screen width at a 78:375 ratio. A 1080px screen gives 78 ×
            // 1080 / 375 = 224.64, which truncates to 224. The flash ad list must be non-empty,
            // and only its first ad is shown and tracked.
            int[] size = CommonUtils.getScreenSize(mContext);
            ((LinearLayout.LayoutParams) viewHolder.ivImg.getLayoutParams()).width = size[0];
            ((LinearLayout.LayoutParams) viewHolder.ivImg.getLayoutParams()).height = (int) (78f * size[0] / 375f);
            loadImg(viewHolder.ivImg, model.getNewsFlashAds().get(0).getImgpath());
            viewHolder.itemView.setTag(model.getNewsFlashAds().get(0));
            viewHolder.itemView.setOnClickListener(adClickListener);
            // Exposure is reported on every bind of this row, not through the exposure listener,
            // so scrolling it back into view reports again. The try block keeps a tracking
            // failure, including the checked JSONException from put, from breaking the bind.
            try {
                AliQtTracker.trackAdExpose(pageName, channelName, city, "资讯", "", model.getNewsFlashAds().get(0).getId() + "", model.getNewsFlashAds().get(0).getTitle() + "", position + "");

                TrackerUtils.adsByHomeShow(String.valueOf(model.getNewsFlashAds().get(0).getId()), model.getNewsFlashAds().get(0).getTitle(), model.getNewsFlashAds().get(0).getUrl());
                JSONObject params = new JSONObject();
                params.put("module_type", "滚动横条");
                params.put("ad_place", "资讯中部广告位");
                params.put("ad_id", model.getNewsFlashAds().get(0).getId()+"");
                params.put("ad_name", model.getNewsFlashAds().get(0).getTitle());
                AppLog.onEventV3("ad_space_exposure", params);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (holder instanceof NewsBnnerTopAdHolder) {
            NewsBnnerTopAdHolder viewHolder = (NewsBnnerTopAdHolder) holder;
            int[] size = CommonUtils.getScreenSize(mContext);
            ((LinearLayout.LayoutParams) viewHolder.ivImg.getLayoutParams()).width = size[0];
            ((LinearLayout.LayoutParams) viewHolder.ivImg.getLayoutParams()).height = (int) (143f * size[0] / 375f);
            loadImg(viewHolder.ivImg, model.getCategoryTopAds().get(0).getImgpath());
            viewHolder.itemView.setTag(model.getCategoryTopAds().get(0));
            viewHolder.itemView.setOnClickListener(adClickListener);
            try {
                AliQtTracker.trackAdExpose(pageName, channelName, city, "资讯", "", model.getCategoryTopAds().get(0).getId() + "", model.getCategoryTopAds().get(0).getTitle() + "", position + "");
                TrackerUtils.adsByHomeShow(String.valueOf(model.getCategoryTopAds().get(0).getId()), model.getCategoryTopAds().get(0).getTitle(), model.getCategoryTopAds().get(0).getUrl());
                JSONObject params = new JSONObject();
                params.put("module_type", "滚动横条");
                params.put("ad_place", "资讯中部广告位");
                params.put("ad_id", model.getCategoryTopAds().get(0).getId()+"");
                params.put("ad_name", model.getCategoryTopAds().get(0).getTitle());
                AppLog.onEventV3("ad_space_exposure", params);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (holder instanceof NewsBigImgViewHolder) {
            NewsBigImgViewHolder viewHolder = (NewsBigImgViewHolder) holder;

            viewHolder.ivImg.getLayoutParams().height = imgBigHeight;
            viewHolder.ivImg.setTag(R.id.image_radius, 4);
            loadImg(viewHolder.ivImg, model.getNewsPubExt() == null ? null : model.getNewsPubExt().getFaceimgpath());

            setText(viewHolder.tvTitle, model.getShorttitle());
            //设置广告标签
            String source = model.getSource();
            if ("广告".equals(source)) {
                viewHolder.adTag.setVisibility(View.VISIBLE);
                viewHolder.adDel.setVisibility(View.VISIBLE);
                setText(viewHolder.adTag, source);
                viewHolder.adDel.setTag(model);
                viewHolder.adDel.setOnClickListener(adDelClickListener);
            } else {
                viewHolder.adTag.setVisibility(View.GONE);
                viewHolder.adDel.setVisibility(View.GONE);
            }

            String label = null;
            if (model.getLabels() != null && !model.getLabels().isEmpty()) {
                label = model.getLabels().get(0);
            }
            viewHolder.tvLabel.setText(label);
            viewHolder.tvLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);

            boolean isAirecItem = model.getAirecResultItem() != null
                    && "AIREC".equals(model.getAirecResultItem().getSourceType());
            viewHolder.ibMore.setVisibility(isAirecItem ? View.VISIBLE : View.GONE);
            viewHolder.ibMore.setTag(model);
            viewHolder.ibMore.setOnClickListener(mOnNewsMoreListener);

            boolean hideCategoryInfo = needHideCategoryInfo();
            String channel = null;
            if (model.getCategory() != null) {
                channel = model.getCategory().getName();
            }
            viewHolder.tvChannel.setVisibility(hideCategoryInfo || TextUtils.isEmpty(channel) ? View.GONE : View.VISIBLE);
            viewHolder.tvChannel.setText(channel);

            String imgPath = null;
            if (model.getCategory() != null && model.getCategory().getCategoryExt() != null) {
                imgPath = model.getCategory().getCategoryExt().getImgpath();
            }
            viewHolder.civCategoryHead.setVisibility(hideCategoryInfo || TextUtils.isEmpty(imgPath) ? View.GONE : View.VISIBLE);
            ImageHelper.loadImg(viewHolder.civCategoryHead.getContext(), viewHolder.civCategoryHead, imgPath, R.drawable.img_default_round, R.drawable.img_default_round);

            // tvClick is made visible first and stays so only when read counts are enabled and the
            // heat is above 0.
            showTimeLogic(model, viewHolder.tvTime);
            viewHolder.tvClick.setVisibility(View.VISIBLE);
            if (App.readCountSetting == 1) {
                if (model.getNewsPubExt() != null && model.getNewsPubExt().getHeatCount() > 0) {
                    showHotLogic(model, viewHolder.tvClick, viewHolder.imgHot);
                } else {
                    viewHolder.tvClick.setVisibility(View.GONE);
                    viewHolder.imgHot.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvClick.setVisibility(View.GONE);
                viewHolder.imgHot.setVisibility(View.GONE);
            }

            // Here type 22 toggles only tvTag and leaves tvClick as the heat check set it.
            if (model.getNewsPubExt() != null && model.getNewsPubExt().getType() == 22) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTag.setVisibility(View.GONE);
            }
            AssistUtils.showTotalTime(model, viewHolder.llTotalTime, viewHolder.tvTotalTime);


            if (App.fontScale <= 1.0f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvTotalTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
            } else if (App.fontScale <= 1.3f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvTotalTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            } else {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvTotalTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
            }


            if (douyinStyle || darkStyle) {
                viewHolder.tvTitle.setTextColor(0xffeeeeee);
                viewHolder.tvChannel.setTextColor(0xff999999);
                viewHolder.tvTime.setTextColor(0xff999999);
                viewHolder.tvClick.setTextColor(0xff999999);
                viewHolder.itemLine.setBackgroundColor(0xff333333);
            }

            holder.itemView.setOnClickListener(this);

            ExposureUtil.setExposureListener(holder.itemView, 0F, 0, new ExposureUtil.ExposureCallbackParams() {
                @Override
                public void inExposure(long exposureTime) {
                    tryGetPageParams(holder.itemView);
                    IndexEventTracker.trackNewsItemExpose(mPageTrackParams, model, mCategoryModel, position);
                }
            });

        } else if (holder instanceof NewsThreeImgViewHolder) {
            NewsThreeImgViewHolder viewHolder = (NewsThreeImgViewHolder) holder;

            viewHolder.llImg.getLayoutParams().height = threeImgHeight;

            // INVISIBLE rather than GONE keeps each slot's width, so one or two images stay in
            // their own columns.
            if (model.getListpic() != null && model.getListpic().size() > 0) {
                viewHolder.ivImg1.setVisibility(View.VISIBLE);
                viewHolder.ivImg1.setTag(R.id.image_radius, 3);
                loadImg(viewHolder.ivImg1, model.getListpic().get(0).getFilePath());
            } else {
                viewHolder.ivImg1.setVisibility(View.INVISIBLE);
            }

            if (model.getListpic() != null && model.getListpic().size() > 1) {
                viewHolder.ivImg2.setVisibility(View.VISIBLE);
                viewHolder.ivImg2.setTag(R.id.image_radius, 3);
                loadImg(viewHolder.ivImg2, model.getListpic().get(1).getFilePath());
            } else {
                viewHolder.ivImg2.setVisibility(View.INVISIBLE);
            }

            if (model.getListpic() != null && model.getListpic().size() > 2) {
                viewHolder.ivImg3.setVisibility(View.VISIBLE);
                viewHolder.ivImg3Mask.setVisibility(View.VISIBLE);
                viewHolder.tvImgCount.setVisibility(View.VISIBLE);
                viewHolder.ivImg3.setTag(R.id.image_radius, 3);
                loadImg(viewHolder.ivImg3, model.getListpic().get(2).getFilePath());
                // The third slot shows the total picture count, not the extra count: 5 pictures
                // show "5".
                setText(viewHolder.tvImgCount, model.getListpic().size() + "");
            } else {
                viewHolder.ivImg3.setVisibility(View.INVISIBLE);
                viewHolder.ivImg3Mask.setVisibility(View.INVISIBLE);
                viewHolder.tvImgCount.setVisibility(View.INVISIBLE);
            }

            setText(viewHolder.tvTitle, model.getShorttitle());

            String label = null;
            if (model.getLabels() != null && !model.getLabels().isEmpty()) {
                label = model.getLabels().get(0);
            }
            viewHolder.tvLabel.setText(label);
            viewHolder.tvLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);

            boolean isAirecItem = model.getAirecResultItem() != null
                    && "AIREC".equals(model.getAirecResultItem().getSourceType());
            viewHolder.ibMore.setVisibility(isAirecItem ? View.VISIBLE : View.GONE);
            viewHolder.ibMore.setTag(model);
            viewHolder.ibMore.setOnClickListener(mOnNewsMoreListener);

            boolean hideCategoryInfo = needHideCategoryInfo();
            String channel = null;
            if (model.getCategory() != null) {
                channel = model.getCategory().getName();
            }
            viewHolder.tvChannel.setVisibility(hideCategoryInfo || TextUtils.isEmpty(channel) ? View.GONE : View.VISIBLE);
            viewHolder.tvChannel.setText(channel);

            String imgPath = null;
            if (model.getCategory() != null && model.getCategory().getCategoryExt() != null) {
                imgPath = model.getCategory().getCategoryExt().getImgpath();
            }
            viewHolder.civCategoryHead.setVisibility(hideCategoryInfo || TextUtils.isEmpty(imgPath) ? View.GONE : View.VISIBLE);
            ImageHelper.loadImg(viewHolder.civCategoryHead.getContext(), viewHolder.civCategoryHead, imgPath, R.drawable.img_default_round, R.drawable.img_default_round);

            viewHolder.tvClick.setVisibility(View.VISIBLE);
            showTimeLogic(model, viewHolder.tvTime);

            if (App.readCountSetting == 1) {
                if (model.getNewsPubExt() != null && model.getNewsPubExt().getHeatCount() > 0) {
                    showHotLogic(model, viewHolder.tvClick, viewHolder.imgHot);
                } else {
                    viewHolder.tvClick.setVisibility(View.GONE);
                    viewHolder.imgHot.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvClick.setVisibility(View.GONE);
                viewHolder.imgHot.setVisibility(View.GONE);
            }

            if (model.getNewsPubExt() != null && model.getNewsPubExt().getType() == 22) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTag.setVisibility(View.GONE);
            }

            // This row has no total time view, so only five sizes are set per tier.
            if (App.fontScale <= 1.0f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
            } else if (App.fontScale <= 1.3f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            } else {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
            }


            if (darkStyle || douyinStyle) {
                viewHolder.tvTitle.setTextColor(0xffeeeeee);
                viewHolder.tvChannel.setTextColor(0xff999999);
                viewHolder.tvTime.setTextColor(0xff999999);
                viewHolder.tvClick.setTextColor(0xff999999);
                viewHolder.itemLine.setBackgroundColor(0xff333333);
            }


            holder.itemView.setTag(R.id.rank_num, position);
            holder.itemView.setOnClickListener(this);
            ExposureUtil.setExposureListener(holder.itemView, 0F, 0, new ExposureUtil.ExposureCallbackParams() {
                @Override
                public void inExposure(long exposureTime) {
                    tryGetPageParams(holder.itemView);
                    IndexEventTracker.trackNewsItemExpose(mPageTrackParams, model, mCategoryModel, position);
                }
            });

        } else if (holder instanceof NewsVideoViewHolder) {//资讯视频
            final NewsVideoViewHolder viewHolder = (NewsVideoViewHolder) holder;

            viewHolder.line1.setVisibility(View.VISIBLE);
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
            viewHolder.rlVideo.getLayoutParams().height = videoHeight;
            ((LinearLayout.LayoutParams) viewHolder.cv_video.getLayoutParams()).setMargins(CommonUtil.dip2px(mContext, 16), CommonUtil.dip2px(mContext, 6),
                    CommonUtil.dip2px(mContext, 16), 0);
            // isFullScreenWidth is one field shared by all rows. Binding any video row resets it
            // to 0, and the live row reads it below. Which value a live row sees therefore depends
            // on what was bound before it.
            isFullScreenWidth = 0;
            setText(viewHolder.tvTitle, model.getShorttitle());

            String label = null;
            if (model.getLabels() != null && !model.getLabels().isEmpty()) {
                label = model.getLabels().get(0);
            }
            viewHolder.tvLabel.setText(label);
            viewHolder.tvLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);

            boolean isAirecItem = model.getAirecResultItem() != null
                    && "AIREC".equals(model.getAirecResultItem().getSourceType());
            viewHolder.ibMore.setVisibility(isAirecItem ? View.VISIBLE : View.GONE);
            viewHolder.ibMore.setTag(model);
            viewHolder.ibMore.setOnClickListener(mOnNewsMoreListener);

            boolean hideCategoryInfo = needHideCategoryInfo();
            String channel = null;
            if (model.getCategory() != null) {
                channel = model.getCategory().getName();
            }
            viewHolder.tvChannel.setVisibility(hideCategoryInfo || TextUtils.isEmpty(channel) ? View.GONE : View.VISIBLE);
            viewHolder.tvChannel.setText(channel);

            String imgPath = null;
            if (model.getCategory() != null && model.getCategory().getCategoryExt() != null) {
                imgPath = model.getCategory().getCategoryExt().getImgpath();
            }
            viewHolder.civCategoryHead.setVisibility(hideCategoryInfo || TextUtils.isEmpty(imgPath) ? View.GONE : View.VISIBLE);
            ImageHelper.loadImg(viewHolder.civCategoryHead.getContext(), viewHolder.civCategoryHead, imgPath, R.drawable.img_default_round, R.drawable.img_default_round);
            showTimeLogic(model, viewHolder.tvTime);
            viewHolder.tvClick.setVisibility(View.VISIBLE);
            if (App.readCountSetting == 1) {
                if (model.getNewsPubExt() != null && model.getNewsPubExt().getHeatCount() > 0) {
                    showHotLogic(model, viewHolder.tvClick, viewHolder.imgHot);
                } else {
                    viewHolder.tvClick.setVisibility(View.GONE);
                    viewHolder.imgHot.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvClick.setVisibility(View.GONE);
                viewHolder.imgHot.setVisibility(View.GONE);
            }
            // vUrl is null when the video list is null, empty, or starts with a null entry.
            String vUrl = model.getListvideo() == null || model.getListvideo().size() <= 0 ? null : (model.getListvideo().get(0) == null ? null : model.getListvideo().get(0).getFilePath());

            viewHolder.videoView.loadCoverImage(model.getNewsPubExt() == null ? null : model.getNewsPubExt().getFaceimgpath(), model, "adt");
            viewHolder.videoView.setPageInfo(pageName, channelName, city);
            viewHolder.videoView.setUpLazy(vUrl, true, null, null, model.getShorttitle());
            viewHolder.videoView.getTitleTextView().setVisibility(View.GONE);
            viewHolder.videoView.getBackButton().setVisibility(View.GONE);

            viewHolder.videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    viewHolder.videoView.startWindowFullscreen(mContext, false, true);
                }
            });

            // The play tag comes from the list's identity and the play position from this row.
            // Together they let the player tell whether this recycled view is the one currently
            // playing.
            viewHolder.videoView.setPlayTag(String.valueOf(xRecyclerView.hashCode()));
            viewHolder.videoView.setPlayPosition(position);
            viewHolder.videoView.setAutoFullWithSize(true);
            viewHolder.videoView.setReleaseWhenLossAudio(false);
            viewHolder.videoView.setShowFullAnimation(true);
            viewHolder.videoView.setIsTouchWiget(false);
            viewHolder.videoView.setIvVwechat(null);
            viewHolder.videoView.setTvPlayTime(viewHolder.llTotalTime);
            AssistUtils.showTotalTime(model, viewHolder.llTotalTime, viewHolder.tvPlayTime);
            if (model.getNewsPubExt() != null && model.getNewsPubExt().getType() == 22) {
                viewHolder.tvTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTag.setVisibility(View.GONE);
            }

            if (App.fontScale <= 1.0f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
            } else if (App.fontScale <= 1.3f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            } else {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
            }

            // Only darkStyle recolours this row; douyinStyle alone leaves the light colours.
            if (darkStyle) {
                viewHolder.tvTitle.setTextColor(0xffeeeeee);
                viewHolder.tvChannel.setTextColor(0xff999999);
                viewHolder.tvTime.setTextColor(0xff999999);
                viewHolder.tvClick.setTextColor(0xff999999);
                viewHolder.line1.setBackgroundColor(0x00ffffff);
            }


            holder.itemView.setTag(R.id.rank_num, position);
            holder.itemView.setOnClickListener(this);

            ExposureUtil.setExposureListener(holder.itemView, 0F, 0, new ExposureUtil.ExposureCallbackParams() {
                @Override
                public void inExposure(long exposureTime) {
                    tryGetPageParams(holder.itemView);
                    IndexEventTracker.trackNewsItemExpose(mPageTrackParams, model, mCategoryModel, position);
                }
            });

        } else if (holder instanceof NewsBlackVideoViewHolder) {
            final NewsBlackVideoViewHolder viewHolder = (NewsBlackVideoViewHolder) holder;
            setText(viewHolder.tvTitle1, model.getTitle());
            WidgetHelper.enableClickSpan(viewHolder.tvTitle1);
            viewHolder.llVlike.setTag(model);
            viewHolder.llVlike.setOnClickListener(likeListener);
            viewHolder.ivVshare.setTag(model);
            viewHolder.ivVshare.setOnClickListener(shareListener);
            viewHolder.llShortTitle.setTag(model);
            viewHolder.llShortTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    NewsModel news = (NewsModel) v.getTag();
                    if (news.isNotFoshanPlusNews()) {
                        return;
                    }
                    NewsAdapter.this.onClick(v);
                    AliQtTracker.trackVdpDetailClick("视频详情页", news.getAuthor() + "," + news.getEditor(), news.getId() + "", news.getTitle() + "");
                }
            });
            viewHolder.tvViewMore.setVisibility(model.isNotFoshanPlusNews() ? View.INVISIBLE : View.VISIBLE);
            viewHolder.ivReview.setTag(model);
            viewHolder.ivReview.setOnClickListener(commentListener);
            if (App.readCountSetting == 1) {
                if (model.getNewsPubExt() != null && model.getNewsPubExt().getHeatCount() > 0) {
                    showHotLogic(model, viewHolder.tvClick, viewHolder.imgHot);
                } else {
                    viewHolder.tvClick.setVisibility(View.GONE);
                    viewHolder.imgHot.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvClick.setVisibility(View.GONE);
                viewHolder.imgHot.setVisibility(View.GONE);
            }

            String vUrl = model.getListvideo() == null || model.getListvideo().size() <= 0 ? null : (model.getListvideo().get(0) == null ? null : model.getListvideo().get(0).getFilePath());
            String imgUrl = model.getNewsPubExt() == null ? null : model.getNewsPubExt().getFaceimgpath();
            // Unlike vUrl above, this call indexes element 0 directly, so this row needs a
            // non-empty video list.
            String videoThumbpath = model.getListvideo().get(0) == null ? null : model.getListvideo().get(0).getVideothumbpath();
            // The video's own thumbnail takes precedence over the news cover image. The cover is
            // used only when the thumbnail is null.
            viewHolder.videoView.loadCoverImage(videoThumbpath != null ? videoThumbpath : imgUrl, model, "adt", true);

            viewHolder.videoView.setPageInfo(pageName, channelName, city);
            viewHolder.videoView.setUpLazy(vUrl, true, null, null, model.getShorttitle(), 0);
            showCommentLogic(model, viewHolder.tv_comment, viewHolder.img_comment);
            viewHolder.videoView.getTitleTextView().setVisibility(View.GONE);
            viewHolder.videoView.getBackButton().setVisibility(View.GONE);

            viewHolder.videoView.setPlayTag(String.valueOf(xRecyclerView.hashCode()));
            viewHolder.videoView.setPlayPosition(position);
            viewHolder.videoView.setAutoFullWithSize(true);
            viewHolder.videoView.setReleaseWhenLossAudio(false);
            viewHolder.videoView.setShowFullAnimation(true);
            viewHolder.videoView.setIsTouchWiget(false);

            viewHolder.videoView.setShareListener(shareListener);
            viewHolder.videoView.setCommentListener(commentListener);
            viewHolder.videoView.setLikeListener(likeListener);
            viewHolder.videoView.setWechatListener(wechatListener);
            viewHolder.videoView.setSendDamuListener(sendDamuListener);
            viewHolder.videoView.setSubscribeListener(subscribeListener);
            viewHolder.videoView.setTag(model);
            // The completion hook is installed only if a listener was set before this bind.
            // Setting mVideoCompleteListener later has no effect on rows already bound.
            if (mVideoCompleteListener != null) {
                WidgetHelper.setVideoCompleteListener(viewHolder.videoView, true, info -> {
                    // The model is read from the view's tag when playback completes, not captured
                    // at bind time. A recycled player therefore reports whichever model was bound
                    // to it last. It depends on setTag(model) above.
                    Object tag = viewHolder.videoView.getTag();
                    if (!(tag instanceof NewsModel)) {
                        return;
                    }
                    NewsModel newsModel = (NewsModel) tag;
                    mVideoCompleteListener.onComplete(newsModel, info);
                });
            }

            holder.itemView.setTag(R.id.rank_num, position);
            holder.itemView.setTag(model);
            ExposureUtil.setExposureListener(holder.itemView, 0.0F, 0, new ExposureUtil.ExposureCallbackParams() {
                @Override
                public void inExposure(long exposureTime) {
                    // Exposure type 4 for this row and 6 for the single live row. The position
                    // sent is 1-based.
                    AliQtTracker.trackInfoExpose(pageName, channelName, city, moduleName, model.getId() + "", model.getTitle(), 4, "", "",
                            model.getNewsPubExt() != null ? model.getNewsPubExt().getKeywords() : "", (position + 1) + "",
                            model.getAuthor() + "," + model.getEditor(), "", "", "", model.getAirecResultItem());
                }
            });

        } else if (holder instanceof NewsLiveViewHolder) {//资讯单个直播
            NewsLiveViewHolder viewHolder = (NewsLiveViewHolder) holder;
            viewHolder.line1.setVisibility(View.VISIBLE);
            viewHolder.line2.setVisibility(View.GONE);
            viewHolder.llButtomInfo.setVisibility(View.GONE);
            viewHolder.tvTitle.setVisibility(View.GONE);
            viewHolder.tvTitle1.setVisibility(View.GONE);
            viewHolder.tvTime2.setVisibility(View.GONE);
            viewHolder.tvTag1.setVisibility(View.GONE);
            setText(viewHolder.tvTag1, "直播");
            viewHolder.llTopInfo.setVisibility(View.VISIBLE);

            // Consecutive items with the same fragment type share one header: the top info shows
            // only on the first of a run. Position 0 has no previous item, so it keeps the header
            // unless the width mode check below hides it.
            NewsModel newsModel = null;
            if (position != 0) {
                newsModel = getItem(position - 1);
            }

            // hide the top info when the previous item is of the same type or the width mode is not 1
            if (newsModel != null && newsModel.getNewFragmentType() == model.getNewFragmentType()) {
                viewHolder.llTopInfo.setVisibility(View.GONE);
            }
            // This applies after the same-type check, so the header needs both conditions to stay
            // visible.
            if (isFullScreenWidth != 1) {
                viewHolder.llTopInfo.setVisibility(View.GONE);
            }

            viewHolder.rlVideo.getLayoutParams().height = videoHeight;
            ((LinearLayout.LayoutParams) viewHolder.rlVideo.getLayoutParams()).setMargins(CommonUtil.dip2px(mContext, 16), CommonUtil.dip2px(mContext, 12)
                    , CommonUtil.dip2px(mContext, 16), 0);
            viewHolder.rlVideo.getLayoutParams().height = videoHeight;

            // With no live model the bind stops here. The header and size changes above stay
            // applied, but no click or exposure listener is attached in this bind.
            final LiveModel liveModel = model.getLiveModel();
            if (liveModel == null) {
                return;
            }
            setText(viewHolder.tvTitle, liveModel.getTitle());
            setText(viewHolder.tvTitle1, liveModel.getTitle());
            setText(viewHolder.tvTitle2, liveModel.getTitle());

            String source = liveModel.getSource();
            // Sources longer than 7 chars are cut to 7 plus "...", so "ABCDEFGHIJ" becomes
            // "ABCDEFG...". Length and substring count UTF-16 units, not visible characters.
            if (source != null && source.length() > 7) {
                source = source.substring(0, 7) + "...";
            }
            setText(viewHolder.tvChannel, source);
            setText(viewHolder.tvTime, liveModel.getStartTime());

            setText(viewHolder.tvTime1, liveModel.getStartTime());
            setText(viewHolder.tvTime2, liveModel.getStartTime());

            viewHolder.ivImg.setTag(R.id.image_radius, 4);
            loadImg(viewHolder.ivImg, liveModel.getFaceImgPath());
            loadImg(viewHolder.ivIcon, liveModel.getSourceIcoPath());
            viewHolder.tvTitle1.setVisibility(View.VISIBLE);
            viewHolder.tvTitle2.setVisibility(View.GONE);
            viewHolder.llButtomInfo.setVisibility(View.VISIBLE);
            viewHolder.ivMask.setVisibility(View.GONE);
            viewHolder.tvLiveStates.setVisibility(View.VISIBLE);
            viewHolder.tvLiveStates1.setVisibility(View.GONE);
            // The animation plays only when it is enabled and the live flag is 0. A new drawable
            // is created and started on every bind.
            if (liveModel.isShowLoveAnimation() && liveModel.getFlag() == 0) {
                viewHolder.ivLiveGif.setVisibility(View.VISIBLE);
                AssetStreamLoader assetStreamLoader = new AssetStreamLoader(mContext, "icon_live_a.png");
                APNGDrawable apngDrawable = new APNGDrawable(assetStreamLoader);
                apngDrawable.setLoopLimit(-1);
                viewHolder.ivLiveGif.setImageDrawable(apngDrawable);
                apngDrawable.start();
            } else {
                viewHolder.ivLiveGif.setVisibility(View.GONE);
            }

            // The count label is capped: 100000 or more shows the fixed capped text with
            // icon_hot_h. From 10000 to 99999 it shows the number with icon_hot, so 12345 shows
            // "12345". Below 10000 there is no icon.
            int count = liveModel.getRecommendNum();
            viewHolder.tvClick1.setVisibility(View.VISIBLE);
            setText(viewHolder.tvClick1, count >= 100000 ? "10万+" : ("" + count));
            if (count >= 100000) {
                viewHolder.img_hot.setVisibility(View.VISIBLE);
                viewHolder.img_hot.setImageResource(R.drawable.icon_hot_h);
            } else if (count < 100000 && count >= 10000) {
                viewHolder.img_hot.setVisibility(View.VISIBLE);
                viewHolder.img_hot.setImageResource(R.drawable.icon_hot);
            } else {
                viewHolder.img_hot.setVisibility(View.GONE);
            }
            viewHolder.tvP1.setVisibility(View.GONE);
            viewHolder.tvP2.setVisibility(View.GONE);

            viewHolder.llMidInfo.setVisibility(View.VISIBLE);
            viewHolder.tvTime1.setVisibility(View.GONE);
            int liveState = liveModel.getFlag();
            // Flag 0 uses icon_living and flags 1 and 2 use icon_lived, both as images. Flag 3
            // shows the text state instead. Any other value hides both.
            switch (liveState) {
                case 0://直播
                    viewHolder.tvLiveStates.setImageResource(R.drawable.icon_living);
                    viewHolder.tvLiveStates.setVisibility(View.VISIBLE);
                    viewHolder.tvLiveStates1.setVisibility(View.GONE);
                    setText(viewHolder.tvLiveStates1, "直播中");
                    break;
                case 1:
                case 2://回顾
                    viewHolder.tvLiveStates.setImageResource(R.drawable.icon_lived);
                    viewHolder.tvLiveStates.setVisibility(View.VISIBLE);
                    viewHolder.tvLiveStates1.setVisibility(View.GONE);
                    setText(viewHolder.tvLiveStates1, "回顾");
                    break;
                case 3://预告
                    viewHolder.tvLiveStates.setVisibility(View.GONE);
                    viewHolder.tvLiveStates1.setVisibility(View.VISIBLE);
                    setText(viewHolder.tvLiveStates1, "预告");
                    break;
                default:
                    viewHolder.tvLiveStates.setVisibility(View.GONE);
                    viewHolder.tvLiveStates1.setVisibility(View.GONE);
                    break;

            }

            viewHolder.ivVwechat.setTag(liveModel);
            viewHolder.ivVwechat.setOnClickListener(wechatLiveListener);
            viewHolder.ivVshare.setTag(liveModel);
            viewHolder.ivVshare.setOnClickListener(shareLiveListener);
            if (App.fontScale <= 1.0f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
            } else if (App.fontScale <= 1.3f) {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            } else {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21.0f);
                viewHolder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                viewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
            }

            if (darkStyle || douyinStyle) {
                viewHolder.tvNowLive.setTextColor(0xffeeeeee);
                viewHolder.tvTitle.setTextColor(0xffdddddd);
                viewHolder.tvTitle1.setTextColor(0xffdddddd);
                viewHolder.tvChannel.setTextColor(0xff999999);
                viewHolder.tvTime.setTextColor(0xff999999);
                viewHolder.line1.setBackgroundColor(0x00ffffff);
                viewHolder.ivVwechat.setImageResource(R.drawable.icon_live_wechat_dy);
                viewHolder.ivVshare.setImageResource(R.drawable.icon_live_share_dy);
            }

            holder.itemView.setTag(R.id.rank_num, position);
            holder.itemView.setOnClickListener(this);

            // These run last in the live branch, so they override the earlier visibility settings.
            // tvChannel, tvClick1 and the bottom info always end up hidden, and the share buttons
            // always end up shown.
            viewHolder.ivVwechat.setVisibility(View.VISIBLE);
            viewHolder.ivVshare.setVisibility(View.VISIBLE);
            viewHolder.tvChannel.setVisibility(View.GONE);
            viewHolder.tvClick1.setVisibility(View.GONE);
            viewHolder.llButtomInfo.setVisibility(View.GONE);

            ExposureUtil.setExposureListener(holder.itemView, 0F, 0,
                    new ExposureUtil.ExposureCallbackParams() {
                        @Override
                        public void inExposure(long exposureTime) {
                            AliQtTracker.trackInfoExpose(pageName, channelName, city, moduleName,
                                    liveModel.getId() + "", liveModel.getTitle(), 6, "",
                                    "", "", (position + 1) + "",
                                    "", "", "", "");
                        }
                    });
        } else if (holder instanceof NewsLivesViewHolder) {//资讯流中多个直播
            NewsLivesViewHolder viewHolder = (NewsLivesViewHolder) holder;
            viewHolder.llTopInfo.setVisibility(View.VISIBLE);
            // The header shows unless the previous item has the same fragment type. Position 0
            // always shows it.
            boolean needShowTop = true;
            NewsModel newsModel = null;
            if (position != 0) {
                newsModel = getItem(position - 1);
            }

            if (newsModel == null || newsModel.getNewFragmentType() != model.getNewFragmentType()) {
                needShowTop = true;
            } else {
                needShowTop = false;
            }

            if (!needShowTop) {
                viewHolder.llTopInfo.setVisibility(View.GONE);
            }

            // The live list must hold at least one item. Only the first two are shown: slot 1 is
            // hidden first and shown again only when a second item exists, so a recycled holder
            // does not keep an old second card.
            final LiveModel l0Model = model.getLiveModels().get(0);

            viewHolder.ivImg0.setTag(R.id.image_radius, 4);
            viewHolder.ivImg0.getLayoutParams().height = liveSmallHeight;
            // Each card is tagged with a NewsModel built from its LiveModel, so the shared click
            // handler gets the same tag type as for ordinary news rows.
            viewHolder.rl0.setTag(new NewsModel(l0Model));
            setText(viewHolder.tvC0, "" + l0Model.getViewersNum());
            setText(viewHolder.tvP0, "" + l0Model.getRecommendNum());
            setText(viewHolder.tvTitle0, l0Model.getTitle());
            loadImg(viewHolder.ivImg0, l0Model.getFaceImgPath());

            // INVISIBLE rather than GONE keeps the counters' space, so hidden numbers do not shift
            // the title.
            if (l0Model.getNumHidden() == 1) {
                viewHolder.tvC0.setVisibility(View.INVISIBLE);
                viewHolder.tvP0.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvC0.setVisibility(View.VISIBLE);
                viewHolder.tvP0.setVisibility(View.VISIBLE);
            }

            viewHolder.rl1.setVisibility(View.GONE);
            if (model.getLiveModels().size() > 1) {
                viewHolder.rl1.setVisibility(View.VISIBLE);
                viewHolder.ivImg1.setTag(R.id.image_radius, 4);
                viewHolder.ivImg1.getLayoutParams().height = liveSmallHeight;
                final LiveModel l1Model = model.getLiveModels().get(1);
                viewHolder.rl1.setTag(new NewsModel(l1Model));
                setText(viewHolder.tvC1, "" + l1Model.getViewersNum());
                setText(viewHolder.tvP1, "" + l1Model.getRecommendNum());
                setText(viewHolder.tvTitle1, l1Model.getTitle());
                loadImg(viewHolder.ivImg1, l1Model.getFaceImgPath());

                if (l1Model.getNumHidden() == 1) {
                    viewHolder.tvC1.setVisibility(View.INVISIBLE);
                    viewHolder.tvP1.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.tvC1.setVisibility(View.VISIBLE);
                    viewHolder.tvP1.setVisibility(View.VISIBLE);
                }
            }

            if (darkStyle || douyinStyle) {
                viewHolder.tvTitle0.setTextColor(0xffeeeeee);
                viewHolder.tvTitle1.setTextColor(0xffeeeeee);
                viewHolder.tvNowlive.setTextColor(0xffeeeeee);
            }

            viewHolder.rl0.setOnClickListener(this);
            viewHolder.rl1.setOnClickListener(this);

        } else if (holder instanceof BannerViewHolder) {//资讯流中banner
            // An empty or missing image list skips the whole banner setup.
            if (model == null || model.getRunimgs() == null || model.getRunimgs().size() == 0) {
                return;
            }
            BannerViewHolder viewHolder = (BannerViewHolder) holder;

            ViewGroup.LayoutParams lp = viewHolder.banner.getLayoutParams();
            // The round style uses a square banner: height equals screen width minus 32dp.
            // Otherwise the height is that width times 0.5626822, truncated. If the screen is
            // 1080px and 32dp is 96px, that gives 984 square, or 984 × 0.5626822 = 553.68, which
            // becomes 553.
            boolean isRound = showStyle == 0 || 111 == model.getNewFragmentType();
            if (isRound) {
                lp.height = CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 32);
                viewHolder.banner.setLayoutParams(lp);
            } else {
                lp.height = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 32)) * 0.5626822f);
                viewHolder.banner.setLayoutParams(lp);
            }

            ArrayList<ImageView> indicators = new ArrayList<>();

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.bottomMargin = CommonUtils.dip2px(mContext, 4);
            params.rightMargin = CommonUtils.dip2px(mContext, 24);
            // With showStyle -1 the indicator dots appear only on a banner bound at position 0.
            // Any positive showStyle shows them everywhere, and 0 never does.
            boolean showIndicator = showStyle > 0 || (showStyle == -1 && position == 0);
            MyIndicatorView myIndicatorView = new MyIndicatorView(mContext, model.getRunimgs(), showIndicator);
            myIndicatorView.setIndicatorStyle(0)
                    .setIndicatorRatio(1f)
                    .setIndicatorRadius(2.0f)
                    .setIndicatorSpacing(2.0f)
                    .setIndicatorSelectedRatio(3.0f)
                    .setIndicatorSelectedRadius(2.0f)
                    .setIndicatorColor(0x4cffffff)
                    .setIndicatorSelectorColor(0xffffffff)
                    .setParams(params);

            // The pager animation takes 2500ms and auto-turning is set to 3500ms.
            viewHolder.banner.setIndicator(myIndicatorView)
                    .setHolderCreator(new ImageRoundHolderCreator(model.getRunimgs(), showStyle, channelName, city))
                    .setPagerScrollDuration(2500)
                    .setAutoTurningTime(3500)
                    .setPageTransformer(true, new DepthPageTransformer())
                    .setOnPageClickListener(new OnPageItemClickListener() {
                        @Override
                        public void onPageItemClick(View view, int index) {

                            // Pages without a RunimgModel tag are ignored entirely, with no
                            // navigation and no tracking.
                            if (!(view.getTag() instanceof RunimgModel)) {
                                return;
                            }

                            // The page and channel names are written before the activity is
                            // started.
                            SharedPreferencesUtils.put(mContext,
                                    SharedPreferencesUtils.SpEnum.POC_PN.getFileName(),
                                    SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(),
                                    pageName);
                            SharedPreferencesUtils.put(mContext,
                                    SharedPreferencesUtils.SpEnum.POC_CN.getFileName(),
                                    SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(),
                                    channelName);

                            // Checked against the current list, since the page index may exceed it
                            // if the list changed after the banner was set up.
                            if (model != null && model.getRunimgs() != null && model.getRunimgs().size() > index) {
                                NewsIntentUtils.startRunimgActivity(mContext, model.getRunimgs().get(index));
                            }
                            BehaviorUtil.onEvent(mContext, "channel_banner", "channel_banner_action", "channel_banner_item_action");

                            if (model != null && model.getRunimgs() != null && model.getRunimgs().size() > index) {
                                RunimgModel runimg = model.getRunimgs().get(index);
                                try {
                                    // Ranks reported to trackers are 1-based: index 0 is rank 1.
                                    AliQtTracker.trackAdClick(pageName, channelName, city,
                                            "", "资讯", (runimg.getId() + ""), (runimg.getTitle() + ""), (index + 1) + "");

                                    TrackerUtils.adsByHomeClick(String.valueOf(runimg.getId()), runimg.getTitle(), runimg.getUrl());
                                    JSONObject params = new JSONObject();
                                    params.put("banner_name", runimg.getTitle());
                                    params.put("banner_id", runimg.getId());
                                    params.put("page_title", channelName);
                                    params.put("rank_num", index + 1);
                                    AppLog.onEventV3("news_click_banner", params);

                                    JSONObject params2 = new JSONObject();
                                    params2.put("module_type", "滚动横条");
                                    params2.put("ad_place", "频道新闻列表");
                                    params2.put("ad_id", runimg.getId()+"");
                                    params2.put("ad_name", runimg.getTitle());
                                    AppLog.onEventV3("ad_space_click", params2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    })
                    .setPages(
                            model.getRunimgs());
        } else if (holder instanceof TopicViewHolder) {
            TopicViewHolder viewHolder = (TopicViewHolder) holder;
            viewHolder.topicView.setTopic(model != null ? model.getTopic() : null, channelName, city);
        } else if (holder instanceof FlashViewHolder) {
            if (model == null) {
                return;
            }
            FlashViewHolder viewHolder = (FlashViewHolder) holder;
            viewHolder.flashView.setData(model.getHotWords(), null);
        } else if (holder instanceof IndexHotWordViewHolder) {
            IndexHotWordViewHolder viewHolder = (IndexHotWordViewHolder) holder;
            viewHolder.flashView.setData(model.getZoneHotKeyword().get(0), pageName, channelName, city);
        } else if (holder instanceof AreaViewHolder) {
            if (model == null) {
                return;
            }
            AreaViewHolder viewHolder = (AreaViewHolder) holder;
            viewHolder.areaView.setList(model != null ? model.getArea() : null, mCategoryModel, channelName, city);
        } else if (holder instanceof Area4ViewHolder) {
            if (model == null) {
                return;
            }
            Area4ViewHolder viewHolder = (Area4ViewHolder) holder;
            viewHolder.areaView.setList(model != null ? model.getAreaFour() : null, channelName, city);
        } else if (holder instanceof StreetViewHolder) {
            if (model == null) {
                return;
            }
            StreetViewHolder viewHolder = (StreetViewHolder) holder;
            viewHolder.areaView.setList(model != null ? model.getStreet() : null);
        } else if (holder instanceof SchoolViewHolder) {
            if (model == null) {
                return;
            }
            SchoolViewHolder viewHolder = (SchoolViewHolder) holder;
            viewHolder.areaView.setList(model.getRecommendSchools(), true);
        } else if (holder instanceof ChannelViewHolder) {
            if (model == null) {
                return;
            }
            ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
            viewHolder.areaView.setList(model.getRecommendChannels(), false);
        } else if (holder instanceof LiveAnnounceHolder) {//直播预告
            if (model == null) {
                return;
            }
            LiveAnnounceHolder viewHolder = (LiveAnnounceHolder) holder;
            // Non-short-circuit OR on booleans: the same result as ||, with both flags always
            // evaluated.
            viewHolder.liveAnnounceView.setData(model.getLiveAnnounce(), douyinStyle | darkStyle);
        } else if (holder instanceof LiveRecommendHolder) {//直播推荐
            if (model == null || model.getLiveRecommend() == null || model.getLiveRecommend().size() == 0) {
                return;
            }
            LiveRecommendHolder viewHolder = (LiveRecommendHolder) holder;
            ViewGroup.LayoutParams lp = viewHolder.banner.getLayoutParams();
            // 16:9 banner: (screen width − 32dp) × 9 / 16, truncated. If that width is 984px, the
            // height is 553.5, which becomes 553. If the banner has no layout params yet, new ones
            // are created instead of being mutated.
            int height = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtil.dip2px(mContext, 32)) * 9f / 16f);
            if (lp == null) {
                viewHolder.banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            } else {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = height;
                viewHolder.banner.setLayoutParams(lp);
            }
            viewHolder.banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new LiveRecommendAdapter();
                }
            }, model.getLiveRecommend());
            //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
            if (!viewHolder.banner.isTurning()) {
                viewHolder.banner
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                SharedPreferencesUtils.put(mContext,
                                        SharedPreferencesUtils.SpEnum.POC_PN.getFileName(),
                                        SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(),
                                        pageName);
                                SharedPreferencesUtils.put(mContext,
                                        SharedPreferencesUtils.SpEnum.POC_CN.getFileName(),
                                        SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(),
                                        channelName);
                                // position here is the banner's item index, shadowing the adapter
                                // position. The bound check guards against a list that is shorter
                                // than the page count.
                                if (model.getLiveRecommend() != null && model.getLiveRecommend().size() > position) {
                                    NewsIntentUtils.startLiveActivity(mContext, model.getLiveRecommend().get(position));
                                }
                            }
                        }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPageIndicator(new int[]{R.drawable.img_banner_indicator_f, R.drawable.img_banner_indicator_t})//设置指示器是否可见
                        .setPointViewVisible(true).startTurning(5000);
            }
            // Called after setPages on every bind so the banner redraws with the new list.
            viewHolder.banner.notifyDataSetChanged();
        } else if (holder instanceof LiveReviewHolder) {//直播回顾
        } else if (holder instanceof TopicNewsLabel) {
            TopicNewsLabel viewHolder = (TopicNewsLabel) holder;
            setText(viewHolder.textView, model.getTopicNewsLabel());
        } else if (holder instanceof TopicViewNewsHolder) {
            TopicViewNewsHolder viewHolder = (TopicViewNewsHolder) holder;
            viewHolder.indexTopicNewsView.setTopicModel(model.getTopicModel(), mCategoryModel, city);
        } else if (holder instanceof SubscriptionChannelTopViewHolder) {
            if (model == null) {
                return;
            }
            SubscriptionChannelTopViewHolder viewHolder = (SubscriptionChannelTopViewHolder) holder;
            viewHolder.subscriptionView.setSubscriptionItems(model.getMySubscriptions(), model.getSubscriptionTypes());
        } else if (holder instanceof SubscriptionMyChannelTopViewHolder) {
            if (model == null) {
                return;
            }
            SubscriptionMyChannelTopViewHolder viewHolder = (SubscriptionMyChannelTopViewHolder) holder;
            viewHolder.subscriptionView.setSubscriptionItems(model.getSubscriptionTypes());
        } else if (holder instanceof IndexPopAuthorViewHolder) {
            if (model == null) {
                return;
            }
            IndexPopAuthorViewHolder viewHolder = (IndexPopAuthorViewHolder) holder;
            viewHolder.indexPopAuthorView.setList(model.getPopAuthors());
        } else if (holder instanceof IndexAuthorAdsViewHolder) {
            if (model == null) {
                return;
            }
            IndexAuthorAdsViewHolder viewHolder = (IndexAuthorAdsViewHolder) holder;
            viewHolder.indexAuthorAdsView.setList(model.getAds(), channelName, city);
        } else if (holder instanceof SubscriptionChannelRecmmendViewHolder) {
            if (model == null) {
                return;
            }
            SubscriptionChannelRecmmendViewHolder viewHolder = (SubscriptionChannelRecmmendViewHolder) holder;
            // A non-null subscriptions list takes precedence with an empty label. Otherwise
            // getSubscription() must be non-null.
            if (model.getSubscriptions() != null) {
                viewHolder.subscriptionView.setSubscriptionItems(model.getSubscriptions(), "");
            } else {
                viewHolder.subscriptionView.setSubscriptionItems(model.getSubscription().getSubscriptionItems(), model.getSubscription().getSubscriptionLabelName());
            }
        } else if (holder instanceof SearchSubscriptionViewHolder) {
            // This row needs a non-null subscription item.
            final SubscriptionItemModel item = model.getSubscriptionItemModel();
            SearchSubscriptionViewHolder viewHolder = (SearchSubscriptionViewHolder) holder;
            loadImg(viewHolder.ivIcon, item.getImgpath());
            setText(viewHolder.tvName, item.getName());
            setText(viewHolder.tvDescription, item.getDescription());
            // Any value above 0 counts as subscribed and selects the grey button.
            if (item.getSubscriptioned() > 0) {
                viewHolder.ivAdd.setBackgroundResource(R.drawable.shape_stroke_gray_12);
                viewHolder.ivAdd.setTextColor(mContext.getResources().getColor(R.color.text_color9));
                viewHolder.ivAdd.setText("已订阅");
            } else {
                viewHolder.ivAdd.setBackgroundResource(R.drawable.shape_stroke_red_12);
                viewHolder.ivAdd.setTextColor(mContext.getResources().getColor(R.color.text_color_red_f2));
                viewHolder.ivAdd.setText("订阅");
            }

            // showStyle 0 shows line1; any other value shows line2.
            if (item.getShowStlye() == 0) {
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.line2.setVisibility(View.GONE);
            } else {
                viewHolder.line1.setVisibility(View.GONE);
                viewHolder.line2.setVisibility(View.VISIBLE);
            }

            viewHolder.ivAdd.setTag(item);
            viewHolder.ivAdd.setOnClickListener(addSubscriptionListener);//订阅回调
            viewHolder.llSubscriptionInfos.setTag(item);
            viewHolder.llSubscriptionInfos.setOnClickListener(subscriptionListener);//条目点击

        } else if (holder instanceof TopFlashViewHolder) {
            TopFlashViewHolder viewHolder = (TopFlashViewHolder) holder;
            viewHolder.flashView.setData(model.getTopNews(), pageName, channelName, city);
        } else if (holder instanceof ZoneHotNewsViewHolder) {
            ZoneHotNewsViewHolder viewHolder = (ZoneHotNewsViewHolder) holder;
            viewHolder.view.setData(model.getZoneHotNews(), pageName, channelName, city);
        } else if (holder instanceof MomentEntranceViewHolder) {
            MomentEntranceViewHolder viewHolder = (MomentEntranceViewHolder) holder;
            viewHolder.view.setData(model.getAdvBanner());
            ExposureUtil.setExposureListener(holder.itemView, 0F, 0, new ExposureUtil.ExposureCallbackParams() {
                @Override
                public void inExposure(long exposureTime) {
                    if (model.getAdvBanner() != null) {
                        // This counter gives the 1-based rank of each ad inside the banner,
                        // shadowing the adapter position. Exposure here uses App.refererPage
                        // instead of this adapter's pageName.
                        int position = 0;
                        for (AdsModel ad : model.getAdvBanner()) {
                            try {
                                AliQtTracker.trackAdExpose(App.refererPage, channelName, city, "资讯中部广告位", "", ad.getId() + "", ad.getTitle() + "", (position + 1) + "");

                                TrackerUtils.adsByHomeShow(String.valueOf(ad.getId()), ad.getTitle(), ad.getUrl());
                                JSONObject params = new JSONObject();
                                params.put("module_type", "滚动横条");
                                params.put("ad_place", "资讯中部广告位");
                                params.put("ad_id", ad.getId()+"");
                                params.put("ad_name", ad.getTitle());
                                AppLog.onEventV3("ad_space_exposure", params);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            position++;
                        }
                    }
                }
            });

        } else if (holder instanceof CategoryMiddleAdsViewHolder) {
            CategoryMiddleAdsViewHolder viewHolder = (CategoryMiddleAdsViewHolder) holder;
            viewHolder.view.setData(model.getCategoryMidAds(), channelName, city);
        } else if (holder instanceof SecondBottomAdsViewHolder) {
            SecondBottomAdsViewHolder viewHolder = (SecondBottomAdsViewHolder) holder;
            viewHolder.view.setData(model.getSecondBottomAds(), channelName, city);
        } else if (holder instanceof SecondTopAdsViewHolder) {
            SecondTopAdsViewHolder viewHolder = (SecondTopAdsViewHolder) holder;
            viewHolder.view.setData(model.getSecondTopAds(), channelName, city);
        } else if (holder instanceof SecondTopTopicAdsViewHolder) {
            SecondTopTopicAdsViewHolder viewHolder = (SecondTopTopicAdsViewHolder) holder;
            viewHolder.view.setData(model.getSecondTopTopicAds(), channelName, city);
        } else if (holder instanceof BelowCommunityAdsViewHolder) {
            BelowCommunityAdsViewHolder viewHolder = (BelowCommunityAdsViewHolder) holder;
            viewHolder.view.setData(model.getBelowCommunityAds(), channelName, city);
        } else if (holder instanceof NewsVoteViewHolder) {
            NewsVoteViewHolder viewHolder = (NewsVoteViewHolder) holder;
            viewHolder.view.setData(model);
            ExposureUtil.setExposureListener(holder.itemView, 0F, 0, new ExposureUtil.ExposureCallbackParams() {
                @Override
                public void inExposure(long exposureTime) {
                    tryGetPageParams(holder.itemView);
                    IndexEventTracker.trackNewsItemExpose(mPageTrackParams, model, mCategoryModel, position);
                }
            });
        } else if (holder instanceof HotReviewViewHolder) {
            HotReviewViewHolder viewHolder = (HotReviewViewHolder) holder;
            viewHolder.view.setData(model.getHotReview(), pageName, channelName, city);
        } else if (holder instanceof HotReview2ViewHolder) {
            HotReview2ViewHolder viewHolder = (HotReview2ViewHolder) holder;
            viewHolder.view.setData(model.getHotReview(), pageName, channelName, city);
        } else if (holder instanceof CommunityViewHolder) {
            CommunityViewHolder viewHolder = (CommunityViewHolder) holder;
            viewHolder.view.setData(model.getCommunitiesDatas(), pageName, channelName, city);
        } else if (holder instanceof GatherNewsViewHolder) {
            GatherNewsViewHolder viewHolder = (GatherNewsViewHolder) holder;
            viewHolder.view.setData(model);
        } else if (holder instanceof AdTagsViewHolder) {
            AutoHorizontalScrollRecyclerView view = (AutoHorizontalScrollRecyclerView) holder.itemView;
            // Both delays are 0, so auto-scroll starts at once and resumes right after a touch.
            view.setDelayAfterTouchMs(0);
            view.setDelayStartMs(0);
            view.setAutoScroll(true);
            // A new adapter is built on every bind from the current tag list.
            CommonAdapter<AdsModel> adapter = new CommonAdapter<>(mContext, model.getDataMidTags());
            adapter.setDelegate(new IndexAdTagDelegate());
            adapter.setOnItemClickListener((v, p) -> {
                // The bound check reads the list at click time, so a tap after the list changed
                // cannot index past its end.
                if (p >= 0 && p < model.getDataMidTags().size()) {
                    RouteHelper.redirectToPage(mContext, model.getDataMidTags().get(p).getUrl());
                }
            });
            view.setAdapter(adapter);
        } else if (holder instanceof AdScroll2ViewHolder) {
            RecyclerView view = (RecyclerView) holder.itemView;
            CommonAdapter<AdsModel> adapter = new CommonAdapter<>(mContext, model.getAdvBanner2());
            adapter.setDelegate(new IndexAdScroll2Delegate());
            adapter.setOnItemClickListener((v, p) -> {
                if (p >= 0 && p < model.getAdvBanner2().size()) {
                    RouteHelper.redirectToPage(mContext, model.getAdvBanner2().get(p).getUrl());
                }
            });
            view.setAdapter(adapter);
        } else if (holder instanceof IndexScrollVideoHorizontalDelegate.ScrollVideoViewHolder) {
            indexScrollVideoHorizontalDelegate.updateItem(holder, model, position);
        } else if (holder instanceof IndexScrollVideoVerticalDelegate.ScrollVideoViewHolder) {
            indexScrollVideoVerticalDelegate.updateItem(holder, model, position);
        } else if (holder instanceof RecommendBarDelegate.RecommendBarViewHolder && model.getConfigModule() != null) {
            mRecommendBarDelegate.updateItem(holder, model.getConfigModule(), position);
        }

    }

}
