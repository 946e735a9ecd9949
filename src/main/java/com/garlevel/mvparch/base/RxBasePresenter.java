/*
 * Presenter base that gathers RxJava subscriptions in one CompositeDisposable and clears them when
 * the view detaches. clearAll leaves the container usable for later adds, while disposeAll ends it
 * permanently.
 */
package com.garlevel.mvparch.base;

import com.garlevel.mvparch.rxjava.IDisposable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * MVP Presenter层RXjava相关管理类, 在detachView中释放
 * 如果要在Presenter中使用Rxjava, 可继承该类
 */
public class RxBasePresenter<V> extends BasePresenter<V> implements IDisposable {

	/**
	 * CompositeDisposable 是 Disposable 的一个容器，可以添加多个 Disposable
	 * clear() 清除子 Disposable 后容器本身还可以继续使用，dispose() 后不可再用
	 */
	private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

	/**
	 * 添加disposable
	 */
	@Override
	public void addDisposable(Disposable disposable) {
		if (mCompositeDisposable != null) {
			mCompositeDisposable.add(disposable);
		}
	}

	/**
	 * 清除所有disposable
	 */
	@Override
	public void clearAll() {
		if (mCompositeDisposable != null) {
			mCompositeDisposable.clear();
		}
	}

	/**
	 * 彻底释放disposable
	 */
	@Override
	public void disposeAll() {
		// After dispose, RxJava's CompositeDisposable disposes anything added later right away
		// instead of holding it.
		if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
			mCompositeDisposable.dispose();
		}
	}

	/**
	 * presenter释放前需将所有rxjava置空
	 */
	@Override
	public void detachView() {
		// clear rather than dispose is used, so the presenter can be attached again and still
		// accept new disposables.
		clearAll();
		super.detachView();
	}
}
