/*
 * Loads the service directory and the advertising data for an index screen and pushes both to the
 * view. loadService maps the raw server-type list into IServiceItem entries inside the stream,
 * shows refreshing for the whole request and reports errors through onLoadFailed.
 * loadAdvertisement fetches one advertisement model and splits it into an image-ad list and a
 * banner-ad list. The two loads share no state on the presenter.
 */
package com.garlevel.fs_plus.index.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.index.contract.IViewService
import com.garlevel.fs_plus.index.data.IIndexModel
import com.garlevel.fs_plus.index.data.entity.IServiceItem
import com.garlevel.fs_plus.index.data.entity.ServiceTypeItem
import com.garlevel.fs_plus.model.ServerTypeModel
import com.garlevel.fs_plus.common.data.entity.AdItem
import com.garlevel.fs_plus.model.TimelineAdvertisementModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class ServicePresenter(private val model: IIndexModel) : RxBasePresenter<IViewService>() {

    fun loadService() {
        // convertServiceData is applied to each emitted list before the observer, so onRefreshData
        // only ever receives converted items.
        model.getServers().map { convertServiceData(it) }
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.onShowRefreshing(true) }
            .doFinally { view.onShowRefreshing(false) }
            .subscribe(object : DataDisposeObserver<List<IServiceItem>>(this) {
                override fun onNext(response: List<IServiceItem>) {
                    view.onRefreshData(response)
                }

                override fun onFailure(exception: DataException) {
                    view.onLoadFailed(exception)
                }
            })
    }

    fun loadAdvertisement() {
        // Ads show no refreshing indicator, and their failures go to the same onLoadFailed
        // callback as the service load.
        model.getServiceAdvertisement().compose(RxTransformer.io2main()).subscribe(object : DataDisposeObserver<TimelineAdvertisementModel>(this){
            override fun onNext(result: TimelineAdvertisementModel) {
                // Each AdItem gets its position within its own source list; for example, three
                // logo entries give indexes 0, 1 and 2. A null list becomes empty through orEmpty,
                // so the view is always called with a list.
                view.onImageAdGet(result.dataTopLogoEight?.mapIndexed { index, iconEntranceModel -> AdItem(iconEntranceModel, index) }.orEmpty())
                view.onBannerAdGet(result.dataTopBanner?.mapIndexed { index, iconEntranceModel -> AdItem(iconEntranceModel, index) }.orEmpty())
            }
            override fun onFailure(exception: DataException) {
                view.onLoadFailed(exception)
            }
        })
    }

    // Keeps only types that have services; the index counts the kept types only.
    private fun convertServiceData(response: List<ServerTypeModel>): List<IServiceItem> {
        val items = mutableListOf<IServiceItem>()
        // Example: for types A (with services), B (empty) and C (with services), the output is A
        // at index 0 and C at index 1.
        var index = 0
        response.forEach { model ->
            if (!model.lifeServers.isNullOrEmpty()) {
                items.add(ServiceTypeItem(model, index++))
            }
        }

        // An empty response, or one where every type lacks services, yields an empty list, and
        // onRefreshData is still called with it.
        return items
    }


}
