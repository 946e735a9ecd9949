/*
 * Wraps one post with a return code and message, all nullable.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.model.PostModel

data class PostDetailResult(
    val ret: Int?,
    val post: PostModel?,
    val msg: String?
)
