/*
 * Base activity that sends load failures to NetHelper and owns one LoadingDialog, created lazily,
 * which showLoading toggles and onDestroy dismisses.
 */
package com.garlevel.fs_plus.common.base

import com.garlevel.baselib.view.LoadingDialog
import com.garlevel.fs_plus.common.data.NetHelper
import com.garlevel.mvparch.base.BaseActivity
import com.garlevel.mvparch.base.BasePresenter
import com.garlevel.mvparch.data.DataException

abstract class AppBaseActivity<V, P : BasePresenter<V>> : BaseActivity<V, P>(), IViewAppBase {

    override fun onLoadFailed(e: DataException?) {
        NetHelper.dealWithLoadFailed(this, e)
    }

    private var loadingDialog: LoadingDialog? = null
    override fun showLoading(show: Boolean) {
        // Dismissing first means that calling showLoading(true) twice never stacks dialogs, and
        // showLoading(false) needs only this line.
        loadingDialog?.dismiss()
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(this, false)
            }
            loadingDialog?.show()
        }
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
