/*
 * Implements the image-loader contract with Glide, accepting either a ViewerFileItem, which is
 * unwrapped to its filePath, or any other model Glide can load. Display runs in two stages: the
 * source is first downloaded to a file and its pixel dimensions are read, then that file is
 * decoded into the ImageView at a size ImageHelper may cap. File lookup reuses the same download
 * request but blocks until it completes.
 */
package com.garlevel.fs_plus.common.widget.xpopup

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.garlevel.fs_plus.common.data.entity.ViewerFileItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.widget.ImageDownloadTarget
import java.io.File

class XPopupGlideImageLoader(
    @DrawableRes val errorResId: Int
) : MXPopupImageLoader {
    /**
     * Each stage ends on the same placeholder. A failed download sets errorResId directly, and a
     * failed decode shows it through the request's error option.
     */
    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        val model = if (uri is ViewerFileItem) uri.filePath else uri

        Glide.with(imageView)
            .downloadOnly()
            .load(model)
            .into(object : ImageDownloadTarget() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    imageView.setImageResource(errorResId)
                }

                override fun onResourceReady(result: File, transition: Transition<in File>?) {
                    super.onResourceReady(result, transition)
                    val size = ImageHelper.getImageSize(result.absolutePath)
                    // Unknown dimensions are passed as 0 by 0. When getMaxImageSize returns null,
                    // the decode below falls back to Target.SIZE_ORIGINAL and loads the file at
                    // full resolution.
                    val newSize = ImageHelper.getMaxImageSize(size?.width ?: 0, size?.height ?: 0)
                    Glide.with(imageView)
                        .load(result)
                        .apply(
                            RequestOptions()
                                .override(
                                    newSize?.width ?: Target.SIZE_ORIGINAL,
                                    newSize?.height ?: Target.SIZE_ORIGINAL
                                )
                                .error(errorResId)
                        )
                        .into(imageView)
                }
            })
    }

    override fun getImageFile(context: Context, uri: Any): File? {
        try {
            val model = if (uri is ViewerFileItem) uri.filePath else uri
            // submit().get() blocks the calling thread until the download finishes or fails, so
            // this must not run on the main thread. Any exception is printed and reported as a
            // null file.
            return Glide.with(context)
                .downloadOnly()
                .load(model)
                .submit()
                .get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
