/*
 * Presenter lifecycle contract: start, setContext, subscription tracking and detach, which hosts
 * call when destroyed.
 */
package com.teltelix.lib;

import android.content.Context;

import io.reactivex.disposables.Disposable;

/**
 * MVP 基类接口
 */
public interface MvpBasePresenter  {

    /**
     * 绑定view，一般在初始化中调用该方法
     */
   void  start();
    /**
     * 解除绑定
     */
    void detach();

    void addDisposable(Disposable d);

    void unDisposable();

    /**
     * 设置上下文
     */
    void setContext(Context context);
}
