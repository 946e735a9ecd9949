/*
 * Gathers HTTP client settings through chained setters and applies them to one
 * OkHttpClient.Builder in build(), which returns that builder for the caller to finish. Custom
 * interceptors are added first and the logging interceptor last, so logging sees each request
 * after the custom ones change it. An optional asset certificate file becomes the only trusted
 * source for TLS, and an optional hostname verifier is installed.
 */
package com.garlevel.mvparch.data.remote;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor.Level;

public class OkHttpHelper {

    private static final String TAG = "OkHttpHelper";
    /**
     * NONE by default, so nothing is logged unless setHttpLogLevel is called.
     */
    private Level mLevel;

    private List<Interceptor> mInterceptors;

    private OkHttpClient.Builder mBuilder;

    /**
     * Opened by setHttps; build() reads, closes and clears it.
     */
    private InputStream mCerFileIs;
    private HostnameVerifier mHostnameVerifier;

    public OkHttpHelper() {
        this(new OkHttpClient.Builder());
    }

    public OkHttpHelper(OkHttpClient.Builder builder) {
        mBuilder = builder;
        mLevel = Level.NONE;
    }

    public OkHttpHelper setHttpLogLevel(Level level) {
        mLevel = level;
        return this;
    }

    public OkHttpHelper setHttps(Context context, HostnameVerifier hostnameVerifier, String cerFileName) {
        // Reset first, so a null name or a failed open turns custom certificate trust off.
        mCerFileIs = null;
        if (null != cerFileName) {
            try {
                mCerFileIs = context.getAssets().open(cerFileName);
            } catch (IOException e) {
                // Only logged; build() then keeps the builder's default trust.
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

    public OkHttpClient.Builder build() {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(mLevel);

        if (null != mInterceptors && mInterceptors.size() > 0) {
            for (Interceptor interceptor : mInterceptors) {
                mBuilder.addInterceptor(interceptor);
            }
        }

        mBuilder.addInterceptor(httpLoggingInterceptor);

        // On any certificate error the builder keeps default TLS, and finally still closes the
        // stream.
        if (null != mCerFileIs) {
            try {
                X509TrustManager trustManager = trustManagerFor(mCerFileIs);
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustManager}, null);
                mBuilder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            } catch (GeneralSecurityException | IOException e) {
                Log.e(TAG, "load https cer file failed", e);
            } finally {
                try {
                    mCerFileIs.close();
                } catch (IOException ignored) {
                }
                // Cleared so a later build() does not read the closed stream.
                mCerFileIs = null;
            }
        }
        if (null != mHostnameVerifier) {
            mBuilder.hostnameVerifier(mHostnameVerifier);
        }
        return mBuilder;
    }

    /**
     * Loads each X.509 certificate in the stream into an empty in-memory key store under keys "0",
     * "1", ..., and returns the first trust manager built from it.
     */
    private static X509TrustManager trustManagerFor(InputStream in) throws GeneralSecurityException, IOException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null creates the empty store; entries cannot be set before a load.
        keyStore.load(null, null);
        int index = 0;
        for (Certificate certificate : certificateFactory.generateCertificates(in)) {
            keyStore.setCertificateEntry(Integer.toString(index++), certificate);
        }
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        // The cast assumes the first trust manager is an X509TrustManager.
        return (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
    }
}
