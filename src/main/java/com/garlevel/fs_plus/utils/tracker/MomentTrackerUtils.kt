/*
 * Reports screen exposure, page stay and video play events through BothTracker and PageExpose.
 * trackMomentMainPageStart and trackMomentMainPageEnd use the same page key "22", and the end
 * callback passes the seconds value PageExpose hands it on to trackPageLeave.
 * setVideoCompleteListener hooks a player's completion and sends the result to
 * trackMomentVideoPlayEnd, but only when the player's tag holds a PostModel.
 */
package com.garlevel.fs_plus.utils.tracker

import com.garlevel.fs_plus.common.data.entity.VideoCompleteInfo
import com.garlevel.fs_plus.common.util.track.BothTracker
import com.garlevel.fs_plus.common.util.track.PageExpose
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.view.TimelinePostVideo
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import kotlin.math.ceil

object MomentTrackerUtils {

    /**
     * 朋友圈页面曝光
     *
     * @param screenCount 第几屏
     */
    @JvmStatic
    fun trackMomentScreenExposed(screenCount: Int) {
        // The screen number is passed as text, for example 3 becomes "3".
        BothTracker.trackScreenShow(BothTracker.getSourceDesc(22), screenCount.toString())
    }

    /**
     * 记录进入朋友圈页面
     */
    @JvmStatic
    fun trackMomentMainPageStart() {
        //进入朋友圈页面
        PageExpose.trackPageStart("22")
    }


    /**
     * 记录退出朋友圈
     */
    @JvmStatic
    fun trackMomentMainPageEnd() {
        PageExpose.trackPageEnd("22") { second: Long, _: MutableMap<String, String>? ->
            BothTracker.trackPageLeave(BothTracker.getSourceDesc(22), second, "", "")
        }
    }

    /**
     * 监听视频自动播完播的监听
     *
     * @param video
     * @param typeLv1 一级栏目
     */
    @JvmStatic
    fun setVideoCompleteListener(video: TimelinePostVideo, typeLv1: String) {
        WidgetHelper.setVideoCompleteListener(
            video as GSYVideoPlayer,
            true
        ) { info: VideoCompleteInfo ->
            val data = video.tag
            //判断是否是moment
            if ((data is PostModel)) {
                // Completion reports from this listener always count as automatic play.
                trackMomentVideoPlayEnd(
                    data,
                    typeLv1,
                    info.currentPosition,
                    info.totalDuration,
                    info.isPlayAll,
                    true
                )
            }
        }
    }

    /**
     * 视频播放结束时上报
     *
     * @param currentPosition 当前播放位置(毫秒)
     * @param videoDuration   视频时长(毫秒)
     * @param isPlayAll       是否播放完整
     * @param isAutoPlay      是：自动播放  否：手动播放
     */
    @JvmStatic
    fun trackMomentVideoPlayEnd(
        post: PostModel?,
        typeLv1: String,
        currentPosition: Long,
        videoDuration: Long,
        isPlayAll: Boolean,
        isAutoPlay: Boolean
    ) {
        if (post == null) {
            return
        }
        // Milliseconds round up to whole seconds: 1500 ms gives 2 and 1 ms gives 1, while a 0 ms
        // duration gives 0 and returns early below.
        val playSecond = ceil(currentPosition / 1000.0).toLong()
        val totalSecond = ceil(videoDuration / 1000.0).toLong()
        if (0L == totalSecond) {
            return
        }

        //视频内容 播放
        if ("友圈" == typeLv1) {
            BothTracker.trackPostVideoPlay(BothTracker.getSourceDesc(22), post.id.toString(), post.content,
                post.memberId.toString(), post.memberNickname
            )
        }
    }
}
