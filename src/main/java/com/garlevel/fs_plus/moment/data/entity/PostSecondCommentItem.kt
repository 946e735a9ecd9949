/*
 * Wraps a single PostCommentModel as an IPostCommentItem with no extra state.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.model.PostCommentModel

data class PostSecondCommentItem(val comment: PostCommentModel) : IPostCommentItem {
}
