/*
 * OkHttp interceptor that stamps each request it sees with common client headers, built from a
 * shared CommonHeader and the user service's token. Requests that already carry a non-empty APPKEY
 * header pass through unchanged.
 */
package com.garlevel.fs_plus.common.data

import android.text.TextUtils
import com.garlevel.baselib.utils.MD5
import com.garlevel.fs_plus.common.data.entity.CommonHeader
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AppHeaderInterceptor(private val userService: IUserService?,
                           private val header: CommonHeader) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //如果已经包含了header，表示已经使用外部指定，则不使用新的header
        return if (!TextUtils.isEmpty(chain.request().header("APPKEY"))) {
            chain.proceed(chain.request())
        } else {
            val newBuilder = chain.request().newBuilder()
            if (userService != null) {
                //防空指针
                newBuilder.header("token", userService.token ?: "")
                //使用id
                if (header.uuid.isNullOrBlank()) {
                    header.uuid = userService.deceivedId
                    header.sign = MD5.Md5(MD5.Md5(header.uuid) + MD5.Md5(header.cid))
                }
            }
            // header() replaces any header with the same name, and null fields go out as empty
            // strings. The version and channels values are each sent under two names.
            val request = newBuilder
                    .header("app-version", header.version ?: "")
                    .header("flavor", header.channels ?: "")
                    .header("imei", header.uuid ?: "")
                    .header("phoneType", header.phoneType ?: "")
                    .header("channelId", header.cid ?: "")
                    .header("os", "android")
                    .header("osVersion", header.osVersion ?: "")
                    .header("appVersion", header.appVersion ?: "")
                    .header("sign", header.sign ?: "")
                    .header("fsp-version", header.version ?: "")
                    .header("fsp-flavor", header.channels ?: "")
                    .build()
            chain.proceed(request)
        }
    }
}
