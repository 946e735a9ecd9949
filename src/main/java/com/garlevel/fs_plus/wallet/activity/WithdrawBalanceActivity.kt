/*
 * Lets the user withdraw wallet balance to a bank card, or sends them to card binding when no card
 * is known. A card comes from the launching intent or from the presenter's default-card load, and
 * updateUI stores it and switches the screen between add-card and withdraw modes through the
 * isAddCardOrWithdraw flag. checkInput reads that flag, the stored card and the amount field to
 * enable the main button. The presenter fills balance through onChangeGet on every resume, and the
 * submit handler checks the amount against it before opening the pay-password flow with request
 * code 100, whose OK result closes this screen.
 */
package com.garlevel.fs_plus.wallet.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.ComponentActivity
import com.bytedance.applog.tracker.Tracker
import com.teltelix.lib.utils.ObjectUtils
import com.garlevel.baselib.utils.ToastUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.ActivityWithdrawBalanceBinding
import com.garlevel.fs_plus.utils.ViewSetTextUtils
import com.garlevel.fs_plus.view.edittext.CashierInputFilter
import com.garlevel.fs_plus.wallet.contract.IViewWithdrawBalance
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.data.entity.BankCardDefaultResponse
import com.garlevel.fs_plus.wallet.data.entity.BankCardItem
import com.garlevel.fs_plus.wallet.data.entity.BankCardShowItem
import com.garlevel.fs_plus.wallet.data.entity.ChangeInfo
import com.garlevel.fs_plus.wallet.dialog.ChooseBankCardDialogFragment
import com.garlevel.fs_plus.wallet.presenter.WithdrawBalancePresenter
import com.garlevel.fs_plus.wallet.widget.formatMoney
import com.garlevel.utilcode.bar.BarUtil
import com.garlevel.utilcode.util.KeyboardUtil
import kotlin.jvm.JvmStatic

@SuppressLint("SetTextI18n")
class WithdrawBalanceActivity :
    AppBaseActivity<IViewWithdrawBalance, WithdrawBalancePresenter>(),
    IViewWithdrawBalance,
    ChooseBankCardDialogFragment.OnChooseBankCardListener {

    /**
     * Binds against the activity's root view, so it is only touched after the content view is set,
     * as in initView and the later callbacks.
     */
    private val binding: ActivityWithdrawBalanceBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityWithdrawBalanceBinding.bind(findRootView(activity))
    }

    /**
     * Fragment-manager tag for the card chooser dialog, built from the class's simple name.
     */
    @Suppress("PrivatePropertyName")
    private val TAG_CHOOSE_BANK_CARD_FRAGMENT =
        WithdrawBalanceActivity::class.java.simpleName + ".ChooseBankCardDialog"

    /**
     * Card currently shown; when it is null or empty, updateUI puts the screen in add-card mode.
     */
    private var bankCardInfo: BankCardItem? = null

    private var isAddCardOrWithdraw = false //true: add card, false : withdraw

    private var balance: String? = null

    override fun createPresenter(): WithdrawBalancePresenter {
        return WithdrawBalancePresenter(WalletModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // Read before the content view is set, so initView can already render a card passed by
        // activityStart.
        bankCardInfo = intent.getParcelableExtra(KEY_CARD)
    }

    override fun getContentViewId(): Int = R.layout.activity_withdraw_balance

    override fun onResume() {
        super.onResume()
        BarUtil.transparentStatusBar(this)
        BarUtil.setStatusBarFont(this, true)
        // Only a missing card starts the default-card load, so a card passed in or picked in the
        // dialog is not replaced on resume.
        if (ObjectUtils.isEmpty(bankCardInfo)) {
            mPresenter.loadDefaultBankCard()
        }
        // Runs on every resume, so the balance refreshes after returning from card binding or the
        // password flow.
        mPresenter.loadChange()
    }

    override fun onChangeGet(info: ChangeInfo) {
        balance = info.balance.formatMoney()
        ViewSetTextUtils.setTextViewText(binding.tvCanWithdrawAmount, "可提现余额¥", balance)
    }

    override fun onBankCardInfoGet(bankCardInfo: BankCardDefaultResponse?) {
        if (ObjectUtils.isNotEmpty(bankCardInfo)) {
            // A default response counts as a card only with a non-empty bankID; the item is built
            // with empty strings for the fields the response does not carry.
            if (!bankCardInfo?.bankID.isNullOrEmpty()) {
                updateUI(
                    BankCardItem(
                        BankCardShowItem(bankCardInfo?.bankName, bankCardInfo?.bankIcon, "", "", "", ""),
                        "",
                        bankCardInfo?.bankAccountNumber,
                        bankCardInfo?.bindingTxSN,
                        bankCardInfo?.bankID
                    )
                )
                return
            }
        }
        // An empty response or a blank bankID falls back to add-card mode.
        updateUI(null)
    }

    /**
     * Stores the card and sets the mode, the button text, and which one of the add-card hint and
     * the card row is visible. For example, null sets add-card mode and hides llBankCard, while a
     * card with name N and account A shows the row text "N（A）".
     */
    private fun updateUI(cardInfo: BankCardItem?) {
        bankCardInfo = cardInfo
        if (ObjectUtils.isEmpty(bankCardInfo)) {
            isAddCardOrWithdraw = true
            with(binding.btnAddCardOrWithdraw) {
                text = "添加新卡"
            }
            with(binding.tvAddBankCard) {
                this.visibility = View.VISIBLE
            }
            with(binding.llBankCard) {
                this.visibility = View.GONE
            }
        } else {
            isAddCardOrWithdraw = false
            with(binding.btnAddCardOrWithdraw) {
                text = "提现"
            }
            with(binding.tvAddBankCard) {
                this.visibility = View.GONE
            }
            with(binding.llBankCard) {
                this.visibility = View.VISIBLE
            }

            ImageHelper.loadCircleImg(
                this,
                binding.ivBankLogo,
                bankCardInfo?.bankInfo?.bankIcon,
                R.drawable.icon_round_logo,
                R.drawable.icon_round_logo
            )
            binding.tvBankName.text =
                "${bankCardInfo?.bankInfo?.bankName}（${bankCardInfo?.bankAccountNumber}）"
        }
        // Re-evaluates the button after a mode change, since the amount field may already hold
        // text.
        checkInput()
    }

    /**
     * In add-card mode the button is always enabled; in withdraw mode it needs a card and a
     * non-empty amount. For example, with a card present, an amount of "" disables the button and
     * "12.5" enables it.
     */
    private fun checkInput() {
        binding.btnAddCardOrWithdraw.isEnabled =
            isAddCardOrWithdraw || (ObjectUtils.isNotEmpty(bankCardInfo) && binding.etWithdrawAmount.text.toString()
                .isNotEmpty())
    }

    override fun onBankCardChoose(cardInfo: BankCardItem) {
        updateUI(cardInfo)
    }

    override fun initView() {
        super.initView()
        with(binding) {
            //返回
            ibBack.setOnClickListener {
                Tracker.onClick(it)
                onBackPressed()
            }
            //添加新卡/选择银行卡
            llAddOrChoose.setOnClickListener {
                Tracker.onClick(it)
                // Uses the same mode flag as the main button: with no card it opens binding,
                // otherwise it shows the chooser dialog with the current card, and the choice
                // comes back through onBankCardChoose.
                if (isAddCardOrWithdraw) {
                    BindCardActivity.activityStart(this@WithdrawBalanceActivity)
                } else {
                    ChooseBankCardDialogFragment.showDialog(
                        supportFragmentManager,
                        TAG_CHOOSE_BANK_CARD_FRAGMENT,
                        null,
                        "选择银行卡",
                        1,
                        bankCardInfo,
                        ""
                    )
                }
            }
            etWithdrawAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    try {
                        checkInput()
                    } catch (e: Exception) {
                    }
                }
            })
            // Filters are applied while the amount is typed; the submit handler still validates
            // the text on its own.
            etWithdrawAmount.filters = arrayOf<InputFilter>(CashierInputFilter())
            //提交
            btnAddCardOrWithdraw.setOnClickListener {
                Tracker.onClick(it)
                try {
                    KeyboardUtil.hideKeyboard(this@WithdrawBalanceActivity, etWithdrawAmount)
                    if (isAddCardOrWithdraw) {
                        BindCardActivity.activityStart(this@WithdrawBalanceActivity)
                    } else {
                        val withdrawAmount = etWithdrawAmount.text.toString().trim()
                        if (withdrawAmount.isEmpty() || withdrawAmount.endsWith(".") || withdrawAmount.toDouble() <= 0) {
                            ToastUtils.shortToast(
                                this@WithdrawBalanceActivity,
                                "请输入正确的提现金额"
                            )
                            return@setOnClickListener
                        }
                        // Compares against the balance parsed from its formatted text; for
                        // example, an amount of "50" with a balance of "30.00" shows the too-large
                        // toast.
                        if (withdrawAmount.toDouble() > balance!!.toDouble()) {
                            ToastUtils.shortToast(
                                this@WithdrawBalanceActivity,
                                "输入金额不能大于提现金额"
                            )
                            return@setOnClickListener
                        }
                        // Request code 100 here is the one onActivityResult checks in order to
                        // close this screen after an OK result.
                        CheckoutPayPwdFlowActivity.activityStartForResult(
                            this@WithdrawBalanceActivity,
                            2,
                            "",
                            "输入支付密码",
                            "提现到银行卡",
                            withdrawAmount,
                            bankCardInfo,
                            100
                        )
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Renders a card passed in the intent right away; otherwise the screen waits for the
        // default-card load started in onResume.
        if (ObjectUtils.isNotEmpty(bankCardInfo)) {
            updateUI(bankCardInfo)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the pay-password flow closes the screen; any other result leaves
        // the user here.
        if (requestCode == 100 && Activity.RESULT_OK == resultCode) {
            onBackPressed()
        }
    }

    companion object {

        private const val KEY_CARD = "WithdrawActivity.card"

        /**
         * Puts the card, possibly null, into the intent under KEY_CARD; a null card makes onResume
         * load the default card.
         */
        @JvmStatic
        fun activityStart(context: Context, bankCardInfo: BankCardItem?) {
            val intent = Intent(context, WithdrawBalanceActivity::class.java)
            intent.putExtra(KEY_CARD, bankCardInfo)
            context.startActivity(intent)
        }
    }
}
