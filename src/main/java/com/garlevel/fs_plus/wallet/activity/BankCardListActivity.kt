/*
 * Shows the user's bank cards as a list, reloading them from the presenter every time the screen
 * resumes. The presenter is built over the wallet model and reports back through showLoading and
 * onCardsGet. onCardsGet refills the cards list that the multi-type adapter was given, always
 * ending it with an add-card entry, then refreshes the adapter. Tapping a real card opens its
 * detail screen, while the add entry and the toolbar add button both open the bind-card screen. A
 * loading placeholder covers the list only during the first load.
 */
package com.garlevel.fs_plus.wallet.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.ActivityWalletBankCardListBinding
import com.garlevel.fs_plus.moment.widget.LoadingCallback
import com.garlevel.fs_plus.wallet.adapter.AddBankCardDelegate
import com.garlevel.fs_plus.wallet.adapter.BankCardItemDelegate
import com.garlevel.fs_plus.wallet.contract.IViewBankCardList
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.data.entity.AddBankCard
import com.garlevel.fs_plus.wallet.data.entity.BankCardItem
import com.garlevel.fs_plus.wallet.data.entity.IBankCardItem
import com.garlevel.fs_plus.wallet.presenter.BankCardListPresenter
import com.garlevel.utilcode.bar.BarUtil

/**
 * 支付卡列表
 */
class BankCardListActivity :
    AppBaseActivity<IViewBankCardList, BankCardListPresenter>(), IViewBankCardList {

    private val binding by ActivityViewBindingProperty {
        // bind attaches to the root view that is already inflated rather than inflating a new one.
        ActivityWalletBankCardListBinding.bind(it.findRootView())
    }

    /**
     * This same list instance is handed to the adapter, and onCardsGet changes it in place rather
     * than replacing it.
     */
    private val cards = mutableListOf<IBankCardItem>()
    private var cardAdapter: MultiTypeItemAdapter<IBankCardItem>? = null
    private var loadService: LoadService<*>? = null

    override fun createPresenter(): BankCardListPresenter {
        return BankCardListPresenter(WalletModelFactory.create())
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_wallet_bank_card_list
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)

        // Built before the content view exists, so that initView can attach it to rvList.
        cardAdapter = MultiTypeItemAdapter<IBankCardItem>(this, cards).apply {
            addDelegate(BankCardItemDelegate { _, position ->
                if (position >= 0 && position <= cards.size - 1) {
                    cards[position].let {
                        if (it is BankCardItem) {
                            BankCardDetailActivity.activityStart(this@BankCardListActivity, it)
                        }
                    }
                }
            })
            addDelegate(
                AddBankCardDelegate {_, _->
                    addCard()
                }
            )
        }
    }

    override fun initView() {
        super.initView()
        BarUtil.setStatusBarFont(this, true)

        binding.run {
            ibBack.setOnClickListener {
                onBackPressed()
            }
            ibAddCard.setOnClickListener {
                addCard()
            }
            rvList.run {
                layoutManager = LinearLayoutManager(this@BankCardListActivity)
                adapter = cardAdapter
                // The loading callback is the default, so rvList is covered by it from
                // registration until showLoading calls showSuccess.
                loadService = LoadSir.Builder()
                    .addCallback(LoadingCallback())
                    .setDefaultCallback(LoadingCallback::class.java)
                    .build()
                    .register(rvList)
            }
        }
    }

    private var isFirstLoad = true
    /**
     * The placeholder appears only while isFirstLoad is still true. Any other call clears the flag
     * and reveals the list, e.g. calls true, false, true give loading, success, success, so later
     * reloads never hide the list.
     */
    override fun showLoading(show: Boolean) {
        if (show && isFirstLoad) {
            loadService?.showCallback(LoadingCallback::class.java)
        }else{
            isFirstLoad = false
            loadService?.showSuccess()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the bind-card or detail screen refreshes the
        // list.
        mPresenter.loadCards()
    }

    private fun addCard() {
        BindCardActivity.activityStart(this)
    }

    override fun onCardsGet(items: List<BankCardItem>?) {
        cards.clear()
        if (!items.isNullOrEmpty()) {
            cards.addAll(items)
        }
        // Appended even when items is null or empty, leaving just the add entry; e.g. 2 cards give
        // 3 entries.
        cards.add(AddBankCard())
        cardAdapter?.notifyDataSetChanged()
    }

    companion object {

        @JvmStatic
        fun activityStart(context: Context) {
            context.startActivity(Intent(context, BankCardListActivity::class.java))
        }
    }
}
