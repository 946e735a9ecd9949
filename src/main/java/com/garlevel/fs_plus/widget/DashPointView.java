/*
 * A banner indicator drawn as one progress bar per page. The banner calls initIndicatorCount to
 * build the bars and onPageSelected on each page change. selectPoint then fills the bars before
 * the current page, empties those after it, and animates the current one from 0 to 100 over
 * duration milliseconds. Animation runs only while the window is visible, as tracked in isShowing,
 * and when page data was given, each selection with a color also broadcasts that page's category
 * id and color.
 */
package com.garlevel.fs_plus.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.RunimgModel;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.to.aboomy.banner.Indicator;

import java.util.ArrayList;
import java.util.List;

/**
 describe：含进度条的轮播 指示器
 */
public class DashPointView extends LinearLayout implements Indicator {
    private int pointRadius = dip2px(3);//点半径
    private int pointSelectColor = 0xffff0000;
    private int pointColor = 0xff888888;
    private int maxPointWidth = pointRadius * 6;//宽
    private int pointWidth = pointRadius * 2;//宽
    /**
     * Six dp, used as the height of each bar's container.
     */
    private int pointHeight = pointRadius * 2;//高
    private int spacing = pointRadius;//间隔
    private ArrayList<ProgressBar> progressBars = new ArrayList<>();
    private int curIndex=0;
    private boolean isShowing=false;

    private ValueAnimator anim;
    private List<RunimgModel> runimgs;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Length of one page's fill animation in milliseconds, 2400 unless setDuration changes it; a
     * new value applies from the next selectPoint call.
     */
    int duration=2400;

    public DashPointView(Context context) {
        super(context);
    }

    /**
     * The only constructor that keeps page data, which selectPoint needs for the BANNERCOLOR
     * broadcast; the others leave runimgs null, so no broadcast is sent.
     */
    public DashPointView(Context context, List<RunimgModel> runimgs) {
        super(context);
        this.runimgs = runimgs;
        this.createdTime=System.currentTimeMillis();

    }

    public DashPointView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public DashPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private long createdTime;
    @Override
    public void initIndicatorCount(int count) {//初始化指示器的个数
        // One page or none hides the indicator, but the bars are still rebuilt for the given
        // count.
        setVisibility(count>1?VISIBLE:GONE);
        progressBars.clear();
        this.removeAllViews();
        curIndex=0;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置点的间距
        params.leftMargin = spacing;
        params.rightMargin = spacing;
        for (int i = 0; i < count; i++) {
            View inflate = View.inflate(getContext(), R.layout.item_progressbar, null);
            LinearLayout linearLayout = inflate.findViewById(R.id.progressbarCantainer);
            // The container is 20 pixels wide, not 20dp, and pointHeight high, centred in its
            // parent.
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(20, pointHeight);
            params1.getRules()[RelativeLayout.CENTER_IN_PARENT] = RelativeLayout.TRUE ;
            linearLayout.setLayoutParams(params1);
            ProgressBar progressBar = inflate.findViewById(R.id.progressbar);
            progressBar.setProgress(0);
            progressBars.add(progressBar);

            // 添加到容器中
            addView(inflate, params);
        }
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {//获取指示器的布局参数，确保位置及大小

        // 设置指示器的宽高，注意要设置wrap_content ，不然内部会填充满父窗口
        // 否则这里是一整行
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置最底部显示
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The indicator sits at the bottom centre of the banner, 20dp above its bottom edge.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // 设置与底部的距离
        params.bottomMargin = dip2px(20);
        return params;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixel) {

    }

    @Override
    public void onPageSelected(int position) {
        curIndex=position;
        selectPoint(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resets the bars for the current page; if the window is not yet visible, selectPoint only
        // cancels the old animation and returns.
        selectPoint(curIndex);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Becoming visible restarts the current page's fill from 0, while any other visibility
        // stops the animation and drops its listeners so no further progress updates land.
        if (visibility==VISIBLE){
            isShowing =true;
            selectPoint(curIndex);

        }else {
            isShowing =false;

            if (anim!=null){
                anim.cancel();
                anim.end();
                anim.removeAllListeners();
                anim.removeAllUpdateListeners();

            }

        }
    }

    private int dip2px(float dpValue) {
        // Truncates instead of rounding, so 3dp at density 2.75 gives 8 pixels.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    /**
     * 设置当前的选中状态
     *
     * @param position 当滚动到某一位置时，传入的选中位置
     */
    public void selectPoint(int position) {
        int childCount = getChildCount();
        // The previous animation is cancelled and stripped of its listeners before anything else,
        // so an old update listener cannot keep filling the bar of the page that was left.
        if (anim!=null){
            anim.cancel();
            anim.end();
            anim.removeAllListeners();
            anim.removeAllUpdateListeners();
        }
        if (!isShowing) return;

        if (position >= 0  && position < childCount) {
            // Example with four bars and position 2: bars 0 and 1 are set to 100, bar 2 animates
            // from 0 to 100, and bar 3 is set to 0.
            for (int i = 0; i < childCount; i++) {

                ProgressBar finalProgressBar = progressBars.get(i);
                if (i < position) {
                    finalProgressBar.setProgress(100);
                } else if (i == position) {

                    if (anim!=null){
                        anim.cancel();
                        anim.end();
                        anim.removeAllListeners();
                        anim.removeAllUpdateListeners();

                    }
                    anim = ValueAnimator.ofFloat(0f, 1f);
                    anim.setDuration(duration);
                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {

                            // The animated fraction from 0 to 1 is multiplied by 100 and
                            // truncated, so 0.426 becomes 42.
                            int value =(int) (((float) animation.getAnimatedValue())*100);
                            finalProgressBar.setProgress(value);
                        }
                    });
                    anim.start();
                } else {
                    finalProgressBar.setProgress(0);
                }
            }
        }
        // 此处将item位置的值传递到首页页面变换背景颜色
        if (runimgs!=null&&!TextUtils.isEmpty(runimgs.get(position).getColor())) {

            // The payload is the category id followed directly by the color text, with no
            // separator.
            BroadcastManagerUtil.getInstance(getContext()).sendBroadcast("BANNERCOLOR", runimgs.get(position).getCategoryid() + runimgs.get(position).getColor());
        }
    }

    @Override
    public View getView() {
        return this;
    }

}
