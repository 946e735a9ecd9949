/*
 * Groups a titled block of comments, with a background and an intentValue, around a list of
 * CommentModel entries; every field has a setter.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class HotReviewModel implements Serializable {
    private int id;
    private String title;
    private String background;
    private String intentValue;
    private List<CommentModel> reviewList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getIntentValue() {
        return intentValue;
    }

    public void setIntentValue(String intentValue) {
        this.intentValue = intentValue;
    }

    public List<CommentModel> getReviewList() {
        return reviewList;
    }

    /**
     * Stores the list reference as given; no copy is made, so the caller and this model share the
     * list.
     */
    public void setReviewList(List<CommentModel> reviewList) {
        this.reviewList = reviewList;
    }
}
