/*
 * Lets the user confirm unbinding a bank card by entering the pay password. At start the card is
 * read from the launching intent and a password-entry fragment is shown in the container. When
 * that fragment reports finished input through the host callback, the presenter submits the
 * unbind. The presenter answers through the view callbacks: on success the screen sets RESULT_OK
 * and closes. On failure a dialog appears whose OK button runs a follow-up action, which either
 * closes the screen or resets the password page for another try.
 */
package com.garlevel.fs_plus.wallet.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent

import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.showFragment
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.LayoutCommonContainerWithTitleBinding
import com.garlevel.fs_plus.wallet.contract.IValidPasswordHost
import com.garlevel.fs_plus.wallet.contract.IValidPasswordPage
import com.garlevel.fs_plus.wallet.contract.IViewUnbindCard
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.data.entity.BankCardItem
import com.garlevel.fs_plus.wallet.fragment.ValidPasswordFragment
import com.garlevel.fs_plus.wallet.presenter.UnbindCardPresenter
import com.garlevel.utilcode.bar.BarUtil

class UnbindCardActivity : AppBaseActivity<IViewUnbindCard, UnbindCardPresenter>(), IViewUnbindCard, IValidPasswordHost {

    companion object {
        private const val KEY_CARD = "UnbindCardActivity.car"
        private const val TAG_VALID_PASSWORD_FRAGMENT = "UnbindCardActivity.ValidPasswordFragment"

        /**
         * The card may be null; it is stored as a parcelable extra under KEY_CARD and read back in
         * initView.
         */
        @JvmStatic
        fun getIntent(context: Context, card: BankCardItem?) = Intent(context, UnbindCardActivity::class.java)
            .putExtra(KEY_CARD, card)
    }

    private val binding by viewBinding(LayoutCommonContainerWithTitleBinding::bind)

    private var card: BankCardItem? = null
    /**
     * Only the most recently shown failure dialog is kept here, so that onDestroy can dismiss it.
     */
    private var dialog: Dialog? = null


    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun createPresenter() = UnbindCardPresenter(WalletModelFactory.create())

    override fun getContentViewId() = R.layout.layout_common_container_with_title

    override fun initView() {
        super.initView()
        BarUtil.setStatusBarFont(this, true)
        card = intent.getParcelableExtra(KEY_CARD)
        binding.ibBack.setOnClickListener { onBackPressed() }
        // The same tag is passed to the fragment and later used by onValidPayPwdError to find it
        // again.
        supportFragmentManager.showFragment(R.id.flContainer, TAG_VALID_PASSWORD_FRAGMENT) {
            ValidPasswordFragment.newInstance(
                TAG_VALID_PASSWORD_FRAGMENT,
                getString(R.string.wallet_unbindTitle),
                getString(R.string.wallet_validPayPwdHint)
            )
        }
    }

    override fun onInvalidCardInfo() = showFailureDialog(getString(R.string.wallet_invalidBindCardInfo)) { finish() }

    override fun onUnbindSuccess() {
        ToastUtil.getInstance().show(this, getString(R.string.wallet_unbindSuccess))
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onUnbindFailure(msg: String) {
        showFailureDialog(msg) {
            finish()
        }
    }

    override fun onFinishInput(requestCode: String?, password: String) {
        // requestCode is not used; the card read in initView, which may be null, is sent to the
        // presenter together with the entered password.
        mPresenter.submitUnbind(card, password)
    }

    private fun showFailureDialog(msg: String, block: () -> Unit) {
        dialog = DialogHelper.getCommonDialog(
            this,
            getString(R.string.wallet_unbindFailure),
            msg,
            null,
            getString(R.string.common_ok),
            null,
            { it, _ ->
                run(block)
                // The follow-up action runs before the dialog is dismissed.
                it.dismiss()
            }
        )
        dialog?.show()
    }

    override fun onValidPayPwdError() {
        showFailureDialog(getString(R.string.wallet_payPwdError)) {
            val validPwdFragment = supportFragmentManager.findFragmentByTag(TAG_VALID_PASSWORD_FRAGMENT)
            // The page is reset only when the fragment is found, implements IValidPasswordPage and
            // is visible; otherwise the dialog just closes and the page is left unchanged.
            if (validPwdFragment is IValidPasswordPage && validPwdFragment.isVisible)
                validPwdFragment.resetPage()
        }
    }
}
