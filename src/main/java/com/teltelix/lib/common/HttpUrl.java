/*
 * Holds the server hosts and endpoint paths used by RetrofitService. getBaseUrl picks the test or
 * release host from ENV_VALUE, and each path constant joins BASE_API or BASE_ACTIVITY_API with a
 * method path. ENV_VALUE and BASE_URL are mutable statics shared across the whole process.
 */
package com.teltelix.lib.common;

/**
 * Description: 接口地址管理类
 */

public class HttpUrl {
    //  测试环境地址
    private static final String URL_API_TEST = "https://dev.newsapp.example";
    //  线上环境地址
    private static final String URL_API_RELEASE = "https://api.newsapp.example";
    //  环境选择（测试正式）
    public static final int ENV_TEST = 1;
    public static final int ENV_RELEASE = 3;
    /**
     * Selects the branch taken in getBaseUrl; setEnvValue changes it for all later calls.
     */
    public static int ENV_VALUE = ENV_RELEASE;    // 测试环境 1, 正式环境 3

    //域名
    public static String BASE_URL="";

    //端点
    public static final String BASE_API = "/foshan/api/v2/"; //  接口
    /**
     * RetrofitService joins this with testData or timeLineCategoryMessages, which have no leading
     * slash, giving for example /activity/timeline/posts.
     */
    public static final String BASE_ACTIVITY_API="/activity/";
    //方法
    public static final String sendVerifyCode = BASE_API + "sendVerifyCode";
    public static final String smsPhoneCode=BASE_API+"sms/phone/code";
    public static final String subscribeCategory = BASE_API + "subscribeCategory";

    public static final String getCategoryTree = BASE_API + "category/media/type/tree";
    public static final String getAllCategoryNews = BASE_API + "subscription/category/news/all";
    public static final String getCategoryNews = BASE_API + "subscription/category/news";//订阅分类下的新闻
    public static final String getRecommendCategoryNews= BASE_API + "subscription/category/news/concentration";
    public static final String getMyCategoryNews= BASE_API + "subscription/category/news/subscription";//订阅分类下的新闻
    public static final String getHotCategoryNews= BASE_API + "subscription/category/news/hot";//订阅分类下的新闻
    public static final String getHotCategoryNewsMultipart= BASE_API + "subscription/category/news/hot/multipart";//混合
    public static final String getCategoryDatas= BASE_API + "subscription/categories/datas";
    public static final String deleteAccount= BASE_API + "member/cancel";

    /**
     * Maps ENV_TEST and ENV_RELEASE to their hosts; any other ENV_VALUE returns the default
     * branch's message text instead of a host.
     */
    public static String  getBaseUrl(){
        switch (ENV_VALUE){
            case ENV_TEST:
                return URL_API_TEST;
            case ENV_RELEASE:
                return URL_API_RELEASE;
            default:
                return "ENV_VALUE设置有误，请检查";
        }
    }

    public static int getEnvValue() {
        return ENV_VALUE;
    }

    public static void setEnvValue(int envValue) {
        ENV_VALUE = envValue;
    }

    public static final String testData="timeline/posts";
    public static final String timeLineCategoryMessages="timeline/messages";

}
