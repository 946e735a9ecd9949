/*
 * Contract for a holder that collects Disposables, then disposes or clears them together.
 */
package com.garlevel.mvparch.rxjava;

import io.reactivex.disposables.Disposable;

public interface IDisposable {
    void addDisposable(Disposable disposable);
    void disposeAll();
    void clearAll();
}
