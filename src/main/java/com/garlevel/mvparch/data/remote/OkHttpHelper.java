package com.garlevel.mvparch.data.remote;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor.Level;

public class OkHttpHelper {

    private static final String TAG = "OkHttpHelper";
    private Level mLevel;

    private List<Interceptor> mInterceptors;

    private OkHttpClient.Builder mBuilder;

    private InputStream mCerFileIs;
    private HostnameVerifier mHostnameVerifier;

    public OkHttpHelper() {
        this(new OkHttpClient.Builder());
    }

    /**
     * build() adds interceptors to this same builder instance and returns it.
     */
    public OkHttpHelper(OkHttpClient.Builder builder) {
        mBuilder = builder;
        // Logging stays at NONE until setHttpLogLevel is called.
        mLevel = Level.NONE;
    }

    public OkHttpHelper setHttpLogLevel(Level level) {
        mLevel = level;
        return this;
    }

    public OkHttpHelper setHttps(Context context, HostnameVerifier hostnameVerifier, String cerFileName) {
        // Cleared first, so a null or unopenable file name leaves no stream from an earlier call.
        mCerFileIs = null;
        if (null != cerFileName) {
            try {
                mCerFileIs = context.getAssets().open(cerFileName);
            } catch (IOException e) {
                // An open failure is only logged, and mCerFileIs stays null.
                Log.e(TAG, "open https cer file failed, cerFileName: " + cerFileName);
            }
        }
        mHostnameVerifier = hostnameVerifier;
        return this;
    }

    public OkHttpHelper addInterceptor(Interceptor interceptor) {
        if (null == mInterceptors) {
            mInterceptors = new ArrayList<>();
        }
        mInterceptors.add(interceptor);
        return this;
    }

    /**
     * Call once per helper, because each call adds all interceptors to the same builder again.
     */
    public OkHttpClient.Builder build() {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(mLevel);

        if (null != mInterceptors && mInterceptors.size() > 0) {
            for (Interceptor interceptor : mInterceptors) {
                mBuilder.addInterceptor(interceptor);
            }
        }

        // Added after the custom interceptors, so it logs requests as those interceptors left
        // them.
        mBuilder.addInterceptor(httpLoggingInterceptor);
        return mBuilder;
    }
}
