/*
 * Binds a post to a card in a two-column waterfall list. The delegate accepts only PostItem
 * entries and unwraps the post. It then passes the post, with the three optional listeners given
 * at construction, to the holder. The holder sizes the cover from the screen width and the media's
 * proportions, and loads the cover and poster images. It rewires the exposure, poster and like
 * callbacks on every bind, so a reused holder reports the position it holds when the event fires.
 */
package com.garlevel.fs_plus.moment.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.ItemMomentWaterfallPostBinding
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.data.entity.PostItem
import com.garlevel.fs_plus.moment.util.TimelinePostListHelper
import com.garlevel.tracker.exposure.ExposureUtil
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class WaterfallPostDelegate(private val posterClick:OnCommonItemClickListener? = null,
                            private val likeClick:OnCommonItemClickListener? = null,
                            private val exposeListener:OnCommonItemClickListener? = null) : ItemViewDelegate<IContentItem> {

  class WaterfallPostViewHolder(view: View):RecyclerView.ViewHolder(view) {
    private val binding:ItemMomentWaterfallPostBinding by LazyViewBindingProperty{
      ItemMomentWaterfallPostBinding.bind(itemView)
    }

    private val padding = itemView.resources.getDimensionPixelSize(R.dimen.D24)
    private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.D4)
    /**
     * Column width is the first value from getScreenSize minus D24 of padding, halved. For
     * example, (1080 - 48) / 2 = 516 px. It is computed once per holder.
     */
    private val itemWidth = (CommonUtils.getScreenSize(itemView.context)[0] - padding) / 2

    fun updateItem(item: PostModel, posterClick:OnCommonItemClickListener?,
                   likeClick: OnCommonItemClickListener?,
                   exposeListener: OnCommonItemClickListener?) {
      //监听曝光事件
      exposeListener?.run {
        // Registered only when an exposure listener was given. The callback reads
        // bindingAdapterPosition when the exposure fires, not when binding ran.
        ExposureUtil.setExposureListener(itemView, 0f, 0) {
          this.onItemClick(itemView, bindingAdapterPosition)
        }
      }
      //视频优先
      val coverItem = item.videos?.getOrNull(0) ?: item.images?.getOrNull(0)
      // The first video takes precedence over the first image. For a video, the cover uses
      // coverPath and falls back to filePath; an image always uses filePath.
      val coverPath = if (item.videos?.getOrNull(0) != null) coverItem?.coverPath ?: coverItem?.filePath else coverItem?.filePath
      val hasVideo = item.videos?.getOrNull(0) != null
      //视频时长
      binding.tvVideoTime.text =
          TimelinePostListHelper.getVideoTime(binding.tvVideoTime.context, coverItem?.duration)
      // The duration text is set even for images, but it stays hidden unless a video is present.
      binding.tvVideoTime.visibility = if(hasVideo) View.VISIBLE else View.GONE

      //设置封面属性
      val coverWidth = coverItem?.width ?: 0
      val coverHeight = coverItem?.height ?: 0
      (binding.ivContentImg.layoutParams as ConstraintLayout.LayoutParams).apply {
        this.width = itemWidth
        // Portrait media (height greater than width) gets a 3:4 box. Square media and media with
        // missing sizes (both 0) get 4:3. With itemWidth 516 that gives 688 or 387 px. Dividing
        // before multiplying truncates, so widths not divisible by 3 or 4 lose a few pixels.
        this.height = if(coverHeight > coverWidth) itemWidth/3*4 else itemWidth/4*3
      }

      //帖子封面
      ImageHelper.loadRoundImg(itemView.context, binding.ivContentImg, coverPath, radius, R.drawable.icon_error_logo,
          R.drawable.icon_error_logo, RoundedCornersTransformation.CornerType.TOP)

      binding.ivContentImg.contentDescription = itemView.context
          .getString(if(hasVideo) R.string.moment_postVideo else R.string.moment_postImg)

      //帖子用户名称
      binding.tvPosterName.text = TimelinePostListHelper.showUserName(
          itemView.context, item.isAnonymous, item.poster?.nickname)

      //用户头像
      ImageHelper.loadCircleImg(
          itemView.context, binding.ivPosterHead,
          TimelinePostListHelper.getUserImage(item.isAnonymous, item.poster?.photo),
          R.drawable.trans_bg, R.drawable.icon_my_head_default)
      //用户点击
      binding.vPoster.setOnClickListener {
        Tracker.onClick(it)
        // Anonymous posts still log the click but never forward it to the poster listener.
        if(!item.isAnonymous) {
          posterClick?.onItemClick(it, bindingAdapterPosition)
        }
      }
      //帖子内容和标签
      binding.tvTitle.text = item.content?.replace("\n", " ")
      when(item.type) {
        "FIREWORKS" -> {
          //烟火标签
          WidgetHelper.prefixLocalImageTag(binding.tvTitle, R.drawable.ic_fireworks_tag)
        }
        "BLINDDATE" -> {
          //约单身标签
          WidgetHelper.prefixLocalImageTag(binding.tvTitle, R.drawable.ic_blinddate_tag)
        }
        "DEPUTY" -> {
          //DEPUTY 标签
          WidgetHelper.prefixLocalImageTag(binding.tvTitle, R.drawable.ic_deputy_tag)
        }
      }
      //点赞状态
      binding.btnLovePost.text = if(item.loveCount > 0) "${item.loveCount}" else ""
      // A count of zero or less shows no number. Only the icon then remains, with its colour and
      // drawable chosen by isLoveState.
      TimelinePostListHelper.updateLoveStatus(binding.btnLovePost, item.isLoveState,
          R.color.bg_color_red_f53, R.color.text_color_gray_b6,
          R.drawable.icon_news_waterfall_like,
          R.drawable.icon_news_waterfall_like_f)
      //点赞响应
      binding.btnLovePost.setOnClickListener {
        Tracker.onClick(it)
        likeClick?.onItemClick(it, bindingAdapterPosition)
      }
    }
  }

  override fun isForViewType(item: IContentItem, position: Int): Boolean {
    return item is PostItem
  }

  override fun getItemViewLayoutId(): Int {
    return R.layout.item_moment_waterfall_post
  }

  override fun createViewHolder(view: View): RecyclerView.ViewHolder {
    return WaterfallPostViewHolder(view)
  }

  override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: IContentItem, position: Int) {
    // Non-post items are skipped. The cast assumes the holder came from this delegate's
    // createViewHolder.
    if(item !is PostItem) return
    (viewHolder as WaterfallPostViewHolder).updateItem(item.post, posterClick, likeClick, exposeListener)
  }
}
