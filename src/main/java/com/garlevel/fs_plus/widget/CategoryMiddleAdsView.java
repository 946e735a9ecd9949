/*
 * Shows a list of AdsModel items as an auto-playing banner with a custom dot indicator. A tap on a
 * page opens that ad's URL and sends click tracking events. setData rebuilds the banner only when
 * it receives a different list object from the previous call.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.CategoryMiddleAdsHolderCreator;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.utils.tracker.TrackerUtils;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.OnPageItemClickListener;

import java.util.List;

import org.json.JSONObject;

public class CategoryMiddleAdsView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private Banner zoneCantainer;
    /**
     * Kept so that setData can compare list identity on the next call.
     */
    private List<AdsModel> ads;
    private String channelName;
    private String city;

    public CategoryMiddleAdsView(Context context) {
        this(context, null);
    }

    public CategoryMiddleAdsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryMiddleAdsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.view_index_category_middle_ads, this);
        zoneCantainer = findViewById(R.id.zoneCantainer);
    }


    /**
     * The comparison is by reference. Passing the same list object again skips the rebuild even if
     * its contents changed, while a new list with equal contents rebuilds the banner.
     */
    public void setData(List<AdsModel> ads,String channelName,String city) {
        //如果广告数据一样，不进行更新
        if(this.ads == ads){
            return;
        }
        this.ads = ads;
        this.channelName = channelName;
        this.city = city;
        // The indicator is 4dp high, sits 8dp above the parent's bottom and is centered
        // horizontally.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.height = CommonUtils.dip2px(getContext(), 4);
        layoutParams.bottomMargin = CommonUtils.dip2px(getContext(), 8);
        // 自定义indicator
        IndicatorView indicatorView = new IndicatorView(context)
                .setIndicatorStyle(1)
                .setIndicatorRatio(1)/*单页指示器占indicator高度的比例*/
                .setIndicatorRadius(2)/*点的圆角尺寸,dp为单位*/
                .setIndicatorSelectedRatio(3)/*选中页指示器占indicator高度的比例*/
                .setIndicatorSelectedRadius(2)/*选中点的圆角尺寸,dp为单位*/
                .setIndicatorColor(0x30FF1743)
                .setIndicatorSpacing(1.5f)/*点的间距,设置点的间距*/
                .setIndicatorSelectorColor(0xFFFF1743)/*选中的点的颜色*/
                .setParams(layoutParams);

        // The holder creator, click listener and indicator are configured before setPages, which
        // hands the ads to the banner last.
        zoneCantainer.setIndicator(indicatorView)/*设置indicator*/
                .setHolderCreator(new CategoryMiddleAdsHolderCreator(ads, channelName, city))
                .setAutoPlay(true)
                .setPageMargin(0, 0, CommonUtils.dip2px(getContext(), 16))
                .setOnPageClickListener(new OnPageItemClickListener() {
                    @Override
                    public void onPageItemClick(View view, int position) {
                        // Each page view must carry its AdsModel as its tag, or the cast and the
                        // getUrl call below fail.
                        AdsModel adsModel = (AdsModel) view.getTag();
                        // Navigation happens before tracking, and every tracking call sits in the
                        // try block, so a tracking error never blocks the redirect.
                        RouteHelper.redirectToPage(context, adsModel.getUrl());
                        try {
                            // A constant "0" is passed as the month argument of trackAdClick.
                            String month = "0";
                            AliQtTracker.trackAdClick(App.refererPage, "", "", "", "资讯",
                                    adsModel.getId() + "", adsModel.getTitle() + "", month);
                            TrackerUtils.adsByHomeClick(String.valueOf(adsModel.getId()), adsModel.getTitle(), adsModel.getUrl());
                            JSONObject properties = new JSONObject();
                            properties.put("module_type", "滚动横条");//模块类型
                            properties.put("ad_place", "频道新闻列表");//广告位置名称（app点击广告位置）
                            properties.put("ad_id", adsModel.getId() + "");//广告ID
                            properties.put("ad_name", adsModel.getTitle());//广告名称
                            AppLog.onEventV3("ad_space_click", properties);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setPages(ads);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v.getTag() == null) {
            return;
        }
        if (!(v.getTag() instanceof NewsModel)) {
            return;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
