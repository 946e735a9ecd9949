/*
 * Runs the wallet home screen, which shows the balance, buttons that open wallet screens, and a
 * red-packet prompt. The presenter is built from the lazily created config and loads the wallet
 * config once from initData. Its onUpdateFinish callback clears isFirstIn, refreshes the
 * certification prompt and may show the dialog. Every resume of a logged-in user reloads the
 * balance through loadChange, which reports back through onChangeGet. Later resumes also refresh
 * the prompt, but only after the first config update has finished.
 */
package com.garlevel.fs_plus.wallet.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.databinding.ActivityWalletMainBinding
import com.garlevel.fs_plus.wallet.contract.IViewWalletMain
import com.garlevel.fs_plus.wallet.data.IWalletConfig
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.data.entity.ChangeInfo
import com.garlevel.fs_plus.wallet.data.entity.WalletStatus
import com.garlevel.fs_plus.wallet.presenter.WalletMainPresenter
import com.garlevel.fs_plus.wallet.widget.formatMoney
import com.garlevel.utilcode.bar.BarUtil

class WalletMainActivity : AppBaseActivity<IViewWalletMain, WalletMainPresenter>(), IViewWalletMain {

    companion object {
        /**
         * Extra key for the caller's optional Bundle, which initBeforeSetContentView reads back to
         * build refererParams.
         */
        private const val KEY_OTHER_PARAMS = "WalletMainActivity.otherParams"

        @JvmStatic
        fun activityStart(context: Context, otherParams: Bundle? = null) {
            val intent = Intent(context, WalletMainActivity::class.java)
            // A null otherParams is still put, so getBundleExtra later returns null and
            // PageTrackParams.getParams receives null.
            intent.putExtra(KEY_OTHER_PARAMS, otherParams)
            context.startActivity(intent)
        }
    }

    private var refererParams: PageTrackParams? = null

    private val binding: ActivityWalletMainBinding by ActivityViewBindingProperty { ActivityWalletMainBinding.bind(findRootView(it)) }
    /**
     * Built from the application context rather than the activity. NONE skips locking, so the
     * value is created on its first access without synchronization.
     */
    private val config: IWalletConfig by lazy(LazyThreadSafetyMode.NONE) { WalletModelFactory.getWalletConfig(applicationContext) }

    /**
     * Stays true until the presenter's first onUpdateFinish, which lets onResume tell whether the
     * config has been loaded yet.
     */
    private var isFirstIn = true

    override fun createPresenter(): WalletMainPresenter {
        return WalletMainPresenter(WalletModelFactory.create(config))
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_wallet_main
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        refererParams = PageTrackParams.getParams(intent.getBundleExtra(KEY_OTHER_PARAMS))
    }

    override fun initView() {
        super.initView()
        BarUtil.transparentStatusBar(this)
        BarUtil.offsetFromStatusBar(this, binding.fakeBar)
        BarUtil.setStatusBarFont(this, true)
        binding.ibBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnGoOpenAccount.setOnClickListener { UpLoadCredentialActivity.activityStart(this, UpLoadCredentialActivity.TO_OPEN_ACCOUNT) }
        binding.vChangePanel.setOnClickListener { ChangeMainActivity.activityStart(this) }
        binding.ivWithdrawBalance.setOnClickListener {
            // These gates open the next screen only when the config check returns true; the
            // pay-password check guards withdrawing, wallet management and password management,
            // the account check guards cards, account info and bills.
            if (config.requirePayPwd(this))
                WithdrawBalanceActivity.activityStart(this, null)
        }
        binding.btnCashCard.setOnClickListener {
            if (config.requireAccount(this))
                BankCardListActivity.activityStart(this)
        }
        binding.btnAccountInfo.setOnClickListener {
            if (config.requireAccount(this))
                CredentialInfoActivity.activityStart(this, CredentialInfoActivity.MODE_QUERY_OPEN)
        }
        binding.btnBillManagement.setOnClickListener {
            if (config.requireAccount(this))
                BillManagementActivity.activityStart(this)
        }
        binding.btnWalletManagement.setOnClickListener {
            if (config.requirePayPwd(this))
                ChangeMainActivity.activityStart(this)
        }
        binding.btnPasswordManagement.setOnClickListener {
            if (config.requirePayPwd(this))
                PayPwdManageActivity.activityStart(this)
        }
    }

    override fun initData() {
        super.initData()
        mPresenter.updateWalletConfig()
    }

    override fun onResume() {
        super.onResume()
        // A logged-out user leaves at once, without loading the balance.
        if (!App.isLogin()) {
            finish()
            return
        }
        mPresenter.loadChange()
        // On the first resume updateControl is skipped, since onUpdateFinish runs it once the
        // config arrives. Later resumes, such as a return from opening an account, refresh it with
        // the current state.
        if (!isFirstIn) {
            updateControl()
        }
    }

    override fun onChangeGet(info: ChangeInfo) {
        // Runs after each loadChange, so the shown balance is reloaded on every resume.
        binding.tvChange.text = info.balance.formatMoney()
    }

    override fun onUpdateFinish(status: WalletStatus) {
        isFirstIn = false
        updateControl()
        // The dialog needs a positive red-packet balance and either no account or no cards. With a
        // balance of 5 and no account, it offers opening an account; with an account but no cards,
        // it offers binding a card. A null or zero balance shows nothing.
        if (status.redPaperBalance != null && status.redPaperBalance!!.toInt() > 0 && (status.noAccount() || status.noCards())) {
            val actionText =
                getString(if (status.noAccount()) R.string.wallet_openAccount else R.string.wallet_bindCard)
            val content =
                getString(if (status.noAccount()) R.string.wallet_receivedRedPacketTip else R.string.wallet_receivedRedPacketTipAfterOpen, status.redPaperBalance.toString().formatMoney())
            DialogHelper.getCommonDialog(
                this,
                getString(R.string.common_tips),
                content,
                getString(R.string.common_cancel),
                actionText,
                { dialog, _ ->
                    dialog.dismiss()
                },
                { dialog, _ ->
                    if (status.noAccount())
                        // Repeats the noAccount choice so the screen opened matches the button
                        // text chosen above.
                        UpLoadCredentialActivity.activityStart(this, UpLoadCredentialActivity.TO_OPEN_ACCOUNT)
                    else BindCardActivity.activityStart(this)
                    dialog.dismiss()
                }
            ).show()
        }
    }

    // Certification prompt is shown only while the wallet has no account state yet
    private fun updateControl() {
        // A state of 0 or below shows the prompt and 1 hides it. INVISIBLE keeps the prompt's
        // space in the layout.
        binding.gGoCertification.visibility = if (config.getWalletState() <= 0) View.VISIBLE else View.INVISIBLE
    }

}
