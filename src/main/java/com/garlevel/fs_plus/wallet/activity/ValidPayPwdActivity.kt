/*
 * Hosts a pay-password check screen. initView takes an optional title and hint from the launching
 * Intent, falling back to string resources, and shows a ValidPasswordFragment in the container
 * under a fixed tag. When the fragment delivers the entered password through onFinishInput, the
 * presenter validates it and calls back validSuccess or validFailure. Success returns RESULT_OK to
 * the caller and closes the screen. Failure shows a dialog offering a reset flow or a retry, and
 * both paths end by clearing the fragment's input through resetPage.
 */
package com.garlevel.fs_plus.wallet.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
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
import com.garlevel.fs_plus.wallet.contract.IViewValidPayPwd
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.fragment.ValidPasswordFragment
import com.garlevel.fs_plus.wallet.presenter.ValidPayPwdPresenter
import com.garlevel.utilcode.bar.BarUtil

class ValidPayPwdActivity : AppBaseActivity<IViewValidPayPwd, ValidPayPwdPresenter>(),
    IViewValidPayPwd, IValidPasswordHost {

    private val binding: LayoutCommonContainerWithTitleBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        LayoutCommonContainerWithTitleBinding.bind(findRootView(activity))
    }
    private var dialog: Dialog? = null

    /**
     * Registered while the activity is constructed, as the Activity Result API requires. Its
     * callback ignores the result code, so the input is cleared whenever the reset screen returns,
     * whether or not the reset succeeded.
     */
    private val resetLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        resetPage()
    }

    override fun createPresenter(): ValidPayPwdPresenter {
        return ValidPayPwdPresenter(WalletModelFactory.create())
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_common_container_with_title
    }

    override fun initView() {
        super.initView()
        BarUtil.setStatusBarFont(this, true)

        // getStringExtra returns null when the extra is absent, for example when the activity is
        // started without getIntent, so the default resource string is used.
        val title = intent.getStringExtra(KEY_TITLE) ?: getString(R.string.wallet_validPayPwd)
        val hint = intent.getStringExtra(KEY_HINT) ?: getString(R.string.wallet_validPayPwdHint)

        binding.ibBack.setOnClickListener {
            Tracker.onClick(it)
            onBackPressed()
        }
        // resetPage looks this fragment up by the same tag, so the two must stay identical.
        FragmentHelper.showFragment(supportFragmentManager, R.id.flContainer, TAG_VALID_PASSWORD_FRAGMENT) {
            ValidPasswordFragment.newInstance(TAG_VALID_PASSWORD_FRAGMENT, title, hint)
        }
    }

    override fun validSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun validFailure() {
        // Each failure builds a new dialog and overwrites this field.
        dialog = DialogHelper.getCommonDialog(
            this,
            getString(R.string.common_hint),
            getString(R.string.wallet_payPwdError),
            getString(R.string.wallet_forgetPayPwd),
            getString(R.string.common_retry),
            { dialog, which ->
                Tracker.onClick(dialog, which)
                dialog.dismiss()
                // The dialog is dismissed before the reset screen is launched. When that screen
                // returns, resetLauncher's callback clears the input.
                resetLauncher.launch(ResetPayPwdActivity.getIntent(this))
            },
            { dialog, which ->
                Tracker.onClick(dialog, which)
                dialog.dismiss()
                // Clears the entered password right away so the user can type it again.
                resetPage()
            }
        )
        dialog?.show()
    }

    override fun onFinishInput(requestCode: String?, password: String) {
        // requestCode is ignored, so every finished input goes to the presenter.
        mPresenter.validPayPwd(password)
    }

    private fun resetPage() {
        val fragment = supportFragmentManager.findFragmentByTag(TAG_VALID_PASSWORD_FRAGMENT)
        // Does nothing unless the fragment is found, implements IValidPasswordPage and is
        // currently visible.
        if (fragment is IValidPasswordPage && fragment.isVisible) {
            fragment.resetPage()
        }
    }

    companion object {
        private const val KEY_TITLE = "ValidPayPwdActivity.title"
        private const val KEY_HINT = "ValidPayPwdActivity.hint"
        private const val TAG_VALID_PASSWORD_FRAGMENT = "ValidPayPwdActivity.ValidPasswordFragment"

        /**
         * The caller learns of success only through the RESULT_OK set in validSuccess.
         */
        @JvmStatic
        fun getIntent(context: Context, title: String, hint: String): Intent {
            return Intent(context, ValidPayPwdActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
                putExtra(KEY_HINT, hint)
            }
        }
    }
}
