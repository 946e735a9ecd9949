/*
 * Holds the compile-time constants for reaching the backend: a debug switch, host roots, versioned
 * path prefixes, page links that take a value appended at the end, and endpoint path segments.
 * There is no logic here, only static final primitives and strings. Java inlines these into the
 * classes that read them, so those classes must be rebuilt after a value changes.
 */
package com.garlevel.baselib.constant;

public class ApiCst {
    /**
     * 是否开启debug
     */
    public static final boolean DEBUG = false;
    /**
     * API 统一前缀
     */
    public static final String BASE_API = "/foshan/api/v2/";
    /**
     * Same shape as BASE_API: it starts and ends with a slash, so a host can go in front and a
     * segment can follow directly.
     */
    public static final String BASE_API_V3 = "/foshan/api/v3/";
    /**
     * Home-page prefix with its own version number, separate from the v2 and v3 API prefixes.
     */
    public static final String BASE_API_HOME_PAGE_V1 = "/foshan/homePage/v1/";
    /**
     * Has no trailing slash, while the prefixes begin with one. Concatenating BASE_URL, BASE_API
     * and getNewsList gives the host followed by /foshan/api/v2/getNewsList, with single slashes
     * throughout.
     */
    public static final String BASE_URL = "https://api.newsapp.example";
    /**
     * Unlike BASE_URL, this base and the next one already end in a path with a trailing slash, so
     * endpoint segments attach directly.
     */
    public static final String PEANUT_BASE_URL = "https://api.radio.example/appapi/"; //花生圈
    public static final String XINGMU_BASE_URL = "https://api.dance.example/appapi/"; //星目舞蹈
    /**
     * Ends in a query key and an equals sign, so appending a news id produces that article's
     * detail page link.
     */
    public static final String CONTENT_BASE_URL = "https://content.newsapp.example/simpleNewsDetails.html?newsId="; //新闻详情
    /**
     * Holds the same text as CONTENT_BASE_URL; keeping a separate constant lets subscription-news
     * details point elsewhere without touching ordinary news.
     */
    public static final String SUBSCRIPTOON_CONTENT_BASE_URL = "https://content.newsapp.example/simpleNewsDetails.html?newsId=";//星幕号新闻详情
    /**
     * Payment and activity prefixes both start and end with a slash, like BASE_API.
     */
    public static final String BASE_PAYMENT_API = "/payment/"; //打赏支付
    public static final String BASE_ACTIVITY_API = "/activity/"; //活动
    public static final String QTKEY = "YOUR_QT_KEY";//卡口id
    /**
     * 活动分享链接
     */
    public static final String BASE_ACTIVITY_SHARE_API = "https://content.newsapp.example/web-1/street/";

    /**
     * Ends with a slash so relative image paths can be appended. OSS_BASE_URL below holds the same
     * value.
     */
    public static final String IMAGE_BASE_PREFIX = "https://res.newsapp.example/";

    /**
     * Ends with a hash, so any appended text becomes a client-side route of that web page;
     * H5_ADDRESS_LIST is this value followed by /addressList.
     */
    public static final String WELFARE_URL = "https://content.newsapp.example/web-1/welfare-sent/#";

    /**
     * Head-pendant web page; the trailing slash allows a sub-path to be appended.
     */
    public static final String H5_HEAD_PENDANT_ADDRESS = "https://content.newsapp.example/web-1/head-pendant-2022/";

    public static final String H5_ADDRESS_LIST = "https://content.newsapp.example/web-1/welfare-sent/#/addressList";

    // 阿里云图片前缀
    public static final String OSS_BASE_URL = "https://res.newsapp.example/";

    /**
     * APP_ICON and APP_URL hold identical text, both the logo image.
     */
    public final static String APP_ICON = "https://content.newsapp.example/logo.png";
    public final static String APP_URL = "https://content.newsapp.example/logo.png";

    public final static boolean IS_PRODUCT_ENCRYPT_KEY = true;


    //统计
    public static final String addChannelStatistics = "addChannelStatistics";

    //抽奖  抽奖前验证当前是否有奖品可以领取
    public static final String checkRedPacket = "lottery/check/redPack";

    //评论
    //新增评论
    public static final String addNewsReview = "addNewsReview";
    //新增评论点赞
    public static final String addSupport = "review/addSupport";

    //获取新闻
    //新闻列表 默认
    public static final String getNewsList = "getNewsList";
    /**
     * Variant of getNewsList that selects the list by topic card id.
     */
    public static final String getNewsListByTopicCardId = "getNewsListByTopicCardId";

    //滚动新闻
    public static final String getHotWords = "getHotWords";
    /**
     * Nests under the getHotWords path with a zone segment rather than being a separate top-level
     * name.
     */
    public static final String getZoneHotWords = "getHotWords/zone";
    public static final String getVideoRank = "getVideoRank";

    //时间轴
    public static final String timeLinePosts = "timeline/posts";
    public static final String timeLineLocationPosts = "/timeline/location/posts";
    /**
     * The timeline endpoints below pair singular paths such as post, tag and category with plural
     * ones such as posts, tags and categories, and nest actions like love, subscribe and comments
     * under them.
     */
    public static final String timeLineCategoryTree = "timeline/categories/tree";
    public static final String timeLineTop = "timeline/categories/top";
    public static final String timeLinePost = "timeline/post";
    public static final String timeLinePostLove = "timeline/post/love";
    public static final String timeLinePostComments = "timeline/post/comments";
    public static final String timeLinePostComment = "timeline/post/comment";
    public static final String timeLinePostCommentLove = "timeline/post/comment/love";
    public static final String timeLinePoster = "timeline/poster";
    public static final String timeLinePosterPost = "timeline/poster/posts";
    public static final String timeLinePosterSubscribe = "timeline/poster/subscribe";
    public static final String timeLinePosterTags = "timeline/poster/tags";
    public static final String timeLineSubscribePoster = "timeline/subscribe/posters";
    public static final String timeLineSubscribeTag = "timeline/subscribe/tags";
    public static final String timeLineSubscribeCategory = "timeline/subscribe/categories";
    public static final String timeLineSubscribePosterPosts = "timeline/subscribe/posters/posts";
    public static final String timeLineCategory = "timeline/category";
    public static final String timeLineCategories = "timeline/categories";
    public static final String timeLineCategoryTags = "timeline/category/tags";
    public static final String timeLineCategorySubscribe = "timeline/category/subscribe";
    /**
     * Despite Category in their names, this constant and the next one address timeline/messages.
     * The count and counts forms differ only by the final s.
     */
    public static final String timeLineCategoryMessages = "timeline/messages";
    public static final String timeLineCategoryMessagesCount = "timeline/messages/count";
    public static final String timeLineMessageCounts = "timeline/messages/counts";
    public static final String timeLineCategoriesSearch = "timeline/categories/search";
    public static final String timelineIsPopMessages = "timeline/isPopMessages";
    public static final String timeLineTag = "timeline/tag";
    public static final String timeLineTags = "timeline/tags";
    public static final String timeLineTagSubscribe = "timeline/tag/subscribe";
    public static final String timeLineTopic = "timeline/topic";
    public static final String timeLineTopicPosts = "timeline/topic/posts";
    /**
     * Reported-news path nested under posts, not under post.
     */
    public static final String timeLinePostReported = "timeline/posts/reported/news";
    public static final String timeLineCategoryRelatedPosters = "timeline/category/child/related/posters";
    public static final String timeLineAskPosters = "timeline/ask/hot/category/related/posters";
    public static final String timeLineCheckIn = "timeline/checkin";
    public static final String timeLineTagConfigOptionsList = "timeline/tag/config/options/list";
    public static final String timeLineTagConfigOptionsCommit = "timeline/tag/config/commit";
    public static final String timeLineTagConfigList = "timeline/tag/config/list";
    /**
     * The value has no timeline segment; it differs from advertisements and from
     * advertisement/list elsewhere in this class.
     */
    public static final String timeLineAdvertisement = "advertisement";

    //直播
    //直播地址
    public static final String getLiveUrlById = "getLiveUrlById";
    /**
     * Announced lives come as a list, whereas getLiveUrlById fetches one by id.
     */
    public static final String getAnnounceLiveUrlList = "getAnnounceLiveUrlList";

    public static final String addMemberShare = "addMemberShare";

    //会员
    //接收消息
    public static final String getMemberReceiveMessages = "getMemberReceiveMessages";

    //订阅
    //获取分类
    public static final String getListCategory = "getListCategory";

    //获取订阅新闻内容
    public static final String getNewsByMemberSubCategory = "getNewsByMemberSubCategory";

    //活动
    //活动列表
    public static final String getActivityList = "getActivityList";

    //搜索新闻
    public static final String searchNews = "searchNews";
    /**
     * Both search paths are nested, unlike the flat searchNews name above.
     */
    public static final String searchInfo = "search/info";
    public static final String searchFoShanText = "search/foshan/text";

    //前台会员
    //第三方登录中心
    public static final String loginFromOther = "loginFromOther";
    /**
     * This and the next path share the checkin prefix that memberCheckIn does not use.
     */
    public static final String skimApp = "checkin/skimApp";
    public static final String taskCode = "checkin/task/code";
    public static final String subscribeCategory = "subscribeCategory";
    public static final String recommendSubscriptions = "recommendSubscriptions";
    public static final String sendVerifyCode = "sendVerifyCode";
    public static final String updateMember = "updateMember";
    public static final String updateMemberPassword = "updateMemberPassword";
    /**
     * The constant name omits Member, but the sent path is updateMemberLocation.
     */
    public static final String updateLocation = "updateMemberLocation";
    public static final String updateMemberNewsFilesPlayed = "updateMemberNewsFilesPlayed";
    public static final String subscriptions = "subscriptions";
    public static final String getMySubscribeCategory = "getMySubscribeCategory";
    public static final String subscriptionInfo = "subscriptionInfo";
    public static final String subscriptionTypes = "subscriptionTypes";
    public static final String subscription = "subscription";
    public static final String subscriptionAuthor = "subscriptionAuthor";
    public static final String collection = "collection";
    public static final String getCollections = "getCollections";
    /**
     * Slash-separated path, while the neighbouring member endpoints are single camel-case words.
     */
    public static final String smsPhoneCode = "sms/phone/code";
    public static final String umUserVerify = "umUserVerify";

    public static final String updateNewsLoveCount = "updateNewsLoveCount";
    //添加投诉
    public static final String addComplaint = "addComplaint";

    public static final String invitePhone = "invitePhone";
    public static final String updateBindPhone = "updateBindPhone";
    public static final String getInvitePhoneByToken = "getInvitePhoneByToken";
    /**
     * Feedback sits under the version path segment.
     */
    public static final String feedback = "version/feedback";

    //新版本
    public static final String getAppVersion = "getAppVersion";

    /**
     * Flat single-word endpoints; each is appended to a prefix as is.
     */
    public static final String getDigitNewsPaper = "getDigitNewsPaper";
    public static final String getAds = "getAds";
    public static final String login = "login";
    public static final String logout = "logout";

    public static final String getReviewByNewsID = "getReviewByNewsID";
    public static final String subscriptioned = "subscriptioned";

    public static final String vote = "vote";
    public static final String getCategoryById = "getCategoryById";

    public static final String getAuthorList = "getAuthorList";
    public static final String getMyAuthorList = "getMyAuthorList";
    public static final String getAuthorById = "getAuthorById";
    public static final String addMemberPoints = "addMemberPoints";
    public static final String getMemberPointsCenter = "getMemberPointsCenter";
    /**
     * The V3 in the name does not appear in the value; the version comes from the prefix chosen,
     * and the path itself is getInteractionMemberPointsCenter.
     */
    public static final String getMemberPointsCenterV3 = "getInteractionMemberPointsCenter";
    public static final String addInvitePhone = "addInvitePhone";
    public static final String getHotVideo = "getHotVideo";
    public static final String getNewsMediaList = "getNewsMediaList";
    public static final String getNewsListByAuthorId = "getNewsListByAuthorId";
    /**
     * Confirm and confirmed differ only by the final ed; both sit under invite/member.
     */
    public static final String addInviteUserConfirm = "invite/member/confirm";
    public static final String addInviteUserConfirmed = "invite/member/confirmed";
    public static final String memberCheckIn = "memberCheckIn";
    public static final String pushNewsList = "pushNewsList";
    public static final String getStsToken = "getStsToken";
    /**
     * The regions path lives under community; areas at the end of this class is a separate path.
     */
    public static final String regions = "community/regions";
    /**
     * Plural form, distinct from timeLineAdvertisement's singular advertisement.
     */
    public static final String advertisements = "advertisements";

    public static final String member = "member";
    /**
     * The value drops the get prefix that the constant name carries.
     */
    public static final String getSubscriptionNewsList = "subscriptionNewsList";
    public static final String getNewsDetailsById = "getNewsDetailsById";
    public static final String getSimpleNewsDetailsById = "getSimpleNewsDetailsById";
    public static final String subscriptionNewsDetails = "subscriptionNewsDetails";

    /**
     * The name suggests a generic category tree, but the path is specifically
     * category/media/type/tree.
     */
    public static final String getCategoryTree = "category/media/type/tree";
    public static final String getNewsListByFormal = "getNewsListByFormal";

    public static final String getSubscriptionCategoryNewsRecommend = "subscription/category/news/recommend";

    public static final String commonBackgrounds = "common/backgrounds";
    public static final String newsSimpleInfo = "newsSimpleInfo";
    /**
     * This path uses an underscore in qr_code, while the others use camel case or slashes.
     */
    public static final String customerServiceQrCode = "common/customer/service/qr_code";

    public static final String subscriptionNews = "subscriptionNews";
    public static final String getChildsCategoryListByPid = "getChildsCategoryListByPid";

    /**
     * Looks the member up by token, unlike member, which is a bare path.
     */
    public static final String getMemberByToken = "getMemberByToken";

    public static final String getMemberIMFriends = "getMemberIMFriends";
    public static final String getTopicNewsList = "getTopicNewsList";
    /**
     * Takes a news id and returns the subscribe category it belongs to.
     */
    public static final String getSubscribeCategoryByNewsId = "getSubscribeCategoryByNewsId";

    public static final String getMyPrizes = "getMyPrizes"; //中奖记录

    /**
     * 广告列表
     */
    public static final String advertisementList = "advertisement/list";

    /**
     * 钱包余额提现
     */
    public static final String balanceWithdraw = "wallet/balance";

    /**
     * 钱包状态
     */
    public static final String walletStatus = "base/getUserStatus";


    /**
     * AI推荐接口
     */
    public static final String recommendAI = "data/recommend/ai";

    /**
     * 腾讯云验证
     */
    public static final String tencentUserVerify = "member/mobile/verify/tencent";
    /**
     * 首页运营安位接口
     */
    public static final String servers = "servers";
    /**
     * 地区
     */
    public static final String areas = "areas";
}
