/*
 * A short news entry with an id, title and heat count, all read-only; CategoryModel holds a list
 * of these in newsList.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class NewsSimpleModel implements Serializable {
    private int id;
    private String title;
    private int heatCount;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getHeatCount() {
        return heatCount;
    }
}
