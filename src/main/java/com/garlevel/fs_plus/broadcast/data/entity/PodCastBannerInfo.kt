/*
 * Adapts a BaseContent for the XBanner library, supplying its image as the banner's load source.
 */
package com.garlevel.fs_plus.broadcast.data.entity

import com.stx.xhb.androidx.entity.SimpleBannerInfo

data class PodCastBannerInfo(
    val mBaseContent: BaseContent
) : SimpleBannerInfo() {
    override fun getXBannerUrl(): Any? {
        return mBaseContent.image;
    }
}
