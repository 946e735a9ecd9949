/*
 * Collects an ID card number and hands it to ValidIdCardPresenter, which is built with the model
 * from WalletModelFactory.create(). The presenter answers with either onInvalidIdCardNo, which
 * shows a toast, or onValidSuccess, which is forwarded to the attached IValidIdCardHost. The host
 * is held only between onAttach and onDetach, and it stays null if the context does not implement
 * the interface, in which case a success is dropped.
 */
package com.garlevel.fs_plus.wallet.fragment

import android.content.Context
import android.view.View
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.databinding.FragmentWalletValidIdCardBinding
import com.garlevel.fs_plus.wallet.contract.IValidIdCardHost
import com.garlevel.fs_plus.wallet.contract.IViewValidIdCard
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.presenter.ValidIdCardPresenter

class ValidIdCardFragment : AppBaseFragment<IViewValidIdCard, ValidIdCardPresenter>(),
    IViewValidIdCard {

    companion object {
        @JvmStatic
        fun newInstance() = ValidIdCardFragment()
    }

    private val binding by viewBindingFragment(FragmentWalletValidIdCardBinding::bind)
    private var validHost: IValidIdCardHost? = null

    override fun createPresenter(): ValidIdCardPresenter {
        return ValidIdCardPresenter(WalletModelFactory.create())
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_wallet_valid_id_card
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IValidIdCardHost) {
            validHost = context
        }
    }

    override fun onDetach() {
        validHost = null
        super.onDetach()
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.btnNext.setOnClickListener {
            // Sends the raw field text, untrimmed, on each tap; the presenter does all of the
            // checking.
            mPresenter.validIdCard(binding.etIdCardNo.text.toString())
        }
    }

    override fun onInvalidIdCardNo() {
        ToastUtil.getInstance()
            .show(requireContext(), getString(R.string.wallet_invalidIdCardNo))
    }

    override fun onValidSuccess() {
        // Does nothing when no host is attached.
        validHost?.onValidSuccess()
    }
}
