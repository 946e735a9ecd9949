/*
 * Prepares picked media items in place and writes any derived files into one parent directory.
 * Videos without a cover get a JPEG of their first frame, HEIF images are replaced by JPEG copies,
 * and missing sizes are filled in. The isProcess flag marks an item as done, so later calls leave
 * it unchanged. One instance is shared across the process.
 */
package com.garlevel.fs_plus.common.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Size
import com.garlevel.fs_plus.moment.data.entity.FileItem
import com.garlevel.utilcode.util.FileUtil
import com.garlevel.utilcode.util.MLog
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

/**
 * File Media Store.
 */
class MediaStore private constructor(private val parentFile: File) {

    companion object {
        private const val TAG = "MediaStore"

        @Volatile
        private var instance: MediaStore? = null
        /**
         * The directory from the first call is kept; later calls with another directory still get
         * that first instance.
         */
        @JvmStatic
        fun getInstance(parentFile: File): MediaStore {
            return instance ?: synchronized(this) {
                instance ?: MediaStore(parentFile).also { instance = it }
            }
        }
    }

    /**
     * convert [FileItem].
     */
    fun convertFileItem(items: List<FileItem>): List<FileItem> {
        // The same list is returned. sno is the 1-based position, so the third item gets 3, but an
        // already processed item is skipped and keeps its old sno.
        items.forEachIndexed { index, fileItem ->
            if (fileItem.isProcess) {
                return@forEachIndexed
            }
            // type 2: video
            if (2 == fileItem.type) {
                if (fileItem.coverPath.isNullOrEmpty()) fileItem.coverPath = getVideoFirstFrame(fileItem.filePath)
            }
            // type 0: image
            if (0 == fileItem.type && ImageHelper.isHEIFImageFile(fileItem.filePath)) {
                MLog.d(TAG, "convertFileItem, isHEIFImageFile, origin filePath: ${fileItem.filePath}")
                // If conversion gives null, the HEIF path is kept, and the item is still marked
                // processed, so it is not retried.
                fileItem.filePath = ImageHelper.convertHEIF2JPEG(fileItem.filePath, parentFile) ?: fileItem.filePath
                MLog.d(TAG, "convertFileItem, isHEIFImageFile, convert filePath: ${fileItem.filePath}")
            }
            if ((fileItem.height <= 0 || fileItem.width <= 0)) {
                // check image width and height.
                val size = ImageHelper.getImageSize(if (2 == fileItem.type) fileItem.coverPath else fileItem.filePath)
                size?.let {
                    fileItem.width = it.width
                    fileItem.height = it.height
                }
            }
            fileItem.sno = index + 1
            fileItem.isProcess = true
        }
        return items
    }

    /**
     * Converts HEIF to JPEG only; it does not check the type, fill in the size or set sno.
     */
    fun convertImage(item: FileItem): FileItem {
        if (item.isProcess) {
            return item
        }
        if (ImageHelper.isHEIFImageFile(item.filePath)) {
            MLog.d(TAG, "convertImage, isHEIFImageFile, origin filePath: ${item.filePath}")
            item.filePath = ImageHelper.convertHEIF2JPEG(item.filePath, parentFile) ?: item.filePath
            MLog.d(TAG, "convertImage, isHEIFImageFile, convert filePath: ${item.filePath}")
        }
        item.isProcess = true
        return item
    }

    /**
     * Returns the cover's absolute path, or null when the video is missing, no frame is decoded or
     * any step throws.
     */
    private fun getVideoFirstFrame(videoPath: String): String? {
        val videoFile = File(videoPath)
        if (!videoFile.exists()) {
            return null
        }
        var videoCovertPath: String? = null
        var out: OutputStream? = null
        try {
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(videoPath)
            val bitmap = mmr.getFrameAtTime(0)
            mmr.release()
            if (bitmap == null) {
                return null
            }
            // Strips the extension, so clip.mp4 becomes clip; a name like .mp4 becomes empty and
            // falls back to a timestamp.
            var fileName = videoFile.name.replace(".${videoFile.extension}", "")
            if (fileName.isEmpty()) {
                fileName = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(GregorianCalendar().time)
            }
            val coverFile = File(parentFile, "$fileName-${Integer.toHexString(videoFile.absolutePath.hashCode())}-coverImg.jpeg")
            // An existing cover with the same name is reused unwritten. The name includes a hash
            // of the full video path, so videos with the same base name get separate covers.
            if (!coverFile.exists()) {
                out = FileOutputStream(coverFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            videoCovertPath = coverFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            FileUtil.close(out)
        }
        return videoCovertPath
    }
}
