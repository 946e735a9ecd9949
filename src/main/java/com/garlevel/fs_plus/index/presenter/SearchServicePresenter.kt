/*
 * Runs a keyword search for servers through the model and hands the result list or a failure to
 * the attached view. It also toggles the view's refreshing indicator around the request. The
 * request is an Rx chain composed with io2main and observed by a DataDisposeObserver bound to this
 * presenter.
 */
package com.garlevel.fs_plus.index.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.index.contract.IViewSearchService
import com.garlevel.fs_plus.index.data.IIndexModel
import com.garlevel.fs_plus.model.ServersItemModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class SearchServicePresenter(private val model: IIndexModel) :
    RxBasePresenter<IViewSearchService>() {

    fun searchService(showRefresh: Boolean, keyword: String?) {
        // Null or empty keywords return before any request, so the view gets no callback and the
        // refreshing state is left as it was.
        if (keyword.isNullOrEmpty()) {
            return
        }
        // doOnSubscribe turns the indicator on only when showRefresh is true. doFinally turns it
        // off whenever the stream ends or is disposed, so a silent search still ends with
        // onShowRefreshing(false).
        model.searchServers(keyword).compose(RxTransformer.io2main())
            .doFinally { view.onShowRefreshing(false) }
            .doOnSubscribe { if (showRefresh) view.onShowRefreshing(true) }
            .subscribe(object : DataDisposeObserver<List<ServersItemModel>>(this) {
                override fun onNext(response: List<ServersItemModel>) {
                    view.onResultGet(response)
                }

                override fun onFailure(exception: DataException) {
                    view.onLoadFailed(exception)
                }
            })
    }
}
