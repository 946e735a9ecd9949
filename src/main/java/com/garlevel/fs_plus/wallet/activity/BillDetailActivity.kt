/*
 * Shows one wallet bill as a header (logo, title, signed amount) above a list of label/value rows.
 * The BillInfo arrives as a parcelable intent extra and is read before the content view is set. It
 * is rendered by updateUI once initView has wired the back button. The presenter can later push a
 * new BillInfo through onBillInfoGet, which renders again. The rows depend on the bill type: 0 is
 * a top-up, 1 is a withdrawal, and any other value, null included, takes the red packet layout.
 */
package com.garlevel.fs_plus.wallet.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.applog.tracker.Tracker
import com.teltelix.lib.utils.ObjectUtils
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.baselib.utils.ToastUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.ActivityBillDetailBinding
import com.garlevel.fs_plus.utils.ViewSetTextUtils
import com.garlevel.fs_plus.wallet.contract.IViewBillDetail
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.data.entity.BillInfo
import com.garlevel.fs_plus.wallet.presenter.BillDetailPresenter
import com.garlevel.fs_plus.wallet.widget.addParamView
import com.garlevel.fs_plus.wallet.widget.formatMoney
import com.garlevel.utilcode.bar.BarUtil

/**
 * Acts as its own IViewBillDetail, so the presenter built in createPresenter calls back into
 * onBillInfoGet.
 */
class BillDetailActivity : AppBaseActivity<IViewBillDetail, BillDetailPresenter>(), IViewBillDetail {


    companion object {
        /**
         * Extra key shared by activityStart, which writes it, and initBeforeSetContentView, which
         * reads it; changing only one side leaves billInfo null.
         */
        private const val KEY_BILL = "BillDetailActivity.bill"
        /**
         * 跳转
         * @param billInfo 账单信息
         */
        @JvmStatic
        fun activityStart(context: Context, billInfo: BillInfo?) {
            // A null billInfo is still put as the extra, and the screen then renders through the
            // else branch of updateUI.
            val intent = Intent(context, BillDetailActivity::class.java)
            intent.putExtra(KEY_BILL, billInfo)
            context.startActivity(intent)
        }
    }

    /**
     * Copied from billInfo only at creation; onBillInfoGet does not refresh it, and updateUI reads
     * its own local txSn instead.
     */
    var txSn: String? = ""
    var billInfo: BillInfo? = null

    override fun createPresenter(): BillDetailPresenter = BillDetailPresenter(WalletModelFactory.create())

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // Runs before the content view is set, so billInfo is ready by the time initView calls
        // updateUI.
        billInfo = intent.getParcelableExtra(KEY_BILL)
        txSn = billInfo?.txSn
    }

    override fun getContentViewId(): Int = R.layout.activity_bill_detail

    /**
     * The bind lambda looks up the activity's root view, so binding is only usable once the layout
     * from getContentViewId is in place.
     */
    private val binding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityBillDetailBinding.bind(
            findRootView(activity)
        )
    }

    override fun initView() {
        super.initView()
        val layoutParams: ConstraintLayout.LayoutParams = binding.ibBack.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the back button below the status bar, which onResume makes transparent so the
        // layout draws under it.
        layoutParams.topMargin = CommonUtils.getStatusBarHeight(this)

        binding.ibBack.setOnClickListener {
            Tracker.onClick(it)
            onBackPressed()
        }

        updateUI()
    }

    override fun initData() {
        super.initData()
        if (!txSn.isNullOrEmpty()) {
        }
    }

    override fun onResume() {
        super.onResume()
        BarUtil.transparentStatusBar(this)
        BarUtil.setStatusBarFont(this, true)
    }

    override fun onBillInfoGet(billInfo: BillInfo?) {
        this.billInfo = billInfo
        updateUI()
    }

    @SuppressLint("SetTextI18n")
    private fun updateUI() {
        try {

            val type: Int? = billInfo?.type
            val balance: String? = billInfo?.balance.formatMoney()
            val amount: String? = billInfo?.amount
            val bankName: String? = billInfo?.bankName
            val bankAccountNumber: String? = billInfo?.bankAccountNumber
            val txSn: String? = billInfo?.txSn
            val createTime: String? = billInfo?.createTime
            val paymentTime: String? = billInfo?.paymentTime //支付时间
            val serviceFee: String? = billInfo?.serviceFee
            val status: String? = billInfo?.status
            // Maps the status code to the status row text: "30" gives success, "40" gives failure,
            // "10" and "50" give blank, and any other value, null included, gives the
            // bank-processing text. The red packet branch ignores this and uses its own two-state
            // text.
            val transactionStatus: String? = when(status){
                "10" -> ""
                "30" -> "交易成功"
                "40" -> "交易失败"
                "50" -> ""
                else -> "银行处理中"
            }

            // Default logo for top-up and withdrawal; the else branch overwrites it with the red
            // packet logo.
            binding.ivLogo.setImageResource(R.drawable.icon_withdraw)
            val name: String
            val value: String
            // Every branch assigns both name and value, and the else arm keeps the when
            // exhaustive, so both are definitely set before the setTextViewText calls.
            when(type){
                0->{// 充值
                    name = "账户充值"
                    value = "+" + amount.formatMoney()
                    val isFinished = status == "30"
                    binding.llBillDetailParams.addParamView(this, "当前状态", transactionStatus.toString())
                    binding.llBillDetailParams.addParamView(this, "充值银行", bankName?: "")
                    binding.llBillDetailParams.addParamView(this, "银行账号", bankAccountNumber?: "")
                    // The click copies a labelled string, the label text followed by the serial,
                    // rather than the bare serial.
                    binding.llBillDetailParams.addParamView(this, "交易单号", txSn?: "", onClickListener = { view ->
                        Tracker.onClick(view)
                        ToastUtils.shortToast(this, "已复制交易单号")
                        CommonUtils.clipData(this, "交易单号:$txSn")
                    })
                    binding.llBillDetailParams.addParamView(this, "交易时间", createTime?: "")
                }

                1->{// 提现
                    name = "账户提现"
                    value = "-" + amount.formatMoney()
                    val isFinished = status == "30"
                    binding.llBillDetailParams.addParamView(this, "当前状态", transactionStatus.toString())
                    // For example, a withdrawal with status "40" shows the failure text and a
                    // value of "-" plus the formatted amount, and it gets no balance row because
                    // of the type check after the when.
                    binding.llBillDetailParams.addParamView(this, "服务费", "¥ ${serviceFee.formatMoney()}")
                    binding.llBillDetailParams.addParamView(this, "申请时间", createTime?: "")
                    // The arrival-time row is added only when paymentTime is non-empty, so a
                    // withdrawal without it shows just the application time.
                    if(ObjectUtils.isNotEmpty(paymentTime)){
                        binding.llBillDetailParams.addParamView(this, "到账时间", paymentTime?: "")
                    }
                    // This row shows the account number, while the top-up branch shows bankName
                    // and the account number in separate rows.
                    binding.llBillDetailParams.addParamView(this, "提现银行", bankAccountNumber?: "")
                    binding.llBillDetailParams.addParamView(this, "提现单号", txSn?: "", onClickListener = { view ->
                        Tracker.onClick(view)
                        ToastUtils.shortToast(this, "已复制提现单号")
                        CommonUtils.clipData(this, "提现单号:$txSn")
                    })
                }

                else->{// 随机红包，或未知
                    name = "红包-来自佛山+"
                    binding.ivLogo.setImageResource(R.drawable.icon_fs_plus_red_logo)
                    value = "+" + amount.formatMoney()
                    val isFinished = status == "30"
                    // Only status "30" counts as deposited; every other status shows the
                    // processing text.
                    val transacting = if(isFinished) "已存入钱包" else "处理中"
                    binding.llBillDetailParams.addParamView(this, "当前状态", transacting)
                    if(ObjectUtils.isNotEmpty(paymentTime)){
                        binding.llBillDetailParams.addParamView(this, "收款时间", paymentTime?: "")
                    }
                    binding.llBillDetailParams.addParamView(this, "交易单号", txSn?: "", onClickListener = { view ->
                        Tracker.onClick(view)
                        ToastUtils.shortToast(this, "已复制交易单号")
                        CommonUtils.clipData(this, "交易单号:$txSn")
                    })
                }
            }

            // Top-up and red packet bills end with the wallet balance row; balance is formatted at
            // the start even for withdrawals, where it goes unused.
            if(type != 1){ // 不是提现的情况下，显示钱包余额
                binding.llBillDetailParams.addParamView(this, "钱包余额", "¥ $balance")
            }


            // The header text is set only after every row has been added, so any exception earlier
            // in the try skips these two calls.
            ViewSetTextUtils.setTextViewText(binding.tvName, name)
            ViewSetTextUtils.setTextViewText(binding.tvValue, value)
        }catch (e: Exception){
        }
    }


}
