/*
 * Describes one subscription item with its texts, image path, type name, two int counters and a
 * list of NewsModel items. Only subscriptioned and showStlye have setters, so they are the only
 * values code can change on an existing item. A new instance holds null strings and zeros until
 * filled.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class SubscriptionItemModel implements Serializable {
    private String id;
    private String name;
    private String description;
    private String imgpath;
    private String subscriptionTypeName;
    private int subscriptioned;
    private int count;
    private int showStlye;
    private List<NewsModel> subscriptionNews;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImgpath() {
        return imgpath;
    }

    public String getSubscriptionTypeName() {
        return subscriptionTypeName;
    }

    public int getSubscriptioned() {
        return subscriptioned;
    }

    public void setSubscriptioned(int subscriptioned) {
        this.subscriptioned = subscriptioned;
    }

    public int getCount() {
        return count;
    }

    public int getShowStlye() {
        return showStlye;
    }

    public void setShowStlye(int showStlye) {
        this.showStlye = showStlye;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this item. The
     * result is null when no list was set.
     */
    public List<NewsModel> getSubscriptionNews() {
        return subscriptionNews;
    }
}
