package com.garlevel.fs_plus.view.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.to.aboomy.banner.HolderCreator;

/**
 * Banner that wraps round from the last item to the first and back (with more than one item),
 * unless setIsLoop(false) makes it stop at the ends like Banner.
 */
public class LoopBanner extends Banner {

    public LoopBanner(Context context) {
        this(context, null);
    }

    public LoopBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLoop(true);
    }

    @Override
    public LoopBanner setHolderCreator(HolderCreator holderCreator) {
        super.setHolderCreator(holderCreator);
        return this;
    }

    /** Takes effect with the next setPages. */
    public LoopBanner setIsLoop(boolean isLoop) {
        setLoop(isLoop);
        return this;
    }
}
