/*
 * Base presenter for post lists that toggles a post's like. It updates the post at once and rolls
 * the change back if the request fails.
 */
package com.garlevel.fs_plus.moment.presenter

import androidx.collection.SparseArrayCompat

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.contract.IViewPostList
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

open class PostListBasePresenter<V: IViewPostList<*>> (protected val model: ITimelineModel): RxBasePresenter<V>() {
    /**
     * Holds the posts whose like request is still in flight, keyed by post id. doFinally removes
     * the entry once the request ends.
     */
    private val loveMap: SparseArrayCompat<PostModel> = SparseArrayCompat()

    /**
     * 赞
     */
    fun lovePost(token: String,
                 position: Int,
                 post: PostModel) {
        // A second tap on the same post while its request is pending is ignored.
        if (loveMap.containsKey(post.id)) {
            return
        }
        loveMap.put(post.id, post)
        val loveState = post.isLoveState
        val loveCount = post.loveCount
        val newLoveState = !loveState

        // Example: a count of 5 that is not liked becomes 6 and liked before the request. A
        // negative count is left unchanged, though the state still flips.
        if (post.loveCount >= 0) {
            post.loveCount += if (newLoveState) 1 else -1
        }
        post.isLoveState = newLoveState

        view.onLoveChanged(position)

        model
                .timelinePostLove(token, post.id, newLoveState)
                .compose(RxTransformer.io2main())
                .doFinally {
                    loveMap.remove(post.id)
                }
                .subscribe(object : DataDisposeObserver<Any>(this) {
                    override fun onNext(t: Any) {
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                        // Restores the saved state and count, for example back to 5 and not liked,
                        // and redraws the row.
                        post.isLoveState = loveState
                        post.loveCount = loveCount
                        view.onLoveChanged(position)
                    }
                })
    }
}
