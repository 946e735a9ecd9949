/*
 * Process-wide holder for an API service and a cache service. init creates the single instance
 * only on the first call that passes two non-null services, using double-checked locking on a
 * volatile field. Later calls return that instance and ignore their arguments. getInstance is init
 * with nulls, so it returns null until a real init has run. The setters can replace either service
 * on the existing instance afterwards.
 */
package com.garlevel.mvparch.data;

import com.garlevel.mvparch.data.cache.ICacheService;
import com.garlevel.mvparch.data.remote.IApiService;
import com.garlevel.mvparch.data.remote.exception.ApiException;

/**
 * Retrofit统一管理类
 *
 */
public class RepositoryManager {



	/**
	 * volatile so that a thread reading outside the lock sees a fully built instance.
	 */
	private volatile static RepositoryManager sInstance;

	private IApiService mApiService;
	private ICacheService mCacheService;

	private RepositoryManager(IApiService apiService, ICacheService cacheService) {
		this.mApiService = apiService;
		this.mCacheService = cacheService;
	}

	public static RepositoryManager init(IApiService apiService, ICacheService cacheService) {
		// 因为是单例,只初始化一次
		if (sInstance == null) {
			synchronized (RepositoryManager.class) {
				// If either argument is null, nothing is created and the current value, possibly
				// null, is returned. This is how getInstance avoids making an empty instance.
				if (sInstance == null && apiService != null && cacheService != null) {
					sInstance = new RepositoryManager(apiService, cacheService);
				}
			}
		}
		return sInstance;
	}

	public static RepositoryManager getInstance() {
		return init(null, null);
	}

	/**
	 * 根据传入的Class对象获取Retrofit对应的Service
	 *
	 * @param service Service 的 class对象
	 * @return Retrofit Service
	 */
	public <T> T obtainRetrofitService(Class<T> service) {
		// Uses whichever API service is current, so a later setApiService changes what this
		// returns.
		return mApiService.createService(service);
	}

	/**
	 * 根据传入的Class对象获取Cache对应的Service
	 *
	 * @param cache Cache 的 class对象
	 * @return Cache Service
	 */
	public <T> T obtainCacheService(Class<T> cache) {
		return mCacheService.createService(cache);
	}

	/**
	 * 清理所有缓存
	 *
	 */
	@Deprecated
	public void clearAllCache() {
		mCacheService.clearAllCache();
	}

	/**
	 * 处理异常
	 *
	 */
	@Deprecated
	ApiException handleException(Throwable e) {
		return mApiService.handleException(e);
	}

	/**
	 * 设置网络API服务实现类
	 */
	public void setApiService(IApiService apiService) {
		this.mApiService = apiService;
	}

	/**
	 * 设置数据缓存服务实现类
	 */
	public void setCacheService(ICacheService cacheService) {
		this.mCacheService = cacheService;
	}

	public IApiService getApiService() {
		return mApiService;
	}

	public ICacheService getCacheService() {
		return mCacheService;
	}
}
