/*
 * Holds the view weakly and hands callers a dynamic proxy instead of the view itself. The proxy
 * forwards each interface call to the real view only while the weak reference is set and not
 * cleared. Otherwise the call returns null without touching the view. detachView clears the
 * reference, so calls made through getView after it are dropped.
 */
package com.garlevel.mvparch.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * MVP模式的Presenter基类, 提供绑定和解绑View的方法
 * 如果有需要, 在子类中扩展方法
 *
 */
public class BasePresenter<V> {

	private Reference<V> mViewRef;
	private V mProxyView;

	/**
	 * 绑定View
	 *
	 * @param view View
	 */
	public void attachView(V view) {
		mViewRef = new WeakReference<>(view);
		mProxyView = initProxyView(view);
	}

	/**
	 * 获取绑定的View
	 *
	 * @note Presenter对象的生命周期可能大于module层对象的引用生命周期，此处返回代理对象
	 */
	public V getView() {
		// Returns null before the first attachView. After detach it still returns the proxy, whose
		// calls then yield null.
		return mProxyView;
	}

	/**
	 * 检查View是否已经绑定
	 *
	 * @return boolean
	 */
	public boolean isViewAttached() {
		return mViewRef != null && mViewRef.get() != null;
	}

	/**
	 * 解绑View
	 */
	public void detachView() {
		if (mViewRef != null) {
			mViewRef.clear();
			mViewRef = null;
		}
	}

	/**
	 * 为被代理对象创建代理对象, 在访问被代理对象的方法前判断被代理对象是否存在
	 *
	 * @param view
	 */
	private V initProxyView(V view) {
		// The proxy implements only the interfaces the view's own class declares directly, not
		// those it inherits from superclasses.
		return (V) Proxy.newProxyInstance(
				view.getClass().getClassLoader(),
				view.getClass().getInterfaces(),
				new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						if (isViewAttached()) {
							return method.invoke(view, args);
						}
						return null;
					}
				}
		);
	}
}
