/*
 * Wraps a list of category models and one more category model named allPosters; the fields are
 * public and also have accessors, so both routes read and write the same references.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class PostRelatedPosterModel implements Serializable {
    public List<TimelineCategoryModel> data;
    public TimelineCategoryModel allPosters;

    public List<TimelineCategoryModel> getData() {
        return data;
    }

    public void setData(List<TimelineCategoryModel> data) {
        this.data = data;
    }

    public TimelineCategoryModel getAllPosters() {
        return allPosters;
    }

    public void setAllPosters(TimelineCategoryModel allPosters) {
        this.allPosters = allPosters;
    }
}
