/*
 * Shows titles from a list of IconEntranceModel entries in a TextSwitchView, and a tap opens the
 * URL of the title on display. setData passes the titles to the switcher in list order and loads
 * the first entry's image. onClick reads the switcher's current index and uses it as an index into
 * the same list, so the list and the switcher's resources must stay in step. Before routing, the
 * page and channel names in this view's tags are saved to shared preferences.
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
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.model.IconEntranceModel;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;

import java.util.List;

public class MomentAdFlashView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private TextSwitchView textSwitchView;
    private List<IconEntranceModel> newsModels;

    public MomentAdFlashView(Context context) {
        this(context, null);
    }

    public MomentAdFlashView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MomentAdFlashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.view_moment_ad_flash, this);
        textSwitchView = findViewById(R.id.text_switcher);
        // All three targets share one handler, so tapping the "more" view or ll_ifn opens the
        // title on display, just as tapping the switcher does.
        textSwitchView.setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);
        findViewById(R.id.ll_ifn).setOnClickListener(this);
    }

    public void setData(List<IconEntranceModel> newsModels,String pageName) {
        // This is a reference check, not an equality check: passing the same list instance again
        // after changing its contents will not refresh the titles.
        if (this.newsModels == newsModels) {//是同一个新闻集合
            return;
        }
        this.newsModels = newsModels;
        // A null or empty list clears the switcher's resources. The field still keeps that list.
        if (newsModels == null || newsModels.size() == 0) {
            textSwitchView.setResources(null);
            return;
        }

        String[] titles = new String[newsModels.size()];

        // Title i comes from list position i, which lets onClick map the switcher index straight
        // back to a model.
        for (int i = 0; i < newsModels.size(); i++) {
            titles[i] = newsModels.get(i).getTitle();
        }

        textSwitchView.setResources(titles);

        // Only the first entry's image is loaded. If it is null, imgHot keeps whatever it showed
        // before.
        if (newsModels.get(0)!=null&&newsModels.get(0).getImgPath()!=null){
            ImageView imgHot=findViewById(R.id.imgHot);
            HCUtils.loadWebImg(context, imgHot, newsModels.get(0).getImgPath(), R.drawable.trans_bg, R.drawable.trans_bg);
        }
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        String pageName= (String) getTag(R.id.pageName);
        String channelName= (String) getTag(R.id.channelName);
        // Both tags must be non-empty for anything to be saved. Navigation still happens when they
        // are empty.
        if (!TextUtils.isEmpty(pageName)&&!TextUtils.isEmpty(channelName)) {
            SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.POC_PN.getFileName()
                    , SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pageName);
            SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.POC_CN.getFileName()
                    , SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), channelName);
        }
        int position = textSwitchView.getIndex();
        // A negative index means no title is showing, so the click does nothing beyond tracking.
        if (position < 0) return;
        IconEntranceModel model = newsModels.get(position);
        RouteHelper.redirectToPage(context, model.getUrl());

    }


}
