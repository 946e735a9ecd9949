/*
 * Holds one reported news item: id, title, cover, hot count and the PostModel it comes with, all
 * read-only.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class ReportedNewsModel implements Serializable {
    private int newsId;
    private String title;
    private String coverImagePath;
    private int hotCount;
    /**
     * A full PostModel, so serializing this item also serializes that post and everything it
     * holds.
     */
    private PostModel post;

    public int getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public int getHotCount() {
        return hotCount;
    }

    public PostModel getPost() {
        return post;
    }
}
