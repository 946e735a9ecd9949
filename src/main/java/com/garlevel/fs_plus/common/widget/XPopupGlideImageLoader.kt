/*
 * Shows images in an XPopup viewer by loading them with Glide in two stages. First, downloadOnly
 * fetches the source into a local file. Then that file is measured and decoded into the ImageView
 * at the size returned by ImageHelper.getMaxImageSize. A ViewerFileItem is reduced to its
 * filePath, and any other uri object goes to Glide unchanged. getImageFile does the same download
 * synchronously and returns the file.
 */
package com.garlevel.fs_plus.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.garlevel.fs_plus.common.data.entity.ViewerFileItem
import com.garlevel.fs_plus.common.util.ImageHelper
import java.io.File

class XPopupGlideImageLoader(private val errorResId: Int) : XPopupImageLoader {

    @SuppressLint("CheckResult")
    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        val imgFile = if (uri is ViewerFileItem) uri.filePath else uri
        Glide.with(imageView)
            .downloadOnly()
            .load(imgFile)
            .into(object : ImageDownloadTarget() {
                // If the download fails, the second request never starts, so the error resource
                // has to be set on the view here.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    imageView.setImageResource(errorResId)
                }

                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    super.onResourceReady(resource, transition)
                    val imageSize = ImageHelper.getImageSize(resource.absolutePath)
                    // Unknown dimensions become 0 by 0 before the size lookup. A null result falls
                    // back to Target.SIZE_ORIGINAL, which decodes the image at full resolution.
                    val size = ImageHelper.getMaxImageSize(imageSize?.width ?: 0, imageSize?.height ?: 0)
                    Glide.with(imageView)
                        .load(resource)
                        .apply(
                            RequestOptions().override(
                                size?.width ?: Target.SIZE_ORIGINAL,
                                size?.height ?: Target.SIZE_ORIGINAL
                            )
                                .error(errorResId)
                        )
                        .into(imageView)
                }

            })

    }

    override fun getImageFile(context: Context, uri: Any): File? {
        return try {
            val imgFile = if (uri is ViewerFileItem) uri.filePath else uri
            // submit().get() blocks the calling thread until the download finishes. Any exception
            // it throws is caught below and turned into a null result.
            Glide.with(context).downloadOnly().load(imgFile).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
