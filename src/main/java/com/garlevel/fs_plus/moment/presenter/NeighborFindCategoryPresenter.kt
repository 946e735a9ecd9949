/*
 * Loads the neighbor-scope category list page by page and toggles a category's subscription,
 * pushing each result to the view. refreshCategory resets pageHolder and fetches page 1, and
 * loadMoreCategory asks pageHolder for the next page. Each successful response writes its page
 * data back into pageHolder, so load-more depends on an earlier refresh. Both loads show the
 * loading indicator when subscribed and hide it in doFinally, so it clears on success, failure or
 * disposal.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.contract.IViewNeighborFindCategory
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.FindCategoryItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class NeighborFindCategoryPresenter(private val model: ITimelineModel) :
        RxBasePresenter<IViewNeighborFindCategory>() {
    /**
     * Paging state shared by refreshCategory and loadMoreCategory; it is reset only by
     * refreshCategory.
     */
    private val pageHolder = PageInfoHolder()

    /**
     * 刷新分类
     */
    fun refreshCategory(token: String?, type: String) {
        // Reset before the request, so a later loadMoreCategory continues from this refresh rather
        // than from an older list.
        pageHolder.initFirstPage()

        model.getSecondCategories(token, "NEIGHBOR", 1, 20)
                .compose(RxTransformer.io2main())
                .doOnSubscribe { view.showLoadingData(true) }
                .doFinally { view.showLoadingData(false) }
                .subscribe(object : DataDisposeObserver<ListResult<TimelineCategoryModel>>(this) {
                    override fun onNext(result: ListResult<TimelineCategoryModel>) {
                        // Categories need no exclusion list, so only the page data is recorded.
                        pageHolder.updatePageInfo(emptyList(), result.pageData)

                        // 热门：按互动量降序，只显示一页
                        val data = if ("hotCount" == type)
                            // The score weights total interaction by 10 and adds sno. For example,
                            // fans 3 + comments 2 + posts 5 gives 10·10 + sno 4 = 104, while the
                            // same total with sno 7 gives 107 and sorts first.
                            result.data.sortedByDescending { (it.fansCount + it.commentCount + it.postCount) * 10 + it.sno }
                        else
                            result.data
                        view.onRefreshData(type, data.map { FindCategoryItem(it) })

                        // The hot list is always ended after the first page, even when the server
                        // has more, so the view stops asking for more.
                        if (PageHelper.isLastPage(result.pageData)
                                || "hotCount" == type)
                            view.onNoMoreData()
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                    }
                })

    }

    /**
     * 加载更多分类
     */
    fun loadMoreCategory(token: String?, type: String) {
        // Page size stays 20 to match refreshCategory. type is not used here, so no hot sorting is
        // applied to appended pages.
        model.getSecondCategories(token, "NEIGHBOR", pageHolder.nextPage(), 20)
                .compose(RxTransformer.io2main())
                .doOnSubscribe { view.showLoadingData(true) }
                .doFinally { view.showLoadingData(false) }
                .subscribe(object : DataDisposeObserver<ListResult<TimelineCategoryModel>>(this) {
                    override fun onNext(result: ListResult<TimelineCategoryModel>) {
                        pageHolder.updatePageInfo(emptyList(), result.pageData)

                        view.onLoadMoreData(result.data.map { FindCategoryItem(it) })

                        if (PageHelper.isLastPage(result.pageData))
                            view.onNoMoreData()
                        else
                            view.onLoadDataComplete()
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                        // Ends the load-more state on failure too, so the view is not left waiting
                        // and can retry.
                        view.onLoadDataComplete()
                    }
                })
    }

    /**
     * 订阅/取消订阅 分类
     */
    fun subscribeCategory(token: String, category: TimelineCategoryModel, position: Int) {
        // The target state is the inverse of the current one; the request sends this value.
        val subscribe = !category.isSubscribeState
        model.timelineCategorySubscribe(token, category, subscribe)
                .compose(RxTransformer.io2main())
                .subscribe(object : DataDisposeObserver<Any>(this) {
                    override fun onNext(t: Any) {
                        // The local model is changed only after the server succeeds, so a failed
                        // request leaves the shown state untouched. position tells the view which
                        // row to redraw.
                        category.isSubscribeState = subscribe
                        view.onSubscribeChanged(position)
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                    }
                })
    }

}
