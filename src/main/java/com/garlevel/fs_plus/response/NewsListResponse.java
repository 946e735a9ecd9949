/*
 * Turns one page of news-list JSON into a flat list of NewsModel rows for display, plus the
 * cursors sno, specialSno and startId taken from the page's last item. Callers pick a mode by
 * chaining the setters before parseJson runs. parseJson tests live, subscription, search,
 * subscriptionChannel and mysubscription in that order, and the first true flag alone decides the
 * parse, with the general feed as fallback. Each special mode builds a fresh model and list. The
 * general feed keeps the parsed model and interleaves block rows, each a NewsModel tagged with a
 * numeric type code, with runs of up to three plain news items.
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.LiveModel;
import com.garlevel.fs_plus.model.NewsListModel;
import com.garlevel.fs_plus.model.NewsLiveModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.SubscriptionItemModel;
import com.garlevel.fs_plus.model.TopicModel;

import java.util.ArrayList;
import java.util.List;

public class NewsListResponse extends BaseResponse {
    public NewsListModel model;
    /**
     * Mode flags, all false by default; if several are set, only the one parseJson tests first
     * takes effect.
     */
    private boolean live = false, isVisitor = false, subscription = false, subscriptionChannel = false, mysubscription = false, search = false;
    private int searchType = 0;
    private boolean first = false;
    /**
     * Read only in the general feed: 0 puts the top-news row before the runimgs row, and any other
     * value reverses the two.
     */
    private int showStyle = 0;
    /**
     * Rows built by parseJson; null until parsed, and in the plain general-feed case it is the
     * parsed news list itself, which may be null.
     */
    public List<NewsModel> list;
    /**
     * Cursors start at -1 and keep their previous value when a page has no item to read them from.
     */
    public int sno = -1;
    public Long specialSno = -1L;
    public String startId = "-1";


    @Override
    public void parseJson(String json) {
        // Live mode builds an announce row first, then one row per current live, then the review
        // lives packed into shared rows.
        if (live) {
            model = new NewsListModel();
            list = new ArrayList<>(10);
            NewsLiveModel live = App.getGson().fromJson(json, NewsLiveModel.class);
            // On a null parse the method returns with an empty model and an empty list, so callers
            // still get non-null objects.
            if (live == null) {
                return;
            }
            // The announce is both stored on the model and wrapped as the first row.
            if (live.getLiveAnnounce() != null) {
                model.setLiveAnnounce(live.getLiveAnnounce());
                list.add(new NewsModel(live.getLiveAnnounce()));
            }
            if (live.getNowLives() != null && live.getNowLives().size() > 0) {
                for (LiveModel liveModel : live.getNowLives()) {
                    list.add(new NewsModel(liveModel));
                }
            }
            if (live.getReviewLives() != null && live.getReviewLives().size() > 0) {
                // review lives are shown two per item
                ArrayList<LiveModel> temp = null;
                // Null entries are skipped, and sno ends as the id of the last non-null review
                // live. A row is emitted only when a buffer reaches two, so 5 review lives give
                // rows for lives 1-2 and 3-4, and the fifth gets no row.
                for (LiveModel liveModel : live.getReviewLives()) {
                    if (liveModel == null)
                        continue;
                    sno = liveModel.getId();
                    // A fresh buffer starts on the first entry and after each completed pair, so
                    // each live sits in exactly one buffer.
                    if (temp == null || temp.size() == 2) {
                        temp = new ArrayList<>();
                    }
                    if (temp.size() < 2) {
                        temp.add(liveModel);
                    }
                    if (temp.size() == 2) {
                        list.add(new NewsModel(temp));
                    }
                }
            }
            return;
        }
        // Subscription mode copies the four subscription sections into a fresh model; the rows
        // differ between the first page and later pages.
        if (subscription) {
            model = new NewsListModel();
            list = new ArrayList<>(10);
            NewsListModel subModel = App.getGson().fromJson(json, NewsListModel.class);
            if (subModel == null) {
                return;
            }
            model.setMySubscriptions(subModel.getMySubscriptions());
            model.setSubNews(subModel.getSubNews());
            model.setSubscriptions(subModel.getSubscriptions());
            model.setSubscriptionTypes(subModel.getSubscriptionTypes());
            // The first page opens with a 901 header row holding the user's subscriptions and the
            // subscription types.
            if (first) {
                NewsModel mySub = new NewsModel(901);
                mySub.setMySubscriptions(subModel.getMySubscriptions());
                mySub.setSubscriptionTypes(subModel.getSubscriptionTypes());
                list.add(mySub);
                // The 902 row goes after the fifth news item only when the user has subscriptions
                // and more than five news items arrived. With 8 items the rows are 901, items 1-5,
                // 902, items 6-8. With exactly 5 items, or no subscriptions, they are 901, 902,
                // items 1-5.
                if (subModel.getMySubscriptions() != null && subModel.getMySubscriptions().size() > 0 && subModel.getSubNews() != null && subModel.getSubNews().size() > 5) {
                    list.addAll(subModel.getSubNews().subList(0, 5));
                    NewsModel hotNews = new NewsModel(902);
                    hotNews.setSubscription(subModel.getSubscription());
                    hotNews.setSubscriptions(subModel.getSubscriptions());
                    list.add(hotNews);
                    // addAll copies the elements of each subList view into list, so list does not
                    // stay tied to the parsed news list's structure.
                    list.addAll(subModel.getSubNews().subList(5, subModel.getSubNews().size()));
                } else {
                    NewsModel hotNews = new NewsModel(902);
                    hotNews.setSubscription(subModel.getSubscription());
                    hotNews.setSubscriptions(subModel.getSubscriptions());
                    list.add(hotNews);
                    if (subModel.getSubNews() != null)
                        list.addAll(subModel.getSubNews());
                }
            } else {
                // Later pages carry only the news rows, with no header or 902 row.
                if (subModel.getSubNews() != null)
                    list.addAll(subModel.getSubNews());
            }
            if (subModel.getSubNews() != null && subModel.getSubNews().size() > 0) {
                // startId is the last news item's id turned into a string; an empty page leaves it
                // unchanged.
                startId = subModel.getSubNews().get(subModel.getSubNews().size() - 1).getId() + "";
            }
            return;
        }
        // Search mode lists the news hits as rows; subscription hits are never added as rows.
        if (search) {
            model = new NewsListModel();
            list = new ArrayList<>(10);
            NewsListModel searchModel = App.getGson().fromJson(json, NewsListModel.class);
            if (searchModel == null) {
                return;
            }
            if (searchModel.getSearchNewslist() != null && searchModel.getSearchNewslist().size() > 0)
                list.addAll(searchModel.getSearchNewslist());
            // The cursor comes from the last news hit, except for searchType 3, where it comes
            // from the last subscription hit.
            if (searchType != 3) {
                if (searchModel.getSearchNewslist() != null && searchModel.getSearchNewslist().size() > 0)
                    startId = searchModel.getSearchNewslist().get(searchModel.getSearchNewslist().size() - 1).getId() + "";
            } else {
                if (searchModel.getSearchSubscriptions() != null && searchModel.getSearchSubscriptions().size() > 0)
                    startId = searchModel.getSearchSubscriptions().get(searchModel.getSearchSubscriptions().size() - 1).getId();
            }
            return;
        }

        // Subscription-channel mode wraps each subscription in an 801 row and takes startId from
        // the last subscription.
        if (subscriptionChannel) {
            model = new NewsListModel();
            list = new ArrayList<>(10);
            NewsListModel subscriptionModel = App.getGson().fromJson(json, NewsListModel.class);
            if (subscriptionModel == null) {
                return;
            }
            if (subscriptionModel.getSubscriptions() != null && subscriptionModel.getSubscriptions().size() > 0) {
                for (SubscriptionItemModel subscriptionItemModel : subscriptionModel.getSubscriptions()) {
                    // The style is set on the parsed item itself before it is wrapped, so the row
                    // carries style 1.
                    subscriptionItemModel.setShowStlye(1);
                    NewsModel item = new NewsModel(801);
                    item.setSubscriptionItemModel(subscriptionItemModel);
                    list.add(item);
                }
            }

            if (subscriptionModel.getSubscriptions() != null && subscriptionModel.getSubscriptions().size() > 0) {
                startId = subscriptionModel.getSubscriptions().get(subscriptionModel.getSubscriptions().size() - 1).getId();
            }
            return;
        }

        // My-subscription mode works like the channel mode, but over the subscribed items, with an
        // optional 903 type row at the top.
        if (mysubscription) {
            model = new NewsListModel();
            list = new ArrayList<>(10);
            NewsListModel subscriptionModel = App.getGson().fromJson(json, NewsListModel.class);
            if (subscriptionModel == null) {
                return;
            }
            // The 903 row, and the subscription types on the model, are set only on the first page
            // and only when types are present.
            if (first && subscriptionModel.getSubscriptionTypes() != null && subscriptionModel.getSubscriptionTypes().size() > 0) {
                model.setSubscriptionTypes(subscriptionModel.getSubscriptionTypes());
                NewsModel type = new NewsModel(903);
                type.setSubscriptionTypes(subscriptionModel.getSubscriptionTypes());
                list.add(type);
            }

            if (subscriptionModel.getSubscriptioneds() != null && subscriptionModel.getSubscriptioneds().size() > 0) {
                for (SubscriptionItemModel subscriptionItemModel : subscriptionModel.getSubscriptioneds()) {
                    subscriptionItemModel.setShowStlye(1);
                    NewsModel item = new NewsModel(801);
                    item.setSubscriptionItemModel(subscriptionItemModel);
                    list.add(item);
                }
            }

            if (subscriptionModel.getSubscriptioneds() != null && subscriptionModel.getSubscriptioneds().size() > 0) {
                startId = subscriptionModel.getSubscriptioneds().get(subscriptionModel.getSubscriptioneds().size() - 1).getId();
            }
            return;
        }
        // General feed: the parsed model is kept, and list is either its news list or a mix built
        // from its sections.
        model = App.getGson().fromJson(json, NewsListModel.class);
        if (model == null)
            return;

        // The steps below take items from the head of newsModels one at a time; whatever is left
        // is appended at the end.
        List<NewsModel> newsModels = model.getNews();
        if (newsModels != null && newsModels.size() > 0) {
            // The cursors come from the last news item before any reordering, so they reflect the
            // page's end wherever items land in list.
            sno = newsModels.get(newsModels.size() - 1).getSno();
            specialSno = newsModels.get(newsModels.size() - 1).getSpecialSno();
        }

        // With none of these six sections present, the news list becomes list directly and no
        // block rows are added.
        if (model.getRunimgs() == null && model.getNewsFlash() == null && model.getArea() == null && model.getSubscription() == null && model.getTopic() == null && model.getTopNews() == null) {
            list = newsModels;
        } else {
            list = new ArrayList<>(10);

            // Block rows follow in a fixed order. Each is skipped when its section is null, and
            // most are also skipped when it is empty.
            if (model.getCategoryTopAds() != null && model.getCategoryTopAds().size() > 0) {
                NewsModel newsModel = new NewsModel(918);
                newsModel.setCategoryTopAds(model.getCategoryTopAds());
                list.add(newsModel);
            }

            // showStyle 0 puts 917 top news above the 101 runimgs row; any other value puts
            // runimgs first.
            if (showStyle == 0) {
                if (model.getTopNews() != null && model.getTopNews().size() > 0) {
                    NewsModel newsModel = new NewsModel(917);
                    newsModel.setTopNews(model.getTopNews());
                    list.add(newsModel);
                }

                if (model.getRunimgs() != null && model.getRunimgs().size() > 0) {
                    NewsModel newsModel = new NewsModel(101);
                    newsModel.setRunimgs(model.getRunimgs());
                    list.add(newsModel);
                }
            } else {
                if (model.getRunimgs() != null && model.getRunimgs().size() > 0) {
                    NewsModel newsModel = new NewsModel(101);
                    newsModel.setRunimgs(model.getRunimgs());
                    list.add(newsModel);
                }

                if (model.getTopNews() != null && model.getTopNews().size() > 0) {
                    NewsModel newsModel = new NewsModel(917);
                    newsModel.setTopNews(model.getTopNews());
                    list.add(newsModel);
                }
            }

            // The 103 area row appears only when there is no zone hot news; when zone hot news
            // exists, a 921 row is added further down.
            if ((model.getZoneHotNews() == null || model.getZoneHotNews().size() == 0) && model.getArea() != null && model.getArea().size() > 0) {
                NewsModel newsModel = new NewsModel(103);
                newsModel.setArea(model.getArea());
                list.add(newsModel);
            }

            if (model.getAreaFour() != null && model.getAreaFour().size() > 0) {
                NewsModel newsModel = new NewsModel(912);
                newsModel.setAreaFour(model.getAreaFour());
                list.add(newsModel);
            }

            // Hot words and, below, the zone hot keyword are only null-checked, so an empty value
            // still produces a row.
            if (model.getHotWords() != null) {
                NewsModel newsModel = new NewsModel(102);
                newsModel.setHotWords(model.getHotWords());
                list.add(newsModel);
            }

            if (model.getSecondTopAds() != null && model.getSecondTopAds().size() > 0) {
                NewsModel newsModel = new NewsModel(963);
                newsModel.setSecondTopAds(model.getSecondTopAds());
                list.add(newsModel);
            }

            // Each top live becomes its own row, and the second-top news items below are added as
            // they are, without a wrapper.
            if (model.getTopLives() != null && model.getTopLives().size() > 0) {
                for (LiveModel liveModel : model.getTopLives()) {
                    list.add(new NewsModel(liveModel));
                }
            }

            if (model.getSecondTopNews() != null && model.getSecondTopNews().size() > 0) {
                list.addAll(model.getSecondTopNews());
            }

            if (model.getSecondTopTopicAds() != null && model.getSecondTopTopicAds().size() > 0) {
                NewsModel newsModel = new NewsModel(966);
                newsModel.setSecondTopTopicAds(model.getSecondTopTopicAds());
                list.add(newsModel);
            }

            // First topic pass: the first topic whose newsListTopFlag is 1 becomes a 900 row and
            // is removed from the topic list, so the later topic passes do not show it again. If
            // no topic is flagged, nothing is added here.
            if (model.getTopic() != null && model.getTopic().size() > 0) {
                TopicModel topicModel = null;
                int topicSize = model.getTopic().size();
                for (int i = 0; i < topicSize; i++) {
                    TopicModel tm = model.getTopic().get(i);
                    if (tm.getNewsListTopFlag() == 1) {
                        topicModel = tm;
                        break;
                    }
                }

                if (topicModel != null) {
                    model.getTopic().remove(topicModel);
                    NewsModel newsModel = new NewsModel(900);
                    newsModel.setTopicModel(topicModel);
                    list.add(newsModel);
                }
            }

            if (model.getTopHotReview() != null && model.getTopHotReview().size() > 0) {
                NewsModel newsModel = new NewsModel(922);
                newsModel.setHotReview(model.getTopHotReview());
                list.add(newsModel);
            }

            if (model.getSecondBottomAds() != null && model.getSecondBottomAds().size() > 0) {
                NewsModel newsModel = new NewsModel(935);
                newsModel.setSecondBottomAds(model.getSecondBottomAds());
                list.add(newsModel);
            }

            if (model.getStreet() != null && model.getStreet().size() > 0) {
                NewsModel newsModel = new NewsModel(906);
                newsModel.setStreet(model.getStreet());
                list.add(newsModel);
            }

            if (model.getZoneHotKeyword() != null) {
                NewsModel newsModel = new NewsModel(924);
                newsModel.setZoneHotKeyword(model.getZoneHotKeyword());
                list.add(newsModel);
            }

            // The 961 row needs both hotInfo and its hot words. It is made with the no-argument
            // constructor and gets its type through setNewFragmentType.
            if (model.getHotInfo() != null && model.getHotInfo().getHotWords() != null) {
                NewsModel newsModel = new NewsModel();
                newsModel.setHotInfo(model.getHotInfo());
                newsModel.setNewFragmentType(961);
                list.add(newsModel);
            }

            // Up to three news items follow the top blocks. Each step takes the head of newsModels
            // and removes it, so a short list just gives fewer rows.
            if (newsModels != null && newsModels.size() > 0) {
                NewsModel news = newsModels.get(0);
                list.add(news);
                newsModels.remove(news);
            }

            if (newsModels != null && newsModels.size() > 0) {
                NewsModel news = newsModels.get(0);
                list.add(news);
                newsModels.remove(news);
            }

            if (newsModels != null && newsModels.size() > 0) {
                NewsModel news = newsModels.get(0);
                list.add(news);
                newsModels.remove(news);
            }

            // showAd records that the current group added a block; when set, up to three news
            // items follow the group and the flag is cleared. Example: with 10 news items, and mid
            // ads, current lives and hot review present, 3 items go after the top blocks and 3
            // after each of the first two groups, and the last item joins the tail.
            boolean showAd = false;
            //显示中区
            if (model.getCategoryMidAds() != null && model.getCategoryMidAds().size() > 0) {
                NewsModel newsModel = new NewsModel(930);
                newsModel.setCategoryMidAds(model.getCategoryMidAds());
                list.add(newsModel);
                showAd = true;
            }

            // Second topic pass: the first remaining topic, found after the flagged one is
            // removed, becomes a 900 row. This row does not set showAd.
            if (model.getTopic() != null && model.getTopic().size() > 0) {
                TopicModel topicModel = model.getTopic().get(0);
                if (topicModel != null) {
                    model.getTopic().remove(topicModel);
                    NewsModel newNewsModel = new NewsModel(900);
                    newNewsModel.setTopicModel(topicModel);
                    list.add(newNewsModel);
                }
            }

            if (model.getZoneHotNews() != null && model.getZoneHotNews().size() > 0) {
                NewsModel newsModel = new NewsModel(921);
                newsModel.setZoneHotNews(model.getZoneHotNews());
                list.add(newsModel);
                showAd = true;
            }

            // Ads are only null-checked, and the 905 row counts toward the news run after this
            // group.
            if (model.getAds() != null) {
                NewsModel newsModel = new NewsModel(905);
                newsModel.setAds(model.getAds());
                list.add(newsModel);
                showAd = true;
            }

            if (model.getNewsFlashAds() != null && model.getNewsFlashAds().size() > 0) {
                NewsModel newsModel = new NewsModel(911);
                newsModel.setNewsFlashAds(model.getNewsFlashAds());
                list.add(newsModel);
                showAd = true;
            }

            if (showAd) {
                if (newsModels != null && newsModels.size() > 0) {
                    NewsModel news = newsModels.get(0);
                    list.add(news);
                    newsModels.remove(news);
                }

                if (newsModels != null && newsModels.size() > 0) {
                    NewsModel news = newsModels.get(0);
                    list.add(news);
                    newsModels.remove(news);
                }

                if (newsModels != null && newsModels.size() > 0) {
                    NewsModel news = newsModels.get(0);
                    list.add(news);
                    newsModels.remove(news);
                }
                showAd = false;
            }

            // Each current live becomes its own row, and a news run follows when at least one was
            // added.
            if (model.getNowLives() != null && model.getNowLives().size() > 0) {
                for (LiveModel liveModel : model.getNowLives()) {
                    list.add(new NewsModel(liveModel));
                }
                showAd = true;
            }

            if (showAd) {
                if (newsModels != null && newsModels.size() > 0) {
                    NewsModel news = newsModels.get(0);
                    list.add(news);
                    newsModels.remove(news);
                }

                if (newsModels != null && newsModels.size() > 0) {
                    NewsModel news = newsModels.get(0);
                    list.add(news);
                    newsModels.remove(news);
                }

                if (newsModels != null && newsModels.size() > 0) {
                    NewsModel news = newsModels.get(0);
                    list.add(news);
                    newsModels.remove(news);
                }
                showAd = false;
            }

            // The 962 row, like 961, gets its type through setNewFragmentType.
            if (model.getDataMidTags() != null && !model.getDataMidTags().isEmpty()) {
                NewsModel newsModel = new NewsModel();
                newsModel.setNewFragmentType(962);
                newsModel.setDataMidTags(model.getDataMidTags());
                list.add(newsModel);
            }

            // This 922 row uses the same code as the top hot review row but draws on the regular
            // hot review section, and it triggers a news run.
            if (model.getHotReview() != null && model.getHotReview().size() > 0) {
                NewsModel newsModel = new NewsModel(922);
                newsModel.setHotReview(model.getHotReview());
                list.add(newsModel);
                showAd = true;
            }

            // The 967 row does not set showAd, so on its own it brings no news run.
            if (model.getBelowCommunityAds() != null && model.getBelowCommunityAds().size() > 0) {
                NewsModel newsModel = new NewsModel(967);
                newsModel.setBelowCommunityAds(model.getBelowCommunityAds());
                list.add(newsModel);

            }

            if (showAd) {
                if (newsModels != null && newsModels.size() > 0) {
                    NewsModel news = newsModels.get(0);
                    list.add(news);
                    newsModels.remove(news);
                }

                if (newsModels != null && newsModels.size() > 0) {
                    NewsModel news = newsModels.get(0);
                    list.add(news);
                    newsModels.remove(news);
                }

                if (newsModels != null && newsModels.size() > 0) {
                    NewsModel news = newsModels.get(0);
                    list.add(news);
                    newsModels.remove(news);
                }
                showAd = false;
            }

            if (model.getCommunitiesDatas() != null && model.getCommunitiesDatas().size() > 0) {
                NewsModel newsModel = new NewsModel(970);
                newsModel.setCommunitiesDatas(model.getCommunitiesDatas());
                list.add(newsModel);
                showAd = true;
            }

            // The 970 communities row and the 923 banner row share one news run after them.
            if (model.getAdvBanner() != null && model.getAdvBanner().size() > 0) {
                NewsModel newsModel = new NewsModel(923);
                newsModel.setAdvBanner(model.getAdvBanner());
                list.add(newsModel);
                showAd = true;
            }

            if (showAd) {
                if (newsModels != null && newsModels.size() > 0) {
                    NewsModel news = newsModels.get(0);
                    list.add(news);
                    newsModels.remove(news);
                }

                if (newsModels != null && newsModels.size() > 0) {
                    NewsModel news = newsModels.get(0);
                    list.add(news);
                    newsModels.remove(news);
                }

                if (newsModels != null && newsModels.size() > 0) {
                    NewsModel news = newsModels.get(0);
                    list.add(news);
                    newsModels.remove(news);
                }
                showAd = false;
            }

            // Each remaining topic gets a 900 row followed by up to three news items. With 2
            // topics and 4 news items left, the rows are topic, 3 news, topic, 1 news.
            if (model.getTopic() != null && model.getTopic().size() > 0) {
                int topicSize = model.getTopic().size();
                for (int i = 0; i < topicSize; i++) {
                    TopicModel topicModel = model.getTopic().get(i);

                    NewsModel newNewsModel = new NewsModel(900);
                    newNewsModel.setTopicModel(topicModel);
                    list.add(newNewsModel);

                    if (newsModels != null && newsModels.size() > 0) {
                        NewsModel news = newsModels.get(0);
                        list.add(news);
                        newsModels.remove(news);
                    }

                    if (newsModels != null && newsModels.size() > 0) {
                        NewsModel news = newsModels.get(0);
                        list.add(news);
                        newsModels.remove(news);
                    }

                    if (newsModels != null && newsModels.size() > 0) {
                        NewsModel news = newsModels.get(0);
                        list.add(news);
                        newsModels.remove(news);
                    }
                }
            }

            // The 902 row carries both the single subscription and the subscriptions list, but
            // only the former has to be non-null.
            if (model.getSubscription() != null) {
                NewsModel newsModel = new NewsModel(902);
                newsModel.setSubscription(model.getSubscription());
                newsModel.setSubscriptions(model.getSubscriptions());
                list.add(newsModel);
                showAd = true;
            }

            if (showAd) {
                if (newsModels != null && newsModels.size() > 0) {
                    NewsModel news = newsModels.get(0);
                    list.add(news);
                    newsModels.remove(news);
                }

                if (newsModels != null && newsModels.size() > 0) {
                    NewsModel news = newsModels.get(0);
                    list.add(news);
                    newsModels.remove(news);
                }

                if (newsModels != null && newsModels.size() > 0) {
                    NewsModel news = newsModels.get(0);
                    list.add(news);
                    newsModels.remove(news);
                }
                showAd = false;
            }

            if (model.getPopAuthors() != null) {
                NewsModel newsModel = new NewsModel(904);
                newsModel.setPopAuthors(model.getPopAuthors());
                list.add(newsModel);
                showAd = true;
            }

            // This last run leaves showAd set, since nothing after it reads the flag.
            if (showAd) {
                if (newsModels != null && newsModels.size() > 0) {
                    NewsModel news = newsModels.get(0);
                    list.add(news);
                    newsModels.remove(news);
                }

                if (newsModels != null && newsModels.size() > 0) {
                    NewsModel news = newsModels.get(0);
                    list.add(news);
                    newsModels.remove(news);
                }

                if (newsModels != null && newsModels.size() > 0) {
                    NewsModel news = newsModels.get(0);
                    list.add(news);
                    newsModels.remove(news);
                }
            }

            // News items not yet placed are appended in their original order.
            if (newsModels != null && !newsModels.isEmpty()) {
                list.addAll(newsModels);
            }
        }
    }

    public boolean isLive() {
        return live;
    }

    /**
     * These setters return this, so a mode can be set up in one chain before parsing.
     */
    public NewsListResponse setLive(boolean live) {
        this.live = live;
        return this;
    }

    public NewsListResponse setVisitor(boolean visitor) {
        isVisitor = visitor;
        return this;
    }

    public NewsListResponse setSubscription(boolean subscription) {
        this.subscription = subscription;
        return this;
    }

    public NewsListResponse setSearch(boolean search) {
        this.search = search;
        return this;
    }

    public NewsListResponse setFirst(boolean first) {
        this.first = first;
        return this;
    }

    public NewsListResponse setSearchType(int searchType) {
        this.searchType = searchType;
        return this;
    }

    public NewsListResponse setMySubscription(boolean mysubscription) {
        this.mysubscription = mysubscription;
        return this;
    }

    public NewsListResponse setSubscriptionChannel(boolean subscriptionChannel) {
        this.subscriptionChannel = subscriptionChannel;
        return this;
    }


    /**
     * Empty: all parsing of this response happens in parseJson.
     */
    @Override
    public void parseInfo(String info) {

    }

    @Override
    public String getContentName() {
        return null;
    }

    public NewsListResponse setShowStyle(int showStyle) {
        this.showStyle = showStyle;
        return this;
    }
}
