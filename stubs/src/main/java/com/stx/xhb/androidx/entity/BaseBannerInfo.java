// Stand-in for XBanner (com.stx.xhb.androidx): an item that names its own picture.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    /** The picture of this page: a URL, path, resource id or anything an image loader takes. */
    Object getXBannerUrl();

    String getXBannerTitle();
}
