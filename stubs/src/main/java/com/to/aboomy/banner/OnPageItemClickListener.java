// Stand-in for Banner 1.x (com.to.aboomy.banner, ViewPager based): page click callback.
package com.to.aboomy.banner;

import android.view.View;

/** Called with the tapped page's view and its index in the list given to setPages. */
public interface OnPageItemClickListener {
    void onPageItemClick(View view, int position);
}
