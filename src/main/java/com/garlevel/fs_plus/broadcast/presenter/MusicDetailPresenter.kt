/*
 * Fetches an album audio's detail, its previous and next audios, and its like state through
 * IBroadcastModel, and passes each result to IViewMusicDetail on the main thread via
 * RxTransformer.io2main. The detail and neighbour loads call onGettingData(true) when they
 * subscribe and onGettingData(false) in doFinally, so the loading state is cleared on success and
 * on failure. Neighbour lookups report a failure as a null audio, while detail and like failures
 * go to onLoadFailed.
 */
package com.garlevel.fs_plus.broadcast.presenter

import com.garlevel.fs_plus.broadcast.contract.IViewMusicDetail
import com.garlevel.fs_plus.broadcast.data.IBroadcastModel
import com.garlevel.fs_plus.broadcast.data.entity.MusicAlbumDetail
import com.garlevel.fs_plus.broadcast.data.entity.MusicAudio
import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

/**
 *    desc   : 音频详情
 */
class MusicDetailPresenter(private val model: IBroadcastModel) : RxBasePresenter<IViewMusicDetail>() {

    /**
     * 加载详情数据
     * @param albumId   专辑Id
     * @param musicId   音频Id
     */
    fun loadData(token: String?, albumId: String?, musicId: String?) {
        // Missing ids end the call with no view callback, so the loading state is never shown.
        if (albumId.isNullOrEmpty() || musicId.isNullOrEmpty()) {
            return
        }

        model.getAlbumSingleAudio(token, albumId, musicId)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.onGettingData(true) }
            .doFinally {
                view.onGettingData(false)
            }.subscribe(object : DataDisposeObserver<MusicAlbumDetail>(this) {
                override fun onNext(t: MusicAlbumDetail) {
                    view.onDataGet(t)
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    /**
     * 获取指定专辑下当前音频的后一个
     * @param albumId   音频专辑id
     * @param musicId   音频id
     */
    fun getNextAudio(albumId: String?, musicId: String?, sortType: Int) {
        // Unlike loadData, invalid ids still answer the view with null, so a caller waiting for
        // the next audio gets a reply here too.
        if (albumId.isNullOrEmpty() || musicId.isNullOrEmpty()) {
            view.onNextAudioGet(null)
            return
        }

        // sortType is passed through unchanged, so which audio counts as next depends on how the
        // model orders for that value.
        model.getNextAudio(albumId, musicId, sortType)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.onGettingData(true) }
            .doFinally {
                view.onGettingData(false)
            }.subscribe(object : DataDisposeObserver<MusicAudio>(this) {
                override fun onNext(t: MusicAudio) {
                    view.onNextAudioGet(t)
                }

                override fun onFailure(e: DataException) {
                    // Errors become a null result, the same answer as for missing ids, so the view
                    // cannot tell a failed request from invalid input.
                    view.onNextAudioGet(null)
                }
            })
    }

    /**
     * 获取指定专辑下当前音频的前一个
     * @param albumId   音频专辑id
     * @param musicId   音频id
     */
    fun getPreAudio(albumId: String?, musicId: String?, sortType: Int) {
        if (albumId.isNullOrEmpty() || musicId.isNullOrEmpty()) {
            view.onPreAudioGet(null)
            return
        }

        model.getPreAudio(albumId, musicId, sortType)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.onGettingData(true) }
            .doFinally {
                view.onGettingData(false)
            }.subscribe(object : DataDisposeObserver<MusicAudio>(this) {
                override fun onNext(t: MusicAudio) {
                    view.onPreAudioGet(t)
                }

                override fun onFailure(e: DataException) {
                    view.onPreAudioGet(null)
                }
            })
    }

    /**
     * 音频添加点赞/取消点赞
     */
    fun submitMusicLove(token: String, album: MusicAlbumDetail?) {
        // The like targets the audio inside the album; a null album, audio or id ends the call.
        val musicId = album?.audio?.id
        if (musicId.isNullOrEmpty())
            return

        model.postPeanutLoveAdd(token, musicId, 23)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<String>(this) {
                override fun onNext(t: String) {
                    // The local like state flips only after the server accepts the request, so a
                    // failure leaves it unchanged; album cannot be null here because musicId was
                    // read from it.
                    album!!.toggleLike()
                    view.onLoveChange(album.isLikeStatus())
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }
}
