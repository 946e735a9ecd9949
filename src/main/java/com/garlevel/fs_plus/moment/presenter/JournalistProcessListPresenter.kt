/*
 * Loads the progress history of a post for a list screen and lets a chief appoint a journalist to
 * that post. loadProcess flattens a JournalistProcessResult into one list of
 * IJournalistProcessItem for onDataLoad. appointJournalist sends the appointment and reports
 * success or failure. The two calls share no state, and only the appointment shows a loading
 * indicator.
 */
package com.garlevel.fs_plus.moment.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.model.AuthorModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.contract.IViewJournalistProcessList
import com.garlevel.fs_plus.moment.data.ITimelineModel
import com.garlevel.fs_plus.moment.data.entity.IJournalistProcessItem
import com.garlevel.fs_plus.moment.data.entity.JournalistProcessResult
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class JournalistProcessListPresenter(
    private val model: ITimelineModel
) : RxBasePresenter<IViewJournalistProcessList>() {

    fun loadProcess(postId: Int) {
        model.getTimelineProgress(postId)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<JournalistProcessResult>(this) {
                override fun onNext(t: JournalistProcessResult) {
                    // progress entries first, then the related news item
                    val list = mutableListOf<IJournalistProcessItem>()
                    // Null or empty progress adds nothing. For example, 3 progress entries plus
                    // news give 4 items with news last. With neither, the view still receives an
                    // empty list.
                    val progress = t.progressList
                    if (!progress.isNullOrEmpty()) {
                        list.addAll(progress)
                    }
                    t.news?.let { list.add(it) }
                    view.onDataLoad(list)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    fun appointJournalist(token: String, post: PostModel, author: AuthorModel?) {
        // A null author returns silently, with no request, no indicator and no view callback.
        if (author == null) {
            return
        }
        // The indicator is switched on at subscribe and off by doFinally, whatever the outcome.
        model.chiefHandleAppoint(token, post, author)
            .compose(RxTransformer.io2main())
            .doOnSubscribe {
                view.showLoading(true)
            }
            .doFinally {
                view.showLoading(false)
            }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onNext(t: Any) {
                    view.onAppointSuccess()
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }
}
