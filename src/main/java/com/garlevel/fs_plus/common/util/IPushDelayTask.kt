/*
 * Declares a single-method functional interface, so a lambda can serve as the task.
 */
package com.garlevel.fs_plus.common.util

fun interface IPushDelayTask {
    fun process()
}
