/*
 * Renders the "add bank card" row in a bank-card list. It claims only AddBankCard items, inflates
 * item_wallet_add_bank_card and connects the add button to the optional listener.
 * BankCardItemDelegate handles the real cards that share the same IBankCardItem list.
 */
package com.garlevel.fs_plus.wallet.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemWalletAddBankCardBinding
import com.garlevel.fs_plus.wallet.data.entity.AddBankCard
import com.garlevel.fs_plus.wallet.data.entity.IBankCardItem

class AddBankCardDelegate(private val addClick: OnCommonItemClickListener? = null) :
    ItemViewDelegate<IBankCardItem> {

    override fun isForViewType(item: IBankCardItem, position: Int): Boolean {
        return item is AddBankCard
    }

    /**
     * Left empty because the row has no per-item data, so it always shows the layout as inflated.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IBankCardItem, position: Int) {

    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return AddBankCardViewHolder(view, addClick)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_wallet_add_bank_card
    }

    private class AddBankCardViewHolder(
        view: View,
        addClick: OnCommonItemClickListener?,
    ) : RecyclerView.ViewHolder(view) {

        private val binding: ItemWalletAddBankCardBinding by viewBinding(ItemWalletAddBankCardBinding::bind)

        init {
            binding.btnAddCard.setOnClickListener {
                // The position is read when the click happens, so it follows any moves of the row.
                // It can be RecyclerView.NO_POSITION while the row is being removed.
                addClick?.onItemClick(it, this@AddBankCardViewHolder.bindingAdapterPosition)
            }
        }

    }

}
