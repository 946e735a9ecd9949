/*
 * Runs the SMS verification-code step of card binding. It shows a hint built from the phone
 * number's last four digits and asks the presenter to send a code when data is first set up and
 * again on each button tap. It passes a completed code to the attached IBindCardHost. The
 * presenter calls back into this view to disable the send button while sending, show the seconds
 * left, re-enable the button, or report an error. An error shakes the input, and when the shake
 * ends the error state is cleared and the presenter's clearCountdown is called.
 */
package com.garlevel.fs_plus.wallet.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.BounceInterpolator
import androidx.fragment.app.Fragment
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.common.widget.ValidCodeInputView
import com.garlevel.fs_plus.databinding.FragmentWalletValidCodeBinding
import com.garlevel.fs_plus.wallet.contract.IBindCardHost
import com.garlevel.fs_plus.wallet.contract.IValidCodePage
import com.garlevel.fs_plus.wallet.contract.IViewValidCode
import com.garlevel.fs_plus.wallet.presenter.ValidCodePresenter

class ValidCodeFragment : AppBaseFragment<IViewValidCode, ValidCodePresenter>(), IViewValidCode,
    IValidCodePage {

    companion object {
        /**
         * This is the countdown length passed to every sendValidCode call, both the automatic one
         * and the button-triggered ones.
         */
        private const val DEFAULT_COUNT_DOWN_TIME = 60L
        private const val KEY_PHONE = "ValidCodeFragment.phone"

        @JvmStatic
        fun newInstance(phone: String?): Fragment {
            val args = Bundle()
            args.putString(KEY_PHONE, phone)
            return ValidCodeFragment().apply {
                arguments = args
            }
        }
    }

    private val binding by viewBindingFragment(FragmentWalletValidCodeBinding::bind)
    // The first send happens automatically; only later sends are reported to the host as resends
    private var isFirst = true
    private var phone: String? = null
    /**
     * Holds only the most recent shake, so each showError replaces it, and onDestroyView cancels
     * that one.
     */
    private var animator: Animator? = null
    /**
     * Set only when the attaching context implements IBindCardHost; while it is null, every host
     * call is skipped.
     */
    private var bindCardHost: IBindCardHost? = null

    override fun createPresenter(): ValidCodePresenter {
        return ValidCodePresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_wallet_valid_code
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IBindCardHost) {
            bindCardHost = context
        }
    }

    override fun onDetach() {
        bindCardHost = null
        super.onDetach()
    }

    override fun initView(view: View) {
        super.initView(view)
        phone = arguments?.getString(KEY_PHONE)
        // Requires at least four characters so takeLast(4) returns exactly four; for example,
        // "13800001234" shows "1234", while null, empty or "123" falls back to the default hint.
        if (!phone.isNullOrEmpty() && phone!!.length > 3) {
            binding.tvValidCodeHint.text =
                getString(R.string.wallet_sendValidCode, phone!!.takeLast(4))
        } else {
            binding.tvValidCodeHint.setText(R.string.wallet_sendValidCodeDefault)
        }
        binding.ibBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.btnGetValidCode.setOnClickListener {
            mPresenter.sendValidCode(phone, DEFAULT_COUNT_DOWN_TIME)
        }
        // The input view reports every edit and completion here.
        binding.vcInput.setOnVerificationCodeChangedListener(object : ValidCodeInputView.OnVerificationCodeChangedListener {
            override fun onVerCodeChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Any edit hides the previous error; INVISIBLE keeps its layout space, so the page
                // does not jump.
                binding.tvErrorHint.visibility = View.INVISIBLE
            }

            override fun onInputCompleted(s: CharSequence?) {
                // Reads the whole text from the view rather than s, and submits an empty string if
                // the text is null.
                bindCardHost?.onSubmitValidCode(binding.vcInput.text?.toString() ?: "")
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // This automatic first send runs while isFirst is still true, so showGettingValidCode does
        // not report it to the host as a resend.
        mPresenter.sendValidCode(phone, DEFAULT_COUNT_DOWN_TIME)
    }

    override fun onResume() {
        super.onResume()
        binding.vcInput.requestInputFocus()
    }

    override fun onDestroyView() {
        animator?.cancel()
        super.onDestroyView()
    }

    override fun showGettingValidCode() {
        if (!isFirst) {
            bindCardHost?.reSendValidCode()
        }
        isFirst = false
        // The button stays disabled through onCountdown until the presenter calls
        // onResetCountdown.
        binding.btnGetValidCode.apply {
            isEnabled = false
            setText(R.string.wallet_gettingValidCode)
        }
    }

    override fun onCountdown(count: Int) {
        binding.btnGetValidCode.apply {
            // count fills the placeholder in the label, so a value of 59 shows the 59-second wait.
            text = getString(R.string.wallet_getValidCode, count)
            isEnabled = false
        }
    }

    override fun onResetCountdown() {
        binding.btnGetValidCode.apply {
            setText(R.string.wallet_getValidCodeDefault)
            isEnabled = true
        }
    }

    override fun onInvalidPhone() {
        ToastUtil.getInstance()
            .show(requireContext(), getString(R.string.wallet_invalidPhone))
    }

    override fun showError(msg: String?) {
        binding.vcInput.showError(true)
        // Shake the input horizontally to signal the wrong code
        animator = ObjectAnimator.ofFloat(
            binding.vcInput,
            View.TRANSLATION_X,
            20f, -20f, 20f, 0f
        ).apply {
            // Moves through 20, -20, 20 and then 0 px over 500 ms, ending at 0 so the input
            // returns to its resting position.
            duration = 500
            interpolator = BounceInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.vcInput.showError(false)
                    binding.vcInput.requestInputFocus()
                    // Clearing the countdown only after the shake means the error state and the
                    // focus reset come first.
                    mPresenter.clearCountdown()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            start()
        }
        binding.tvErrorHint.apply {
            // A null or empty msg falls back to the generic wrong-code text.
            text = if (!msg.isNullOrEmpty()) msg else getString(R.string.wallet_validCodeError)
            visibility = View.VISIBLE
        }
    }
}
