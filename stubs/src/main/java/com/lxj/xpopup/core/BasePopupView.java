// Stand-in for XPopup 2.x (com.lxj.xpopup): a popup laid over the whole activity window (added to
// its decor view), with an optional dim background, its content inflated from getImplLayoutId(),
// show and dismiss animations, and dismissal on an outside tap or the back key.
package com.lxj.xpopup.core;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    static final int ANIMATION_MS = 250;
    private static final int SHADOW_COLOR = 0x7f000000;

    public PopupInfo popupInfo;
    /** The view inflated from {@link #getImplLayoutId()}. */
    protected View popupImplView;
    /** Holds {@link #popupImplView}; it is what is placed and animated. */
    private final FrameLayout popupContentView;
    private boolean created;
    private boolean showing;

    private final Runnable removeSelf = new Runnable() {
        @Override
        public void run() {
            if (!showing && getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(BasePopupView.this);
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        popupContentView = createContentContainer(context);
        popupContentView.setClickable(true);
        addView(popupContentView, contentLayoutParams());
        setFocusableInTouchMode(true);
    }

    /** The content's frame; the bubble popup draws its own. */
    FrameLayout createContentContainer(Context context) {
        return new FrameLayout(context);
    }

    /** Where the content sits inside the window-sized popup. */
    FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the content has been inflated and before the popup first shows. */
    protected void onCreate() {
    }

    /** Runs when the activity that shows the popup is destroyed. */
    protected void onDestroy() {
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = activity();
        if (activity == null || activity.isFinishing()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContentView, false);
                popupContentView.addView(popupImplView);
            }
            if (popupInfo.popupWidth > 0) popupContentView.getLayoutParams().width = popupInfo.popupWidth;
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            showing = false;
                            removeSelf.run();
                            onDestroy();
                        }
                    }
                });
            }
            onCreate();
        }
        showing = true;
        removeCallbacks(removeSelf);
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        popupContentView.setAlpha(0f);
        if (getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (popupInfo.isRequestFocus) requestFocus();
        post(new Runnable() {
            @Override
            public void run() {
                if (showing) positionContent();
            }
        });
        return this;
    }

    /** Places the content once it is measured, then starts the show animation. */
    void positionContent() {
        initAndStartAnimation();
    }

    /**
     * No dismiss callbacks run here, unlike XPopup, which reports dismissal through its
     * XPopupCallback.
     */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        ObjectAnimator.ofFloat(popupContentView, "alpha", popupContentView.getAlpha(), 0f).setDuration(ANIMATION_MS).start();
        if (popupInfo.hasShadowBg) ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(ANIMATION_MS).start();
        postDelayed(removeSelf, ANIMATION_MS);
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    public int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getStatusBarHeight() {
        return systemDimen("status_bar_height");
    }

    protected int getNavBarHeight() {
        return systemDimen("navigation_bar_height");
    }

    /** Shows the content: fades it in, unrolls it from the top for ScrollAlphaFromTop. */
    protected void initAndStartAnimation() {
        setAlpha(1f);
        View content = popupContentView;
        content.setAlpha(0f);
        ObjectAnimator.ofFloat(content, "alpha", 0f, 1f).setDuration(ANIMATION_MS).start();
        if (popupInfo != null && popupInfo.popupAnimation == PopupAnimation.ScrollAlphaFromTop) {
            content.setPivotY(0f);
            ObjectAnimator.ofFloat(content, "scaleY", 0f, 1f).setDuration(ANIMATION_MS).start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo != null && popupInfo.dismissOnTouchOutside) {
            if (!contains(popupContentView, event.getX(), event.getY())) dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back always dismisses a showing popup here. XPopup does so only while its
        // dismiss-on-back-pressed setting is on, which it is by default.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static boolean contains(View v, float x, float y) {
        float left = v.getLeft() + v.getTranslationX();
        float top = v.getTop() + v.getTranslationY();
        return x >= left && x < left + v.getWidth() && y >= top && y < top + v.getHeight();
    }

    private int systemDimen(String name) {
        int id = getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }
}
