/*
 * Holds one topic: two ids, texts, image paths, a redirect URL, showStyle, newsListTopFlag, a
 * boolean flag and a list of NewsModel items. Every field except newsListTopFlag and the boolean
 * flag has a setter, so an instance can be built or adjusted field by field. Those two keep
 * whatever value they were filled with.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class TopicModel implements Serializable {
    /**
     * Numeric id kept beside the string dataId. The two are set independently, and nothing here
     * keeps them in step.
     */
    private int newsId;
    private String dataId;
    private String title;
    private String logoName;
    private String faceImgPath;
    private String bannerimgpath;
    private String redirectUrl;
    private int showStyle;
    private int newsListTopFlag;
    private boolean notFoshanPlus;
    private List<NewsModel> newsList;

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogoName() {
        return logoName;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    public String getFaceImgPath() {
        return faceImgPath;
    }

    public void setFaceImgPath(String faceImgPath) {
        this.faceImgPath = faceImgPath;
    }

    public String getBannerimgpath() {
        return bannerimgpath;
    }

    public void setBannerimgpath(String bannerimgpath) {
        this.bannerimgpath = bannerimgpath;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public int getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    public int getNewsListTopFlag() {
        return newsListTopFlag;
    }

    public boolean isNotFoshanPlus() {
        return notFoshanPlus;
    }

    public List<NewsModel> getNewsList() {
        return newsList;
    }

    /**
     * Stores the given list itself rather than a copy, so later edits by the caller show through
     * getNewsList.
     */
    public void setNewsList(List<NewsModel> newsList) {
        this.newsList = newsList;
    }
}
