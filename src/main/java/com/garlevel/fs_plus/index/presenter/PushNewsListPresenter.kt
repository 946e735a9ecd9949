/*
 * Pages through pushed news with a cursor, startId, which holds the pushId of the last item
 * received. refresh resets the cursor to -1 and asks for 20 items; loadMore asks for the 20 after
 * the current cursor. Each response is wrapped as NewsItem objects for the view.
 */
package com.garlevel.fs_plus.index.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.index.contract.IViewPushNewsList
import com.garlevel.fs_plus.index.data.IIndexModel
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class PushNewsListPresenter(private val model: IIndexModel) : RxBasePresenter<IViewPushNewsList>() {

    /**
     * -1 is the cursor value sent for the first page.
     */
    private var startId = -1

    fun refresh() {
        startId = -1
        model.getPushNewsList(startId, 20)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.onShowRefreshing(true)
            }
            .doFinally {
                view.onShowRefreshing(false)
            }
            .subscribe(object : DataDisposeObserver<List<NewsModel>>(this) {
                override fun onNext(t: List<NewsModel>) {
                    // An empty refresh result puts the cursor back to -1.
                    startId = t.lastOrNull()?.pushId ?: -1
                    view.onRefreshData(t.map { NewsItem(it) })
                    if (t.isEmpty()) {
                        view.onNoMoreData()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun loadMore() {
        // Captured so the callback keeps this request's cursor if refresh changes startId
        // meanwhile.
        val curStartId = startId
        model.getPushNewsList(curStartId, 20)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<List<NewsModel>>(this) {
                override fun onNext(t: List<NewsModel>) {
                    // An empty page leaves the cursor where it was, so another loadMore repeats
                    // the same request.
                    startId = t.lastOrNull()?.pushId ?: curStartId
                    view.onLoadMoreData(t.map { NewsItem(it) })
                    if (t.isEmpty()) {
                        view.onNoMoreData()
                    } else {
                        view.onLoadDataComplete()
                    }
                }

                // The cursor is not advanced on failure, so a retry reuses it.
                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    view.onLoadDataComplete()
                }
            })
    }
}
