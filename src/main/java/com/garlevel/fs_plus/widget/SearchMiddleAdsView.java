/*
 * Shows a list of ads as an auto-playing Banner carousel with a custom dot indicator. setData
 * builds the indicator and gives the list both to SearchMiddleAdsHolderCreator and to the banner's
 * pages. A tap on a page reads that page view's AdsModel tag and routes to its URL through
 * RouteHelper.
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
import com.garlevel.fs_plus.adapter.SearchMiddleAdsHolderCreator;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.OnPageItemClickListener;

import java.util.List;

public class SearchMiddleAdsView extends LinearLayout  implements View.OnClickListener {
    private Context context;
    private Banner zoneCantainer;

    private List<AdsModel> ads;

    public SearchMiddleAdsView(Context context) {
        this(context,null);
    }

    public SearchMiddleAdsView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SearchMiddleAdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_index_category_middle_ads, this);
        // setData dereferences zoneCantainer, so this lookup must succeed for the inflated layout.
        zoneCantainer = (Banner) findViewById(R.id.zoneCantainer);
    }

    public void setData(List<AdsModel> datas ){
        // This compares references only: the same list instance, even if it has changed, does not
        // reconfigure the banner.
        if (this.ads == datas) {
            return;
        }
        this.ads = datas;

        // Places the indicator at the bottom, centred horizontally, 8 dp above the bottom edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = CommonUtils.dip2px(getContext(),8);
        // Each new list gets a new IndicatorView that replaces the previous one through
        // setIndicator.
        IndicatorView indicator = new IndicatorView(context)
                .setIndicatorStyle(1)
                .setIndicatorRatio(1)
                .setIndicatorRadius(2f)
                .setIndicatorSelectedRatio(3)
                .setIndicatorSelectedRadius(2f)
                .setIndicatorColor(0x30FF1743)
                .setIndicatorSpacing(1.5f)
                .setIndicatorSelectorColor(0xFFFF1743)
                .setParams(params);

        // setPages comes last in the chain, after the indicator, the holder creator and the click
        // listener are configured.
        zoneCantainer.setIndicator(indicator)
                .setHolderCreator(new SearchMiddleAdsHolderCreator(datas))
                .setAutoPlay(true)
                .setPageMargin(0, 0, CommonUtils.dip2px(getContext(), 16f))
                .setOnPageClickListener(new OnPageItemClickListener() {
                    @Override
                    public void onPageItemClick(View view, int position) {
                        // Assumes that the holder creator's page views carry their AdsModel as the
                        // tag. If a page has no tag, adsModel is null and getUrl() throws.
                        AdsModel adsModel = (AdsModel) view.getTag();
                        RouteHelper.redirectToPage(context,adsModel.getUrl());

                    }
                })
                .setPages(datas);
    }

    @Override
    public void onClick(View v) {
        // Tracker records the click before the tag is checked.
        Tracker.onClick(v);
        if (v.getTag() == null)
            return;
        if (!(v.getTag() instanceof NewsModel)) {
            return;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
