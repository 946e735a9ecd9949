/*
 * Adds platform, signature, device id and cookie headers to OkHttp requests that carry the
 * matching APPKEY header, and passes every other request through unchanged. The signature is built
 * only from form-body fields by getBodyParams and getSignature, so a request with any other body
 * type is signed over the salt alone.
 */
package com.garlevel.fs_plus.broadcast.data

import com.garlevel.fs_plus.broadcast.util.XingmuHelper
import com.garlevel.utilcode.util.EncryptUtil

import java.net.URLEncoder

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.RequestBody

/**
 * 星沐特殊HEADER
 *   APPKEY -> xinmem3.0
 */
class XingmuHeaderInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if ("xinmem3.0" != request.header("APPKEY")) return chain.proceed(request)
        val builder = chain.request().newBuilder()
        val paramsMap = getBodyParams(request.body())
        builder.header("PLATFORM", "ANDROID")
            .header("SIGN", getSignature(paramsMap, "SIGN_SALT_PLACEHOLDER"))
            .header("devID", XingmuHelper.getReqDeviceId())
            .header("Cookie", "PHPSESSID=")
        return chain.proceed(builder.build())
    }

    private fun getBodyParams(body: RequestBody?): HashMap<String, String> {
        val paramsMap = HashMap<String, String>()
        if (body is FormBody) {
            for (i in 0 until body.size()) {
                // Duplicate field names keep the last value, because later puts overwrite earlier
                // ones.
                paramsMap[body.name(i)] = body.value(i)
            }
        }
        return paramsMap
    }
    private fun getSignature(paramMap: HashMap<String, String>, salt: String): String {
        //1. 按key值进行字典排序 key=value&key=value
        //2. 进行urlEncode
        //3. 最后连接上密钥拼成string
        //4. MD5加密 32位 转小写
        val paramsBuilder = StringBuilder()

        if (paramMap.isNotEmpty()) {
            for (entry in paramMap.entries
                .sortedBy { it.key }) {
                paramsBuilder.append(URLEncoder.encode(entry.key))
                    .append("=")
                    .append(URLEncoder.encode(entry.value))
                    .append("&")
            }
            if (paramsBuilder.isNotEmpty()) {
                paramsBuilder.deleteCharAt(paramsBuilder.length - 1)
            }
        }
        // The salt is appended with no separator, and the character replacements that follow apply
        // to it as well.
        val sign = paramsBuilder.append(salt)
        // URLEncoder produces form encoding, so these replacements turn it into percent-encoding.
        // For example, fields b=2 and a="x y" give "a=x+y&b=2", which becomes "a=x%20y&b=2" plus
        // the salt before hashing.
        return EncryptUtil.encryptMD5(
            sign.toString()
                .replace("+", "%20")
                .replace("*", "%2A")
                .replace("%7e", "~")
                .replace("%7E", "~")
        ).lowercase()
    }


}
