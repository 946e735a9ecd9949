/*
 * Binds one live TV channel per list row to an inline TvVideoPlayer, with each row's width fixed
 * to videoWidth. On every bind the delegate passes the holder the channel and its optional click
 * and full-screen callbacks. All rows share one mute flag held by the delegate: a row reads it
 * when its stream is prepared and writes it back when the user toggles mute, so the last choice
 * carries over to the next channel played.
 */
package com.garlevel.fs_plus.broadcast.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.baseadapter.OnCommonItemClickListener
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.data.entity.TvChannelEntity
import com.garlevel.fs_plus.broadcast.widget.TvVideoPlayer
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemBroadcastLiveTvBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class LiveTvDelegate(
    private val videoWidth: Int,
    private val onFullScreenClick: OnCommonItemClickListener? = null,
    private val onToggleFullScreen: ((Boolean, Int) ->Unit)? = null,
    private val onShowTvClick: OnCommonItemClickListener? = null
) : ItemViewDelegate<TvChannelEntity> {

    /**
     * Shared by every row of this delegate; it starts true, so the first prepared stream plays
     * muted until the user unmutes.
     */
    private var isNeedMute = true

    override fun getItemViewLayoutId(): Int =
        R.layout.item_broadcast_live_tv

    /**
     * Claims every channel at any position, so this delegate handles all TvChannelEntity rows.
     */
    override fun isForViewType(item: TvChannelEntity, position: Int): Boolean {
        return true
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: TvChannelEntity, position: Int) {
        val holder: LiveTvViewHolder = viewHolder as LiveTvViewHolder
        // The mute flag goes in as a getter lambda rather than a value, so onPrepared sees the
        // latest setting even if it changed after this row was bound.
        holder.updateItem(item, { isNeedMute }, onFullScreenClick, onShowTvClick, onToggleFullScreen, onNeedMuteChange = {
            isNeedMute = it
        })
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return LiveTvViewHolder(view, videoWidth)
    }

    private class LiveTvViewHolder(view: View, videoWidth: Int): RecyclerView.ViewHolder(view) {
        private val binding: ItemBroadcastLiveTvBinding by LazyViewBindingProperty {
            ItemBroadcastLiveTvBinding.bind(itemView)
        }

        init {
            itemView.apply {
                // The width is set once, when the holder is created, and kept across rebinds; this
                // assumes the inflated view already has layout params.
                layoutParams.width = videoWidth
            }
        }

        fun updateItem(item: TvChannelEntity, isNeedMute: ()-> Boolean, onFullScreenClick: OnCommonItemClickListener?, onShowTvClick: OnCommonItemClickListener?, onToggleFullScreen: ((Boolean, Int) ->Unit)?, onNeedMuteChange: (Boolean) -> Unit) {
            binding.playerView.apply {

                this.setReleaseWhenLossAudio(true)
                this.setIsTouchWiget(false)
                this.setShowFullAnimation(true)
                this.setAutoFullWithSize(true)
                // This position is captured at bind time; the listeners below read
                // bindingAdapterPosition when they fire, so they report the row's current
                // position.
                this.setPlayPosition(bindingAdapterPosition)

                this.setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        // Applies the shared flag at prepare time, then picks the sound icon from
                        // the manager's resulting mute state rather than from the flag itself.
                        GSYVideoManager.instance().setNeedMute(isNeedMute())
                        val resId = if (GSYVideoManager.instance().isNeedMute) {
                            R.drawable.icon_sound_close
                        } else {
                            R.drawable.icon_sound_open
                        }
                        soundView?.setImageResource(resId)
                    }

                    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                        // The player leaving full screen arrives as the second extra argument; its
                        // sound icon is refreshed from the manager's mute state before the owner
                        // is told that full screen ended for this row.
                        if (objects.size > 1 && objects[1] is TvVideoPlayer) {
                            val videoPlayer: TvVideoPlayer? = objects[1] as? TvVideoPlayer?
                            videoPlayer?.let {
                                val resId = if (GSYVideoManager.instance().isNeedMute) {
                                    R.drawable.icon_sound_close
                                } else {
                                    R.drawable.icon_sound_open
                                }
                                it.soundView?.setImageResource(resId)
                            }
                        }
                        onToggleFullScreen?.invoke(false, bindingAdapterPosition)
                    }

                    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                        // The full-screen player from the second extra argument gets its own
                        // toTvView listener, because the one set below is attached only to the
                        // inline playerView.
                        if (objects.size > 1 && objects[1] is TvVideoPlayer) {
                            val videoPlayer: TvVideoPlayer? = objects[1] as? TvVideoPlayer?
                            videoPlayer?.let {
                                it.toTvView?.setOnClickListener { view->
                                    onShowTvClick?.onItemClick(view, bindingAdapterPosition)
                                }
                            }
                        }
                        onToggleFullScreen?.invoke(true, bindingAdapterPosition)
                    }
                })

                // Loads the channel's stream lazily, with the channel name as the title; the title
                // and back button are hidden right after for the inline row.
                this.setUpLazy(item.covertStream(), true, null, null, item.name)
                this.titleTextView?.visibility = View.GONE
                this.backButton?.visibility = View.GONE
                this.fullscreenButton?.setOnClickListener {
                    onFullScreenClick?.onItemClick(this, bindingAdapterPosition)
                }
                this.toTvView?.setOnClickListener {
                    onShowTvClick?.onItemClick(it, bindingAdapterPosition)
                }
                // Writes the user's mute choice back to the delegate-level flag, so other rows
                // pick it up on their next prepare.
                this.setOnMuteChangeListener {
                    onNeedMuteChange(it)
                }
            }
        }
    }


}
