/*
 * Adds two loading hooks on top of BaseFragment. initLazyLoadData runs once, the first time the
 * view is loaded while the user visible hint is true. visibleLoadData runs whenever the fragment
 * is resumed and visible. Both checks run from setUserVisibleHint, and the lazy check also runs
 * from initData. onResume runs the visible check, except on the first resume after a state
 * restore.
 */
package com.garlevel.mvparch.base;

import android.os.Bundle;

public abstract class LazyLoadFragment<V, P extends BasePresenter<V>> extends BaseFragment<V, P> {

	/** 表示View是否加载完成 */
	private boolean mIsViewLoaded = false;
	/** 表示懒加载操作是否完成 */
	private boolean mIsLazyLoaded = false;
	/** 用于判定是否是从销毁重构中加载 */
	private boolean mIsFromRestore = false;

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		this.mIsFromRestore = savedInstanceState != null;
		this.mIsViewLoaded = true;
		processLazyLoad();
	}

	@Override
	public void onResume() {
		super.onResume();
		// After a restore, the first onResume is skipped, so visibleLoadData does not run on that
		// resume.
		if (this.mIsFromRestore) {
			this.mIsFromRestore = false;
		} else {
			processVisibleLoad();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		processLazyLoad();
		processVisibleLoad();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// mIsLazyLoaded is not reset here, so a recreated view does not run initLazyLoadData a
		// second time.
		this.mIsViewLoaded = false;
	}

	/**
	 * 懒加载
	 */
	private void processLazyLoad() {
		if (this.mIsViewLoaded && !this.mIsLazyLoaded && getUserVisibleHint()) {
			initLazyLoadData();
			this.mIsLazyLoaded = true;
		}
	}

	/**
	 * 可视加载
	 */
	private void processVisibleLoad() {
		if (isResumed() && getUserVisibleHint()) {
			visibleLoadData();
		}
	}

	/**
	 * 懒加载, 表示当Fragment可见时加载数据一次
	 * 如果Fragment可见需要进行UI初始化, 可以将在这个方法内完成
	 */
	public void initLazyLoadData() {

	}

	/**
	 * 界面可见加载, 表示当Fragment可见时加载数据
	 * 如页面是轮询的数据加载，每次Fragment可见时都要重新加载
	 */
	public void visibleLoadData() {

	}
}
