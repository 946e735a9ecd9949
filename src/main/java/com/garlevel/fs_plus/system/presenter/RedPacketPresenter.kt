/*
 * Runs the red-packet lottery for a token and activity code and reports the outcome to the view.
 * The request comes from the model, is composed with RxTransformer.io2main(), and shows loading on
 * subscribe. Loading is hidden on both success and failure. An empty prize and a failure both end
 * in onNoPrize, so the view gets no separate error callback.
 */
package com.garlevel.fs_plus.system.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.system.contract.IViewRedPacket
import com.garlevel.fs_plus.system.data.ISystemModel
import com.garlevel.fs_plus.system.data.entity.PrizeInfo
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException

/**
 * 拆红包Presenter
 * @param model
 */
class RedPacketPresenter  // 数据源model管理
constructor(private val model: ISystemModel) :
    RxBasePresenter<IViewRedPacket>() {

    /**
     * 尝试领取红包
     *
     * @param token        当前用户的登录token
     * @param activityCode 当前红包活动标识
     */
    fun tryLottery(
        token: String,
        activityCode: String?
    ) {
        model.tryLottery(token, activityCode).compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoading(true) }
            .subscribe(
                object : DataDisposeObserver<PrizeInfo>(this) {
                    override fun onNext(prizeInfo: PrizeInfo) {
                        view.showLoading(false)
                        // A prize for which noPrize() is true counts as a miss; only other prizes
                        // reach onPrizeGet.
                        if (prizeInfo.noPrize()) {
                            view.onNoPrize()
                        } else {
                            view.onPrizeGet(prizeInfo)
                        }
                    }

                    // A failure is shown to the user as a plain miss.
                    override fun onFailure(e: DataException?) {
                        view.showLoading(false)
                        view.onNoPrize()
                    }
                })
    }
}
