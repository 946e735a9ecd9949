package com.garlevel.fs_plus.broadcast.data.entity

import com.garlevel.fs_plus.model.DigitModel

/**
 *<pre>
 * desc: 新闻数字报
 *</pre>
 */
data class DigitalPaperResult(
    val ret: Int?,
    val msg: String?,
    val digitNewspaper: List<DigitModel>?
)
