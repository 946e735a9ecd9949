/*
 * Fetches one TV channel's programme list for a given date. The list is fetched on the io
 * scheduler and delivered on the main thread, where it goes to onProgramListGet, or the error goes
 * to onLoadFailed.
 */
package com.garlevel.fs_plus.broadcast.presenter

import com.garlevel.fs_plus.broadcast.contract.IViewTvProgram
import com.garlevel.fs_plus.broadcast.data.IBroadcastModel
import com.garlevel.fs_plus.broadcast.data.entity.ProgramItem
import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

/**
 * 电视频道某一天的节目单
 */
class TvProgramPresenter(private val model: IBroadcastModel) : RxBasePresenter<IViewTvProgram>() {

    /**
     * Without a channel or a date there is nothing to ask for, so the view gets no callback.
     */
    fun loadProgramList(channelId: String?, date: String?) {
        if (channelId == null || date == null) return
        // Past the null check, channelId and date are smart-cast to non-null. They are passed on
        // exactly as given, with no check of the date format.
        model.getChannelProgramList(channelId, date).compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<List<ProgramItem>>(this) {

                override fun onNext(t: List<ProgramItem>) {
                    view.onProgramListGet(t)
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                }
            })
    }
}
