package com.garlevel.fs_plus.broadcast.data.entity

/**
 * Envelope of the 佛山+ platform answers read by the broadcast model: ret 1 means success.
 */
class CommonResult<T>(
    val ret: Int?,
    val data: T
)
