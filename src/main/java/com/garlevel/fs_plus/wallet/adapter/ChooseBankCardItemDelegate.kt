/*
 * Renders BankCardItem rows in a list for picking a bank card. The delegate accepts every item and
 * creates the private holder, and updateItem casts back to that holder. The holder then shows a
 * round logo, the bank name with the account number, and a check mark.
 */
package com.garlevel.fs_plus.wallet.adapter

import android.view.View
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.viewBindingViewHolder
import com.garlevel.fs_plus.databinding.ItemChooseBankCardBinding
import com.garlevel.fs_plus.wallet.data.entity.BankCardItem

class ChooseBankCardItemDelegate : ItemViewDelegate<BankCardItem> {

    override fun getItemViewLayoutId() = R.layout.item_choose_bank_card

    /**
     * Accepts every item, so this delegate serves every row of its adapter.
     */
    override fun isForViewType(item: BankCardItem, position: Int) = true

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return ChooseBankCardItemViewHolder(view)
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder?, item: BankCardItem, position: Int) {
        val holder = viewHolder as ChooseBankCardItemViewHolder
        holder.updateItem(item)
    }

    private class ChooseBankCardItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by viewBindingViewHolder(ItemChooseBankCardBinding::bind)

        fun updateItem(item: BankCardItem) {
            ImageHelper.loadCircleImg(
                itemView.context, binding.ivLogo, item.bankInfo?.bankIcon,
                R.drawable.icon_round_logo, R.drawable.icon_round_logo
            )
            binding.tvBankName.text = "${item.bankInfo?.bankName}（${item.bankAccountNumber}）"
            // Only a choose value of 0 hides the check mark, and isInvisible keeps its space so
            // the row text stays aligned.
            binding.ivChoose.isInvisible = item.choose == 0
        }
    }
}
