/*
 * Fetches one page of a sub-channel's content list through the broadcast model and passes it to
 * the sub-channel view, or forwards a DataException to the view on failure.
 */
package com.garlevel.fs_plus.broadcast.presenter

import com.garlevel.fs_plus.broadcast.contract.IViewPodSubChannel
import com.garlevel.fs_plus.broadcast.data.IBroadcastModel
import com.garlevel.fs_plus.broadcast.data.entity.BaseContent
import com.garlevel.fs_plus.broadcast.data.entity.FmSubChannelListResp
import com.garlevel.fs_plus.common.io2main
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class PodCastMoreContentListPresenter
constructor(private val model: IBroadcastModel) : RxBasePresenter<IViewPodSubChannel>() {
    fun getContentList(id: Int?, page: Int?) {
        model.getSubChannleList(id, page).compose(io2main()).subscribe(object :
            DataDisposeObserver<FmSubChannelListResp>(this) {
            override fun onNext(t: FmSubChannelListResp) {
                // A response without data becomes an empty list, so the view still receives a list
                // for this page.
                if (t.data == null) {
                    view.onContentListGet(ArrayList())
                    return
                }
                view.onContentListGet(t.data as ArrayList<BaseContent>)
            }

            override fun onFailure(e: DataException) {
                view.onLoadFailed(e)
            }
        })
    }
}
