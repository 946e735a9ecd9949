/*
 * Shows a full-screen red-packet lottery screen that is launched either with an activity model,
 * which opens it in the pre-open state, or with a prize already won, which opens it straight in a
 * result state. The card pops in with a short animation. Tapping the open button checks login and
 * asks the presenter to draw; the view callbacks showLoading, onPrizeGet and onNoPrize then spin
 * the button and switch the layout through setUIState. activityInfo is read once in initView and
 * is later reused for the custom message shown in the won state.
 */
package com.garlevel.fs_plus.system.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityOptionsCompat

import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MyPrizeActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.common.util.track.PageTrackParams
import com.garlevel.fs_plus.databinding.ActivitySystemRedPacketBinding
import com.garlevel.fs_plus.system.contract.IViewRedPacket
import com.garlevel.fs_plus.system.data.SystemModelFactory
import com.garlevel.fs_plus.system.data.entity.CommonActivityModel
import com.garlevel.fs_plus.system.data.entity.PrizeInfo
import com.garlevel.fs_plus.system.presenter.RedPacketPresenter
import com.garlevel.fs_plus.user.util.UserEventTracker
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.fs_plus.wallet.WalletServiceFactory
import com.garlevel.utilcode.bar.BarUtil
import com.garlevel.utilcode.util.FormatUtil
import com.garlevel.utilcode.util.ResourceUtil

import kotlin.LazyThreadSafetyMode

class RedPacketActivity : AppBaseActivity<IViewRedPacket, RedPacketPresenter>(),
    IViewRedPacket {
    /**
     * Binds lazily, on first access, to the root view that findRootView returns for this activity.
     */
    private val binding: ActivitySystemRedPacketBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivitySystemRedPacketBinding.bind(findRootView(activity))
    }
    /**
     * Built on first use and shared by the wallet and prize-page launches; NONE mode is enough
     * because both reads happen inside click listeners on the main thread.
     */
    private val pageBundle: Bundle by lazy(LazyThreadSafetyMode.NONE) {
        PageTrackParams.getParams(14).toBundle()
    }
    /**
     * Created on the first loading call and reused afterwards; cancelled in onDestroy.
     */
    private var openAnimator: ValueAnimator? = null
    /**
     * Kept so a previous other-prize dialog can be dismissed before a new one is shown, and again
     * on destroy.
     */
    private var dialog: Dialog? = null
    /**
     * Taken from KEY_ACTIVITY_ITEM, or from the prize's activity when that extra is absent; stays
     * null if neither is present.
     */
    private var activityInfo: CommonActivityModel? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_system_red_packet
    }

    override fun createPresenter(): RedPacketPresenter {
        return RedPacketPresenter(SystemModelFactory.create())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //android 8.0 上不设置屏幕方向
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        // activityCode is captured before the fallback on the next lines, so a launch with only a
        // PrizeInfo leaves it null and the open button just finishes.
        activityInfo = intent.getParcelableExtra(KEY_ACTIVITY_ITEM)
        val activityCode = activityInfo?.activityCode
        val prize = intent.getParcelableExtra<PrizeInfo>(KEY_PRIZE_INFO)
        if (activityInfo == null) activityInfo = prize?.activity
        BarUtil.transparentStatusBar(this)
        updateTipInfo(activityInfo)
        binding.run {
            // Tapping the dimmed backdrop acts like back, while the empty listener makes the card
            // clickable so taps on it stop there and do not reach flParent.
            flParent.setOnClickListener {
                onBackPressed()
            }
            clRedPacket.setOnClickListener {
            }

            // The card fades in and grows from 30% to full size in 200 ms, after a 300 ms delay.
            val animatorRedPacket = AnimatorSet()
            animatorRedPacket.playTogether(
                ObjectAnimator.ofFloat(clRedPacket, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(clRedPacket, View.SCALE_X, 0.3f, 1f),
                ObjectAnimator.ofFloat(clRedPacket, View.SCALE_Y, 0.3f, 1f)
            )
            animatorRedPacket.interpolator = AccelerateDecelerateInterpolator()
            animatorRedPacket.startDelay = 300
            animatorRedPacket.duration = 200
            animatorRedPacket.start()
            // Which launch extra was supplied decides the starting state.
            if (prize != null) {
                setUIState(STATE_GET_PRIZE, prize)
            } else {
                setUIState(STATE_PRE_OPEN)
            }
            ibOpen.setOnClickListener {
                // Without an activity code there is nothing to draw, so the screen simply closes.
                if (activityCode.isNullOrEmpty()) {
                    finish()
                    return@setOnClickListener
                }
                // Returns without drawing when isNoLogin reports that the user is not logged in.
                if (ClickUtils.isNoLogin(this@RedPacketActivity, true)) return@setOnClickListener
                mPresenter.tryLottery(App.getToken(), activityCode)
            }
        }
    }

    /**
     * Dismisses the dialog and stops the infinite spin so neither outlives the activity.
     */
    override fun onDestroy() {
        dialog?.dismiss()
        openAnimator?.cancel()
        super.onDestroy()
    }

    /**
     * Loading is shown by spinning the open button rather than by a separate progress view.
     */
    override fun showLoading(show: Boolean) {
        if (show) startOpenAnimator() else endOpenAnimator()
    }

    override fun onPrizeGet(item: PrizeInfo) {
        setUIState(STATE_GET_PRIZE, item)
    }

    override fun onNoPrize() {
        setUIState(STATE_NO_PRIZE)
    }

    /**
     * Spins rotationY from 0 to 360 every 1300 ms, linearly and without end; the animator is
     * created once and reconfigured on every start.
     */
    private fun startOpenAnimator() {
        if (openAnimator == null) {
            openAnimator = ObjectAnimator.ofFloat(binding.ibOpen, View.ROTATION_Y, 0f, 360f)
        }
        openAnimator?.run {
            repeatCount = ValueAnimator.INFINITE
            duration = 1300
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * end() jumps to 360°, which looks the same as the starting 0°, so the button comes to rest
     * facing forward.
     */
    private fun endOpenAnimator() {
        openAnimator?.end()
    }

    /**
     * The won branch needs isRedPackets and the other-prize branch needs isOtherPrize. Every other
     * case falls to the no-prize layout, including STATE_GET_PRIZE with a null prize or a prize
     * that is neither type.
     */
    private fun setUIState(state: Int, prize: PrizeInfo? = null) {
        binding.run {
            if (STATE_PRE_OPEN == state) {
                //打开红包前的UI设置
                flParent.setBackgroundColor(
                    ResourceUtil.getColor(this@RedPacketActivity, R.color.black_B3)
                )
                clRedPacket.setBackgroundResource(R.drawable.bg_red_packet)
                gTitle.visibility = View.VISIBLE
                gPreOpen.visibility = View.VISIBLE
                gGetPrize.visibility = View.GONE
                btnFinish.visibility = View.GONE
                gNoPrize.visibility = View.GONE
            } else if (STATE_GET_PRIZE == state && prize?.isRedPackets() == true) {
                //获得红包后的UI设置
                flParent.setBackgroundColor(
                    ResourceUtil.getColor(this@RedPacketActivity, R.color.black_B3)
                )
                clRedPacket.setBackgroundResource(R.drawable.bg_red_packet_result)
                gPreOpen.visibility = View.GONE
                gTitle.visibility = View.VISIBLE
                gGetPrize.visibility = View.VISIBLE
                // A non-empty message from the activity model takes priority; otherwise the
                // default string is picked by isWalletRedPackets.
                val redPacketDesc = activityInfo?.redpackMessage
                if (redPacketDesc.isNullOrEmpty())
                    tvPrizeDesc.setText(
                        if (prize.isWalletRedPackets()) R.string.common_walletPrizeDesc
                        else R.string.common_wechatPrizeDesc
                    ) else tvPrizeDesc.text = activityInfo?.redpackMessage
                // The amount is divided by 100 before it is formatted, so 1250 is passed to
                // formatNumber as 12.5.
                tvAmount.text = FormatUtil.formatNumber(prize.amount.toDouble().div(100))
                btnFinish.setText(R.string.common_getPrize)
                btnFinish.visibility = View.VISIBLE
                // A wallet packet opens the wallet main page only when the user is logged in, and
                // the screen closes in both cases; any other packet just goes back.
                btnFinish.setOnClickListener {
                    if (prize.isWalletRedPackets()) {
                        if (!ClickUtils.isNoLogin(this@RedPacketActivity, false)) {
                            WalletServiceFactory.create().goWalletMain(this@RedPacketActivity, pageBundle)
                        }
                        finish()
                    } else {
                        onBackPressed()
                    }
                }
                gNoPrize.visibility = View.GONE
            } else if (STATE_GET_PRIZE == state && prize?.isOtherPrize() == true) {
                // For a non-cash prize the card is hidden and the backdrop cleared, so only the
                // dialog is visible.
                flParent.background = null
                clRedPacket.visibility = View.GONE
                showOtherPrizeDialog(prize.prizeName)
            } else {
                //未中奖时的UI设置
                flParent.setBackgroundColor(
                    ResourceUtil.getColor(this@RedPacketActivity, R.color.black_B3)
                )
                clRedPacket.setBackgroundResource(R.drawable.bg_red_packet_result)
                gTitle.visibility = View.GONE
                gPreOpen.visibility = View.GONE
                gGetPrize.visibility = View.GONE
                btnFinish.setText(R.string.common_return)
                btnFinish.visibility = View.VISIBLE
                btnFinish.setOnClickListener {
                    onBackPressed()
                }
                gNoPrize.visibility = View.VISIBLE
            }
        }
    }

    private fun showOtherPrizeDialog(prize: String?) {
        val title = getString(R.string.common_hint)
        // The prize name is wrapped in curly quotes; a null name falls back to the generic prize
        // string.
        val content = getString(R.string.common_otherPrizeContent, prize?.let { "\u201c$it\u201d" } ?: getString(R.string.common_prize))
        val positiveText = getString(R.string.common_view)
        // Dismisses any earlier dialog before its reference is replaced.
        dialog?.dismiss()
        this.dialog =
            DialogHelper.getCommonDialog(
                this@RedPacketActivity,
                title,
                content,
                null,
                positiveText,
                null,
                { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                // The positive button records the prize-page event, opens the prize list with the
                // shared tracking bundle, and closes this screen.
                UserEventTracker.trackPrizesPage(14)
                MyPrizeActivity.startActivity(this, pageBundle)
                this@RedPacketActivity.finish()
            })
        // The dialog cannot be closed by back or by an outside tap.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    /**
     * Replaces layout texts only with non-empty fields, keeping the layout defaults otherwise; the
     * pre-open and success descriptions get the same text.
     */
    private fun updateTipInfo(redPacket: CommonActivityModel?) {
        if (redPacket == null) return
        binding.run {
            if (!redPacket.remark.isNullOrEmpty())
                tvTitle.text = redPacket.remark
            if (!redPacket.description.isNullOrEmpty()) {
                tvDesc.text = redPacket.description
                tvDescSuccess.text = redPacket.description
            }
            if (!redPacket.redpackMissMessage.isNullOrEmpty()) {
                tvNoPrizeDesc.text = redPacket.redpackMissMessage
            }
        }
    }

    companion object {
        private const val KEY_ACTIVITY_ITEM = "RedPacketActivity.activityItem"
        private const val KEY_PRIZE_INFO = "RedPacketActivity.prizeInfo"
        /**
         * UI states passed to setUIState; any value other than the first two uses the no-prize
         * layout.
         */
        private const val STATE_PRE_OPEN = 1
        private const val STATE_GET_PRIZE = 2
        private const val STATE_NO_PRIZE = 3

        @JvmStatic
        fun startActivity(context: Context, item: CommonActivityModel) {
            val intent = Intent(context, RedPacketActivity::class.java)
            // NEW_TASK allows a start from a non-activity context, and SINGLE_TOP with CLEAR_TOP
            // reuses an existing instance instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(KEY_ACTIVITY_ITEM, item)
            // Passing 0 for both the enter and exit animations starts the screen with no
            // transition.
            val options = ActivityOptionsCompat.makeCustomAnimation(context, 0, 0)
            context.startActivity(intent, options.toBundle())
        }

        @JvmStatic
        fun startActivity(context: Context, item: PrizeInfo) {
            val intent = Intent(context, RedPacketActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(KEY_PRIZE_INFO, item)
            val options = ActivityOptionsCompat.makeCustomAnimation(context, 0, 0)
            context.startActivity(intent, options.toBundle())
        }
    }
}
