package com.garlevel.fs_plus.index.data

//活动类
private const val URL_GET_ACTIVITY_LIST = "/foshan/api/v2/getActivityList"

//推送新闻列表
private const val URL_GET_PUSH_NEWS_LIST = "/foshan/api/v2/pushNewsList"

//分类信息
private const val URL_GET_CATEGORY_BY_ID = "/foshan/api/v2/getCategoryById"

//新闻点赞
private const val URL_POST_UPDATE_NEWS_LOVE_COUNT = "/foshan/api/v2/updateNewsLoveCount"

//投票
private const val URL_POST_VOTE = "/foshan/api/v2/vote"

//分类订阅
private const val URL_POST_SUBSCRIBE_CATEGORY = "/foshan/api/v2/subscribeCategory"

//获取服务列表
private const val URL_GET_SERVERS = "/foshan/api/v2/servers"

//服务搜索
private const val URL_GET_SERVERS_SEARCH = "/foshan/api/v2/servers/search"

//广告列表
private const val URL_GET_ADVERTISEMENT_LIST = "/activity/advertisement/list"

//全部搜索
private const val URL_GET_SEARCH_TEXT_ALL = "/foshan/api/v2/search/text"

//获取广告
private const val URL_POST_GET_ADVERTISEMENTS = "/foshan/api/v2/advertisements"

//AI推荐接口
private const val URL_GET_RECOMMEND_AI = "/foshan/api/v2/data/recommend/ai"

//订阅号推荐接口
private const val URL_GET_SUBSCRIPTION_CATEGORY_DATA_RECOMMEND_AI = "/foshan/api/v2/subscription/category/data/recommend/ai/multipart"

//火山引擎话题详情
private const val URL_GET_TOPIC_VOLCENGINE = "/foshan/api/v2/topic/volcengine"

//火山引擎话题卡片分页详情
private const val URL_GET_TOPIC_CARD_VOLCENGINE = "/foshan/api/v2/topic/card/volcengine"
