/*
 * Shows one AuthorModel per row, with avatar, name, signature and belong text, for an adapter
 * built from ItemViewDelegate parts. createViewHolder wraps the row inflated from
 * getItemViewLayoutId. updateItem casts the holder back and fills its views. No click handling is
 * set up.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemMomentAppointJournalistBinding
import com.garlevel.fs_plus.model.AuthorModel

/**
 * @Description 时瞬-直派记者
 */

class AppointJournalistDelegate : ItemViewDelegate<AuthorModel> {

    /**
     * The cast relies on createViewHolder below having made the holder; any other holder type
     * throws ClassCastException.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: AuthorModel, position: Int) {
        (viewHolder as DesignateJournalistViewHolder).updateItem(item)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return DesignateJournalistViewHolder(view)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_appoint_journalist
    }

    override fun isForViewType(item: AuthorModel, position: Int): Boolean {
        // Returns true for every item and position, so any AuthorModel is claimed by this
        // delegate.
        return true
    }

    private class DesignateJournalistViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemMomentAppointJournalistBinding by LazyViewBindingProperty { ItemMomentAppointJournalistBinding.bind(itemView) }

        fun updateItem(item: AuthorModel) {
            // icon_my_head_default is passed for both drawable arguments of loadCircleImg.
            ImageHelper.loadCircleImg(itemView.context, binding.ivHead, item.faceImgPath, R.drawable.icon_my_head_default, R.drawable.icon_my_head_default)
            binding.tvName.text = item.name
            binding.tvDesc.text = item.personalSignature
            binding.tvBelong.text = item.belong
        }
    }
}
