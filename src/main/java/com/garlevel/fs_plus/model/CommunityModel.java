/*
 * Groups a community entry's id, url and type with its lists of posts and post comments; every
 * field has both a getter and a setter.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class CommunityModel implements Serializable {
    private int id;
    private String url;
    private List<PostModel> posts;
    private List<PostCommentModel> comments;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<PostModel> getPosts() {
        return posts;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so the caller and this model share one
     * list.
     */
    public void setPosts(List<PostModel> posts) {
        this.posts = posts;
    }

    public List<PostCommentModel> getComments() {
        return comments;
    }

    public void setComments(List<PostCommentModel> comments) {
        this.comments = comments;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
