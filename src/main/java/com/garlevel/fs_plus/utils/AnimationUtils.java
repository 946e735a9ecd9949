/*
 * Animates a TextView out and back in along translationY while changing its alpha, and replaces
 * its text when the return slide ends. The public entry builds two ObjectAnimators from the
 * private helpers and chains them in an AnimatorSet. The helper named for fading in is the one
 * that sets the text.
 */
package com.garlevel.fs_plus.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.widget.TextView;

@Deprecated
public class AnimationUtils {

    /**
     * Slides translationY from time, used here as the resting offset, to y; fadeInOutAnimation
     * passes its own y negated.
     */
    private static ObjectAnimator fadeOutAnimation(final TextView textView,String text, int time, int duration, final int y){
        ObjectAnimator translationUp =ObjectAnimator.ofFloat(textView,"translationY",time,y);
        translationUp.setDuration(duration);
        translationUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float volume = (float) animation.getAnimatedValue();
                textView.setAlpha(volume/y+1);
            }

        });
        return  translationUp;
    }

    /**
     * Slides translationY from y back to time. With time 0 and y 40, alpha = 1 - value/40 goes
     * from 0 at offset 40 through 0.5 at 20 to 1 at rest.
     */
    private static ObjectAnimator fadeInAnimation(final TextView textView, final String text, final int time, int duration, final int y){
        ObjectAnimator translationDown =ObjectAnimator.ofFloat(textView,"translationY",y,time);
        translationDown.setDuration(duration);
        translationDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float volume = (float) animation.getAnimatedValue();
                textView.setAlpha(1f-volume/y);
            }

        });
        translationDown.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // Because the text is set here and not at the start, the view slides back still
                // showing the old text until the slide finishes.
                textView.setText(text);
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        return  translationDown;
    }

    /**
     * TextView 随着数据的变化 上下动画显示
     * @param textView
     * @param text
     * @param time
     * @param duration
     * @param y
     */
    public static void fadeInOutAnimation(TextView textView, String text,int time, int duration,int y){
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translationDown = fadeInAnimation(textView,text,time,duration,y);
        ObjectAnimator translationUp = fadeOutAnimation(textView,text,time,duration,-y);
        // The fade-out runs first and moves the view to -y. The fade-in then brings it back and its
        // end swaps the text. Passing -y keeps the fade-out's alpha going from 1 to 0 in the opposite direction.
        animatorSet.play(translationUp).before(translationDown);
        // The two slides run back to back, so the whole change takes twice duration. With y 40 the
        // view goes from 0 to -40, jumps to 40, then returns to 0.
        animatorSet.start();
    }

}
