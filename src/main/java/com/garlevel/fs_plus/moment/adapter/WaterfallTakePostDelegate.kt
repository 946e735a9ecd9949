/*
 * Renders one kind of moment post as a card in a two-column waterfall list. The delegate claims
 * only PostItems whose post type equals a fixed string, inflates its layout, creates the holder
 * and on each bind passes the post and four optional click listeners to it. The holder sizes the
 * media cell from the screen width and the media's orientation, then loads the cover, avatar,
 * pendant, title and like state. Each click reports the holder's adapter position to the matching
 * listener, so item lookup is left to the caller.
 */
package com.garlevel.fs_plus.moment.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.common.widget.enableClickSpan
import com.garlevel.fs_plus.databinding.ItemMomentWaterfallTakePostBinding
import com.garlevel.fs_plus.model.PostFileModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.util.getShowCountStr
import com.garlevel.fs_plus.moment.util.getUserImage
import com.garlevel.fs_plus.moment.util.showUserName
import com.garlevel.fs_plus.moment.util.updateLoveStatus
import com.garlevel.utilcode.util.ResourceUtil
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class WaterfallTakePostDelegate(
    private val posterClick: OnCommonItemClickListener? = null,
    private val postClick: OnCommonItemClickListener? = null,
    private val likeClick: OnCommonItemClickListener? = null,
    private val tagClick: OnCommonItemClickListener? = null
) : ItemViewDelegate<IContentItem> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_moment_waterfall_take_post
    }

    /**
     * A PostItem with any other type string falls through to another delegate, so exactly one
     * delegate should match each item.
     */
    override fun isForViewType(item: IContentItem, position: Int): Boolean {
        return item is PostItem && "12345" == item.post.type
    }

    /**
     * Both casts assume this delegate's isForViewType accepted the item and its createViewHolder
     * built the holder; any other pairing throws ClassCastException.
     */
    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
        (viewHolder as WaterfallTakePostViewHolder).updateItem(
            (item as PostItem).post,
            posterClick,
            postClick,
            likeClick,
            tagClick
        )
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return WaterfallTakePostViewHolder(view)
    }


    private class WaterfallTakePostViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Binds the generated layout to this holder's itemView through the delegate, so lookups go
         * through one binding per holder.
         */
        private val binding: ItemMomentWaterfallTakePostBinding by LazyViewBindingProperty {
            ItemMomentWaterfallTakePostBinding.bind(it.itemView)
        }

        /**
         * These three values are computed once per holder at construction, not on every bind.
         */
        private val padding = itemView.resources.getDimensionPixelSize(R.dimen.D24)
        private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D7)
        /**
         * Half of the screen width left after the padding gives one column. Integer division, e.g.
         * a 1080 px screen with 48 px padding gives 516 px.
         */
        private val itemWidth = (CommonUtils.getScreenSize(itemView.context)[0] - padding) / 2
        fun updateItem(
            item: PostModel,
            posterClick: OnCommonItemClickListener?,
            postClick: OnCommonItemClickListener?,
            likeClick: OnCommonItemClickListener?,
            tagClick: OnCommonItemClickListener?
        ) {
            val video: PostFileModel? = item.videos?.firstOrNull()
            val image: PostFileModel? = item.images?.firstOrNull()
            // A video takes priority over an image for both the size and the picture.
            val mediaPostModel = video ?: image

            // A video shows its cover, or its file path when there is no cover. With neither video
            // nor image, img is null.
            val img = when {
                video != null -> video.coverPath ?: video.filePath
                else -> image?.filePath
            }

            // The position is read when the click happens, not at bind time, so it follows later
            // moves of the item. Each bind replaces the previous listener.
            itemView.setOnClickListener {
                postClick?.onItemClick(it, bindingAdapterPosition)
            }


            val isVideo = video != null
            binding.ivPlayVideo.visibility = if (isVideo) View.VISIBLE else View.GONE
            // Missing media or missing sizes default to 0 and 0, which counts as equal and gives a
            // square cell.
            val knowWidth = mediaPostModel?.width ?: 0
            val knowHeight = mediaPostModel?.height ?: 0
            val maxSize = itemWidth
            val layoutParams = binding.ivContentImg.layoutParams as ConstraintLayout.LayoutParams
            layoutParams?.apply {
                width = maxSize
                // Landscape media uses 4:3, square 1:1, portrait 3:4
                height = when {
                    // With itemWidth 516, landscape gives 516*3/4 = 387 px and portrait gives
                    // 516*4/3 = 688 px, each truncated by integer division.
                    knowWidth > knowHeight -> maxSize.times(3).div(4)
                    knowWidth == knowHeight -> maxSize
                    else -> maxSize.times(4).div(3)
                }
            }
            // Only the top corners are rounded, at the D7 radius, and both the placeholder and the
            // error image are the error logo.
            ImageHelper.loadRoundImg(
                itemView.context,
                binding.ivContentImg,
                img,
                radius,
                R.drawable.icon_error_logo,
                R.drawable.icon_error_logo,
                RoundedCornersTransformation.CornerType.TOP
            )
            binding.ivContentImg.contentDescription = itemView.context.getString(
                if (isVideo) R.string.moment_postVideo else R.string.moment_postImg
            )

            binding.tvPosterName.text = showUserName(
                itemView.context,
                item.isAnonymous,
                item.poster?.nickname
            )
            ImageHelper.loadCircleImg(
                itemView.context,
                binding.ivPosterHead,
                getUserImage(item.isAnonymous, item.poster?.photo),
                R.drawable.trans_bg,
                R.drawable.icon_my_head_default
            )
            ImageHelper.loadImg(
                itemView.context,
                binding.ivPosterDecoration,
                getUserImage(item.isAnonymous, item.poster?.headPortraitPendantPath),
                R.drawable.trans_bg,
                R.drawable.trans_bg
            )

            // Taps on an anonymous poster are swallowed, so posterClick never sees them.
            binding.vPoster.setOnClickListener {
                if (item.isAnonymous) {
                    return@setOnClickListener
                }
                posterClick?.onItemClick(it, bindingAdapterPosition)
            }


            // Falls back to the content text when the title is null or empty, and ends as an empty
            // string when both are missing.
            val title = item.title.orEmpty().ifEmpty { item.content.orEmpty() }.orEmpty()
            val textLength = title.length
            val spanContent = SpannableString(title).apply {
                if (length > title.length) {
                    setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                tagClick?.onItemClick(widget, bindingAdapterPosition)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = ResourceUtil.getColor(itemView.context, R.color.bg_color_blue_1f)
                                ds.isUnderlineText = false
                            }
                        },
                        textLength,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.tvTitle.text = spanContent
            binding.tvTitle.enableClickSpan()

            // The count is formatted by getShowCountStr, and updateLoveStatus switches the button
            // between the red selected icon and the gray default icon according to isLoveState.
            binding.btnLovePost.text = getShowCountStr(item.loveCount)
            binding.btnLovePost.updateLoveStatus(
                item.isLoveState,
                R.color.bg_color_red_f53,
                R.color.text_color_gray_b6,
                R.drawable.icon_timeline_post_zan_sel,
                R.drawable.icon_timeline_post_zan
            )
            // The listener only reports the tap. Changing the count or state is left to
            // likeClick's owner and a later rebind.
            binding.btnLovePost.setOnClickListener {
                likeClick?.onItemClick(it, bindingAdapterPosition)
            }
        }
    }

}
