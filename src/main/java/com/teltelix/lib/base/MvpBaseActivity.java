/*
 * A base activity for MVP screens that wires layout, presenter and an optional LoadingLayout.
 * onCreate sets the content view, looks up the loading layout, builds the presenter and gives it
 * this context, then runs initView and loadData; onDestroy detaches the presenter. Loading-layout
 * helpers do nothing when the layout has no R.id.loadingLayout. A touch-down anywhere hides the
 * soft keyboard. The BaseView dialog methods are empty and requestError only logs, leaving real
 * behaviour to subclasses.
 */
package com.teltelix.lib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.teltelix.lib.BaseView;
import com.teltelix.lib.MvpBasePresenter;
import com.teltelix.lib.R;
import com.teltelix.lib.utils.L;
import com.teltelix.lib.view.LoadingLayout;

public abstract class MvpBaseActivity<P extends MvpBasePresenter> extends AppCompatActivity implements BaseView {
    protected P presenter;
    protected Context mContext;
    /**
     * Read by dispatchTouchEvent; with no setter, changing it means overriding
     * isClickSpaceHideKeyboard.
     */
    private boolean isClickSpaceHideKeyboard = true;
    /**
     * Only stored and exposed here; nothing in this class reads it.
     */
    private boolean isShowLoadingDialog = true;
    private LoadingLayout loadingLayout;
    protected InputMethodManager imm;
    
    protected abstract int getContentLayout();
    protected abstract void initView();
    protected abstract void loadData();
    public abstract P initPresenter();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The content view must be set before findBaseView, or findViewById finds nothing.
        setContentView(getContentLayout());
        findBaseView();
        // The presenter is built after the views and before initView and loadData, so both can use
        // it; its constructor runs start before setContext, so start sees no context.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.setContext(mContext);
        }
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        loadData();
    }
    protected void findBaseView() {
        // Null when the subclass layout lacks this id, which is why every helper below checks it.
        loadingLayout = findViewById(R.id.loadingLayout);
    }

    /**
     * 获取布局，方便扩展
     */
    protected LoadingLayout getLoadingLayout() {
        return loadingLayout;
    }

    protected void showContent() {
        if (loadingLayout != null) {
            loadingLayout.showContent();
        }
    }
    protected void showError(int iconId, String desc) {
        if (loadingLayout != null) {
            loadingLayout.showError(iconId, desc);
        }
    }

    protected void showEmpty(int iconId, String desc) {
        if (loadingLayout != null) {
            loadingLayout.showEmpty(iconId, desc);
        }
    }

    public boolean isShowLoadingDialog() {
        return isShowLoadingDialog;
    }

    public void setShowLoadingDialog(boolean showLoadingDialog) {
        isShowLoadingDialog = showLoadingDialog;
    }

    @Override
    public void showLoadingDialog(String msg, boolean isCancel) {
    }

    public void showLoadingDialog() {
        // Passes a null message, so the override must allow it.
        showLoadingDialog(null, true);
    }

    public void showLoadingDialog(boolean isCancel) {
        showLoadingDialog(null, isCancel);
    }

    @Override
    public void dismissLoadingDialog() {
    }

    protected void showLoadingView(boolean isShow, String msg) {
        if (loadingLayout != null) {
            loadingLayout.showLoading(isShow, msg);
        }
    }

    protected void showNetworkError(int iconId, String desc) {
        if (loadingLayout != null) {
            loadingLayout.showNetworkError(iconId, desc);
        }
    }

    /**
     * 为信息图添加点击事件，根据具体业务在实现
     */
    protected void setEmptyClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null && loadingLayout != null) {
            loadingLayout.setEmptyClickListener(onClickListener);
        }
    }

    protected void setErrorClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null && loadingLayout != null) {
            loadingLayout.setErrorClickListener(onClickListener);
        }
    }

    protected void setNetworkErrorClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null && loadingLayout != null) {
            loadingLayout.setNetworkErrorClickListener(onClickListener);
        }
    }

    protected void setNetworkErrorAgainGetDataClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null && loadingLayout != null) {
            loadingLayout.setNetworkErrorAgainGetDataClickListener(onClickListener);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only on ACTION_DOWN and while a focused view is attached to a window; the event is
        // always passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isClickSpaceHideKeyboard() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            hideKeyboard();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏键盘
     */
    protected void hideKeyboard() {
        if (imm != null && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            // HIDE_NOT_ALWAYS asks the keyboard to close unless the user opened it explicitly.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            L.e("imm is null or can not find current focus");
        }
    }

    public boolean isClickSpaceHideKeyboard() {
        return isClickSpaceHideKeyboard;
    }

    @Override
    public void requestError(String mag) {
        // Only logs; subclasses show the message.
        L.i("错误信息activity："+mag +" ");

    }

    /**
     * Only stored and exposed here; nothing in this class reads it.
     */
    private boolean isShowErrorView = false;

    public boolean isShowErrorView() {
        return isShowErrorView;
    }

    public void setShowErrorView(boolean showErrorView) {
        isShowErrorView = showErrorView;
    }

    @Override
    protected void onDestroy() {
        // Detaching first disposes the presenter's requests and drops its view reference before
        // the activity finishes destroying.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
