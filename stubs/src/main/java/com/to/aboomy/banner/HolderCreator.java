// Stand-in for Banner 1.x (com.to.aboomy.banner, ViewPager based): makes one page's view.
package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

/** Makes the view of page {@code index} showing item {@code o} of the list given to setPages. */
public interface HolderCreator {
    View createView(Context context, int index, Object o);
}
