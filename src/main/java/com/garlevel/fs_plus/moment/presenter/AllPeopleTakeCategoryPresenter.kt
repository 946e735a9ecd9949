/*
 * Loads the category strip and its post feed for one screen: loadSubCategory fetches the category
 * details, refresh reloads posts from page 1, and loadMore appends the following pages. Every
 * request is moved to a background thread and back by RxTransformer.io2main() and reports to the
 * view through a DataDisposeObserver bound to this presenter. Paging state lives in pageHolder,
 * which each post request reads and each successful response updates, so loadMore continues from
 * whatever the last refresh or loadMore left there.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.contract.IViewAllPeopleTakeCategory
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.data.entity.TimelineCategoryResult
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class AllPeopleTakeCategoryPresenter(model: ITimelineModel) :
    PostListBasePresenter<IViewAllPeopleTakeCategory>(model) {

    /**
     * Shared paging state: refresh resets it, each successful page updates it, and loadMore reads
     * both its next page number and its excludeIds from it.
     */
    val pageHolder = PageInfoHolder()

    fun loadSubCategory(token: String?, subCategoryId: Int) {
        model.getTimelineCategory(token, subCategoryId).compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<TimelineCategoryResult>(this) {
                override fun onNext(t: TimelineCategoryResult) {
                    view.onCategoryData(t.data)
                }

                override fun onFailure(e: DataException) {
                    // The view is sent null data before the error, in that order.
                    view.onCategoryData(null)
                    view.onLoadFailed(e)
                }
            })
    }

    fun refresh(token: String?, subCategory: TimelineCategoryModel) {
        pageHolder.initFirstPage()
        // initFirstPage() runs before the request is built, so excludeIds reads the reset
        // holder; refresh always asks for page 1 with 20 posts.
        model.getAllPeopleTakeCategoryPosts(
            token,
            subCategory,
            1,
            20,
            pageHolder.excludeIds
        )
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                // doOnSubscribe fires as soon as subscribe is called, so the view learns that page
                // 1 is loading before any response arrives.
                view.onPageLoad(1)
            }
            .doFinally {
                // doFinally runs after success, after failure and on disposal, so the refresh
                // indicator is always closed.
                view.onRefreshComplete()
            }
            .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this@AllPeopleTakeCategoryPresenter) {
                override fun onNext(result: ListResult<PostModel>) {
                    // Paging state is updated before the view gets the posts, so anything the view
                    // starts from onRefreshData already sees the new page info.
                    pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                    view.onRefreshData(result.data.map {
                        // Each PostModel is wrapped as a PostItem with -1 as its second argument.
                        PostItem(it, -1)
                    })
                    // Unlike loadMore, refresh never calls onLoadDataComplete; it only reports
                    // onNoMoreData when the first page is also the last.
                    if (PageHelper.isLastPage(result.pageData)) {
                        view.onNoMoreData()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun loadMore(token: String?, subCategory: TimelineCategoryModel) {

        // nextPage() is evaluated while the request is being built, which happens before
        // doOnSubscribe runs.
        model.getAllPeopleTakeCategoryPosts(token, subCategory,
            pageHolder.nextPage(), 20, pageHolder.excludeIds)
            .compose(RxTransformer.io2main()).doOnSubscribe {
                // This reads the page number after the nextPage() call made above.
                view.onPageLoad(pageHolder.currentPage())
            }
            .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {
                override fun onNext(result: ListResult<PostModel>) {
                    pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                    view.onLoadMoreData(result.data.map {
                        PostItem(it, -1)
                    })
                    // With no doFinally here, each branch has to end the loading state itself: on
                    // the last page this happens through onNoMoreData, otherwise through
                    // onLoadDataComplete.
                    if (PageHelper.isLastPage(result.pageData)) {
                        view.onNoMoreData()
                    } else view.onLoadDataComplete()
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    // The error is reported first, and then the loading state is closed.
                    view.onLoadDataComplete()
                }
            })
    }
}
