/*
 * Hosts a bank card's detail screens in a single container, taking the card from the launching
 * intent and swapping fragments on request. activityStart stores the card under KEY_CARD,
 * initBeforeSetContentView reads it back into cardInfo, and initView builds the detail fragment
 * from it. cardInfo must be set before that fragment is built, or the fragment receives null.
 * goCheckPayLimit, part of the IBankCardDetailControl contract, shows the pay-limit fragment in
 * the same container with back stack and animation enabled.
 */
package com.garlevel.fs_plus.wallet.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.FragmentHelper
import com.garlevel.fs_plus.wallet.contract.IBankCardDetailControl
import com.garlevel.fs_plus.wallet.data.entity.BankCardItem
import com.garlevel.fs_plus.wallet.fragment.BankCardDetailFragment
import com.garlevel.fs_plus.wallet.fragment.CheckPayLimitFragment
import com.garlevel.mvparch.base.BasePresenter

/**
 * 银行卡详情Activity
 */
class BankCardDetailActivity :
    AppBaseActivity<Any, BasePresenter<Any>>(), IBankCardDetailControl {

    var cardInfo: BankCardItem? = null

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        cardInfo = intent.getParcelableExtra(KEY_CARD)
    }

    override fun initView() {
        super.initView()

        FragmentHelper.showFragment(
            supportFragmentManager,
            R.id.flContainer,
            TAG_BANK_CARD_DETAIL_FRAGMENT
        ) {
            // cardInfo is passed through as is, so a card launched as null reaches the fragment as
            // null.
            BankCardDetailFragment.newInstance(cardInfo)
        }
    }

    override fun goCheckPayLimit(from: Fragment) {
        FragmentHelper.showFragment(
            supportFragmentManager,
            R.id.flContainer,
            TAG_CHECK_PAY_LIMIT_FRAGMENT,
            addBackStack = true,
            showAnimate = true,
            fromFragment = from
        ) {
            // Receives the same cardInfo as the detail fragment, and the fragment it came from is
            // given as fromFragment.
            CheckPayLimitFragment.newInstance(cardInfo)
        }
    }

    override fun goUnbindCard(from: Fragment) {

    }

    override fun createPresenter(): BasePresenter<Any>? {
        return null
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_common_container
    }

    companion object {

        private const val TAG_BANK_CARD_DETAIL_FRAGMENT = "BankCardDetailActivity.BankCardDetailFragment"
        private const val TAG_CHECK_PAY_LIMIT_FRAGMENT = "BankCardDetailActivity.CheckPayLimitFragment"

        private const val KEY_CARD = "BankCardDetailActivity.card"

        @JvmStatic
        fun activityStart(context: Context, card: BankCardItem?) {
            val starter = Intent(context, BankCardDetailActivity::class.java)
            // Must use the same key that initBeforeSetContentView reads; a null card arrives there
            // as a null cardInfo.
            starter.putExtra(KEY_CARD, card)
            context.startActivity(starter)
        }
    }
}
