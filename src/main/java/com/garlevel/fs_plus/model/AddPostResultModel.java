package com.garlevel.fs_plus.model;

import com.garlevel.fs_plus.system.data.entity.CommonActivityModel;
import java.io.Serializable;

/**
 * What the server answers to a new post: its id, and the activity it joined, if any.
 */
public class AddPostResultModel implements Serializable {
    private String postId;
    private CommonActivityModel activity;

    public String getPostId() {
        return postId;
    }

    public CommonActivityModel getActivity() {
        return activity;
    }
}
