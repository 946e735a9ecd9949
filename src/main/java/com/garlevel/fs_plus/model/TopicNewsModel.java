/*
 * Describes a topic with text and image fields, a link, a share logo, integer style codes, an
 * optional NewsModel and a list of topic cards. Every member is a plain accessor except
 * isNotFoshanPlus, which derives a flag from newsId and dataId.
 */
package com.garlevel.fs_plus.model;

import java.util.List;

public class TopicNewsModel {
    private int id;
    private int newsId;
    private String faceImgPath;
    private String title;
    private String description;
    /**
     * clickStyle and topicStyle are stored as given, with no range or allowed set of values
     * checked here.
     */
    private int clickStyle;
    /**
     * dataId is a String, unlike the int ids, so it can be null or empty; isNotFoshanPlus treats
     * both cases as absent.
     */
    private String dataId;
    private String toolBarImg;
    private NewsModel news;
    private List<TopicCardsModel> topicCards;
    private String url;
    private String sharelogo;
    private  int topicStyle;

    public int getTopicStyle() {
        return topicStyle;
    }

    public void setTopicStyle(int topicStyle) {
        this.topicStyle = topicStyle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFaceImgPath() {
        return faceImgPath;
    }

    public void setFaceImgPath(String faceImgPath) {
        this.faceImgPath = faceImgPath;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToolBarImg() {
        return toolBarImg;
    }

    public void setToolBarImg(String toolBarImg) {
        this.toolBarImg = toolBarImg;
    }

    public NewsModel getNews() {
        return news;
    }

    public void setNews(NewsModel news) {
        this.news = news;
    }

    public List<TopicCardsModel> getTopicCards() {
        return topicCards;
    }

    public void setTopicCards(List<TopicCardsModel> topicCards) {
        this.topicCards = topicCards;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSharelogo() {
        return sharelogo;
    }

    public void setSharelogo(String sharelogo) {
        this.sharelogo = sharelogo;
    }

    public int getClickStyle() {
        return clickStyle;
    }

    public void setClickStyle(int clickStyle) {
        this.clickStyle = clickStyle;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    /**
     * Returns true only when newsId is 0 and dataId has at least one character. For example,
     * newsId 0 with dataId "12" gives true, newsId 7 with "12" gives false, and newsId 0 with null
     * or "" gives false. The null test runs before isEmpty, so a null dataId gives false rather
     * than a NullPointerException.
     */
    public boolean isNotFoshanPlus() {
        boolean isNotFoshanPlus = this.newsId == 0 && (this.dataId != null && !this.dataId.isEmpty());
        return isNotFoshanPlus;
    }
}
