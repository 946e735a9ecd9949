/*
 * Renders one row of a TV program schedule: start time, program name and an animated marker for
 * the program now playing. The delegate hands every ProgramItem to a ProgramItemViewHolder. That
 * holder tries once, in its constructor, to load a number font from assets. Each bind then applies
 * the font to the time, sets selected and enabled states on both texts and attaches a new APNG
 * drawable.
 */
package com.garlevel.fs_plus.broadcast.adapter

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.data.entity.ProgramItem
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemBroadcastTvProgramBinding
import com.garlevel.utilcode.util.DateTimeUtil

class ProgramItemDelegate : ItemViewDelegate<ProgramItem> {
    override fun isForViewType(item: ProgramItem, position: Int): Boolean = true

    override fun getItemViewLayoutId(): Int = R.layout.item_broadcast_tv_program

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return ProgramItemViewHolder(view)
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: ProgramItem, position: Int) {
        (viewHolder as ProgramItemViewHolder).updateItem(item)
    }

    internal class ProgramItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by LazyViewBindingProperty { ItemBroadcastTvProgramBinding.bind(it.itemView) }

        private var numTypeface: Typeface? = null

        /**
         * Any exception while loading the font is swallowed, so numTypeface stays null and the
         * time text falls back to the default typeface.
         */
        init {
            try {
                numTypeface =
                    Typeface.createFromAsset(view.context.assets, "fonts/Barlow-BoldItalic.ttf")
            } catch (e: Exception) {

            }
        }

        fun updateItem(item: ProgramItem) {
            binding.tvTime.apply {
                typeface = numTypeface
                // A null playing flag counts as not playing, so selected is false.
                isSelected = item.playing ?: false
                isEnabled = item.enable
                text = convertTime(item.start)
            }
            binding.tvTitle.apply {
                isSelected = item.playing ?: false
                isEnabled = item.enable
                text = item.name
            }

            // A new loader and drawable are built from the ic_fm_playing.png asset on every bind.
            // The image shows only when playing is exactly true; otherwise INVISIBLE keeps its
            // space in the row.
            val loader = AssetStreamLoader(binding.ivPlaying.context, "ic_fm_playing.png")
            val drawable = APNGDrawable(loader)
            drawable.setLoopLimit(0)
            binding.ivPlaying.setImageDrawable(drawable)
            drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationStart(drawable: Drawable) {
                    super.onAnimationStart(drawable)

                }

                override fun onAnimationEnd(drawable: Drawable) {
                    super.onAnimationEnd(drawable)
                }
            })
            drawable.start()
            binding.ivPlaying.visibility = if (item.playing == true) View.VISIBLE else View.INVISIBLE
        }

        /**
         * If parsing with HH:mm:ss yields null, the elvis return hands back the original string
         * unchanged. Otherwise a start such as 08:30:00 is reformatted with HH:mm to 08:30.
         */
        private fun convertTime(time: String?): String? {
            return DateTimeUtil.convertDateToStr(
                DateTimeUtil.convertStrToDate(time, "HH:mm:ss") ?: return time,
                "HH:mm"
            )
        }
    }
}
