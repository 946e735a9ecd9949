/*
 * A base fragment for MVP screens that builds its presenter in onCreate, passing it the fragment's
 * context, and detaches it in onDestroy. onCreateView inflates the layout once and reuses rootView
 * later, yet calls init and loadData on every view creation. onResume calls firstLoad on every
 * resume. The resume, pause, hidden and visibility hooks each report to Tracker before calling
 * super.
 */
package com.teltelix.lib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.applog.tracker.Tracker;
import com.teltelix.lib.BaseView;
import com.teltelix.lib.MvpBasePresenter;

/**
 * MVP 封装V 层基类
 */
public abstract class  MvpBaseFragment<P extends MvpBasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    protected View rootView;
    public Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is public and available from onAttach on.
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before any view exists, so the presenter must not touch views during construction.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.setContext(this.getContext());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView survives view destruction, so later calls reuse the first inflated view instead
        // of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(getContentLayout(), container, false);
        }
        // init and loadData run each time onCreateView is called, even when rootView is reused.
        init();
        loadData();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onResume() {
        Tracker.onResume(this);
        super.onResume();
        // Runs after super.onResume on every resume, not just the first.
        firstLoad();
    }

    public Bundle getSavedInstanceState() {
        // Returns getArguments(), the bundle given through setArguments, not the saved instance
        // state.
        return getArguments();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Detach disposes the presenter's subscriptions and clears its view and context.
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 每次 onResume 时调用
     */
    protected abstract void  firstLoad();
    /**
     * 请求数据
     */
    protected abstract void  loadData();
    /**
     * 初始化
     */
    protected abstract void init();

    /**
     * 获取布局名称
     */
    protected abstract int getContentLayout();

    /**
     * 初始化presenter
     */
    public abstract P initPresenter();

}
