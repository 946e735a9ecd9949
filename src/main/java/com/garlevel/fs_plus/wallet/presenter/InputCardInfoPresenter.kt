/*
 * Reads a card number from a photo and fetches card details for a typed number. getCardInfo keeps
 * loadingCardNo, lastCardNo and disposable between calls. Repeated input for one number therefore
 * starts only one request, and a newer number cancels the older request.
 */
package com.garlevel.fs_plus.wallet.presenter

import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.data.NetErrorMsg
import com.garlevel.fs_plus.wallet.contract.IViewInputCardInfo
import com.garlevel.fs_plus.wallet.data.IWalletModel
import com.garlevel.fs_plus.wallet.data.entity.BankCardInfo
import com.garlevel.fs_plus.wallet.data.entity.OcrBankCardInfo
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException
import io.reactivex.disposables.Disposable
import java.io.File

class InputCardInfoPresenter(private val model: IWalletModel) : RxBasePresenter<IViewInputCardInfo>() {
    fun ocrBankCard(imgFile: File?) {
        // A null or missing file is reported to the view, and no request is made.
        if (imgFile == null || !imgFile.exists()) {
            view.onInvalidOcrImg()
            return
        }
        model.ocrBankCard(imgFile)
                .compose(RxTransformer.io2main<OcrBankCardInfo>())
                .doOnSubscribe { view.showLoading(true) }
                .doFinally { view.showLoading(false) }
                .subscribe(object : DataDisposeObserver<OcrBankCardInfo>(this) {
                    override fun onNext(t: OcrBankCardInfo) {
                        view.onOcrSuccess(t.cardNumber)
                    }

                    override fun onFailure(e: DataException?) {
                        view.onLoadFailed(e)
                    }
                })
    }

    fun getCardInfo(cardNo: String?) {
        // Numbers that are null, empty or shorter than 8 characters are ignored.
        if (cardNo.isNullOrEmpty() || cardNo.length<8)
            return
        if(loadingCardNo==cardNo)return

        // Disposing runs the old chain's doFinally, which clears loadingCardNo, so this step must
        // come before the new number is stored. It also comes before the lastCardNo check.
        // Example: 12345678 was loaded, 123456789 is in flight, and the user goes back to
        // 12345678. The pending request is dropped and no new one starts.
        if(disposable!=null && !disposable!!.isDisposed)disposable!!.dispose()
        if (lastCardNo == cardNo) return
        this.loadingCardNo = cardNo
        model.getCardInfo(cardNo)
                .compose(RxTransformer.io2main())
                .doFinally { loadingCardNo =null }
                .subscribe(object : DataDisposeObserver<BankCardInfo>(this) {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposable=d
                    }

                    override fun onNext(t: BankCardInfo) {
                        view.onGetCard(t)
                        // lastCardNo is set only on success, so a number that failed can be
                        // requested again.
                        lastCardNo = cardNo
                    }

                    override fun onFailure(e: DataException?) {
                        // Server errors are dropped without telling the view.
                        if (!NetErrorMsg.isServerError(e))
                            view.onLoadFailed(e)
                    }
                })
    }

    private var loadingCardNo: String?=null
    var lastCardNo: String? = null

    var disposable: Disposable?=null
}
