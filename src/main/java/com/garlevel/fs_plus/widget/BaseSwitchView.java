/*
 * A ViewSwitcher that cycles through a subclass-defined number of items on a timer while it is
 * visible. Each tick of the runnable advances the index with wraparound, lets the subclass fill
 * the hidden child through updateView, then slides that child in and schedules the next tick.
 * Becoming visible restarts the cycle at once from the next index, and any other visibility stops
 * it.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewSwitcher;

import com.garlevel.fs_plus.R;

public abstract class BaseSwitchView extends ViewSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Starts at -1 so the first tick advances to position 0.
     */
    private int index = -1;
    private Context context;
    private long defaultStillTime = 5000;

    public BaseSwitchView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BaseSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        setFactory(this);
        Animation in = AnimationUtils.loadAnimation(context, R.anim.push_up_in);
        Animation out = AnimationUtils.loadAnimation(context, R.anim.push_up_out);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Wraps past the end: with 3 items, index 2 gives 3, then 3 minus 3 gives 0. With no items it
     * returns -1, and updateView then receives -1.
     */
    private int next() {
        if (getResourceSize() == 0) {
            return -1;
        } else {
            int next = index + 1;
            if (next > getResourceSize() - 1) {
                next = next - getResourceSize();
            }
            return next;
        }
    }

    public int getIndex() {
        return index;
    }

    @Override
    public View makeView() {
        View view = getView();
        if (view != null) {
            return view;
        }
        return View.inflate(context, getLayoutId(), null);
    }

    public abstract int getResourceSize();

    public abstract View getView();

    public abstract int getLayoutId();

    public abstract long getStillTime();

    public abstract void updateView(int position, View v);

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            index = next();
            // getNextView is the hidden child, so filling it before showNext makes the new content
            // appear as it slides in.
            updateView(index, getNextView());
            showNext();
            // A still time of zero or less falls back to 5000 ms.
            postDelayed(runnable, getStillTime() > 0 ? getStillTime() : defaultStillTime);
        }
    };

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // Removing first keeps repeated visible events from starting a second, overlapping
            // loop.
            removeCallbacks(runnable);
            post(runnable);
        } else {
            removeCallbacks(runnable);
        }
    }
}
