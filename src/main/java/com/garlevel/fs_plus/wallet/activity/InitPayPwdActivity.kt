/*
 * Guides the user through setting a payment password in two entries, each shown as a
 * ValidPasswordFragment in flContainer. Each fragment reports back through onFinishInput with its
 * requestCode. The first entry is held in tmpPassword and compared with the confirmation. A match
 * is passed to the presenter; a mismatch restarts entry with an error hint. The success and
 * failure callbacks finish the activity with RESULT_OK or RESULT_CANCELED, and the dialog field
 * holds the last dialog shown so onDestroy can dismiss it.
 */
package com.garlevel.fs_plus.wallet.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent

import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.getCommonDialog
import com.garlevel.fs_plus.common.util.getCommonIconDialog
import com.garlevel.fs_plus.common.util.replaceFragment
import com.garlevel.fs_plus.common.util.viewBindingActivity
import com.garlevel.fs_plus.databinding.LayoutCommonContainerWithTitleBinding
import com.garlevel.fs_plus.wallet.contract.IValidPasswordHost
import com.garlevel.fs_plus.wallet.contract.IViewInitPayPwd
import com.garlevel.fs_plus.wallet.data.IWalletModel
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.fragment.ValidPasswordFragment
import com.garlevel.fs_plus.wallet.presenter.InitPayPwdPresenter
import com.garlevel.mvparch.data.DataException
import com.garlevel.utilcode.bar.BarUtil

class InitPayPwdActivity : AppBaseActivity<IViewInitPayPwd, InitPayPwdPresenter>(),
    IViewInitPayPwd, IValidPasswordHost {

    companion object {
        /**
         * These tags are used both as fragment-manager tags and as the requestCode values that
         * onFinishInput switches on.
         */
        private const val TAG_CONFIRM_PAY_PWD_FRAGMENT = "InitPayPwdActivity.ConfirmPayPwdFragment"
        private const val TAG_INPUT_PAY_PWD_FRAGMENT = "InitPayPwdActivity.InputPayPwdFragment"

        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, InitPayPwdActivity::class.java)
        }

        @JvmStatic
        fun activityStart(context: Context) {
            context.startActivity(getIntent(context))
        }

        @JvmStatic
        fun startActivityForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(getIntent(activity), requestCode)
        }
    }

    private val binding by viewBindingActivity(LayoutCommonContainerWithTitleBinding::bind)
    /**
     * Null until the first entry finishes, then overwritten by each later first entry, so the
     * confirmation is always compared with the most recent one.
     */
    private var tmpPassword: String? = null
    /**
     * Every new dialog replaces this reference without dismissing the old one, so only the latest
     * dialog is dismissed in onDestroy.
     */
    private var dialog: Dialog? = null

    override fun getContentViewId(): Int {
        return R.layout.layout_common_container_with_title
    }

    override fun createPresenter(): InitPayPwdPresenter {
        // The wallet model is built from a config read through the application context rather than
        // the activity.
        val walletModel: IWalletModel = WalletModelFactory.create(WalletModelFactory.getWalletConfig(applicationContext))
        return InitPayPwdPresenter(walletModel)
    }

    override fun initView() {
        super.initView()
        BarUtil.setStatusBarFont(this, true)
        binding.ibBack.setOnClickListener { onBackPressed() }
        // The first page is not added to the back stack, so backing out of it reaches the
        // activity-level back handling.
        supportFragmentManager.replaceFragment(R.id.flContainer, TAG_INPUT_PAY_PWD_FRAGMENT) {
            ValidPasswordFragment.newInstance(
                requestCode = TAG_INPUT_PAY_PWD_FRAGMENT,
                title = getString(R.string.wallet_setPayPwd),
                hint = getString(R.string.wallet_setPayPwdHint)
            )
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so no dialog window stays attached to the
        // destroyed activity.
        dialog?.dismiss()
        super.onDestroy()
    }

    // Leaving is confirmed by the user before the setup is abandoned
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Each back press, including the title bar's back button, opens this dialog instead of
        // navigating. The positive button then runs the framework back handling, which pops a
        // back-stack fragment if there is one, otherwise finishes.
        dialog = getCommonDialog(
            this@InitPayPwdActivity,
            getString(R.string.common_hint),
            getString(R.string.wallet_giveUpInitPayPwd),
            getString(R.string.wallet_giveUpInit),
            getString(R.string.wallet_continueInit),
            { dialog, _ ->
                super.onBackPressed()
                dialog.dismiss()
            },
            { dialog, _ ->
                dialog.dismiss()
            }
        )
        dialog?.show()
    }

    override fun onLoadFailed(e: DataException?) {
        super.onLoadFailed(e)
        // After a load failure the activity runs the framework back handling directly, without the
        // confirmation dialog that onBackPressed shows.
        super@InitPayPwdActivity.onBackPressed()
    }

    override fun initPayPwdSuccess() {
        dialog = getCommonIconDialog(
            this@InitPayPwdActivity,
            R.drawable.icon_success,
            R.string.wallet_initSuccess,
            0,
            R.string.common_ok, null,
            { dialog, _ ->
                setResult(Activity.RESULT_OK)
                // The result is set before finish so it is delivered to the caller of
                // startActivityForResult.
                finish()
                dialog.dismiss()
            }
        )
        dialog?.show()
    }

    override fun initPayPswFailure(msg: String) {
        dialog = getCommonDialog(
            this@InitPayPwdActivity,
            getString(R.string.wallet_initFailure),
            msg,
            null,
            getString(R.string.common_ok), null,
            { dialog, _ ->
                setResult(Activity.RESULT_CANCELED)
                // This path finishes with RESULT_CANCELED and shows the message passed in as the
                // dialog body.
                finish()
                dialog.dismiss()
            }
        )
        dialog?.show()
    }

    override fun onFinishInput(requestCode: String?, password: String) {
        // A null requestCode, or any tag other than these two, matches no branch and the input is
        // ignored.
        when (requestCode) {
            TAG_INPUT_PAY_PWD_FRAGMENT -> {
                this.tmpPassword = password
                // The confirmation page goes on the back stack above the first page and carries
                // its own requestCode, which routes its result to the branch below.
                supportFragmentManager.replaceFragment(R.id.flContainer, TAG_CONFIRM_PAY_PWD_FRAGMENT, addToBackStack = true) {
                    ValidPasswordFragment.newInstance(
                        requestCode = TAG_CONFIRM_PAY_PWD_FRAGMENT,
                        title = getString(R.string.wallet_confirmPayPwd),
                        hint = getString(R.string.wallet_confirmPayPwdHint),
                        keyboardAnimate = false
                    )
                }
            }
            TAG_CONFIRM_PAY_PWD_FRAGMENT -> {
                // On a mismatch the user starts over from the first entry, with a hint explaining
                // why. tmpPassword is overwritten when that entry finishes. The first page stays on
                // the back stack under its tag, so the new page takes a tag of its own (replaceFragment
                // reuses a fragment it finds by tag, which would drop the hint).
                if (password != tmpPassword) {
                    supportFragmentManager.replaceFragment(R.id.flContainer, "$TAG_INPUT_PAY_PWD_FRAGMENT.again", addToBackStack = true) {
                        ValidPasswordFragment.newInstance(
                            requestCode = TAG_INPUT_PAY_PWD_FRAGMENT,
                            title = getString(R.string.wallet_setPayPwd),
                            hint = getString(R.string.wallet_setPayPwdHint),
                            errorHint = getString(R.string.wallet_confirmPwdNotTheSame),
                            keyboardAnimate = false
                        )
                    }
                } else {
                    // Only a confirmation equal to tmpPassword reaches the presenter. For example,
                    // entries 123456 then 123465 take the mismatch branch above and send nothing.
                    mPresenter.initPayPwd(password)
                }
            }
        }

    }

}
