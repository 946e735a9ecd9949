/*
 * Shows a paged list of wallet bills filtered by one month and by bill type, with the loading done
 * by BillListPresenter. The month picker and the type popup each rewrite the filter fields
 * (startDate, endDate, type) and then start a refresh; pull-to-refresh and load-more send those
 * same fields. The presenter answers through the IViewBillManagement callbacks, which replace or
 * append listItems and notify the LoadMoreWrapper. The adapter and picker are built in
 * initBeforeSetContentView, initView then attaches the adapter to the RecyclerView, and initData
 * starts the first load.
 */
package com.garlevel.fs_plus.wallet.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.XPopupUtils
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.viewBindingActivity
import com.garlevel.fs_plus.common.widget.ArrowRefreshHeader
import com.garlevel.fs_plus.databinding.ActivityBillManagementBinding
import com.garlevel.fs_plus.utils.ViewSetTextUtils
import com.garlevel.fs_plus.wallet.adapter.BillManagementItemDelegate
import com.garlevel.fs_plus.wallet.contract.IViewBillManagement
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.data.entity.BillInfo
import com.garlevel.fs_plus.wallet.presenter.BillListPresenter
import com.garlevel.fs_plus.widget.popup.CustomBillBubbleAttachPopupWindow
import com.garlevel.utilcode.util.ResourceUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class BillManagementActivity : AppBaseActivity<IViewBillManagement, BillListPresenter>(), IViewBillManagement {
    private val binding by viewBindingActivity(ActivityBillManagementBinding::bind)

    private val listItems = ArrayList<BillInfo>()
    private var itemAdapter: LoadMoreWrapper? = null
    /**
     * updateDateUI changes this value: after it runs, it holds the last day of the chosen month,
     * not the day that was picked.
     */
    private var selectDate: Calendar = Calendar.getInstance() // 选择的时间
    private var startDate = "" // s-yyyyMMddHHmmss
    private var endDate = "" // e-yyyyMMddHHmmss
    private var type = "" // 1-提现，0-充值
    private var chooseType = "全部账单"
    private var popUpWindow: BasePopupView? = null
    private var timePickerView: TimePickerView? = null
    /**
     * Has no explicit locale; it formats only the date part, and updateDateUI appends the time of
     * day as a fixed suffix.
     */
    private val sdf = SimpleDateFormat("yyyyMMdd")


    companion object {
        @JvmStatic
        fun activityStart(context: Context) {
            val intent = Intent(context, BillManagementActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): BillListPresenter {
        val presenter = BillListPresenter(WalletModelFactory.create())
        return presenter
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_bill_management
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // inject adapter
        val tempAdapter = CommonAdapter<BillInfo>(this, listItems)
        tempAdapter.setDelegate(BillManagementItemDelegate())
        tempAdapter.setOnItemClickListener { _: View?, i: Int ->
            if (i in 0..listItems.size - 1) {
                val billInfo = listItems[i]
                BillDetailActivity.activityStart(this, billInfo)
            }
        }
        // Wraps the plain adapter so that load-more calls loadMore, which sends the same filter
        // fields as refresh.
        itemAdapter = LoadMoreWrapper(tempAdapter).apply {
            setPreLoadNum(10)
            setOnLoadMoreListener(this@BillManagementActivity::loadMore)
        }
        // inject date picker
        initPickerView()
    }

    private fun initPickerView() {
        val endDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Uses the Calendar.set(year, month, date) overload to make the earliest selectable day
        // January 1 of 1930; despite the names, this local endDate is the lower bound and
        // startDate (now) is the upper bound.
        endDate[1930, 0] = 1
        timePickerView = TimePickerBuilder(this) { date, _ ->
            selectDate.time = date
            updateDateUI()
            refreshAllData(true)
        }.setBgColor(Color.parseColor("#F9F9FB"))
            .setDividerColor(Color.WHITE)
            .setTextColorCenter(Color.parseColor("#333333"))
            .setRangDate(endDate, startDate)
            .setLayoutRes(R.layout.pickerview_year_month) { v ->
                v.findViewById<TextView>(R.id.tv_finish).setOnClickListener {
                    // Outside taps do not cancel this picker, so this finish button is where the
                    // selection gets applied.
                    timePickerView?.returnData()
                    timePickerView?.dismiss()
                }
            }
            .setDate(selectDate)
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setTextXOffset(0, 0, 0, 0, 0, 0)
            .setLineSpacingMultiplier(1.6f)
            .isCenterLabel(false)
            .setOutSideCancelable(false)
            .build()
    }

    private fun initPopWindow() {
        popUpWindow = XPopup.Builder(this)
            .atView(binding.llShowBillType)
            .dismissOnTouchOutside(true)
            .isViewMode(true)
            .isDarkTheme(true)
            .isRequestFocus(false)
            .hasShadowBg(false)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .asCustom(CustomBillBubbleAttachPopupWindow(this).selectListener { _: Int, desc: String? ->
                chooseType = desc!!
                updateTypeUI()
                // The refresh is posted to run 100 ms later on the popup's view, with the loading
                // indicator, after the type label has already been updated.
                popUpWindow?.postDelayed({ refreshAllData(true) }, 100L)
            }.setArrowWidth(XPopupUtils.dp2px(this, 5f)).setArrowHeight(
                XPopupUtils.dp2px(this, 6f)))
    }

    override fun initView() {
        super.initView()
        updateDateUI()
        initPopWindow()
        with(binding) {
            ibBack.setOnClickListener { onBackPressed() }

            llMonth.setOnClickListener{
                timePickerView?.show()
            }

            llAllBills.setOnClickListener {
                popUpWindow?.show()
            }

            refreshLayout.apply {
                setRefreshHeader(ArrowRefreshHeader(this@BillManagementActivity).apply {
                    setStatusTextColor(
                        ResourceUtil.getColor(this@BillManagementActivity, R.color.text_color9)
                    )
                })
                setOnRefreshListener {
                    // Pull-to-refresh leaves showLoading false, unlike picker and type changes.
                    refreshAllData()
                }
            }

            rvList.apply {
                layoutManager = LinearLayoutManager(this@BillManagementActivity)
                AdapterUtil.setLoadMoreAdapter(this, itemAdapter, LoadMoreDelegate())
            }
        }

    }

    private fun updateDateUI() {
        // Index 1 is Calendar.YEAR and index 2 is Calendar.MONTH, which counts from zero, so
        // tempMonth is the month number a person reads.
        val year = selectDate[1]
        val tempMonth = selectDate[2] + 1 // 月份加1
        selectDate[Calendar.DAY_OF_MONTH] = 1
        val startDateStr = sdf.format(selectDate.time) // 获取月初日期
        startDate = startDateStr + "000000"
        selectDate.add(Calendar.MONTH, 1) // 将月份+1
        // Day 0 rolls back to the last day of the previous month. For February of a leap year,
        // startDate ends in 0201000000 and endDate ends in 0229235959. The next call sets day 1
        // first, so the rolled value does no harm.
        selectDate[Calendar.DAY_OF_MONTH] = 0 // 设置为0，代表上个月的最后一天
        val endDateStr = sdf.format(selectDate.time) // 获取月末日期
        endDate = endDateStr + "235959"
        // Pads to two digits for the year-month labels; the label on the next line uses the
        // unpadded number.
        val month = if (tempMonth < 10) {
            "0$tempMonth"
        } else {
            tempMonth.toString()
        }
        ViewSetTextUtils.setTextViewText(binding.llTop.tvDate, year.toString(), "年", month, "月")
        ViewSetTextUtils.setTextViewText(binding.tvMonth, year.toString(), "年", month, "月")
        binding.llTop.tvMonth.text = tempMonth.toString()
    }

    private fun updateTypeUI() {
        if (chooseType == "全部账单") {
            binding.tvAllBill.setTextColor(resources.getColor(R.color.text_color6))
            binding.ivAllBill.setImageResource(R.drawable.icon_tri_down_gray)
        } else {
            binding.tvAllBill.setTextColor(resources.getColor(R.color.text_color_red3D3C))
            binding.ivAllBill.setImageResource(R.drawable.icon_tri_down_red)
        }
        binding.tvAllBill.text = chooseType
        // Maps the popup label to the type code sent with each request. Any other label leaves
        // type unchanged, while tvAllBill still shows that label.
        when (chooseType) {
            "全部账单" -> type = ""
            "提现" -> type = "1"
            "充值" -> type = "0"
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarStyle(window, true)
    }

    override fun initData() {
        super.initData()
        // Starts the first load through the refresh layout rather than by calling the presenter
        // directly.
        binding.refreshLayout.autoRefresh()
    }

    override fun onRefreshData(items: List<BillInfo>) {
        // A refresh replaces the whole list, so rows from the previous filter are not kept.
        listItems.clear()
        listItems.addAll(items)
        itemAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreData(items: List<BillInfo>) {
        listItems.addAll(items)
        // Passes only the count of new rows, so the wrapper can treat them as appended after the
        // existing ones.
        itemAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        itemAdapter?.loadMoreComplete()
    }

    override fun onRefreshComplete() {
        // Besides stopping the header, this expands the app bar and jumps to the top, so a new
        // filter's results are shown from their first row.
        binding.refreshLayout.finishRefresh()
        binding.appBarLayout.setExpanded(true)
        binding.rvList.stopScroll()
        binding.rvList.scrollToPosition(0)
    }

    override fun onNoMoreData() {
        itemAdapter?.loadMoreEnd()
    }

    private fun refreshAllData(showLoading: Boolean = false) {
        refresh(showLoading)
    }

    private fun refresh(showLoading: Boolean = false) {
        // Without a token, no request is made.
        if (App.getToken().isNullOrEmpty()) return
        mPresenter.refresh(showLoading, type, startDate, endDate)
    }

    private fun loadMore() {
        if (App.getToken().isNullOrEmpty()) {
            // Resets the load-more footer even though nothing was requested, so a later scroll can
            // trigger loadMore again.
            itemAdapter?.loadMoreComplete()
            return
        }
        mPresenter.loadMore(type, startDate, endDate)
    }

}
