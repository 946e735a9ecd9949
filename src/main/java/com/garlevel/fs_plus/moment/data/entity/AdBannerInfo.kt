/*
 * Wraps an icon entrance model as a banner entry whose image source for the banner view is the
 * ad's imgPath.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.model.IconEntranceModel
import com.stx.xhb.androidx.entity.SimpleBannerInfo

data class AdBannerInfo(val ad: IconEntranceModel) : SimpleBannerInfo() {
    override fun getXBannerUrl(): Any? {
        return ad.imgPath
    }
}
