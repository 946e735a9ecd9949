/*
 * Shows the keyword of each HotWordModel in a rotating TextSwitchView. A tap opens either the full
 * hot-word list or the keyword currently on screen. setData turns the model list into a String
 * array for the switcher but also keeps the list itself, because onClick maps the switcher's
 * current index back into that same list. All three clickable areas share one onClick, which first
 * logs the event and saves the page and channel tags before choosing where to go.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.HotWordActivity;
import com.garlevel.fs_plus.activity.NewsWebViewActivity;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.HotWordModel;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;

import java.util.List;

public class IndexFlashView extends LinearLayout implements View.OnClickListener {
    private TextSwitchView textSwitchView;
    private Context context;
    private List<HotWordModel> newsModels;

    public IndexFlashView(Context context) {
        this(context, null);
    }

    public IndexFlashView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexFlashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_index_flash, this);
        textSwitchView = (TextSwitchView) findViewById(R.id.text_switcher);
        textSwitchView.setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);
        findViewById(R.id.ll_ifn).setOnClickListener(this);
    }

    public void setData(List<HotWordModel> newsModels, String obs) {
        // Passing the same list instance again does nothing, so edits made in place to that list
        // are not shown. A null or empty list clears the switcher.
        if (this.newsModels == newsModels) return;
        this.newsModels = newsModels;
        if (newsModels == null || newsModels.size() == 0) {
            textSwitchView.setResources(null);
            return;
        }
        String[] result = new String[newsModels.size()];
        for (int i = 0; i < newsModels.size(); i++) {
            result[i] = newsModels.get(i).getKeyWord();
        }
        textSwitchView.setResources(result);
    }


    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        BehaviorUtil.onEvent(context, "channel_flash_news", "channel_flash_news_action", "channel_flash_news_item_action");
        String pageName = (String) getTag(R.id.pageName);
        String channelName = (String) getTag(R.id.channelName);
        // The page and channel names come from view tags on this view. Both must be non-empty, or
        // neither is saved.
        if (!TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(channelName)) {
            SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
            SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
        }
        // The "more" label and the header row both open HotWordActivity instead of a single item.
        if (v.getId() == R.id.tv_more || v.getId() == R.id.ll_ifn) {
            Intent intent = new Intent(context, HotWordActivity.class);
            context.startActivity(intent);
            return;
        }
        int index = textSwitchView.getIndex();
        // A negative index means the switcher has nothing showing, so there is no item to open.
        if (index < 0) return;
        HotWordModel hotWordModel = newsModels.get(index);
        NewsWebViewActivity.startActivity(context, hotWordModel.getNewsId() + "", "", hotWordModel.getKeyWord() + "", 0);
        // The position is sent 1-based, so the first keyword is reported as "1".
        AliQtTracker.trackInfoClick("首页", "", "", "", hotWordModel.getId() + "", hotWordModel.getKeyWord(), 2, "", "", ":", (index + 1) + "", "", "", "", "");
    }
}
