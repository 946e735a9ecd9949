/*
 * Manages one draggable music float through EasyFloat, tagged MUSIC_TAG, and a temporary bin
 * float, tagged CLOSE_TAG, that exists only while the music float is dragged. Lifecycle hooks
 * rebuild or remove the music float each time an IFloatViewOwner activity resumes or pauses.
 * enableFloat decides whether it is created, needShow decides whether it starts visible, and
 * offsetY carries its vertical position across rebuilds. Dropping it on the bin stops music and
 * disables the float.
 */
package com.garlevel.fs_plus.system.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnTouchRangeListener
import com.lzf.easyfloat.widget.BaseSwitchView
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.system.widget.MusicFloatView
import com.shuyu.gsyvideoplayer.utils.CommonUtil

object MusicFloatUtil {
    private const val MUSIC_TAG = "MUSIC_TAG"
    private const val CLOSE_TAG = "CLOSE_TAG"
    /**
     * Set from the bin float's first child once EasyFloat reports it created, and set back to null
     * when the bin is dismissed.
     */
    private var closeView: BaseSwitchView? = null
    /**
     * True after an in-range vibration has started, so further in-range moves do not vibrate
     * again.
     */
    private var vibrating = false
    private var vibrator: Vibrator? = null

    /** 浮标起始位置偏移 */
    private var offsetY = -1
    /** 是否启用浮标 */
    private var enableFloat = false
    
    /**
     * Last requested visibility, applied when checkNeedFloat next creates the float.
     */
    private var needShow = true
    private val handler = Handler(Looper.getMainLooper())
    
    /**
     * 初始化浮标显示
     *
     * @param application
     */
    @JvmStatic
    fun initShowClass(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityResumed(activity: Activity) {
                // Only activities implementing IFloatViewOwner affect the float; other activities
                // leave it as it is.
                if (activity is IFloatViewOwner) {
                    checkNeedFloat(activity)
                }
            }

            override fun onActivityStopped(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {
                if (activity is IFloatViewOwner) {
                    EasyFloat.dismiss(MUSIC_TAG, true)
                }
            }

            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * 设置是否显示浮标
     *
     * @param enable
     */
    @JvmStatic
    fun setFloatEnable(enable: Boolean) {
        enableFloat = enable
        // The reset makes the next showMusicFloat recompute the start position from the screen
        // height.
        offsetY = -1
    }

    @JvmStatic
    fun showHideFloat(show: Boolean) {
        needShow = show
        // This is a no-op when the float is already in the requested state. Otherwise the change
        // is applied 50 ms later.
        if (EasyFloat.isShow(MUSIC_TAG) == needShow) return

        toggleShowHide(needShow)
    }

    /**
     * 隐藏浮标
     */
    @JvmStatic
    fun dismissMusicFloat() {
        EasyFloat.dismiss(MUSIC_TAG, true)
    }

    @JvmStatic
    @JvmOverloads
    fun showMusicFloat(context: Context, showHide: Boolean = true) {
        // An existing float is only shown again, and the showHide argument is ignored in this
        // case.
        if (EasyFloat.isShow(MUSIC_TAG)) {
            EasyFloat.show(MUSIC_TAG)
            return
        }
        if (-1 == offsetY) {
            // The float starts D196 pixels above the screen bottom. For example, a height of 2000
            // px with D196 = 500 px gives y = 1500.
            offsetY = CommonUtil.getScreenHeight(context) - context.resources.getDimensionPixelSize(R.dimen.D196)
        }
        EasyFloat.with(context)
            .setSidePattern(SidePattern.RESULT_LEFT)
            .setImmersionStatusBar(true)
            .setGravity(Gravity.START, 0, offsetY)
            .setAnimator(null)
            .setLayout(R.layout.view_system_music_float) { view ->
                view.setOnClickListener { _: View? ->
                    MusicManager.openSongDetail(context, MusicManager.getNowPlayingSongInfo())
                }
            }
            .setTag(MUSIC_TAG)
            .registerCallback {
                // The requested visibility is applied only after EasyFloat reports that the float
                // was created.
                createResult { _, _, _ ->
                    if (showHide) {
                        EasyFloat.show(MUSIC_TAG)
                    } else {
                        EasyFloat.hide(MUSIC_TAG)
                    }
                }

                // Runs for every drag event. Each event marks the view TOUCH and passes the motion
                // event to the bin logic.
                drag { view, motionEvent ->
                    view.findViewById<MusicFloatView>(R.id.floatView).setStatus(MusicFloatView.FloatStatus.TOUCH)
                    registerDragClose(context, motionEvent, object : OnTouchRangeListener {
                        override fun touchInRange(inRange: Boolean, view: BaseSwitchView) {
                            val ivBinIcon = view.findViewById<ImageView>(R.id.ivBinIcon)
                            // The bin icon grows by 20% while the float is over it.
                            val scale = if (inRange) 1.2f else 1.0f
                            ivBinIcon?.run {
                                scaleX = scale
                                scaleY = scale
                            }
                            setVibrator(context, inRange)
                        }

                        override fun touchUpInRange() {
                            // These calls remove the float, stop music and disable the float.
                            // Disabling also resets offsetY, so the next float starts at the
                            // default height.
                            dismissMusicFloat()
                            MusicManager.stopMusic()
                            setFloatEnable(false)
                        }
                    }, R.layout.view_system_delete_music_float)
                }

                dragEnd { v ->
                    val view = v.findViewById<MusicFloatView>(R.id.floatView)
                    val loc = IntArray(2)
                    view.getLocationOnScreen(loc)
                    // The drop height becomes the next start offset. This is skipped while offsetY
                    // is -1, so a reset done during the drag is kept.
                    if (-1 != offsetY) {
                        offsetY = loc[1]
                    }
                    // An x position of 10 px or less counts as the left side.
                    if (loc[0] > 10) {
                        view.setStatus(MusicFloatView.FloatStatus.RIGHT_SIDE)
                    } else {
                        view.setStatus(MusicFloatView.FloatStatus.LEFT_SIDE)
                    }
                }
            }.show()
    }

    fun registerDragClose(context: Context, event: MotionEvent, listener: OnTouchRangeListener? = null, layoutId: Int) {
        // The first drag event creates the bin, and later calls return early because it is already
        // shown.
        showClose(context, layoutId)
        // closeView stays null until the bin's createResult runs, so events arriving before then
        // are not forwarded.
        if (closeView != null) {
            closeView!!.setTouchRangeListener(event, listener)
        }
        // The final event is forwarded before the bin is removed, so touchUpInRange can still fire
        // on release.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            dismissClose()
        }
    }

    private fun showClose(context: Context, layoutId: Int) {
        if (EasyFloat.isShow(CLOSE_TAG)) {
            return
        }
        EasyFloat.with(context)
            .setLayout(layoutId)
            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
            .setTag(CLOSE_TAG)
            .setSidePattern(SidePattern.BOTTOM)
            .setGravity(Gravity.BOTTOM or Gravity.END)
            .setAnimator(null)
            .registerCallback {
                createResult { isCreated, _, view ->
                    if (isCreated && view != null) {
                        // Only a BaseSwitchView as the layout's first child becomes closeView. Any
                        // other layout gets no range callbacks.
                        val viewGroup = view as ViewGroup
                        if (viewGroup.childCount > 0) {
                            val childAt = viewGroup.getChildAt(0)
                            if (childAt is BaseSwitchView) {
                                closeView = childAt
                            }
                        }
                    }
                }

                dismiss {
                    closeView = null
                }
            }
            .show()
    }

    private fun dismissClose() {
        EasyFloat.dismiss(CLOSE_TAG, false)
    }

    fun setVibrator(context: Context, inRange: Boolean) {
        var vibrator = vibrator
        if (vibrator == null) {
            // The method returns without action when no Vibrator service is available.
            vibrator = createVibrator(context) ?: return
        }
        if (vibrator.hasVibrator()) {
            // Vibration happens once per entry into range. Leaving the range cancels the vibration
            // and clears the flag.
            if (inRange && vibrating) {
                return
            }
            vibrating = inRange
            if (inRange) {
                // A 100 ms one-shot vibration: API 26 and above use VibrationEffect, and older
                // versions use the duration overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(100)
                }
            } else {
                vibrator.cancel()
            }
        }
    }

    private fun createVibrator(context: Context): Vibrator? {
        return context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    private fun checkNeedFloat(context: Context) {
        if (enableFloat) {
            // needShow decides whether the new float starts visible or hidden.
            showMusicFloat(context, needShow)
        } else {
            if (!enableFloat && EasyFloat.isShow(MUSIC_TAG)) {
                EasyFloat.dismiss(MUSIC_TAG, true)
            }
        }
    }

    private fun toggleShowHide(show: Boolean) {
        // Runs on the main looper. A newer request does not cancel one that is still pending, so
        // they apply in the order they were posted.
        handler.postDelayed({
            if (show) {
                EasyFloat.show(MUSIC_TAG)
            } else {
                EasyFloat.hide(MUSIC_TAG)
            }
        }, 50)
    }
}
