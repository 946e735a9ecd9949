package com.teltelix.lib.common;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit for one base URL. Services answer with the raw body as a String (scalars converter)
 * wrapped in RxJava 2 Observables; more interceptors and converters can be added before the
 * first getRetrofit().
 *
 * @param <V> the view type of the presenters that use this API
 */
public class BaseApiImpl<V> implements BaseApi {

    private static final long TIMEOUT_SECONDS = 60;

    private final Retrofit.Builder retrofitBuilder;
    private final OkHttpClient.Builder httpBuilder;
    private Retrofit retrofit;

    public BaseApiImpl(String baseUrl) {
        httpBuilder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /**
     * Built on the first call; later interceptors or converters no longer take effect.
     */
    @Override
    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = retrofitBuilder.client(httpBuilder.build()).build();
        }
        return retrofit;
    }

    @Override
    public OkHttpClient.Builder setInterceptor(Interceptor interceptor) {
        return httpBuilder.addInterceptor(interceptor);
    }

    @Override
    public Retrofit.Builder setConverterFactory(Converter.Factory factory) {
        return retrofitBuilder.addConverterFactory(factory);
    }
}
