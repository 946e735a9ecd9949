package com.garlevel.fs_plus.common.widget

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * Glide target for downloadOnly requests: receives the downloaded file at its original size.
 * Subclasses override onResourceReady and onLoadFailed to use the file or show an error.
 */
open class ImageDownloadTarget : CustomTarget<File>() {

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
