package com.garlevel.fs_plus.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Makes a ViewPager page vertically. Pages more than one page away are hidden.
 */
public class VerticalPageTransformer implements ViewPager.PageTransformer
{
    int time = 500;

    public VerticalPageTransformer() {
    }

    public VerticalPageTransformer(int time) {
        this.time = time;
    }
  
    @Override
    public void transformPage(View view, float position) {

        int pagewidth = view.getWidth();
        int pageheight= view.getHeight();
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);
           
        } else if (position <= 1) { // [-1,1]
        	
        	view.setAlpha(1);
           
        	 // 这是关键 ,上下翻页设置位移 取消默认的左右位移
            view.setTranslationX(pagewidth * (-position));
            view.setTranslationY(pageheight * position);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
        	view.setAlpha(0);
        }
       
        view.animate().setDuration(time).start();
    }
}
