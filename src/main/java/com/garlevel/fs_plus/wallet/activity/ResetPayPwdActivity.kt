/*
 * Runs the payment-password reset as three screens shown one at a time in one container: ID card
 * check, new password entry, then confirmation. The screens report back through the host
 * callbacks. The tag constants double as request codes, so `onFinishInput` can tell which password
 * step finished. `tmpPassword` carries the first entry into the confirmation check, and a matching
 * pair goes to the presenter. The presenter answers through `resetPayPwdSuccess` or
 * `resetPayPswFailure`. A back press asks for confirmation before leaving.
 */
package com.garlevel.fs_plus.wallet.activity

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.FragmentHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.LayoutCommonContainerWithTitleBinding
import com.garlevel.fs_plus.wallet.contract.IValidIdCardHost
import com.garlevel.fs_plus.wallet.contract.IValidPasswordHost
import com.garlevel.fs_plus.wallet.contract.IViewResetPayPwd
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.fragment.ValidIdCardFragment
import com.garlevel.fs_plus.wallet.fragment.ValidPasswordFragment
import com.garlevel.fs_plus.wallet.presenter.ResetPayPwdPresenter
import com.garlevel.mvparch.data.DataException
import com.garlevel.utilcode.bar.BarUtil

class ResetPayPwdActivity : AppBaseActivity<IViewResetPayPwd, ResetPayPwdPresenter>(),
    IViewResetPayPwd, IValidIdCardHost, IValidPasswordHost {
    companion object {
        @JvmStatic
        fun activityStart(context: Context) {
            context.startActivity(getIntent(context))
        }

        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, ResetPayPwdActivity::class.java)
        }

        /**
         * Each tag names the fragment in the manager and is also passed to `ValidPasswordFragment`
         * as its request code, so both uses must stay the same string.
         */
        private const val TAG_VALID_ID_CARD_FRAGMENT =
                "ResetPayPwdActivity.ValidIdCardFragment"
        private const val TAG_INPUT_PAY_PWD_FRAGMENT =
                "ResetPayPwdActivity.InputPayPwdFragment"
        private const val TAG_CONFIRM_PAY_PWD_FRAGMENT =
                "ResetPayPwdActivity.ConfirmPayPwdFragment"
    }

    private val binding: LayoutCommonContainerWithTitleBinding
            by ActivityViewBindingProperty { activity ->
        LayoutCommonContainerWithTitleBinding.bind(activity.findRootView())
    }

    /**
     * The first password entry, kept until the confirmation step reports. It is null before that,
     * and a null never equals the confirmed password, so a confirmation arriving first is treated
     * as a mismatch.
     */
    private var tmpPassword: String? = null
    /**
     * Holds only the most recently shown dialog. Each new dialog overwrites this reference, so
     * `onDestroy` can dismiss only that one.
     */
    private var dialog: Dialog? = null

    override fun createPresenter(): ResetPayPwdPresenter {
        val model = WalletModelFactory.create()
        return ResetPayPwdPresenter(model)
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_common_container_with_title
    }

    override fun initView() {
        super.initView()
        BarUtil.setStatusBarFont(this, true)
        binding.tvTitle.setText(R.string.wallet_resetPayPwd)
        binding.ibBack.setOnClickListener {
            onBackPressed()
        }
        // The flow always starts at the ID card check. Later steps replace this fragment in the
        // same `flContainer`.
        FragmentHelper.showFragment(
                supportFragmentManager,
                R.id.flContainer,
                TAG_VALID_ID_CARD_FRAGMENT
        ) {
            ValidIdCardFragment.newInstance()
        }
    }

    override fun onDestroy() {
        // Closes a dialog that is still showing when the Activity goes away, so it does not
        // outlive its window.
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The "give up" button calls `super.onBackPressed()` directly, which skips this override.
        // Without that, leaving would just reopen the same dialog. "Continue" only closes the
        // dialog.
        dialog = DialogHelper.getCommonDialog(
                this,
                getString(R.string.common_hint),
                getString(R.string.wallet_giveUpResetHint),
                getString(R.string.wallet_giveUpReset),
                getString(R.string.wallet_continueReset),
                DialogInterface.OnClickListener { dialog, _ ->
                    super.onBackPressed()
                    dialog.dismiss()
                },
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }
        )
        dialog?.show()
    }

    /**
     * Calls the superclass back handler, so a load failure leaves the screen without the give-up
     * prompt.
     */
    override fun onLoadFailed(e: DataException?) {
        super.onLoadFailed(e)
        super.onBackPressed()
    }

    /**
     * An invalid ID card ends the flow at once, again skipping the confirmation dialog.
     */
    override fun onNotValidIdCard() {
        ToastUtil.getInstance().show(this, getString(R.string.wallet_notValidIdCardNo))
        super.onBackPressed()
    }

    /**
     * Swaps in the first password screen. Its `TAG_INPUT_PAY_PWD_FRAGMENT` request code routes its
     * result to the first branch of `onFinishInput`.
     */
    override fun onValidSuccess() {
        FragmentHelper.replaceFragment(
                supportFragmentManager,
                R.id.flContainer,
                TAG_INPUT_PAY_PWD_FRAGMENT,
                false,
                true
        ) {
            ValidPasswordFragment.newInstance(
                    TAG_INPUT_PAY_PWD_FRAGMENT,
                    getString(R.string.wallet_setPayPwd),
                    getString(R.string.wallet_setPayPwdHint)
            )
        }
    }

    /**
     * Example: the input step reports "123456", which is stored and the confirm screen is shown. A
     * confirm of "123456" reaches the presenter. A confirm of "654321" brings back the input
     * screen with an error hint. Any other request code does nothing.
     */
    override fun onFinishInput(requestCode: String?, password: String) {
        if (requestCode == TAG_INPUT_PAY_PWD_FRAGMENT) {
            tmpPassword = password
            FragmentHelper.replaceFragment(
                    supportFragmentManager,
                    R.id.flContainer,
                    TAG_CONFIRM_PAY_PWD_FRAGMENT,
                    false,
                    true
            ) {
                ValidPasswordFragment.newInstance(
                        TAG_CONFIRM_PAY_PWD_FRAGMENT,
                        getString(R.string.wallet_confirmPayPwd),
                        getString(R.string.wallet_confirmPayPwdHint),
                        null,
                        false
                )
            }
        } else if (requestCode == TAG_CONFIRM_PAY_PWD_FRAGMENT) {
            // The restarted input screen uses the input tag again, so the next entry overwrites
            // `tmpPassword` and the full pair is checked anew.
            if (password != tmpPassword) {
                // Confirmation mismatch: restart password entry with an error hint
                FragmentHelper.replaceFragment(
                        supportFragmentManager,
                        R.id.flContainer,
                        TAG_INPUT_PAY_PWD_FRAGMENT,
                        false,
                        true
                ) {
                    ValidPasswordFragment.newInstance(
                            TAG_INPUT_PAY_PWD_FRAGMENT,
                            getString(R.string.wallet_setPayPwd),
                            getString(R.string.wallet_setPayPwdHint),
                            getString(R.string.wallet_confirmPwdNotTheSame),
                            false
                    )
                }
                return
            }
            // Only a confirmed, matching password reaches the presenter. Its outcome arrives
            // through the two callbacks below.
            mPresenter.resetPayPwd(password)
        }
    }

    override fun resetPayPwdSuccess() {
        dialog = DialogHelper.getCommonIconDialog(
                this,
                R.drawable.icon_success,
                R.string.wallet_resetSuccess,
                0,
                R.string.common_ok,
                null,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // `RESULT_OK` is set only on this path, so a caller that started this Activity
                    // for a result can tell a completed reset apart from a back press or a
                    // failure.
                    setResult(RESULT_OK)
                    finish()
                }
        )
        dialog?.show()
    }

    /**
     * The failure dialog shows the presenter's message. Its only button leaves through the
     * superclass back handler, so the screen closes without `RESULT_OK` and without the give-up
     * prompt.
     */
    override fun resetPayPswFailure(msg: String) {
        dialog = DialogHelper.getCommonDialog(
                this,
                getString(R.string.wallet_resetFailure),
                msg,
                null,
                getString(R.string.common_ok),
                null,
                DialogInterface.OnClickListener { dialog, _ ->
                    super.onBackPressed()
                    dialog.dismiss()
                }
        )
        dialog?.show()
    }
}
