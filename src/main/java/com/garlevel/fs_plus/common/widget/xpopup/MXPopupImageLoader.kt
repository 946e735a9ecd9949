/*
 * Contract for showing an image model in an ImageView and resolving the same model to a local
 * file.
 */
package com.garlevel.fs_plus.common.widget.xpopup

import android.content.Context
import android.widget.ImageView
import java.io.File

interface MXPopupImageLoader {
    fun loadImage(position: Int, uri: Any, imageView: ImageView)

    fun getImageFile(context: Context, uri: Any) : File?
}
