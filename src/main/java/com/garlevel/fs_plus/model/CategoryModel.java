/*
 * Models one category in a serializable bean: display fields, redirect targets, subscription
 * values, simple news entries, and an optional list of child categories that turns the model into
 * a tree. Client-side flags such as select, fixAndNotMove, subscribe and sno sit beside the server
 * fields, and each is changed only through its own setter.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

/**
 * The server's isSubscribe (2 marks a 佛山号 channel) is read through getSubscribeType(), so that
 * isSubscribe()/setSubscribe() can hold whether the user follows the category.
 */
public class CategoryModel implements Serializable {
    private int id;
    /**
     * cid is stored apart from id and has no setter; this class defines no link between the two.
     */
    private int cid;
    private int parentId;
    private String name;
    private String summary;
    private String color;
    private int showStyle;
    private int fixed;
    private int redirectType;
    private String redirectUrl;
    private String intentUrl;
    private String headImageUrl;
    private String mediaTypeIcon;
    /**
     * An int with its own setter, separate from the int isSubscribe and from the boolean
     * subscribe; the three are never kept in step here.
     */
    private int isMemberSubscribe;
    private int isSubscribe;
    private String subscribeState;
    private boolean select;
    private boolean fixAndNotMove;
    /**
     * Holds extra settings for the category and is replaced whole through setCategoryExt; null
     * until one is set.
     */
    private CategoryExtModel categoryExt;
    private List<CategoryTypesModel> categoryTypes;
    /**
     * Children are the same type, so categories can nest to any depth; the field is null when no
     * child list was set.
     */
    private List<CategoryModel> child;
    private List<NewsSimpleModel> newsList;
    private boolean subscribe;
    /**
     * A long with a setter; the class only stores it and gives it no meaning of its own.
     */
    private long sno;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCid() {
        return cid;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getColor() {
        return color;
    }

    public int getShowStyle() {
        return showStyle;
    }

    public int getFixed() {
        return fixed;
    }

    public int getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(int redirectType) {
        this.redirectType = redirectType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getIntentUrl() {
        return intentUrl;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getMediaTypeIcon() {
        return mediaTypeIcon;
    }

    public int getIsMemberSubscribe() {
        return isMemberSubscribe;
    }

    public void setIsMemberSubscribe(int isMemberSubscribe) {
        this.isMemberSubscribe = isMemberSubscribe;
    }

    public int getSubscribeType() {
        return isSubscribe;
    }

    public String getSubscribeState() {
        return subscribeState;
    }

    public void setSubscribeState(String subscribeState) {
        this.subscribeState = subscribeState;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isFixAndNotMove() {
        return fixAndNotMove;
    }

    public void setFixAndNotMove(boolean fixAndNotMove) {
        this.fixAndNotMove = fixAndNotMove;
    }

    public CategoryExtModel getCategoryExt() {
        return categoryExt;
    }

    /**
     * Stores the given object reference itself, so changes made to it later show through
     * getCategoryExt.
     */
    public void setCategoryExt(CategoryExtModel categoryExt) {
        this.categoryExt = categoryExt;
    }

    public List<CategoryTypesModel> getCategoryTypes() {
        return categoryTypes;
    }

    public List<CategoryModel> getChild() {
        return child;
    }

    /**
     * Stores the list reference itself, not a copy, so later changes to that list show through
     * getChild.
     */
    public void setChild(List<CategoryModel> child) {
        this.child = child;
    }

    public List<NewsSimpleModel> getNewsList() {
        return newsList;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public long getSno() {
        return sno;
    }

    public void setSno(long sno) {
        this.sno = sno;
    }
}
