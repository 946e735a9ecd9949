/*
 * Declares the app's HTTP endpoints for Retrofit, and Api.getInstance builds an implementation
 * from it. Each method takes a header map, such as the one from PublicParameterUtil.getHeaderMap,
 * plus a query map. Each emits the response body as a String, leaving parsing to the caller.
 */
package com.teltelix.lib.common;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface RetrofitService {

    /**
     * The path is BASE_ACTIVITY_API joined with a relative path, for example
     * /activity/timeline/messages.
     */
    @GET(HttpUrl.BASE_ACTIVITY_API+ HttpUrl.timeLineCategoryMessages)
    Observable<String> test1(@HeaderMap HashMap<String, String> headerMap, @QueryMap Map<String, String> map);

    @GET(HttpUrl.BASE_ACTIVITY_API+ HttpUrl.testData)
    Observable<String> test2(@HeaderMap HashMap<String, String> headerMap, @QueryMap Map<String, String> map);

    @POST(HttpUrl.sendVerifyCode)
    Observable<String> sendVerifyCode(@HeaderMap HashMap<String, String> headerMap, @QueryMap Map<String, String> map);

    @POST(HttpUrl.smsPhoneCode)
    Observable<String> smsPhoneCode(@HeaderMap HashMap<String, String> headerMap, @QueryMap Map<String, String> map);

    @POST(HttpUrl.subscribeCategory)
    Observable<String> subscribeCategory(@HeaderMap HashMap<String, String> headerMap,@QueryMap Map<String, String> map);

    @GET(HttpUrl.getCategoryTree)
    Observable<String> getCategoryTree(@HeaderMap HashMap<String, String> headerMap,@QueryMap Map<String, String> map);

    @GET(HttpUrl.getAllCategoryNews)
    Observable<String> getAllCategoryNews(@HeaderMap HashMap<String, String> headerMap,@QueryMap Map<String, String> map);

    @GET(HttpUrl.getCategoryNews)
    Observable<String> getCategoryNews(@HeaderMap HashMap<String, String> headerMap,@QueryMap Map<String, String> map);

    @GET(HttpUrl.getMyCategoryNews)
    Observable<String> getMyCategoryNews(@HeaderMap HashMap<String, String> headerMap,@QueryMap Map<String, String> map);

    @GET(HttpUrl.getHotCategoryNews)
    Observable<String> getHotCategoryNews(@HeaderMap HashMap<String, String> headerMap,@QueryMap Map<String, String> map);

    /**
     * The method name differs from its constant; it calls the hot/multipart path.
     */
    @GET(HttpUrl.getHotCategoryNewsMultipart)
    Observable<String> getHotCommonCategories(@HeaderMap HashMap<String, String> headerMap,@QueryMap Map<String, String> map);

    @GET(HttpUrl.getRecommendCategoryNews)
    Observable<String> getRecommendCategoryNews(@HeaderMap HashMap<String, String> headerMap,@QueryMap Map<String, String> map);

    @GET(HttpUrl.getCategoryDatas)
    Observable<String> getCategoryDatas(@HeaderMap HashMap<String, String> headerMap,@QueryMap Map<String, String> map);

    /**
     * Posts to member/cancel with the caller's headers and query map.
     */
    @POST(HttpUrl.deleteAccount)
    Observable<String> deleteAccount(@HeaderMap HashMap<String, String> headerMap, @QueryMap Map<String, String> map);
}
