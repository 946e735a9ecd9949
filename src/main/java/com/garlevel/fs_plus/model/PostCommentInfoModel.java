/*
 * One page of post comments: the comment list and its paging. The class has no setters or
 * constructor, so both stay null until something else sets them.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class PostCommentInfoModel implements Serializable {
    private List<PostCommentModel> data;
    private PageData pageData;

    public List<PostCommentModel> getData() {
        return data;
    }

    public PageData getPageData() {
        return pageData;
    }
}
