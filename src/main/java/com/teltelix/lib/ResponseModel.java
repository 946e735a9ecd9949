/*
 * Server reply envelope of result code, payload, extra post payload and message; isOk compares ret
 * with CODE_SUCCESE.
 */
package com.teltelix.lib;

import java.io.Serializable;

public class ResponseModel<T> implements Serializable {
    public static final long CODE_SUCCESE=1;
    /**
     * Starts at success, so a model whose ret is never set reports isOk as true.
     */
    long ret = CODE_SUCCESE;
    T data;
    T post;
    String msg = "";

    public long getRet() {
        return ret;
    }

    public void setRet(long id) {
        this.ret = id;
    }

    /**
     * Reads the msg field.
     */
    public String getErrmsg() {
        return msg;
    }

    public void setErrmsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isOk() {
        return CODE_SUCCESE == ret;
    }

    @Override
    public String toString() {
        return "ResponseModel{" +
                "ret=" + ret +
                ", msg='" + msg + '\'' +
                ", data=" + data + '\'' +
                ", post='" + post +
                '}';
    }
}
