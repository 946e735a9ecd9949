/*
 * Drives a tag's timeline screen: it toggles the user's subscription to a tag, loads the tag's
 * details, and pages through the tag's posts. Every request is switched with RxTransformer.io2main
 * and observed by a DataDisposeObserver bound to this presenter, and failures go to
 * view.onLoadFailed. refresh and loadMore share pageHolder. refresh resets it and asks for page 1,
 * while loadMore asks for pageHolder.nextPage(). Both feed the returned ids and page data back
 * through updatePageInfo, so each load continues from whatever state the previous one left.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.moment.contract.IViewTimelineBaseTag
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.data.entity.PostTagInfo
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class TimelineBaseTagPresenter(model: ITimelineModel) :
    PostListBasePresenter<IViewTimelineBaseTag>(model) {

    /**
     * Paging state shared by refresh and loadMore; its excludeIds are sent with every post
     * request.
     */
    private val pageHolder = PageInfoHolder()

    fun subscribeTag(token: String, tag: PostTagModel) {
        // The requested state is the inverse of the current flag, e.g. a tag that is subscribed
        // (true) sends false to unsubscribe.
        val isSubscribe = !tag.isSubscribeState
        model.timelineTagSubscribe(token, tag, isSubscribe)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                // The progress indicator is shown when the request starts; doFinally hides it
                // again after success, error or disposal.
                view.showSubscribing(true)
            }
            .doFinally {
                view.showSubscribing(false)
            }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                    // The local flag changes only after the call emits, so a failed request leaves
                    // the tag unchanged and the next tap retries the same direction.
                    tag.isSubscribeState = isSubscribe
                    view.onSubscribeChanged(isSubscribe)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }

            })
    }

    fun loadTagInfo(token: String?, tagId: Int) {
        model.getTimelineTag(token, tagId).compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<PostTagInfo>(this) {
                override fun onNext(t: PostTagInfo) {
                    view.onTagData(t.tag, t.category)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }

            })
    }

    /**
     * 刷新
     */
    fun refresh(token: String?, tag: PostTagModel?, order: String?) {
        // With no tag there is nothing to fetch, so the view is told both that refreshing ended
        // and that there is no more data.
        if (tag == null) {
            view.onRefreshComplete()
            view.onNoMoreData()
            return
        }
        // This runs before the call's arguments are evaluated, so the excludeIds passed below come
        // from the reset holder.
        pageHolder.initFirstPage()
        model.getTagPosts(
            token,
            tag,
            order,
            1,
            20,
            pageHolder.excludeIds
        )
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.onPageLoad(1)
            }
            .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {
                override fun onNext(result: ListResult<PostModel>) {
                    // Storing the ids and page data here is what the next loadMore uses for its
                    // page number and exclusion list.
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
     * 加载更多
     */
    fun loadMore(token: String?, tag: PostTagModel?, order: String?) {
        // Without a tag, only the load-more indicator is ended; paging state is left untouched.
        if (tag == null) {
            view.onLoadDataComplete()
            return
        }
        model.getTagPosts(
            token,
            tag,
            order,
            pageHolder.nextPage(),
            20,
            pageHolder.excludeIds
        )
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                // The page is read when the request subscribes, after nextPage() has already been
                // evaluated for the request arguments.
                view.onPageLoad(pageHolder.currentPage())
            }
            .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {
                override fun onNext(result: ListResult<PostModel>) {
                    pageHolder.updatePageInfo(result.data.map { it.id }, result.pageData)
                    view.onLoadMoreData(result.data.map { PostItem(it, -1) })
                    // One of the two is always called, so the list either stops offering more or
                    // is released to request the next page.
                    if (PageHelper.isLastPage(result.pageData)) {
                        view.onNoMoreData()
                    } else {
                        view.onLoadDataComplete()
                    }
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                    // Unlike a refresh failure, a load-more failure also ends the loading
                    // indicator so the user can try again.
                    view.onLoadDataComplete()
                }

            })
    }

}
