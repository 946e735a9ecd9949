/*
 * Turns a DataException into a message for the user. A table maps client-side failure codes and
 * selected HTTP statuses to string resources. getDataError picks the text through a fixed order of
 * overrides and appends the code in parentheses unless the server supplied its own message.
 */
package com.garlevel.fs_plus.common.data

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.collection.SparseArrayCompat
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.utils.HCUtils
import com.garlevel.mvparch.data.DataException
import kotlin.jvm.JvmStatic

object NetErrorMsg {

    /**
     * Maps a code to a string resource id, and unmapped codes read back as null. The capacity of
     * 13 matches the entries below.
     */
    private val sNetErrorMsg = SparseArrayCompat<Int>(13)

    init {
        sNetErrorMsg.append(1000, R.string.common_unknownError)
        sNetErrorMsg.append(1001, R.string.common_analyticServerDataError)
        sNetErrorMsg.append(1002, R.string.common_clientError)
        sNetErrorMsg.append(1003, R.string.common_connectError)
        sNetErrorMsg.append(1004, R.string.common_timeoutError)
        sNetErrorMsg.append(1005, R.string.common_unknownHostError)

        sNetErrorMsg.append(401, R.string.common_unauthorized)
        sNetErrorMsg.append(403, R.string.common_forbiddenError)
        sNetErrorMsg.append(404, R.string.common_notFoundError)
        sNetErrorMsg.append(405, R.string.common_methodNotAllowedError)
        sNetErrorMsg.append(500, R.string.common_internalServerError)
        sNetErrorMsg.append(503, R.string.common_serviceUnavailableError)
        sNetErrorMsg.append(0, R.string.common_serverError)
    }

    @JvmStatic
    fun getDataError(context: Context, e: DataException?): String {
        // 异常为空
        if (e==null) {
            return context.getString(R.string.common_unknownError)
        }

        var resId: Int? = sNetErrorMsg.get(e.getCode())
        val code = e.getCode()

        if (1005 == code && !HCUtils.isConnected(context)) {
            resId = R.string.common_noNetworkError
        }

        // http异常
        if (code in 300..599 && resId == null) {
            resId = R.string.common_httpError
        }

        // 未授权
        if (isUnauthorized(e) && App.isLogin()) {
            resId = R.string.common_tokenError
        }

        // 服务器异常
        val isServerError = isServerError(e)
        // Code 0 with a non-empty message shows the server's text as it is. Code 0 with no message
        // uses common_serverError and gets the (0) tail.
        val msg = when {
            isServerError -> e.msg
            resId !=null -> context.getString(resId)
            else -> context.getString(R.string.common_unknownError)
        }
        Log.d("NetErrorMsg", "msg: $msg, code: ${e.getCode()}")
        return msg + errorCodeTail(isServerError, e.getCode())
    }

    @JvmStatic
    fun isServerError(e: DataException?): Boolean {
        return e != null && e.getCode() == 0
                && !TextUtils.isEmpty(e.msg)
    }

    @JvmStatic
    fun isUnauthorized(e: DataException?): Boolean {
        return e != null && 401 == e.getCode()
    }

    /**
     * 服务器返回的错误信息不附加错误码
     */
    private fun errorCodeTail(isServerError: Boolean, errorCode: Int): String {
        return if (isServerError) "" else "(${errorCode})"
    }
}
