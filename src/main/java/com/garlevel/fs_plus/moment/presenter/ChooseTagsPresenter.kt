/*
 * Lets an IViewChooseTags view page through PostTagModel tags, filtered by category, default
 * category type and keywords, and create a new tag from a title. refresh resets pageHolder and
 * requests page 1, while loadMore requests pageHolder.nextPage(). Both send pageHolder.excludeIds
 * with the query and store each returned page's ids back into pageHolder, so the holder's state is
 * what links successive pages. addTags does not touch pageHolder, and the new tag reaches the view
 * only through onAddSuccess.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.contract.IViewChooseTags
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class ChooseTagsPresenter(private val model: ITimelineModel) : RxBasePresenter<IViewChooseTags>() {
    private val pageHolder = PageInfoHolder()

    fun addTags(
        token: String,
        title: String,
        category: TimelineCategoryModel?,
        defaultCategoryType: String
    ) {
        // Only this call shows a loading indicator, and it requires a non-null token, while the
        // list queries run without an indicator and accept a null token.
        model.addChooseTag(token, title, category, defaultCategoryType)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<PostTagModel>(this) {
                override fun onNext(result: PostTagModel) {
                    view.onAddSuccess(result)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }

            })
    }

    fun refresh(
        token: String?,
        category: TimelineCategoryModel?,
        defaultCategoryType: String,
        keywords: String?
    ) {
        // The reset must come before the query is built, because excludeIds is read as one of its
        // arguments.
        pageHolder.initFirstPage()
        // Arguments are positional: keywords come before defaultCategoryType here, the reverse of
        // this method's own parameter order.
        model.getChooseTags(
            token,
            category,
            keywords,
            defaultCategoryType,
            1,
            20,
            pageHolder.excludeIds
        )
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<ListResult<PostTagModel>>(this) {
                override fun onNext(result: ListResult<PostTagModel>) {
                    // pageHolder is updated before the view callbacks run, so any loadMore issued
                    // after onRefreshData uses this page's paging info.
                    pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                    view.onRefreshData(result.data)
                    if (PageHelper.isLastPage(result.pageData)) {
                        view.onNoMoreData()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }

            })
    }

    fun loadMore(
        token: String?,
        category: TimelineCategoryModel?,
        defaultCategoryType: String,
        keywords: String?
    ) {
        model.getChooseTags(
            token,
            category,
            keywords,
            defaultCategoryType,
            pageHolder.nextPage(),
            20,
            pageHolder.excludeIds
        )
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<ListResult<PostTagModel>>(this) {
                override fun onNext(result: ListResult<PostTagModel>) {
                    pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                    view.onLoadMoreData(result.data)
                    if (PageHelper.isLastPage(result.pageData)) {
                        view.onNoMoreData()
                    } else {
                        // For a page that is not the last, the load-more state is closed. On the
                        // last page, onNoMoreData replaces this call.
                        view.onLoadDataComplete()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    // Failure skips updatePageInfo but still closes the view's load-more state,
                    // matching the success path.
                    view.onLoadDataComplete()
                }

            })
    }
}
