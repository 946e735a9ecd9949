/*
 * Generic activity base for an MVP setup that binds a presenter in onCreate and unbinds it in
 * onDestroy. onCreate runs its steps in a fixed order: initBeforeSetContentView, registration with
 * ActivityManager, createPresenter and attachView, setContentView with the subclass layout id,
 * then initView and initData. The one-argument initView and initData forward to their no-argument
 * versions, so a subclass may override either form.
 */
package com.garlevel.mvparch.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {

	protected P mPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化参数
		initBeforeSetContentView(savedInstanceState);
		// Activity 管理类
		ActivityManager.addActivity(this);
		// 获取Presenter
		mPresenter = createPresenter();
		// createPresenter may return null; the activity then runs with no presenter.
		if (mPresenter != null) {
			// The unchecked cast only works if the subclass itself implements V.
			mPresenter.attachView((V) this);
		}
		// 设置xml
		setContentView(getContentViewId());
		// 初始化View
		initView(savedInstanceState);
		// 初始化数据
		initData(savedInstanceState);
	}

	/**
	 * 初始化参数
	 *
	 * @param savedInstanceState
	 */
	public void initBeforeSetContentView(Bundle savedInstanceState) {

	}

	/**
	 * 初始化View
	 */
	public void initView() {

	}

	/**
	 * 初始化View
	 *
	 * @param savedInstanceState
	 */
	public void initView(Bundle savedInstanceState) {
		initView();
	}

	/**
	 * 初始化数据
	 */
	public void initData() {
	}

	/**
	 * 初始化数据
	 *
	 * @param savedInstanceState
	 */
	public void initData(Bundle savedInstanceState) {
		initData();
	}

	/**
	 * 设置xml布局id
	 *
	 * @return int
	 */
	protected abstract int getContentViewId();

	/**
	 * 获取Presenter, 子类实现该方法返回一个Presenter实例
	 *
	 * @return Presenter
	 */
	protected abstract P createPresenter();

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// The presenter is detached before the activity leaves ActivityManager and before
		// super.onDestroy, so it stops reaching the view first.
		if (mPresenter != null) {
			mPresenter.detachView();
		}
		// Activity 管理类
		ActivityManager.removeActivity(this);
		super.onDestroy();
	}

	/**
	 * Delegates to ActivityManager, the same registry each instance joins in onCreate and leaves
	 * in onDestroy.
	 */
	public void finishAll() {
		ActivityManager.finishAll();
	}
}
