/*
 * DataException subtype for remote failures, built either from a cause plus error code or from a
 * code and message.
 */
package com.garlevel.mvparch.data.remote.exception;

import com.garlevel.mvparch.data.DataException;

public class ApiException extends DataException {

    public ApiException(Throwable cause, int errorCode) {
        super(cause, errorCode);
    }

    public ApiException(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
