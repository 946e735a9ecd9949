/*
 * Implements IApiService on a Retrofit instance, creating each service interface once and reusing
 * it, and delegating error mapping to NetExceptionHandler.
 */
package com.garlevel.mvparch.data.remote;

import androidx.collection.ArrayMap;

import com.garlevel.mvparch.data.TypeUtil;
import com.garlevel.mvparch.data.remote.exception.ApiException;
import com.garlevel.mvparch.data.remote.exception.NetExceptionHandler;

import retrofit2.Retrofit;

public class RetrofitApiService implements IApiService {

    private Retrofit mRetrofit;
    private ArrayMap<String, Object> mApiServiceMap;

    public RetrofitApiService(Retrofit retrofit) {
        mRetrofit = retrofit;
    }

    @Override
    public <T> T createService(Class<T> tClass) {
        // The map is created lazily on the first request.
        if (mApiServiceMap == null) {
            mApiServiceMap = new ArrayMap<>();
        }
        // The cache is keyed by canonical class name; the stored value passes through
        // TypeUtil.safeTypeConvert, and a null result triggers creation and caching.
        T betaService = TypeUtil.safeTypeConvert(
                mApiServiceMap.get(tClass.getCanonicalName()),
                tClass
        );
        if (betaService == null) {
            betaService = mRetrofit.create(tClass);
            mApiServiceMap.put(tClass.getCanonicalName(), betaService);
        }
        return betaService;
    }

    @Override
    public ApiException handleException(Throwable t) {
        return NetExceptionHandler.handleException(t);
    }
}
