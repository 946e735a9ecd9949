/*
 * A read-only interaction entry with id, type, title, description, image and url.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class InteractionModel implements Serializable {
    private int id;
    private int type;
    private String title;
    private String description;
    private String imgPath;
    private String url;
    /**
     * Public and without an accessor, so it is read and written directly on the field.
     */
    public boolean isOver;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getUrl() {
        return url;
    }
}
