/*
 * Groups subscription items under one label name, with plain accessors and no logic.
 */
package com.garlevel.fs_plus.model;

import java.util.List;

public class SubscriptionModel {
    private String subscriptionLabelName;
    private List<SubscriptionItemModel> subscriptionItems;

    /**
     * Returns the stored list itself, so a caller's changes to it show up here; null until
     * setSubscriptionItems runs.
     */
    public List<SubscriptionItemModel> getSubscriptionItems() {
        return subscriptionItems;
    }

    public void setSubscriptionItems(List<SubscriptionItemModel> subscriptionItems) {
        this.subscriptionItems = subscriptionItems;
    }

    public String getSubscriptionLabelName() {
        return subscriptionLabelName;
    }

    public void setSubscriptionLabelName(String subscriptionLabelName) {
        this.subscriptionLabelName = subscriptionLabelName;
    }
}
