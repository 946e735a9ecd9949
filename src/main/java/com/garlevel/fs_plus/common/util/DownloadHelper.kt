/*
 * Queues video downloads with the system DownloadManager into the public Downloads directory under
 * SUB_DIR, and reports their progress. getVideoFileName derives one name per URL, used both by
 * startDownloadVideo as the destination and by isVideoDownloaded to look for an existing file.
 * startDownloadVideo returns a download id that getDownloadProcess turns into bytes, total and
 * status. Any failure there yields INVALID_DOWNLOAD_PROCESS. The last two methods check whether
 * the Download Manager package is disabled and open its settings.
 */
package com.garlevel.fs_plus.common.util

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.webkit.MimeTypeMap

import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.DownloadProcess
import com.garlevel.utilcode.util.EncryptUtil
import com.garlevel.utilcode.util.SysActionUtil

import java.io.File

object DownloadHelper {
    private const val SUB_DIR = "fsplus"

    @JvmStatic
    fun isVideoDownloaded(videoUrl: String): Boolean {
        val videoFileName = getVideoFileName(videoUrl)
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "${SUB_DIR}/$videoFileName"
        )
        return file.exists()
    }

    private fun getVideoFileName(videoUrl: String): String {
        val fileName = videoUrl.substringAfterLast("/", "")
        return if (fileName.isEmpty())
            "${EncryptUtil.encryptMD5(videoUrl)}.mp4"
        else
            fileName
    }

    @JvmStatic
    fun startDownloadVideo(context: Context, urlStr: String?): Long {
        if (urlStr.isNullOrEmpty()) {
            // -1 means nothing was queued; getDownloadProcess treats any negative id as invalid.
            return -1
        }
        val videoFileName = getVideoFileName(urlStr)
        val uri = Uri.parse(urlStr)
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
            ?: return -1
        // This File is built only to read the name's extension for the MIME type, e.g. "a.mp4"
        // gives "mp4"; it is never written.
        val file = File(videoFileName)
        val request = DownloadManager.Request(uri).apply {
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "${SUB_DIR}/$videoFileName")
            setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_MOBILE
                        or DownloadManager.Request.NETWORK_WIFI
            )
            setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension))
            allowScanningByMediaScanner()
            setVisibleInDownloadsUi(true)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setTitle(context.getString(R.string.moment_downloadVideoTitle, videoFileName))
            setDescription(context.getString(R.string.moment_downloadVideoDesc))
        }
        // Returns the id DownloadManager assigns, which getDownloadProcess takes to look the
        // download up.
        return downloadManager.enqueue(request)
    }

    /**
     * Reports 0 of 1 bytes with STATUS_FAILED; the nonzero total keeps a bytes/total ratio at 0
     * instead of dividing by zero.
     */
    val INVALID_DOWNLOAD_PROCESS = DownloadProcess(0, 1, DownloadManager.STATUS_FAILED)

    @JvmStatic
    fun getDownloadProcess(context: Context, downloadId: Long): DownloadProcess {
        if (downloadId < 0) {
            return INVALID_DOWNLOAD_PROCESS
        }
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
            ?: return INVALID_DOWNLOAD_PROCESS
        val query = DownloadManager.Query().apply {
            setFilterById(downloadId)
        }

        var cursor: Cursor? = null
        try {
            cursor = downloadManager.query(query)
            if (cursor != null && cursor.moveToFirst()) {
                val bytesDownloadSoFar = cursor.getInt(cursor.getColumnIndexOrThrow(
                        DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                // DownloadManager reports a total size of -1 while the size is still unknown.
                val bytesTotal = cursor.getInt(cursor.getColumnIndexOrThrow(
                        DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val status = cursor.getInt(cursor.getColumnIndexOrThrow(
                        DownloadManager.COLUMN_STATUS))
                return DownloadProcess(bytesDownloadSoFar, bytesTotal, status)
            }
        } catch (e: Exception) {
            // Any exception, such as a missing column from getColumnIndexOrThrow, is logged and
            // falls through to the invalid result.
            e.printStackTrace()
        } finally {
            // Runs on every path, including the early return above, so the cursor is always
            // closed.
            cursor?.close()
        }
        return INVALID_DOWNLOAD_PROCESS
    }

    private const val DOWNLOAD_MANAGER_PKG_NAME = "com.android.providers.downloads"

    /**
     * 是否启用`下载管理器`
     */
    @JvmStatic
    fun isDownloadManagerEnable(context: Context): Boolean {
        val setting = context.packageManager.getApplicationEnabledSetting(DOWNLOAD_MANAGER_PKG_NAME)
        // Only the two disabled states count as off; default and enabled both count as enabled.
        return !(PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER == setting
                    || PackageManager.COMPONENT_ENABLED_STATE_DISABLED == setting)
    }

    @JvmStatic
    fun goDownloadManagerSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:${DOWNLOAD_MANAGER_PKG_NAME}")
        // Opens the Download Manager's app details page. If checkAndStartActivity returns false,
        // it falls back to the general application list.
        if (!SysActionUtil.checkAndStartActivity(context, intent)) {
            SysActionUtil.checkAndStartActivity(context, Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS))
        }
    }
}
