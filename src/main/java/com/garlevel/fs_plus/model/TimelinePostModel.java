/*
 * Holds one page of PostModel items together with its PageData. Both getters return the stored
 * objects, which are null until filled.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class TimelinePostModel implements Serializable {
    private List<PostModel> data;
    private PageData pageData;

    public List<PostModel> getData() {
        return data;
    }

    public PageData getPageData() {
        return pageData;
    }
}
