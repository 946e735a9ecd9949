/*
 * Presenter for a comment detail screen: it loads one main comment, pages through its child
 * comments, and toggles love on the main comment or on a child. Paging state lives in pageHolder.
 * A refresh resets it and requests page 1, and each later load more asks it for the next page, so
 * a refresh should come before any load more. Love toggles are optimistic: the comment object is
 * changed and the view redrawn at once, then restored if the request fails. listMap stops a second
 * toggle on the same id until the first request ends.
 */
package com.garlevel.fs_plus.moment.presenter

import androidx.collection.SparseArrayCompat
import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PostCommentModel
import com.garlevel.fs_plus.moment.contract.IViewPostCommentDetail
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.PostMainCommentItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class PostCommentDetailPresenter(private val model: ITimelineModel) :
    RxBasePresenter<IViewPostCommentDetail>() {
    /**
     * Holds the page info and excludeIds that both child-comment loaders read, and that each
     * successful page updates.
     */
    val pageHolder = PageInfoHolder()

    // Comments with a love request in flight, keyed by comment id
    private val listMap = SparseArrayCompat<PostCommentModel>()

    /**
     * Only one outcome reaches the view: onMainComment with the fetched comment, or onLoadFailed.
     */
    fun loadCurrentComment(token: String?, commentId: Int) {
        model.getTimelinePostComment(token, commentId)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<PostCommentModel>(this) {
                override fun onFailure(e: DataException) {
                    getView().onLoadFailed(e)
                }

                override fun onNext(t: PostCommentModel) {
                    getView().onMainComment(t)
                }
            })
    }

    fun refreshChildrenComments(token: String?, comment: PostCommentModel, order: String?) {
        // The paging state is reset before the request, so this call always asks for page 1
        // however far earlier load-mores went.
        pageHolder.initFirstPage()
        // The page size is fixed at 20 here and in loadMoreChildrenComments.
        model.getTimelineChildrenComments(token, comment, order, 1, 20, pageHolder.excludeIds)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<ListResult<PostCommentModel>>(this) {
                override fun onFailure(e: DataException) {
                    // On failure the view gets a null list, which differs from the empty list a
                    // successful empty page would give.
                    getView().onCommentRefresh(null)
                    getView().onLoadFailed(e)
                }

                override fun onNext(t: ListResult<PostCommentModel>) {
                    // Records this page's ids and page data, so the next nextPage() and excludeIds
                    // follow on from it.
                    pageHolder.updatePageInfo(t.data.map { it.id }, t.pageData)
                    getView().onCommentRefresh(t.data.map { PostMainCommentItem(comment = it) })
                    // Refresh has no else branch, unlike load more; onLoadDataComplete is never
                    // called here.
                    if (PageHelper.isLastPage(t.pageData)) {
                        getView().onNoMoreData()
                    }
                }

            })
    }

    fun loadMoreChildrenComments(token: String?, comment: PostCommentModel, order: String?) {
        // The page number comes from pageHolder, so this relies on state left by an earlier
        // refresh or load more.
        model.getTimelineChildrenComments(token, comment, order, pageHolder.nextPage(), 20, pageHolder.excludeIds)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<ListResult<PostCommentModel>>(this) {
                override fun onFailure(e: DataException) {
                    getView().onLoadFailed(e)
                    // Failure also reports completion, so the view is told the load-more attempt
                    // has ended.
                    getView().onLoadDataComplete()
                }

                override fun onNext(t: ListResult<PostCommentModel>) {
                    pageHolder.updatePageInfo(t.data.map { it.id }, t.pageData)
                    getView().onCommentLoadMore(t.data.map { PostMainCommentItem(comment = it) })
                    // Each successful page ends with exactly one of onNoMoreData or
                    // onLoadDataComplete.
                    if (PageHelper.isLastPage(t.pageData)) {
                        getView().onNoMoreData()
                    } else {
                        getView().onLoadDataComplete()
                    }
                }
            })
    }

    /**
     * position is used only to tell the view which child row to redraw.
     */
    fun loveChildComment(token: String, position: Int, comment: PostCommentModel) {
        // A repeat tap on a comment whose love request is still in flight is ignored.
        if (listMap.containsKey(comment.id)) {
            return
        }
        listMap.put(comment.id, comment)
        // The old state and count are kept so a failed request can restore them exactly.
        val oldLoveState = comment.isLoveState
        val oldLoveCount = comment.loveCount
        val loveState = !oldLoveState
        // The count changes only when it is not negative. For example, 5 becomes 6 on love and 4
        // on unlove, while -1 stays -1.
        if (comment.loveCount >= 0) {
            comment.loveCount = comment.loveCount + if (loveState) 1 else -1
        }
        comment.isLoveState = loveState
        getView().onChildCommentLoveChanged(position)
        model.timelinePostCommentLove(token, comment.postId, comment.id, loveState)
            .compose(RxTransformer.io2main())
            .doFinally {
                listMap.remove(comment.id)
            }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onFailure(e: DataException) {
                    getView().onLoadFailed(e)
                    comment.isLoveState = oldLoveState
                    comment.loveCount = oldLoveCount
                    getView().onChildCommentLoveChanged(position)
                }

                // The response body is ignored because the view was already updated before the
                // request.
                override fun onNext(t: Any) {
                }
            })
    }

    fun loveComment(token: String, comment: PostCommentModel) {
        if (listMap.containsKey(comment.id)) {
            return
        }
        listMap.put(comment.id, comment)
        val oldLoveState = comment.isLoveState
        val oldLoveCount = comment.loveCount
        val loveState = !oldLoveState
        if (comment.loveCount >= 0) {
            comment.loveCount = comment.loveCount + if (loveState) 1 else -1
        }
        comment.isLoveState = loveState
        // For the main comment the view gets the new state and count directly, not a position.
        getView().onCommentLoveChanged(loveState, comment.loveCount)
        model.timelinePostCommentLove(token, comment.postId, comment.id, loveState)
            .compose(RxTransformer.io2main())
            .doFinally {
                listMap.remove(comment.id)
            }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onFailure(e: DataException) {
                    getView().onLoadFailed(e)
                    comment.isLoveState = oldLoveState
                    comment.loveCount = oldLoveCount
                    // The view is reset with the saved values instead of reading them back from
                    // the comment.
                    getView().onCommentLoveChanged(oldLoveState, oldLoveCount)
                }

                override fun onNext(t: Any) {
                }
            })
    }
}
