/*
 * Pages through an album's audio list: refresh restarts at page 1, and loadMore continues from the
 * counter that refresh leaves behind. page holds the next page to request, so after refresh sends
 * page 1 it is left at 2. An empty page tells the view there is no more data.
 */
package com.garlevel.fs_plus.broadcast.presenter

import com.garlevel.fs_plus.broadcast.contract.IViewMusicList
import com.garlevel.fs_plus.broadcast.data.IBroadcastModel
import com.garlevel.fs_plus.broadcast.data.entity.MusicAudio
import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

/**
 *    desc   : 音频列表
 */
class MusicListPresenter(private val model: IBroadcastModel) : RxBasePresenter<IViewMusicList>() {
    /**
     * Shared by refresh, loadMore and increasePage.
     */
    private var page = 1

    /**
     * Moves the counter on without a request; e.g. after refresh page is 2, and after increasePage
     * the next loadMore asks for page 3.
     */
    fun increasePage() {
        page++
    }

    /**
     * 刷新
     * @param albumId   专辑id
     * @param sortType  排序方式
     */
    fun refresh(showRefresh: Boolean, albumId: String?, sortType: Int) {
        if (albumId.isNullOrEmpty()) {
            return
        }
        page = 1

        model.getAlbumAudioList(albumId, sortType, page++).compose(RxTransformer.io2main())
            .doOnSubscribe {
                // With showRefresh false the refresh runs without the spinner, but doFinally still
                // hides it at the end.
                if (showRefresh)
                    view.showingRefresh(true)
            }.doFinally { view.showingRefresh(false) }
            .subscribe(object : DataDisposeObserver<List<MusicAudio>>(this) {
                override fun onNext(t: List<MusicAudio>) {
                    view.onRefreshGet(t)

                    // An empty first page is still handed to the view before the list is marked as
                    // ended.
                    if (t.isEmpty())
                        view.onNoMoreData()
                }

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }
            })
    }

    /**
     * 加载更多数据
     * @param sortType  排序方式
     */
    fun loadMore(albumId: String?, sortType: Int) {
        if (albumId.isNullOrEmpty()) {
            view.onLoadDataComplete()
            return
        }
        // page advances when the request is made and is stepped back if the load fails, so a
        // retry asks for the same page.
        model.getAlbumAudioList(albumId, sortType, page++)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<List<MusicAudio>>(this) {
                override fun onNext(t: List<MusicAudio>) {
                    view.onLoadMoreGet(t)

                    if (t.isEmpty())
                        view.onNoMoreData()
                    else
                        view.onLoadDataComplete()
                }

                override fun onFailure(e: DataException) {
                    page--
                    view.onLoadFailed(e)
                    // Called after the error so the view can leave its load-more state.
                    view.onLoadDataComplete()
                }
            })
    }
}
