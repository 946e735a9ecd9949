/*
 * Loads the detail of one music album for a given sort type. It passes the detail to
 * IViewMusicAlbum.onDataGet, or a DataException to onLoadFailed, and switches showLoading on at
 * subscription and off in doFinally.
 */
package com.garlevel.fs_plus.broadcast.presenter

import com.garlevel.fs_plus.broadcast.contract.IViewMusicAlbum
import com.garlevel.fs_plus.broadcast.data.IBroadcastModel
import com.garlevel.fs_plus.broadcast.data.entity.MusicAlbumDetail
import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class MusicAlbumPresenter(private val model: IBroadcastModel) : RxBasePresenter<IViewMusicAlbum>() {

    fun loadData(albumId: String?, sortType: Int) {
        // A null or empty albumId returns before subscribing, so showLoading is never called. Past
        // this check albumId is smart-cast to a non-null String, and sortType is passed to the
        // model unchecked.
        if (albumId.isNullOrEmpty()) {
            return
        }
        model.getAlbumDetail(albumId, sortType).compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<MusicAlbumDetail>(this) {

                override fun onNext(t: MusicAlbumDetail) {
                    view.onDataGet(t)
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }

            })

    }
}
