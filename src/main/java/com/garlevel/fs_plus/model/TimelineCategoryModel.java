/*
 * Describes a timeline category with display texts and images, several counters, a post display
 * style, posters, column options, and nested childCategories of the same class. The nesting makes
 * a tree of any depth. Counts, icon, background and redirectUrl are read-only here. The fields id,
 * name, type, postShowStyle, subscribeState, choosed and tmpPosition have setters, so those are
 * the values code can change on an existing object.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class TimelineCategoryModel implements Serializable {
    private int id;
    private String name;
    private String type;
    private String icon;
    private String background;
    private String redirectUrl;
    private int allCount;
    private int postCount;
    private int fansCount;
    private int postShowStyle;
    private boolean subscribeState;
    /**
     * Starts false. setChoosed is the only way this class changes it.
     */
    private boolean choosed;
    /**
     * Starts at 0. It is only stored here; no logic in this class reads it.
     */
    private int tmpPosition;
    /**
     * Children use this same class, so code that walks the tree must handle nesting at any depth
     * and a null list at any level.
     */
    private List<TimelineCategoryModel> childCategories;
    private List<PosterModel> posters;
    private TimeCategoryOptionModel columnOptions;
    private int commentCount;
    private int sno;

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

    public String getIcon() {
        return icon;
    }

    public String getBackground() {
        return background;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public int getAllCount() {
        return allCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getPostShowStyle() {
        return postShowStyle;
    }

    public void setPostShowStyle(int postShowStyle) {
        this.postShowStyle = postShowStyle;
    }

    public boolean isSubscribeState() {
        return subscribeState;
    }

    public void setSubscribeState(boolean subscribeState) {
        this.subscribeState = subscribeState;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public int getTmpPosition() {
        return tmpPosition;
    }

    public void setTmpPosition(int tmpPosition) {
        this.tmpPosition = tmpPosition;
    }

    /**
     * Returns the stored list itself, so edits through it change this category.
     */
    public List<TimelineCategoryModel> getChildCategories() {
        return childCategories;
    }

    public List<PosterModel> getPosters() {
        return posters;
    }

    public TimeCategoryOptionModel getColumnOptions() {
        return columnOptions;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getSno() {
        return sno;
    }
}
