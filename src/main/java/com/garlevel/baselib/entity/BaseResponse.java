package com.garlevel.baselib.entity;

/**
 * One answer of the platform API, filled by HttpRequest from the JSON envelope
 * {"ret": 1, "msg": "...", "&lt;content key&gt;": ...}.
 * <p>
 * On ret 1 HttpRequest hands the whole body to {@link #parseJson(String)}, then the value under
 * {@link #getContentName()} (its JSON text, or the plain text of a string value) to
 * {@link #parseInfo(String)}; a null content name skips parseInfo.
 */
public abstract class BaseResponse {

    /** 1 is success; any other value, or an HTTP status such as 401, is a failure. */
    public int ret;
    /** The server's "msg", or the reason the request failed. */
    public String message;

    public abstract void parseJson(String json);

    public abstract void parseInfo(String content);

    public abstract String getContentName();
}
