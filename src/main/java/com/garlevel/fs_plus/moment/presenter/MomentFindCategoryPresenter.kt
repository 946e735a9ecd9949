/*
 * Drives a paged list of MOMENT second-level categories for a view, and toggles a category's
 * subscription. refreshCategory resets pageHolder and loads page 1 with 20 items, which it may
 * reorder by a local hot score. loadMoreCategory then requests pageHolder.nextPage(), so it
 * depends on the state that the last refresh or load-more stored through updatePageInfo. Each
 * request runs through RxTransformer.io2main, and its results and errors go to the view. The
 * loading indicator is shown on subscribe and hidden in doFinally. pageHolder is the only state
 * the two list calls share.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.contract.IViewMomentFindCategory
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.FindCategoryItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class MomentFindCategoryPresenter(private val model: ITimelineModel) : RxBasePresenter<IViewMomentFindCategory>(){

    /**
     * Paging state shared by refresh and load-more. It is always updated with an empty id list, so
     * no category ids are tracked.
     */
    private val pageHolder = PageInfoHolder()

    fun refreshCategory(token: String?, type: String) {
        pageHolder.initFirstPage()
        model.getSecondCategories(token, "MOMENT",  1, 20)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.showLoadingData(true)
            }.doFinally {
                // doFinally runs on completion, on error or on disposal, so the indicator is
                // cleared however the request ends.
                view.showLoadingData(false)
            }
            .subscribe(
                object : DataDisposeObserver<ListResult<TimelineCategoryModel>>(this) {
                    override fun onNext(result: ListResult<TimelineCategoryModel>) {
                        pageHolder.updatePageInfo(listOf(), result.pageData)
                        // Hot categories: descending by (fans + comments + posts) * 10 + sno
                        val list = if ("hotCount" == type) {
                            // Score example: fans 5, comments 3, posts 2 and sno 7 give 107, while
                            // fans 4, 2, 1 with sno 40 give 110, so the second item sorts first.
                            // sortedWith is stable, so items with equal scores keep the server's
                            // order.
                            result.data.sortedWith(Comparator { left, right ->
                                val rightScore = (right.fansCount + right.commentCount + right.postCount) * 10 + right.sno
                                val leftScore = (left.fansCount + left.commentCount + left.postCount) * 10 + left.sno
                                return@Comparator rightScore.compareTo(leftScore)
                            })
                        } else {
                            result.data
                        }
                        view.onRefreshData(type, list.map { FindCategoryItem(it) })
                        // For the hot type the sort covers only this one page, so paging ends at
                        // once.
                        if (PageHelper.isLastPage(result.pageData) || "hotCount" == type) {
                            view.onNoMoreData()
                        }
                    }

                    override fun onFailure(e: DataException) = view.onLoadFailed(e)
                }
            )
    }

    fun loadMoreCategory(token: String?, type: String){
        model.getSecondCategories(token, "MOMENT", pageHolder.nextPage(), 20)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.showLoadingData(true)
            }.doFinally {
                view.showLoadingData(false)
            }
            .subscribe(
                object : DataDisposeObserver<ListResult<TimelineCategoryModel>>(this) {
                    override fun onNext(result: ListResult<TimelineCategoryModel>) {
                        pageHolder.updatePageInfo(listOf(), result.pageData)
                        view.onLoadMoreData(result.data.map { FindCategoryItem(it) })
                        if (PageHelper.isLastPage(result.pageData)) {
                            view.onNoMoreData()
                        } else {
                            view.onLoadDataComplete()
                        }
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                        // This is also called on failure, so the view's load-more state ends even
                        // though no data arrived.
                        view.onLoadDataComplete()
                    }
                }
            )
    }

    fun subscribeCategory(token: String,category: TimelineCategoryModel, position: Int) {
        // The request asks for the opposite of the current state. The model object changes only
        // after the call succeeds, so on failure it keeps its old state.
        val newSubscribe = category.isSubscribeState.not()
        model.timelineCategorySubscribe(token, category, newSubscribe)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                    category.setSubscribeState(newSubscribe)
                    view.onSubscribeChanged(position)
                }

                override fun onFailure(e: DataException) = view.onLoadFailed(e)
            })
    }
}
