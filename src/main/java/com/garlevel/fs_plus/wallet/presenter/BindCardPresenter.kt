/*
 * Runs a bank card binding flow for IViewBindCard. bindCard and sendValidCode check the card and
 * phone locally, then request a BindCardResult from the model and hand it to the view together
 * with the card and phone. verifyValidCode takes such a result, the card and the code the user
 * entered, and asks the model to confirm the binding. Each step reports local rejections, server
 * errors and other failures through separate view callbacks.
 */
package com.garlevel.fs_plus.wallet.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.NetErrorMsg
import com.garlevel.fs_plus.wallet.contract.IViewBindCard
import com.garlevel.fs_plus.wallet.data.IWalletModel
import com.garlevel.fs_plus.wallet.data.entity.BankCardInfo
import com.garlevel.fs_plus.wallet.data.entity.BindCardResult
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException
import com.garlevel.utilcode.util.RegexUtil

class BindCardPresenter(private val model: IWalletModel) : RxBasePresenter<IViewBindCard>() {

    fun bindCard(cardNo: String?, cardInfo: BankCardInfo?, phone: String?) {
        // The card check runs first, so input with both a missing card and a bad phone reports
        // only onCardInfoEmpty. These null checks also let cardNo and phone be passed on as
        // non-null.
        if (cardInfo == null || cardNo.isNullOrEmpty()) {
            view.onCardInfoEmpty()
            return
        }
        if (phone.isNullOrEmpty() || !RegexUtil.isMobile(phone)) {
            view.onInvalidPhone()
            return
        }
        model.bindCard(cardNo, cardInfo, phone)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<BindCardResult>(this) {
                override fun onNext(result: BindCardResult) {
                    view.onBindCardSuccess(result, cardInfo, phone)
                }

                override fun onFailure(e: DataException?) {
                    // Server errors show their message, or an empty string when the exception is
                    // null. Every other failure goes to the generic onLoadFailed.
                    if (NetErrorMsg.isServerError(e))
                        view.onBindCardFailure(e?.msg ?: "")
                    else
                        view.onLoadFailed(e)
                }
            })
    }

    /**
     * Makes the same checks and the same model.bindCard request as bindCard, but shows no loading
     * indicator and reports success to onSendValidCodeSuccess.
     */
    fun sendValidCode(cardNo: String?, cardInfo: BankCardInfo?, phone: String?) {
        if (cardInfo == null || cardNo.isNullOrEmpty()) {
            view.onCardInfoEmpty()
            return
        }
        if (phone.isNullOrEmpty() || !RegexUtil.isMobile(phone)) {
            view.onInvalidPhone()
            return
        }
        model.bindCard(cardNo, cardInfo, phone)
            .compose(RxTransformer.io2main())
            .subscribe(object : DataDisposeObserver<BindCardResult>(this) {
                override fun onNext(result: BindCardResult) {
                    view.onSendValidCodeSuccess(result, cardInfo, phone)
                }

                override fun onFailure(e: DataException?) {
                    if (NetErrorMsg.isServerError(e))
                        view.onBindCardFailure(e?.msg ?: "")
                    else
                        view.onLoadFailed(e)
                }
            })
    }

    fun verifyValidCode(bingCardResult: BindCardResult?, cardInfo: BankCardInfo?, validCode: String?) {
        if (bingCardResult == null || cardInfo == null) {
            view.onInvalidCardResult()
            return
        }
        if (validCode.isNullOrEmpty()) {
            view.onEmptyValidCode()
            return
        }
        model.verifyBindCardValidCode(bingCardResult, cardInfo, validCode)
            .compose(RxTransformer.io2main())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe(object : DataDisposeObserver<Any>(this) {
                // The response payload is ignored; reaching onNext is enough to report success.
                override fun onNext(result: Any) {
                    view.onBindSuccess()
                }

                override fun onFailure(e: DataException?) {
                    // A DataException with code 40 is singled out, so the view shows its message
                    // through onValidCodeError instead of the server-error or generic paths below.
                    if (e != null && e.code == 40) {
                        view.onValidCodeError(e.msg)
                    } else {
                        if (NetErrorMsg.isServerError(e))
                            view.onBindFailure(e?.msg ?: "")
                        else
                            view.onLoadFailed(e)
                    }
                }

            })
    }
}
