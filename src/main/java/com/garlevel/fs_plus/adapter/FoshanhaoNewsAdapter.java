/*
 * Feeds a RecyclerView with ordinary news rows and, mixed among them, horizontal carousels of
 * recommended subscriptions. getItemViewType picks the row kind from each NewsModel,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Ordinary rows
 * get a category header, optional cover, title, time, heat and margins chosen by font scale;
 * recommend rows get a title, an optional link and a nested RecommendFoshanhaoAdapter. setList
 * precomputes each model's display time before handing the list to the base class. Shared click
 * listeners are attached to views whose tag holds the clicked model or category.
 */
package com.garlevel.fs_plus.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.CategoryRecommendDataInfo;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.utils.AssistUtils;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.TextViewLinesUtil;
import com.garlevel.fs_plus.utils.TimeUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.List;

public class FoshanhaoNewsAdapter extends BaseRecyclerViewAdapter<NewsModel> {
    /**
     * TYPE_DEFAULT and TYPE_RECOMMEND are the two values getItemViewType returns and
     * onCreateViewHolder branches on.
     */
    public static final int TYPE_DEFAULT = 0;

    public static final int TYPE_RECOMMEND = 1;

    /**
     * When true, the rows at adapter positions 0, 1 and 2 show the rank badges no1, no2 and no3.
     * It is set through setHot and read on every bind.
     */
    private boolean isHot = false;

    /**
     * Listeners are shared by all rows, so handlers tell rows apart by the view's tag.
     * newsClickListener and intentListener get the NewsModel; catClickListener and
     * catFavClickListener get the CategoryModel. The last three subscription listeners go only to
     * the nested adapter of recommend rows.
     */
    private View.OnClickListener newsClickListener;
    private View.OnClickListener catClickListener;
    private View.OnClickListener catFavClickListener;
    /**
     * Set through setters after construction. A recommend row picks up their current values when
     * it is next bound, because its nested adapter is rebuilt on every bind.
     */
    private View.OnClickListener addSubscriptionListener;
    private View.OnClickListener goSubscriptionListener;
    private View.OnClickListener moreSubscriptionListener;
    private View.OnClickListener intentListener;

    private LayoutInflater mInflater;
    private Context context;
    /**
     * Pixel sizes computed once in the constructor from element 0 of getScreenSize. They stay
     * fixed for the adapter's lifetime.
     */
    private int videoHeight;
    private int videoFullScreenHeight;
    private int threeImgHeight;
    private int imgWidth;
    private int imgHeight;
    private int singleLineTextWidth;
    private int textWidth;
    private int imgBigWidth;
    private int imgBigHeight;
    private int liveSmallWidth;
    private int liveSmallHeight;

    public FoshanhaoNewsAdapter(Context context, XRecyclerView recyclerView, View.OnClickListener newsClickListener, View.OnClickListener catClickListener, View.OnClickListener catFavClickListener) {
        super(context, recyclerView);
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.newsClickListener = newsClickListener;
        this.catClickListener = catClickListener;
        this.catFavClickListener = catFavClickListener;
        //视频封面的高度
        videoHeight = (int) ((CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(mContext, 32)) * 0.5625f);
        // With element 0 at 1080 and dip2px(32) at 96, videoHeight = (1080-96)*0.5625 = 553.
        // videoFullScreenHeight = 1080*0.5625 = 607. Both are 16:9 heights.
        videoFullScreenHeight = (int) (CommonUtils.getScreenSize(context)[0] * 0.5625f);
        // Three images share the width left after 42dp, each 0.625 of its width tall. With
        // dip2px(42) at 126: (1080-126)/3*0.625 = 198.75, cast to 198.
        threeImgHeight = (int) ((CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(mContext, 42)) / 3.f * 0.625f);
        // imgWidth is 35% of the width less 32dp, and imgHeight keeps it at 10:16. For example
        // (1080-96)*0.35 = 344.4, giving 344, then 344*0.625 = 215. These two size the cover
        // beside the title.
        imgWidth = (int) ((CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(mContext, 32)) * 0.35f);
        imgHeight = (int) (imgWidth * 0.625f);
        singleLineTextWidth = CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(mContext, 32);
        // textWidth is the room left for the title beside the cover: the width minus 48dp minus
        // imgWidth, e.g. 1080-144-344 = 592. onBindViewHolder counts title lines against it.
        textWidth = CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(mContext, 16 * 3) - imgWidth;
        imgBigWidth = CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(mContext, 32);
        imgBigHeight = (int) (imgBigWidth * 0.625f);
        // Two tiles side by side after 48dp of spacing, each at 16:9: (1080-144)/2 = 468 wide, and
        // 468*0.5625 = 263 tall.
        liveSmallWidth = (CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(mContext, 48)) / 2;
        liveSmallHeight = (int) (liveSmallWidth * 0.5625f);
    }

    public void setAddSubscriptionListener(View.OnClickListener addSubscriptionListener) {
        this.addSubscriptionListener = addSubscriptionListener;
    }

    public void setGoSubscriptionListener(View.OnClickListener goSubscriptionListener) {
        this.goSubscriptionListener = goSubscriptionListener;
    }

    public void setMoreSubscriptionListener(View.OnClickListener moreSubscriptionListener) {
        this.moreSubscriptionListener = moreSubscriptionListener;
    }

    public void setIntentListener(View.OnClickListener intentListener) {
        this.intentListener = intentListener;
    }

    @Override
    public int getItemViewType(int position) {
        NewsModel recordModel = getItem(position);
        if (recordModel.recommendDataInfo != null && recordModel.recommendDataInfo.id > 0) {
            return TYPE_RECOMMEND;
        }
        return TYPE_DEFAULT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        if (viewType == TYPE_RECOMMEND) {
            view = mInflater.inflate(R.layout.layout_foshanhao_recommend, viewGroup, false);
            return new RecommendViewHolder(view);
        }
        view = mInflater.inflate(R.layout.layout_fsh_news_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            final NewsModel model = getItem(position);
            //判断是否为空，防止空白显示
            if (null == model) {
                return;
            }
            ViewHolder holder = (ViewHolder) viewHolder;
            // With a category, the header views get its icon, name and summary and carry the
            // CategoryModel as tag. Without one, each is reset to empty or default, so a recycled
            // row keeps nothing from its last bind.
            CategoryModel categoryModel = model.getCategory();
            if (categoryModel != null) {
                HCUtils.loadWebImg(mContext, holder.ivIcon, categoryModel.getCategoryExt() != null ? categoryModel.getCategoryExt().getImgpath() : null);
                holder.tvName.setText(categoryModel.getName());
                String description = categoryModel.getSummary();
                try {
                    //description为后台标题综合字段处理,如果description不为空并且包含#，则按照后台标题综合字段处理
                    if (!TextUtils.isEmpty(description) && description.contains("#")) {
                        // A summary of "name#intro" shows "intro". A summary like "name#" splits
                        // to a single element, so strarry[1] throws and the catch shows the full
                        // summary instead.
                        String strarry[] = description.split("#");
                        String name = strarry[0];
                        String briefIntro = strarry[1];
                        holder.tvDescription.setText(briefIntro);
                    } else {
                        //description为空或不包含#，则直接显示Summary
                        holder.tvDescription.setText(description);
                    }
                } catch (Exception e) {
                    //解析出错时直接显示Summary
                    holder.tvDescription.setText(description);
                }
                //已订阅时更换右下角图标
                if (categoryModel.getIsMemberSubscribe() > 0) {
                    holder.tvAdd.setImageResource(R.drawable.icon_fsh_go);
                } else {
                    holder.tvAdd.setImageResource(R.drawable.icon_fsh_fav);
                }
                // The CategoryModel tag lets the shared catFavClickListener know which category
                // was tapped.
                holder.tvAdd.setTag(categoryModel);
                holder.tvAdd.setOnClickListener(catFavClickListener);
                //区域点击事件
                holder.llSubscriptionInfos.setTag(categoryModel);
                holder.llSubscriptionInfos.setOnClickListener(catClickListener);
            } else {
                holder.tvName.setText("");
                holder.tvDescription.setText("");
                holder.ivIcon.setImageResource(R.drawable.img_default);
                holder.tvAdd.setImageResource(R.drawable.icon_fsh_fav);
                holder.tvAdd.setTag(null);
                holder.tvAdd.setOnClickListener(null);
                holder.llSubscriptionInfos.setTag(null);
                holder.llSubscriptionInfos.setOnClickListener(null);
            }
            //排序热门显示
            holder.ivHot.setVisibility(View.GONE);
            if (isHot) {
                if (position == 0) {
                    holder.ivHot.setVisibility(View.VISIBLE);
                    holder.ivHot.setImageResource(R.drawable.icon_fsh_no1);
                } else if (position == 1) {
                    holder.ivHot.setVisibility(View.VISIBLE);
                    holder.ivHot.setImageResource(R.drawable.icon_fsh_no2);
                } else if (position == 2) {
                    holder.ivHot.setVisibility(View.VISIBLE);
                    holder.ivHot.setImageResource(R.drawable.icon_fsh_no3);
                } else {
                    holder.ivHot.setVisibility(View.GONE);
                }
            }
            //处理新闻无图及有图图片视频样式
            if (model.getNewsPubExt() != null && !TextUtils.isEmpty(model.getNewsPubExt().getFaceimgpath()) && model.getNewsPubExt().getShowstyle() != 8) {
                holder.flImg.setVisibility(View.VISIBLE);
                holder.ivImg.setVisibility(View.VISIBLE);
                holder.ivImg.setTag(R.id.image_radius, 4);
                loadImg(holder.ivImg, model.getNewsPubExt().getFaceimgpath());
            } else {
                holder.flImg.setVisibility(View.GONE);
                holder.ivImg.setVisibility(View.GONE);
            }
            // Cover size and margins are applied even when the cover is hidden. 16 * density
            // converts 16dp to pixels, e.g. 48 at density 3.
            setText(holder.tvTitle, model.getShorttitle());
            ((RelativeLayout.LayoutParams) holder.flImg.getLayoutParams()).width = imgWidth;
            ((RelativeLayout.LayoutParams) holder.flImg.getLayoutParams()).height = imgHeight;
            ((RelativeLayout.LayoutParams) holder.flImg.getLayoutParams()).setMargins(0, 0, (int) (16 * mContext.getResources().getDisplayMetrics().density), (int) (16 * mContext.getResources().getDisplayMetrics().density));
            //布局文本
            ((RelativeLayout.LayoutParams) holder.tvTitle.getLayoutParams()).setMargins((int) (16 * mContext.getResources().getDisplayMetrics().density), 0, (int) (16 * mContext.getResources().getDisplayMetrics().density), 0);
            //点击次数
            holder.tvClick.setText("");
            // tvClick is cleared before the heat check, so a row with no heat never shows an old
            // count. tvTime is made visible here, but showTimeLogic hides it again when there is
            // no display time.
            holder.tvTime.setVisibility(View.VISIBLE);
            // 显示时间逻辑
            showTimeLogic(model, holder.tvTime);
            //读取点击次数开关控制热度次数的显示
            if (App.readCountSetting == 1 && model.getNewsPubExt() != null && model.getNewsPubExt().getHeatCount() > 0) {
                holder.tvClick.setTextColor(0xff999999);
                holder.tvClick.setVisibility(View.VISIBLE);
                //显示热度逻辑
                showHotLogic(model, holder.tvClick, holder.imgHot);
            } else {
                holder.tvClick.setVisibility(View.GONE);
                holder.imgHot.setVisibility(View.GONE);
            }
            // Type 22 rows show the tvTag image and hide the click count. This runs after the heat
            // block, so the tvClick visibility set here wins over the one set there.
            if (model.getNewsPubExt() != null && model.getNewsPubExt().getType() == 22) {
                holder.tvTag.setVisibility(View.VISIBLE);//显示tag标签
                holder.tvClick.setVisibility(View.GONE);//不显示点击数
            } else {
                holder.tvTag.setVisibility(View.GONE);//不显示tag标签
                holder.tvClick.setVisibility(View.VISIBLE);//显示点击数
            }
            AssistUtils.showTotalTime(model, holder.llTotalTime, holder.tvTotalTime);
            // Text sizes fall into three bands by App.fontScale: up to 1, up to 1.3, and above.
            // For example 1.15 takes the middle band, with a 19sp title and 12sp meta text. They
            // are set before the line count below, which is given tvTitle and textWidth.
            if (App.fontScale <= 1) {
                holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                holder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                holder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                holder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                holder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                holder.tvTotalTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            } else if (App.fontScale <= 1.3f) {
                holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                holder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                holder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                holder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                holder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                holder.tvTotalTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else {
                holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                holder.tvChannel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                holder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                holder.adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                holder.tvClick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                holder.tvTotalTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            }
            //按标题行数调整信息栏边距
            if (model.getNewsPubExt() != null && model.getNewsPubExt().getShowstyle() != 8) {
                if (App.fontScale <= 1) {
                    //获取文字lines
                    int lines = TextViewLinesUtil.getTextViewLines(holder.tvTitle, textWidth);
                    if (lines == 1) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.clSubInfo.getLayoutParams();
                        params.setMargins(CommonUtils.dip2px(mContext, (float) 16.0), CommonUtils.dip2px(mContext, (float) 36.0), CommonUtils.dip2px(mContext, (float) 32.0) + imgWidth, CommonUtils.dip2px(mContext, (float) 0.0));
                        holder.clSubInfo.setLayoutParams(params);
                    } else if (lines == 2) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.clSubInfo.getLayoutParams();
                        params.setMargins(CommonUtils.dip2px(mContext, (float) 16.0), CommonUtils.dip2px(mContext, (float) 10.0), CommonUtils.dip2px(mContext, (float) 32.0) + imgWidth, CommonUtils.dip2px(mContext, (float) 0.0));
                        holder.clSubInfo.setLayoutParams(params);
                    } else {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.clSubInfo.getLayoutParams();
                        int height = TextViewLinesUtil.getTextViewheight(holder.tvTitle, textWidth);
                        //标题高于图片时减小上边距
                        if (height > imgHeight) {
                            params.setMargins(CommonUtils.dip2px(mContext, (float) 16.0), CommonUtils.dip2px(mContext, (float) 2.0), CommonUtils.dip2px(mContext, (float) 16.0), CommonUtils.dip2px(mContext, (float) 12.0));
                        } else {
                            params.setMargins(CommonUtils.dip2px(mContext, (float) 16.0), CommonUtils.dip2px(mContext, (float) 10.0), CommonUtils.dip2px(mContext, (float) 16.0), CommonUtils.dip2px(mContext, (float) 12.0));
                        }
                        holder.clSubInfo.setLayoutParams(params);
                    }
                } else if (App.fontScale <= 1.3f) {
                    //获取文字lines
                    int lines = TextViewLinesUtil.getTextViewLines(holder.tvTitle, textWidth);
                    if (lines == 1) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.clSubInfo.getLayoutParams();
                        params.setMargins(CommonUtils.dip2px(mContext, (float) 16.0), CommonUtils.dip2px(mContext, (float) 32.0), CommonUtils.dip2px(mContext, (float) 32.0) + imgWidth, CommonUtils.dip2px(mContext, (float) 0.0));
                        holder.clSubInfo.setLayoutParams(params);
                    } else if (lines == 2) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.clSubInfo.getLayoutParams();
                        params.setMargins(CommonUtils.dip2px(mContext, (float) 16.0), CommonUtils.dip2px(mContext, (float) 5.0), CommonUtils.dip2px(mContext, (float) 32.0) + imgWidth, CommonUtils.dip2px(mContext, (float) 0.0));
                        holder.clSubInfo.setLayoutParams(params);
                    } else {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.clSubInfo.getLayoutParams();
                        params.setMargins(CommonUtils.dip2px(mContext, (float) 16.0), CommonUtils.dip2px(mContext, (float) 2.0), CommonUtils.dip2px(mContext, (float) 16.0), CommonUtils.dip2px(mContext, (float) 12.0));
                        holder.clSubInfo.setLayoutParams(params);
                    }
                } else {
                    //获取文字lines
                    int lines = TextViewLinesUtil.getTextViewLines(holder.tvTitle, textWidth);
                    if (lines == 1) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.clSubInfo.getLayoutParams();
                        params.setMargins(CommonUtils.dip2px(mContext, (float) 16.0), CommonUtils.dip2px(mContext, (float) 30.0), CommonUtils.dip2px(mContext, (float) 32.0) + imgWidth, CommonUtils.dip2px(mContext, (float) 0.0));
                        holder.clSubInfo.setLayoutParams(params);
                    } else if (lines == 2) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.clSubInfo.getLayoutParams();
                        params.setMargins(CommonUtils.dip2px(mContext, (float) 16.0), CommonUtils.dip2px(mContext, (float) 20.0), CommonUtils.dip2px(mContext, (float) 16.0), CommonUtils.dip2px(mContext, (float) 12.0));
                        holder.clSubInfo.setLayoutParams(params);
                    } else {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.clSubInfo.getLayoutParams();
                        params.setMargins(CommonUtils.dip2px(mContext, (float) 16.0), CommonUtils.dip2px(mContext, (float) 4.0), CommonUtils.dip2px(mContext, (float) 16.0), CommonUtils.dip2px(mContext, (float) 12.0));
                        holder.clSubInfo.setLayoutParams(params);
                    }
                }
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.clSubInfo.getLayoutParams();
                params.setMargins(CommonUtils.dip2px(mContext, (float) 16.0), CommonUtils.dip2px(mContext, (float) 4.0), CommonUtils.dip2px(mContext, (float) 16.0), CommonUtils.dip2px(mContext, (float) 12.0));
                holder.clSubInfo.setLayoutParams(params);
            }
            //区域隐藏显示
            if (!TextUtils.isEmpty(holder.adTag.getText().toString().trim()) && holder.adTag.getVisibility() != View.GONE ||
                    holder.tvTag.getVisibility() != View.GONE ||
                    (!TextUtils.isEmpty(holder.tvChannel.getText().toString().trim()) && holder.tvChannel.getVisibility() != View.GONE) ||
                    (!TextUtils.isEmpty(holder.tvTime.getText().toString().trim()) && holder.tvTime.getVisibility() != View.GONE) ||
                    holder.imgHot.getVisibility() != View.GONE ||
                    (!TextUtils.isEmpty(holder.tvClick.getText().toString().trim()) && holder.tvClick.getVisibility() != View.GONE) ||
                    holder.adDel.getVisibility() != View.GONE) {
                // clSubInfo is shown when any child still shows content: a non-blank visible
                // adTag, tvChannel, tvTime or tvClick, or a visible tvTag, imgHot or adDel. adTag,
                // tvChannel and adDel aren't set in this method, so their state comes from the
                // layout or an earlier bind.
                holder.clSubInfo.setVisibility(View.VISIBLE);
            } else {
                holder.clSubInfo.setVisibility(View.GONE);
            }
            //普通点击
            holder.itemView.setTag(model);
            // The whole row carries its NewsModel as tag, which newsClickListener reads to find
            // the tapped item.
            holder.itemView.setOnClickListener(newsClickListener);
        } else if (viewHolder instanceof RecommendViewHolder) {
            final NewsModel model = getItem(position);
            //判断是否为空，防止空白显示
            if (null == model) {
                return;
            }
            RecommendViewHolder holder = (RecommendViewHolder) viewHolder;
            // recommendDataInfo is non-null here because getItemViewType gives this holder type
            // only when it exists with a positive id.
            CategoryRecommendDataInfo recommendDataInfo = model.recommendDataInfo;
            setText(holder.tvTitle, recommendDataInfo.name);
            setText(holder.tvIntent, recommendDataInfo.intentDescription);
            // The link text and arrow start hidden and show only when both intentDescription and
            // intentUrl are non-empty. Both carry the NewsModel as tag for intentListener.
            holder.tvIntent.setVisibility(View.GONE);
            holder.ivIntent.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(recommendDataInfo.intentDescription) && !TextUtils.isEmpty(recommendDataInfo.intentUrl)) {
                holder.tvIntent.setVisibility(View.VISIBLE);
                holder.ivIntent.setVisibility(View.VISIBLE);
            }
            holder.tvIntent.setTag(model);
            holder.ivIntent.setTag(model);
            holder.tvIntent.setOnClickListener(intentListener);
            holder.ivIntent.setOnClickListener(intentListener);
            //横向显示推荐列表
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // A new nested adapter is built on every bind from recommendDataInfo.items, with
            // showMore off and the recommend list mode on, and it replaces the previous one.
            RecommendFoshanhaoAdapter recommendFoshanhaoAdapter = new RecommendFoshanhaoAdapter(mContext, recommendDataInfo.items, addSubscriptionListener, goSubscriptionListener, moreSubscriptionListener);
            recommendFoshanhaoAdapter.setShowMore(false);
            recommendFoshanhaoAdapter.setShowRecommendList(true);
            holder.recyclerView.setAdapter(recommendFoshanhaoAdapter);

            // On each SUBSCRIPT_NEWS_CATE broadcast, the inner adapter from this holder's latest
            // bind updates the entry matching the id extra with isSubscribe. Both extras default to 0
            // when absent.
            holder.recommendAdapter = recommendFoshanhaoAdapter;
            // The null check means each holder registers under SUBSCRIPT_NEWS_CATE once, not once
            // per bind.
            if (holder.subscribeReceiver == null) {
                holder.subscribeReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        int isSubscribe = intent.getIntExtra("isSubscribe", 0);
                        int id = intent.getIntExtra("id", 0);
                        if (holder.recommendAdapter != null) {
                            holder.recommendAdapter.updateList(id, isSubscribe);
                        }
                    }
                };
                BroadcastManagerUtil.getInstance(mContext).addAction("SUBSCRIPT_NEWS_CATE", holder.subscribeReceiver);
            }
        }
    }

    @Override
    protected View getView(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /**
     * 设置是否热门排序
     *
     * @param isHot 是否是热门
     */
    public void setHot(boolean isHot) {
        // Takes effect on the next bind; rows already on screen keep their badges until they are
        // rebound.
        this.isHot = isHot;
    }

    @Override
    public void setList(List<NewsModel> list) {
        if (list != null && list.size() > 0)
            for (NewsModel newsModel : list) {
                if (null != newsModel) {
                    // An existing showTime is kept, even an empty one, which showTimeLogic then
                    // hides.
                    if (newsModel.getShowTime() == null) {
                        String showTime = TimeUtils.getCommentTextTime(newsModel.getPublishtime() == null ? newsModel.getPublishTime() : newsModel.getPublishtime());
                        newsModel.setShowTime(showTime);
                    }
                }
            }

        super.setList(list);
    }

    /**
     * Shows the precomputed showTime and hides the view when it is null or empty. It does no
     * formatting itself, so it depends on setList having run.
     */
    private void showTimeLogic(NewsModel newsModel, TextView view) {
        // 显示时间逻辑
        if (newsModel.getShowTime() != null && !newsModel.getShowTime().equals("")) {
            view.setVisibility(View.VISIBLE);
            setText(view, newsModel.getShowTime());
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the review count and its icon only from 10 up: 9 hides both, and 12 shows "12". A
     * missing NewsPubExt counts as 0.
     */
    private void showCommentLogic(NewsModel newsModel, TextView tvComment, ImageView ivComment) {
        int commentCount = newsModel.getNewsPubExt() != null ? newsModel.getNewsPubExt().getReviewcount() : 0;
        if (commentCount >= 10) {
            tvComment.setVisibility(View.VISIBLE);
            ivComment.setVisibility(View.VISIBLE);
            String temp = "" + commentCount;
            setText(tvComment, temp);
        } else {
            tvComment.setVisibility(View.GONE);
            ivComment.setVisibility(View.GONE);
        }
    }

    /**
     * Requires a non-null NewsPubExt. Counts of 100000 or more show "10万+" with icon_hot_h, and
     * 10000 to 99999 show the number with icon_hot, e.g. 25000 gives "25000". Below 10000 only the
     * number shows and the icon is hidden.
     */
    private void showHotLogic(NewsModel newsModel, TextView tvHot, ImageView imgHot) {
        //浏览量/热度
        int heatCount = newsModel.getNewsPubExt().getHeatCount();
        String heatCountString = heatCount >= 100000 ? "10万+" : "" + heatCount;
        setText(tvHot, heatCountString);
        //热度图标显示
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
     * Holder for ordinary news rows. ButterKnife fills the annotated fields in the constructor
     * through FoshanhaoNewsAdapter$ViewHolder_ViewBinding, which is why the fields are not
     * private.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ad_del)
        View adDel;
        @BindView(R.id.ad_tag)
        TextView adTag;
        @BindView(R.id.clSubInfo)
        ConstraintLayout clSubInfo;
        @BindView(R.id.fl_img)
        FrameLayout flImg;
        @BindView(R.id.img_hot)
        ImageView imgHot;
        @BindView(R.id.itemLine)
        View itemLine;
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.ll_subscription_infos)
        View llSubscriptionInfos;
        @BindView(R.id.ll_total_time)
        LinearLayout llTotalTime;
        @BindView(R.id.rl_infos)
        RelativeLayout rlInfos;
        @BindView(R.id.iv_add)
        ImageView tvAdd;
        @BindView(R.id.tv_channel)
        TextView tvChannel;
        @BindView(R.id.tv_click)
        TextView tvClick;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tag)
        ImageView tvTag;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_total_time)
        TextView tvTotalTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for recommend carousels. Besides its bound views, it keeps the current nested adapter
     * and the one receiver registered for it, both set in onBindViewHolder.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvMore)
        TextView tvIntent;
        @BindView(R.id.ivMore)
        ImageView ivIntent;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        RecommendFoshanhaoAdapter recommendAdapter;
        BroadcastReceiver subscribeReceiver;

        public RecommendViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void updateRecommend() {

    }
}
