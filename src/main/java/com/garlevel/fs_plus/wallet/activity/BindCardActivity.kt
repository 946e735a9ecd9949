/*
 * Runs a two-step bank card binding flow inside one container. The card-info fragment is shown
 * first, and when the presenter reports a successful card check, the code-entry fragment replaces
 * it. Host callbacks pass user input to the presenter, and the view callbacks from the presenter
 * update the UI with toasts, dialogs or fragment changes. Card number, card info, phone and the
 * bind result are cached in fields so that resend and verify can reuse them. This means
 * onSubmitCardInfo must run before reSendValidCode, and a bind or send success must arrive before
 * onSubmitValidCode.
 */
package com.garlevel.fs_plus.wallet.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent

import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.FragmentHelper
import com.garlevel.fs_plus.wallet.contract.IBindCardHost
import com.garlevel.fs_plus.wallet.contract.IValidCodePage
import com.garlevel.fs_plus.wallet.contract.IViewBindCard
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.data.entity.BankCardInfo
import com.garlevel.fs_plus.wallet.data.entity.BindCardResult
import com.garlevel.fs_plus.wallet.fragment.InputCardInfoFragment
import com.garlevel.fs_plus.wallet.fragment.ValidCodeFragment
import com.garlevel.fs_plus.wallet.presenter.BindCardPresenter
import com.garlevel.utilcode.bar.BarUtil

/**
 * 绑定银行卡页面
 */
class BindCardActivity : AppBaseActivity<IViewBindCard, BindCardPresenter>(), IViewBindCard,
    IBindCardHost {
    companion object {
        /**
         * Fixed tags let the code page be found again by tag in onValidCodeError and
         * onBindFailure.
         */
        private const val TAG_INPUT_CARD_INFO_FRAGMENT =
            "BindCardActivity.InputCardInfoFragment"
        private const val TAG_VALID_CODE_FRAGMENT = "BindCardActivity.ValidCodeFragment"

        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, BindCardActivity::class.java)
        }

        @JvmStatic
        fun activityStart(context: Context) {
            context.startActivity(getIntent(context))
        }
    }

    /**
     * Only the most recent dialog is kept, because each result callback overwrites it, so
     * onDestroy can dismiss only that one.
     */
    private var dialog: Dialog? = null

    override fun createPresenter(): BindCardPresenter = BindCardPresenter(
        WalletModelFactory.create()
    )

    override fun getContentViewId(): Int = R.layout.layout_common_container

    override fun initView() {
        super.initView()
        BarUtil.setStatusBarFont(this, true)
        // The input page is built lazily by the lambda and registered under its tag in the
        // flContainer slot.
        FragmentHelper.showFragment(
            supportFragmentManager,
            R.id.flContainer,
            TAG_INPUT_CARD_INFO_FRAGMENT
        ) {
            InputCardInfoFragment.newInstance()
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so that a showing dialog does not outlive
        // the activity's window.
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onInvalidCardResult() {
        ToastUtil.getInstance().show(this, getString(R.string.wallet_invalidBindCardInfo))
        // An invalid card result leaves the page after the toast, so the user cannot stay in the
        // flow.
        super.onBackPressed()
    }

    override fun onEmptyValidCode() {
        ToastUtil.getInstance().show(this, getString(R.string.wallet_noValidCode))
        super.onBackPressed()
    }

    override fun onValidCodeError(msg: String?) {
        val fragment = supportFragmentManager.findFragmentByTag(
            TAG_VALID_CODE_FRAGMENT
        )
        // The error is shown only while the code page exists and is visible; otherwise the message
        // is dropped.
        if (fragment is IValidCodePage && fragment.isVisible) {
            fragment.showError(msg)
        }
    }

    override fun onBindSuccess() {
        // The OK button sets RESULT_OK before finish, so a caller started for a result sees
        // success. The title comes from a string resource and the message argument is 0.
        dialog = DialogHelper.getCommonIconDialog(this,
            R.drawable.icon_success,
            R.string.wallet_bindSuccess,
            0,
            R.string.common_ok,
            null,
            { dialog, _ ->
                setResult(Activity.RESULT_OK)
                finish()
                dialog.dismiss()
            }
        )
        dialog?.show()
    }

    override fun onBindFailure(msg: String) {
        val title = getString(R.string.wallet_bindFailure)
        val positiveText = getString(R.string.common_ok)
        dialog = DialogHelper.getCommonDialog(
            this,
            title,
            msg,
            null,
            positiveText,
            null,
            { dialog, _ ->
                dialog.dismiss()

                val fragment = supportFragmentManager.findFragmentByTag(
                    TAG_VALID_CODE_FRAGMENT
                )
                // Pressing OK pops back from the code page to card entry only when the code page
                // is showing; on the card page the dialog just closes.
                if (fragment is IValidCodePage && fragment.isVisible) {
                    onBackPressed()
                }
            }
        )
        dialog?.show()
    }

    override fun onInvalidPhone() {
        ToastUtil.getInstance().show(this, getString(R.string.wallet_invalidPhone))
    }

    override fun onCardInfoEmpty() {
        ToastUtil.getInstance().show(this, getString(R.string.wallet_emptyCardNo))
    }

    override fun onBindCardFailure(msg: String) {
        val title = getString(R.string.common_hint)
        val positiveText = getString(R.string.common_ok)
        dialog = DialogHelper.getCommonDialog(
            this,
            title,
            msg,
            null,
            positiveText,
            null,
            { dialog, _ ->
                dialog.dismiss()
            }
        )
        dialog?.show()
    }

    private var bindCardResult: BindCardResult? = null
    private var cardInfo: BankCardInfo? = null
    private var phone: String? = null
    /**
     * Stores the result needed for verification. The phone is only handed to the code fragment, so
     * the cached phone stays the one from onSubmitCardInfo.
     */
    override fun onBindCardSuccess(result: BindCardResult, cardInfo: BankCardInfo, phone: String) {
        this.bindCardResult = result
        this.cardInfo = cardInfo
        FragmentHelper.replaceFragment(
            supportFragmentManager,
            R.id.flContainer,
            TAG_VALID_CODE_FRAGMENT,
            true,
            true,
            {
                ValidCodeFragment.newInstance(phone)
            }
        )
    }

    override fun onSendValidCodeSuccess(
        result: BindCardResult,
        cardInfo: BankCardInfo,
        phone: String
    ) {
        // A resend replaces the cached result, so later verification uses the newest one.
        this.bindCardResult = result
        this.cardInfo = cardInfo
    }

    private var cardNo: String? = null
    /**
     * The inputs are cached here because reSendValidCode has no parameters and reuses them.
     */
    override fun onSubmitCardInfo(cardNo: String?, cardInfo: BankCardInfo?, phone: String?) {
        this.cardNo = cardNo
        this.cardInfo = cardInfo
        this.phone = phone
        mPresenter.bindCard(cardNo, cardInfo, phone)
    }

    override fun reSendValidCode() {
        mPresenter.sendValidCode(cardNo, cardInfo, phone)
    }

    override fun onSubmitValidCode(code: String) {
        // bindCardResult is still null if neither success callback has arrived yet.
        mPresenter.verifyValidCode(bindCardResult, cardInfo, code)
    }
}
