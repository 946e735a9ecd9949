/*
 * A ViewSwitcher that slides its children upward with push-up animations but never advances on its
 * own, so callers switch children through the inherited methods. Subclasses supply each child
 * either as a ready view from getView or, when that returns null, as a layout resource to inflate.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewSwitcher;

import com.garlevel.fs_plus.R;

public abstract class BaseNoAutoSwitchView extends ViewSwitcher implements ViewSwitcher.ViewFactory {

    protected Context context;

    public BaseNoAutoSwitchView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BaseNoAutoSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    protected void init() {
        // ViewSwitcher.setFactory builds both children at once through makeView, so getView and
        // getLayoutId run from this constructor, before subclass field initializers.
        setFactory(this);
        Animation in = AnimationUtils.loadAnimation(context, R.anim.push_up_in);
        Animation out = AnimationUtils.loadAnimation(context, R.anim.push_up_out);
        setInAnimation(in);
        setOutAnimation(out);
    }

    @Override
    public View makeView() {
        View view = getView();
        if (view != null) {
            return view;
        }
        return View.inflate(context, getLayoutId(), null);
    }

    public abstract View getView();

    public abstract int getLayoutId();
}
