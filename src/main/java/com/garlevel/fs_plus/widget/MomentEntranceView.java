/*
 * Shows a banner of AdsModel pages with a dot indicator, and tapping a page opens that ad's URL.
 * init sets the banner height once, from the screen width. setData builds a new indicator and page
 * setup whenever a different list instance arrives.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.MomentEntranceHolderCreator;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.OnPageItemClickListener;

import java.util.List;

public class MomentEntranceView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private Banner zoneCantainer;
    private List<AdsModel> ads;

    public MomentEntranceView(Context context) {
        this(context, null);
    }

    public MomentEntranceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MomentEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.view_index_moment_entrance, this);
        zoneCantainer = findViewById(R.id.zoneCantainer);
        ViewGroup.LayoutParams layoutParams = zoneCantainer.getLayoutParams();
        // With 32dp as 96px on a 1080px-wide screen, the usable width is 984px. The height is then
        // 984 × 0.5556 ≈ 546px, plus 20dp for the indicator strip.
        int space = CommonUtils.dip2px(context, 32);
        int screenWidth = CommonUtils.getScreenSize(context)[0] - space;
        // 高宽比 5:9，再加上指示器区域
        layoutParams.height = (int) (screenWidth * 0.5555556F + CommonUtils.dip2px(context, 20));
        zoneCantainer.setLayoutParams(layoutParams);
    }

    public void setData(List<AdsModel> ads) {
        // This compares references. The same instance skips rebuilding the indicator, the holder
        // creator and the pages.
        if (this.ads == ads) {//是同一个新闻集合
            return;
        }
        this.ads = ads;
        // These params put the indicator at the bottom centre of the banner, lifted 8dp from the
        // bottom edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = CommonUtils.dip2px(getContext(), 8);
        IndicatorView indicatorView=new IndicatorView(context);
                // Unselected dots use the same red as the selected dot at low alpha (0x30). A
                // selected ratio of 3 against 1 makes the current dot three times as wide.
                indicatorView.setIndicatorStyle(4)
                .setIndicatorRatio(1f)
                .setIndicatorRadius(2)
                .setIndicatorSelectedRatio(3f)
                .setIndicatorSelectedRadius(2)
                .setIndicatorColor(0x30FF1743)
                .setIndicatorSelectorColor(0xFFFF1743)
                .setParams(params);
        // Auto-play is off, so pages change only through the banner's own paging. The page margins
        // use 32dp and 16dp.
        zoneCantainer.setIndicator(indicatorView)
                .setHolderCreator(new MomentEntranceHolderCreator(ads))
                .setAutoPlay(false)
                .setPageMargin(0, CommonUtils.dip2px(getContext(), 32), CommonUtils.dip2px(getContext(), 16))
                .setOnPageClickListener(new OnPageItemClickListener() {
                    @Override
                    public void onPageItemClick(View view, int position) {
                        // The page view's tag must hold the AdsModel for that page; a different
                        // tag type makes this cast throw. The position argument is not used.
                        AdsModel adsModel= (AdsModel) view.getTag();
                        RouteHelper.redirectToPage(MomentEntranceView.this.context,adsModel.getUrl());
                    }
                })
                .setPages(ads);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v.getTag() == null) return;
        if (v.getTag() instanceof NewsModel) {
        } else {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
