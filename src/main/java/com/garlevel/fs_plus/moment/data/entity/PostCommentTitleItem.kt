/*
 * An IPostCommentItem whose count and selected sort type can be reassigned in place.
 */
package com.garlevel.fs_plus.moment.data.entity

data class PostCommentTitleItem(var count: Int, var selectedSortType: String) : IPostCommentItem
