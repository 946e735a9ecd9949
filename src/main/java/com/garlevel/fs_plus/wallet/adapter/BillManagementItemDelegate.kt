/*
 * Renders one wallet transaction row from a BillInfo. The delegate accepts every item. updateItem
 * chooses the icon, title, sign and text colour from item.type, then shortens createTime and
 * writes the date and amount. Type 0 is a change top-up shown as "+amount" in red, and type 1 is a
 * change withdrawal shown as "-amount" in text_color3. Any other type is a red packet shown as
 * "+amount" with the red logo.
 */
package com.garlevel.fs_plus.wallet.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemBillManagementBinding
import com.garlevel.fs_plus.utils.ViewSetTextUtils
import com.garlevel.fs_plus.wallet.data.entity.BillInfo
import com.garlevel.fs_plus.wallet.widget.formatMoney

class BillManagementItemDelegate : ItemViewDelegate<BillInfo> {

    /**
     * Returns true for every item, so this delegate renders every BillInfo row it is offered.
     */
    override fun isForViewType(item: BillInfo, position: Int): Boolean {
        return true
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: BillInfo, position: Int) {
        (viewHolder as BillManagementItemViewHolder).updateItem(item)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return BillManagementItemViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_bill_management
    }

    private class BillManagementItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemBillManagementBinding by viewBinding(ItemBillManagementBinding::bind)


        fun updateItem(item: BillInfo) {
            val amount = item.amount
            var valueStr = ""
            binding.apply {
                // Set before the branch so that types 0 and 1 keep the withdraw icon while only
                // the else branch replaces it. This also resets the icon whenever a recycled
                // holder is rebound.
                ivLogo.setImageResource(R.drawable.icon_withdraw)
                when (item.type) {
                    0 -> {
                        tvValue.setTextColor(itemView.resources.getColor(R.color.bg_color_red_ff2d3c))
                        ViewSetTextUtils.setTextViewText(tvTitle, "零钱充值")
                        valueStr = "+" + amount.formatMoney()
                    }
                    1 -> {
                        tvValue.setTextColor(itemView.resources.getColor(R.color.text_color3))
                        ViewSetTextUtils.setTextViewText(tvTitle, "零钱提现")
                        valueStr = "-" + amount.formatMoney()
                    }
                    else -> {
                        ivLogo.setImageResource(R.drawable.icon_fs_plus_red_logo)
                        tvValue.setTextColor(itemView.resources.getColor(R.color.bg_color_red_ff2d3c))
                        ViewSetTextUtils.setTextViewText(tvTitle, "红包-来自佛山+")
                        valueStr = "+" + amount.formatMoney()
                    }
                }

                // "yyyy-MM-dd HH:mm:ss" -> "MM-dd HH:mm"
                var date = item.createTime
                // A null or empty createTime skips reformatting and is shown unchanged.
                // Reformatting needs a space between the date and time parts, at least three "-"
                // fields and two ":" fields. The year and seconds are dropped, so a time part of
                // "14:30:59" becomes "14:30".
                if (!date.isNullOrEmpty()) {
                    val sp = date.split(" ")
                    val type = sp[0]
                    val time = sp[1]
                    val typeSp = type.split("-")
                    val month = typeSp[1]
                    val day = typeSp[2]
                    val timeSp = time.split(":")
                    val hour = timeSp[0]
                    val minute = timeSp[1]
                    date = "$month-$day $hour:$minute"
                }
                ViewSetTextUtils.setTextViewText(tvDate, date)
                ViewSetTextUtils.setTextViewText(tvValue, valueStr)
            }
        }
    }
}
