/*
 * Shows the payment password menu, from which the user opens either the change flow or the reset
 * flow as a separate screen. It has no presenter, because createPresenter returns null, and holds
 * no state beyond its view binding.
 */
package com.garlevel.fs_plus.wallet.activity

import android.content.Context
import android.content.Intent
import com.bytedance.applog.tracker.Tracker
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.ActivityWalletPayPwdManageBinding
import com.garlevel.mvparch.base.BasePresenter
import com.garlevel.utilcode.bar.BarUtil

/**
 * 支付密码管理
 */
class PayPwdManageActivity : AppBaseActivity<Any, BasePresenter<Any>>() {

    companion object {

        @JvmStatic
        fun activityStart(context: Context) {
            val intent = Intent(context, PayPwdManageActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val binding: ActivityWalletPayPwdManageBinding by ActivityViewBindingProperty {
        ActivityWalletPayPwdManageBinding.bind(it.findRootView())
    }

    override fun createPresenter(): BasePresenter<Any>? {
        // Null is returned because this screen makes no data calls of its own; it only starts
        // other activities.
        return null
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_wallet_pay_pwd_manage
    }

    override fun initView() {
        super.initView()
        BarUtil.setStatusBarFont(this, true)

        binding.run {
            // The title-bar button uses the normal back handling, which this class does not
            // override, so no confirmation is asked here.
            ibBack.setOnClickListener { view ->
                Tracker.onClick(view)
                onBackPressed()
            }
            btnModifyPwd.setOnClickListener { view ->
                Tracker.onClick(view)
                // The menu is not finished when a flow starts, so leaving the change or reset
                // screen returns to it.
                ModifyPayPwdActivity.activityStart(this@PayPwdManageActivity)
            }
            btnResetPwd.setOnClickListener { view ->
                Tracker.onClick(view)
                ResetPayPwdActivity.activityStart(this@PayPwdManageActivity)
            }
        }
    }
}
