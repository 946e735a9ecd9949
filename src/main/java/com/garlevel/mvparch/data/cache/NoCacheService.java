/*
 * ICacheService whose two methods each throw UnsupportedOperationException, so callers must never
 * use it to create services or clear cache.
 */
package com.garlevel.mvparch.data.cache;

public class NoCacheService implements ICacheService {

    @Override
    public <T> T createService(Class<T> apiServiceClass) {
        throw new UnsupportedOperationException("no cache service not support create service");
    }

    @Override
    public void clearAllCache() {
        throw new UnsupportedOperationException("no cache service not support clear all cache");
    }
}
