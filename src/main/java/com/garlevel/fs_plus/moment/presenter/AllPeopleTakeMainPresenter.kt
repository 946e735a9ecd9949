/*
 * Runs the main page of the feed: it loads the list of sub-categories and pages through posts for
 * the selected one. The subCategory argument may be null and is passed to the model unchanged.
 * refresh resets pageHolder and asks for page 1 with 20 posts. loadMore asks for the holder's next
 * page, and both merge each response's post ids and pageData back into the holder.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.contract.IViewAllPeopleTakeMain
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class AllPeopleTakeMainPresenter(model: ITimelineModel) :
    PostListBasePresenter<IViewAllPeopleTakeMain>(model) {

    /**
     * Paging state for refresh and loadMore; loadSubCategories never touches it.
     */
    val pageHolder = PageInfoHolder()

    fun loadSubCategories(token: String?) {
        model.getAllPeopleTakeCategories(token)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<List<TimelineCategoryModel>>(this) {
                override fun onNext(t: List<TimelineCategoryModel>) {
                    view.onCategoryData(t)
                }

                override fun onFailure(e: DataException) {
                    // On failure the view gets an empty list rather than null, then the error.
                    view.onCategoryData(emptyList())
                    view.onLoadFailed(e)
                }
            })
    }

    fun refresh(token: String?, subCategory: TimelineCategoryModel?) {
        // The reset must come before the request is built, because excludeIds is read as one of
        // its arguments.
        pageHolder.initFirstPage()
        model.getAllPeopleTakeCategoryPosts(
            token,
            subCategory,
            1,
            20,
            pageHolder.excludeIds
        )
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.onPageLoad(1)
            }
            .doFinally {
                // This runs whether the request succeeds or fails, so onRefreshComplete is reached
                // on both paths.
                view.onRefreshComplete()
            }
            .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this@AllPeopleTakeMainPresenter) {
                override fun onNext(result: ListResult<PostModel>) {
                    // Post ids and pageData are recorded before the view is updated, so a loadMore
                    // triggered from onRefreshData builds on this page.
                    pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                    view.onRefreshData(result.data.map {
                        PostItem(it, -1)
                    })
                    // When more pages remain, refresh leaves the view's load-more state alone;
                    // only a final page produces onNoMoreData.
                    if (PageHelper.isLastPage(result.pageData)) {
                        view.onNoMoreData()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun loadMore(token: String?, subCategory: TimelineCategoryModel?) {
        // The page number comes from pageHolder.nextPage(), which runs when the call is built; the
        // size stays 20, the same as in refresh.
        model.getAllPeopleTakeCategoryPosts(
            token,
            subCategory,
            pageHolder.nextPage(),
            20,
            pageHolder.excludeIds
        )
            .compose(RxTransformer.io2main()).doOnSubscribe {
                // By the time this runs, the page number already reflects the nextPage() call
                // above.
                view.onPageLoad(pageHolder.currentPage())
            }
            .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {
                override fun onNext(result: ListResult<PostModel>) {
                    pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                    view.onLoadMoreData(result.data.map {
                        PostItem(it, -1)
                    })
                    // onNoMoreData on the last page takes the place of onLoadDataComplete; every
                    // other outcome ends with onLoadDataComplete.
                    if (PageHelper.isLastPage(result.pageData)) {
                        view.onNoMoreData()
                    } else view.onLoadDataComplete()
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    // A failed loadMore still closes the loading state, after the error has been
                    // reported.
                    view.onLoadDataComplete()
                }
            })
    }
}
