/*
 * Unchecked exception holding a server-reported code and message, which NetExceptionHandler copies
 * unchanged into ApiException.
 */
package com.garlevel.mvparch.data.remote.exception;

public class ServerException extends RuntimeException {

    private int mCode;
    private String mMsg;

    public ServerException(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }
}
