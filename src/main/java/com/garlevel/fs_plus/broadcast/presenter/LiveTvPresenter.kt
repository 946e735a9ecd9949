/*
 * Fetches the live TV channel list and, separately, the programme titles of one channel from
 * IBroadcastModel. Each request is composed with RxTransformer.io2main() and delivered to
 * IViewLiveTv through onChannelGet or onProgramTitleGet. Failures of both requests go to the same
 * onLoadFailed callback, so the callback alone does not tell the view which request failed.
 */
package com.garlevel.fs_plus.broadcast.presenter

import com.garlevel.fs_plus.broadcast.contract.IViewLiveTv
import com.garlevel.fs_plus.broadcast.data.IBroadcastModel
import com.garlevel.fs_plus.broadcast.data.entity.ProgramTitleItem
import com.garlevel.fs_plus.broadcast.data.entity.TvChannelEntity
import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class LiveTvPresenter(private val model: IBroadcastModel) : RxBasePresenter<IViewLiveTv>() {

    /**
     * 加载直播电视频道列表
     */
    fun getTvChannelList() {
        model.getTvChannelList().compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<List<TvChannelEntity>>(this) {

                override fun onFailure(e: DataException) {
                    view.onLoadFailed(e)
                }

                override fun onNext(t: List<TvChannelEntity>) {
                    view.onChannelGet(t)
                }

            })
    }

    /**
     *
     * @param channel TvChannelEntity?
     */
    fun getProgramListTitle(channel: TvChannelEntity?) {
        // A null channel returns without making a request or calling the view, so the view gets
        // neither titles nor onLoadFailed.
        channel ?: return
        model.getChannelProgramTitle(channel).compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<List<ProgramTitleItem>>(this) {

                override fun onNext(t: List<ProgramTitleItem>) {
                    view.onProgramTitleGet(t)
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }

            })
    }

}
