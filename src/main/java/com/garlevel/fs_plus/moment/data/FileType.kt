/*
 * Maps the image, audio, video and other resource kinds to integer codes 0 to 3.
 */
package com.garlevel.fs_plus.moment.data

/**
 * @name：资源类型
 */

object FileType {
    const val IMAGE = 0
    const val AUDIO = 1
    const val VIDEO = 2
    const val OTHER = 3
}
