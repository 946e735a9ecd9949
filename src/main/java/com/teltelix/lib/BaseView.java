/*
 * Screen callbacks a presenter drives: loading dialog, request error text and logged-out handling.
 */
package com.teltelix.lib;

public interface BaseView {
    /**
     * 显示加载对话框
     */
    void showLoadingDialog(String msg, boolean isCancel);

    /**
     * 关闭加载对话框
     */
    void dismissLoadingDialog();


    /**
     * 请求错误提示
     */
    void requestError(String mag);

    /***
     * 用户未登录操作
     */
    void unLogin();
}
