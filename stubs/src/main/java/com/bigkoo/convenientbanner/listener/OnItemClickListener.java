// Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner): page click callback.
package com.bigkoo.convenientbanner.listener;

/** Called with the index of the tapped page in the list given to setPages. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
