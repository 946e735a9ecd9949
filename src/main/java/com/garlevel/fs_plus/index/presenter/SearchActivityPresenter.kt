/*
 * Pages activity search results in blocks of 20, using the id of the last activity received as the
 * cursor for the next block. refresh clears the cursor, asks for the first block and replaces the
 * view's data. loadMore sends the stored cursor and appends what comes back. After each block,
 * both methods store the last item's id and tell the view there is no more data when the block
 * holds fewer than 20 items.
 */
package com.garlevel.fs_plus.index.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.index.contract.IViewSearchActivity
import com.garlevel.fs_plus.index.data.IIndexModel
import com.garlevel.fs_plus.index.data.entity.ActivityInfo
import com.garlevel.fs_plus.index.data.entity.ActivityItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class SearchActivityPresenter(private val model: IIndexModel) :
    RxBasePresenter<IViewSearchActivity>() {
    /**
     * Cursor for loadMore. refresh sets it to null before asking for the first block, and it also
     * goes back to null whenever a block comes back empty.
     */
    private var lastActivityId: Int? = null

    fun refresh(showRefresh: Boolean, keywords: String?) {
        // A null or empty keyword returns without a request or any view callback, so the
        // refreshing indicator is left as it is.
        if (keywords.isNullOrEmpty())
            return

        lastActivityId = null

        model.searchActivity(keywords, null, 20)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                if (showRefresh)
                    view.onShowRefreshing(true)
            }
            .doFinally {
                view.onShowRefreshing(false)
            }
            .subscribe(object : DataDisposeObserver<List<ActivityInfo>>(this) {
                override fun onNext(result: List<ActivityInfo>) {
                    lastActivityId = if (result.isEmpty()) null else result.last().id
                    view.onRefreshData(result.map { ActivityItem(it, true) })
                    // A short block ends paging: 7 items calls onNoMoreData. Exactly 20 items does
                    // not, so the next loadMore may come back empty.
                    if (result.size < 20)
                        view.onNoMoreData()
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun loadMore(keywords: String?) {
        // The view still gets onLoadDataComplete here, so its load-more state ends even though
        // nothing is requested.
        if (keywords.isNullOrEmpty()) {
            view.onLoadDataComplete()
            return
        }

        model.searchActivity(keywords, lastActivityId, 20)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<List<ActivityInfo>>(this) {
                override fun onNext(result: List<ActivityInfo>) {
                    // If this block is empty the cursor becomes null, so a following loadMore
                    // sends the same cursor refresh does.
                    lastActivityId = if (result.isEmpty()) null else result.last().id
                    view.onLoadMoreData(result.map { ActivityItem(it, true) })
                    if (result.size < 20)
                        view.onNoMoreData()
                    else
                        view.onLoadDataComplete()
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    // On failure the view is told to finish loading too, so it does not wait on a
                    // request that will not complete.
                    view.onLoadDataComplete()
                }
            })
    }
}
