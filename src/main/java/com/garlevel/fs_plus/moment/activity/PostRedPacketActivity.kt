/*
 * Shows a full-screen red packet card that the user taps to draw a prize for the activity passed
 * to startActivity. initView plays the card's entrance animation and wires the open button to the
 * presenter's tryLottery. The presenter answers through showLoading, which spins the button, and
 * through onPrizeGet or onNoPrize. Both of these feed setUIState, which switches the card between
 * the pre-open, red-packet and no-prize layouts; for a non-cash prize it hides the card and shows
 * a dialog instead. The dialog and the spin animator are kept in fields so that onDestroy can
 * release them.
 */
package com.garlevel.fs_plus.moment.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.app.ActivityOptionsCompat
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MyPrizeActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.databinding.ActivityMomentPostRedPacketBinding
import com.garlevel.fs_plus.model.MomentActivityModel
import com.garlevel.fs_plus.moment.contract.IViewPostRedPacket
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.PrizeInfo
import com.garlevel.fs_plus.moment.presenter.PostRedPacketPresenter
import com.garlevel.fs_plus.user.util.UserEventTracker
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.fs_plus.wallet.WalletServiceFactory
import com.garlevel.utilcode.bar.BarUtil
import com.garlevel.utilcode.util.FormatUtil
import com.garlevel.utilcode.util.ResourceUtil

class PostRedPacketActivity : AppBaseActivity<IViewPostRedPacket, PostRedPacketPresenter>(), IViewPostRedPacket {

    override fun createPresenter() = PostRedPacketPresenter(TimelineModelFactory.create())

    private val binding: ActivityMomentPostRedPacketBinding by
        ActivityViewBindingProperty { activity ->
            ActivityMomentPostRedPacketBinding.bind(activity.findRootView())
        }

    /**
     * Tracking parameters passed to both the wallet page and the prize page. It is built on first
     * use without locking, and it is read only from click handlers.
     */
    private val pageBundle: Bundle by lazy(LazyThreadSafetyMode.NONE) {
        PageTrackParams.getParams(14).toBundle()
    }

    /**
     * Created on the first showLoading(true) and reused after that, so repeated loads restart the
     * same animator.
     */
    private var openAnimator: ValueAnimator? = null

    private var dialog: Dialog? = null

    override fun getContentViewId() = R.layout.activity_moment_post_red_packet

    override fun onCreate(savedInstanceState: Bundle?) {
        // Portrait is locked on every version except Android 8.0 (API 26), and it is set before
        // super.onCreate runs.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        // activityCode is null when the extra is missing, and it is passed to tryLottery
        // unchanged.
        val activityItem = intent.getParcelableExtra<MomentActivityModel>(KEY_ACTIVITY_ITEM)
        val activityCode = activityItem?.activityCode
        BarUtil.transparentStatusBar(this)

        // Tapping outside the card closes the page. The empty listener on clRedPacket takes the
        // card's own taps, so they never reach flParent.
        binding.flParent.setOnClickListener {
            onBackPressed()
        }
        binding.clRedPacket.setOnClickListener {
            //不需要处理
        }

        // The card fades in and grows from 30% to full size. It starts 300 ms after setup and
        // lasts 200 ms.
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.clRedPacket, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(binding.clRedPacket, View.SCALE_X, 0.3f, 1f),
                ObjectAnimator.ofFloat(binding.clRedPacket, View.SCALE_Y, 0.3f, 1f)
            )
            interpolator = AccelerateDecelerateInterpolator()
            startDelay = 300
            duration = 200
            start()
        }

        setUIState(STATE_PRE_OPEN)

        binding.ibOpen.setOnClickListener {
            // The draw runs only when ClickUtils.isNoLogin returns false.
            if (!ClickUtils.isNoLogin(this, true)) {
                val token = App.getToken()
                mPresenter.tryLottery(token, activityCode)
            }
        }
    }

    /**
     * Dismissing the dialog and cancelling the endless spin keeps either one from outliving the
     * activity.
     */
    override fun onDestroy() {
        dialog?.dismiss()
        openAnimator?.cancel()
        super.onDestroy()
    }

    /**
     * Driven by the presenter: true starts spinning the open button, and false ends the spin.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            startOpenAnimator()
        } else {
            endOpenAnimator()
        }
    }

    override fun onPrizeGet(item: PrizeInfo?) {
        setUIState(STATE_GET_PRIZE, item)
    }

    override fun onNoPrize() {
        setUIState(STATE_NO_PRIZE)
    }

    private fun startOpenAnimator() {
        if (openAnimator == null) {
            openAnimator = ObjectAnimator.ofFloat(binding.ibOpen, View.ROTATION_Y, 0f, 360f)
        }
        openAnimator?.let {
            // Repeats without end, one full turn about the Y axis every 1300 ms, until
            // endOpenAnimator or onDestroy stops it.
            it.repeatCount = ValueAnimator.INFINITE
            it.duration = 1300
            it.interpolator = LinearInterpolator()
            it.start()
        }
    }

    private fun endOpenAnimator() {
        // end() jumps to the final value of 360°, which looks the same as the button at rest.
        openAnimator?.end()
    }

    /**
     * Branch order decides the layout. STATE_GET_PRIZE with a null item, or with an item that is
     * neither isRedPackets nor isOtherPrize, falls through to the no-prize layout, the same as
     * STATE_NO_PRIZE. An item flagged both ways gets the red-packet layout.
     */
    private fun setUIState(state: Int, item: PrizeInfo? = null) {
        when {
            state == STATE_PRE_OPEN -> {
                binding.flParent.setBackgroundColor(ResourceUtil.getColor(this, R.color.black_B3))
                binding.clRedPacket.setBackgroundResource(R.drawable.bg_red_packet)
                binding.gTitle.visibility = View.VISIBLE
                binding.tvTitle.setText(R.string.common_redPacketTitle)
                binding.gPreOpen.visibility = View.VISIBLE
                binding.gGetPrize.visibility = View.GONE
                binding.btnFinish.visibility = View.GONE
                binding.gNoPrize.visibility = View.GONE
            }

            state == STATE_GET_PRIZE && item != null && item.isRedPackets -> {
                binding.flParent.setBackgroundColor(ResourceUtil.getColor(this, R.color.black_B3))
                binding.clRedPacket.setBackgroundResource(R.drawable.bg_red_packet_result)
                binding.gPreOpen.visibility = View.GONE
                binding.gTitle.visibility = View.VISIBLE
                binding.gGetPrize.visibility = View.VISIBLE
                binding.tvPrizeDesc.setText(
                    when {
                        item.isWalletRedPackets -> R.string.common_walletPrizeDesc
                        else -> R.string.common_wechatPrizeDesc
                    }
                )
                // amount is divided by 100 for display: 1250 becomes 12.5 before FormatUtil
                // formats it.
                binding.tvAmount.text = FormatUtil.formatNumber(
                    item.amount.toDouble() / 100
                )
                binding.btnFinish.setText(R.string.common_getPrize)
                binding.btnFinish.visibility = View.VISIBLE
                binding.btnFinish.setOnClickListener {
                    // A wallet prize opens the wallet only when isNoLogin returns false, but the
                    // page finishes either way. Other red packets just go back.
                    if (item.isWalletRedPackets) {
                        if (!ClickUtils.isNoLogin(this, false)) {
                            WalletServiceFactory.create()
                                .goWalletMain(this, pageBundle)
                        }
                        finish()
                    } else {
                        onBackPressed()
                    }
                }
                binding.gNoPrize.visibility = View.GONE
            }

            state == STATE_GET_PRIZE && item != null && item.isOtherPrize -> {
                // The dim backdrop and the card are both removed, so only the dialog shows.
                binding.flParent.background = null
                binding.clRedPacket.visibility = View.GONE
                showOtherPrizeDialog(item.prizeName)
            }

            else -> {
                binding.flParent.setBackgroundColor(ResourceUtil.getColor(this, R.color.black_B3))
                binding.clRedPacket.setBackgroundResource(R.drawable.bg_red_packet_result)
                binding.gTitle.visibility = View.GONE
                binding.gPreOpen.visibility = View.GONE
                binding.gGetPrize.visibility = View.GONE
                binding.btnFinish.setText(R.string.common_return)
                binding.btnFinish.visibility = View.VISIBLE
                binding.btnFinish.setOnClickListener {
                    onBackPressed()
                }
                binding.gNoPrize.visibility = View.VISIBLE
            }
        }
    }

    private fun showOtherPrizeDialog(prizeName: String?) {
        // With no name, a generic prize string is used. Otherwise the name is wrapped in curly
        // quotes, so Mug becomes “Mug”.
        val prizeInfo = when (prizeName) {
            null -> getString(R.string.common_prize)
            else -> "“$prizeName”"
        }
        // Any earlier dialog is dismissed before the reference is replaced, so only one dialog is
        // on screen.
        dialog?.dismiss()
        dialog = DialogHelper.getCommonDialog(
            this, getString(R.string.common_hint),
            getString(R.string.common_otherPrizeContent, prizeInfo), null,
            getString(R.string.common_view), null,
            { dialog, _ ->
                dialog.dismiss()
                // Records the visit to the prize page, opens the prize list and then closes this
                // page.
                UserEventTracker.trackPrizesPage(14)
                MyPrizeActivity.startActivity(this, pageBundle)
                finish()
            }
        )
        dialog?.apply {
            // Neither the back key nor a tap outside the dialog closes it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        dialog?.show()
    }

    companion object {

        private const val KEY_ACTIVITY_ITEM = "PostRedPacketActivity.activityItem"

        /**
         * Markers for setUIState; the code relies only on the three values being distinct.
         */
        private const val STATE_PRE_OPEN = 1

        private const val STATE_GET_PRIZE = 2

        private const val STATE_NO_PRIZE = 3

        @JvmStatic
        fun startActivity(context: Context, item: MomentActivityModel) {
            val intent = Intent(context, PostRedPacketActivity::class.java).apply {
                putExtra(KEY_ACTIVITY_ITEM, item)
            }
            // Zero enter and exit animations turn off the window transition, so the scale-in from
            // initView is the only entrance effect.
            context.startActivity(
                intent,
                ActivityOptionsCompat.makeCustomAnimation(context, 0, 0).toBundle()
            )
        }

    }

}
