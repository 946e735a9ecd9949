package com.garlevel.fs_plus.common

import com.garlevel.mvparch.data.DataException
import com.garlevel.mvparch.data.RepositoryManager
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object RxTransformer {

    /**
     * Subscribes upstream on the io scheduler and delivers on the main thread; with delayError an
     * error waits until the items before it have been delivered.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> io2main(delayError: Boolean = false): ObservableTransformer<T, T> =
        ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), delayError)
        }

    /**
     * Hands an upstream error, turned into a DataException, to handler together with the
     * downstream observer instead of passing it on: handler decides what the observer gets
     * (onComplete, onError or items).
     */
    @JvmStatic
    fun <T> processError(handler: (DataException?, Observer<in T>) -> Unit): ObservableTransformer<T, T> =
        ObservableTransformer { upstream ->
            upstream.onErrorResumeNext { e: Throwable ->
                object : Observable<T>() {
                    override fun subscribeActual(observer: Observer<in T>) {
                        observer.onSubscribe(Disposables.empty())
                        handler(toDataException(e), observer)
                    }
                }
            }
        }

    /**
     * Text changes of an input, debounced by timeout ms, delivered on the main thread.
     */
    @JvmStatic
    fun debounceTextChanges(timeout: Long): ObservableTransformer<CharSequence, CharSequence> =
        ObservableTransformer { upstream ->
            upstream.debounce(timeout, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
        }

    private fun toDataException(e: Throwable): DataException? =
        if (e is DataException) e
        else RepositoryManager.getInstance()?.apiService?.handleException(e)
}

/**
 * Same as RxTransformer.io2main.
 */
fun <T> io2main(delayError: Boolean = false): ObservableTransformer<T, T> = RxTransformer.io2main(delayError)
