/*
 * Describes an author profile in a serializable bean: ids, name, images, belonging, signature,
 * sex, counters, a list of the author's news and a subscription value.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class AuthorModel implements Serializable {
    private int id;
    private String name;
    private String faceImgPath;
    private String backgroundImgPath;
    private String belong;
    private String personalSignature;
    private int sex;
    private int hotCount;
    private int newsCount;
    /**
     * An int, not a boolean. setSubscriptioned is the only setter in the class, so this is the one
     * field the client can change after the model is filled.
     */
    private int subscriptioned;
    /**
     * Null until a list is supplied, since the class has no setter for it; check for null before
     * iterating.
     */
    private List<NewsModel> news;
    /**
     * A long while id is an int, so the member id and the author id are separate values with
     * different ranges.
     */
    private long memberId;
    private String identityImgPath;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFaceImgPath() {
        return faceImgPath;
    }

    public String getBackgroundImgPath() {
        return backgroundImgPath;
    }

    public String getBelong() {
        return belong;
    }

    public String getPersonalSignature() {
        return personalSignature;
    }

    public int getSex() {
        return sex;
    }

    public int getHotCount() {
        return hotCount;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public int getSubscriptioned() {
        return subscriptioned;
    }

    public void setSubscriptioned(int subscriptioned) {
        this.subscriptioned = subscriptioned;
    }

    public List<NewsModel> getNews() {
        return news;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getIdentityImgPath() {
        return identityImgPath;
    }
}
