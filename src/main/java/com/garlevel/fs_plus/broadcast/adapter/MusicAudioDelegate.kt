/*
 * Binds one music track per list row, showing its title, play time and view count, plus a playing
 * indicator that follows the global MusicManager state. On each bind the row checks whether the
 * now-playing song matches this item's album and track ids. It then shows an animated, static or
 * hidden indicator and fills in the text labels.
 */
package com.garlevel.fs_plus.broadcast.adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.garlevel.baseadapter.ItemViewDelegate
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.data.checkPeanutMusic
import com.garlevel.fs_plus.broadcast.data.entity.MusicAudio
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.ItemBroadcastMusicAudioBinding
import com.garlevel.fs_plus.system.util.MusicManager

class MusicAudioDelegate : ItemViewDelegate<MusicAudio> {

    override fun getItemViewLayoutId(): Int =
        R.layout.item_broadcast_music_audio

    /**
     * Claims every MusicAudio item at any position.
     */
    override fun isForViewType(item: MusicAudio, position: Int): Boolean {
        return true
    }

    override fun updateItem(viewHolder: RecyclerView.ViewHolder, item: MusicAudio, position: Int) {
        val holder: MusicAudioViewHolder = viewHolder as MusicAudioViewHolder
        holder.updateItem(item)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return MusicAudioViewHolder(view)
    }

    private class MusicAudioViewHolder(view: View): RecyclerView.ViewHolder(view) {
        private val binding: ItemBroadcastMusicAudioBinding by LazyViewBindingProperty {
            ItemBroadcastMusicAudioBinding.bind(itemView)
        }

        fun updateItem(item: MusicAudio) {
            binding.apply {
                // There are three cases: the track is current and playing (animated icon), current
                // but paused (static icon), or not current (icon hidden).
                if (MusicManager.getNowPlayingSongInfo().checkPeanutMusic(item.albumId, item.id)) {
                    if (MusicManager.isPlaying()) {
                        // A new APNG drawable is built from the asset on every bind of the playing
                        // row, and it is started only after it is attached to the view.
                        val apngDrawable = APNGDrawable(AssetStreamLoader(this.ivPlaying.context, "ic_fm_playing.png"))
                        apngDrawable.setLoopLimit(0)  // APNG repeatCount
                        apngDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationStart(drawable: Drawable) {
                                super.onAnimationStart(drawable)
                            }

                            override fun onAnimationEnd(drawable: Drawable) {
                                super.onAnimationEnd(drawable)
                            }
                        })
                        ivPlaying.setImageDrawable(apngDrawable)
                        ivPlaying.visibility = View.VISIBLE
                        apngDrawable.start()
                    } else {
                        ivPlaying.setImageResource(R.drawable.icon_media_playing)
                        ivPlaying.visibility = View.VISIBLE
                    }
                } else {
                    ivPlaying.setImageResource(R.drawable.icon_media_playing)
                    // INVISIBLE rather than GONE keeps the indicator's space, so titles stay
                    // aligned between the current row and the others.
                    ivPlaying.visibility = View.INVISIBLE
                }

                // Every label is reset on each bind, so a recycled row never shows the previous
                // track's text.
                tvTitle.text = item.title
                tvPlaytime.text = item.playtime
                // The play time and view count collapse with GONE when they are null or empty, so
                // an empty label takes no room.
                tvPlaytime.visibility = if(item.playtime.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvPlayCount.text = item.views
                tvPlayCount.visibility = if(item.views.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }


}
