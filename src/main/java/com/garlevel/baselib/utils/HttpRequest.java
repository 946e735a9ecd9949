package com.garlevel.baselib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.garlevel.baselib.constant.ApiCst;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.common.data.AppHeaderInterceptor;
import com.garlevel.fs_plus.common.data.IUserService;
import com.garlevel.fs_plus.common.data.entity.CommonHeader;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Request to the platform API, built as a chain:
 * <pre>
 * new HttpRequest&lt;LoginResponse&gt;().with(context)
 *         .setApiCode("login")              // BASE_URL + BASE_API + "login"
 *         .addParam("phone", phone)
 *         .setListener(listener)
 *         .post(new LoginResponse());
 * </pre>
 * get() sends the params in the query, post() as a form, post(response, json) sends the JSON
 * body and keeps the params in the query. Every request carries the app headers that
 * AppHeaderInterceptor also sets on the Retrofit stack, with the token of {@link #setToken} and
 * the device id and sign of {@link #setUUID}.
 * <p>
 * The answer is the envelope {"ret", "msg", ...}: ret 1 fills the response (parseJson with the
 * whole body, then parseInfo with the value under getContentName()) and calls onSuccess; any
 * other ret calls onFail with the server's msg. An HTTP error status becomes the ret (401 for an
 * expired login, which HCUtils.loadFail turns into the sign-out broadcast). Both callbacks run on
 * the main thread.
 */
public class HttpRequest<T extends BaseResponse> {

    private static final String TAG = "HttpRequest";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final int RET_SUCCESS = 1;
    private static final String MSG_NETWORK = "网络连接失败，请检查网络";
    private static final String MSG_PARSE = "数据解析失败";
    private static final String MSG_SERVER = "服务器异常";

    private static volatile String sToken;
    private static volatile String sUuid;
    private static volatile String sSign;

    private static OkHttpClient sClient;
    private static CommonHeader sHeader;
    private static Handler sMainHandler;

    private Context mContext;
    private String mUrl;
    private final Map<String, Object> mParams = new LinkedHashMap<>();
    private OnNetworkListener<T> mListener;

    public interface OnNetworkListener<T extends BaseResponse> {
        void onSuccess(T response);

        void onFail(T response, String message);
    }

    /**
     * The signed-in member's token, sent as the "token" header; null or "" when signed out.
     */
    public static void setToken(String token) {
        sToken = token;
    }

    /**
     * The device id and its sign, sent as the "imei" and "sign" headers.
     */
    public static void setUUID(String uuid, String sign) {
        sUuid = uuid;
        sSign = sign;
        synchronized (HttpRequest.class) {
            if (sHeader != null) {
                sHeader.setUuid(uuid);
                sHeader.setSign(sign);
            }
        }
    }

    public HttpRequest<T> with(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
        return this;
    }

    /**
     * BASE_URL + BASE_API + code
     */
    public HttpRequest<T> setApiCode(String code) {
        return setApiCode(ApiCst.BASE_API, code);
    }

    /**
     * BASE_URL + basePath + code, e.g. basePath ApiCst.BASE_API_V3
     */
    public HttpRequest<T> setApiCode(String basePath, String code) {
        mUrl = join(ApiCst.BASE_URL + basePath, code);
        return this;
    }

    /**
     * BASE_URL + BASE_ACTIVITY_API + code ("/timeline/x" and "timeline/x" both give
     * /activity/timeline/x)
     */
    public HttpRequest<T> setActivityApiCode(String code) {
        return setApiCode(ApiCst.BASE_ACTIVITY_API, code);
    }

    /**
     * BASE_URL + BASE_PAYMENT_API + code
     */
    public HttpRequest<T> setPayApiCode(String code) {
        return setApiCode(ApiCst.BASE_PAYMENT_API, code);
    }

    /**
     * A null value is left out; a later value under the same key replaces the earlier one.
     */
    public HttpRequest<T> addParam(String key, Object value) {
        if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
        return this;
    }

    /**
     * The listener may name a narrower response type than the request was made with (as with
     * {@code new HttpRequest<>()}); the request then continues with that type.
     */
    @SuppressWarnings("unchecked")
    public <R extends T> HttpRequest<R> setListener(OnNetworkListener<R> listener) {
        HttpRequest<R> request = (HttpRequest<R>) this;
        request.mListener = listener;
        return request;
    }

    public void get(T response) {
        execute(new Request.Builder().url(urlWithParams()).get().build(), response);
    }

    public void post(T response) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : mParams.entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        execute(new Request.Builder().url(urlWithParams(false)).post(form.build()).build(), response);
    }

    public void post(T response, String jsonBody) {
        RequestBody body = RequestBody.create(JSON, jsonBody == null ? "" : jsonBody);
        execute(new Request.Builder().url(urlWithParams()).post(body).build(), response);
    }

    private static String join(String base, String code) {
        if (code == null) {
            code = "";
        }
        while (code.startsWith("/")) {
            code = code.substring(1);
        }
        return base.endsWith("/") ? base + code : base + "/" + code;
    }

    private HttpUrl urlWithParams() {
        return urlWithParams(true);
    }

    private HttpUrl urlWithParams(boolean withParams) {
        HttpUrl url = HttpUrl.parse(mUrl == null ? "" : mUrl);
        if (url == null) {
            throw new IllegalArgumentException("invalid request url: " + mUrl);
        }
        if (!withParams || mParams.isEmpty()) {
            return url;
        }
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, Object> entry : mParams.entrySet()) {
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build();
    }

    private void execute(Request request, final T response) {
        final OnNetworkListener<T> listener = mListener;
        client(mContext).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "request failed: " + call.request().url(), e);
                response.message = MSG_NETWORK;
                deliver(listener, response, false);
            }

            @Override
            public void onResponse(Call call, Response httpResponse) {
                boolean success = handle(httpResponse, response);
                deliver(listener, response, success);
            }
        });
    }

    /**
     * Fills the response from the HTTP answer; true when it is a success (ret 1, parsed).
     */
    private static boolean handle(Response httpResponse, BaseResponse response) {
        String body;
        try (ResponseBody responseBody = httpResponse.body()) {
            body = responseBody == null ? "" : responseBody.string();
        } catch (IOException e) {
            Log.w(TAG, "reading the answer failed", e);
            response.message = MSG_NETWORK;
            return false;
        }
        JsonObject envelope = null;
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) {
                envelope = element.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "answer is not JSON: " + httpResponse.request().url());
        }

        if (!httpResponse.isSuccessful()) {
            response.ret = httpResponse.code();
            String msg = envelope == null ? null : message(envelope);
            response.message = TextUtils.isEmpty(msg) ? MSG_SERVER + "(" + httpResponse.code() + ")" : msg;
            return false;
        }
        if (envelope == null) {
            response.message = MSG_PARSE;
            return false;
        }
        try {
            JsonElement ret = envelope.get("ret");
            response.ret = ret == null || ret.isJsonNull() ? 0 : ret.getAsInt();
        } catch (RuntimeException e) {
            response.ret = 0;
        }
        response.message = message(envelope);
        if (response.ret != RET_SUCCESS) {
            return false;
        }
        try {
            response.parseJson(body);
            String contentName = response.getContentName();
            if (contentName != null) {
                JsonElement content = envelope.get(contentName);
                if (content != null && !content.isJsonNull()) {
                    response.parseInfo(content.isJsonPrimitive() ? content.getAsString() : content.toString());
                }
            }
            return true;
        } catch (RuntimeException e) {
            Log.w(TAG, "parsing the answer failed: " + httpResponse.request().url(), e);
            response.message = MSG_PARSE;
            return false;
        }
    }

    private static String message(JsonObject envelope) {
        JsonElement msg = envelope.get("msg");
        if (msg == null || msg.isJsonNull()) {
            msg = envelope.get("message");
        }
        if (msg == null || msg.isJsonNull()) {
            return "";
        }
        return msg.isJsonPrimitive() ? msg.getAsString() : msg.toString();
    }

    private void deliver(final OnNetworkListener<T> listener, final T response, final boolean success) {
        if (listener == null) {
            return;
        }
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.onSuccess(response);
                } else {
                    listener.onFail(response, response.message);
                }
            }
        });
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    /**
     * One client for all requests, made on the first one; the header values that do not change
     * (channel, versions, phone) are read then.
     */
    private static synchronized OkHttpClient client(Context context) {
        if (sClient == null) {
            String channel = context == null ? "" : CommonUtils.getChannel(context);
            String version = context == null ? "" : CommonUtils.getAppVersion(context);
            sHeader = new CommonHeader(channel, version, sUuid, CommonUtils.getSystemVersion(),
                    CommonUtils.getSystemModel(), sSign, version, channel);
            sClient = new OkHttpClient.Builder()
                    .addInterceptor(new AppHeaderInterceptor(new RequestUser(), sHeader))
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    /**
     * The member as this class knows it, for the header interceptor.
     */
    private static class RequestUser implements IUserService {

        @Override
        public String getToken() {
            return sToken;
        }

        @Override
        public String getUserId() {
            return null;
        }

        @Override
        public String getDeceivedId() {
            return sUuid == null ? "" : sUuid;
        }
    }
}
