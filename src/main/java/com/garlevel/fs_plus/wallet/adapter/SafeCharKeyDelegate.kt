/*
 * Draws character keys for the wallet's safe keyboard using its own key layout on top of
 * CharKeyDelegate. createViewHolder builds the private holder, updateItem casts back to it, and
 * the holder puts the key's character on its button.
 */
package com.garlevel.fs_plus.wallet.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.viewBindingViewHolder
import com.garlevel.fs_plus.databinding.ItemWalletSafeCharKeyBinding
import com.garlevel.fs_plus.wallet.widget.CharKeyDelegate
import com.garlevel.fs_plus.wallet.widget.CharKeyItem

class SafeCharKeyDelegate : CharKeyDelegate() {

    override fun getItemViewLayoutId(): Int = R.layout.item_wallet_safe_char_key

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return SafeCharKeyViewHolder(view)
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: CharKeyItem) {
        // The cast assumes the holder was built by createViewHolder here, and any other holder
        // type would throw ClassCastException.
        val holder = viewHolder as SafeCharKeyViewHolder
        holder.updateItem(item)
    }

    private class SafeCharKeyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding by viewBindingViewHolder(ItemWalletSafeCharKeyBinding::bind)

        fun updateItem(item: CharKeyItem) {
            binding.btnKey.text = item.char.toString()
        }

    }

}
