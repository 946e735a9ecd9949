/*
 * Uploads local files to OSS through one shared instance and remembers the URL each path produced.
 * Callers get an OssRequest from getRequest with an STS token, then pass it to syncUploadFile,
 * which returns a remote or cached path without uploading and otherwise uploads and stores the
 * result in a bounded LRU cache.
 */
package com.garlevel.fs_plus.common.util

import android.content.Context
import android.util.Log
import androidx.collection.LruCache
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.garlevel.fs_plus.moment.data.entity.StsTokenResult
import com.garlevel.mvparch.data.remote.exception.ClientException

class OssStore private constructor(
    private val baseUrl: String,
    private val applicationContext: Context,
    maxCacheCount: Int = 20
) {
    companion object {
        @Volatile
        private var instance: OssStore? = null

        /**
         * Double-checked locking on the volatile field; only the first call's baseUrl, context and
         * maxCacheCount take effect, and later arguments are ignored.
         */
        @JvmStatic
        fun getInstance(
            baseUrl: String,
            applicationContext: Context,
            maxCacheCount: Int = 20
        ): OssStore {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = OssStore(baseUrl, applicationContext, maxCacheCount)
                    }
                }
            }
            return instance!!
        }
    }


    private val conf: ClientConfiguration
    private val cacheInfo: LruCache<String, String>

    init {
        // Shared by every client that getRequest builds: 15 s connect and socket timeouts, up to 5
        // concurrent requests and 2 retries.
        conf = ClientConfiguration()
        conf.setConnectionTimeout(15 * 1000)
        conf.setSocketTimeout(15 * 1000)
        conf.setMaxConcurrentRequest(5)
        conf.setMaxErrorRetry(2)

        // Each entry counts as size 1, so this holds maxCacheCount paths and drops the least
        // recently used.
        cacheInfo = LruCache<String, String>(maxCacheCount)
    }

    /**
     * Each call builds a fresh client from the token's credentials and endpoint.
     */
    fun getRequest(token: StsTokenResult): OssRequest {
        val credentialProvider =
            OSSStsTokenCredentialProvider(token.accessKeyId, token.accessKeySecret, token.securityToken)

        val ossClient =
            OSSClient(applicationContext, token.endpoint, credentialProvider, conf)

        return OssRequest(baseUrl, token, ossClient)
    }

    @Throws(ClientException::class)
    fun syncUploadFile(
        request: OssRequest,
        filePath: String?,
        prefix: String,
        suffix: String? = null
    ): String? {
        if (filePath.isNullOrEmpty()) {
            return null
        }

        val cache = getCacheInfo(filePath)
        if (!cache.isNullOrEmpty()) {
            Log.d("OssStore", "getCacheInfo success, path: $filePath, url: $cache")
            return cache
        }

        val url: String = request.syncUploadFile(filePath, prefix, suffix ?: "")
        addCacheInfo(filePath, url)
        return url
    }

    private fun getCacheInfo(path: String): String? {
        val lowerPath = path.lowercase()
        if (lowerPath.startsWith("http")) {
            return path
        }
        return cacheInfo.get(path)
    }

    private fun addCacheInfo(localPath: String, url: String) {
        // Keeps the first URL stored for a path instead of overwriting it.
        val cachedUrl = cacheInfo.get(localPath)
        if (!cachedUrl.isNullOrEmpty()) {
            return
        }
        cacheInfo.put(localPath, url)
    }


}
