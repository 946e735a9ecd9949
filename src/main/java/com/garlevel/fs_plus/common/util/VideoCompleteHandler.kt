/*
 * Measures how a GSYVideoPlayer video is watched and reports a VideoCompleteInfo to one
 * OnVideoCompleteListener at the end of each loop, on auto completion, and when the player leaves
 * view. initListener installs the VideoAllCallBack, whose onPrepared attaches the progress
 * listener that adds up wall-clock play time, the furthest position and the loop count. The
 * needTrack flag gates that listener; in list mode it follows a visibility check on the player,
 * otherwise window attach and detach. finishOncePlay keeps one ending from being reported twice,
 * and reset clears the counters after each final report.
 */
package com.garlevel.fs_plus.common.util

import android.view.View
import android.widget.SeekBar

import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.VideoCompleteInfo
import com.garlevel.fs_plus.common.widget.OnVideoCompleteListener
import com.garlevel.tracker.exposure.ExposureUtil
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

/**
 * forList only picks which init branch sets needTrack and sends the final report; it is not
 * stored.
 */
class VideoCompleteHandler(private val player: GSYVideoPlayer, forList: Boolean) {

    private var videoCompleteListener: OnVideoCompleteListener? = null

    /**
     * Counts loop ends seen by the progress listener; cleared by reset.
     */
    private var loopCount: Int = 0
    private var tmpCurrentPosition: Long = 0
    private var tmpDuration: Long = 0
    private var finishOncePlay: Boolean = false
    private var playDuration: Long = 0//单次播放总时长
    private var maxPosition: Long = 0//最长进度
    /**
     * Wall-clock time of the previous progress callback, or -1 when there is none, so the first
     * callback after a reset, stop or error adds no play time.
     */
    private var lastTimestamp = -1L

    /**
     * Progress callbacks are ignored while false; set true on prepare and when the player becomes
     * visible or attached.
     */
    private var needTrack = false

    private val progressListener = GSYVideoProgressListener { _, _, currentPosition, duration ->
        if (!needTrack) return@GSYVideoProgressListener

        // Adds the wall-clock gap between consecutive callbacks: callbacks at 1000 ms and 1250 ms
        // add 250 to playDuration; a non-positive gap is skipped.
        if (lastTimestamp > 0) {
            val dur = System.currentTimeMillis() - lastTimestamp
            if (dur > 0) playDuration += dur
        }
        lastTimestamp = System.currentTimeMillis()

        if (currentPosition.toLong() > maxPosition)
            maxPosition = currentPosition.toLong()
        tmpCurrentPosition = currentPosition.toLong()
        tmpDuration = duration.toLong()

        //进度回到开头（<500）时视为新一轮播放，重置完成标记
        if (currentPosition < 500 && finishOncePlay)
            finishOncePlay = false

        //考虑到末尾补齐不密集，当剩余<500即算播放结束
        if (duration - currentPosition < 500 && !finishOncePlay) {
            //播放结束
            finishOncePlay = true
            // Example: duration 10000 and position 9600 leave 400 < 500, so the loop counts as
            // finished; a later callback below 500 clears finishOncePlay so the next loop can be
            // reported.
            ++loopCount
            // Sends the full duration as the position, with isPlayAll true and isVideoEnd false;
            // counters are not reset here, so tracking goes on.
            val info = VideoCompleteInfo(
                currentPosition = tmpDuration,
                totalDuration = tmpDuration,
                playDuration = playDuration,
                maxPosition = maxPosition,
                loopCount = loopCount,
                isPlayAll = true,
                isVideoEnd = false
            )
            videoCompleteListener?.onComplete(info)
        }
    }

    init {
        // In list mode, every report on hiding has isVideoEnd true and is followed by reset, even
        // when a loop end was already reported.
        if (forList) {
            ExposureUtil.onVisibilityChange(player = player, visibleIfPartialRatio = 0.1f) { view, visible ->
                needTrack = visible
                if (!visible) {
                    val videoCompleteInfo = VideoCompleteInfo(
                        currentPosition = tmpCurrentPosition,
                        totalDuration = tmpDuration,
                        playDuration = playDuration,
                        maxPosition = maxPosition,
                        loopCount = loopCount,
                        isPlayAll = false,
                        isVideoEnd = true
                    )
                    videoCompleteListener?.onComplete(videoCompleteInfo)
                    reset()
                }
            }
        } else {
            player.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    needTrack = true
                }

                override fun onViewDetachedFromWindow(view: View) {
                    needTrack = false
                    //移出播放页面强制结束回调
                    player.removeOnAttachStateChangeListener(this)
                    removePlayerCallback()
                    // Skipped when finishOncePlay is true, which a near-end report or
                    // onAutoComplete leaves set, so the same ending is not sent twice.
                    if (!finishOncePlay) {
                        val videoCompleteInfo = VideoCompleteInfo(
                            currentPosition = tmpCurrentPosition,
                            totalDuration = tmpDuration,
                            playDuration = playDuration,
                            maxPosition = maxPosition,
                            loopCount = loopCount,
                            isPlayAll = false,
                            isVideoEnd = true
                        )
                        videoCompleteListener?.onComplete(videoCompleteInfo)
                        reset()
                    }
                }
            })
        }
    }

    /**
     * Must be called before anything is tracked: it discards earlier counters and callbacks and
     * replaces the listener before installing the new callback.
     */
    fun initListener(listener: OnVideoCompleteListener?) {
        reset()
        removePlayerCallback()
        videoCompleteListener = listener
        player.setVideoAllCallBack(object : VideoAllCallBack {
            override fun onPrepared(url: String?, vararg objects: Any) {
                // A new preparation resumes tracking and clears the loop-end guard but keeps the
                // counters.
                needTrack = true
                finishOncePlay = false
                player.setGSYVideoProgressListener(progressListener)
            }

            override fun onAutoComplete(url: String?, vararg objects: Any) {
                needTrack = false
                player.setGSYVideoProgressListener(null)
                // Reports only if the progress listener has not already reported this ending; the
                // position sent is the last one seen, not necessarily the duration.
                if (!finishOncePlay) {
                    val videoCompleteInfo = VideoCompleteInfo(
                        currentPosition = tmpCurrentPosition,
                        totalDuration = tmpDuration,
                        playDuration = playDuration,
                        maxPosition = maxPosition,
                        loopCount = loopCount,
                        isPlayAll = true,
                        isVideoEnd = true,
                    )
                    videoCompleteListener?.onComplete(videoCompleteInfo)
                    // 不强制结束回调
                    reset()
                    // Set after reset, which clears it, so a later detach does not send a second
                    // end report.
                    finishOncePlay = true
                }
            }

            override fun onClickStop(url: String?, vararg objects: Any) {
                // Clearing the timestamp keeps the stopped gap out of playDuration when callbacks
                // resume.
                lastTimestamp = -1L
            }

            override fun onClickStopFullscreen(url: String?, vararg objects: Any) {
                lastTimestamp = -1L
            }

            override fun onClickSeekbar(url: String?, vararg objects: Any) {
                val seekbar = player.findViewById<SeekBar>(R.id.progress) ?: return
                val progress = seekbar.progress
                val duration = player.duration
                // The seekbar value is taken as a percentage: duration 60000 and progress 25 give
                // 15000, which can only raise maxPosition.
                val position = duration * progress / 100
                if (position > maxPosition)
                    maxPosition = position.toLong()
            }

            override fun onPlayError(url: String?, vararg objects: Any) {
                lastTimestamp = -1L
            }

            override fun onClickBlank(url: String?, vararg objects: Any) {
            }

            override fun onClickBlankFullscreen(url: String?, vararg objects: Any) {
            }

            override fun onClickResume(url: String?, vararg objects: Any) {
            }

            override fun onClickResumeFullscreen(url: String?, vararg objects: Any) {
            }

            override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any) {
            }

            override fun onClickStartError(url: String?, vararg objects: Any) {
            }

            override fun onClickStartIcon(url: String?, vararg objects: Any) {
            }

            override fun onClickStartThumb(url: String?, vararg objects: Any) {
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any) {
            }

            override fun onEnterSmallWidget(url: String?, vararg objects: Any) {
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any) {
            }

            override fun onQuitSmallWidget(url: String?, vararg objects: Any) {
            }

            override fun onStartPrepared(url: String?, vararg objects: Any) {
            }

            override fun onTouchScreenSeekLight(url: String?, vararg objects: Any) {
            }

            override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any) {
            }

            override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any) {
            }

        })
    }

    /**
     * Clears every counter and the loop-end guard; the listener, callbacks and needTrack are kept.
     */
    private fun reset() {
        finishOncePlay = false
        tmpCurrentPosition = 0
        tmpDuration = 0
        loopCount = 0
        lastTimestamp = -1L
        playDuration = 0
        maxPosition = 0
    }

    private fun removePlayerCallback() {
        // No progress or completion events reach this handler until initListener and onPrepared
        // run again.
        player.setVideoAllCallBack(null)
        player.setGSYVideoProgressListener(null)
    }
}
