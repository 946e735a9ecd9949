/*
 * Fills the top of the view with a shape whose lower edge dips in a curve toward the center, in a
 * color that can be changed from a color string. The path is built once, at construction, from the
 * screen width rather than the view's measured width, so it does not follow later size changes.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public class BannerBgView extends View {


    public BannerBgView(Context context) {
        super(context);
        init();
    }

    public BannerBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BannerBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int pointColor = Color.GREEN;

    private Paint paint = new Paint();

    Path path = new Path();

    public void init() {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(pointColor);
        int screen_width = CommonUtil.getScreenWidth(getContext());
        int device_center_x = screen_width / 2;
        path.moveTo(0, 0);
        path.lineTo(0, dip2px(64));
        // The curve runs from 64 dp on the left edge to 64 dp on the right, with its control point
        // at 128 dp under the center. A quadratic curve only gets halfway to its control point, so
        // the lowest point is at 96 dp, or 192 px at density 2.
        path.quadTo(device_center_x, dip2px(128), device_center_x * 2, dip2px(64));
        path.lineTo(device_center_x * 2, 0);
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A parsed color of 0, such as "#00000000", skips drawing entirely.
        if (pointColor != 0) {
            canvas.drawPath(path, paint);
        }
    }

    public void updateColor(String colorText) {
        try {
            // An unparseable string throws and is ignored, so the previous color stays, but the
            // view is still redrawn.
            pointColor = Color.parseColor(colorText);
            paint.setColor(pointColor);
        } catch (Exception ignored) {
        }
        postInvalidate();
    }
    private int dip2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // The result is truncated, so 10.5 dp at density 1.5 gives 15 px, not 16.
        return (int) (dpValue * scale);
    }
}
