package com.garlevel.fs_plus.broadcast.data.entity

/**
 *<pre>
 * desc: 服务器响应结果
 *</pre>
 */
class FSPlusResult<T>(
    val ret: Int?,
    val data: T
)
