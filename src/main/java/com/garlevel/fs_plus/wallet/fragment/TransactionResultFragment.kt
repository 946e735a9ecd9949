/*
 * Shows the result screen for a wallet recharge or withdrawal. newInstance puts a PaymentInfo into
 * the fragment arguments, and initBeforeSetContentView reads it back under the same key before the
 * view exists. initView then sets the title, icon, description visibility, amount row and button
 * text from the payment's type and status. The button hands control back to the activity's back
 * handling. No presenter is created, and the view binding comes from a delegate chosen when the
 * fragment is constructed.
 */
package com.garlevel.fs_plus.wallet.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.teltelix.lib.utils.ObjectUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.ViewBindingProperty
import com.garlevel.fs_plus.databinding.FragmentTransactionResultBinding
import com.garlevel.fs_plus.wallet.data.entity.PaymentInfo
import com.garlevel.fs_plus.wallet.widget.addParamView
import com.garlevel.fs_plus.wallet.widget.formatMoney
import com.garlevel.mvparch.base.BasePresenter
import java.math.BigDecimal

class TransactionResultFragment : AppBaseFragment<Any, BasePresenter<Any>>() {
    // 根据宿主类型选择绑定委托
    @Suppress("UNCHECKED_CAST")
    private val bindingDelegate: ViewBindingProperty<TransactionResultFragment, FragmentTransactionResultBinding> =
        if ((this as Fragment) is DialogFragment)
            /**
             * The dialog variant is built against plain Fragment and cast to the typed property.
             * Both variants bind through requireView(), so binding can only be read once the
             * fragment's view exists.
             */
            DialogFragmentViewBindingProperty { fragment: Fragment ->
                FragmentTransactionResultBinding.bind(fragment.requireView())
            } as ViewBindingProperty<TransactionResultFragment, FragmentTransactionResultBinding>
        else
            FragmentViewBindingProperty { fragment: TransactionResultFragment ->
                FragmentTransactionResultBinding.bind(fragment.requireView())
            }

    /**
     * Each read goes through bindingDelegate; reading before the view is created fails inside
     * requireView().
     */
    private val binding by bindingDelegate
    /**
     * Stays null when there are no arguments or no payment under the expected key, which sends
     * initView down the generic failure branch.
     */
    private var paymentInfo: PaymentInfo? = null
    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // The key must match the one newInstance writes, or the payment is never found.
        paymentInfo = arguments?.getParcelable("CheckoutPayPwdFlowActivity.payment")
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.apply {
            btnResult.setOnClickListener {
                // Leaves the screen the same way in every branch; only the button label differs.
                activity?.onBackPressed()
            }
            try {
                // Any payment that ObjectUtils reports as empty gets the generic failure layout,
                // with no type or status check.
                if (ObjectUtils.isEmpty(paymentInfo)) {
                    tvResult.text = "交易失败"
                    ivResult.setImageResource(R.drawable.icon_failure)
                    tvResultDescription.visibility = View.VISIBLE
                    llResult.visibility = View.GONE
                    btnResult.text = "返回"
                } else {
                    // Only type 1 counts as a recharge; any other type, including null, is shown
                    // as a withdrawal.
                    val isRecharge = paymentInfo?.type==1
                    // This value is the word used in titles and row labels, not a number.
                    val amount = if (isRecharge) {
                        "充值"
                    } else {
                        "提现"
                    }

                    val walletMoney by lazy { if (isRecharge) {
                        // Balance after the transaction, truncated to a whole number: balance
                        // "100.50" with amount "20" gives 120 for a recharge and 80 for a
                        // withdrawal. A null balance or amount throws only when this value is
                        // first read.
                        BigDecimal(paymentInfo?.balance).add(BigDecimal(paymentInfo?.amount)).toInt()
                    } else {
                        BigDecimal(paymentInfo?.balance).subtract(BigDecimal(paymentInfo?.amount)).toInt()
                    } }

                    // Statuses "10" and "50" leave the layout as inflated. "40" shows failure, and
                    // "30" shows success. Any other value, including null, is treated as still
                    // processing.
                    when (paymentInfo?.status) {
                        // 这些状态不更新界面
                        "10", "50" -> {
                        }
                        //交易失败
                        "40" -> {
                            tvResult.text = "${amount}失败"
                            ivResult.setImageResource(R.drawable.icon_failure)
                            tvResultDescription.visibility = View.VISIBLE
                            llResult.visibility = View.GONE
                            btnResult.text = "返回"
                            // For a failure, the server's response message replaces the
                            // description text.
                            tvResultDescription.text = paymentInfo?.responseMessage
                        }
                        //交易成功
                        "30" -> {
                            tvResult.text = "${amount}成功"
                            ivResult.setImageResource(R.drawable.icon_success)
                            tvResultDescription.visibility = View.GONE
                            llResult.visibility = View.VISIBLE
                            btnResult.text = "完成"
                            // Adds a labelled row under llResult showing the amount after
                            // formatMoney, for example a label of recharge plus amount.
                            llResult.addParamView(requireContext(), "${amount}金额", "¥ ${paymentInfo?.amount.formatMoney()}")
                        }
                        else -> {
                            tvResult.text = "处理中，请稍后查询"
                            // The processing state reuses the success icon and amount row, but its
                            // button reads as a return instead of done.
                            ivResult.setImageResource(R.drawable.icon_success)
                            tvResultDescription.visibility = View.GONE
                            llResult.visibility = View.VISIBLE
                            btnResult.text = "返回"
                            llResult.addParamView(requireContext(), "${amount}金额", "¥ ${paymentInfo?.amount.formatMoney()}")
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * No presenter is needed, since the screen only renders its arguments.
     */
    override fun createPresenter(): BasePresenter<Any>? {
        return null
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_transaction_result
    }
    companion object{
        @JvmStatic
        fun newInstance(requestCode: String?, paymentInfo: PaymentInfo?): Fragment {
            // Stores requestCode and the payment under separate keys; initBeforeSetContentView
            // reads only the payment key.
            val bundle = Bundle()
            bundle.putString("CheckoutPayPwdFlowActivity.requestCode", requestCode)
            bundle.putParcelable("CheckoutPayPwdFlowActivity.payment", paymentInfo)
            val paymentPwdFragment = TransactionResultFragment()
            paymentPwdFragment.arguments = bundle
            return paymentPwdFragment
        }
    }
}
