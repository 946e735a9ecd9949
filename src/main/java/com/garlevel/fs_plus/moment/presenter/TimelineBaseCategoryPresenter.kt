/*
 * Presenter for one timeline category screen that loads the category header (data, hot tags,
 * advertisement) and pages through its posts by order. refresh resets a private PageInfoHolder and
 * fetches page 1, and loadMore fetches the following page. Both record returned ids and page data
 * back into the holder, so loadMore relies on an earlier refresh. Posts are wrapped as PostItem
 * before reaching the view. Category subscription changes only after the server confirms them.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.contract.IViewTimelineBaseCategory
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.data.entity.TimelineCategoryResult
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class TimelineBaseCategoryPresenter(model: ITimelineModel)
    : PostListBasePresenter<IViewTimelineBaseCategory>(model) {

    /**
     * Paging state for the category post list, shared by refresh and loadMore; its excludeIds go
     * with every request.
     */
    private val pageHolder = PageInfoHolder()

    fun loadCategory(token: String?, categoryId: Int){
        // The header request is independent of the post paging state and can run before or
        // alongside refresh.
        model.getTimelineCategory(token, categoryId)
                .compose(RxTransformer.io2main())
                .subscribe(object : DataDisposeObserver<TimelineCategoryResult>(this){
                    override fun onNext(t: TimelineCategoryResult) {
                        // The three view callbacks fire in this order from one response: category
                        // data, then hot tags, then the advertisement.
                        view.onCategoryData(t.data)
                        view.onHotTagsGet(t.tags)
                        view.onAdvertisementGet(t.advertisement)
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                    }
                })
    }

    /**
     * showRefresh only controls the start and complete refresh callbacks; the post request is made
     * either way.
     */
    fun refresh(token: String?, category: TimelineCategoryModel, order: String?, showRefresh: Boolean){
        pageHolder.initFirstPage()
        // initFirstPage runs before excludeIds is read, so the page-1 request uses the reset
        // holder state.
        model.getCategoryPosts(token, category, order, 1, 20, pageHolder.excludeIds)
                .compose(RxTransformer.io2main())
                .doOnSubscribe { if (showRefresh) view.onStartRefresh();view.onPageLoad(1) }
                .doFinally { if (showRefresh) view.onRefreshComplete() }
                .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this){
                    override fun onNext(result: ListResult<PostModel>) {
                        pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                        // Each post is wrapped as PostItem with a fixed second argument of -1.
                        view.onRefreshData(result.data.map { PostItem(it, -1) })
                        if (PageHelper.isLastPage(result.pageData))
                            view.onNoMoreData()
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                    }
                })
    }

    fun loadMore( token: String?, category: TimelineCategoryModel, order: String?){
        // nextPage() runs while the arguments are built, before doOnSubscribe, so the
        // currentPage() reported to onPageLoad is read after that call.
        model.getCategoryPosts(token, category, order, pageHolder.nextPage(), 20,
                    pageHolder.excludeIds)
                .compose(RxTransformer.io2main())
                .doOnSubscribe { view.onPageLoad(pageHolder.currentPage()) }
                .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this){
                    override fun onNext(result: ListResult<PostModel>) {
                        pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                        view.onLoadMoreData(result.data.map { PostItem(it, -1) })
                        if (PageHelper.isLastPage(result.pageData))
                            view.onNoMoreData()
                        else
                            view.onLoadDataComplete()
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                        // Completion is signalled after a failure too, so the view can end its
                        // load-more state and allow a retry.
                        view.onLoadDataComplete()
                    }
                })
    }

    fun subscribeCategory(token: String, category: TimelineCategoryModel){
        // The target state is computed once and used for both the request and the local update, so
        // true requests false.
        val newSubscribeState = !category.isSubscribeState
        model.timelineCategorySubscribe(token, category, newSubscribeState)
                .compose(RxTransformer.io2main())
                .subscribe(object : DataDisposeObserver<Any>(this){
                    override fun onNext(t: Any) {
                        // Unlike the tag list, the model is changed only after success, so a
                        // failed request leaves the category and view untouched.
                        category.isSubscribeState = newSubscribeState
                        view.onSubscribeCategoryChanged(category)
                    }

                    override fun onFailure(e: DataException) {
                        view.onLoadFailed(e)
                    }
                })
    }
}
