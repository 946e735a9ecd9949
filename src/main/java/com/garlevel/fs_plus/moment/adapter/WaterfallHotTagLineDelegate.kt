/*
 * Renders each PostTagModel as a single line of text with a leading tag icon. The holder styles
 * its TextView once, when it is created. Each bind only replaces the tag name, so all styling
 * stays in the constructor and rebinding a reused holder is cheap.
 */
package com.garlevel.fs_plus.moment.adapter

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemCommonTextBinding
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.utilcode.util.ResourceUtil

class WaterfallHotTagLineDelegate : ItemViewDelegate<PostTagModel> {

  class WaterfallHotTagLineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding: ItemCommonTextBinding by LazyViewBindingProperty {
      ItemCommonTextBinding.bind(itemView)
    }

    init {
      val drawable = ResourceUtil.getDrawable(itemView.context, R.drawable.icon_timeline_tag)
      // setCompoundDrawables draws the icon using the drawable's current bounds, so the bounds are
      // set to its intrinsic size first. Without this the icon would have empty bounds.
      drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
      val padding = itemView.context.resources.getDimensionPixelSize(R.dimen.D2)
      val paddingV = itemView.context.resources.getDimensionPixelSize(R.dimen.D7)

      binding.tvText.apply {
        isSingleLine = true
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.S15))
        setTextColor(ResourceUtil.getColor(context, R.color.text_color3))
        ellipsize = TextUtils.TruncateAt.END
        setCompoundDrawables(drawable, null, null, null)
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.D4)
        setPadding(padding, paddingV, 0, paddingV)
      }
    }

    fun update(item: PostTagModel) {
      // The name is the only value that is rebound. Everything else keeps the look set in init.
      binding.tvText.text = item.name
    }
  }

  /**
   * Accepts every item at every position. There is no per-item type check.
   */
  override fun isForViewType(item: PostTagModel, position: Int): Boolean {
    return true
  }

  override fun getItemViewLayoutId(): Int {
    return R.layout.item_common_text
  }

  override fun createViewHolder(view: View): RecyclerView.ViewHolder {
    return WaterfallHotTagLineViewHolder(view)
  }

  /**
   * A holder of any other type is left untouched.
   */
  override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: PostTagModel, position: Int) {
    when (viewHolder) {
      is WaterfallHotTagLineViewHolder -> {
        viewHolder.update(item)
      }
    }
  }
}
