/*
 * Shows up to three topic image tiles in a row and opens the topic's news list when one is tapped.
 * setTopic trims or pads the list to three entries and inflates tiles for it, and onClick reads
 * the TopicModel from the tapped tile's tag. The page and channel names used for tracking come
 * from this view's tags.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.TopicNewsActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.TopicModel;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;

import java.util.List;

public class IndexTopicView extends LinearLayout implements View.OnClickListener {

    LinearLayout llContent;
    private List<TopicModel> list;
    private Context context;

    public IndexTopicView(Context context) {
        this(context, null);
    }

    public IndexTopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View rootView = inflate(context, R.layout.view_index_topic, this);
        llContent = rootView.findViewById(R.id.ll_content);
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        if (null != layoutParams) {
            // Row height is two thirds of one tile width, where a tile is a third of the first
            // getScreenSize value less 80 dp; for example, (1080 - 240) / 3 * 2/3 = 186 px at
            // density 3.
            layoutParams.height = (int) ((float) (CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(context, 80)) / 3f * 0.6666667f);
        }
    }

    private String channelName;
    private String city;

    public void setTopic(List<TopicModel> list, String channelName, String city) {
        if (null == list || list.size() == 0) {
            llContent.removeAllViews();
            this.list = null;
            return;
        }
        // Compares against the stored list, which is the caller's list when it had one to three
        // items but a subList when it had more, so a longer list is rebuilt on every call.
        if (this.list == list) return;
        if (list.size() > 3) {
            list = list.subList(0, 3);
        }
        // Padding adds nulls to the list passed in, so the caller's list also grows to three
        // entries.
        if (list.size() == 1) {
            list.add(null);
            list.add(null);
        }
        if (list.size() == 2) {
            list.add(null);
        }
        this.list = list;
        this.channelName = channelName;
        this.city = city;
        llContent.removeAllViews();
        int leftMargin = 0;
        for (TopicModel topicModel : list) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_index_topic_item, llContent, false);
            ImageView ivImg = view.findViewById(R.id.iv_img);
            llContent.addView(view);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (null == lp) {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = leftMargin;
                view.setLayoutParams(lp);
            } else {
                lp.leftMargin = leftMargin;
            }
            // The first tile has no left margin; later ones get 20 dp.
            if (leftMargin == 0) {
                leftMargin = CommonUtils.dip2px(context, 20);
            }
            // The loop ends at the first null entry, after its blank tile is added; with one
            // topic, two tiles are shown.
            if (null == topicModel) return;
            HCUtils.loadWebImg(context, ivImg, topicModel.getFaceImgPath());

            view.setTag(topicModel);
            view.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Blank tiles get no tag or listener, so only tiles holding a TopicModel get this far.
        if (null == v.getTag()) return;
        if (!(v.getTag() instanceof TopicModel)) return;

        String pn = (String) getTag(R.id.pageName);
        String cn = (String) getTag(R.id.channelName);
        if (!TextUtils.isEmpty(pn) && !TextUtils.isEmpty(cn)) {
            SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pn);
            SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), cn);
        }

        TopicModel topicModel = (TopicModel) v.getTag();
        AliQtTracker.trackSpecialClick(App.refererPage, cn, city,topicModel.getTitle()+"","");
        TopicNewsActivity.startActivity(context, String.valueOf(topicModel.getNewsId()), topicModel.getTitle());
    }
}
