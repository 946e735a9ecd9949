// Stand-in for Banner 1.x (com.to.aboomy.banner, ViewPager based): a row of dots, the current one
// in its own colour and size. Sizes are given in dp.
package com.to.aboomy.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class IndicatorView extends View implements Indicator {

    /** Dot shapes: circles, a stretched current dot, the same with a smooth slide, dashes, and a stretched pill. */
    public @interface IndicatorStyle {
        int INDICATOR_CIRCLE = 0;
        int INDICATOR_CIRCLE_RECT = 1;
        int INDICATOR_BEZIER = 2;
        int INDICATOR_DASH = 3;
        int INDICATOR_BIG_CIRCLE = 4;
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private RelativeLayout.LayoutParams params;
    private int count;
    private int current;
    private float offset;
    private int style = IndicatorStyle.INDICATOR_CIRCLE;
    private int color = 0x88ffffff;
    private int selectedColor = 0xffffffff;
    private float radius;
    private float selectedRadius;
    private float ratio = 1f;
    private float selectedRatio = 1f;
    private float spacing;

    public IndicatorView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        selectedRadius = radius;
        spacing = radius * 2;
    }

    public IndicatorView setIndicatorColor(int indicatorColor) {
        color = indicatorColor;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int indicatorSelectorColor) {
        selectedColor = indicatorSelectorColor;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorRadius(float dp) {
        radius = dp * density;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSelectedRadius(float dp) {
        selectedRadius = dp * density;
        requestLayout();
        return this;
    }

    /** Width to height of the other dots. */
    public IndicatorView setIndicatorRatio(float indicatorRatio) {
        ratio = indicatorRatio;
        requestLayout();
        return this;
    }

    /** Width to height of the current dot. */
    public IndicatorView setIndicatorSelectedRatio(float indicatorSelectedRatio) {
        selectedRatio = indicatorSelectedRatio;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSpacing(float dp) {
        spacing = dp * density;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        style = indicatorStyle;
        invalidate();
        return this;
    }

    public IndicatorView setParams(RelativeLayout.LayoutParams params) {
        this.params = params;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        if (params == null) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin = (int) (10 * density);
        }
        return params;
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        count = pagerCount;
        current = 0;
        offset = 0;
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (style == IndicatorStyle.INDICATOR_BEZIER || style == IndicatorStyle.INDICATOR_BIG_CIRCLE) {
            current = position;
            offset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float dotWidth(boolean selected) {
        return selected ? selectedRadius * 2 * selectedRatio : radius * 2 * ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0;
        if (count > 0) {
            w = (int) Math.ceil(dotWidth(true) + dotWidth(false) * (count - 1) + spacing * (count - 1));
        }
        int h = (int) Math.ceil(Math.max(radius, selectedRadius) * 2);
        setMeasuredDimension(w + getPaddingLeft() + getPaddingRight(), h + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 1) return;
        float cy = getPaddingTop() + Math.max(radius, selectedRadius);
        float x = getPaddingLeft();
        // In this stub, every style draws plain rounded or square bars, and the highlight jumps to
        // the next dot only once the scroll passes half a page. The library's IndicatorView
        // instead draws the current dot sliding and stretching along with the scroll offset.
        int shown = offset > 0.5f ? (current + 1) % count : current;
        for (int i = 0; i < count; i++) {
            boolean selected = i == shown;
            float w = dotWidth(selected);
            float r = selected ? selectedRadius : radius;
            paint.setColor(selected ? selectedColor : color);
            rect.set(x, cy - r, x + w, cy + r);
            if (style == IndicatorStyle.INDICATOR_DASH) {
                canvas.drawRect(rect, paint);
            } else {
                canvas.drawRoundRect(rect, r, r, paint);
            }
            x += w + spacing;
        }
    }
}
