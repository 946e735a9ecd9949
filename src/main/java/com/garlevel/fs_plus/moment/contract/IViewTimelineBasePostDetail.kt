/*
 * Callbacks for a post detail view: the post itself, paged comments, love state, video download
 * and delete results.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.data.entity.IPostCommentItem

interface IViewTimelineBasePostDetail : IViewAppBase {

    fun onPostLoad(item: PostModel)

    fun onLoadDataComplete()

    fun onNoMoreData()

    fun onCommentLoadMore(items: List<IPostCommentItem>)

    /**
     * The refreshed comment list is nullable, unlike the load-more list.
     */
    fun onCommentRefresh(items: List<IPostCommentItem>?)

    /**
     * Child comments are appended under the comment at the given position.
     */
    fun onChildCommentLoadMore(items: List<IPostCommentItem>, position: Int)

    fun onCommentLoveChanged(position: Int)

    /**
     * The post's love state arrives as a flag and a count.
     */
    fun onPostLoveChanged(isLove: Boolean, loveCount: Int)

    fun onDownloadVideo(hasDownloaded: Boolean)

    fun showLovingPost(doing: Boolean)

    fun onApplyDeleteSuccess()

}
