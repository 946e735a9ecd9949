/*
 * Shows a list of CategoryModel entries as pages of a Banner carousel with a dot indicator.
 * setData does the whole setup in one pass: it stores the arguments, builds the indicator, picks
 * the starting page from App.region, and hands the list to the banner with a holder creator,
 * autoplay off, page margins and a click handler. A page click opens SubCategoryActivity for that
 * category and then logs the tap to two trackers.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.SubCategoryActivity;
import com.garlevel.fs_plus.adapter.ZonenewsHolderCreator;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.OnPageItemClickListener;

import java.util.List;

import org.json.JSONObject;

public class ZoneNewsView extends LinearLayout implements View.OnClickListener {
    private Banner zoneCantainer;
    private List<CategoryModel> zoneHotNews;
    private String pageName;
    private Context context;
    private String channelName;

    private String city;

    public ZoneNewsView(Context context) {
        this(context, null);
    }

    public ZoneNewsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoneNewsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_index_zonenews, this);
        zoneCantainer = findViewById(R.id.zoneCantainer);
    }

    public void setData(final List<CategoryModel> zoneHotNews, final String pageName, final String channelName, final String city) {
        // Compares references only. Passing the same list object again, even after changing its
        // contents, does nothing, while an equal but new list rebuilds everything.
        if (this.zoneHotNews == zoneHotNews) {
            return;
        }
        this.zoneHotNews = zoneHotNews;
        this.pageName = pageName;
        this.channelName = channelName;
        this.city = city;
        // RelativeLayout params place the indicator centred at the bottom, 8dp above the edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = CommonUtils.dip2px(getContext(), 8);
        // Unselected dots use the same colour as the selected one, but with alpha 0x30 instead of
        // 0xFF.
        IndicatorView indicator = new IndicatorView(context)
                .setIndicatorStyle(4)
                .setIndicatorRatio(1.0f)
                .setIndicatorRadius(2f)                                         //radius
                .setIndicatorSelectedRatio(3f)
                .setIndicatorSelectedRadius(2f)                                 //radius
                .setIndicatorColor(0x30FF1743)
                .setIndicatorSelectorColor(0xFFFF1743)
                .setParams(params);

        // The region is tested against five names in a fixed order, and the first one it contains
        // picks page 0 to 4. An empty region, an empty list or no match leaves page 0. Example: a
        // region containing the third name gives page 2.
        int station=0;//默认显示的照片
        if(!TextUtils.isEmpty(App.region)&&zoneHotNews.size()>0) {
            if (App.region.contains("禅城")) {
                 station = 0;
            } else if(App.region.contains("南海")) {
                 station = 1;
            } else if(App.region.contains("顺德")) {
                 station = 2;
            } else if(App.region.contains("高明")) {
                 station = 3;
            } else if(App.region.contains("三水")) {
                station = 4;
            }
        }


        // setPages comes last, after the indicator, holder creator and listener are in place, and
        // opens on the chosen station.
        zoneCantainer
                .setIndicator(indicator)
                .setHolderCreator(new ZonenewsHolderCreator(zoneHotNews, pageName, channelName,city))
                .setAutoPlay(false)
                .setPageMargin(0, CommonUtils.dip2px(getContext(), 32), CommonUtils.dip2px(getContext(), 16))
                .setOnPageClickListener(new OnPageItemClickListener() {
                    @Override
                    public void onPageItemClick(View v, int position) {
                        // The page view's tag must hold the CategoryModel. Navigation runs outside
                        // the try, so a failure while building tracking data does not stop the
                        // page from opening.
                        SubCategoryActivity.startActivity(context, ((CategoryModel) v.getTag()).getCid());

                        try {
                            AliQtTracker.trackDistrictsPage(pageName, ((CategoryModel) v.getTag()).getName());
                            JSONObject params = new JSONObject();
                            params.put("hotlist_name", ((CategoryModel) v.getTag()).getName());
                            // The id is appended to an empty string so the event receives it as
                            // text.
                            params.put("hotlist_id", ((CategoryModel) v.getTag()).getId()+"");
                            AppLog.onEventV3("hotlist_more_click", params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }).setPages(zoneHotNews,station);
    }


    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // After the click is tracked, views without a tag are ignored.
        if (view.getTag() == null) {
            return;
        }
        if (view.getTag() instanceof NewsModel) {

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

}
