/*
 * Contract for an API holder that exposes its Retrofit plus hooks to add an OkHttp interceptor or
 * a converter factory.
 */
package com.teltelix.lib.common;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public interface BaseApi {
    Retrofit getRetrofit();

    OkHttpClient.Builder setInterceptor(Interceptor interceptor);

    Retrofit.Builder setConverterFactory(Converter.Factory factory);
}
