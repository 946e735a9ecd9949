/*
 * Shows hot review items as pages of a Banner that is inflated from a layout into this
 * LinearLayout. setData stores the list and the tracking context, then configures the Banner with
 * HotReview2HolderCreator, no auto-play, page margins and a click listener. The click listener
 * takes the item from the page view's tag, records a click with AliQtTracker and routes to the
 * item's target page. Passing the same list instance again skips the whole rebuild.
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
import com.garlevel.fs_plus.adapter.HotReview2HolderCreator;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.HotReviewModel;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.OnPageItemClickListener;

import java.util.List;

public class HotReview2View extends LinearLayout implements View.OnClickListener {


    /**
     * Banner found in the inflated layout; every setData call configures it.
     */
    private Banner zoneCantainer;

    private Context context;
    private String channelName;
    private String city;
    private String pageName;
    public HotReview2View(Context context) {
        this(context, null);
    }

    public HotReview2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotReview2View(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context=context;
        // Inflates into this view so the Banner becomes a child that findViewById can reach.
        inflate(context, R.layout.view_index_hotreview2, this);
        this.zoneCantainer = (Banner) this.findViewById(R.id.zoneCantainer);
    }
    private List<HotReviewModel> hotReview;
    public void setData(List<HotReviewModel> hotReview,String pageName,String channelName,String city)
    {
        // Reference comparison only, so changing the contents of the same list and passing it
        // again does not rebuild the pages.
        if(this.hotReview==hotReview){
            return ;
        }
        this.hotReview =hotReview;
        this.pageName=pageName;
        this.channelName=channelName;
        this.city=city;


        // Layout params for the indicator: bottom-centred in a RelativeLayout and lifted 16dp from
        // the bottom.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);


        params.bottomMargin = CommonUtils.dip2px(getContext(),16);
        IndicatorView indicatorView = new IndicatorView(context)
                .setIndicatorStyle(4)
                .setIndicatorRatio(1)//球状没有长宽之间的差异
                .setIndicatorRadius(2)//看不出区别
                .setIndicatorSelectedRatio(3)
                .setIndicatorSelectedRadius(2)
                .setIndicatorColor(0x30FF1743)//选中的颜色不一样
                .setIndicatorSelectorColor(0xFFFF1743)
                .setParams(params);
        // The holder creator gets the same list and tracking values that the click listener uses.
        HotReview2HolderCreator hotReviewHolderCreator= new HotReview2HolderCreator(hotReview,pageName,channelName,city);

        zoneCantainer.setHolderCreator(hotReviewHolderCreator)
                .setAutoPlay(false)
                .setPageMargin(0, CommonUtils.dip2px(getContext(),32),CommonUtils.dip2px(getContext(),12))
                .setOnPageClickListener(new OnPageItemClickListener() {
                    @Override
                    public void onPageItemClick(View view, int pos) {
                        // The cast expects each page view's tag to be a HotReviewModel, and any
                        // other non-null tag throws ClassCastException.
                        HotReviewModel tag =(HotReviewModel)view.getTag();
                        // pos is zero-based and is reported one-based, so the first page is sent
                        // as "1".
                        AliQtTracker.trackInfoClick(pageName,channelName,city,"精选热评",tag.getId()+"",tag.getTitle(),2,"","","",(pos+1)+"","","","","");
                        RouteHelper.redirectToPage(context,tag.getIntentValue());
                    }
                })
                .setPages(hotReview);
    }

    @Override
    public void onClick(View v) {
        // Records the click with the bytedance Tracker; the tag check only ends the method early.
        Tracker.onClick(v);
        if(null ==(v.getTag())){
            return;
        }
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
