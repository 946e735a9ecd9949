/*
 * Links a topic card to a news item by id and can also carry the NewsModel itself; unlike the
 * Serializable models beside it, it does not implement Serializable.
 */
package com.garlevel.fs_plus.model;

public class TopicCardNewsModel {
    private int id;
    /**
     * newsId and news are set independently, and nothing keeps the two consistent.
     */
    private int newsId;
    private int topicCardId;
    private NewsModel news;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public NewsModel getNews() {
        return news;
    }

    public void setNews(NewsModel news) {
        this.news = news;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public int getTopicCardId() {
        return topicCardId;
    }

    public void setTopicCardId(int topicCardId) {
        this.topicCardId = topicCardId;
    }
}
