/*
 * Maps a failed request to one of five fixed user messages by testing its exception type in order,
 * and logs the throwable through L.e every time.
 */
package com.teltelix.lib.utils;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * Turns a failed request into the text shown to the user.
 */
public class ExceptionHelper {

    public static String handleException(Throwable e) {
        String msg;
        // SocketTimeoutException is itself an InterruptedIOException, so the second test alone
        // would already catch it.
        if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            msg = "网络请求超时，请稍后重试";
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            msg = "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            // The HTTP status is appended, e.g. a 503 response gives the server message followed
            // by "(503)".
            msg = "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            msg = "数据解析失败";
        } else {
            msg = "未知错误";
        }
        L.e("request failed: " + e);
        return msg;
    }
}
