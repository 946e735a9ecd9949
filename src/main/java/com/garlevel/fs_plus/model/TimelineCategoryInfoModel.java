/*
 * Collects one response for a timeline category: a new-message count, a check-in record, topic and
 * tag lists, the category data, two post lists and the advertisement slots. Each is held with
 * plain accessors and no validation.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class TimelineCategoryInfoModel implements Serializable {
    /**
     * This is a primitive, so it is 0 until set, and an explicit zero cannot be told apart from a
     * missing value.
     */
    private int newMessageCount;
    private PostCheckModel checkIn;
    private List<PostTopicModel> topics; //话题
    private TimelineCategoryModel data; //频道数据
    /**
     * topPosts and posts are kept as separate lists; nothing here merges them or removes entries
     * that appear in both.
     */
    private List<PostModel> topPosts;
    private List<PostModel> posts;
    private List<PostTagModel> tags; //标签
    /**
     * Reuses the slot container from TimelineAdvertisementModel, and stays null until
     * setAdvertisement is called.
     */
    private TimelineAdvertisementModel advertisement; //广告位

    public int getNewMessageCount() {
        return newMessageCount;
    }

    public void setNewMessageCount(int newMessageCount) {
        this.newMessageCount = newMessageCount;
    }

    public PostCheckModel getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(PostCheckModel checkIn) {
        this.checkIn = checkIn;
    }

    public List<PostTopicModel> getTopics() {
        return topics;
    }

    public void setTopics(List<PostTopicModel> topics) {
        this.topics = topics;
    }

    public TimelineCategoryModel getData() {
        return data;
    }

    public void setData(TimelineCategoryModel data) {
        this.data = data;
    }

    public List<PostModel> getTopPosts() {
        return topPosts;
    }

    public void setTopPosts(List<PostModel> topPosts) {
        this.topPosts = topPosts;
    }

    public List<PostModel> getPosts() {
        return posts;
    }

    public void setPosts(List<PostModel> posts) {
        this.posts = posts;
    }

    public List<PostTagModel> getTags() {
        return tags;
    }

    public void setTags(List<PostTagModel> tags) {
        this.tags = tags;
    }

    public TimelineAdvertisementModel getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(TimelineAdvertisementModel advertisement) {
        this.advertisement = advertisement;
    }
}
