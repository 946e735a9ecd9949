/*
 * Error-handling base for observers. onError unwraps a CompositeException to its first inner error
 * and converts that error through the API service registered in RepositoryManager. The resulting
 * ApiException is passed to onFailure. onComplete does nothing.
 */
package com.garlevel.mvparch.data;

import android.util.Log;

import com.garlevel.mvparch.data.remote.exception.ApiException;
import com.garlevel.mvparch.rxjava.DisposeObserver;
import com.garlevel.mvparch.rxjava.IDisposable;

import io.reactivex.exceptions.CompositeException;

/**
 * 结果处理基类
 *
 */
public abstract class DataDisposeObserver<T> extends DisposeObserver<T> {
	private static final String TAG = "DataDisposeObserver";

	public DataDisposeObserver(IDisposable loader) {
		super(loader);
	}

	@Override
	public void onError(Throwable e) {
		Log.w(TAG, "onError origin throwable", e);
		// When several sources fail together, only the first inner exception is mapped; the full
		// throwable is only logged above.
		if (e instanceof CompositeException) {
			CompositeException compositeException = (CompositeException) e;
			if (compositeException.getExceptions() != null && !compositeException.getExceptions().isEmpty()) {
				e = compositeException.getExceptions().get(0);
			}
		}
		// Relies on RepositoryManager.init having run with non-null services; before that,
		// getInstance returns null.
		ApiException apiException = RepositoryManager.getInstance().getApiService().handleException(e);
		Log.d(TAG, "error code: " + apiException.getCode() + ", error msg: " + apiException.getMsg());
		onFailure(apiException);
	}

	@Override
	public void onComplete() {

	}

	public abstract void onFailure(DataException e);
}
