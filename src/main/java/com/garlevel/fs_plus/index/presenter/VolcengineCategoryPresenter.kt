/*
 * Fetches a category's details and a paged list of recommended content for it, converting raw
 * modules into news items for the view. A single page counter is shared by refreshData and
 * loadMoreData. refreshData resets it to 1, while loadMoreData requests the next page and stores
 * that number only after a successful response. An empty result tells the view there is no more
 * data. loadCategory is independent and does not touch the paging state.
 */
package com.garlevel.fs_plus.index.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.index.contract.IViewVolcengineCategory
import com.garlevel.fs_plus.index.data.IIndexModel
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.index.data.util.toCommonNews
import com.garlevel.fs_plus.model.CategoryModel
import com.garlevel.fs_plus.model.config.ModuleModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class VolcengineCategoryPresenter(private val model: IIndexModel) :
    RxBasePresenter<IViewVolcengineCategory>() {
    /**
     * Number of the last page loaded; it is the base for the next load-more request.
     */
    private var page = 1

    fun loadCategory(token: String?, categoryId: String) {
        // Category loading shows no refreshing indicator and reports failures through
        // onLoadFailed.
        model.getCategoryById(token, categoryId).compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<CategoryModel>(this) {
                override fun onNext(response: CategoryModel) {
                    view.onCategoryGet(response)
                }

                override fun onFailure(exception: DataException) {
                    view.onLoadFailed(exception)
                }
            })
    }

    fun refreshData(canRecommend: Boolean, categoryId: String) {
        // Resetting before the request makes the refresh always fetch page 1.
        page = 1
        model.getRecommendAIList(categoryId, canRecommend,page)
            .map { convertData(it) }
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.onShowRefreshing(true) }
            .doFinally { view.onShowRefreshing(false) }
            .subscribe(object : DataDisposeObserver<List<IContentItem>>(this) {
                override fun onNext(result: List<IContentItem>) {
                    // Setting the counter again on success puts it back to 1, even if a load-more
                    // that completed in the meantime had advanced it.
                    page = 1
                    view.onRefreshData(result)
                    // An empty first page means the list has ended, so the view gets both an empty
                    // refresh and onNoMoreData.
                    if (result.isEmpty()) {
                        view.onNoMoreData()
                    }
                }

                override fun onFailure(exception: DataException) {
                    view.onLoadFailed(exception)
                }
            })
    }

    fun loadMoreData(canRecommend: Boolean, categoryId: String) {
        // page is advanced only in onNext, which writes pageIndex back once the result arrives.
        val pageIndex = page + 1
        model.getRecommendAIList(categoryId, canRecommend,pageIndex)
            .map { convertData(it) }
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<List<IContentItem>>(this) {
                override fun onNext(result: List<IContentItem>) {
                    page = pageIndex
                    view.onLoadMoreData(result)
                    // onLoadDataComplete is sent only when more pages may follow; an empty page
                    // signals the end instead.
                    if (result.isEmpty()) {
                        view.onNoMoreData()
                    } else {
                        view.onLoadDataComplete()
                    }
                }

                override fun onFailure(exception: DataException) {
                    view.onLoadFailed(exception)
                    // A failed load-more ends with onLoadDataComplete as well as the error, and
                    // page is left unchanged.
                    view.onLoadDataComplete()
                }
            })
    }

    /**
     * Modules with null or empty basicData are skipped. Of the rest, only type 70 produces output,
     * and only its first basicData element becomes a NewsItem through toCommonNews with -1. Other
     * types are dropped, so for modules of type 70, 12, and 70 with empty data, the result holds
     * one NewsItem.
     */
    private fun convertData(response: List<ModuleModel>): List<IContentItem> {
        val data = arrayListOf<IContentItem>()
        response.forEach {model->
            if (model.basicData.isNullOrEmpty()) {
                return@forEach
            }
            when (model.type) {
                70 -> {
                    model.basicData[0].let {
                        val news = toCommonNews(it, -1)
                        data.add(NewsItem(news))
                    }
                }
            }
        }
        return data
    }
}
