/*
 * Drives a two-part neighbor-scope discovery screen: a paged category list and a paged tag list
 * filtered by an optional category and sort key. Each list keeps its own PageInfoHolder, so
 * refreshing or paging one never moves the other. The refresh methods reset their holder and fetch
 * page 1, and the load-more methods take the next page from that holder. Every successful response
 * writes its page data back. Only the tag requests toggle a loading indicator; category requests
 * report just data, end-of-list and completion.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.contract.IViewNeighborFindTag
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.FindTagItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class NeighborFindTagPresenter(private val model: ITimelineModel) :
        RxBasePresenter<IViewNeighborFindTag>() {
    /**
     * Paging state for tags. It also supplies the excludeIds sent with every tag request.
     */
    private val tagsPage = PageInfoHolder()
    /**
     * Paging state for categories, independent of tagsPage.
     */
    private val categoryPage = PageInfoHolder()

    /**
     * 刷新分类
     */
    fun refreshCategory(token: String?) {
        // Resets only category paging; the tag list and tagsPage are left as they are.
        categoryPage.initFirstPage()

        model.getSecondCategories(token, "NEIGHBOR", 1, 20)
                .compose(RxTransformer.io2main<ListResult<TimelineCategoryModel>>())
                .subscribe(object : DataDisposeObserver<ListResult<TimelineCategoryModel>>(this) {
                    override fun onNext(result: ListResult<TimelineCategoryModel>) {
                        categoryPage.updatePageInfo(emptyList(), result.pageData)

                        // Raw category models are passed on, unlike tags, which are wrapped in
                        // FindTagItem.
                        view.onRefreshCategory(result.data)

                        if (PageHelper.isLastPage(result.pageData))
                            view.onNoMoreCategory()
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                    }
                })
    }

    /**
     * 加载更多分类
     */
    fun loadMoreCategory(token: String?) {
        // Continues from categoryPage as left by the last successful category response.
        model.getSecondCategories(token, "NEIGHBOR", categoryPage.nextPage(), 20)
                .compose(RxTransformer.io2main())
                .subscribe(object : DataDisposeObserver<ListResult<TimelineCategoryModel>>(this) {
                    override fun onNext(result: ListResult<TimelineCategoryModel>) {
                        categoryPage.updatePageInfo(emptyList(), result.pageData)

                        view.onLoadMoreCategory(result.data)

                        if (PageHelper.isLastPage(result.pageData))
                            view.onNoMoreCategory()
                        else
                            view.onLoadCategoryComplete()
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                        // Completion is signalled on failure as well, so the category load-more
                        // state ends and can be retried.
                        view.onLoadCategoryComplete()
                    }
                })
    }

    /**
     * 刷新贴吧列表
     */
    fun refreshTags(token: String?, category: TimelineCategoryModel?, sort: String?) {
        // Runs before tagsPage.excludeIds is read below, so the first-page request uses the
        // holder's state after the reset.
        tagsPage.initFirstPage()

        // The null argument is passed as-is. The category may be null, and it and sort go straight
        // to the model.
        model.getTimelineTags(token, category, "NEIGHBOR", sort, null, 1, 20, tagsPage.excludeIds)
                .compose(RxTransformer.io2main())
                .doOnSubscribe { view.showLoadingTags(true) }
                .doFinally { view.showLoadingTags(false) }
                .subscribe(object : DataDisposeObserver<ListResult<PostTagModel>>(this) {
                    override fun onNext(result: ListResult<PostTagModel>) {
                        // Unlike the category holders, tagsPage is given the ids of the returned
                        // tags along with the page data.
                        tagsPage.updatePageInfo(result.data.map { it.id }, result.pageData)

                        view.onRefreshTags(result.data.map { FindTagItem(it) })

                        if (PageHelper.isLastPage(result.pageData))
                            view.onNoMoreTags()
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                    }
                })
    }

    /**
     * 加载更多贴吧
     */
    fun loadMoreTags(token: String?, category: TimelineCategoryModel?, sort: String?) {
        // Callers should pass the same category and sort as the last refreshTags, since tagsPage
        // keeps no record of them and a change would mix pages from different queries.
        model.getTimelineTags(token, category, "NEIGHBOR", sort, null, tagsPage.nextPage(), 20, tagsPage.excludeIds)
                .compose(RxTransformer.io2main())
                .doOnSubscribe { view.showLoadingTags(true) }
                .doFinally { view.showLoadingTags(false) }
                .subscribe(object : DataDisposeObserver<ListResult<PostTagModel>>(this) {
                    override fun onNext(result: ListResult<PostTagModel>) {
                        // Appended tag ids are recorded the same way as on refresh, before the
                        // view is updated.
                        tagsPage.updatePageInfo(result.data.map { it.id }, result.pageData)

                        view.onLoadMoreTags(result.data.map { FindTagItem(it) })

                        if (PageHelper.isLastPage(result.pageData))
                            view.onNoMoreTags()
                        else
                            view.onLoadTagsComplete()
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                        // Ends the tag load-more state after a failure, matching the success
                        // path's onLoadTagsComplete.
                        view.onLoadTagsComplete()
                    }
                })
    }

}
