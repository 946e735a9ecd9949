/*
 * Holds callbacks queued under a string key until processTask is called for that key. It then runs
 * them once, in insertion order, either immediately or after a delay on the main thread.
 */
package com.garlevel.fs_plus.common.util

import android.os.Handler
import android.os.Looper
import androidx.collection.ArrayMap
import com.garlevel.utilcode.util.MLog

object PushDelayTaskManager {

    private val delayTask = ArrayMap<String, MutableList<IPushDelayTask>>()
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    @JvmOverloads
    fun processTask(key: String, delayMillis: Long = 0L) {
        // Removing before running means each queued task runs at most once. Tasks added under the
        // same key afterwards start a fresh list, and an unknown key does nothing.
        val tasks = delayTask.remove(key)
        // do task
        if (null != tasks) {
            // Delayed tasks run on the main looper; with a zero or negative delay they run
            // synchronously on the caller's thread.
            if (delayMillis > 0L) {
                handler.postDelayed({
                    tasks.forEach {
                        it.process()
                    }
                }, delayMillis)
            } else {
                tasks.forEach {
                    it.process()
                }
            }
        }
    }

    @JvmStatic
    fun delayTask(key: String, task: IPushDelayTask) {
        MLog.d("PushDelayTaskManager", "delay task key: $key")
        var tasks = delayTask[key]
        if (null == tasks) {
            tasks = mutableListOf()
            delayTask[key] = tasks
        }
        tasks.add(task)
    }
}
