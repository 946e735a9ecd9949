/*
 * Serializable extension record for a category, holding images, backgrounds, icons, a subscription
 * name, a news count and two state codes. Besides plain getters and setters, it derives two
 * booleans from those codes: canNotMove reads the nullable moveState and isDefault reads
 * defaultState.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class CategoryExtModel implements Serializable {
    private String backgroundPath;
    private int         categoryid;            //id关联的分类ID（id=category表id）
    /**
     * isDefault compares this value with 1, so the unset value 0 and any other value count as not
     * default.
     */
    private int        defaultState;
    private int         id;                    //扩展表ID
    private String      imgpath;            //扩展频道图片
    private int         newscount;            //此扩展频道的新闻数量
    private String      subscriptionname;    //此扩展关联的栏目名称
    private String      toolbarBackground;    //工具栏背景
    private String appIcon;
    private String categoryIcon;
    /**
     * Boxed so that an absent value stays null, which canNotMove treats differently from 0.
     */
    private Integer moveState;

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public void setBackgroundPath(String backgroundPath) {
        this.backgroundPath = backgroundPath;
    }

    public int getCategoryid() {
        return categoryid;
    }


    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public int getNewscount() {
        return newscount;
    }

    public void setNewscount(int newscount) {
        this.newscount = newscount;
    }

    public String getSubscriptionname() {
        return subscriptionname;
    }

    public void setSubscriptionname(String subscriptionname) {
        this.subscriptionname = subscriptionname;
    }

    public String getToolbarBackground() {
        return toolbarBackground;
    }

    public void setToolbarBackground(String toolbarBackground) {
        this.toolbarBackground = toolbarBackground;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    /**
     * True only when moveState is present and equals 0. A null moveState, 1 or any other value
     * returns false; for example, moveState = 2 gives false.
     */
    public boolean canNotMove() {
        // The null check must come first, because comparing a null Integer with 0 unboxes it and
        // throws NullPointerException.
        return moveState != null && moveState == 0;
    }

    public Integer getMoveState() {
        return moveState;
    }

    public void setMoveState(Integer moveState) {
        this.moveState = moveState;
    }

    public int getDefaultState() {
        return defaultState;
    }

    public void setDefaultState(int defaultState) {
        this.defaultState = defaultState;
    }

    /**
     * Returns true only for defaultState 1; the values 0, 2 and -1 all return false.
     */
    public boolean isDefault() {
        return 1 == defaultState;
    }

}
