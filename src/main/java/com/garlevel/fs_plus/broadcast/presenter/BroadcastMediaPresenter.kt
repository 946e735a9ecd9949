/*
 * Submits a check-in task code through ISystemModel.getCheckInTaskCode, composed with
 * RxTransformer.io2main(). The observer's onNext and onFailure are both empty, so neither the
 * result nor a DataException reaches the view or the caller.
 */
package com.garlevel.fs_plus.broadcast.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.system.data.ISystemModel
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

class BroadcastMediaPresenter(private val model: ISystemModel) : RxBasePresenter<IViewAppBase>() {

    /**
     * 提交任务
     * @param code String
     */
    fun submitTask(code: String) {
        model.getCheckInTaskCode(code).compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<Any>(this) {
                override fun onFailure(e: DataException?) {
                }

                override fun onNext(t: Any) {
                }

            })
    }
}
