/*
 * Screen for topping up a wallet from a bank card. The card comes from the launching intent; if
 * there is none, onResume asks the presenter for the default card, and the answer arrives in
 * onBankCardInfoGet. A card picked in the chooser dialog arrives in onBankCardChoose. The intent
 * card and both of these paths go through updateUI, which stores the card, switches between
 * add-card mode and charge mode, and reruns checkInput. The main button either opens card binding
 * or, after checking the amount, starts the pay-password flow with request code 100, and a
 * RESULT_OK reply for that code closes this screen.
 */
package com.garlevel.fs_plus.wallet.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.teltelix.lib.utils.ObjectUtils
import com.garlevel.baselib.utils.ToastUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.ActivityChargeBalanceBinding
import com.garlevel.fs_plus.view.edittext.CashierInputFilter
import com.garlevel.fs_plus.wallet.contract.IViewDefaultBankCardInfo
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.data.entity.BankCardDefaultResponse
import com.garlevel.fs_plus.wallet.data.entity.BankCardItem
import com.garlevel.fs_plus.wallet.data.entity.BankCardShowItem
import com.garlevel.fs_plus.wallet.dialog.ChooseBankCardDialogFragment
import com.garlevel.fs_plus.wallet.presenter.DefaultBankCardInfoPresenter
import com.garlevel.utilcode.bar.BarUtil
import com.garlevel.utilcode.util.KeyboardUtil

class ChargeBalanceActivity :
    AppBaseActivity<IViewDefaultBankCardInfo, DefaultBankCardInfoPresenter>(),
    IViewDefaultBankCardInfo, ChooseBankCardDialogFragment.OnChooseBankCardListener {
    /**
     * The card used for the charge. Null means no card, which puts the screen into add-card mode.
     */
    var bankCardInfo: BankCardItem? = null

    /**
     * True when no card is held. In that mode both the card row and the main button open
     * BindCardActivity instead of choosing a card or charging.
     */
    private var isAddCardOrCharge: Boolean = false

    private val binding by ActivityViewBindingProperty {
        ActivityChargeBalanceBinding.bind(findRootView(it))
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_charge_balance
    }

    override fun createPresenter(): DefaultBankCardInfoPresenter {
        return DefaultBankCardInfoPresenter(WalletModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // Read before the content view is set, so initView can render the passed card straight
        // away.
        bankCardInfo = intent.getParcelableExtra(KEY_CARD)
    }

    override fun initView() {
        super.initView()
        binding.ibBack.setOnClickListener {
            onBackPressed()
        }

        // In charge mode this opens the chooser with the current card preselected, and the picked
        // card comes back through onBankCardChoose.
        binding.llAddOrChoose.setOnClickListener {
            if (isAddCardOrCharge) {
                BindCardActivity.activityStart(this)
            } else {
                ChooseBankCardDialogFragment.showDialog(
                    this.supportFragmentManager,
                    TAG_CHOOSE_BANK_CARD_FRAGMENT,
                    null,
                    "选择银行卡",
                    1,
                    bankCardInfo,
                    ""
                )
            }
        }
        binding.etChargeAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // checkInput parses the text as a Double, and any exception it throws is caught here,
            // so the button keeps its previous enabled state.
            override fun afterTextChanged(s: Editable) {
                try {
                    checkInput()
                } catch (e: Exception) {
                }
            }

        })
        binding.etChargeAmount.filters = arrayOf<InputFilter>(CashierInputFilter())
        // Only a card passed in the intent is shown at this point; otherwise onResume loads the
        // default card.
        if (ObjectUtils.isNotEmpty(bankCardInfo)) {
            updateUI(bankCardInfo)
        }
        binding.btnAddCardOrCharge.setOnClickListener {
            try {
                KeyboardUtil.hideKeyboard(this, binding.etChargeAmount)
                if (isAddCardOrCharge) {
                    BindCardActivity.activityStart(this)
                } else {
                    val chargeAmount =
                        binding.etChargeAmount.text.toString().trim()
                    if (chargeAmount.isEmpty() || chargeAmount.endsWith(".") || chargeAmount.toDouble() <= 0) {
                        ToastUtils.shortToast(this, "请输入正确的充值金额")
                        return@setOnClickListener
                    }
                    // Request code 100 here must match the check in onActivityResult.
                    CheckoutPayPwdFlowActivity.activityStartForResult(
                        this,
                        1,
                        payType,
                        "输入支付密码",
                        "充值到钱包",
                        chargeAmount,
                        bankCardInfo,
                        100
                    )
                }
            } catch (e: Exception) {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        BarUtil.transparentStatusBar(this)
        BarUtil.setStatusBarFont(this, true)
        // Runs on every resume while no card is held, so coming back from BindCardActivity loads
        // the default card again.
        if (ObjectUtils.isEmpty(bankCardInfo)) {
            mPresenter.loadDefaultBankCard()
        }
    }

    override fun onBankCardInfoGet(bankCardInfo: BankCardDefaultResponse?) {
        // A response with a missing or empty bankID is treated like no card and switches the
        // screen into add-card mode.
        if (ObjectUtils.isNotEmpty(bankCardInfo) && !bankCardInfo?.bankID.isNullOrEmpty()) {
            // Builds a BankCardItem from the default-card response, and fields the response does
            // not carry are filled with empty strings.
            updateUI(
                BankCardItem(
                    BankCardShowItem(
                        bankCardInfo?.bankName,
                        bankCardInfo?.bankIcon,
                        "",
                        "",
                        "",
                        ""
                    ),
                    "",
                    bankCardInfo?.bankAccountNumber,
                    bankCardInfo?.bindingTxSN,
                    bankCardInfo?.bankID,
                )
            )
        } else {
            updateUI(null)
        }
    }

    /**
     * Passed unchanged to the pay-password flow as its pay type.
     */
    private val payType = "10"

    /**
     * The single place where the card and the mode change, so the label, the visibility of both
     * rows and the enabled state stay in step.
     */
    private fun updateUI(bankCard: BankCardItem?) {
        bankCardInfo = bankCard
        if (ObjectUtils.isEmpty(bankCardInfo)) {
            isAddCardOrCharge = true
            binding.btnAddCardOrCharge.text = "添加新卡"
            binding.tvAddBankCard.visibility = View.VISIBLE
            binding.llBankCard.visibility = View.GONE
        } else {
            isAddCardOrCharge = false
            binding.btnAddCardOrCharge.text = "充值"
            binding.tvAddBankCard.visibility = View.GONE
            binding.llBankCard.visibility = View.VISIBLE
            ImageHelper.loadCircleImg(
                this,
                binding.ivBankLogo,
                bankCardInfo?.bankInfo?.bankIcon,
                R.drawable.icon_round_logo,
                R.drawable.icon_round_logo
            )
            // Shows the bank name followed by the account number in full-width parentheses. A null
            // part is joined as the text "null".
            binding.tvBankName.text =
                bankCardInfo?.bankInfo?.bankName + "（" + bankCardInfo?.bankAccountNumber + "）"
        }
        // Needed because the mode may just have changed; in add-card mode the button is always
        // enabled.
        checkInput()
    }

    private fun checkInput() {
        // In add-card mode the button is enabled whatever the amount is. In charge mode it needs a
        // card and an amount that parses above zero, so "0" disables it and "0.5" enables it.
        binding.btnAddCardOrCharge.isEnabled =
            isAddCardOrCharge || (!isAddCardOrCharge && ObjectUtils.isNotEmpty(bankCardInfo)
                    && binding.etChargeAmount.text.toString().isNotEmpty()
                    && binding.etChargeAmount.text.toString().toDouble() > 0)
    }

    override fun onBankCardChoose(cardInfo: BankCardItem) {
        updateUI(cardInfo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the pay flow closes the screen. Any other result leaves
        // the entered amount in place.
        if (requestCode == 100 && RESULT_OK == resultCode) {
            onBackPressed()
        }
    }

    companion object {
        private const val TAG_CHOOSE_BANK_CARD_FRAGMENT =
            "ChargeBalanceActivity.ChooseBankCardDialog"
        private const val KEY_CARD = "ChargeBalanceActivity.card"
        @JvmStatic
        fun activityStart(context: Context, bankCardInfo: BankCardItem?) {
            val intent = Intent(context, ChargeBalanceActivity::class.java)
            intent.putExtra(KEY_CARD, bankCardInfo)
            context.startActivity(intent)
        }
    }
}
