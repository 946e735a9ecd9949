/*
 * Shows the titles of a category's news list in a rotating TextSwitchView, under a header icon
 * chosen from the category name. A tap opens either the category's hot-word page or the news item
 * on screen. setData stores the category and its news list, and onClick maps the switcher's
 * current index back into that list. Both must therefore come from the same setData call. One
 * onClick handles the switcher, the "more" label and the header row.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.CategoryHotWordActivity;
import com.garlevel.fs_plus.activity.NewsWebViewActivity;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.NewsSimpleModel;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;

import java.util.List;

public class IndexHotWordView extends LinearLayout implements View.OnClickListener {
    private TextSwitchView textSwitchView;
    private ImageView imgHot;
    private Context context;
    private CategoryModel categoryModel;
    private List<NewsSimpleModel> newsModels;
    /**
     * These are stored by setData. The tracking call in onClick uses city from here, but takes the
     * page and channel names from its own locals read from view tags.
     */
    private String pageName, channelName, city;

    public IndexHotWordView(Context context) {
        this(context, null);
    }

    public IndexHotWordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexHotWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_index_flash, this);
        textSwitchView = (TextSwitchView) findViewById(R.id.text_switcher);
        imgHot = (ImageView) findViewById(R.id.imgHot);
        textSwitchView.setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);
        findViewById(R.id.ll_ifn).setOnClickListener(this);
    }

    public void setData(CategoryModel categoryModel, String pageName, String channelName, String city) {
        // The same category instance returns early, so a changed news list inside that category is
        // not shown again. The category is dereferenced straight away, so it must not be null.
        if (this.categoryModel == categoryModel) return;
        this.categoryModel = categoryModel;
        this.newsModels = categoryModel.getNewsList();
        this.pageName = pageName;
        this.channelName = channelName;
        this.city = city;
        // The first matching name substring picks the icon, and a name matching none gets
        // icon_jrrb.
        if (categoryModel.getName().contains("禅城")) {
            imgHot.setImageResource(R.drawable.icon_hot_chancheng);
        } else if (categoryModel.getName().contains("南海")) {
            imgHot.setImageResource(R.drawable.icon_hot_nanhai);
        } else if (categoryModel.getName().contains("顺德")) {
            imgHot.setImageResource(R.drawable.icon_hot_shunde);
        } else if (categoryModel.getName().contains("高明")) {
            imgHot.setImageResource(R.drawable.icon_hot_gaoming);
        } else if (categoryModel.getName().contains("三水")) {
            imgHot.setImageResource(R.drawable.icon_hot_sanshui);
        } else {
            imgHot.setImageResource(R.drawable.icon_jrrb);
        }

        // With no news the switcher is cleared, but the category stays stored, so "more" still
        // opens its page.
        if (newsModels == null || newsModels.size() == 0) {
            textSwitchView.setResources(null);
            return;
        }

        String[] result = new String[newsModels.size()];
        for (int i = 0; i < newsModels.size(); i++) {
            result[i] = newsModels.get(i).getTitle();
        }
        textSwitchView.setResources(result);
    }


    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        BehaviorUtil.onEvent(context, "channel_flash_news", "channel_flash_news_action", "channel_flash_news_item_action");
        String pageName = (String) getTag(R.id.pageName);
        String channelName = (String) getTag(R.id.channelName);
        if (!TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(channelName)) {
            SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
            SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
        }
        if (v.getId() == R.id.tv_more || v.getId() == R.id.ll_ifn) {
            // Without a category nothing opens, but the event is still logged and the tags saved.
            if (categoryModel != null) {
                CategoryHotWordActivity.startActivity(context, categoryModel.getCid());
            }
            return;
        }
        int index = textSwitchView.getIndex();
        // A negative index means no title is showing, so there is nothing to open.
        if (index < 0) return;
        NewsSimpleModel httpNewsModel = newsModels.get(index);
        NewsWebViewActivity.startActivity(context, httpNewsModel.getId() + "", "", httpNewsModel.getTitle() + "", 0);
        // The position is sent 1-based, together with a fixed label string.
        AliQtTracker.trackInfoClick(pageName, channelName, city, "五区热榜", httpNewsModel.getId() + "", httpNewsModel.getTitle(), 2, "", "", "", (index + 1) + "", "", "", "", "");
    }
}
