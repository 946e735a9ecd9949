/*
 * Shows the wallet change balance and opens the detail, charge and withdraw screens only when the
 * config allows it. The config is built once from applicationContext and also handed to the
 * presenter's model. The balance is reloaded on every resume, so coming back from charge or
 * withdraw shows a fresh amount through onChangeGet.
 */
package com.garlevel.fs_plus.wallet.activity

import android.content.Context
import android.content.Intent

import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ActivityWalletChangeMainBinding
import com.garlevel.fs_plus.wallet.contract.IViewChangeMain
import com.garlevel.fs_plus.wallet.data.IWalletConfig
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.data.entity.ChangeInfo
import com.garlevel.fs_plus.wallet.presenter.ChangeMainPresenter
import com.garlevel.fs_plus.wallet.widget.formatMoney
import com.garlevel.utilcode.bar.BarUtil
import com.garlevel.utilcode.util.ResourceUtil

/**
 * 零钱管理首页
 */
class ChangeMainActivity : AppBaseActivity<IViewChangeMain, ChangeMainPresenter>(),
    IViewChangeMain {
    companion object {
        @JvmStatic
        fun activityStart(context: Context) {
            context.startActivity(
                Intent(context, ChangeMainActivity::class.java)
            )
        }
    }

    private val binding by viewBinding(ActivityWalletChangeMainBinding::bind)
    /**
     * It is created on first use with no locking, which holds only while it is read from one
     * thread.
     */
    private val config: IWalletConfig by lazy(LazyThreadSafetyMode.NONE) {
        WalletModelFactory.getWalletConfig(applicationContext)
    }

    override fun createPresenter(): ChangeMainPresenter = ChangeMainPresenter(
        WalletModelFactory.create(config)
    )

    override fun getContentViewId(): Int = R.layout.activity_wallet_change_main

    override fun initView() {
        super.initView()
        BarUtil.colorStatusBar(this, ResourceUtil.getColor(this, R.color.bg_color_write_f7))
        BarUtil.setStatusBarFont(this, true)
        binding.apply {
            ibBack.setOnClickListener {
                onBackPressed()
            }
            btnChangeDetail.setOnClickListener {
                // If requireAccount returns false, the detail screen is not opened.
                if (config.requireAccount(this@ChangeMainActivity)) {
                    BillManagementActivity.activityStart(this@ChangeMainActivity)
                }
            }
            btnCharge.setOnClickListener {
                // Charge and withdraw both need the pay-password check. The null argument starts
                // them without extra input.
                if (config.requirePayPwd(this@ChangeMainActivity)) {
                    ChargeBalanceActivity.activityStart(this@ChangeMainActivity, null)
                }
            }
            btnWithdraw.setOnClickListener {
                if (config.requirePayPwd(this@ChangeMainActivity)) {
                    WithdrawBalanceActivity.activityStart(this@ChangeMainActivity, null)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because loading happens in onResume rather than once in initView, the balance refreshes
        // after each return to this screen.
        mPresenter.loadChange()
    }

    override fun onChangeGet(info: ChangeInfo) {
        // The balance is shown through the formatMoney extension rather than as a raw value.
        binding.tvChange.text = info.balance.formatMoney()
    }
}
