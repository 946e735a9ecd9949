/*
 * Runs a checkout payment as three screens swapped in one container: password entry, a
 * transaction-in-progress screen, then the transaction result. Callers start it with
 * activityStartForResult, and initView reads those extras into fields before showing the password
 * fragment. The fragments call back through ICheckPassword.onFinishInput and then
 * ITransactionResult.onTransactionResult. Each callback stores its value and replaces the
 * container's fragment, handing on the fields collected so far. On back press, RESULT_OK is set
 * only when the stored payment status is one of three codes.
 */
package com.garlevel.fs_plus.wallet.activity

import android.app.Activity
import android.content.Intent

import com.teltelix.lib.utils.ObjectUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.replaceFragment
import com.garlevel.fs_plus.common.util.showFragment
import com.garlevel.fs_plus.common.util.viewBindingActivity
import com.garlevel.fs_plus.databinding.ActivityCheckoutPayPwdFlowBinding
import com.garlevel.fs_plus.wallet.contract.ICheckPassword
import com.garlevel.fs_plus.wallet.contract.ITransactionResult
import com.garlevel.fs_plus.wallet.data.entity.BankCardItem
import com.garlevel.fs_plus.wallet.data.entity.PaymentInfo
import com.garlevel.fs_plus.wallet.fragment.CheckoutPayPwdFragment
import com.garlevel.fs_plus.wallet.fragment.TransactionFragment
import com.garlevel.fs_plus.wallet.fragment.TransactionResultFragment
import com.garlevel.mvparch.base.BasePresenter
import com.garlevel.utilcode.bar.BarUtil

/**
 * 结账支付-密码输入流程
 */
class CheckoutPayPwdFlowActivity : AppBaseActivity<Any, BasePresenter<Any>>(),
    ICheckPassword, ITransactionResult {

    companion object {

        const val KEY_REQUEST_CODE = "CheckoutPayPwdFlowActivity.requestCode"
        const val KEY_TYPE = "CheckoutPayPwdFlowActivity.type"
        const val KEY_PAY_TYPE = "CheckoutPayPwdFlowActivity.payType"
        const val KEY_TITLE = "CheckoutPayPwdFlowActivity.title"
        const val KEY_AMOUNT_TITLE = "CheckoutPayPwdFlowActivity.amountTitle"
        const val KEY_AMOUNT = "CheckoutPayPwdFlowActivity.amount"
        const val KEY_PASSWORD = "CheckoutPayPwdFlowActivity.password"
        const val KEY_BANK_CARD = "CheckoutPayPwdFlowActivity.bankCard"
        const val KEY_PAYMENT = "CheckoutPayPwdFlowActivity.payment"

        /**
         * Each tag names its fragment in the fragment manager and is also passed as the first
         * argument to that fragment's newInstance.
         */
        private const val TAG_CHECKOUT_PAY_PWD_FRAGMENT = "CheckoutPayPwdFlowActivity.CheckoutPayPwdFragment"
        private const val TAG_TRANSACTION_FRAGMENT = "CheckoutPayPwdFlowActivity.TransactionFragment"
        private const val TAG_TRANSACTION_RESULT_FRAGMENT = "CheckoutPayPwdFlowActivity.TransactionResultFragment"

        /**
         * 通过Activity启动
         * @param activity Activity
         * @param type Int
         * @param payType String
         * @param title String
         * @param amountTitle String
         * @param amount String
         * @param bankCard BankCardItem?
         * @param requestCode Int
         */
        @JvmStatic
        fun activityStartForResult(
            activity: Activity, type: Int, payType: String, title: String, amountTitle: String,
            amount: String, bankCard: BankCardItem?, requestCode: Int
        ) {
            val intent = Intent(activity, CheckoutPayPwdFlowActivity::class.java).apply {
                putExtra(KEY_TYPE, type)
                putExtra(KEY_PAY_TYPE, payType)
                putExtra(KEY_TITLE, title)
                putExtra(KEY_AMOUNT_TITLE, amountTitle)
                putExtra(KEY_AMOUNT, amount)
                putExtra(KEY_BANK_CARD, bankCard)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val binding by viewBindingActivity(ActivityCheckoutPayPwdFlowBinding::bind)

    /**
     * Default flow type, also used as the fallback when the intent has no KEY_TYPE extra.
     */
    private var type: Int = 1

    /**
     * This default holds only until initView, where getStringExtra replaces it, yielding null if
     * the extra is absent.
     */
    private var payType: String? = "10"
    private var title: String? = null
    private var amountTitle: String? = null
    private var amount: String? = null
    private var password: String? = null
    private var bankCardItem: BankCardItem? = null
    private var paymentInfo: PaymentInfo? = null

    override fun initView() {
        super.initView()
        BarUtil.transparentStatusBar(this)
        BarUtil.setStatusBarFont(this, true)
        type = intent.getIntExtra(KEY_TYPE, 1)
        payType = intent.getStringExtra(KEY_PAY_TYPE)
        title = intent.getStringExtra(KEY_TITLE)
        amountTitle = intent.getStringExtra(KEY_AMOUNT_TITLE)
        amount = intent.getStringExtra(KEY_AMOUNT)
        // Pulled before the first fragment is shown, so the card is ready when onFinishInput
        // builds the transaction screen.
        bankCardItem = intent.getParcelableExtra(KEY_BANK_CARD)

        // Starts the flow at password entry; the lambda supplies the fragment shown under this
        // tag.
        supportFragmentManager.showFragment(id = R.id.flContainer, tag = TAG_CHECKOUT_PAY_PWD_FRAGMENT) {
            CheckoutPayPwdFragment.newInstance(
                TAG_CHECKOUT_PAY_PWD_FRAGMENT, type, title, amountTitle, amount
            )
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_checkout_pay_pwd_flow

    override fun createPresenter(): BasePresenter<Any>? = null

    /**
     * Called when password entry completes; the password is kept in a field and forwarded to the
     * transaction screen along with the launch values.
     */
    override fun onFinishInput(requestCode: String?, password: String) {
        this@CheckoutPayPwdFlowActivity.password = password
        // 显示交易中页面
        supportFragmentManager.replaceFragment(R.id.flContainer, TAG_TRANSACTION_FRAGMENT, addToBackStack = false, isAnim = true) {
            TransactionFragment.newInstance(TAG_TRANSACTION_FRAGMENT, type, payType, amountTitle, amount, password, bankCardItem)
        }
    }

    /**
     * Called when the transaction screen reports back; the stored paymentInfo is what
     * onBackPressed checks later.
     */
    override fun onTransactionResult(requestCode: String?, paymentInfo: PaymentInfo?) {
        this@CheckoutPayPwdFlowActivity.paymentInfo = paymentInfo
        // 显示交易结果
        supportFragmentManager.replaceFragment(R.id.flContainer, TAG_TRANSACTION_RESULT_FRAGMENT, addToBackStack = false, isAnim = true) {
            TransactionResultFragment.newInstance(TAG_TRANSACTION_RESULT_FRAGMENT, paymentInfo)
        }
    }

    override fun onBackPressed() {
        // Statuses "20", "30" or "50" report RESULT_OK to the caller; a null paymentInfo or any
        // other status leaves the result unset here.
        if (ObjectUtils.isNotEmpty(paymentInfo) && (paymentInfo?.status == "20" || paymentInfo?.status == "30" || paymentInfo?.status == "50")) {
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
    }
}
