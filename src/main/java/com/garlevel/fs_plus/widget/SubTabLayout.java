/*
 * Renders a horizontal, scrollable row of bold text tabs, one per page of a ViewPager's adapter,
 * and keeps the highlighted tab in step with the pager in both directions. setupWithViewPager must
 * run first. It inflates the layout, builds textViewList with each tab's index as its tag, and
 * registers this view as a page-change listener. Tab taps and page selections both lead into
 * setOnItemClick, which notifies the listener, scrolls the strip and recolours the tabs. While the
 * user drags, onPageScrolled blends the colours of the two neighbouring tabs, and the inPage field
 * holds the current index that both paths share.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.utils.GradientColorUtils;

import java.util.ArrayList;
import java.util.List;

public class SubTabLayout extends RelativeLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private Context mContext ;
    private int textColor = 0xFF080808 ;
    private int selectedTextColor = 0xFFD32D27 ;
    private int selectedTextSize = 16 ;
    /**
     * Index of the currently selected tab. setOnItemClick and onPageSelected compare against it so
     * that a page change coming from the pager does not call setCurrentItem a second time.
     */
    private int inPage = 0 ;
    private List<TextView> textViewList ;
    private float beforeOffset ;
    private ViewPager mViewPager ;
    private int textPadding = 10;
    private LinearLayout linearLayout;
    private HorizontalScrollView horizontalScrollView ;
    /**
     * Pixel distance from the strip's left edge that a selected tab may reach before the strip
     * scrolls; it is computed in init.
     */
    private int maxScrollWidth ;
    private OnItemClickListener onItemClickListener ;

    public SubTabLayout(Context context) {
        super(context);
        init(context);
    }

    public SubTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context ;
        // textPadding starts at 10 dp and is converted to pixels once here, for example 30 px at a
        // density of 3.
        textPadding = CommonUtils.dip2px(context, textPadding);
        // Half the screen width plus 20 dp: on a 1080 px wide screen at density 3 this is 540 + 60
        // = 600 px.
        maxScrollWidth = CommonUtils.getScreenSize(mContext)[0]/2+CommonUtils.dip2px(mContext, 20);
    }
    public void setupWithViewPager(ViewPager viewPager) {
        // Without an adapter holding at least one page there are no titles to build tabs from, so
        // any earlier tabs are left as they are.
        if(viewPager==null || viewPager.getAdapter()==null || viewPager.getAdapter() .getCount()==0){
            return ;
        }
        mViewPager = viewPager ;
        // Calling setup again discards the earlier layout and tab list and rebuilds everything
        // from the adapter's current pages.
        removeAllViews();
        if(textViewList !=null && textViewList.size()>0){
            textViewList.clear();
        }
        textViewList = new ArrayList<>();
        View.inflate(mContext, R.layout.my_tab_layout, this);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.scrollView);
        linearLayout = (LinearLayout) findViewById(R.id.ll_content);
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i<count; i++) {
            CharSequence title = viewPager.getAdapter().getPageTitle(i);
            if(title == null){
                title = "";
            }
            // Each tab is as wide as its title measured at selectedTextSize plus padding on both
            // sides; a 100 px title with 30 px padding gives a 160 px tab.
            int textWidth =(int) getTextWidth(title.toString(),selectedTextSize);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(textPadding*2+textWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView textView = new TextView(mContext);
            textView.setText(title);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextSize(selectedTextSize);
            textView.setPadding(textPadding, 0, textPadding, 0);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            // onClick reads this position tag to know which page was tapped.
            textView.setTag(i);
            textView.setOnClickListener(this);
            textViewList.add(textView);
            linearLayout.addView(textView);
        }
        // Selects the first tab. Because inPage already starts at 0, the pager itself is not
        // moved.
        setOnItemClick(0);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Only views tagged with an Integer index trigger a selection, and setupWithViewPager tags
        // each tab that way.
        if(v.getTag() instanceof Integer){
            int inPage = (int) v.getTag();
            setOnItemClick(inPage);
        }
    }

    public void setOnItemClick(int inPage){
        // Out-of-range indexes, and calls made before any tabs exist, are ignored, and in that
        // case the listener is not notified either.
        if(textViewList==null || textViewList.size()==0 || inPage>=textViewList.size()){
            return;
        }
        if(onItemClickListener!= null){
            onItemClickListener.onItem(inPage);
        }
        TextView item = textViewList.get(inPage);
        // If the tab's left edge lies past maxScrollWidth, the strip scrolls so that edge sits at
        // maxScrollWidth: with 600 and a left of 900 it scrolls to 300. Otherwise it scrolls back
        // to 0.
        int left = item.getLeft() ;
        if(left>maxScrollWidth){
            horizontalScrollView.setScrollX(left-maxScrollWidth);
        }else{
            horizontalScrollView.setScrollX(0);
        }
        // onPageSelected updates inPage before calling here, so a change that started in the pager
        // does not set the same item again.
        if(mViewPager!=null && mViewPager.getAdapter().getCount()>inPage) {
            if (this.inPage != inPage) {//当前的位置也不是才进行切换
                this.inPage = inPage;
                mViewPager.setCurrentItem(inPage);
            }
        }
        setTextState(inPage);
    }
    private void setTextState(int inPage){
        for (int i = 0; i<textViewList.size(); i++) {
            if(i ==inPage){
                textViewList.get(i).setScaleY(1.f);
                textViewList.get(i).setScaleX(1.0f);
                textViewList.get(i).setTextColor(selectedTextColor);
            }else{
                textViewList.get(i).setTextColor(textColor);
            }
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * Returns null for a position past the last tab, which happens for position + 1 while the
     * pager is on the final page.
     */
    private TextView getTextView(int position) {
        if(textViewList !=null && textViewList.size()> position){
            return textViewList.get(position);
        }
        return null ;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a drag, the current tab's colour is computed from 1 - positionOffset and the next
        // tab's colour from positionOffset, each between textColor and selectedTextColor.
        TextView first =  getTextView(position);
        TextView two = getTextView(position+1);
        if(first !=null){
            first.setTextColor( GradientColorUtils.getColor(1-positionOffset,textColor,selectedTextColor));
        }
        if(two !=null){
            two.setTextColor( GradientColorUtils.getColor(positionOffset,textColor,selectedTextColor));
        }
        beforeOffset = positionOffset ;
        // Once the scroll settles with no pixel offset, the colours are reset so that only the tab
        // at inPage keeps the selected colour.
        if(positionOffsetPixels==0){
            setTextState(inPage);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Skips the call when that tab is already selected, for example by a tap that has already
        // run setOnItemClick.
        if (inPage != position) {
            inPage = position ;
            setOnItemClick(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onItem receives the selected index from setOnItemClick before the strip scrolls or the page
     * changes.
     */
    public interface OnItemClickListener{
        void onItem(int source);
        void onDoubleClick(int source);
    }

    /**
     * 测量文字的宽度
     */
    public float getTextWidth(String str,float selectedTextSize) {
        Paint paint = new TextPaint();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The size is treated as sp and scaled by scaledDensity, the same unit
        // TextView.setTextSize uses by default.
        paint.setTextSize(selectedTextSize*metrics.scaledDensity);
        return paint.measureText(str) ;
    }
}
