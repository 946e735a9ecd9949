// Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner): one page's view maker.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Builds one page's view, then fills it with that page's item. */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
