/*
 * Serializable result of adding a post: the new post's numeric id together with a
 * CommonActivityModel activity, read and written through plain getters and setters.
 */
package com.garlevel.fs_plus.model;

import com.garlevel.fs_plus.system.data.entity.CommonActivityModel;

import java.io.Serializable;

public class AddPostResultMvcModel implements Serializable {
    /**
     * Holds 0 until setPostId is called.
     */
    private int postId;
    private CommonActivityModel activity;


    public CommonActivityModel getActivity() {
        return activity;
    }

    public void setActivity(CommonActivityModel activity) {
        this.activity = activity;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }
}
