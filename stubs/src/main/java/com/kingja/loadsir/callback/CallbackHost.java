// Stand-in for LoadSir (com.kingja.loadsir): lets the core package drive a Callback's protected
// steps (protected members are open to their own package).
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public final class CallbackHost {
    private CallbackHost() {
    }

    public static int layoutOf(Callback callback) {
        return callback.onCreateView();
    }

    public static void attach(Callback callback, Context context, View view) {
        callback.onAttach(context, view);
    }

    public static void detach(Callback callback) {
        callback.onDetach();
    }
}
