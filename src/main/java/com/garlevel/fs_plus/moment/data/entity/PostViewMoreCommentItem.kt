/*
 * Wraps a comment with a changeable restCount as an IPostCommentItem.
 */
package com.garlevel.fs_plus.moment.data.entity

import com.garlevel.fs_plus.model.PostCommentModel

data class PostViewMoreCommentItem(
        val comment: PostCommentModel,
        var restCount: Int
) : IPostCommentItem
