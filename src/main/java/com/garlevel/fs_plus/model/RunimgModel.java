/*
 * Holds one news entry or banner item: id, title, summary, link, image, color, category, news
 * type, news id and an extension object. Every field except id and title has a setter, so an item
 * can be built or changed field by field after it is created.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class RunimgModel implements Serializable {
    private int id;
    private String title;
    private String summary;
    private String url;
    private String imgpath;
    /**
     * A color as text, stored and returned without parsing.
     */
    private String color;
    private int categoryid;
    /**
     * Int news type and int news id with setters. Nothing here checks them against each other or
     * against url.
     */
    private int newstype;
    private int newsid;
    /**
     * Extra publishing data of type NewsPubExtModel, replaced whole through setExts.
     */
    private NewsPubExtModel exts;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    public int getNewstype() {
        return newstype;
    }

    public void setNewstype(int newstype) {
        this.newstype = newstype;
    }

    public int getNewsid() {
        return newsid;
    }

    public void setNewsid(int newsid) {
        this.newsid = newsid;
    }

    public NewsPubExtModel getExts() {
        return exts;
    }

    public void setExts(NewsPubExtModel exts) {
        this.exts = exts;
    }
}
