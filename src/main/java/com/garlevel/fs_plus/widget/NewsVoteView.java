/*
 * Renders a news item that carries a vote: its title, source, time and heat count, plus up to four
 * vote options. Each option shows its share of all votes as a progress bar and a percentage.
 * setData rebuilds the option rows from the model and stores the model as the root layout's tag;
 * onClick reads that tag back to open the news detail page and log an analytics event, so a click
 * only works after a successful setData. Text sizes follow App.fontScale in three tiers, and the
 * page and channel names used for reporting come from tags set on this view.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.index.util.NewsHelper;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.NewsVoteExtModel;
import com.garlevel.fs_plus.model.VoteExtModel;
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper;
import com.garlevel.fs_plus.utils.PocUtil;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.TimeUtils;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONObject;

public class NewsVoteView extends LinearLayout implements View.OnClickListener {

    private LinearLayout ll_root_view;
    private LinearLayout ll_container;
    private TextView tv_title;
    private TextView tv_source;

    private TextView tv_date;

    private TextView tv_count;
    private ImageView iv_hot;

    /**
     * Vote data of the last bound model; setData also writes the computed total vote count back
     * into it.
     */
    private NewsVoteExtModel newsVoteExtModel;
    /**
     * Sent as rank_num in the click event; starts at 0.
     */
    int position = 0;
    private Context context;

    public NewsVoteView(Context context) {
        this(context, null);
    }

    public NewsVoteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsVoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the vote layout into this view and caches the header views; option rows are created
     * later, in setData.
     */
    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_index_news_vote, this);
        ll_root_view = findViewById(R.id.ll_root_view);
        ll_container = findViewById(R.id.ll_container);
        tv_title = findViewById(R.id.tv_title);
        tv_source = findViewById(R.id.tv_source);
        tv_date = findViewById(R.id.tv_date);
        tv_count = findViewById(R.id.tv_count);
        iv_hot = findViewById(R.id.iv_hot);
    }

    /**
     * Does nothing unless the model has vote data with at least one option, so an empty vote
     * leaves earlier content in place. Otherwise the option container is cleared first, so
     * repeated binds don't stack rows. Everything after that runs inside one try block, so an
     * exception stops binding partway and is only printed.
     */
    public void setData(NewsModel model) {
        if (model != null
                && model.getNewsvote() != null
        ) {
            newsVoteExtModel = model.getNewsvote();
            if (newsVoteExtModel != null
                    && newsVoteExtModel.getListVoteItem() != null
                    &&newsVoteExtModel.getListVoteItem().size() != 0
            ) {
                ll_container.removeAllViews();
                // Font tiers: a scale up to 1.0 gives 18 sp for the title and 11 sp for the other
                // texts, up to 1.3 gives 19/12 sp, and anything larger gives 21/13 sp.
                try {
                    if (App.fontScale <= 1.0f) {//小号字体
                        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        tv_source.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                        tv_date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                        tv_count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    } else if (App.fontScale <= 1.3f) {//中号字体
                        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                        tv_source.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        tv_date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        tv_count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    } else {//大号字体
                        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                        tv_source.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        tv_date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        tv_count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    }
                    tv_title.setText(model.getTitle());
                    tv_source.setText(model.getSource());
                    tv_date.setText(TimeUtils.getCommentTextTime(model.getPublishtime()));
                    // The heat row is used only for a nonzero heat count. The count text appears
                    // only when the count is positive, and the icon only when getHotRes returns a
                    // nonzero resource for that count.
                    if (model.getNewsPubExt() != null && model.getNewsPubExt().getHeatCount() != 0) {
                        int hotCnt = model.getNewsPubExt().getHeatCount();
                        String hotShowCnt = TimelinePostListHelper.getNewsHotCount(context, hotCnt);
                        tv_count.setText(hotShowCnt);
                        int hotIcon = TimelinePostListHelper.getHotRes(hotCnt);
                        if (hotCnt > 0) {
                            tv_count.setVisibility(View.VISIBLE);
                        } else {
                            tv_count.setVisibility(View.GONE);
                        }

                        if (hotIcon == 0) {
                            iv_hot.setVisibility(View.GONE);
                        } else {
                            iv_hot.setImageResource(hotIcon);
                            iv_hot.setVisibility(View.VISIBLE);
                        }
                    } else {
                        iv_hot.setVisibility(View.GONE);
                        tv_count.setVisibility(View.GONE);
                    }
                    List<VoteExtModel> listVoteItem = newsVoteExtModel.getListVoteItem();
                    int totalCount = 0;
                    // The total sums every option, including any beyond the first four, so the
                    // shown percentages are shares of all votes and can add up to less than 100.
                    for (VoteExtModel voteExtModel : listVoteItem) {
                        totalCount += voteExtModel.getCount();
                    }
                    newsVoteExtModel.setTotalCount(totalCount);
                    // 展示前4条投票选项
                    if (listVoteItem.size() > 4) {
                        // subList is a view of the first four entries; the loop below only reads
                        // it.
                        listVoteItem = listVoteItem.subList(0, 4);
                    }
                    for (VoteExtModel bean : listVoteItem
                    ) {
                        // 创建动态小项
                        View itemView = inflate(context, R.layout.item_news_vote, null);
                        //进度百分比
                        ProgressBar progressBar = itemView.findViewById(R.id.progress);
                        TextView tv_vote_title = itemView.findViewById(R.id.tv_title);
                        TextView tv_vote_item_count = itemView.findViewById(R.id.tv_content);
                        //选项
                        tv_vote_title.setText(bean.getBody());

                        //计算票数百分比
                        double ratio = 0;
                        // The ratio is computed only when both counts are positive, dividing to 4
                        // decimals with half-up rounding (mode 4). Example: 2 of 3 votes gives
                        // 0.6667.
                        if (totalCount > 0 && bean.getCount() > 0) {
                            BigDecimal bg = null;
                            BigDecimal votes = new BigDecimal(bean.getCount());
                            BigDecimal total = new BigDecimal(totalCount);
                            // 表示四舍五入
                            int roundingMode = 4;
                            bg = votes.divide(total, 4, roundingMode);
                            ratio = bg.doubleValue();
                        }
                        BigDecimal percent=null;
                        if (ratio > 0){
                            // Building the BigDecimal from the double's string keeps its short
                            // form, so 0.6667 times 100 is 66.6700 and setScale(2) yields 66.67. A
                            // zero ratio yields 0, which is shown as 0%.
                            BigDecimal ratioValue=new BigDecimal(String.valueOf(ratio));
                            BigDecimal hundred=new BigDecimal("100");
                            percent = ratioValue.multiply(hundred).setScale(2);
                        }else {
                            percent = new BigDecimal(0);
                        }
                        // intValue truncates, so 66.67 sets the progress to 66 while the label
                        // reads 66.67%.
                        progressBar.setProgress(percent.intValue());
                        tv_vote_item_count.setText(percent + "%");
                        ll_container.addView(itemView);
                    }
                    // The model is stored on the root row as the click payload, and only the root
                    // row gets this listener.
                    ll_root_view.setTag(model);
                    ll_root_view.setOnClickListener(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Page and channel names are read from tags on this view. Both are saved to preferences
        // only when both are non-empty, but both go into the event either way.
        String module_source = (String) this.getTag(R.id.pageName);
        String button_name = (String) this.getTag(R.id.channelName);
        if (!TextUtils.isEmpty(module_source) && !TextUtils.isEmpty(button_name)) {
            //点击上报前记录数据
            SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), module_source);
            SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), button_name);
        }

        // v is the root row, whose tag setData set to the bound model; the detail page opens
        // before the event is built.
        NewsModel newsModel = (NewsModel) v.getTag();
        NewsHelper.goNewsDetailPage(context, newsModel);
        // Builds and sends the press_click_enter event; any exception while building it is printed
        // and the event is not sent.
        try {
            int rank_num = position;
            JSONObject clickObj = new JSONObject();
            clickObj.put("module_source", module_source);
            clickObj.put("enter_time", TimeUtils.getTimeStr3());
            clickObj.put("rank_num", rank_num + "");
            clickObj.put("content_id",  newsModel.getId());
            clickObj.put("content_name", newsModel.getShorttitle());
            clickObj.put("content_classify",  PocUtil.getClassify(newsModel, false));
            // Keywords come from the publish extension when present; otherwise an empty string is
            // passed to PocUtil.
            clickObj.put("content_key",  PocUtil.getKeyWords(newsModel.getNewsPubExt() != null ? newsModel.getNewsPubExt().getKeywords() : ""));
            clickObj.put("button_name", button_name);

            clickObj.put("publish_time", newsModel.getPublishtime());
            clickObj.put("source", newsModel.getSource());
            clickObj.put("journalist_name", newsModel.getAuthor());
            clickObj.put("editor_name", newsModel.getEditor());
            clickObj.put("page", 0);
            AppLog.onEventV3("press_click_enter", clickObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
