/*
 * Loads a paged list of second-level categories of the presenter's type, 20 per page, and toggles
 * a user's subscription to one of them. The refresh resets the shared page holder and fetches page
 * 1. Load-more asks the holder for the next page, so it depends on the state that the refresh and
 * earlier pages left behind. Each result updates the holder with its page data, wraps each
 * category in a list item and tells the view whether more pages remain.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.contract.IViewFindCategory
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.FindCategoryItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class FindCategoryListPresenter(private val model: ITimelineModel, private val type: String) :
    RxBasePresenter<IViewFindCategory>() {

    /**
     * Shared by both load methods and updated after every successful page, always with an empty
     * list plus the page data of the response.
     */
    val pageHolder: PageInfoHolder = PageInfoHolder()

    fun refreshCategory(token: String?, sort: String) {
        // The holder is reset before the request, so a failed refresh still leaves it on its first
        // page.
        pageHolder.initFirstPage()
        model.getSecondCategories(
            token,
            type,
            1,
            20
        )
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoadingData(true) }
            .doFinally { view.showLoadingData(false) }
            .subscribe(object : DataDisposeObserver<ListResult<TimelineCategoryModel>>(this) {
                override fun onNext(listResult: ListResult<TimelineCategoryModel>) {
                    pageHolder.updatePageInfo(emptyList(), listResult.pageData)
                    // "hotCount" sorts by a weighted activity score, highest first
                    val resultList = if ("hotCount" == sort
                    ) listResult.data.sortedByDescending {
                        (it.fansCount + it.commentCount + it.postCount) * 10 + it.sno
                    } else listResult.data
                    view.onRefreshData(resultList.map { FindCategoryItem(it) })
                    // Under hot sorting, paging always stops after the first page, even when the
                    // server reports more pages, because the sort only covers the page that was
                    // fetched.
                    if (PageHelper.isLastPage(listResult.pageData) || "hotCount" == sort
                    ) {
                        view.onNoMoreData()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun loadMoreCategory(token: String?) {
        model.getSecondCategories(
            token, type,
            pageHolder.nextPage(), 20
        )
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoadingData(true) }
            .doFinally { view.showLoadingData(false) }
            .subscribe(object : DataDisposeObserver<ListResult<TimelineCategoryModel>>(this) {
                override fun onNext(listResult: ListResult<TimelineCategoryModel>) {
                    pageHolder.updatePageInfo(emptyList(), listResult.pageData)
                    // Further pages are passed on in server order, because the hot sort is applied
                    // only in the refresh.
                    view.onLoadMoreData(listResult.data.map { FindCategoryItem(it) })
                    if (PageHelper.isLastPage(listResult.pageData)) {
                        view.onNoMoreData()
                    } else {
                        view.onLoadDataComplete()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun subscribeCategory(
        token: String,
        category: TimelineCategoryModel,
        position: Int
    ) {
        // The request carries the inverse of the current flag. The category object changes only
        // after the server accepts, so a failure leaves the flag as it was. The position is only
        // handed back to the view.
        val newSubscribeState = !category.isSubscribeState
        model.timelineCategorySubscribe(
            token, category, newSubscribeState
        )
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                    category.isSubscribeState = newSubscribeState
                    view.onSubscribeChanged(position)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }
}
