/*
 * Optional BaseCard list plus error code; defaults are null and zero.
 */
package com.garlevel.fs_plus.broadcast.data.entity

data class FmChannelListResp(
        var data: List<BaseCard>? = null,
        var error_code: Int = 0
)
