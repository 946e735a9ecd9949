/*
 * Declares one contract for handling a PushModel of a given PushType, returning a Boolean.
 */
package com.garlevel.fs_plus.common.util

import android.content.Context
import com.garlevel.fs_plus.model.PushModel

interface IPushProcessor {
    fun processPush(context: Context, model: PushModel, type: PushType, isAppStart: Boolean): Boolean
}
