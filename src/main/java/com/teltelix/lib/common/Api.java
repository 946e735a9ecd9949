/*
 * Keeps one Api built from HttpUrl.BASE_URL at class load; getInstance creates a fresh
 * RetrofitService from its Retrofit on every call.
 */
package com.teltelix.lib.common;

import com.teltelix.lib.BaseView;

public class Api extends BaseApiImpl<BaseView> {
    private static Api api = new Api(HttpUrl.BASE_URL);

    public Api(String baseUrl) {
        super(baseUrl);
    }

    public static RetrofitService getInstance() {
        return api.getRetrofit().create(RetrofitService.class);
    }
}
