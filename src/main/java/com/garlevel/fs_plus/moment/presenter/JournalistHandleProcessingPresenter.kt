/*
 * Loads one news item by id and submits a processing result for a post, sending each outcome to
 * IViewJournalistHandleProcessing. loadNewsInfo and submit each make one ITimelineModel call and
 * switch their own loading indicator around it. submit takes a NewsItem that must carry a newsId
 * only when report is true. No state is kept between calls.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.contract.IViewJournalistHandleProcessing
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.NewsItem
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class JournalistHandleProcessingPresenter(
    private val model: ITimelineModel
) : RxBasePresenter<IViewJournalistHandleProcessing>() {

    fun loadNewsInfo(newId: String) {
        model.getTimelineNews(newId)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                // doFinally runs after success, failure or disposal, so this indicator is always
                // switched back off.
                view.showLoadingNews(true)
            }
            .doFinally {
                view.showLoadingNews(false)
            }
            .subscribe(object : DataDisposeObserver<NewsItem>(this) {
                override fun onNext(t: NewsItem) {
                    view.onNewsInfo(t)
                }

                // Any failure, not only a missing item, makes the view treat the news as not found
                // and also report the error.
                override fun onFailure(e: DataException) {
                    view.onNewsNotFound()
                    view.onLoadFailed(e)
                }
            })
    }

    fun submit(
        token: String, post: PostModel, content: String?,
        report: Boolean, open: Boolean, newsItem: NewsItem?
    ) {
        // The news check runs before the content check, so with report true, no newsId and empty
        // content the view gets only onNewsEmpty. With report false, newsItem may be null.
        if (report && newsItem?.newsId.isNullOrEmpty()) {
            view.onNewsEmpty()
            return
        }
        if (content.isNullOrEmpty()) {
            view.onContentEmpty()
            return
        }
        // content is smart-cast to non-null by the check above; no request is made when either
        // check fails.
        model.journalistHandleProcessing(token, post, open, content, report, newsItem)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                    view.onHandleSuccess()
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }
}
