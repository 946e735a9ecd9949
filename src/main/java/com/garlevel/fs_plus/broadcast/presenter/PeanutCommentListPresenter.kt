/*
 * Pages through the comments on a content item and toggles comment likes through IBroadcastModel.
 * refresh resets page to 1 and leaves it at 2 after sending it, while loadMore sends the current
 * page and advances it only on success. Both send TYPE_GET_COMMENT_LIST as the request type.
 * loveComment updates the view before the request and reverts the change if the request fails.
 */
package com.garlevel.fs_plus.broadcast.presenter

import com.garlevel.fs_plus.broadcast.contract.IViewPeanutCommentList
import com.garlevel.fs_plus.broadcast.data.IBroadcastModel
import com.garlevel.fs_plus.broadcast.data.entity.PeanutComment
import com.garlevel.fs_plus.broadcast.data.entity.PeanutCommentResult
import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

/**
 *    desc   : 评论列表
 */
class PeanutCommentListPresenter(private val model: IBroadcastModel) : RxBasePresenter<IViewPeanutCommentList>() {
    companion object {
        /**
         * Request type sent with every comment-list fetch in this class.
         */
        private const val TYPE_GET_COMMENT_LIST = 0
    }

    /**
     * Next comment page to request; a loadMore before any refresh also asks for page 1.
     */
    private var page = 1

    /**
     * 刷新
     * @param contentId        内容 Id
     * @param subContentId     内容子项ID
     */
    fun refresh(toke: String?, contentId: String?, subContentId: String?, showRefresh: Boolean) {
        // Only contentId is checked; subContentId is passed on as given.
        if (contentId.isNullOrEmpty()) {
            return
        }
        page = 1

        model.getPeanutCommentList(toke, contentId, subContentId, page++, TYPE_GET_COMMENT_LIST)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                if (showRefresh)
                    view.showingRefresh(true)
            }.doFinally { view.showingRefresh(false) }
            .subscribe(object : DataDisposeObserver<PeanutCommentResult>(this) {
                override fun onNext(t: PeanutCommentResult) {
                    // A missing total is shown as 0.
                    view.onTotalGet(t.total ?: 0)
                    view.onRefreshGet(t.data ?: listOf())

                    // The list counts as complete when the first page is empty or already holds
                    // every comment; e.g. total 8 with 8 items returned needs no load-more, while
                    // 20 items of a total of 35 leave loading open.
                    if (t.data.isNullOrEmpty() || t.data?.size == t.total) {
                        view.onNoMoreData()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    /**
     * 加载更多数据
     */
    fun loadMore(toke: String?, contentId: String?, subContentId: String?) {
        if (contentId.isNullOrEmpty()) {
            view.onLoadDataComplete()
            return
        }
        // page advances only when the request succeeds, so a failed request is retried on the same page.
        model.getPeanutCommentList(toke, contentId, subContentId, page, TYPE_GET_COMMENT_LIST)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<PeanutCommentResult>(this) {
                override fun onNext(t: PeanutCommentResult) {
                    page++
                    view.onLoadMoreGet(t.data ?: listOf())

                    // Unlike refresh, only an empty page ends loading here; total is not checked.
                    if (t.data.isNullOrEmpty())
                        view.onNoMoreData()
                    else
                        view.onLoadDataComplete()
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    view.onLoadDataComplete()
                }
            })
    }

    /**
     * 评论点赞
     */
    fun loveComment(toke: String, comment: PeanutComment?, position: Int) {
        if (comment == null || comment.id == null)
            return

        // The like flips locally and the row is redrawn before the server replies, so the UI
        // reacts at once.
        comment.toggleLike()
        view.onLoveChanged(position)
        model.postPeanutLoveAdd(toke, comment.id.toString(), 3)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<String>(this) {
                override fun onNext(t: String) {
                    // On success the string returned by the server is shown as a toast.
                    view.onToastMsg(t)
                }

                override fun onFailure(e: DataException) {
                    // Roll back the optimistic like toggle
                    comment.toggleLike()
                    // The row is redrawn again so it shows the restored state.
                    view.onLoveChanged(position)
                    view.onLoadFailed(e)
                }
            })
    }
}
