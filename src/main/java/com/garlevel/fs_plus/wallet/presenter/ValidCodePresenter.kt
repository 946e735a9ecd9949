/*
 * Checks a phone number and, if it passes, drives a once-per-second countdown on the view until
 * the countdown reaches zero or is cleared.
 */
package com.garlevel.fs_plus.wallet.presenter

import com.garlevel.fs_plus.wallet.contract.IViewValidCode
import com.garlevel.mvparch.base.RxBasePresenter
import com.garlevel.mvparch.data.DataDisposeObserver
import com.garlevel.mvparch.data.DataException
import com.garlevel.utilcode.util.RegexUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ValidCodePresenter  : RxBasePresenter<IViewValidCode>() {


    fun sendValidCode(phone: String?, countDownTime: Long) {
        // A null or empty number, or one that RegexUtil.isMobile rejects, stops here with
        // onInvalidPhone, and no timer starts.
        if (phone.isNullOrEmpty() || !RegexUtil.isMobile(phone)) {
            view.onInvalidPhone()
            return
        }
        // interval emits 0, 1, 2 and so on, starting at once. take keeps countDownTime + 1 ticks,
        // and map turns tick i into countDownTime - i. So 60 yields 60, 59 and so on down to 0
        // over 60 seconds, and the stream then completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(countDownTime + 1)
            .map { (countDownTime - it).toInt() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DataDisposeObserver<Int>(this@ValidCodePresenter){
                override fun onNext(t: Int) {
                    view.onCountdown(t)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    view.showGettingValidCode()
                }

                override fun onFailure(e: DataException?) {
                    view.onLoadFailed(e)
                    view.onResetCountdown()
                }

                override fun onComplete() {
                    super.onComplete()
                    view.onResetCountdown()
                }
            })
    }

    fun clearCountdown() {
        clearAll()
        // The view is reset here directly, after clearAll(), instead of waiting for onComplete.
        view.onResetCountdown()
    }
}
