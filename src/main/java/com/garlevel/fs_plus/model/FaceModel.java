/*
 * Describes a displayed face entry with its title, image and url, the category and author it may
 * point to, and a subscribe state the client can change.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class FaceModel implements Serializable {
    private String title;
    private String image;
    private String url;
    private int categoryId;
    private int authorMemberId;
    private boolean subscribeState;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getAuthorMemberId() {
        return authorMemberId;
    }

    public boolean isSubscribeState() {
        return subscribeState;
    }

    public void setSubscribeState(boolean subscribeState) {
        this.subscribeState = subscribeState;
    }

    /** Only a face with a category or an author behind it can be subscribed to. */
    public boolean enableSubscribe() {
        // For example categoryId 0 and authorMemberId 12 gives true, while both at zero or below
        // gives false.
        return categoryId > 0 || authorMemberId > 0;
    }
}
