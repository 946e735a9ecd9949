// Stand-in for XBanner (com.stx.xhb.androidx): base for banner items that have no title.
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
