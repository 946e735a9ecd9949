/*
 * A four-stop seek bar with a row of labels where the label at the current position is drawn
 * larger and darker. The constructor inflates the layout, sets the maximum to 3 and restores the
 * position saved under the font preference. setProgress and the wrapped change listener both call
 * freshIntervals, so the labels follow both code changes and user drags.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;

public class SeekbarWithIntervals extends LinearLayout {
    private LinearLayout intervals = null;
    private SeekBar seekbar =null;

    //构造函数
    public SeekbarWithIntervals( Context context,  AttributeSet attrs){

        // This two-argument constructor is the only one, so the view is built from XML or with
        // explicit attributes.
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.seekbar_with_intervals,this);
        intervals = (LinearLayout) findViewById(R.id.intervals);
        seekbar = (SeekBar) findViewById(R.id.seekbar);
        // Positions 0 to 3 line up with the children of intervals by index.
        seekbar.setMax(3);
        // The stored value is cast to Integer and defaults to 1 when nothing is saved.
        int progress = (Integer) SharedPreferencesUtils.get(context,SharedPreferencesUtils.SpEnum.font,1);
        setProgress(progress);

    }

    public int getProgress()
    {
        return seekbar.getProgress();
    }
    public void setProgress(int pro)
    {
        seekbar.setProgress(pro);
        // Refreshes the labels directly, because during construction no listener is attached yet
        // to do it.
        freshIntervals(pro);

    }
    /**
     * Replaces any earlier listener. The given listener must not be null, since every callback
     * forwards to it.
     */
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener){

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                 // Labels are refreshed before forwarding, so the caller's callback already sees
                 // the highlighted label.
                 freshIntervals(seekBar.getProgress());
                listener.onProgressChanged(seekBar,i,b);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Tracker.onStopTrackingTouch(seekBar);
                listener.onStopTrackingTouch(seekBar);
            }
        });
    }
    /**
     * Every child of intervals is cast to TextView. Example: index 2 sets child 2 to 14 sp in
     * text_color3 and the others to 12 sp in text_color9; an index out of range highlights none.
     */
    public void freshIntervals(int index)
    {
        for (int i=0;i<intervals.getChildCount();i++)
        {

            TextView tv = (TextView) intervals.getChildAt(i);

            if(i==index)
            {
                //文字变大，颜色变深

                tv.setTextColor(getResources().getColor(R.color.text_color3));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14); //14

            }else
            {
                //文字变小，颜色变浅
                tv.setTextColor(getResources().getColor(R.color.text_color9));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12); //12

            }
        }
    }
}
