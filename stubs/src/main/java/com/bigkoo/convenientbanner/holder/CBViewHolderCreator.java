// Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner): makes a Holder per page.
package com.bigkoo.convenientbanner.holder;

/** Returns a new {@link Holder} each call; the banner makes one per page it shows. */
public interface CBViewHolderCreator<T> {
    T createHolder();
}
