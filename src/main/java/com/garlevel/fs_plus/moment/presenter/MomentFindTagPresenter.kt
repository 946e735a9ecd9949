/*
 * Loads two independent paged lists for a view: MOMENT second-level categories and the tags of a
 * chosen category. Each list has its own PageInfoHolder, so refreshing or paging one never moves
 * the other's page. Refresh resets its holder and requests page 1, and load-more asks its holder
 * for nextPage(). Category requests show no loading indicator, while tag requests toggle
 * showLoadingTags around each call. Tag requests also carry tagsPage.excludeIds, which the holder
 * builds from the ids of tags already received.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.contract.IViewMomentFindTag
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.FindTagItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class MomentFindTagPresenter(private val model: ITimelineModel) : RxBasePresenter<IViewMomentFindTag>() {

    /**
     * Page state for tags, which also collects the ids of received tags for excludeIds.
     */
    private val tagsPage = PageInfoHolder()
    /**
     * Page state for categories, which is always fed empty id lists.
     */
    private val categoryPage = PageInfoHolder()

    fun refreshCategory(token: String?) {
        categoryPage.initFirstPage()
        model.getSecondCategories(token, "MOMENT",  1, 20)
            .compose(RxTransformer.io2main())
            .subscribe(
                object : DataDisposeObserver<ListResult<TimelineCategoryModel>>(this) {
                    override fun onNext(result: ListResult<TimelineCategoryModel>) {
                        categoryPage.updatePageInfo(listOf(), result.pageData)
                        view.onRefreshCategory(result.data)
                        if (PageHelper.isLastPage(result.pageData)) {
                            // On refresh only the last-page case is reported, and
                            // onLoadCategoryComplete is not called here.
                            view.onNoMoreCategory()
                        }
                    }
                    override fun onFailure(e: DataException) = view.onLoadFailed(e)
                }
            )
    }

    fun loadMoreCategory(token: String?){
        // Reads categoryPage as the previous refresh or load-more left it. A call made before any
        // refresh uses the holder's initial state.
        model.getSecondCategories(token, "MOMENT", categoryPage.nextPage(), 20)
            .compose(RxTransformer.io2main())
            .subscribe(
                object : DataDisposeObserver<ListResult<TimelineCategoryModel>>(this) {
                    override fun onNext(result: ListResult<TimelineCategoryModel>) {
                        categoryPage.updatePageInfo(listOf(), result.pageData)
                        view.onLoadMoreCategory(result.data)
                        if (PageHelper.isLastPage(result.pageData)) {
                            view.onNoMoreCategory()
                        } else {
                            view.onLoadCategoryComplete()
                        }
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                        // Ends the view's category load-more state even when the request fails.
                        view.onLoadCategoryComplete()
                    }
                }
            )
    }

    fun refreshTags(token: String?, category: TimelineCategoryModel?, sort: String?) {
        // The reset runs before excludeIds is read, so page 1 is requested with the ids as the
        // reset leaves them.
        tagsPage.initFirstPage()
        // The caller must pass the same category and sort to loadMoreTags, because the holder does
        // not store them. The null argument and the page size of 20 match the load-more call.
        model.getTimelineTags(token, category, "MOMENT", sort, null, 1, 20,
            tagsPage.excludeIds)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.showLoadingTags(true)
            }.doFinally {
                view.showLoadingTags(false)
            }
            .subscribe(
                object : DataDisposeObserver<ListResult<PostTagModel>>(this) {
                    override fun onNext(result: ListResult<PostTagModel>) {
                        // The ids of the received tags go into tagsPage. Its excludeIds is then
                        // sent with every later tag request.
                        tagsPage.updatePageInfo(result.data.map { it.id }, result.pageData)
                        view.onRefreshTags(result.data.map { FindTagItem(it) })
                        if (PageHelper.isLastPage(result.pageData)) {
                            view.onNoMoreTags()
                        }
                    }

                    override fun onFailure(e: DataException) = view.onLoadFailed(e)
                }
            )
    }

    fun loadMoreTags(token: String?, category: TimelineCategoryModel?, sort: String?) {
        // excludeIds is read when this call is built, before the response adds the new page's ids.
        model.getTimelineTags(token, category, "MOMENT", sort, null, tagsPage.nextPage(), 20,
            tagsPage.excludeIds)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.showLoadingTags(true)
            }.doFinally {
                view.showLoadingTags(false)
            }
            .subscribe(
                object : DataDisposeObserver<ListResult<PostTagModel>>(this) {
                    override fun onNext(result: ListResult<PostTagModel>) {
                        tagsPage.updatePageInfo(result.data.map { it.id }, result.pageData)
                        // Each appended tag maps to one FindTagItem, in the server's order.
                        view.onLoadMoreTags(result.data.map { FindTagItem(it) })
                        if (PageHelper.isLastPage(result.pageData)) {
                            view.onNoMoreTags()
                        } else {
                            view.onLoadTagsComplete()
                        }
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                        // Called after onLoadFailed, so the view's tag load-more state also ends
                        // on failure.
                        view.onLoadTagsComplete()
                    }
                }
            )
    }
}
