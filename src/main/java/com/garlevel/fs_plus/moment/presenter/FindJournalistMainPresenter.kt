/*
 * Drives a post list screen with two side panels, a top advertisement list and a hot journalist
 * list, which are each fetched once per call and passed straight to the view. The posts are paged
 * through one PageInfoHolder. refresh resets the holder and asks for page 1, and loadMore asks for
 * the holder's next page. Both requests send the holder's excludeIds, and both hand the returned
 * post ids and page data back to the holder, so refresh has to run before loadMore. Every failure
 * is reported through view.onLoadFailed.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.util.PageHelper
import com.garlevel.fs_plus.common.util.PageInfoHolder
import com.garlevel.fs_plus.model.AuthorModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.contract.IViewFindJournalistMain
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.AdvertisementItem
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

@Deprecated("该类已废弃，后续可删除")
class FindJournalistMainPresenter(model: ITimelineModel) :
    PostListBasePresenter<IViewFindJournalistMain>(model) {
    /**
     * Only refresh and loadMore use this holder; the advertisement and journalist loads never
     * touch it.
     */
    private val pageHolder = PageInfoHolder()

    fun refresh(token: String?, sortType: String?, location: String?) {
        // This runs before the request is built, so the excludeIds sent with page 1 are read after
        // the reset.
        pageHolder.initFirstPage()
        model.getFindJournalistPosts(token, sortType, location, 1, 20, pageHolder.excludeIds)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.onPageLoad(1)
            }
            .doFinally {
                view.onRefreshComplete()
            }
            .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {
                override fun onNext(t: ListResult<PostModel>) {
                    pageHolder.updatePageInfo(t.data.map { it.id }, t.pageData)
                    // mapIndexed numbers the items within this response only, so 20 posts get the
                    // indices 0 to 19.
                    view.onRefreshData(t.data.mapIndexed { index, postModel ->
                        PostItem(postModel, index)
                    })
                    // Only the last-page case is reported here, because doFinally already tells
                    // the view that the refresh ended.
                    if (PageHelper.isLastPage(t.pageData)) {
                        view.onNoMoreData()
                    }
                }

                // On failure the current list stays as it is and the view only gets the error.
                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                    view.onRefreshComplete()
                }
            })
    }

    /**
     * nextPage() is evaluated here, while the request is being built and before anything
     * subscribes.
     */
    fun loadMore(token: String?, sortType: String?, location: String?) {
        model.getFindJournalistPosts(
            token, sortType, location, pageHolder.nextPage(), 20, pageHolder.excludeIds
        ).compose(RxTransformer.io2main())
            .doOnSubscribe {
                // This runs at subscribe time, after the nextPage() call above, so it reports the
                // holder's page as it stands after that call.
                view.onPageLoad(pageHolder.currentPage())
            }
            .subscribe(object : DataDisposeObserver<ListResult<PostModel>>(this) {
                override fun onNext(t: ListResult<PostModel>) {
                    pageHolder.updatePageInfo(t.data.map { it.id }, t.pageData)
                    // The indices restart at 0 on every page, so a second page of 20 posts is
                    // numbered 0 to 19 again, not 20 to 39.
                    view.onLoadMoreData(t.data.mapIndexed { index, postModel ->
                        PostItem(
                            postModel,
                            index
                        )
                    })
                    // A successful load ends with exactly one of onNoMoreData or
                    // onLoadDataComplete.
                    if (PageHelper.isLastPage(t.pageData)) {
                        view.onNoMoreData()
                    } else {
                        view.onLoadDataComplete()
                    }
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                    // This ends the view's load-more state even though no items arrived.
                    view.onLoadDataComplete()
                }
            })
    }

    fun loadAdvertisement() {
        model.getJournalistMainTopAdvertisementList()
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<List<AdvertisementItem>>(this) {
                override fun onNext(t: List<AdvertisementItem>) {
                    view.onAdvertisementListData(t)
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun loadJournalist() {
        model.getHotJournalistList()
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<List<AuthorModel>>(this) {
                override fun onNext(t: List<AuthorModel>) {
                    view.onJournalistData(t)
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }
            })
    }
}
