/*
 * An RxJava Observer base that passes each subscription's Disposable to the IDisposable it was
 * built with, leaving onNext, onError and onComplete to subclasses.
 */
package com.garlevel.mvparch.rxjava;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class DisposeObserver<T> implements Observer<T> {

    private IDisposable mIDisposable;

    public DisposeObserver(IDisposable mIDisposable) {
        this.mIDisposable = mIDisposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mIDisposable.addDisposable(d);
    }
}
