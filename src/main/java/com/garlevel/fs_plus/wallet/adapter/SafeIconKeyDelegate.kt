/*
 * Draws icon keys for the wallet's safe keyboard using its own key layout on top of
 * IconKeyDelegate. createViewHolder builds the private holder, updateItem casts back to it, and
 * the holder shows the key's drawable resource as its icon.
 */
package com.garlevel.fs_plus.wallet.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.viewBindingViewHolder
import com.garlevel.fs_plus.databinding.ItemWalletSafeIconKeyBinding
import com.garlevel.fs_plus.wallet.widget.IconKeyDelegate
import com.garlevel.fs_plus.wallet.widget.IconKeyItem

class SafeIconKeyDelegate : IconKeyDelegate() {

    override fun getItemViewLayoutId(): Int = R.layout.item_wallet_safe_icon_key

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return SafeIconKeyViewHolder(view)
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IconKeyItem) {
        val holder = viewHolder as SafeIconKeyViewHolder
        holder.updateItem(item)
    }

    private class SafeIconKeyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding by viewBindingViewHolder(ItemWalletSafeIconKeyBinding::bind)

        fun updateItem(item: IconKeyItem) {
            // Sets the image from the resource id on each bind, which replaces whatever icon a
            // recycled holder showed before.
            binding.ivKeyIcon.setImageResource(item.drawableId)
        }

    }

}
