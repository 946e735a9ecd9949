/*
 * Shows the single-payment and daily limits of the bank card passed in through the fragment
 * arguments, each prefixed with the wallet currency symbol. newInstance stores the card in a
 * Bundle, and initView reads it back and fills the two text views, with a back button that defers
 * to the host activity.
 */
package com.garlevel.fs_plus.wallet.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.databinding.FragmentWalletCheckPayLimitBinding
import com.garlevel.fs_plus.wallet.data.entity.BankCardItem
import com.garlevel.mvparch.base.BasePresenter
import com.garlevel.utilcode.bar.BarUtil

/**
 * 支付限额
 */
class CheckPayLimitFragment : AppBaseFragment<Any, BasePresenter<Any>>() {

    companion object {
        private const val KEY_CARD = "CheckPayLimitFragment.card"

        @JvmStatic
        fun newInstance(cardInfo: BankCardItem?): Fragment {
            // A null card is stored as is; initView then shows both limits as zero.
            val f = CheckPayLimitFragment()
            val args = Bundle()
            args.putParcelable(KEY_CARD, cardInfo)
            f.arguments = args
            return f
        }
    }

    /**
     * Both branches bind the same layout from requireView(), so binding is usable only between
     * view creation and destruction.
     */
    private val binding: FragmentWalletCheckPayLimitBinding by if (this is DialogFragment)
        DialogFragmentViewBindingProperty<CheckPayLimitFragment, FragmentWalletCheckPayLimitBinding> { fragment ->
            FragmentWalletCheckPayLimitBinding.bind(
                fragment.requireView()
            )
        } else
        FragmentViewBindingProperty<CheckPayLimitFragment, FragmentWalletCheckPayLimitBinding> { fragment ->
            FragmentWalletCheckPayLimitBinding.bind(
                fragment.requireView()
            )
        }

    override fun initView(v: View?) {
        super.initView(v)
        val ctx = requireContext()
        // Pushes the placeholder view below the status bar. This screen does not change the status
        // bar itself.
        BarUtil.offsetFromStatusBar(ctx, binding.fakeBar)
        // The card is read again each time initView runs rather than being kept in a field.
        val card = arguments?.getParcelable<BankCardItem>(KEY_CARD)

        val symbol = getString(R.string.wallet_unitSymbol)
        // Missing values fall back to 0: with onceLimit 5000 the text is the symbol followed by
        // 5000, and with no card it is the symbol followed by 0.
        val limitPerPay = symbol + (card?.bankInfo?.onceLimit ?: 0)
        val limitPerDay = symbol + (card?.bankInfo?.dayLimit ?: 0)

        binding.ibBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.tvLimitPerPay.text = limitPerPay
        binding.tvLimitPerDay.text = limitPerDay
    }

    override fun createPresenter(): BasePresenter<Any>? = null

    override fun getContentViewId(): Int = R.layout.fragment_wallet_check_pay_limit
}
