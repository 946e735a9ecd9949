/*
 * Cache layer contract: builds typed services and clears all cached data.
 */
package com.garlevel.mvparch.data.cache;

public interface ICacheService {

    <T> T createService(Class<T> apiServiceClass);

    void clearAllCache();
}
