/*
 * Read-only description of one media file: type, filePath, coverPath, width and height, a long
 * duration, and showDuration as a separate string. This class does not derive showDuration from
 * duration or check that the two agree.
 */
package com.garlevel.fs_plus.model.config;

import java.io.Serializable;

public class MediaModel implements Serializable {
    private String type; // "image" or "video"
    private String filePath;
    private String coverPath;
    private int width;
    private int height;
    private long duration;
    private String showDuration;

    public String getType() {
        return type;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getDuration() {
        return duration;
    }

    public String getShowDuration() {
        return showDuration;
    }
}
