/*
 * Drives a screen that shows one post tag, lets the user subscribe to or unsubscribe from it, and
 * pages through the posts filed under it. Each request runs through io2main, so its results reach
 * the view on the main thread, and every failure is passed to view.onLoadFailed. The refresh and
 * loadMore methods share pageHolder. Refresh resets it and loads page 1. Each successful page
 * feeds it the returned post ids and page data, and loadMore reads its nextPage and excludeIds for
 * the next request. This means refresh should run before the first loadMore.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.moment.contract.IViewAllPeopleTakeTag
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.PostTagInfo
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class AllPeopleTakeTagPresenter(model: ITimelineModel) : PostListBasePresenter<IViewAllPeopleTakeTag>(model) {

    /**
     * Holds paging state across calls; its excludeIds list is sent with every post request.
     */
    private val pageHolder = PageInfoHolder()

    /**
     * 订阅或取消订阅tags
     */
    fun subscribeTag(token: String, tag: PostTagModel) {

        // The requested state is the inverse of the current flag: a tag now subscribed (true)
        // sends false, an unsubscribe.
        val isSubscribe = !tag.isSubscribeState

        model.timelineTagSubscribe(token, tag, isSubscribe)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.showSubscribing(true) }
            .doFinally { view.showSubscribing(false) }
            .subscribe(object : DataDisposeObserver<Any>(this) {

                override fun onNext(t: Any) {
                    // The local flag changes only in onNext, so a failed request leaves the tag
                    // model as it was.
                    tag.isSubscribeState = isSubscribe
                    view.onSubscribeChanged(isSubscribe)
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun loadTagInfo(token: String?, tagId: Int) {
        model.getTimelineTag(token, tagId)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<PostTagInfo>(this) {
                override fun onNext(t: PostTagInfo) {
                    view.onTagData(t.tag, t.category)
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }

            })
    }

    fun refresh(token: String?, tagId: Int, order: String?) {
        // The reset happens before the request is built, so the excludeIds passed below already
        // reflect the reset holder.
        pageHolder.initFirstPage()
        // Refresh always asks for page 1 with 20 items, the same page size loadMore uses.
        model.getAllPeopleTakeTagPosts(token, tagId, order, 1, 20, pageHolder.excludeIds)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.onPageLoad(1) }
            .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {

                override fun onNext(result: ListResult<PostModel>) {

                    // Recording ids and page data here is what moves nextPage and excludeIds
                    // forward for the following loadMore.
                    pageHolder.updatePageInfo(result.data.map(PostModel::getId), result.pageData)
                    view.onRefreshData(result.data)

                    // Unlike loadMore, a refresh that is not the last page emits no
                    // onLoadDataComplete.
                    if (PageHelper.isLastPage(result.pageData)) {
                        view.onNoMoreData()
                    }
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun loadMore(token: String?, tagId: Int, order: String?) {

        // nextPage() is read when the request is built, and the doOnSubscribe below then reports
        // currentPage() to the view.
        model.getAllPeopleTakeTagPosts(token, tagId, order, pageHolder.nextPage(), 20, pageHolder.excludeIds)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.onPageLoad(pageHolder.currentPage()) }
            .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {

                override fun onNext(result: ListResult<PostModel>) {

                    pageHolder.updatePageInfo(result.data.map(PostModel::getId), result.pageData)
                    view.onLoadMoreData(result.data)

                    if (PageHelper.isLastPage(result.pageData)) {
                        view.onNoMoreData()
                    } else {
                        view.onLoadDataComplete()
                    }
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                    // Together with the success branch, this means every loadMore ends with either
                    // onNoMoreData or onLoadDataComplete.
                    view.onLoadDataComplete()
                }
            })
    }
}
