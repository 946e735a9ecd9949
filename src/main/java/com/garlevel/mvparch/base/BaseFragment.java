package com.garlevel.mvparch.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * MVP base fragment. The presenter is created once in onCreate, attached while the fragment has a
 * view (onCreateView to onDestroyView); the view is inflated from getContentViewId().
 */
public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment {

	protected P mPresenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化参数
		initBeforeSetContentView(savedInstanceState);
		// 获取Presenter
		mPresenter = createPresenter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (mPresenter != null) {
			mPresenter.attachView((V) this);
		}
		return inflater.inflate(getContentViewId(), container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// 初始化View
		initView(view);
		// 初始化数据
		initData(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		if (mPresenter != null) {
			mPresenter.detachView();
		}
		super.onDestroyView();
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

	/**
	 * 初始化参数
	 *
	 * @param savedInstanceState
	 */
	public void initBeforeSetContentView(Bundle savedInstanceState) {

	}

	/**
	 * 初始化View
	 *
	 * @param rootView
	 */
	public void initView(View rootView) {

	}

	/**
	 * 初始化数据
	 *
	 * @param savedInstanceState
	 */
	public void initData(Bundle savedInstanceState) {
	}
}
