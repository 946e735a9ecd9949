package com.garlevel.fs_plus.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.utils.HCUtils;

/**
 * Base of the app's plain fragments: the view comes from getLayoutResource(), ButterKnife binds
 * it, and once the view exists initView(), initData() and initListener() run in that order (a list
 * refresh() started in initData() waits for the loading listener that initListener() sets).
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected View mRootView;
    // The app's context until onAttach gives the host's: a holder may refresh a page it made
    // before the page is attached (a tab not shown yet).
    protected Context mContext = App.getmContext();
    private Unbinder unbinder;

    protected abstract int getLayoutResource();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Click handler of the views a page hands this fragment (ButterKnife @OnClick or
     * setOnClickListener(this)); pages with clickable views override it.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Takes the fragment's view as the root that findViewById() looks in, for pages that look up
     * views before onCreateView() has stored it.
     */
    protected void findBaseView() {
        if (mRootView == null) {
            mRootView = getView();
        }
    }

    protected View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    /**
     * Called by the holder when this fragment becomes the one shown (tab switch); pages that load
     * or track on being shown override it.
     */
    protected void showFragment() {
    }

    protected void toast(String message) {
        ToastUtil.getInstance().show(mContext, message);
    }

    protected void setText(TextView tv, CharSequence text) {
        if (tv == null) {
            return;
        }
        tv.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    protected void loadImg(ImageView imageView, String url) {
        HCUtils.loadWebImg(mContext, imageView, url);
    }
}
