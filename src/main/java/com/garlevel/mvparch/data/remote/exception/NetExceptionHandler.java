/*
 * Translates any throwable from a network call into an ApiException carrying a numeric code and
 * message. HTTP and server errors keep their own code; parse, connection, timeout, client and
 * unknown-host errors get the fixed codes below; anything else gets UNKNOWN_ERROR with an empty
 * message. The original throwable is kept as the cause.
 */
package com.garlevel.mvparch.data.remote.exception;

import android.net.ParseException;
import android.util.Log;
import android.util.MalformedJsonException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class NetExceptionHandler {

    private static final String TAG = "NetExceptionHandler";
    /**
     * Local codes start at 1000, so they do not overlap HTTP status codes in the 100 to 599 range
     * that pass through unchanged.
     */
    public static final int UNKNOWN_ERROR = 1000;
    public static final int ANALYTIC_SERVER_DATE_ERROR = 1001;
    public static final int CLIENT_ERROR = 1002;
    public static final int CONNECT_ERROR = 1003;
    public static final int TIME_OUT_ERROR = 1004;
    public static final int UNKNOWN_HOST_ERROR = 1005;

    public static ApiException handleException(Throwable e) {

        Log.w(TAG, "handleException net throwable type: " + e.getClass());

        int code = UNKNOWN_ERROR;
        String errorMessage = "";

        // Checked in order; the first match wins. For example, a SocketTimeoutException reaches
        // the TIME_OUT_ERROR branch and yields code 1004 with its own message.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            code = httpException.code();
            errorMessage = httpException.message();
        }else if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            code = serverException.getCode();
            errorMessage = serverException.getMsg();
        } else if (e instanceof JSONException
                || e instanceof JsonParseException
                || e instanceof ParseException
                || e instanceof MalformedJsonException) {
            code = ANALYTIC_SERVER_DATE_ERROR;
            errorMessage = e.getMessage();
        } else if (e instanceof ConnectException) {
            code = CONNECT_ERROR;
            errorMessage = e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            code = TIME_OUT_ERROR;
            errorMessage = e.getMessage();
        } else if (e instanceof ClientException) {
            code = CLIENT_ERROR;
            errorMessage = e.getMessage();
        } else if (e instanceof UnknownHostException) {
            code = UNKNOWN_HOST_ERROR;
            errorMessage = e.getMessage();
        }

        // The message is set separately because this constructor takes only the cause and code.
        ApiException exception =  new ApiException(e, code);
        exception.setMsg(errorMessage);
        return exception;
    }
}
