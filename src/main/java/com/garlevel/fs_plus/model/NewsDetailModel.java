/*
 * Payload for a news detail view: two NewsModel fields (data and news), a recommend list of
 * NewsModel, and one SubscriptionItemModel, each private with a plain getter and setter. The two
 * NewsModel fields are independent; when one is null, neither accessor falls back to the other.
 */
package com.garlevel.fs_plus.model;

import java.util.List;

public class NewsDetailModel {

    private NewsModel data;
    private NewsModel news;
    private List<NewsModel> recommend;
    private SubscriptionItemModel subscription;


    public NewsModel getData() {
        return data;
    }

    public void setData(NewsModel data) {
        this.data = data;
    }

    public NewsModel getNews() {
        return news;
    }

    public void setNews(NewsModel news) {
        this.news = news;
    }

    public List<NewsModel> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<NewsModel> recommend) {
        this.recommend = recommend;
    }

    public SubscriptionItemModel getSubscription() {
        return subscription;
    }

    public void setSubscription(SubscriptionItemModel subscription) {
        this.subscription = subscription;
    }
}
