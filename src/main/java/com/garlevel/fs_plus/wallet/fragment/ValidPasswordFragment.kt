/*
 * Shows a password entry page with a title, a hint, an optional error hint and an on-screen digit
 * keyboard, and reports the finished entry to the host activity. Callers build it through
 * newInstance, which packs the texts, a request code and an animation flag into the arguments.
 * initView reads them back, wires key presses into the password input, and on completion locks the
 * keyboard and hands the request code and value to the host. The host must implement
 * IValidPasswordHost to receive that result, and resetPage clears the entry and unlocks the
 * keyboard for another try.
 */
package com.garlevel.fs_plus.wallet.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.databinding.FragmentWalletValidPasswordBinding
import com.garlevel.fs_plus.wallet.adapter.SafeCharKeyDelegate
import com.garlevel.fs_plus.wallet.adapter.SafeIconKeyDelegate
import com.garlevel.fs_plus.wallet.contract.IValidPasswordHost
import com.garlevel.fs_plus.wallet.contract.IValidPasswordPage
import com.garlevel.fs_plus.wallet.widget.CharKeyItem
import com.garlevel.fs_plus.wallet.widget.EmptyKeyItem
import com.garlevel.fs_plus.wallet.widget.IKeyboardItem
import com.garlevel.fs_plus.wallet.widget.IconKeyItem
import com.garlevel.mvparch.base.BasePresenter

class ValidPasswordFragment: AppBaseFragment<Any, BasePresenter<Any>>(), IValidPasswordPage {
    /**
     * Chooses the binding property by whether this instance is a DialogFragment. Both bind through
     * requireView, so binding can only be read after the view is created, as in initView.
     */
    private val bindingDelegate =if ((this as Fragment) is DialogFragment){
        DialogFragmentViewBindingProperty { fragment: Fragment -> FragmentWalletValidPasswordBinding.bind(fragment.requireView()) }
    }else{
        FragmentViewBindingProperty { fragment: Fragment -> FragmentWalletValidPasswordBinding.bind(fragment.requireView()) }
    }
    private val binding by bindingDelegate
    /**
     * Set only if the attaching context implements IValidPasswordHost, and cleared on detach;
     * while it is null, finished input goes nowhere.
     */
    private var hostCallback: IValidPasswordHost? = null

    companion object {
        /**
         * @param requestCode 调用发所带过来的请求码，回调时原样带回
         * @param title 标题
         * @param hint 提示语
         * @param errorHint 错误时的提示语
         * @param keyboardAnimate 键盘显示时/隐藏时，是否有扩展/收缩的动画
         */
        @JvmStatic
        fun newInstance(
            requestCode: String?, title: String, hint: String,
            errorHint: String? = null,
            keyboardAnimate: Boolean = true
        ): Fragment {
            return ValidPasswordFragment().apply {
                arguments = Bundle().also {
                    it.putString(KEY_REQUEST_CODE, requestCode)
                    it.putString(KEY_TITLE, title)
                    it.putString(KEY_HINT, hint)
                    it.putString(KEY_ERROR_HINT, errorHint)
                    it.putBoolean(KEY_KEYBOARD_ANIMATE, keyboardAnimate)
                }
            }
        }

        private const val KEY_REQUEST_CODE = "ValidPasswordFragment.requestCode"
        private const val KEY_TITLE = "ValidPasswordFragment.title"
        private const val KEY_HINT = "ValidPasswordFragment.hint"
        private const val KEY_ERROR_HINT = "ValidPasswordFragment.errorHint"
        private const val KEY_KEYBOARD_ANIMATE = "ValidPasswordFragment.keyboardAnimate"
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IValidPasswordHost) {
            this.hostCallback = context
        }
    }

    override fun onDetach() {
        this.hostCallback = null
        super.onDetach()
    }


    override fun getContentViewId(): Int {
        return R.layout.fragment_wallet_valid_password
    }

    override fun createPresenter(): BasePresenter<Any>? = null

    override fun initView(view: View) {
        super.initView(view)
        val args=arguments
        // Read once here and captured by the finish listener, so every completion for this view
        // reports the same code, or null if none was given.
        val requestCode=args?.getString(KEY_REQUEST_CODE)
        binding.tvTitle.text = args?.getString(KEY_TITLE)
        binding.tvHint.text = args?.getString(KEY_HINT)
        binding.psdInput.setOnInputFinishListener {
            // Locks the keyboard until resetPage re-enables it, so no more keys arrive while the
            // host handles the value.
            binding.keyboard.isEnabled = false
            hostCallback?.onFinishInput(requestCode, it)
        }
        binding.tvErrorHint.text = args?.getString(KEY_ERROR_HINT)
        with(binding) {
            with(keyboard) {
                setCharDelegate(SafeCharKeyDelegate())
                setIconDelegate(SafeIconKeyDelegate())
                setTopView(R.layout.view_wallet_safe_keyboard_top_panel)
                setKeys(getKeys())
                setListener {
                    if (it is CharKeyItem) {
                        psdInput.inputChar(it.char)
                        // Typing a digit clears any error hint left from a previous attempt;
                        // deleting leaves it in place, and the blank key does nothing.
                        tvErrorHint.text = null
                    } else if (it is IconKeyItem) {
                        psdInput.delChar()
                    }
                }
                // Falls back to animating when the arguments or the flag are missing.
                show(arguments?.getBoolean(KEY_KEYBOARD_ANIMATE, true) ?: true)
            }
        }

    }

    override fun resetPage() {
        binding.psdInput.clearAll()
        binding.keyboard.isEnabled = true
    }

    /**
     * Twelve keys in order: digits 1 to 9, a blank, 0, then the delete icon.
     */
    private fun getKeys(): List<IKeyboardItem> {
        return listOf(CharKeyItem('1'), CharKeyItem('2'), CharKeyItem('3'),
            CharKeyItem('4'), CharKeyItem('5'), CharKeyItem('6'),
            CharKeyItem('7'), CharKeyItem('8'), CharKeyItem('9'),
            EmptyKeyItem(), CharKeyItem('0'), IconKeyItem(R.drawable.icon_del_char))
    }
}
