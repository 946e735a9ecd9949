/*
 * Optional BaseContent list plus error code; defaults are null and zero.
 */
package com.garlevel.fs_plus.broadcast.data.entity

data class FmSubChannelListResp(
        var data: List<BaseContent>? = null,
        var error_code: Int = 0
)
