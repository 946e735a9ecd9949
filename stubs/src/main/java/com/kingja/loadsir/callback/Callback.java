// Stand-in for LoadSir (com.kingja.loadsir): one page state (loading, empty, error...) shown in
// place of the registered view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {
    /** The layout of this state. */
    protected abstract int onCreateView();

    /** The state's view is now shown. */
    protected void onAttach(Context context, View view) {
    }

    /** The state's view is no longer shown. */
    protected void onDetach() {
    }
}
