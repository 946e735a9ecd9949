/*
 * Pairs one TopicNewsModel with a TimelineAdvertisementModel and exposes both through accessors.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class TopicInfoModel implements Serializable {
    /**
     * Both fields are public, so code can assign them directly and bypass the setters.
     */
    public TimelineAdvertisementModel advertisement;
    public TopicNewsModel topic;

    public TopicNewsModel getTopic() {
        return topic;
    }

    public void setTopic(TopicNewsModel topic) {
        this.topic = topic;
    }

    public TimelineAdvertisementModel getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(TimelineAdvertisementModel advertisement) {
        this.advertisement = advertisement;
    }
}
