/*
 * An icon entry with an id, title, image, link, position, and start and end times; id, title,
 * image and url have setters.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class IconEntranceModel implements Serializable {
    private int id;
    private String title;
    private String imgPath;
    private String url;
    /**
     * A String, not an int, unlike position in HotWordModel.
     */
    private String position;
    /**
     * startTime and endTime are plain strings with no setters; this class neither parses nor
     * compares them.
     */
    private String startTime;
    private String endTime;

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

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPosition() {
        return position;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
