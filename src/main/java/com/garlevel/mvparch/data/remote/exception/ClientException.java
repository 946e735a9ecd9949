/*
 * Checked exception for client-side failures; NetExceptionHandler maps it to CLIENT_ERROR.
 */
package com.garlevel.mvparch.data.remote.exception;

public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
