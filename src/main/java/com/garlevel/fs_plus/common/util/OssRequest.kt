/*
 * Synchronously uploads a local file through an OSSClient into the bucket and folder given by an
 * STS token result, and returns baseUrl joined with the object key.
 */
package com.garlevel.fs_plus.common.util

import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.garlevel.fs_plus.moment.data.entity.StsTokenResult
import com.garlevel.mvparch.data.remote.exception.ClientException
import com.garlevel.utilcode.util.RandomUtil

class OssRequest(private val baseUrl: String, private val token: StsTokenResult, private val client: OSSClient){

    /**
     * 同步上传单个文件
     * @param filePath 文件路径
     * @param prefix 文件名前缀定义
     * @param suffix 文件名后缀定义（位于扩展名之前）
     * @return 文件在OSS中的访问地址
     */
    @Throws(ClientException::class)
    fun syncUploadFile(filePath: String, prefix: String, suffix: String): String {
        // The extension keeps its dot: "/a/b.jpg" gives ".jpg", and a path with no dot gives an
        // empty extension.
        val idx: Int = filePath.lastIndexOf(".")
        val ext: String = if (-1 != idx) filePath.substring(idx) else{ ""}
        // The timestamp plus five random characters gives repeated uploads with the same prefix
        // distinct names.
        val objectName = token.floder + prefix + System.currentTimeMillis() +
                RandomUtil.getRandomLowerStringWithNum(5) + suffix + ext

        // 构造上传请求。
        val uploadRequest = PutObjectRequest(token.bucketName, objectName, filePath)

        try {
            client.putObject(uploadRequest)
            return baseUrl + uploadRequest.objectKey
        } catch (e: Exception) {
            // Any failure from putObject is rethrown as ClientException with the cause attached.
            throw ClientException("upload oss error", e)
        }
    }
}
