/*
 * Wraps Glide loading into an ImageView with placeholder and error drawables and bitmap
 * transformations such as circle, rounded-corner and blur. The file helpers read image headers
 * with bounds-only BitmapFactory decoding, either to report pixel size or to detect HEIF content
 * by extension or MIME type. convertHEIF2JPEG decodes a whole file and writes a JPEG copy into a
 * given directory, falling back to the input path on failure. getMaxImageSize divides both sides
 * by a sample factor that is picked from the long side and the aspect ratio.
 */
package com.garlevel.fs_plus.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size
import android.widget.ImageView
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.garlevel.fs_plus.R
import com.garlevel.utilcode.util.DateTimeUtil
import com.garlevel.utilcode.util.FileUtil
import com.garlevel.utilcode.util.MLog
import com.garlevel.utilcode.util.RandomUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object ImageHelper {
    private const val TAG = "ImageHelper"

    @JvmStatic
    fun loadCircleImg(
        context: Context,
        imageView: ImageView,
        url: String?,
        placeholderImg: Int = R.drawable.img_default_round,
        errorImg: Int = R.drawable.img_default_round
    ) {
        // Placeholder and error default to the same round drawable, so loading and failure show
        // the same image.
        loadImgWithTransformation(
            context,
            imageView,
            url,
            placeholderImg,
            errorImg,
            CircleCrop()
        )
    }

    @JvmStatic
    fun loadRoundImg(
        context: Context,
        imageView: ImageView,
        url: String?,
        @Dimension(unit = Dimension.PX) radius: Int,
        placeholderImg: Int = R.drawable.img_default,
        errorImg: Int = R.drawable.img_error,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
    ) {
        // CenterCrop runs first so the bitmap fills the view before RoundedCornersTransformation
        // cuts the corners with zero margin.
        loadImgWithTransformation(
            context,
            imageView,
            url,
            placeholderImg,
            errorImg,
            CenterCrop(),
            RoundedCornersTransformation(
                radius,
                0,
                cornerType
            )
        )
    }

    /**
     * Passes 0 for placeholder and error, a resource id that Glide treats as no drawable.
     */
    @JvmStatic
    fun loadImg(context: Context, imageView: ImageView, url: String?) = loadImg(
        context, imageView, url, 0, 0
    )

    @JvmStatic
    fun loadImgRes(context: Context, imageView: ImageView, @DrawableRes resId: Int?) {
        Glide.with(context)
            .load(resId)
            .placeholder(0)
            .error(0)
            .into(imageView)
    }

    @JvmStatic
    fun loadImg(
        context: Context,
        imageView: ImageView,
        url: String?,
        placeholderImg: Int,
        errorImg: Int
    ) {
        Glide.with(context)
            .load(url)
            .placeholder(placeholderImg)
            .error(errorImg)
            .into(imageView)
    }

    @JvmStatic
    fun loadImgWithTransformation(
        context: Context,
        imageView: ImageView,
        url: String?,
        placeholderImg: Int,
        errorImg: Int,
        vararg transformations: Transformation<Bitmap>
    ) {
        Glide.with(context)
            .load(url)
            .placeholder(placeholderImg)
            .error(errorImg)
            .transform(*transformations)
            .into(imageView)
    }

    @JvmStatic
    fun loadResourceImg(context: Context, view: ImageView, @DrawableRes resId: Int) {
        Glide.with(context)
            .load(resId)
            .into(view)
    }

    @JvmStatic
    fun loadBlurImg(context: Context, view: ImageView, url: String?) {
        // Uses a default blur radius of 25 with sampling 3, which shrinks the image by three
        // before blurring.
        loadBlurImg(context, view, url, 25, 3)
    }

    @JvmStatic
    fun loadBlurImg(
        context: Context,
        view: ImageView,
        url: String?,
        radius: Int,
        sampling: Int
    ) {
        Glide.with(context)
            .load(url)
            .transform(BlurTransformation(radius, sampling))
            .into(view)
    }

    @JvmStatic
    fun getImageSize(path: String?): Size? {
        if (path.isNullOrEmpty()) {
            return null
        }
        val file = File(path)
        if (!file.exists()) {
            return null
        }
        var size: Size?
        try {
            val options = BitmapFactory.Options()
            // Bounds-only decoding fills outWidth and outHeight without allocating pixels. A file
            // that BitmapFactory cannot read reports -1 for both, giving Size(-1, -1) rather than
            // null.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            val width = options.outWidth
            val height = options.outHeight
            size = Size(width, height)
        } catch (e: Exception) {
            e.printStackTrace()
            size = null
        }
        return size
    }

    @JvmStatic
    fun isHEIFImageFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) {
            return false
        }
        val file = File(path)
        if (!file.exists()) {
            return false
        }
        // The extension is checked first, and the header is read only when it does not match. So
        // photo.jpg holding HEIF data still returns true when its outMimeType is image/heif.
        if (!isHEIFExtension(file.extension)) {
            if (!checkImageMimeByBitmap(file) { mimeType ->
                isHEIFMimeType(mimeType)
            }) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun convertHEIF2JPEG(heifPath: String?, destDir: File): String? {
        if (heifPath.isNullOrEmpty()) {
            return heifPath
        }
        val heifFile = File(heifPath)
        if (!heifFile.exists()) {
            return heifPath
        }
        var result = heifPath
        var targetFos: FileOutputStream? = null
        try {
            // Decodes the full bitmap into memory, and use closes the input stream even when
            // decoding fails.
            val bitmap = FileInputStream(heifFile).use { BitmapFactory.decodeStream(it) }
            if (bitmap == null) {
                return result
            }
            // Strips the extension, so IMG_1.heic becomes IMG_1. A name such as .heic becomes
            // empty and falls back to a timestamp plus five random characters.
            var targetFileName = heifFile.name.replace("." + heifFile.extension, "")
            if (targetFileName.isEmpty()) {
                targetFileName = DateTimeUtil.convertTimeToStr(
                    DateTimeUtil.getCurrentTimeStamp(),
                    "yyyyMMddHHmmss"
                ) + RandomUtil.getRandomStringWithNum(5)
            }
            val targetFile = File(destDir, "$targetFileName-covertImg.jpeg")
            // An existing output file is returned as it is, without re-encoding.
            if (targetFile.exists()) {
                result = targetFile.absolutePath
            } else {
                targetFos = FileOutputStream(targetFile)
                // Encodes as JPEG at quality 95.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, targetFos)
                targetFos.flush()
                result = targetFile.absolutePath
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The output stream is closed here both on success and on exception.
            FileUtil.close(targetFos)
        }
        return result
    }

    private fun isHEIFMimeType(mimeType: String): Boolean {
        return mimeType.lowercase(Locale.ROOT) ==
                "image/heic" || mimeType.lowercase(Locale.ROOT) == "image/heif"
    }

    private fun isHEIFExtension(extension: String): Boolean {
        return extension.lowercase(Locale.ROOT) ==
                "heic" || extension.lowercase(Locale.ROOT) == "heif"
    }

    private fun checkImageMimeByBitmap(file: File, mimeTypeChecker: (String) -> Boolean): Boolean {
        var result = false
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.absolutePath, options)
            MLog.d(
                TAG,
                "checkImageTypeByBitmap, file: ${file.absolutePath}, mimeType: ${options.outMimeType}"
            )
            // outMimeType stays null when the header type cannot be determined, which counts as a
            // mismatch.
            if (options.outMimeType != null && mimeTypeChecker(options.outMimeType!!)) {
                result = true
            }
        } catch (e: Exception) {
            result = false
            MLog.w(TAG, "checkImageTypeByBitmap, file: ${file.absolutePath}, error: ${e.message}")
        }
        return result
    }

    @JvmStatic
    fun getMaxImageSize(imageWidth: Int, imageHeight: Int): Size? {
        MLog.d(TAG, "getMaxImageSize, image size: ($imageWidth, $imageHeight)")
        // Zero or negative sides return null.
        if (imageWidth > 0 && imageHeight > 0) {
            // Example: 4000x3000 gives factor 2, so the result is 2000x1500.
            val inSampleSize = computeSampleSize(imageWidth, imageHeight)
            val outSize = Size(
                imageWidth / inSampleSize,
                imageHeight / inSampleSize
            )
            MLog.d(
                TAG,
                "getMaxImageSize, out size: (${outSize.width}, ${outSize.height}), inSampleSize: $inSampleSize"
            )
            return outSize
        }
        return null
    }

    // Chooses a down-sampling factor from the long side and the aspect ratio of the image
    private fun computeSampleSize(width: Int, height: Int): Int {
        var width = width
        var height = height
        // Odd sides are rounded up to even before the ratio is taken, so 1081 becomes 1082.
        if (width % 2 == 1) {
            width++
        }
        if (height % 2 == 1) {
            height++
        }
        val longSide = Math.max(width, height)
        val shortSide = Math.min(width, height)
        val scale = shortSide.toFloat() / longSide
        val inSampleSize: Int
        // For near-square images up to just wider than 16:9 (short/long above 0.5625), the factor
        // steps by the long side, so 3000 gives 2.
        inSampleSize = if (scale <= 1f && scale > 0.5625f) {
            if (longSide < 1664) {
                1
            } else if (longSide < 4990) {
                2
            } else if (longSide in 4991..10239) {
                4
            } else {
                // Very large long sides use one factor per 1280 pixels, so 12800 gives 10.
                val i: Int = longSide / 1280
                if (i == 0) {
                    1
                } else {
                    i
                }
            }
        } else if (scale <= .5625f && scale > .5f) {
            val i: Int = longSide / 1280
            if (i == 0) {
                1
            } else {
                i
            }
        } else {
            // Covers images narrower than 2:1. longSide / (1280 / scale) is about shortSide /
            // 1280, rounded up, so 6000x2000 gives ceil(1.5625) = 2.
            Math.ceil(longSide / (1280.0 / scale)).toInt()
        }
        return inSampleSize
    }
}
