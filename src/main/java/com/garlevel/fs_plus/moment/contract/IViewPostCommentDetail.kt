/*
 * Paged callbacks for a comment detail view, which hold the main comment apart from its child
 * comment items.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.model.PostCommentModel
import com.garlevel.fs_plus.moment.data.entity.IPostCommentItem

interface IViewPostCommentDetail : IViewAppBase {

    fun onLoadDataComplete()

    fun onCommentLoadMore(items: List<IPostCommentItem>)

    fun onNoMoreData()

    /**
     * The main comment's love state arrives as a flag and a count, while child comments get only a
     * position.
     */
    fun onCommentLoveChanged(isLove: Boolean, loveCount: Int)

    /**
     * The refreshed list is nullable, unlike the load-more list.
     */
    fun onCommentRefresh(items: List<IPostCommentItem>?)

    fun onMainComment(item: PostCommentModel)

    fun onChildCommentLoveChanged(position: Int)

}
