/*
 * Wraps a comment as an IPostCommentItem; both flags default to false when omitted.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.model.PostCommentModel

data class PostMainCommentItem(
    val comment: PostCommentModel,
    val isSelected: Boolean = false,
    val isOwner: Boolean = false
) : IPostCommentItem {
}
