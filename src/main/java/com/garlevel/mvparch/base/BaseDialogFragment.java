/*
 * Generic DialogFragment base for MVP. The presenter is created once in onCreate, attached in
 * onCreateView and detached in onDestroyView, so each recreated view is bound again. Once the view
 * exists, initView receives the root view. After the activity is created, the cancel listener is
 * cleared, a weak dismiss listener is installed and initData runs. There are two show paths: one
 * commits while allowing state loss, the other swallows the IllegalStateException from a normal
 * show.
 */
package com.garlevel.mvparch.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseDialogFragment<V, P extends BasePresenter<V>> extends DialogFragment {

	private static final String TAG = "BaseDialogFragment";

	protected P mPresenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化
		initBeforeSetContentView(savedInstanceState);
		// 获取Presenter
		mPresenter = createPresenter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (mPresenter != null) {
			// Attaching here rather than in onCreate pairs with the detach in onDestroyView, so a
			// view recreated from the same instance gets a fresh binding.
			mPresenter.attachView((V) this);
		}
		// attachToRoot is false because the fragment manager adds the returned view itself.
		return inflater.inflate(getContentViewId(), container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getDialog().setOnCancelListener(null);
		// The listener holds this fragment only weakly, so the dialog does not keep it alive. On
		// dismiss, the listener calls dismissAllowingStateLoss.
		getDialog().setOnDismissListener(new OnDialogDismissListener(this));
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

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops any target fragment reference so this instance no longer points at it after
		// destruction.
		setTargetFragment(null, 0);
	}

	/**
	 * @param manager
	 * @param tag
	 *
	 * commitAllowingStateLoss : 也是执行commit（）操作，和commit最大的一点不同是：这个api在onSaveInstance（）后调用也可以。
	 *                        由state loss的字面也可以看出可能会出现一些问题
	 */
	public void showAllowingStateLoss(FragmentManager manager, String tag) {
		// Adds the fragment by tag without a container, which is how a DialogFragment is shown.
		FragmentTransaction beginTransaction = manager.beginTransaction();
		beginTransaction.add(this, tag);
		beginTransaction.commitAllowingStateLoss();
	}

	/**
	 * @param manager
	 * @param tag
	 *
	 * 正常的显示方式, show()内部使用commit提交; 状态已保存时抛出的IllegalStateException被忽略
	 */
	@Override
	public void show(FragmentManager manager, String tag) {
		try {
			super.show(manager, tag);
		} catch (IllegalStateException e) {
		}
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

	public boolean onBackPressedSupport() {
		return false;
	}
}
