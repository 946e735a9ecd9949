/*
 * Bottom-sheet dialog that lists bank cards from BankCardListPresenter and hands the picked card
 * to a listener. showDialog packs a title, a type and an optional preselected card into the
 * arguments. onAttach finds the listener, initBeforeSetContentView builds the adapter over
 * listItems, and initView wires the buttons and reads the preselected card. Every onResume reloads
 * the cards, and onCardsGet refills listItems and marks the preselected card again. bankCardItem
 * is the single selection shared by the click handler, onCardsGet and the confirm button, which
 * passes it to the listener and dismisses.
 */
package com.garlevel.fs_plus.wallet.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltelix.lib.utils.ObjectUtils
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baselib.utils.ToastUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseBottomDialogFragment
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.databinding.FragmentDialogWalletChooseBankCardBinding
import com.garlevel.fs_plus.wallet.activity.BindCardActivity
import com.garlevel.fs_plus.wallet.adapter.ChooseBankCardItemDelegate
import com.garlevel.fs_plus.wallet.contract.IViewBankCardList
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.data.entity.BankCardItem
import com.garlevel.fs_plus.wallet.presenter.BankCardListPresenter
import kotlin.jvm.JvmStatic

class ChooseBankCardDialogFragment : AppBaseBottomDialogFragment<IViewBankCardList, BankCardListPresenter>(),
    IViewBankCardList {

    private val binding by viewBindingFragment(FragmentDialogWalletChooseBankCardBinding::bind)

    private var listener: OnChooseBankCardListener? = null

    private val listItems = mutableListOf<BankCardItem>()

    private var itemAdapter: CommonAdapter<BankCardItem>? = null

    /**
     * Current selection: an item shows as chosen through its choose field, which is set to 1 here
     * and reset to 0 when another card replaces it.
     */
    private var bankCardItem: BankCardItem? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The target fragment takes precedence over the host activity, and if neither implements
        // the interface, confirming only dismisses the dialog.
        when (val target = targetFragment) {
            is OnChooseBankCardListener -> listener = target
            else -> {
                when (val hosted = activity) {
                    is OnChooseBankCardListener -> listener = hosted
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so the dialog keeps no reference to a detached host.
        listener = null
    }

    override fun createPresenter(): BankCardListPresenter {
        return BankCardListPresenter(WalletModelFactory.create())
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_dialog_wallet_choose_bank_card
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // Built before the content view so that initView can attach it, and it wraps listItems
        // itself, so onCardsGet must change that list in place rather than replace it.
        itemAdapter = CommonAdapter<BankCardItem>(context, listItems).apply {
            setDelegate(ChooseBankCardItemDelegate())
            setOnItemClickListener { _, position ->
                if (position in 0..listItems.size - 1) {
                    // Tapping the card that is already selected changes nothing and skips the
                    // redraw.
                    if (ObjectUtils.isNotEmpty(bankCardItem) && bankCardItem?.bindingTxSN == listItems[position].bindingTxSN) {
                        return@setOnItemClickListener
                    }

                    // The previous card is unmarked before the tapped one is marked.
                    bankCardItem?.choose = 0

                    bankCardItem = listItems[position].apply {
                        choose = 1
                    }

                    checkChoose()
                    this.notifyDataSetChanged()
                }
            }
        }
    }

    private fun checkChoose() {
        // Confirm is enabled only while a card is selected.
        binding.btnSureChooseBankCard.isEnabled = ObjectUtils.isNotEmpty(bankCardItem)
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.apply {
            ibBack.setOnClickListener { dismissAllowingStateLoss() }
            tvTitle.text = arguments?.getString(KEY_TITLE)
            // The parcelled card is a separate object from the list entries, so onCardsGet matches
            // it by bindingTxSN.
            bankCardItem = arguments?.getParcelable(KEY_BANK_CARD)
            llAddBankCard.setOnClickListener { BindCardActivity.activityStart(this@ChooseBankCardDialogFragment.context!!) }
            btnSureChooseBankCard.setOnClickListener {
                if (ObjectUtils.isEmpty(bankCardItem)) return@setOnClickListener

                bankCardItem?.let { listener?.onBankCardChoose(it) }

                dismissAllowingStateLoss()
            }
            rvList.layoutManager = LinearLayoutManager(rvList.context)
            rvList.adapter = itemAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from BindCardActivity reloads the list with any
        // newly bound card.
        mPresenter.loadCards("1")
    }

    override fun onCardsGet(items: List<BankCardItem>?) {
        // On a null or empty result the toast shows, and listItems and the selection keep their
        // previous contents.
        if (items.isNullOrEmpty()) {
            ToastUtils.shortToast(context, "获取银行卡列表失败")
            return
        }
        // Type 1 hides the balance row, while any other type, including missing arguments, shows
        // it with fixed text.
        if (1 == arguments?.getInt(KEY_TYPE)) {
            binding.llAddBankCard.visibility = View.VISIBLE
            binding.llBalance.visibility = View.GONE
        } else {
            binding.llBalance.visibility = View.VISIBLE
            binding.llAddBankCard.visibility = View.VISIBLE
            binding.tvBalance.text = "零钱（剩余\'2500\'元）"
            binding.tvBalanceTips.text = "零钱不足，剩余\'2500\'元"
            binding.tvBalance.setTextColor(resources.getColor(R.color.text_color9))
        }
        listItems.clear()
        items?.let { listItems.addAll(it) }
        // For example, a preselected card with bindingTxSN A and results [A, B] marks the new A as
        // chosen and makes it bankCardItem, so a later tap unmarks the object that is actually
        // displayed.
        listItems.forEach {
            if (ObjectUtils.isNotEmpty(bankCardItem) && bankCardItem?.bindingTxSN == it.bindingTxSN) {
                it.choose = 1
                bankCardItem = it
                checkChoose()
            }
        }
        itemAdapter?.notifyDataSetChanged()
    }

    interface OnChooseBankCardListener {
        fun onBankCardChoose(bankCardInfo: BankCardItem)
    }

    companion object {
        private const val KEY_TITLE = "ChooseBankCardDialogFragment.title"

        private const val KEY_TYPE = "ChooseBankCardDialogFragment.type"

        private const val KEY_BANK_CARD = "ChooseBankCardDialogFragment.bankCard"

        private const val KEY_PAY_MONEY = "ChooseBankCardDialogFragment.payMoney"

        /**
         * Any dialog already shown under tag is dismissed first, and the target fragment set here
         * is the one onAttach checks for the listener.
         */
        @JvmStatic
        fun showDialog(
            fragmentManager: FragmentManager,
            tag: String,
            targetFragment: Fragment? = null,
            title: String,
            type: Int,
            card: BankCardItem?,
            payMoney: String?
        ) {
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putInt(KEY_TYPE, type)
            args.putParcelable(KEY_BANK_CARD, card)
            args.putString(KEY_PAY_MONEY, payMoney)

            DialogHelper.dismissDialogFragment(fragmentManager, tag)

            ChooseBankCardDialogFragment().apply {
                arguments = args
                setTargetFragment(targetFragment, 0)
                showAllowingStateLoss(fragmentManager, tag)
            }
        }
    }
}
