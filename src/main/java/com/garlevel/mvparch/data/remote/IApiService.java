/*
 * Remote API contract: creates typed service proxies and maps any failure to an ApiException.
 */
package com.garlevel.mvparch.data.remote;

import com.garlevel.mvparch.data.remote.exception.ApiException;

public interface IApiService {

    <T> T createService(Class<T> apiServiceClass);

    ApiException handleException(Throwable t);
}
