// Stand-in for the mini-program plugin library's file helpers, done with java.io.
package com.syvonix.mop.plugins.base.utils.file

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object FileUtils {
    /** True when the folder exists or could be made. */
    @JvmStatic
    fun createOrExistsDir(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val dir = File(path)
        return if (dir.exists()) dir.isDirectory else dir.mkdirs()
    }

    @JvmStatic
    fun getNowString(format: SimpleDateFormat): String = format.format(Date())
}
