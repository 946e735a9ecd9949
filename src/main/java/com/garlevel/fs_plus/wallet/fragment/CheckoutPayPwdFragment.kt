/*
 * Collects a payment password on a custom numeric keyboard and has the presenter check it. The
 * host activity, if it implements ICheckPassword, gets the request code and password on success.
 * On failure a toast is shown, the keyboard is re-enabled and the input is cleared. Title, amount
 * text, panel type, request code and the keyboard animation flag all come from the arguments that
 * newInstance puts in the Bundle.
 */
package com.garlevel.fs_plus.wallet.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.garlevel.baselib.utils.ToastUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.databinding.FragmentCheckoutPayPwdBinding
import com.garlevel.fs_plus.wallet.adapter.SafeCharKeyDelegate
import com.garlevel.fs_plus.wallet.adapter.SafeIconKeyDelegate
import com.garlevel.fs_plus.wallet.contract.ICheckPassword
import com.garlevel.fs_plus.wallet.contract.IViewCheckoutPayPwd
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.presenter.CheckoutPayPwdPresenter
import com.garlevel.fs_plus.wallet.widget.CharKeyItem
import com.garlevel.fs_plus.wallet.widget.EmptyKeyItem
import com.garlevel.fs_plus.wallet.widget.IKeyboardItem
import com.garlevel.fs_plus.wallet.widget.IconKeyItem
import com.garlevel.fs_plus.wallet.widget.show2Digits
import kotlin.jvm.JvmStatic

class CheckoutPayPwdFragment : AppBaseFragment<IViewCheckoutPayPwd, CheckoutPayPwdPresenter>(), IViewCheckoutPayPwd {

    /**
     * Binds through fragment.requireView(), so it can only be read while the fragment has a view.
     */
    private val binding by FragmentViewBindingProperty { fragment: Fragment -> FragmentCheckoutPayPwdBinding.bind(fragment.requireView()) }

    override fun getContentViewId() = R.layout.fragment_checkout_pay_pwd

    override fun createPresenter() = CheckoutPayPwdPresenter(WalletModelFactory.create())

    /**
     * Set in the input-finish listener before the check starts and read in checkPayPwdSuccess.
     * Reading it before any input has finished throws.
     */
    private lateinit var password: String
    private var iCheckPassword: ICheckPassword? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements ICheckPassword is kept. With any other host, a successful
        // check reaches no one.
        if (context is ICheckPassword) iCheckPassword = context
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the detached activity is not called or held.
        iCheckPassword = null
        super.onDetach()
    }

    override fun initView(view: View) {
        super.initView(view)

        binding.tvTitle.text = arguments?.getString("CheckoutPayPwdFlowActivity.title")
        binding.tvAmountTitle.text = arguments?.getString("CheckoutPayPwdFlowActivity.amountTitle")
        binding.psdInput.setOnInputFinishListener { pwd ->
            binding.keyboard.isEnabled = false
            password = pwd
            mPresenter.checkoutPayPwd(pwd)
        }
        binding.tvAmount.text = arguments?.getString("CheckoutPayPwdFlowActivity.amount").show2Digits()
        // The payment panel is only shown for type 3
        binding.llPay.isVisible = arguments?.getInt("CheckoutPayPwdFlowActivity.type") == 3

        binding.keyboard.apply {
            setCharDelegate(SafeCharKeyDelegate())
            setIconDelegate(SafeIconKeyDelegate())
            setTopView(R.layout.view_wallet_safe_keyboard_top_panel)
            // Twelve keys: digits 1 to 9, then an empty key, 0 and a delete icon.
            setKeys(this@CheckoutPayPwdFragment.getKeys())
            // EmptyKeyItem matches neither branch, so pressing it does nothing.
            setListener { keyItem ->
                when (keyItem) {
                    is CharKeyItem -> binding.psdInput.inputChar(keyItem.char)
                    is IconKeyItem -> binding.psdInput.delChar()
                }
            }
            // Animates by default, both when the flag is absent and when arguments is null.
            show(arguments?.getBoolean(KEY_KEYBOARD_ANIMATE, true) ?: true)
        }

        binding.ibClose.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun checkPayPwdSuccess() {
        // Null if the arguments are missing.
        val requestCode = arguments?.getString("CheckoutPayPwdFlowActivity.requestCode")
        iCheckPassword?.onFinishInput(requestCode, password)
    }

    override fun checkPayPwdFailure(msg: String) {
        ToastUtils.shortToast(context, msg)
        binding.keyboard.isEnabled = true
        // Clearing the field makes the user type the whole password again.
        binding.psdInput.clearAll()
    }

    private fun getKeys(): List<IKeyboardItem> = listOf(
        CharKeyItem('1'), CharKeyItem('2'), CharKeyItem('3'),
        CharKeyItem('4'), CharKeyItem('5'), CharKeyItem('6'),
        CharKeyItem('7'), CharKeyItem('8'), CharKeyItem('9'),
        EmptyKeyItem(), CharKeyItem('0'), IconKeyItem(R.drawable.icon_del_char)
    )

    companion object {
        // The other Bundle keys are literal strings that must match the ones read in initView and
        // checkPayPwdSuccess.
        private const val KEY_KEYBOARD_ANIMATE = "CheckoutPayPwdFragment.keyboardAnimate"

        @JvmStatic
        fun newInstance(requestCode: String, type: Int, title: String?, amountTitle: String?, amount: String?, keyboardAnimate: Boolean = true): Fragment {
            val args = Bundle()
            args.putString("CheckoutPayPwdFlowActivity.requestCode", requestCode)
            args.putInt("CheckoutPayPwdFlowActivity.type", type)
            args.putString("CheckoutPayPwdFlowActivity.title", title)
            args.putString("CheckoutPayPwdFlowActivity.amountTitle", amountTitle)
            args.putString("CheckoutPayPwdFlowActivity.amount", amount)
            args.putBoolean(KEY_KEYBOARD_ANIMATE, keyboardAnimate)
            val fragment = CheckoutPayPwdFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
