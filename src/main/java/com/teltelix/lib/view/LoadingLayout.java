/*
 * Builds its state pages in code. Each showEmpty, showError or showNetworkError call discards that
 * kind's previous page, adds a fresh one filling the layout, and then showOnly hides every other
 * child except the loading overlay. Listeners are kept in fields so pages built later get them,
 * and each setter also reaches a page that already exists. The loading overlay is built once and
 * brought to the top whenever shown; showOnly skips it, so switching pages leaves it as it was.
 */
package com.teltelix.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a screen's content (its child from the layout) and switches to an empty, error or
 * network-error page in its place, each an optional icon above a line of text; a loading
 * spinner can be laid over either.
 */
public class LoadingLayout extends FrameLayout {

    /**
     * Marks the retry button so that a listener set later can find it inside a network-error page
     * that is already built.
     */
    private static final String RETRY_TAG = "retry";

    private View emptyView;
    private View errorView;
    private View networkErrorView;
    private View loadingView;
    private TextView loadingText;

    /**
     * Kept so that pages rebuilt by later show calls get the current listener.
     */
    private OnClickListener emptyClickListener;
    private OnClickListener errorClickListener;
    private OnClickListener networkErrorClickListener;
    private OnClickListener againGetDataClickListener;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        showOnly(null);
    }

    public void showEmpty(int iconId, String desc) {
        // Rebuilding on every call makes a new icon or text take effect, and removing the old page
        // keeps at most one child of each kind.
        emptyView = replace(emptyView, infoView(iconId, desc, emptyClickListener, null));
        showOnly(emptyView);
    }

    public void showError(int iconId, String desc) {
        errorView = replace(errorView, infoView(iconId, desc, errorClickListener, null));
        showOnly(errorView);
    }

    public void showNetworkError(int iconId, String desc) {
        networkErrorView = replace(networkErrorView,
                infoView(iconId, desc, networkErrorClickListener, againGetDataClickListener));
        showOnly(networkErrorView);
    }

    /**
     * Lays a spinner with the message (none when null) over what is shown, or takes it away.
     */
    public void showLoading(boolean isShow, String msg) {
        // Built on the first call, even a call that only hides it.
        if (loadingView == null) {
            LinearLayout box = column();
            box.addView(new ProgressBar(getContext()));
            loadingText = new TextView(getContext());
            loadingText.setTextColor(Color.GRAY);
            box.addView(loadingText);
            loadingView = box;
            addView(loadingView, matchParent());
        }
        loadingText.setText(msg == null ? "" : msg);
        // A null message hides the text line, while an empty string keeps an empty line under the
        // spinner.
        loadingText.setVisibility(msg == null ? GONE : VISIBLE);
        loadingView.setVisibility(isShow ? VISIBLE : GONE);
        if (isShow) {
            // Pages added after the overlay would draw above it, so it is raised each time it is
            // shown.
            loadingView.bringToFront();
        }
    }

    public void setEmptyClickListener(OnClickListener listener) {
        emptyClickListener = listener;
        if (emptyView != null) {
            emptyView.setOnClickListener(listener);
        }
    }

    public void setErrorClickListener(OnClickListener listener) {
        errorClickListener = listener;
        if (errorView != null) {
            errorView.setOnClickListener(listener);
        }
    }

    public void setNetworkErrorClickListener(OnClickListener listener) {
        networkErrorClickListener = listener;
        if (networkErrorView != null) {
            networkErrorView.setOnClickListener(listener);
        }
    }

    /**
     * The "重新加载" button of the network-error page.
     */
    public void setNetworkErrorAgainGetDataClickListener(OnClickListener listener) {
        againGetDataClickListener = listener;
        if (networkErrorView != null) {
            View retry = networkErrorView.findViewWithTag(RETRY_TAG);
            // A page built without a retry listener has no button, so the listener first shows up
            // on the next showNetworkError.
            if (retry != null) {
                retry.setOnClickListener(listener);
            }
        }
    }

    /**
     * Shows the given state page over hidden content, or the content alone for null.
     */
    private void showOnly(View page) {
        // Children that are neither a page nor the overlay are the content: shown when page is
        // null and hidden otherwise. E.g. with content and an empty page, showContent makes the
        // content visible and the page gone.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == loadingView) {
                continue;
            }
            boolean isStatePage = child == emptyView || child == errorView || child == networkErrorView;
            if (page == null) {
                child.setVisibility(isStatePage ? GONE : VISIBLE);
            } else {
                child.setVisibility(child == page ? VISIBLE : GONE);
            }
        }
    }

    private View replace(View old, View fresh) {
        if (old != null) {
            removeView(old);
        }
        // Added last, so the page draws above the content.
        addView(fresh, matchParent());
        return fresh;
    }

    private View infoView(int iconId, String desc, OnClickListener click, OnClickListener retryClick) {
        LinearLayout box = column();
        // An iconId of 0 or less leaves the icon out.
        if (iconId > 0) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(iconId);
            box.addView(icon);
        }
        TextView text = new TextView(getContext());
        text.setText(desc == null ? "" : desc);
        text.setTextColor(Color.GRAY);
        text.setGravity(Gravity.CENTER);
        box.addView(text);
        if (retryClick != null) {
            Button retry = new Button(getContext());
            retry.setText("重新加载");
            retry.setTag(RETRY_TAG);
            retry.setOnClickListener(retryClick);
            box.addView(retry);
        }
        box.setOnClickListener(click);
        // setOnClickListener makes a view clickable even for a null listener, so clickability is
        // set afterwards to follow whether a listener was given.
        box.setClickable(click != null);
        return box;
    }

    private LinearLayout column() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        return box;
    }

    private static LayoutParams matchParent() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
