/*
 * Loads a timeline post and its comments through the model and hands the view flat lists of
 * comment items built from the results. Top-level comments page through mainCommentPageHolder,
 * while each main comment's replies get their own PageInfoHolder keyed by comment id. That
 * per-comment holder is created on the first "view more" tap and discarded by refreshComment. Love
 * toggles on posts and comments change the model object and the view first, then call the server
 * and restore the old values if the call fails. Every request runs through RxTransformer.io2main
 * and a DataDisposeObserver bound to this presenter.
 */
package com.garlevel.fs_plus.moment.presenter

import androidx.collection.SparseArrayCompat
import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PostCommentModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.contract.IViewTimelineBasePostDetail
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.IPostCommentItem
import com.garlevel.fs_plus.moment.data.entity.PostMainCommentItem
import com.garlevel.fs_plus.moment.data.entity.PostSecondCommentItem
import com.garlevel.fs_plus.moment.data.entity.PostViewMoreCommentItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class TimelineBasePostDetailPresenter(private val model: ITimelineModel) : RxBasePresenter<IViewTimelineBasePostDetail>() {

    /**
     * Holds paging state and the ids already received for top-level comments, and its excludeIds
     * go out with every main-comment request.
     */
    internal val mainCommentPageHolder = PageInfoHolder()

    /**
     * One paging holder per main comment id, so reply paging for different comments advances
     * independently.
     */
    private val childCommentPageHolderMap = LinkedHashMap<Int, PageInfoHolder>()
    /**
     * Ids of comments whose love request is still in flight. A second tap on the same comment is
     * ignored until doFinally removes the id.
     */
    private val listMap = SparseArrayCompat<PostCommentModel>()

    fun loadPost(token: String?, postId: Int) {
        model.getTimelinePost(token, postId)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<PostModel>(this) {
                override fun onNext(t: PostModel) {
                    view.onPostLoad(t)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun refreshComment(token: String?, postId: Int, order: String?) {
        mainCommentPageHolder.initFirstPage()
        // Reply holders carry pages and excludeIds from the previous load, so they are dropped to
        // make reply paging start over on the fresh data.
        childCommentPageHolderMap.clear()
        // Always asks for page 1 with 20 items, the same size that convertMainComment uses to
        // decide whether a view-more item is needed.
        model.getTimelinePostComments(token, postId, order, 1, 20, mainCommentPageHolder.excludeIds)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<ListResult<PostCommentModel>>(this) {
                override fun onNext(result: ListResult<PostCommentModel>) {
                    // Recording the received ids lets the next loadMoreComment exclude them
                    // through excludeIds.
                    mainCommentPageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                    view.onCommentRefresh(convertMainComment(result.data, order))
                    if (PageHelper.isLastPage(result.pageData))
                        view.onNoMoreData()
                }

                override fun onFailure(e: DataException) {
                    // The refresh callback still fires on failure, with null instead of a list.
                    view.onCommentRefresh(null)
                    view.onLoadFailed(e)
                }
            })
    }

    fun loadMoreComment(token: String?, postId: Int, order: String?) {
        // Does not reset the holder, so the page number continues from whatever refreshComment or
        // earlier loads recorded.
        model.getTimelinePostComments(token, postId, order, mainCommentPageHolder.nextPage(), 20, mainCommentPageHolder.excludeIds)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<ListResult<PostCommentModel>>(this) {
                override fun onNext(result: ListResult<PostCommentModel>) {
                    mainCommentPageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                    view.onCommentLoadMore(convertMainComment(result.data, order))
                    if (PageHelper.isLastPage(result.pageData))
                        view.onNoMoreData()
                    else view.onLoadDataComplete()
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    // Load-more completion is reported on failure as well as on a successful
                    // non-final page.
                    view.onLoadDataComplete()
                }
            })
    }

    fun loadMoreChildComment(token: String?, item: PostViewMoreCommentItem, order: String?, position: Int) {
        val comment = item.comment
        // On the first tap for a comment, the holder is built with 1 if the comment came without
        // embedded replies and 2 otherwise. Later taps reuse it, so nextPage() keeps advancing for
        // that comment.
        val pageHolder = childCommentPageHolderMap.getOrPut(comment.id) {
            PageInfoHolder(if (comment.childComments.isNullOrEmpty()) 1 else 2)
        }
        model.getTimelineChildrenComments(token, comment, order, pageHolder.nextPage(), 20, pageHolder.excludeIds)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<ListResult<PostCommentModel>>(this) {
                override fun onNext(result: ListResult<PostCommentModel>) {
                    pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                    // The new reply items go to the view together with the caller's position so it
                    // can insert them at the tapped view-more entry.
                    view.onChildCommentLoadMore(
                            convertChildComment(comment, result.data, PageHelper.isLastPage(result.pageData)),
                            position)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }


    fun checkIsDownloadVideo(token: String, postId: Int) {
        model.getCheckInIsDownloadVideo(token, postId)
                .compose(RxTransformer.io2main())
                .subscribe(object : DataDisposeObserver<Any>(this) {
                    override fun onNext(t: Any) {
                        // The untyped result is cast to Boolean and routed to the overload below,
                        // which passes it to the view.
                        onNext(t as Boolean)
                    }

                    fun onNext(t: Boolean) {
                        view.onDownloadVideo(t)
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                    }
                })
    }

    fun loveComment(token: String, position: Int, comment: PostCommentModel) {
        // Guard against overlapping requests for the same comment: the first tap wins until its
        // request finishes.
        if (listMap.containsKey(comment.id)) return
        listMap.put(comment.id, comment)

        val loveState = comment.isLoveState
        val preLoveCount = comment.loveCount
        comment.isLoveState = !loveState
        // A negative count is left untouched. Otherwise, for example, 5 becomes 6 when loving and
        // 4 when un-loving.
        if (comment.loveCount >= 0) {
            comment.loveCount += if (comment.isLoveState) 1 else -1
        }
        view.onCommentLoveChanged(position)
        // Sends the new state, which is the inverse of the state captured before the tap.
        model.timelinePostCommentLove(token, comment.postId, comment.id, !loveState)
            .compose(RxTransformer.io2main())
            .doFinally {
                // Runs on both success and error, so the comment can be toggled again afterwards.
                listMap.remove(comment.id)
            }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    // Restores the captured state and count, then redraws the same position.
                    comment.isLoveState = loveState
                    comment.loveCount = preLoveCount
                    view.onCommentLoveChanged(position)
                }
            })
    }

    /**
     * On failure both the post model and the view are given back the pre-tap state and count.
     */
    fun lovePost(token: String, post: PostModel) {
        // The loading indicator set here is cleared in doFinally whether the request succeeds or
        // fails.
        view.showLovingPost(true)
        val loveState = post.loveState
        val preLoveCount = post.loveCount
        post.loveState = !loveState
        // Same rule as for comments: only non-negative counts move by one in the direction of the
        // new state.
        if (post.loveCount >= 0) {
            post.loveCount += if (post.loveState) 1 else -1
        }
        view.onPostLoveChanged(post.loveState, post.loveCount)
        model.timelinePostLove(token, post.id, !loveState)
            .compose(RxTransformer.io2main())
            .doFinally {
                view.showLovingPost(false)
            }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    post.loveState = loveState
                    post.loveCount = preLoveCount
                    view.onPostLoveChanged(loveState, preLoveCount)
                }
            })
    }

    fun applyDeletePost(token: String, postId: Int, reason: String?) {
        model.applyDeletePost(token, postId, reason)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                    view.onApplyDeleteSuccess()
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }

            })
    }


    /**
     * Appends the fetched replies to mainComment.childComments, changing the model in place, but
     * returns items only for the new replies plus a view-more item when more pages remain.
     * Example: commentCount 30 with 3 embedded replies and 20 fetched gives 23 stored replies and
     * a view-more item for 7.
     */
    internal fun convertChildComment(mainComment: PostCommentModel, childComments: List<PostCommentModel>, isLastPage: Boolean): List<IPostCommentItem> {
        val itemList = mutableListOf<IPostCommentItem>()
        val oldComments = mainComment.childComments
        val tmpList = mutableListOf<PostCommentModel>()
        if (oldComments != null && oldComments.isNotEmpty()) {
            tmpList.addAll(oldComments)
        }
        if (childComments.isNotEmpty()) {
            tmpList.addAll(childComments)
        }
        mainComment.childComments = tmpList

        childComments.forEach {
            itemList.add(PostSecondCommentItem(it))
        }
        if (!isLastPage) {
            // The remaining count is measured against every reply stored so far, not only this
            // page.
            itemList.add(PostViewMoreCommentItem(mainComment, mainComment.commentCount - mainComment.childComments.size))
        }
        return itemList
    }

    /**
     * Flattens each main comment into its main item, its embedded replies, and an optional
     * view-more item. sno is zeroed unless order is exactly "hotCount", and a null order counts as
     * not "hotCount".
     */
    internal fun convertMainComment(items: List<PostCommentModel>, order: String?): List<IPostCommentItem> {
        val itemList = mutableListOf<IPostCommentItem>()
        items.forEach { comment ->
            if (order != "hotCount") comment.sno = 0
            itemList.add(PostMainCommentItem(comment))
            val count = comment.childComments?.size ?: 0
            if (count > 0) {
                //add children comments to list
                for (i in 0 until count) {
                    itemList.add(PostSecondCommentItem(comment.childComments[i]))
                }
            }
            // Example: commentCount 25 with 3 embedded replies gives 22 remaining and a view-more
            // item. With commentCount 15 and 3 embedded, 12 remain but no item is added, because
            // the count is not above 20.
            val remainCount = comment.commentCount - count
            //remaining children are shown as a view more item
            if (remainCount > 0 && comment.commentCount > 20) {
                itemList.add(PostViewMoreCommentItem(comment, remainCount))
            }
        }

        return itemList
    }
}
