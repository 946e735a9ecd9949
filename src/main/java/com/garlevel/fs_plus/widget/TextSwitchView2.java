/*
 * Uses the same text-item setup as TextSwitchView: a single-line, ellipsized 16sp TextView built
 * in code, layout id 0, a still time of 5000, and updateView showing the string at the given
 * position from the array passed to setResources.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garlevel.fs_plus.R;

public class TextSwitchView2 extends BaseSwitchView {

    private String[] resources;

    public TextSwitchView2(Context context) {
        super(context);

    }

    public TextSwitchView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        tv.setTextColor(getContext().getResources().getColor(R.color.text_color3));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setLineSpacing(0, 1.2f);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return tv;
    }

    @Override
    public long getStillTime() {
        return 5000;
    }

    @Override
    public void updateView(int position, View view) {
        // -1 means there is nothing to show. Any other position is used directly as an array
        // index, so it must be below resources.length.
        if (position == -1) { // 		初始化默认的没有item时的布局
            return;
        }
        TextView tv = (TextView) view;
        tv.setText(resources[position]);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getResourceSize() {
        // A null array counts as zero items.
        return resources != null ? resources.length : 0;
    }

    /**
     * Only stores the array; the text changes on the next updateView.
     */
    public void setResources(String[] resources) {
        this.resources = resources;
    }
}
