// Stand-in for Banner 1.x (com.to.aboomy.banner, ViewPager based): what the banner drives as its
// page indicator. Positions are indexes into the list given to setPages.
package com.to.aboomy.banner;

import android.view.View;
import android.widget.RelativeLayout;

public interface Indicator {
    View getView();

    /** Where the banner places {@link #getView()} inside itself. */
    RelativeLayout.LayoutParams getParams();

    void initIndicatorCount(int pagerCount);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
