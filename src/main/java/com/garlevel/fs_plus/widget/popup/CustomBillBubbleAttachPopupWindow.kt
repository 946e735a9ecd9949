/*
 * A bubble popup, attached to an anchor view, that offers five bill filter choices. Tapping a
 * choice records the click with the Tracker, closes the popup and reports an index from 0 to 4
 * with the option's text to the listener. The listener should be set through the chained setter
 * before the popup is shown.
 */
package com.garlevel.fs_plus.widget.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.garlevel.fs_plus.R

class CustomBillBubbleAttachPopupWindow(context: Context) : BubbleAttachPopupView(context) {

    private var tv_all: TextView? = null
    private var tv_income: TextView? = null
    private var tv_disburse: TextView? = null
    private var tv_charge: TextView? = null
    private var tv_withdraw: TextView? = null

    /**
     * Stays null until selectListener is called; clicks still close the popup but then report
     * nothing.
     */
    private var selectListener: OnSelectListener? = null
    /**
     * Returns this so the setter can be chained while the popup is being built.
     */
    fun selectListener(selectListener: OnSelectListener): CustomBillBubbleAttachPopupWindow {
        this.selectListener = selectListener
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_custom_bill_bubble_attach_popup_window
    }

    override fun onCreate() {
        super.onCreate()

        // The lookups come after super.onCreate, which inflates the layout named by
        // getImplLayoutId. An id missing from that layout leaves its field null, and that option
        // gets no click handler.
        tv_all = findViewById(R.id.tv_all)
        tv_income = findViewById(R.id.tv_income)
        tv_disburse = findViewById(R.id.tv_disburse)
        tv_charge = findViewById(R.id.tv_charge)
        tv_withdraw = findViewById(R.id.tv_withdraw)


        //账单：全部
        tv_all?.setOnClickListener { view: View ->
            Tracker.onClick(view)
            // dismiss runs before the callback, so the listener is notified after the popup has
            // started closing.
            dismiss()
            // Index 0 stands for all bills. Indexes 1 to 4 follow the handlers below in order:
            // income, disburse, charge, withdraw. The label's displayed text is passed along with
            // the index.
            selectListener?.onSelect(0, tv_all?.text as String?)
        }
        //账单：收入
        tv_income?.setOnClickListener { view: View ->
            Tracker.onClick(view)
            dismiss()
            selectListener?.onSelect(1, tv_income?.text as String?)
        }
        //账单：支出
        tv_disburse?.setOnClickListener { view: View ->
            Tracker.onClick(view)
            dismiss()
            selectListener?.onSelect(2, tv_disburse?.text as String?)
        }
        //账单：充值
        tv_charge?.setOnClickListener { view: View ->
            Tracker.onClick(view)
            dismiss()
            selectListener?.onSelect(3, tv_charge?.text as String?)
        }
        //账单：提现
        tv_withdraw?.setOnClickListener { view: View ->
            Tracker.onClick(view)
            dismiss()
            selectListener?.onSelect(4, tv_withdraw?.text as String?)
        }

    }

}
