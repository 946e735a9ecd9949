/*
 * Groups a tag, its hot posts and the category it belongs to. As Serializable, writing an instance
 * out also requires each non-null PostTagModel, PostModel and TimelineCategoryModel it holds to be
 * serializable.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class PostTagInfoModel implements Serializable {

    private PostTagModel data;/*标签*/
    private List<PostModel> topPosts;/*热门帖子*/
    private TimelineCategoryModel category;/*标签所属频道*/

    public PostTagModel getData() {
        return data;
    }

    public void setData(PostTagModel data) {
        this.data = data;
    }

    public List<PostModel> getTopPosts() {
        return topPosts;
    }

    public void setTopPosts(List<PostModel> topPosts) {
        this.topPosts = topPosts;
    }

    public TimelineCategoryModel getCategory() {
        return category;
    }

    public void setCategory(TimelineCategoryModel category) {
        this.category = category;
    }
}
