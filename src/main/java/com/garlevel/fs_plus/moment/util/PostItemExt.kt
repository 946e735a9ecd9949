package com.garlevel.fs_plus.moment.util

import android.content.Context
import android.widget.TextView

// Short forms of the TimelinePostListHelper calls for the post list items.

fun getShowCountStr(count: Int?, default: String = "", hasPlus: Boolean = true, suffix: String = ""): String =
    TimelinePostListHelper.getShowCountStr(count, default, hasPlus, suffix)

fun getUserImage(isAnonymous: Boolean?, imgUrl: String?): String? =
    TimelinePostListHelper.getUserImage(isAnonymous, imgUrl)

fun showUserName(context: Context, isAnonymous: Boolean?, name: String?): String =
    TimelinePostListHelper.showUserName(context, isAnonymous, name)

fun TextView.updateLoveStatus(
    enable: Boolean,
    enableColor: Int,
    disableColor: Int,
    enableDrawable: Int,
    disableDrawable: Int
) = TimelinePostListHelper.updateLoveStatus(this, enable, enableColor, disableColor, enableDrawable, disableDrawable)
