/*
 * Carries one advertisement in a serializable bean: id, title, summary, link, image path, linked
 * news, the areas it shows in and its end time. Id, title, url, both image fields and the exposure
 * flag have setters; the other fields are only read.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

/**
 * Ads arrive in two spellings of the image field: imgpath (most lists) and imgPath (search ads).
 */
public class AdsModel implements Serializable {
    private int id;
    private String title;
    private String summary;
    private String url;
    private String imgpath;
    private String imgPath;
    private String logoName;
    private int newsId;
    private String newsUrl;
    private String areas; // names of the districts the ad shows in
    private String endTime;
    /**
     * A long kept beside the string endTime; nothing in this class converts one into the other, so
     * each has its own value.
     */
    private long localEndTime;
    /**
     * Starts false and changes only through setExposure; no other method in the class touches it.
     */
    private boolean exposure;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getLogoName() {
        return logoName;
    }

    public int getNewsId() {
        return newsId;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public String getAreas() {
        return areas;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getLocalEndTime() {
        return localEndTime;
    }

    public boolean isExposure() {
        return exposure;
    }

    public void setExposure(boolean exposure) {
        this.exposure = exposure;
    }
}
