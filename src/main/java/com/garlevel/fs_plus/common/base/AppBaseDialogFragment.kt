/*
 * Base dialog fragment that gives dialogs a titleless, transparent window that closes on an
 * outside touch. It also has the same failure handling and single reusable loading dialog as the
 * activity and fragment bases, and the bottom dialog variants build on this window setup.
 */
package com.garlevel.fs_plus.common.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.garlevel.baselib.view.LoadingDialog
import com.garlevel.fs_plus.common.data.NetHelper
import com.garlevel.mvparch.base.BaseDialogFragment
import com.garlevel.mvparch.base.BasePresenter
import com.garlevel.mvparch.data.DataException

abstract class AppBaseDialogFragment<V, P : BasePresenter<V>> : BaseDialogFragment<V, P>(), IViewAppBase {

    override fun onLoadFailed(e: DataException?) {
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.let {
            //设置透明背景
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setCanceledOnTouchOutside(true)
            val window: Window? = it.window
            // The transparent window background lets only the inflated layout's own background
            // show.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
