/*
 * Base fragment that passes load failures to NetHelper with its context and keeps one loading
 * dialog, created on first show and then reused, which onDestroy dismisses so it does not outlive
 * the fragment.
 */
package com.garlevel.fs_plus.common.base

import com.garlevel.baselib.view.LoadingDialog
import com.garlevel.fs_plus.common.data.NetHelper
import com.garlevel.mvparch.base.BaseFragment
import com.garlevel.mvparch.base.BasePresenter
import com.garlevel.mvparch.data.DataException

abstract class AppBaseFragment<V, P : BasePresenter<V>> : BaseFragment<V, P>(), IViewAppBase {

    override fun onLoadFailed(e: DataException?) {
        // requireContext throws if the fragment is detached when a failure arrives.
        NetHelper.dealWithLoadFailed(requireContext(), e)
    }

    private var loadingDialog: LoadingDialog? = null
    override fun showLoading(show: Boolean) {
        loadingDialog?.dismiss()
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(requireContext(), false)
            }
            loadingDialog?.show()
        }
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
