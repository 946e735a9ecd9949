/*
 * Holds one post tag: its identity, display images, counts, subscription state and owning
 * category. The setters cover only identity, subscription state, list position and intentUrl.
 * Other fields such as the counts, description and images are read-only once filled. The category
 * appears twice, as the number categoryId and as the full category object, and the two are not
 * kept in step.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class PostTagModel implements Serializable {
    /**
     * The category as a bare id, with a setter. The full category object below has no setter, so
     * changing this id leaves that object as it was.
     */
    private int categoryId;
    private int id;
    private String name;
    private String type;
    private String description;
    private String icon;
    private String tipIcon;
    private String background;
    private long updateTime;
    private int allCount;
    private int postCount;
    /**
     * An int flag, not a boolean, read as is through getIsConfig.
     */
    private int isConfig;
    /**
     * Mutable so a subscribe or unsubscribe can update the tag in place.
     */
    private boolean subscribeState;
    /**
     * A position held in memory with its own setter, apart from the tag's other data.
     */
    private int tmpPosition;
    private PosterModel poster;
    /**
     * Link target with a setter, so it can be changed after the tag is filled.
     */
    private String intentUrl;
    private int commentCount;
    private int fansCount;
    private TimelineCategoryModel category;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getTipIcon() {
        return tipIcon;
    }

    public String getBackground() {
        return background;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getAllCount() {
        return allCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public int getIsConfig() {
        return isConfig;
    }

    public boolean isSubscribeState() {
        return subscribeState;
    }

    public void setSubscribeState(boolean subscribeState) {
        this.subscribeState = subscribeState;
    }

    public int getTmpPosition() {
        return tmpPosition;
    }

    public void setTmpPosition(int tmpPosition) {
        this.tmpPosition = tmpPosition;
    }

    public PosterModel getPoster() {
        return poster;
    }

    public String getIntentUrl() {
        return intentUrl;
    }

    public void setIntentUrl(String intentUrl) {
        this.intentUrl = intentUrl;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public TimelineCategoryModel getCategory() {
        return category;
    }
}
