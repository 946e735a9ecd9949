/*
 * Carries a program's display data, hosts, timeline category and share data, plus an Int check-in
 * state where 1 means checked in.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.model.IconEntranceModel
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.model.ShareModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import java.io.Serializable

data class ProgramInfo(
        val id: Long,
        val name: String?,
        val coverImage: String?,
        val backgroundImage: String?,
        val introduction: String?,
        val isOnAir: Boolean,
        val playLogoState: Boolean,
        val hosts: List<PosterModel>?,
        val timelineCategoryId: Int,
        var timelineCategory: TimelineCategoryModel?,
        var checkInState: Int,
        val shareInfo: ShareModel?,
        @Transient
        var isCategoryDetailGet: Boolean = false,
        @Transient
        var adBanner: List<IconEntranceModel>? = null,
        @Transient
        var adFloatBanner: List<AdBannerInfo>? = null
) : Serializable {

    fun isCheckIn() = 1 == checkInState

    // -1 marks a program where check-in is not possible
    fun canCheck() = -1 != checkInState

    /**
     * Stores only 1 or 0, so after any call a former -1 is gone and canCheck returns true.
     */
    fun setCheckIn(value: Boolean) {
        checkInState = if (value) 1 else 0
    }

}
