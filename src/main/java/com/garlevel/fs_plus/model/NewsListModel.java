/*
 * Holds, as a plain mutable bean, the many lists and single objects that one response can carry,
 * each reached through a getter and setter pair that reads or replaces one field and does nothing
 * else. No constructor is declared, so every field starts null and stays null until its setter
 * runs; callers must null-check any slot that might not have been filled. Setters keep the exact
 * reference they are given, so the caller and this model share one list, and a later add or remove
 * on either side shows in both. No member validates, copies or combines values, and no field
 * depends on another.
 */
package com.garlevel.fs_plus.model;

import java.util.List;

/**
 * Unlike NewsMediaPlayedModel, this class does not implement Serializable, so ObjectOutputStream
 * would reject an instance with NotSerializableException.
 */
public class NewsListModel {
    private List<SubscriptionTypesModel> subscriptionTypes;
    /**
     * subscriptions, mySubscriptions, searchSubscriptions and subscriptioneds all hold
     * SubscriptionItemModel, so the element type cannot tell the slots apart; a list set on one
     * never appears in another, and the field chosen is the only distinction.
     */
    private List<SubscriptionItemModel> subscriptions;
    private List<SubscriptionItemModel> mySubscriptions;
    private List<RunimgModel> runimgs;
    /**
     * newsFlash, subscription, liveAnnounce and hotInfo each hold one object rather than a list,
     * so missing data reads as null with no empty-list form to fall back on.
     */
    private NewsFlashModel newsFlash;
    private SubscriptionModel subscription;
    private List<TopicModel> topic;
    /**
     * The seven NewsModel lists (news, topNews, secondTopNews, searchNewslist, subNews,
     * recommendLessons, continueLessons) are separate references; filling news does not fill
     * topNews or any other of them.
     */
    private List<NewsModel> news;
    /**
     * Same type and name as NewsLiveModel's liveAnnounce, but the two classes share no state, so
     * filling one leaves the other null.
     */
    private LiveAnnounceModel liveAnnounce;  //直播预告
    private List<LiveModel> liveRecommend; //直播推荐
    /**
     * The seven CategoryModel lists (area, zoneHotNews, zoneHotKeyword, street, areaFour,
     * recommendSchools, recommendChannels) are independent; none is built from another.
     */
    private List<CategoryModel> area;
    private List<NewsModel> topNews;
    private List<NewsModel> secondTopNews;
    /**
     * Entries are CategoryModel, not NewsModel, so code that renders NewsModel items cannot take
     * this list directly.
     */
    private List<CategoryModel> zoneHotNews;
    private List<CategoryModel> zoneHotKeyword;
    private List<HotReviewModel> hotReview;
    private List<HotReviewModel> topHotReview;
    /**
     * advBanner is the first of eleven AdsModel lists in this class; each is its own slot, and an
     * item placed in one does not show up in any other.
     */
    private List<AdsModel> advBanner;
    private List<HotWordModel> hotWords;
    private List<NewsModel> searchNewslist;
    private List<TopicModel> searchTopics;
    private List<SubscriptionItemModel> searchSubscriptions;
    private List<NewsModel> subNews;
    private List<SubscriptionItemModel> subscriptioneds;
    private List<AuthorModel> popAuthors;
    private List<AdsModel> ads;
    private List<CategoryModel> street;
    private List<NewsModel> recommendLessons;
    private List<NewsModel> continueLessons;
    /**
     * Nothing here pairs lessonProgress entries with continueLessons or recommendLessons by index
     * or key; any matching has to be done by the caller.
     */
    private List<ProgressModel> lessonProgress;
    private List<AdsModel> newsFlashAds;
    private List<CategoryModel> areaFour;
    private List<CategoryModel> recommendSchools;
    private List<CategoryModel> recommendChannels;
    private List<AdsModel> categoryTopAds;
    private List<AdsModel> floatingAds;
    private List<LiveModel> nowLives;
    private List<LiveModel> topLives;
    private List<AdsModel> categoryMidAds;
    private List<AdsModel> secondBottomAds;
    /**
     * Typed as AdsModel like the ad slots, so it takes the same items as they do.
     */
    private List<AdsModel> dataMidTags;
    private HotInfo hotInfo;
    private List<AdsModel> secondTopAds;
    /**
     * The only field of type CommunityListModel; its list is kept apart from belowCommunityAds,
     * which holds AdsModel.
     */
    private List<CommunityListModel> communitiesDatas;
    private List<AdsModel> belowCommunityAds;
    private List<AdsModel> secondTopTopicAds;

    /**
     * Returns the stored reference itself, so changing the returned list changes this model too.
     */
    public List<AdsModel> getSecondTopTopicAds() {
        return secondTopTopicAds;
    }

    /**
     * Accepts null and replaces any earlier list outright; nothing is merged with what was stored.
     */
    public void setSecondTopTopicAds(List<AdsModel> secondTopTopicAds) {
        this.secondTopTopicAds = secondTopTopicAds;
    }

    public List<AdsModel> getBelowCommunityAds() {
        return belowCommunityAds;
    }

    public void setBelowCommunityAds(List<AdsModel> belowCommunityAds) {
        this.belowCommunityAds = belowCommunityAds;
    }

    public List<CommunityListModel> getCommunitiesDatas() {
        return communitiesDatas;
    }

    public void setCommunitiesDatas(List<CommunityListModel> communitiesDatas) {
        this.communitiesDatas = communitiesDatas;
    }

    public List<AdsModel> getSecondTopAds() {
        return secondTopAds;
    }

    public void setSecondTopAds(List<AdsModel> secondTopAds) {
        this.secondTopAds = secondTopAds;
    }

    public HotInfo getHotInfo() {
        return hotInfo;
    }

    public void setHotInfo(HotInfo hotInfo) {
        this.hotInfo = hotInfo;
    }

    public List<AdsModel> getDataMidTags() {
        return dataMidTags;
    }

    public void setDataMidTags(List<AdsModel> dataMidTags) {
        this.dataMidTags = dataMidTags;
    }

    public List<AdsModel> getSecondBottomAds() {
        return secondBottomAds;
    }

    public void setSecondBottomAds(List<AdsModel> secondBottomAds) {
        this.secondBottomAds = secondBottomAds;
    }

    public List<AdsModel> getCategoryMidAds() {
        return categoryMidAds;
    }

    public void setCategoryMidAds(List<AdsModel> categoryMidAds) {
        this.categoryMidAds = categoryMidAds;
    }

    public List<LiveModel> getTopLives() {
        return topLives;
    }

    public void setTopLives(List<LiveModel> topLives) {
        this.topLives = topLives;
    }

    public List<LiveModel> getNowLives() {
        return nowLives;
    }

    public void setNowLives(List<LiveModel> nowLives) {
        this.nowLives = nowLives;
    }

    public List<AdsModel> getFloatingAds() {
        return floatingAds;
    }

    public void setFloatingAds(List<AdsModel> floatingAds) {
        this.floatingAds = floatingAds;
    }

    public List<AdsModel> getCategoryTopAds() {
        return categoryTopAds;
    }

    public void setCategoryTopAds(List<AdsModel> categoryTopAds) {
        this.categoryTopAds = categoryTopAds;
    }

    public List<CategoryModel> getRecommendChannels() {
        return recommendChannels;
    }

    public void setRecommendChannels(List<CategoryModel> recommendChannels) {
        this.recommendChannels = recommendChannels;
    }

    public List<CategoryModel> getRecommendSchools() {
        return recommendSchools;
    }

    public void setRecommendSchools(List<CategoryModel> recommendSchools) {
        this.recommendSchools = recommendSchools;
    }

    public List<CategoryModel> getAreaFour() {
        return areaFour;
    }

    public void setAreaFour(List<CategoryModel> areaFour) {
        this.areaFour = areaFour;
    }

    public List<AdsModel> getNewsFlashAds() {
        return newsFlashAds;
    }

    public void setNewsFlashAds(List<AdsModel> newsFlashAds) {
        this.newsFlashAds = newsFlashAds;
    }

    public List<ProgressModel> getLessonProgress() {
        return lessonProgress;
    }

    public void setLessonProgress(List<ProgressModel> lessonProgress) {
        this.lessonProgress = lessonProgress;
    }

    public List<NewsModel> getContinueLessons() {
        return continueLessons;
    }

    public void setContinueLessons(List<NewsModel> continueLessons) {
        this.continueLessons = continueLessons;
    }

    public List<NewsModel> getRecommendLessons() {
        return recommendLessons;
    }

    public void setRecommendLessons(List<NewsModel> recommendLessons) {
        this.recommendLessons = recommendLessons;
    }

    public List<CategoryModel> getStreet() {
        return street;
    }

    public void setStreet(List<CategoryModel> street) {
        this.street = street;
    }

    public List<AdsModel> getAds() {
        return ads;
    }

    public void setAds(List<AdsModel> ads) {
        this.ads = ads;
    }

    public List<AuthorModel> getPopAuthors() {
        return popAuthors;
    }

    public void setPopAuthors(List<AuthorModel> popAuthors) {
        this.popAuthors = popAuthors;
    }

    public List<NewsModel> getSubNews() {
        return subNews;
    }

    public void setSubNews(List<NewsModel> subNews) {
        this.subNews = subNews;
    }

    public List<SubscriptionTypesModel> getSubscriptionTypes() {
        return subscriptionTypes;
    }

    public void setSubscriptionTypes(List<SubscriptionTypesModel> subscriptionTypes) {
        this.subscriptionTypes = subscriptionTypes;
    }

    public List<SubscriptionItemModel> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(List<SubscriptionItemModel> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public List<SubscriptionItemModel> getMySubscriptions() {
        return mySubscriptions;
    }

    public void setMySubscriptions(List<SubscriptionItemModel> mySubscriptions) {
        this.mySubscriptions = mySubscriptions;
    }

    /**
     * Under JavaBeans naming this pair exposes a property called searchNewslist; renaming the
     * methods changes the name a bean-based binder sees.
     */
    public List<NewsModel> getSearchNewslist() {
        return searchNewslist;
    }

    public void setSearchNewslist(List<NewsModel> searchNewslist) {
        this.searchNewslist = searchNewslist;
    }

    public List<TopicModel> getSearchTopics() {
        return searchTopics;
    }

    public void setSearchTopics(List<TopicModel> searchTopics) {
        this.searchTopics = searchTopics;
    }

    public List<SubscriptionItemModel> getSearchSubscriptions() {
        return searchSubscriptions;
    }

    public void setSearchSubscriptions(List<SubscriptionItemModel> searchSubscriptions) {
        this.searchSubscriptions = searchSubscriptions;
    }

    /**
     * Under JavaBeans naming this pair exposes a property called subscriptioneds, so renaming it
     * changes that property name.
     */
    public List<SubscriptionItemModel> getSubscriptioneds() {
        return subscriptioneds;
    }

    public void setSubscriptioneds(List<SubscriptionItemModel> subscriptioneds) {
        this.subscriptioneds = subscriptioneds;
    }

    public List<RunimgModel> getRunimgs() {
        return runimgs;
    }

    public void setRunimgs(List<RunimgModel> runimgs) {
        this.runimgs = runimgs;
    }

    /**
     * May return null when no flash item was set; newsFlashAds is a separate field and is not
     * derived from this one.
     */
    public NewsFlashModel getNewsFlash() {
        return newsFlash;
    }

    public void setNewsFlash(NewsFlashModel newsFlash) {
        this.newsFlash = newsFlash;
    }

    /**
     * Returns the single SubscriptionModel, which is independent of the subscriptions list;
     * setting one leaves the other as it was.
     */
    public SubscriptionModel getSubscription() {
        return subscription;
    }

    public void setSubscription(SubscriptionModel subscription) {
        this.subscription = subscription;
    }

    public List<TopicModel> getTopic() {
        return topic;
    }

    public void setTopic(List<TopicModel> topic) {
        this.topic = topic;
    }

    public List<NewsModel> getNews() {
        return news;
    }

    public void setNews(List<NewsModel> news) {
        this.news = news;
    }

    public LiveAnnounceModel getLiveAnnounce() {
        return liveAnnounce;
    }

    public void setLiveAnnounce(LiveAnnounceModel liveAnnounce) {
        this.liveAnnounce = liveAnnounce;
    }

    /**
     * Returns the same kind of list as NewsLiveModel.getLiveRecommend, but from this object's own
     * field.
     */
    public List<LiveModel> getLiveRecommend() {
        return liveRecommend;
    }

    public void setLiveRecommend(List<LiveModel> liveRecommend) {
        this.liveRecommend = liveRecommend;
    }

    public List<CategoryModel> getArea() {
        return area;
    }

    public void setArea(List<CategoryModel> area) {
        this.area = area;
    }

    public List<NewsModel> getTopNews() {
        return topNews;
    }

    public void setTopNews(List<NewsModel> topNews) {
        this.topNews = topNews;
    }

    public List<NewsModel> getSecondTopNews() {
        return secondTopNews;
    }

    public void setSecondTopNews(List<NewsModel> secondTopNews) {
        this.secondTopNews = secondTopNews;
    }

    public List<CategoryModel> getZoneHotNews() {
        return zoneHotNews;
    }

    public void setZoneHotNews(List<CategoryModel> zoneHotNews) {
        this.zoneHotNews = zoneHotNews;
    }

    public List<HotReviewModel> getHotReview() {
        return hotReview;
    }

    public void setHotReview(List<HotReviewModel> hotReview) {
        this.hotReview = hotReview;
    }

    public List<HotReviewModel> getTopHotReview() {
        return topHotReview;
    }

    public void setTopHotReview(List<HotReviewModel> topHotReview) {
        this.topHotReview = topHotReview;
    }

    public List<AdsModel> getAdvBanner() {
        return advBanner;
    }

    public void setAdvBanner(List<AdsModel> advBanner) {
        this.advBanner = advBanner;
    }

    public List<HotWordModel> getHotWords() {
        return hotWords;
    }

    public void setHotWords(List<HotWordModel> hotWords) {
        this.hotWords = hotWords;
    }

    public List<CategoryModel> getZoneHotKeyword() {
        return zoneHotKeyword;
    }

    /**
     * Like every setter here, stores the list as given; passing null returns the slot to its
     * initial state.
     */
    public void setZoneHotKeyword(List<CategoryModel> zoneHotKeyword) {
        this.zoneHotKeyword = zoneHotKeyword;
    }
}
