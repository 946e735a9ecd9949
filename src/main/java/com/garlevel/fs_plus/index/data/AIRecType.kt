/*
 * Decides whether a recommendation item came from the Volcengine source by checking its
 * sourceType.
 */
package com.garlevel.fs_plus.index.data

import com.garlevel.fs_plus.common.data.entity.AIRecItem

object AIRecType {

    const val TYPE_ALI_AIREC = "AIREC"

    private const val TYPE_VOLCENGINE = "VOLCENGINE"

    @JvmStatic
    fun isFromVolcengine(aiRecItem: AIRecItem?): Boolean {
        if (aiRecItem == null) {
            return false
        }
        val sourceType = aiRecItem.sourceType
        // A null or empty sourceType also counts as Volcengine, and any other value returns false.
        return (sourceType.isNullOrEmpty() || TYPE_VOLCENGINE == sourceType)
    }
}
