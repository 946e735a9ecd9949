/*
 * Inflates a layout holding a light and a dark progress bar and shows only one of them. The light
 * bar shows when dark is 0; any other value shows the dark bar.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.garlevel.fs_plus.R;

public class MyProgressBar extends LinearLayout {

    int dark=0;

    public MyProgressBar(Context context,int dark) {
        super(context);
        // The field must be set before init, because init reads it to choose a bar.
        this.dark=dark;
        init();
    }

    public void init(){

        View view=inflate(getContext(), R.layout.lauout_progressbar,this);
        ProgressBar light=  view.findViewById(R.id.pblight);
        // This local shadows the field, which is why the check below uses this.dark.
        ProgressBar dark= view.findViewById(R.id.pbdark);
        if (this.dark==0){
            light.setVisibility(View.VISIBLE);
            dark.setVisibility(View.GONE);
        }else{
            light.setVisibility(View.GONE);
            dark.setVisibility(View.VISIBLE);
        }

    }
}
