/*
 * Shows the detail screen for one bank card passed in through the fragment arguments, and lets the
 * user check its payment limits or unbind it. The card is read from the arguments before the view
 * is created, and initView then fills the bank name, account text, icon and background from it.
 * The limit button is handed to the host when the host implements IBankCardDetailControl. The more
 * button opens a bottom list that starts UnbindCardActivity, and a RESULT_OK coming back from it
 * finishes the host activity.
 */
package com.garlevel.fs_plus.wallet.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.data.entity.ListDialogItem
import com.garlevel.fs_plus.common.dialog.MBottomListDialog
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.FragmentWalletBankCardDetailBinding
import com.garlevel.fs_plus.wallet.activity.UnbindCardActivity
import com.garlevel.fs_plus.wallet.contract.IBankCardDetailControl
import com.garlevel.fs_plus.wallet.data.BankCardType
import com.garlevel.fs_plus.wallet.data.IWalletConfig
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.data.entity.BankCardItem
import com.garlevel.mvparch.base.BasePresenter
import com.garlevel.utilcode.bar.BarUtil
import com.garlevel.utilcode.util.ResourceUtil
import kotlin.LazyThreadSafetyMode

/**
 * 银行卡 支付详情
 */
class BankCardDetailFragment : AppBaseFragment<Any, BasePresenter<Any>>() {

    companion object {
        /**
         * Key under which newInstance stores the card and initBeforeSetContentView reads it back.
         */
        private const val KEY_CARD = "BankCardDetailFragment.card"
        /**
         * Twelve asterisks put in front of bankAccountNumber to build the account text.
         */
        private const val ACCOUNT_PREFIX = "************"

        @JvmStatic
        fun newInstance(cardInfo: BankCardItem?): Fragment {
            // The card goes into the arguments Bundle rather than a field, so it can be read back
            // later through arguments; a null card is stored as null.
            val f = BankCardDetailFragment()
            val args = Bundle()
            args.putParcelable(KEY_CARD, cardInfo)
            f.arguments = args
            return f
        }
    }

    /**
     * The delegate is chosen by whether this instance is a DialogFragment, but both branches bind
     * the same layout from requireView(), so binding can only be read while the view exists.
     */
    private val binding: FragmentWalletBankCardDetailBinding by if (this is DialogFragment)
        DialogFragmentViewBindingProperty<BankCardDetailFragment, FragmentWalletBankCardDetailBinding> { fragment ->
            FragmentWalletBankCardDetailBinding.bind(
                fragment.requireView()
            )
        } else
        FragmentViewBindingProperty<BankCardDetailFragment, FragmentWalletBankCardDetailBinding> { fragment ->
            FragmentWalletBankCardDetailBinding.bind(
                fragment.requireView()
            )
        }
    /**
     * Set only when the host context implements IBankCardDetailControl; while null, the
     * check-limit button does nothing.
     */
    private var detailControl: IBankCardDetailControl? = null
    private var card: BankCardItem? = null

    // 解绑银行卡
    private val unbindCardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK closes the host activity; any other result leaves this screen open.
            // The launcher is created as a field because registration has to happen before the
            // fragment is started.
            if (Activity.RESULT_OK == it.resultCode) {
                // 解绑成功
                activity?.finish()
            }
        }
    private val config: IWalletConfig by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first use through requireContext(), so it must not be read before the fragment
        // is attached; in this code showMore is the first to read it.
        WalletModelFactory.getWalletConfig(requireContext().applicationContext)
    }
    private val listDialogItems = mutableListOf<ListDialogItem>()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IBankCardDetailControl) detailControl = context
    }

    override fun onDetach() {
        // Cleared so the fragment does not keep a reference to the host after it has been
        // detached.
        detailControl = null
        super.onDetach()
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // Runs before the content view is set, so card is ready when initView reads it; with no
        // arguments card stays null and the texts below fall back to empty strings.
        card = arguments?.getParcelable(KEY_CARD)
    }

    override fun initView(v: View?) {
        super.initView(v)
        BarUtil.transparentStatusBar(requireActivity())
        BarUtil.offsetFromStatusBar(requireContext(), binding.fakeBar)
        BarUtil.setStatusBarFont(requireActivity(), true)

        binding.ibBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.btnCheckPayLimit.setOnClickListener {
            detailControl?.goCheckPayLimit(this)
        }

        val name = card?.bankInfo?.bankName ?: ""
        val typeDesc = BankCardType.getTypeDesc(requireContext(), card?.cardMediaType)
        // The bank name and the type description are joined with no separator.
        binding.tvBankInfo.text = name + typeDesc
        val acc = (card?.bankAccountNumber ?: "")
        // For a bankAccountNumber of "1234", the text is twelve asterisks followed by 1234, 16
        // characters in all; with a null card it is the asterisks alone.
        val account = ACCOUNT_PREFIX + acc
        // The text is passed with groups of 4, 4, 4, 4, 4 and a single space as separator.
        WidgetHelper.setSeparateText(binding.tvAccount, account, intArrayOf(4, 4, 4, 4, 4), " ")
        ImageHelper.loadCircleImg(requireContext(), binding.ivIcon, card?.bankInfo?.bankIcon, 0, 0)
        binding.btnMore.setOnClickListener {
            showMore()
        }
        binding.llParent.setBackgroundColor(bgColor)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // This unbind entry is what the more dialog shows, so it has to be added before the button
        // is tapped.
        listDialogItems.add(
            ListDialogItem(
                null,
                R.drawable.icon_unbind,
                getString(R.string.wallet_unbindTitle)
            )
        )
    }

    private fun showMore() {
        MBottomListDialog.Builder(requireContext())
            .setListItems(listDialogItems)
            .setOnListDialogListener { _, _ ->
                if (config.requirePayPwd(requireContext())) {
                    unbindCardLauncher.launch(
                        UnbindCardActivity.getIntent(requireContext(), card)
                    )
                }
                true
            }
            .show()
    }

    override fun createPresenter(): BasePresenter<Any>? = null

    override fun getContentViewId(): Int = R.layout.fragment_wallet_bank_card_detail

    private val bgColor: Int
        get() {
            // Null when card or bankInfo is null; ResourceUtil then gets bg_color_red_dc as the
            // fallback value.
            val color = card?.bankInfo?.background
            return ResourceUtil.getColor(color, ResourceUtil.getColor(context, R.color.bg_color_red_dc))
        }
}
