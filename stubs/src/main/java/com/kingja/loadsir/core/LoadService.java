// Stand-in for LoadSir (com.kingja.loadsir): the frame that took the registered view's place; it
// shows either that view (success) or one state's view, inflated the first time it is needed.
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.CallbackHost;

import java.util.HashMap;
import java.util.Map;

public class LoadService<T> {
    private final LoadSir loadSir;
    private final FrameLayout frame;
    private final View successView;
    private final Map<Class<? extends Callback>, View> stateViews = new HashMap<>();
    private Callback current;

    LoadService(LoadSir loadSir, View target) {
        this.loadSir = loadSir;
        this.successView = target;
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) throw new IllegalArgumentException("the registered view has no parent");
        frame = new FrameLayout(target.getContext());
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(frame, index, params);
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (loadSir.defaultCallback != null) showCallback(loadSir.defaultCallback);
    }

    /** Shows the state of that class in place of the registered view. */
    public void showCallback(Class<? extends Callback> callback) {
        // All LoadServices of one LoadSir share this Callback object; LoadSir gives each
        // registered view its own copy.
        Callback state = find(callback);
        View view = viewOf(state);
        if (current != null && current != state) CallbackHost.detach(current);
        // The registered view is only hidden, keeping its space, and off-main-thread calls are not
        // posted; LoadSir removes the view while a state shows and posts such calls to the main
        // thread.
        successView.setVisibility(View.INVISIBLE);
        for (View v : stateViews.values()) v.setVisibility(v == view ? View.VISIBLE : View.GONE);
        if (current != state) {
            current = state;
            CallbackHost.attach(state, frame.getContext(), view);
        }
    }

    /** Shows the registered view again. */
    public void showSuccess() {
        if (current != null) CallbackHost.detach(current);
        current = null;
        for (View v : stateViews.values()) v.setVisibility(View.GONE);
        successView.setVisibility(View.VISIBLE);
    }

    /** Hands the state's view to {@code transport} (making the view now if needed). */
    public LoadService setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(frame.getContext(), viewOf(find(callback)));
        return this;
    }

    private Callback find(Class<? extends Callback> type) {
        for (Callback c : loadSir.callbacks) {
            if (c.getClass() == type) return c;
        }
        throw new IllegalArgumentException(type.getName() + " was not added with addCallback");
    }

    private View viewOf(Callback state) {
        View view = stateViews.get(state.getClass());
        if (view == null) {
            view = LayoutInflater.from(frame.getContext()).inflate(CallbackHost.layoutOf(state), frame, false);
            view.setVisibility(View.GONE);
            frame.addView(view);
            stateViews.put(state.getClass(), view);
        }
        return view;
    }
}
