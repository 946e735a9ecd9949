/*
 * Holds one card with an id, title, position, a string dataId and a list of TopicCardNewsModel
 * items. Only position has a setter, so it is the one value code can change after the card is
 * filled.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class TopicCardsModel implements Serializable {
    private int id;
    private String title;
    private int position;
    private List<TopicCardNewsModel> topicCardNews;
    private String dataId;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<TopicCardNewsModel> getTopicCardNews() {
        return topicCardNews;
    }

    public String getDataId() {
        return dataId;
    }
}
