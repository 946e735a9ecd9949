/*
 * Bundles every piece of data one post-related entry might carry: a post, a comment, a topic, a
 * tag or tag list, one or several categories, hot posts, a check-in user, a reported news item and
 * a new-message count. All object fields stay null until their setters run, and nothing here
 * checks which ones are filled, so code reading an instance must null-check the parts it uses.
 */
package com.garlevel.fs_plus.model;

import java.util.List;

public class PostHodlerModel {

    /**
     * The accessors are named isInMain and setInMain, not setIsInMain, even though the field
     * itself starts with is.
     */
    private boolean isInMain;
    private PostCommentModel postCommentModel;
    private int newMessageCount;
    /**
     * Defaults to 0, which is neither of the two values listed, until setType runs.
     */
    private int type;/*1: 表示来源是主话题页面, 2：来源标签详情页面*/
    private PostModel postModel;
    /**
     * A PostCheckModel, a different type from the CheckModel held by PointModel.
     */
    private PostCheckModel checkIn; /*签到User*/
    /**
     * The list categoryModels and the single categoryModel are separate fields; setting one leaves
     * the other unchanged, and the same holds for tags and tag.
     */
    private List<TimelineCategoryModel> categoryModels;
    private TimelineCategoryModel categoryModel;
    private List<PostModel> topPosts;/*热门帖子*/
    private List<PostTagModel> tags;/*推荐标签*/
    private PostTagModel tag;/*标签*/
    private PostTopicModel postTopicModel;
    private ReportedNewsModel reportedNewsModel;

    public boolean isInMain() {
        return isInMain;
    }

    public void setInMain(boolean inMain) {
        isInMain = inMain;
    }

    public PostCommentModel getPostCommentModel() {
        return postCommentModel;
    }

    public void setPostCommentModel(PostCommentModel postCommentModel) {
        this.postCommentModel = postCommentModel;
    }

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

    public PostTopicModel getPostTopicModel() {
        return postTopicModel;
    }

    public void setPostTopicModel(PostTopicModel postTopicModel) {
        this.postTopicModel = postTopicModel;
    }

    public TimelineCategoryModel getCategoryModel() {
        return categoryModel;
    }

    public void setCategoryModel(TimelineCategoryModel categoryModel) {
        this.categoryModel = categoryModel;
    }

    public List<PostModel> getTopPosts() {
        return topPosts;
    }

    public void setTopPosts(List<PostModel> topPosts) {
        this.topPosts = topPosts;
    }

    public List<PostTagModel> getTags() {
        return tags;
    }

    public void setTags(List<PostTagModel> tags) {
        this.tags = tags;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PostModel getPostModel() {
        return postModel;
    }

    public void setPostModel(PostModel postModel) {
        this.postModel = postModel;
    }

    public List<TimelineCategoryModel> getCategoryModels() {
        return categoryModels;
    }

    public void setCategoryModels(List<TimelineCategoryModel> categoryModels) {
        this.categoryModels = categoryModels;
    }

    public PostTagModel getTag() {
        return tag;
    }

    public void setTag(PostTagModel tag) {
        this.tag = tag;
    }

    public ReportedNewsModel getReportedNewsModel() {
        return reportedNewsModel;
    }

    public void setReportedNewsModel(ReportedNewsModel reportedNewsModel) {
        this.reportedNewsModel = reportedNewsModel;
    }
}
