/*
 * Renders one saved bank card in a list of IBankCardItem entries. isForViewType claims only
 * BankCardItem, and createViewHolder builds a holder that forwards clicks on the whole row.
 * updateItem casts both the holder and the item, then fills in colour, icons, bank name, card type
 * and account text. Both casts rely on this delegate's holders always being paired with
 * BankCardItem values, which isForViewType decides.
 */
package com.garlevel.fs_plus.wallet.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ItemWalletBankCardBinding
import com.garlevel.fs_plus.wallet.data.BankCardType
import com.garlevel.fs_plus.wallet.data.entity.BankCardItem
import com.garlevel.fs_plus.wallet.data.entity.IBankCardItem
import com.garlevel.utilcode.util.ResourceUtil

class BankCardItemDelegate(private val itemClick: OnCommonItemClickListener? = null) :
    ItemViewDelegate<IBankCardItem> {

    override fun isForViewType(item: IBankCardItem, position: Int): Boolean {
        return item is BankCardItem
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IBankCardItem, position: Int) {
        (viewHolder as BankCardItemViewHolder)
        viewHolder.updateItem(item as BankCardItem)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return BankCardItemViewHolder(view, itemClick)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_wallet_bank_card
    }

    private class BankCardItemViewHolder(
        view: View,
        itemClick: OnCommonItemClickListener?,
    ) : RecyclerView.ViewHolder(view) {

        private val binding: ItemWalletBankCardBinding by viewBinding(ItemWalletBankCardBinding::bind)

        init {
            itemView.setOnClickListener {
                itemClick?.onItemClick(it, this@BankCardItemViewHolder.bindingAdapterPosition)
            }
        }

        fun updateItem(item: BankCardItem) {
            val bankInfo = item.bankInfo
            // The card colour is applied only when the row background is a GradientDrawable, and
            // the step is silently skipped otherwise. The bank's background value goes to
            // ResourceUtil together with the red colour resource as the alternative colour.
            binding.apply {
                (clParent.background as? GradientDrawable)?.setColor(
                    ResourceUtil.getColor(
                        bankInfo?.background,
                        ResourceUtil.getColor(itemView.context, R.color.bg_color_red_dc)
                    )
                )
                ImageHelper.loadCircleImg(itemView.context, ivIcon, bankInfo?.bankIcon, 0, 0)
                ImageHelper.loadImg(itemView.context, ivWaterMark, bankInfo?.watermark)
                tvBank.text = bankInfo?.bankName
                tvCardType.text =
                    BankCardType.getTypeDesc(itemView.context, item.cardMediaType)
                // A null or empty account number hides the mask overlay with INVISIBLE, which
                // keeps its space in the layout.
                if (item.bankAccountNumber.isNullOrEmpty()) {
                    maskInfo.visibility = View.INVISIBLE
                }
                tvAccount.text = item.bankAccountNumber
            }
        }
    }
}
