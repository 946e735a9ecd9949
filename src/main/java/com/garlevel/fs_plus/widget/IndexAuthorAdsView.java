/*
 * Builds a horizontal row of ad cards directly in llContent, without an adapter. setList hides the
 * view on null or empty input, only shows it again when handed the same list instance it already
 * rendered, and otherwise removes the old cards and inflates one card per ad. Each card is sized
 * from the screen width, stores its AdsModel as its tag for onClick, and registers an exposure
 * listener that reports impressions with its 1-based index. onClick records the tap, opens the ad,
 * then sends click events to three trackers.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.utils.tracker.TrackerUtils;
import com.garlevel.tracker.exposure.ExposureUtil;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.List;

import org.json.JSONObject;

public class IndexAuthorAdsView extends LinearLayout implements View.OnClickListener {

    private Context context;
    /**
     * The list last rendered, compared by identity in setList to skip rebuilding.
     */
    private List<AdsModel> area;
    private LinearLayout llContent;
    private String channelName;
    private String city;

    public IndexAuthorAdsView(Context context) {
        this(context, null);
    }

    public IndexAuthorAdsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexAuthorAdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.view_index_ads, this);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
    }

    public void setList(List<AdsModel> list,String channelName,String city) {
        // Returns without clearing llContent or area, so a later call with the previously rendered
        // list only makes its old cards visible again.
        if (list == null || list.size() == 0) {
            setVisibility(GONE);
            return;
        }
        // Identity, not equals: a new list with the same ads rebuilds every card, while the same
        // instance changed in place does not.
        if (area == list) {
            setVisibility(VISIBLE);
            return;
        }
        this.area = list;
        this.channelName = channelName;
        this.city = city;
        setVisibility(VISIBLE);
        llContent.removeAllViews();
        int screenWidth = CommonUtils.getScreenSize(context)[0];
        // Example: on a 1080px screen where 8dp is 24px, width is (1080 - 24) / 2 = 528px; the
        // cast truncates any half pixel.
        int width = (int) ((screenWidth - CommonUtil.dip2px(context, 8f)) / 2.0f);
        int index = 0;
        for (final AdsModel model: list) {
            // Inflated against llContent without attaching, so the layout root's parameters suit
            // llContent; it is added explicitly on the next lines.
            View item = LayoutInflater.from(context).inflate(R.layout.view_index_ads_item, llContent,false);
            ImageView ivIcon = item.findViewById(R.id.iv_icon);
            TextView tvName = item.findViewById(R.id.tv_name);
            TextView tvSummary = item.findViewById(R.id.tv_summary);
            llContent.addView(item);
            // Read after addView; if no params exist a LinearLayout.LayoutParams with full height
            // is set, otherwise only the width is changed in place.
            final ViewGroup.LayoutParams lpItem = item.getLayoutParams();
            if (lpItem == null) {
                item.setLayoutParams(new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                lpItem.width = width;
            }
            tvName.setText(model.getTitle());
            tvSummary.setText(model.getSummary());
            HCUtils.loadWebImg(context, ivIcon, model.getImgpath());
            // onClick reads this tag to recover the ad.
            item.setTag(model);
            item.setOnClickListener(this);
            // A final copy is needed because the lambda cannot capture index, which changes each
            // iteration.
            final int inx = index;
            ExposureUtil.setExposureListener(item,0.2f,0, v -> {
                try{
                    // The page name is read from App when the exposure fires; channelName and city
                    // are the setList parameters the lambda captured.
                    AliQtTracker.trackAdExpose(App.refererPage,channelName,city,"五区广告位","",model.getId()+"","" + model.getTitle(),inx+1+"");

                    TrackerUtils.adsByHomeShow(String.valueOf(model.getId()), model.getTitle(), model.getUrl());

                    JSONObject object = new JSONObject();
                    object.put("module_type", "滚动横条");
                    object.put("ad_place", "频道新闻列表");
                    object.put("ad_id", "" + model.getId());
                    object.put("ad_name", model.getTitle());
                    AppLog.onEventV3("ad_space_exposure", object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            index++;
        }
    }

    @Override
    public void onClick(View v) {
        // Runs before the tag checks, so the click is recorded even for views without an ad.
        Tracker.onClick(v);
        if (v.getTag() == null) {
            return;
        }
        // Views whose tag is not an AdsModel are ignored.
        if (!(v.getTag() instanceof AdsModel)) {
            return;
        }
        AdsModel model = (AdsModel) v.getTag();
        // Opens the ad before sending the events, so a tracking exception cannot stop navigation.
        NewsIntentUtils.startAdsActivity(context, model);
        try {
            // Clicks are reported with a fixed position "0", unlike exposures, which carry the
            // card's 1-based index.
            AliQtTracker.trackAdClick("首页","","","","资讯",model.getId()+"","" + model.getTitle(),"0");
            TrackerUtils.adsByHomeClick(String.valueOf(model.getId()), model.getTitle(), model.getUrl());

            JSONObject object = new JSONObject();
            object.put("module_type", "滚动横条");
            object.put("ad_place", "频道新闻列表");
            object.put("ad_id", "" + model.getId());
            object.put("ad_name", model.getTitle());
            AppLog.onEventV3("ad_space_click", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
