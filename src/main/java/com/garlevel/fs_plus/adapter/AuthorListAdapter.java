/*
 * Lists authors in a RecyclerView. Each row shows a name, signature, affiliation, avatar and a
 * subscribe toggle, plus up to three of the author's news items in a nested list when expanded.
 * Models are stored in view tags so shared click listeners can open the author page, open a news
 * detail and log an event, or send the subscribe request. A successful request flips the model's
 * flag locally and rebinds the list. Thumbnail sizes are computed once, from screen width, in the
 * constructor.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.AuthorInfoActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.index.util.NewsHelper;
import com.garlevel.fs_plus.model.AuthorModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.PocUtil;
import com.garlevel.fs_plus.utils.TimeUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import org.json.JSONObject;

public class AuthorListAdapter extends BaseRecyclerViewAdapter<AuthorModel> {
    private int imgSmallWidth;
    private int imgSmallHeight;
    /**
     * When true, rows that have news show the preview list; expand changes it for all rows.
     */
    boolean isExpand = true;

    public AuthorListAdapter(Context context, XRecyclerView recyclerView) {
        super(context, recyclerView);
        int[] screenSize = CommonUtils.getScreenSize(context);
        int screenWidth = screenSize[0];
        int margin = CommonUtils.dip2px(context, 24.0f);
        // Width is 35% of the screen width minus a 24dp margin, and height is 62.5% of width. For
        // example, a 1080px screen at 3x density gives a 72px margin, a width of (1080-72)*0.35 =
        // 352 after truncation, and a height of 220.
        imgSmallWidth = (int) ((screenWidth - margin) * 0.35f);
        imgSmallHeight = (int) (imgSmallWidth * 0.625f);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_author_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AuthorModel model = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        setText(viewHolder.textView, model.getName());
        setText(viewHolder.tvDescription, model.getPersonalSignature());
        setText(viewHolder.tvChannel, model.getBelong());
        ImageView imageView = viewHolder.ivImg;
        // Only a null path hides the avatar; an empty string still shows the view and tries to
        // load.
        if (model.getFaceImgPath() == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            loadImg(imageView, getItem(position).getFaceImgPath());
        }
        // Any positive value counts as subscribed. Style, colour and label are set on both
        // branches because holders are recycled.
        if (model.getSubscriptioned() > 0) {
            viewHolder.ivAdd.setBackgroundResource(R.drawable.shape_stroke_gray_12);
            viewHolder.ivAdd.setTextColor(mContext.getResources().getColor(R.color.text_color9));
            viewHolder.ivAdd.setText("已订阅");
        } else {
            viewHolder.ivAdd.setBackgroundResource(R.drawable.shape_stroke_red_12);
            viewHolder.ivAdd.setTextColor(mContext.getResources().getColor(R.color.text_color_red_f2));
            viewHolder.ivAdd.setText("订阅");
        }
        // The dividers switch with the list: line2 shows under the previews, and line1 shows when
        // they are hidden.
        if (isExpand && model.getNews() != null && model.getNews().size() > 0) {
            viewHolder.llNewsList.setVisibility(View.VISIBLE);
            viewHolder.line1.setVisibility(View.GONE);
            viewHolder.line2.setVisibility(View.VISIBLE);
            // Removes previews left by an earlier bind of this recycled holder before new ones are
            // inflated.
            viewHolder.llNewsList.removeAllViews();
            int count = 0;
            for (NewsModel newsModel : model.getNews()) {
                // Inflated against the list but not attached, so it is added only once, by the
                // addView below.
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_author_news_item, viewHolder.llNewsList, false);
                RelativeLayout rl_infos = view.findViewById(R.id.rl_infos);
                ImageView iv_img = view.findViewById(R.id.iv_img);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvChannel = view.findViewById(R.id.tv_channel);
                TextView tvTime = view.findViewById(R.id.tv_time);
                TextView tvTag = view.findViewById(R.id.tv_tag);
                TextView tvClick = view.findViewById(R.id.tv_click);
                TextView tvTop = view.findViewById(R.id.tv_top);

                // These layout params are changed in place before the view is attached, so the
                // computed sizes take effect on its first layout.
                LinearLayout.LayoutParams layoutParams_rl_infos = (LinearLayout.LayoutParams) rl_infos.getLayoutParams();
                layoutParams_rl_infos.height = imgSmallHeight;
                RelativeLayout.LayoutParams layoutParams_iv_img = (RelativeLayout.LayoutParams) iv_img.getLayoutParams();
                layoutParams_iv_img.width = imgSmallWidth;
                layoutParams_iv_img.height = imgSmallHeight;

                // Show style 8 and a missing extension both mean no thumbnail. Any other style
                // shows the image, with the value 3 stored under the image_radius tag key.
                if (newsModel.getNewsPubExt() != null && newsModel.getNewsPubExt().getShowstyle() != 8) {
                    iv_img.setVisibility(View.VISIBLE);
                    iv_img.setTag(R.id.image_radius, 3);
                    HCUtils.loadWebImg(mContext, iv_img, newsModel.getNewsPubExt().getFaceimgpath());
                } else {
                    iv_img.setVisibility(View.GONE);
                }
                setText(tvTitle, newsModel.getShorttitle());
                // Original items show a fixed red label instead of the source. Other items show
                // the source in grey and hide it when it is empty.
                if (newsModel.getNewsPubExt() != null && newsModel.getNewsPubExt().getOriginal() == 1) {
                    setText(tvChannel, "原创");
                    tvChannel.setTextColor(mContext.getResources().getColor(R.color.text_color_red));
                } else {
                    setText(tvChannel, newsModel.getSource());
                    tvChannel.setTextColor(mContext.getResources().getColor(R.color.text_color9));
                    if (TextUtils.isEmpty(newsModel.getSource())) {
                        tvChannel.setVisibility(View.GONE);
                    } else {
                        tvChannel.setVisibility(View.VISIBLE);
                    }
                }
                // Pinned items (topFlag 1) show the pin marker in place of the time and the
                // recommend count.
                if (newsModel.getTopFlag() == 1) {
                    tvTime.setVisibility(View.GONE);
                    tvClick.setVisibility(View.GONE);
                    tvTop.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setVisibility(View.VISIBLE);
                    setText(tvTime, newsModel.getShowTime());
                    // A recommend count of 12, for example, shows "12 推荐"; zero or a missing
                    // extension hides the view.
                    if (newsModel.getNewsPubExt() != null && newsModel.getNewsPubExt().getRecommendCount() > 0) {
                        tvClick.setVisibility(View.VISIBLE);
                        setText(tvClick, newsModel.getNewsPubExt().getRecommendCount() + " 推荐");
                    } else
                        tvClick.setVisibility(View.GONE);
                    tvTop.setVisibility(View.GONE);
                }
                if (newsModel.getNewsPubExt() == null || TextUtils.isEmpty(newsModel.getNewsPubExt().getNewslabel())) {
                    tvTag.setVisibility(View.GONE);
                } else {
                    tvTag.setVisibility(View.VISIBLE);
                    setText(tvTag, newsModel.getNewsPubExt() == null ? null : newsModel.getNewsPubExt().getNewslabel());
                }
                viewHolder.llNewsList.addView(view);
                // The model is stored in the view tag so the shared toNewsListener knows which
                // item was tapped.
                view.setTag(newsModel);
                view.setOnClickListener(toNewsListener);
                // The counter is checked after each addView, so the third preview stops the loop;
                // an author with two news items simply reaches the end.
                count++;
                // 最多展示 3 条稿件
                if (count == 3) {
                    break;
                }
            }
        } else {
            viewHolder.llNewsList.setVisibility(View.GONE);
            viewHolder.line1.setVisibility(View.VISIBLE);
            viewHolder.line2.setVisibility(View.GONE);
        }
        // Tags and listeners are set again on every bind so a recycled holder points to the
        // current author.
        viewHolder.ivAdd.setTag(model);
        viewHolder.ivAdd.setOnClickListener(addSubscriptionListener);
        viewHolder.itemView.setTag(model);
        viewHolder.itemView.setOnClickListener(toAuthorListener);
    }

    private void subscription(AuthorModel model) {
        // The request is sent only when the login check passes, and it carries the token and the
        // author id.
        if (!ClickUtils.isNoLogin(mContext, true)) {
            new HttpRequest<DefaultResponse>()
                    .with(mContext)
                    .setApiCode("subscriptionAuthor")
                    .addParam("token", App.getToken())
                    .addParam("authorId", model.getId())
                    .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                        @Override
                        public void onSuccess(DefaultResponse result) {
                            // Success is treated as a toggle: any positive value becomes 0,
                            // anything else becomes 1. The whole list then rebinds to restyle the
                            // button.
                            model.setSubscriptioned(model.getSubscriptioned() > 0 ? 0 : 1);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFail(DefaultResponse result, String msg) {
                            // On failure the model is left unchanged and the error is passed to
                            // HCUtils.loadFail.
                            HCUtils.loadFail(mContext, result, msg);
                        }
                    }).post(new DefaultResponse());
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        TextView tvDescription;
        TextView tvChannel;
        ImageView ivImg;
        View line1;
        View line2;
        LinearLayout llNewsList;
        TextView ivAdd;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_name);
            tvChannel = view.findViewById(R.id.tv_type_name);
            tvDescription = view.findViewById(R.id.tv_description);
            ivImg = view.findViewById(R.id.iv_icon);
            ivAdd = view.findViewById(R.id.iv_add);
            llNewsList = view.findViewById(R.id.ll_news_list);
            line1 = view.findViewById(R.id.line1);
            line2 = view.findViewById(R.id.line2);
        }
    }

    /**
     * Applies to every row at once, because isExpand is shared and the full data set is rebound.
     */
    public void expand(boolean expand) {
        isExpand = expand;
        notifyDataSetChanged();
    }

    public View.OnClickListener toAuthorListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            AuthorInfoActivity.startActivity(mContext, (AuthorModel) v.getTag());
        }
    };

    public View.OnClickListener toNewsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            NewsModel model = (NewsModel) v.getTag();
            // Navigation runs before the event is built, so an exception while building the event
            // is caught after the page has already opened.
            NewsHelper.goNewsDetailPage(mContext, model);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("module_source", "记者");
                jsonObject.put("enter_time", TimeUtils.getTimeStr3());
                // rank_num is fixed at "0" and page at 0, whatever the item's position.
                jsonObject.put("rank_num", "0");
                jsonObject.put("content_id", model.getId());
                jsonObject.put("content_name", model.getShorttitle());
                jsonObject.put("content_classify", PocUtil.getClassify(model, false));
                // A null extension passes an empty keyword string instead of dereferencing null.
                jsonObject.put("content_key", PocUtil.getKeyWords(model.getNewsPubExt() != null ? model.getNewsPubExt().getKeywords() : ""));
                jsonObject.put("button_name", "记者");
                jsonObject.put("publish_time", model.getPublishtime());
                jsonObject.put("source", model.getSource());
                jsonObject.put("journalist_name", model.getAuthor());
                jsonObject.put("editor_name", model.getEditor());
                jsonObject.put("page", 0);

                AppLog.onEventV3("press_click_enter", jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    public View.OnClickListener addSubscriptionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            // The author is read from the tag set in onBindViewHolder.
            AuthorModel authorModel = (AuthorModel) v.getTag();
            subscription(authorModel);
        }
    };

}
