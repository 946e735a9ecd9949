/*
 * Feeds a tag-finding screen with two lists that are paged independently: second-level categories,
 * and the tags within a chosen category. Both lists are scoped by the type given at construction.
 * Each list has its own PageInfoHolder, so paging through categories never moves the tag page, and
 * the reverse. The refresh methods reset their holder and request page 1 of 20, while the
 * load-more methods ask their holder for the next page. Tag loads switch a loading indicator on
 * and off around the request, category loads do not, and all failures are reported through
 * view.onLoadFailed.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.contract.IViewFindTag
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.FindTagItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

/**
 * type is sent unchanged with every category request and every tag request.
 */
class FindTagListPresenter(private val model: ITimelineModel, private val type: String) :
    RxBasePresenter<IViewFindTag>() {
    /**
     * Receives the ids of each tag page, and its excludeIds are sent with every tag request.
     */
    private val tagsPage = PageInfoHolder()
    /**
     * Only ever given an empty id list, and its excludeIds are never sent anywhere.
     */
    private val categoryPage = PageInfoHolder()

    fun refreshCategory(token: String?) {
        categoryPage.initFirstPage()
        model.getSecondCategories(
            token, type, 1, 20
        ).compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<ListResult<TimelineCategoryModel>>(this) {
                override fun onNext(t: ListResult<TimelineCategoryModel>) {
                    // emptyList() is passed because category requests carry no exclusion list, so
                    // only the page data is recorded here.
                    categoryPage.updatePageInfo(emptyList(), t.pageData)
                    view.onRefreshCategory(t.data)
                    if (PageHelper.isLastPage(t.pageData)) {
                        view.onNoMoreCategory()
                    }
                }

                // Unlike loadMoreCategory, no completion callback follows the error.
                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }
            })
    }

    /**
     * This relies on refreshCategory having reset categoryPage first; otherwise nextPage()
     * continues from whatever state the holder is in.
     */
    fun loadMoreCategory(token: String?) {
        model.getSecondCategories(
            token, type, categoryPage.nextPage(), 20
        ).compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<ListResult<TimelineCategoryModel>>(this) {
                override fun onNext(t: ListResult<TimelineCategoryModel>) {
                    categoryPage.updatePageInfo(emptyList(), t.pageData)
                    view.onLoadMoreCategory(t.data)
                    // A successful load ends with exactly one of onNoMoreCategory or
                    // onLoadCategoryComplete.
                    if (PageHelper.isLastPage(t.pageData)) {
                        view.onNoMoreCategory()
                    } else {
                        view.onLoadCategoryComplete()
                    }
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                    view.onLoadCategoryComplete()
                }
            })
    }

    /**
     * category may be null and is passed through as it is; the null before the page number is a
     * fixed argument of getTimelineTags.
     */
    fun refreshTags(token: String?, category: TimelineCategoryModel?, sort: String?) {
        tagsPage.initFirstPage()
        model.getTimelineTags(
            token, category, type, sort, null, 1, 20, tagsPage.excludeIds
        ).compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.showLoadingTags(true)
            }
            .doFinally {
                // doFinally runs after success, failure or disposal alike, so the indicator is
                // always switched off and onFailure does not need to do it.
                view.showLoadingTags(false)
            }
            .subscribe(object : DataDisposeObserver<ListResult<PostTagModel>>(this) {
                override fun onNext(t: ListResult<PostTagModel>) {
                    tagsPage.updatePageInfo(t.data.map { it.id }, t.pageData)
                    // Each tag is wrapped in one FindTagItem, keeping the order of the response.
                    view.onRefreshTags(t.data.map { FindTagItem(it) })
                    if (PageHelper.isLastPage(t.pageData)) {
                        view.onNoMoreTags()
                    }
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }
            })
    }

    /**
     * tagsPage tracks a single query, so a new category or sort needs refreshTags to reset it
     * before calling this.
     */
    fun loadMoreTags(token: String?, category: TimelineCategoryModel?, sort: String?) {
        model.getTimelineTags(
            token, category, type, sort, null, tagsPage.nextPage(), 20, tagsPage.excludeIds
        ).compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.showLoadingTags(true)
            }
            .doFinally {
                view.showLoadingTags(false)
            }
            .subscribe(object : DataDisposeObserver<ListResult<PostTagModel>>(this) {
                override fun onNext(t: ListResult<PostTagModel>) {
                    tagsPage.updatePageInfo(t.data.map { it.id }, t.pageData)
                    view.onLoadMoreTags(t.data.map { FindTagItem(it) })
                    // A successful load ends with exactly one of onNoMoreTags or
                    // onLoadTagsComplete.
                    if (PageHelper.isLastPage(t.pageData)) {
                        view.onNoMoreTags()
                    } else {
                        view.onLoadTagsComplete()
                    }
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                    // This ends the load-more state after a failure, a step the failure path of
                    // refreshTags does not have.
                    view.onLoadTagsComplete()
                }
            })
    }
}
