/*
 * Loads a server-paginated feed of news items and, on refresh only, splices in modules of
 * recommended accounts before handing the list to the view. refreshData and loadMoreData both run
 * the response through convertData on the background side of io2main. The page field is the only
 * state shared between calls: refresh resets it, load-more advances it up front and rolls it back
 * on failure. subscribeFoshanHao flips a category's flag optimistically and reverts it on error,
 * while updateAllSubscribe pushes one category's flag across every already-loaded item.
 */
package com.garlevel.fs_plus.index.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.index.contract.IViewFoshanHaoRecommend
import com.garlevel.fs_plus.index.data.IIndexModel
import com.garlevel.fs_plus.index.data.entity.FoshanHaoItem
import com.garlevel.fs_plus.index.data.entity.FoshanHaoListItem
import com.garlevel.fs_plus.index.data.entity.NewsItem
import com.garlevel.fs_plus.model.CategoryExtModel
import com.garlevel.fs_plus.model.CategoryModel
import com.garlevel.fs_plus.response.FoShanHaoHotResponse
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

/**
 * 佛山号的推荐内容使用 服务器分页
 */
class FoshanHaoRecommendPresenter(private val model: IIndexModel) :
    RxBasePresenter<IViewFoshanHaoRecommend>() {

    /**
     * Last page requested; load-more advances it before the response arrives, so two quick
     * load-more calls ask for consecutive pages.
     */
    private var page: Int = 1

    /**
     * 刷新数据
     */
    fun refreshData(canRecommend: Boolean) {
        // Reset before the request so a load-more started while this refresh is pending asks for
        // page 2.
        page = 1
        model.getRecommendSubscription(canRecommend, 1)
            .map { convertData(it, true) }
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.onShowRefreshing(true)
            }
            .doFinally {
                view.onShowRefreshing(false)
            }
            .subscribe(object :
                DataDisposeObserver<List<IContentItem>>(this) {
                override fun onNext(t: List<IContentItem>) {
                    // Set again on success because a load-more that ran in between may have moved
                    // page past 1.
                    page = 1
                    view.onRefreshData(t)
                    if (t.isEmpty()) {
                        view.onNoMoreData()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    /**
     * 加载更多数据
     */
    fun loadMoreData(canRecommend: Boolean) {
        // nextPage is captured so each callback checks the page of its own request, even if page
        // changes meanwhile.
        val nextPage = page + 1
        page = nextPage
        model
            .getRecommendSubscription(canRecommend, nextPage)
            .map { convertData(it, false) }
            .compose(RxTransformer.io2main())
            .subscribe(object :
                DataDisposeObserver<List<IContentItem>>(this) {
                override fun onNext(t: List<IContentItem>) {
                    page = nextPage
                    view.onLoadMoreData(t)
                    if (t.isEmpty()) {
                        view.onNoMoreData()
                    } else if (t.isNotEmpty()) {
                        view.onLoadDataComplete()
                    }
                }

                override fun onFailure(e: DataException) {
                    // Rolls back only if no later refresh or load-more has moved page; e.g. page 3
                    // fails while page is still 3, so page becomes 2 and the next load-more asks
                    // for 3 again.
                    if (page == nextPage) {
                        page = nextPage - 1
                    }
                    view.onLoadFailed(e)
                    view.onLoadDataComplete()
                }
            })
    }

    /**
     * 订阅佛山号
     */
    fun subscribeFoshanHao(token: String, category: CategoryModel, position: Int) {
        // Repeated taps while a request is in flight also stop here, because the flag is set
        // before the request.
        if (category.isSubscribe) { // 已订阅则不再请求
            return
        }

        // Optimistic update: the row redraws at once, and onFailure restores false and redraws the
        // same position.
        category.isSubscribe = true
        view.onFoshanHaoSubscribeChanged(position)
        model
            .subscribeFoshanHao(token, category)
            .compose(RxTransformer.io2main())
            .subscribe(object :
                DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                    view.onFoshanHaoSubscribeSuccess(category)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    category.isSubscribe = false
                    view.onFoshanHaoSubscribeChanged(position)
                }
            })
    }

    /**
     * 更新佛山号的订阅状态
     */
    fun updateAllSubscribe(
        contentList: List<IContentItem>,
        categoryId: Int,
        isSubscribe: Boolean
    ) {
        // Matches by category id in both plain news items and items nested in recommend modules;
        // other item types are skipped, and the view is notified once even when nothing matched.
        for (item in contentList) {
            when (item) {
                is NewsItem -> {
                    val category = item.news.category
                    if (category != null) {
                        if (categoryId == category.id) {
                            category.isSubscribe = isSubscribe
                        }
                    }
                }
                is FoshanHaoListItem -> {
                    for (foshanHaoItem in item.items) {
                        if (foshanHaoItem is FoshanHaoItem) {
                            if (categoryId == foshanHaoItem.item.id) {
                                foshanHaoItem.item.isSubscribe = isSubscribe
                            }
                        }
                    }
                }
            }
        }

        view.onSubscribeAllChanged()
    }

    /**
     * 转换数据
     */
    private fun convertData(
        item: FoShanHaoHotResponse,
        needInsertRecommend: Boolean
    ): List<IContentItem> {
        val listItems: MutableList<IContentItem> = mutableListOf()
        // A null data list yields no news items, but modules can still be inserted into the empty
        // list.
        item.data?.forEach {
            listItems.add(NewsItem(it))
        }

        // needInsertRecommend is true only for refresh, so later pages never get modules.
        if (needInsertRecommend && !item.modules.isNullOrEmpty()) {
            var index = 0 // 已插入的推荐模块数，用于修正后续模块的插入位置
            item.modules?.forEach { itemModule ->
                itemModule.items
                    ?.map {
                        getFoshanHaoItem(it)
                    }
                    ?.let { foshanHaoItems: List<IContentItem> ->
                        itemModule.let {
                            // it.index is treated as 1-based and shifted by modules already
                            // inserted; e.g. modules at 3 and 5 go to list indexes 2 and then
                            // 1+5-1=5.
                            val newIndex = index + it.index - 1
                            // Zero or negative positions clamp to the front.
                            val insertIndex = if (newIndex >= 1) {
                                newIndex
                            } else {
                                0
                            }
                            val recommendItem =
                                FoshanHaoListItem(
                                    foshanHaoItems,
                                    it.name,
                                    it.intentDescription,
                                    it.intentUrl
                                )
                            // Positions past the end append instead of throwing from add(index,
                            // ...).
                            if (insertIndex >= listItems.size) {
                                listItems.add(recommendItem)
                            } else {
                                listItems.add(insertIndex, recommendItem)
                            }
                        }
                        // Reached only when the module's items are non-null, so a module without
                        // items neither appears nor shifts later modules.
                        index++
                    }
            }
        }

        return listItems
    }

    /**
     * 转换类的对象 "服务器返回的Category" --> "FoshanHao对象"
     */
    private fun getFoshanHaoItem(fakeCategory: CategoryModel): FoshanHaoItem {
        val categoryExt = CategoryExtModel().apply {
            imgpath = fakeCategory.headImageUrl
        }
        val category = CategoryModel().apply {
            id = fakeCategory.id
            name = fakeCategory.name
            // Only the exact string "true" counts as subscribed; null or any other value gives
            // false.
            isSubscribe = "true" == fakeCategory.subscribeState
            summary = fakeCategory.summary
            sno = fakeCategory.sno
            setCategoryExt(categoryExt)
        }
        // A new CategoryModel is built, so later flag changes on it do not touch the response
        // object.
        return FoshanHaoItem(category)
    }
}
