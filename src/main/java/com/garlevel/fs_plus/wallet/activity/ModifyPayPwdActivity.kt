/*
 * Runs the three-step change of the payment password inside one container: checking the current
 * password, entering a new one, then entering it again. Each step is a ValidPasswordFragment built
 * with one of three tags, and that same tag comes back as requestCode in onFinishInput, which
 * picks the next move. Step one goes to the presenter, whose answer returns through
 * onValidPayPwdSuccess or onValidPayPwdError. Steps two and three stay local until both entries
 * match, after which the presenter is asked to change the password and answers through
 * modifyPayPwdSuccess or modifyPayPswFailure. Every dialog shown is kept in one field so that
 * onDestroy can dismiss it.
 */
package com.garlevel.fs_plus.wallet.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import com.bytedance.applog.tracker.Tracker
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.FragmentHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.LayoutCommonContainerWithTitleBinding
import com.garlevel.fs_plus.wallet.contract.IValidPasswordHost
import com.garlevel.fs_plus.wallet.contract.IValidPasswordPage
import com.garlevel.fs_plus.wallet.contract.IViewModifyPayPwd
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.fragment.ValidPasswordFragment
import com.garlevel.fs_plus.wallet.presenter.ModifyPayPwdPresenter
import com.garlevel.mvparch.data.DataException
import com.garlevel.utilcode.bar.BarUtil

/**
 * 修改支付密码
 */
class ModifyPayPwdActivity : AppBaseActivity<IViewModifyPayPwd, ModifyPayPwdPresenter>(),
        IViewModifyPayPwd,
        IValidPasswordHost {

    companion object {

        /**
         * Each tag names a fragment in the fragment manager and is also the requestCode its page
         * reports back, so the three values must stay distinct.
         */
        private const val TAG_MODIFY_PAY_PWD_FRAGMENT_1 = "ModifyPayPwdActivity.ValidPayPwdFragment"
        private const val TAG_MODIFY_PAY_PWD_FRAGMENT_2 = "ModifyPayPwdActivity.InputPayPwdFragment"
        private const val TAG_MODIFY_PAY_PWD_FRAGMENT_3 = "ModifyPayPwdActivity.ConfirmPayPwdFragment"

        @JvmStatic
        fun activityStart(context: Context) {
            // No extras are put on the Intent, so every launch begins at step one, which initView
            // shows.
            val intent = Intent(context, ModifyPayPwdActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val binding: LayoutCommonContainerWithTitleBinding by ActivityViewBindingProperty {
        LayoutCommonContainerWithTitleBinding.bind(it.findRootView())
    }
    /**
     * Holds only the dialog shown last; each new dialog overwrites it, and onDestroy dismisses
     * whatever it holds.
     */
    private var dialog: Dialog? = null
    /**
     * The new password from step two, kept until step three compares the repeat against it; it is
     * overwritten each time step two is finished.
     */
    private var tmpPassword: String? = null

    override fun createPresenter(): ModifyPayPwdPresenter {
        return ModifyPayPwdPresenter(WalletModelFactory.create())
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_common_container_with_title
    }

    override fun initView() {
        super.initView()
        BarUtil.setStatusBarFont(this, true)
        binding.run {
            tvTitle.setText(R.string.wallet_modifyPayPwd)
            ibBack.setOnClickListener { view ->
                Tracker.onClick(view)
                onBackPressed()
            }
        }

        // Step one is opened when the view is set up, and its tag is passed to newInstance so that
        // its input reaches the first branch of onFinishInput.
        FragmentHelper.showFragment(supportFragmentManager,
                R.id.flContainer,
                TAG_MODIFY_PAY_PWD_FRAGMENT_1
        ) {
            val title = getString(R.string.wallet_modifyPassword)
            val hint = getString(R.string.wallet_validPayPwdHint)
            ValidPasswordFragment.newInstance(TAG_MODIFY_PAY_PWD_FRAGMENT_1, title, hint)
        }
    }

    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Back, from the title bar or the system, asks before leaving; only the give-up button calls
     * the superclass to close the screen, while continue just dismisses the dialog and keeps the
     * current step.
     */
    override fun onBackPressed() {
        dialog = DialogHelper.getCommonDialog(
                this,
                title = getString(R.string.common_hint),
                msg = getString(R.string.wallet_giveUpModifyHint),
                btn1 = getString(R.string.wallet_giveUpModify),
                btn1OnClickListener = { dialog, which ->
                    Tracker.onClick(dialog, which)
                    super.onBackPressed()
                    dialog.dismiss()
                },
                btn2 = getString(R.string.wallet_continueModify),
                btn2OnClickListener = { dialog, which ->
                    Tracker.onClick(dialog, which)
                    dialog.dismiss()
                }
        )
        dialog?.show()
    }

    override fun onLoadFailed(e: DataException?) {
        super.onLoadFailed(e)
        // A failed load leaves at once through the superclass back handling, skipping this class's
        // give-up dialog.
        super.onBackPressed()
    }

    override fun onValidPayPwdError() {
        dialog = DialogHelper.getCommonDialog(
                this,
                title = getString(R.string.wallet_validFailure),
                msg = getString(R.string.wallet_payPwdError),
                btn1 = null,
                btn1OnClickListener = null,
                btn2 = getString(R.string.common_ok),
                btn2OnClickListener = { dialog, which ->
                    Tracker.onClick(dialog, which)
                    val frag = supportFragmentManager.findFragmentByTag(TAG_MODIFY_PAY_PWD_FRAGMENT_1)
                    if (frag is IValidPasswordPage && frag.isVisible) {
                        // The reset happens only if the step-one page is still found by its tag,
                        // implements IValidPasswordPage and is visible; otherwise OK just closes
                        // the dialog.
                        frag.resetPage()
                    }
                    dialog.dismiss()
                }
        )
        dialog?.show()
    }

    override fun onValidPayPwdSuccess() {
        // Reached once the presenter accepts the current password; step two replaces step one, and
        // the fourth argument is null here, while the mismatch branch below passes a message in
        // that place.
        FragmentHelper.replaceFragment(supportFragmentManager,
                R.id.flContainer,
                TAG_MODIFY_PAY_PWD_FRAGMENT_2,
                showAnimate = true
        ) {
            val title = getString(R.string.wallet_setPayPwd)
            val hint = getString(R.string.wallet_setPayPwdHint)
            ValidPasswordFragment.newInstance(TAG_MODIFY_PAY_PWD_FRAGMENT_2, title, hint, null, false)
        }
    }

    /**
     * On OK this closes the screen through the superclass back handling, so the give-up question
     * is not asked after a finished change.
     */
    override fun modifyPayPwdSuccess() {
        dialog = DialogHelper.getCommonIconDialog(
                this,
                icon = R.drawable.icon_success,
                msg = R.string.wallet_modifySuccess,
                btn1 = 0,
                btn2 = R.string.common_ok,
                btn1OnClickListener = null,
                btn2OnClickListener = { dialog, which ->
                    Tracker.onClick(dialog, which)
                    super.onBackPressed()
                    dialog.dismiss()
                }
        )
        dialog?.show()
    }

    override fun modifyPayPswFailure(msg: String) {
        // The presenter's message is shown as given, and OK closes the screen, so trying again
        // means opening this screen anew.
        dialog = DialogHelper.getCommonDialog(
                this,
                title = getString(R.string.wallet_modifyFailure),
                msg = msg,
                btn1 = null,
                btn1OnClickListener = null,
                btn2 = getString(R.string.common_ok),
                btn2OnClickListener = { dialog, which ->
                    Tracker.onClick(dialog, which)
                    super.onBackPressed()
                    dialog.dismiss()
                }
        )
        dialog?.show()
    }

    // 验证原密码 -> 输入新密码 -> 确认新密码
    override fun onFinishInput(requestCode: String?, password: String) {
        // A null requestCode, or one that matches no tag, falls through the when and does nothing.
        when (requestCode) {
            TAG_MODIFY_PAY_PWD_FRAGMENT_1 -> {
                // No result is handled here; it arrives later through onValidPayPwdSuccess or
                // onValidPayPwdError.
                mPresenter.validPayPsw(password)
            }
            TAG_MODIFY_PAY_PWD_FRAGMENT_2 -> {
                tmpPassword = password
                FragmentHelper.replaceFragment(supportFragmentManager,
                        R.id.flContainer,
                        TAG_MODIFY_PAY_PWD_FRAGMENT_3,
                        showAnimate = true
                ) {
                    val title = getString(R.string.wallet_confirmPayPwd)
                    val hint = getString(R.string.wallet_confirmPayPwdHint)
                    ValidPasswordFragment.newInstance(TAG_MODIFY_PAY_PWD_FRAGMENT_3, title, hint, null, false)
                }
            }
            TAG_MODIFY_PAY_PWD_FRAGMENT_3 -> {
                // Example: 123456 in step two and 123456 in step three sends 123456 to the
                // presenter; 123456 then 654321 goes back to step two, and tmpPassword keeps
                // 123456 until step two is finished again.
                if(password == tmpPassword) {
                    mPresenter.modifyPayPwd(password)
                } else {
                    // 两次输入不一致，回到输入新密码页
                    FragmentHelper.replaceFragment(supportFragmentManager,
                            R.id.flContainer,
                            TAG_MODIFY_PAY_PWD_FRAGMENT_2,
                            showAnimate = true
                    ) {
                        val title = getString(R.string.wallet_setPayPwd)
                        val hint = getString(R.string.wallet_setPayPwdHint)
                        ValidPasswordFragment.newInstance(TAG_MODIFY_PAY_PWD_FRAGMENT_2, title, hint, getString(R.string.wallet_confirmPwdNotTheSame), false)
                    }
                }
            }
        }

    }
}
