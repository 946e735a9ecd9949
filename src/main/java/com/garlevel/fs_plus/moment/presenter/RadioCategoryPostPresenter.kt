/*
 * Pages through the posts of one radio category and passes them to an IViewRadioCategoryPost view.
 * refresh resets pageHolder and requests page 1. loadMore requests pageHolder's next page, so it
 * continues from the last refresh. Both record each result's ids and page data in pageHolder, wrap
 * the posts as PostItem with -1 as the second argument, and report a last page through
 * onNoMoreData.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.contract.IViewRadioCategoryPost
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class RadioCategoryPostPresenter(model: ITimelineModel) : PostListBasePresenter<IViewRadioCategoryPost>(model) {

    /**
     * Paging state shared by refresh and loadMore; only refresh resets it, so loadMore continues
     * from whatever the last successful response recorded.
     */
    private val pageHolder = PageInfoHolder()

    /**
     * 刷新
     *
     * @param categoryId     分类ID
     */
    fun refresh(categoryId: Int) {
        pageHolder.initFirstPage()
        // The first page is always page 1 with 20 items and a null fourth argument, whereas
        // loadMore passes the last entry of excludeIds.
        model.getRadioPosts(categoryId, 1, 20, null)
                .compose(RxTransformer.io2main())
                .doFinally {
                    // doFinally runs on success, error or disposal, so the refresh indicator
                    // always ends, which is why onFailure here does not call onRefreshComplete.
                    view.onRefreshComplete()
                }
                .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {
                    override fun onNext(result: ListResult<PostModel>) {
                        pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                        view.onRefreshData(result.data.map { PostItem(it, -1) })
                        if (PageHelper.isLastPage(result.pageData)) {
                            view.onNoMoreData()
                        }
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                    }

                })
    }

    /**
     * 加载下一页
     *
     * @param categoryId     分类 ID
     */
    fun loadMore(categoryId: Int) {
        // lastOrNull yields null when pageHolder has recorded no ids, so the request then carries
        // no exclude id.
        model.getRadioPosts(categoryId, pageHolder.nextPage(), 20, pageHolder.excludeIds.lastOrNull())
                .compose(RxTransformer.io2main())
                .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {
                    override fun onNext(result: ListResult<PostModel>) {
                        pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                        view.onLoadMoreData(result.data.map { PostItem(it, -1) })
                        if (PageHelper.isLastPage(result.pageData)) {
                            view.onNoMoreData()
                        } else {
                            view.onLoadDataComplete()
                        }
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                        // This chain has no doFinally, so load-more state is ended here on failure
                        // and in onNext on a page that is not the last.
                        view.onLoadDataComplete()
                    }

                })
    }
}
