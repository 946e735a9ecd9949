/*
 * The system's selection callback is wrapped so that its menu is refilled with the caller's
 * titles. A tap on a title runs a script in the page that reads the selection, clears it and calls
 * the bridge object registered by linkJSInterface. The bridge then posts the title and text to the
 * listener on the UI thread. Both startActionMode overrides store the returned mode through
 * resolveActionMode so that a tap can finish it. With an empty action list the system callback
 * passes through unchanged and the normal menu appears.
 */
package com.garlevel.fs_plus.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.garlevel.fs_plus.model.interfaces.ActionSelectListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * WebView whose text-selection menu shows the caller's own actions (setActionList) instead of
 * the system ones. Picking one reads the selected text through the page's JavaScript and hands
 * action title and text to the ActionSelectListener. linkJSInterface must be called once so the
 * page can report the text back.
 */
public class CustomActionWebView extends WebView {

    /**
     * The injected script calls JSInterface.callback by this name, so the registration and the
     * script must use the same constant.
     */
    static final String JS_INTERFACE_NAME = "JSInterface";

    /**
     * Titles in menu order, where an item's id and order are its index here. The caller's entries
     * are copied in, so later edits to that list reach the menu only through another
     * setActionList.
     */
    private final List<String> mActionList = new ArrayList<>();
    private ActionSelectListener mActionSelectListener;
    /**
     * The mode on screen, or null once it has been finished or destroyed.
     */
    private ActionMode mActionMode;

    public CustomActionWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomActionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomActionWebView(Context context) {
        super(context);
    }

    /**
     * A null list leaves this one empty, which turns the custom menu off for the next selection.
     */
    public void setActionList(List<String> actionList) {
        mActionList.clear();
        if (actionList != null) {
            mActionList.addAll(actionList);
        }
    }

    public void setActionSelectListener(ActionSelectListener actionSelectListener) {
        mActionSelectListener = actionSelectListener;
    }

    /** Registers the bridge the selection script reports through. */
    public void linkJSInterface() {
        // The selection script runs only with JavaScript enabled.
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new ActionSelectInterface(), JS_INTERFACE_NAME);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        // Both overloads wrap the callback first and then remember the mode they get back, which
        // may be null.
        return resolveActionMode(super.startActionMode(wrap(callback)));
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return resolveActionMode(super.startActionMode(wrap(callback), type));
    }

    private ActionMode.Callback wrap(ActionMode.Callback callback) {
        // With an empty list or a null callback, the system menu is kept as it is.
        if (mActionList.isEmpty() || callback == null) {
            return callback;
        }
        return new ActionMode.Callback2() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // The original callback still runs first so the WebView sets up its own selection
                // state; fillMenu then drops the items it added.
                callback.onCreateActionMode(mode, menu);
                fillMenu(menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning true makes the mode redraw with the refilled menu each time it is
                // prepared.
                callback.onPrepareActionMode(mode, menu);
                fillMenu(menu);
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // The tapped title names the action, and a null title is sent as an empty string.
                // The original callback's onActionItemClicked is never called, so no system action
                // runs; finishing the mode closes the menu.
                requestSelectedText(item.getTitle() == null ? "" : item.getTitle().toString());
                releaseAction();
                return true;
            }

            @Override
            public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
                // The page knows where the selection is; the floating menu goes next to it.
                if (callback instanceof ActionMode.Callback2) {
                    ((ActionMode.Callback2) callback).onGetContentRect(mode, view, outRect);
                } else {
                    // Without a Callback2 to ask, the default rectangle of ActionMode.Callback2,
                    // the whole view, is used.
                    super.onGetContentRect(mode, view, outRect);
                }
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                callback.onDestroyActionMode(mode);
                // Clearing the stored mode keeps releaseAction from finishing a destroyed mode.
                mActionMode = null;
            }
        };
    }

    private void fillMenu(Menu menu) {
        // Removes the items the wrapped callback added before adding ours.
        menu.clear();
        for (int i = 0; i < mActionList.size(); i++) {
            // Example: the list [Copy, Search] gives ids 0 and 1, shown in that order.
            menu.add(Menu.NONE, i, i, mActionList.get(i));
        }
    }

    private ActionMode resolveActionMode(ActionMode actionMode) {
        mActionMode = actionMode;
        return actionMode;
    }

    private void releaseAction() {
        if (mActionMode != null) {
            mActionMode.finish();
            mActionMode = null;
        }
    }

    /** Asks the page for its selection; the answer comes back through ActionSelectInterface. */
    private void requestSelectedText(String action) {
        // JSONObject.quote turns the title into a JavaScript string literal, so quotes in a title
        // cannot break the script. The text is read before removeAllRanges clears the selection.
        String script = "(function(){var txt=window.getSelection().toString();"
                + JS_INTERFACE_NAME + ".callback(txt," + JSONObject.quote(action) + ");"
                + "window.getSelection().removeAllRanges();})()";
        // No result is needed here; the text comes back through the bridge.
        evaluateJavascript(script, null);
    }

    private class ActionSelectInterface {
        @JavascriptInterface
        public void callback(final String value, final String title) {
            // JavaScript bridge calls arrive off the main thread.
            post(() -> {
                if (mActionSelectListener != null) {
                    // The listener gets the title first and the text second, the reverse of the
                    // bridge's argument order.
                    mActionSelectListener.onClick(title, value);
                }
            });
        }
    }
}
