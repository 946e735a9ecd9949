/*
 * Groups a topic, its hot posts and its category, in the same shape as PostTagInfoModel. The
 * category field and its accessors are spelled categoty, so code using it must keep that spelling.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class PostTopicInfoModel implements Serializable {

    private PostTopicModel data;/*话题对象*/
    private List<PostModel> topPosts;/*热门帖子*/
    private TimelineCategoryModel categoty;/*话题所属频道*/

    public PostTopicModel getData() {
        return data;
    }

    public void setData(PostTopicModel data) {
        this.data = data;
    }

    public TimelineCategoryModel getCategoty() {
        return categoty;
    }

    public void setCategoty(TimelineCategoryModel categoty) {
        this.categoty = categoty;
    }

    public List<PostModel> getTopPosts() {
        return topPosts;
    }

    public void setTopPosts(List<PostModel> topPosts) {
        this.topPosts = topPosts;
    }
}
