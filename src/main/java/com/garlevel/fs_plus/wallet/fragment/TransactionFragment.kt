/*
 * Shows a "transaction under way" screen that runs one wallet recharge or withdrawal and returns
 * the outcome to the hosting context. newInstance packs the request code, type, pay type, title,
 * amount, password and bank card into the fragment arguments. initView reads them back, fills in
 * the title and amount, shows the spinner and asks TransactionPresenter to charge or withdraw. The
 * IViewTransaction callbacks then send the request code to iTransactionResult, together with
 * either a PaymentInfo or, on failure, null.
 */
package com.garlevel.fs_plus.wallet.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.teltelix.lib.utils.ObjectUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.databinding.FragmentTransactionUnderWayBinding
import com.garlevel.fs_plus.wallet.contract.ITransactionResult
import com.garlevel.fs_plus.wallet.contract.IViewTransaction
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.data.entity.BankCardItem
import com.garlevel.fs_plus.wallet.data.entity.PaymentInfo
import com.garlevel.fs_plus.wallet.presenter.TransactionPresenter
import com.garlevel.fs_plus.wallet.widget.show2Digits
import com.garlevel.fs_plus.wallet.widget.yuan2Fen2Digits

class TransactionFragment : AppBaseFragment<IViewTransaction, TransactionPresenter>(),
    IViewTransaction {
    override fun createPresenter(): TransactionPresenter {
        return TransactionPresenter(WalletModelFactory.create())
    }

    /**
     * Set only when the attached context implements ITransactionResult, and cleared in onDetach;
     * while it is null, every result is silently dropped through the ?. calls.
     */
    private var iTransactionResult: ITransactionResult? = null
    private var bankCardItem: BankCardItem? = null

    companion object {
        @JvmStatic
        fun newInstance(
            requestCode: String,
            type: Int,
            payType: String?,
            title: String?,
            amount: String?,
            password: String?,
            card: BankCardItem?
        ): Fragment {
            // Every key carries the "CheckoutPayPwdFlowActivity." prefix, and the readers below
            // repeat the same literal strings, so a renamed key must be changed in both places.
            val bundle = Bundle()
            bundle.putString("CheckoutPayPwdFlowActivity.requestCode", requestCode)
            bundle.putInt("CheckoutPayPwdFlowActivity.type", type)
            bundle.putString("CheckoutPayPwdFlowActivity.payType", payType)
            bundle.putString("CheckoutPayPwdFlowActivity.title", title)
            bundle.putString("CheckoutPayPwdFlowActivity.amount", amount)
            bundle.putString("CheckoutPayPwdFlowActivity.password", password)
            bundle.putParcelable("CheckoutPayPwdFlowActivity.bankCard", card)
            val fragment = TransactionFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }

    private val binding: FragmentTransactionUnderWayBinding by viewBindingFragment(FragmentTransactionUnderWayBinding::bind)


    override fun getContentViewId(): Int {
        return R.layout.fragment_transaction_under_way
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ITransactionResult) {
            iTransactionResult = context as ITransactionResult
        }
    }

    override fun onDetach() {
        iTransactionResult = null
        super.onDetach()
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.tvAmountTitle.text = arguments?.getString("CheckoutPayPwdFlowActivity.title")
        // The amount sent to the presenter is read back from this TextView after show2Digits has
        // formatted it, then converted by yuan2Fen2Digits, so the request uses exactly the value
        // displayed.
        binding.tvAmount.text =
            arguments?.getString("CheckoutPayPwdFlowActivity.amount").show2Digits()
        bankCardItem = arguments?.getParcelable("CheckoutPayPwdFlowActivity.bankCard")
        binding.avLoading.setIndicatorColor(-0x4a4a4b)
        binding.avLoading.setIndicatorId(28)
        binding.avLoading.setVisibility(View.VISIBLE)
        // Each !! throws if its value is null; the exception stays inside this try, so no request
        // is sent and the host is told the transaction failed.
        try {
            // type 1 is a recharge, any other type a withdrawal
            if (arguments?.getInt("CheckoutPayPwdFlowActivity.type") == 1) {
                // Recharge takes, in order, the pay type, the card's bindingTxSN, the converted
                // amount, the password and the bank name; all of them must be non-null.
                mPresenter.chargeBalance(
                    arguments?.getString(
                        "CheckoutPayPwdFlowActivity.payType"
                    )!!,
                    bankCardItem?.bindingTxSN!!,
                    binding.tvAmount.text.toString().yuan2Fen2Digits(),
                    arguments?.getString(
                        "CheckoutPayPwdFlowActivity.password"
                    )!!,
                    bankCardItem?.bankInfo?.bankName!!
                )
            } else {
                // Withdrawal needs only the card's bindingTxSN, the amount and the password, so a
                // missing pay type or bank name does not stop it.
                mPresenter.withdrawBalance(
                    bankCardItem?.bindingTxSN!!,
                    binding.tvAmount.text.toString().yuan2Fen2Digits(),
                    arguments?.getString(
                        "CheckoutPayPwdFlowActivity.password"
                    )!!
                )
            }
        } catch (e: Exception) {
            dismiss()
            // chargeFailure is used on both the recharge and the withdrawal paths; it ignores the
            // message and reports a null result.
            chargeFailure(e.message ?: "")
        }
    }

    /**
     * Only reveals the process title; the spinner is already visible from initView.
     */
    override fun loading() {
        binding.tvProcessTitle.visibility = View.VISIBLE
    }

    override fun dismiss() {
        // INVISIBLE hides the spinner but keeps its layout space, so the rest of the screen does
        // not shift.
        binding.avLoading.visibility = View.INVISIBLE
    }

    override fun chargeResult(paymentInfo: PaymentInfo) {
        try {
            // The type from the arguments is copied into the result so the host can tell a
            // recharge from a withdrawal. If the arguments are null, the !! throws, the catch
            // swallows it, and the host is never notified.
            if (ObjectUtils.isNotEmpty(paymentInfo)) {
                paymentInfo.type = arguments?.getInt("CheckoutPayPwdFlowActivity.type")!!
            }
            iTransactionResult?.onTransactionResult(
                arguments?.getString(
                    "CheckoutPayPwdFlowActivity.requestCode"
                ), paymentInfo
            )
        } catch (e: Exception) {

        }

    }

    /**
     * The msg parameter is not passed on; the host sees only the request code and a null
     * PaymentInfo.
     */
    override fun chargeFailure(msg: String) {
        iTransactionResult?.onTransactionResult(
            arguments?.getString("CheckoutPayPwdFlowActivity.requestCode"),
            null
        )
    }

    /**
     * Follows the same steps as chargeResult, including the silent catch.
     */
    override fun withdrawResult(paymentInfo: PaymentInfo) {
        try {
            if (ObjectUtils.isNotEmpty(paymentInfo)) {
                paymentInfo.type = arguments?.getInt("CheckoutPayPwdFlowActivity.type")!!
            }
            iTransactionResult?.onTransactionResult(
                arguments?.getString("CheckoutPayPwdFlowActivity.requestCode"),
                paymentInfo
            )
        } catch (e: Exception) {

        }

    }

    /**
     * Behaves the same as chargeFailure: a null PaymentInfo tells the host that the withdrawal
     * failed.
     */
    override fun withdrawFailure(msg: String) {
        iTransactionResult?.onTransactionResult(
            arguments?.getString("CheckoutPayPwdFlowActivity.requestCode"),
            null
        )
    }

}
