// Stand-in for LoadSir (com.kingja.loadsir): lets the caller adjust a state's view.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
