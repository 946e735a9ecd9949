/*
 * Holds one news item together with the lists and objects that make up a whole feed page, such as
 * ad slots, live streams, subscriptions, lessons, search results and category navigation. Several
 * lists hold NewsModel again, so one instance can be a page whose children are items of the same
 * type. Each constructor except the no-argument one and the int one also writes a fixed code into
 * newFragmentType that goes with the field it fills. The class is Serializable, and configModule
 * and isExposed are transient, so they are left out when an instance is serialized. A few derived
 * checks read several fields at once: getShorttitle, isNotFoshanPlusNews, containVideo and
 * onlyText.
 */
package com.garlevel.fs_plus.model;

import android.text.TextUtils;

import com.garlevel.fs_plus.common.data.entity.AIRecItem;
import com.garlevel.fs_plus.model.config.ModuleModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表 model
 */
public class NewsModel implements Serializable {

    /**
     * 推荐回顾课程
     */
    private List<ProgressModel> lessonProgress;
    /**
     * Typed as NewsModel itself, like recommendLessons, scrollVideos, topNews, secondTopNews,
     * news, subNews and searchNewslist, so a page object can carry nested items built from the
     * same fields.
     */
    private List<NewsModel> continueLessons;
    private List<NewsModel> recommendLessons;// 推荐课程
    /**
     * Each ad slot is its own list field, and every list field in the class starts as null.
     * Getters return null until a setter runs, so a caller must null-check before calling size()
     * or iterating.
     */
    private List<AdsModel> secondBottomAds;
    private List<AdsModel> categoryTopAds;
    private List<AdsModel> secondTopAds;
    private List<AdsModel> newsFlashAds;
    private List<NewsModel> scrollVideos;
    private List<AdsModel> dataMidTags;
    private List<AdsModel> advBanner2;
    /**
     * Community entries use CommunityListModel, not NewsModel, so they hold none of the news
     * fields or fragment-type codes defined here.
     */
    private List<CommunityListModel> communitiesDatas;
    private List<AdsModel> belowCommunityAds;
    private List<AdsModel> secondTopTopicAds;
    private HotInfo hotInfo;//热搜榜单
    /**
     * Getters like this return the stored list object itself, not a copy, so a caller that adds or
     * removes entries changes this model's content directly.
     */
    public List<AdsModel> getAdvBanner2() {
        return advBanner2;
    }

    /**
     * Setters like this keep the reference they are given, so later changes the caller makes to
     * that list show up here. Passing null clears the slot.
     */
    public void setAdvBanner2(List<AdsModel> advBanner2) {
        this.advBanner2 = advBanner2;
    }

    public List<AdsModel> getSecondTopTopicAds() {
        return secondTopTopicAds;
    }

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

    public List<NewsModel> getScrollVideos() {
        return scrollVideos;
    }

    public void setScrollVideos(List<NewsModel> scrollVideos) {
        this.scrollVideos = scrollVideos;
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

    public List<AdsModel> getCategoryTopAds() {
        return categoryTopAds;
    }

    public void setCategoryTopAds(List<AdsModel> categoryTopAds) {
        this.categoryTopAds = categoryTopAds;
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

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    /**
     * isPlaying is not transient, unlike isExposed, so its current value is written out with the
     * item whenever the object is serialized.
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public SubscriptionItemModel getSubscriptionItemModel() {
        return subscriptionItemModel;
    }

    public void setSubscriptionItemModel(SubscriptionItemModel subscriptionItemModel) {
        this.subscriptionItemModel = subscriptionItemModel;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    /**
     * These fields are declared between methods, and others sit at the end of the class. Java
     * allows fields anywhere in a class body, so their placement has no effect on initialisation
     * or behaviour.
     */
    private SubscriptionItemModel subscriptionItemModel;
    private boolean supported;
    private boolean isPlaying;

    public TopicModel getTopicModel() {
        return topicModel;
    }

    public void setTopicModel(TopicModel topicModel) {
        this.topicModel = topicModel;
    }

    private TopicModel topicModel;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public int getEditorid() {
        return editorid;
    }

    public void setEditorid(int editorid) {
        this.editorid = editorid;
    }

    public String getHtmlDigest() {
        return htmlDigest;
    }

    public void setHtmlDigest(String htmlDigest) {
        this.htmlDigest = htmlDigest;
    }

    public String getHtmlbody() {
        return htmlbody;
    }

    public void setHtmlbody(String htmlbody) {
        this.htmlbody = htmlbody;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLeadRead() {
        return leadRead;
    }

    public void setLeadRead(String leadRead) {
        this.leadRead = leadRead;
    }

    /**
     * publishtime and publishTime are two separate fields that differ only in letter case. This
     * getter and setter touch only the lower-case one, so setting one never changes the other.
     */
    public String getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Falls back to the full title when shorttitle is null or has length zero. For example,
     * shorttitle "" and title "City news" returns "City news", while shorttitle "News" returns
     * "News". A string of spaces is not empty to TextUtils.isEmpty, so it is returned as it is. If
     * both fields are null, the result is null.
     */
    public String getShorttitle() {
        if (TextUtils.isEmpty(shorttitle)) {
            return title;
        }

        return shorttitle;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    /**
     * sno is a plain int and defaults to 0. The three-argument constructor sets it together with
     * topicTitle and topicId.
     */
    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public String getTopTime() {
        return topTime;
    }

    public void setTopTime(String topTime) {
        this.topTime = topTime;
    }

    public int getWordcount() {
        return wordcount;
    }

    public void setWordcount(int wordcount) {
        this.wordcount = wordcount;
    }

    /**
     * Returns 0 for an instance built with the no-argument constructor. Each constructor that
     * takes a payload sets its own fixed code instead.
     */
    public int getNewFragmentType() {
        return newFragmentType;
    }

    public void setNewFragmentType(int newFragmentType) {
        this.newFragmentType = newFragmentType;
    }

    public NewsVoteExtModel getNewsvote() {
        return newsvote;
    }

    public void setNewsvote(NewsVoteExtModel newsvote) {
        this.newsvote = newsvote;
    }

    public List<AuthorModel> getAuthorList() {
        return authorList;
    }

    public void setAuthorList(List<AuthorModel> authorList) {
        this.authorList = authorList;
    }

    public List<CategoryModel> getRelatedCategory() {
        return relatedCategory;
    }

    public void setRelatedCategory(List<CategoryModel> relatedCategory) {
        this.relatedCategory = relatedCategory;
    }

    public NewsPubExtModel getNewsPubExt() {
        return newsPubExt;
    }

    public void setNewsPubExt(NewsPubExtModel newsPubExt) {
        this.newsPubExt = newsPubExt;
    }

    public LiveModel getLiveModel() {
        return liveModel;
    }

    public void setLiveModel(LiveModel liveModel) {
        this.liveModel = liveModel;
    }

    public List<NewsMediaModel> getListpic() {
        return listpic;
    }

    public void setListpic(List<NewsMediaModel> listpic) {
        this.listpic = listpic;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getTopicNewsLabel() {
        return topicNewsLabel;
    }

    public void setTopicNewsLabel(String topicNewsLabel) {
        this.topicNewsLabel = topicNewsLabel;
    }

    public List<NewsMediaModel> getListvideo() {
        return listvideo;
    }

    public void setListvideo(List<NewsMediaModel> listvideo) {
        this.listvideo = listvideo;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public int getReviewcount() {
        return reviewcount;
    }

    public void setReviewcount(int reviewcount) {
        this.reviewcount = reviewcount;
    }

    public int getPushId() {
        return pushId;
    }

    public void setPushId(int pushId) {
        this.pushId = pushId;
    }

    /**
     * Reads the camel-case publishTime field, separate from getPublishtime. Both names may carry
     * values at once.
     */
    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public ArrayList<LiveModel> getLiveModels() {
        return liveModels;
    }

    public void setLiveModels(ArrayList<LiveModel> liveModels) {
        this.liveModels = liveModels;
    }

    /**
     * specialSno is a boxed Long that starts at -1 rather than null. A caller can still store null
     * through the setter, and unboxing that null to a long throws NullPointerException.
     */
    public Long getSpecialSno() {
        return specialSno;
    }

    public void setSpecialSno(Long specialSno) {
        this.specialSno = specialSno;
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

    public List<AdsModel> getAdvBanner() {
        return advBanner;
    }

    public void setAdvBanner(List<AdsModel> advBanner) {
        this.advBanner = advBanner;
    }

    public List<AdsModel> getCategoryMidAds() {
        return categoryMidAds;
    }

    public void setCategoryMidAds(List<AdsModel> categoryMidAds) {
        this.categoryMidAds = categoryMidAds;
    }

    /**
     * isDataBack is also a public field, so code can read or write it directly without this
     * accessor. Both routes see the same value.
     */
    public boolean isDataBack() {
        return isDataBack;
    }

    public void setDataBack(boolean dataBack) {
        isDataBack = dataBack;
    }

    public List<CommentModel> getReviews() {
        return reviews;
    }

    public void setReviews(List<CommentModel> reviews) {
        this.reviews = reviews;
    }

    public FaceModel getFace() {
        return face;
    }

    public void setFace(FaceModel face) {
        this.face = face;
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

    public void setZoneHotKeyword(List<CategoryModel> zoneHotKeyword) {
        this.zoneHotKeyword = zoneHotKeyword;
    }

    public CategoryModel getCategory() {
        return category;
    }

    public void setCategory(CategoryModel category) {
        this.category = category;
    }

    public AIRecItem getAirecResultItem() {
        return airecResultItem;
    }

    public void setAirecResultItem(AIRecItem airecResultItem) {
        this.airecResultItem = airecResultItem;
    }

    /**
     * recommendDataInfo is public as well, so direct field writes and this setter change the same
     * value.
     */
    public CategoryRecommendDataInfo getRecommendDataInfo() {
        return recommendDataInfo;
    }

    public void setRecommendDataInfo(CategoryRecommendDataInfo recommendDataInfo) {
        this.recommendDataInfo = recommendDataInfo;
    }

    public List<RunimgModel> getRunimgs() {
        return runimgs;
    }

    public void setRunimgs(List<RunimgModel> runimgs) {
        this.runimgs = runimgs;
    }

    public NewsFlashModel getNewsFlash() {
        return newsFlash;
    }

    public void setNewsFlash(NewsFlashModel newsFlash) {
        this.newsFlash = newsFlash;
    }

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

    public List<CategoryModel> getArea() {
        return area;
    }

    public void setArea(List<CategoryModel> area) {
        this.area = area;
    }

    public List<CategoryModel> getAreaFour() {
        return areaFour;
    }

    public void setAreaFour(List<CategoryModel> areaFour) {
        this.areaFour = areaFour;
    }

    public List<CategoryModel> getRecommendSchools() {
        return recommendSchools;
    }

    public void setRecommendSchools(List<CategoryModel> recommendSchools) {
        this.recommendSchools = recommendSchools;
    }

    public List<CategoryModel> getRecommendChannels() {
        return recommendChannels;
    }

    public void setRecommendChannels(List<CategoryModel> recommendChannels) {
        this.recommendChannels = recommendChannels;
    }

    public List<AdsModel> getFloatingAds() {
        return floatingAds;
    }

    public void setFloatingAds(List<AdsModel> floatingAds) {
        this.floatingAds = floatingAds;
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

    public List<CategoryModel> getStreet() {
        return street;
    }

    public void setStreet(List<CategoryModel> street) {
        this.street = street;
    }

    public List<AuthorModel> getPopAuthors() {
        return popAuthors;
    }

    public void setPopAuthors(List<AuthorModel> popAuthors) {
        this.popAuthors = popAuthors;
    }

    public List<AdsModel> getAds() {
        return ads;
    }

    public void setAds(List<AdsModel> ads) {
        this.ads = ads;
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

    public LiveAnnounceModel getLiveAnnounce() {
        return liveAnnounce;
    }

    public void setLiveAnnounce(LiveAnnounceModel liveAnnounce) {
        this.liveAnnounce = liveAnnounce;
    }

    public List<LiveModel> getLiveRecommend() {
        return liveRecommend;
    }

    public void setLiveRecommend(List<LiveModel> liveRecommend) {
        this.liveRecommend = liveRecommend;
    }

    public List<SubscriptionItemModel> getSubscriptioneds() {
        return subscriptioneds;
    }

    public void setSubscriptioneds(List<SubscriptionItemModel> subscriptioneds) {
        this.subscriptioneds = subscriptioneds;
    }

    /**
     * configModule is transient, so an instance rebuilt by Java deserialization returns null here
     * until the module is set again.
     */
    public ModuleModel getConfigModule() {
        return configModule;
    }

    public void setConfigModule(ModuleModel configModule) {
        this.configModule = configModule;
    }

    /**
     * 标签
     */
    private List<String> labels;

    /**
     * labels starts as null, like every other list here. It is stored and returned by reference.
     */
    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    /**
     * Leaves every reference field null except specialSno, which is -1. It leaves every int at 0
     * and every boolean false except those given values in their declarations.
     */
    public NewsModel() {
    }

    /**
     * Sets only the fragment-type code, so the caller chooses the code. All content fields stay at
     * their defaults.
     */
    public NewsModel(int newFragmentType) {
        this.newFragmentType = newFragmentType;
    }

    /**
     * Builds a label-only entry. It fills topicNewsLabel and sets newFragmentType to 109, and
     * every other field keeps its default.
     */
    public NewsModel(String topicNewsLabel) {
        this.topicNewsLabel = topicNewsLabel;
        this.newFragmentType = 109;
    }

    /**
     * Fills the three topic fields and sets newFragmentType to 803. The sno passed here is the
     * same field that getSno returns for ordinary items.
     */
    public NewsModel(String topicTitle, int topicId, int sno) {
        this.topicTitle = topicTitle;
        this.topicId = topicId;
        this.sno = sno;
        this.newFragmentType = 803;
    }

    /**
     * Wraps a single LiveModel and sets newFragmentType to 106. The plural liveModels field stays
     * null.
     */
    public NewsModel(LiveModel liveModel) {
        this.liveModel = liveModel;
        this.newFragmentType = 106;
    }


    /**
     * Wraps a LiveAnnounceModel and sets newFragmentType to 108. It does not touch liveModel or
     * liveModels.
     */
    public NewsModel(LiveAnnounceModel liveAnnounce) {
        this.liveAnnounce = liveAnnounce;
        this.newFragmentType = 108;

    }

    /**
     * Keeps the given ArrayList by reference in liveModels and sets newFragmentType to 919. The
     * single liveModel field stays null.
     */
    public NewsModel(ArrayList<LiveModel> liveModels) {
        this.liveModels = liveModels;
        this.newFragmentType = 919;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    /**
     * isExposed is transient, so after Java deserialization it reads false whatever it was before
     * serialization.
     */
    public boolean isExposed() {
        return isExposed;
    }

    public void setExposed(boolean exposed) {
        isExposed = exposed;
    }

    // 外部来源的新闻：没有本平台 id，只带 dataId
    public boolean isNotFoshanPlusNews() {
        // Needs all three conditions. With id 0 and dataId "a1" it returns true. With id 0 and
        // dataId "" or null it returns false. With id 42 it returns false whatever dataId holds.
        // Since id defaults to 0, a fresh model only has to receive a non-empty dataId to count.
        return this.id == 0 && this.dataId != null && this.dataId.length() > 0;
    }

    /**
     * True as soon as listvideo holds at least one entry, for example a list of size 1. A null
     * list or an empty list gives false. The entries themselves are not inspected.
     */
    public boolean containVideo() {
        return this.listvideo != null && this.listvideo.size() > 0;
    }

    /**
     * The null test comes first, so getFaceimgpath is never called on a null newsPubExt. For
     * example, a non-null newsPubExt with face image "a.jpg" and showstyle 8 gives true, and the
     * same with showstyle 1 gives false. An empty or null image path gives true whatever the
     * style.
     */
    public boolean onlyText() {
        // 仅包含标题属于纯文本信息流
        return this.newsPubExt == null
                || TextUtils.isEmpty(this.newsPubExt.getFaceimgpath())
                || this.newsPubExt.getShowstyle() == 8;
    }

    private LiveAnnounceModel liveAnnounce;
    private String topicTitle;
    private int topicId;
    private List<LiveModel> liveRecommend;
    private List<SubscriptionItemModel> subscriptioneds;
    private List<AdsModel> floatingAds;
    private String author;
    private String body;
    private String createtime;
    /**
     * dataId is compared against id in isNotFoshanPlusNews. Only its nullness and length matter
     * there.
     */
    private String dataId;
    private String digest;
    private String editor;
    private int editorid;
    private String htmlDigest;
    private String htmlbody;
    /**
     * Defaults to 0, and isNotFoshanPlusNews treats 0 as having no id of its own.
     */
    private int id;
    private String leadRead;
    private String publishtime;
    private String score;
    /**
     * Raw short title. getShorttitle hides it when it is null or empty and returns title instead.
     */
    private String shorttitle;
    private int sno;
    private String source;
    private String title;
    private int topFlag;
    private String topTime;
    private int wordcount;

    private String pushTime;

    /**
     * Set by the constructors and by its setter. The class itself never reads it except in
     * getNewFragmentType.
     */
    private int newFragmentType;

    private LiveModel liveModel;
    private List<NewsMediaModel> listpic;
    private List<NewsMediaModel> listvideo;
    private String showTime;
    private int reviewcount;
    private int pushId;
    private String publishTime;
    /**
     * The explicit null matches Java's default for fields. Only the 919 constructor and
     * setLiveModels fill it.
     */
    private ArrayList<LiveModel> liveModels = null;
    /**
     * Public field with a -1 default, readable and writable directly as well as through the boxed
     * Long accessors.
     */
    public Long specialSno = -1L;
    private List<NewsModel> topNews;
    private List<NewsModel> secondTopNews;
    private List<CategoryModel> zoneHotNews;
    private List<HotReviewModel> hotReview;
    private List<AdsModel> advBanner;
    private List<AdsModel> categoryMidAds;
    /**
     * The explicit false matches the default. The field is public, so it may be changed without
     * calling setDataBack.
     */
    public boolean isDataBack = false;
    private List<CommentModel> reviews;
    private FaceModel face;
    private List<HotWordModel> hotWords;
    private List<CategoryModel> zoneHotKeyword;
    // 推荐
    private AIRecItem airecResultItem;
    /**
     * Public field. Any code holding the instance can replace it directly.
     */
    public CategoryRecommendDataInfo recommendDataInfo;
    private List<RunimgModel> runimgs;
    private NewsFlashModel newsFlash;
    private SubscriptionModel subscription;
    private List<TopicModel> topic;
    private List<NewsModel> news;
    // 招生--区域导航
    private List<CategoryModel> area;
    // 招生--校园导航
    private List<CategoryModel> areaFour;
    private List<CategoryModel> recommendSchools;
    private List<CategoryModel> recommendChannels;
    private List<LiveModel> topLives;
    private List<LiveModel> nowLives;
    private List<CategoryModel> street;
    /**
     * Author lists appear twice: popAuthors here and authorList further down. They are separate
     * fields, and setting one does not affect the other.
     */
    private List<AuthorModel> popAuthors;
    private List<AdsModel> ads;
    private List<NewsModel> subNews;
    private List<SubscriptionTypesModel> subscriptionTypes;
    private List<SubscriptionItemModel> subscriptions;
    private List<SubscriptionItemModel> mySubscriptions;
    private List<NewsModel> searchNewslist;
    private List<TopicModel> searchTopics;
    private List<SubscriptionItemModel> searchSubscriptions;
    private NewsVoteExtModel newsvote;
    /**
     * Read by onlyText, which checks the face image path and the showstyle of this object.
     */
    private NewsPubExtModel newsPubExt;
    private List<AuthorModel> authorList;
    private List<CategoryModel> relatedCategory;
    private CategoryModel category;
    /**
     * 是否收藏
     */
    private boolean collected;
    /**
     * Filled by the single-String constructor. Any other construction leaves it null until
     * setTopicNewsLabel runs.
     */
    private String topicNewsLabel;

    //配置文件
    private transient ModuleModel configModule;

    /**
     * Transient, so Java serialization skips it. It starts false and stays false until setExposed
     * is called on this instance.
     */
    private transient boolean isExposed;
}
