/*
 * Describes one media file attached to a post: its kind, order number, file and cover paths, size,
 * length and compression state. Most fields have setters, so the same object can be filled in and
 * changed step by step before it is used. downLoadPath has only a getter.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class PostFileModel implements Serializable {
    private int type; // 0 image, 1 audio, 2 video
    /**
     * An int order number, unlike the long sno in PostCommentModel.
     */
    private int sno;
    private String filePath;
    private String coverPath;
    private int width;
    private int height;
    /**
     * Raw length as a number. showDuration holds the text form for display, and the two are set
     * separately, so changing one does not change the other.
     */
    private long duration;
    /**
     * Flag with its own setter that records whether the file has gone through compression.
     */
    private boolean compressed;
    private String showDuration;
    /**
     * Has a getter but no setter, so only deserialization or code with field access can fill it.
     */
    private String downLoadPath;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getShowDuration() {
        return showDuration;
    }

    public void setShowDuration(String showDuration) {
        this.showDuration = showDuration;
    }

    public String getDownLoadPath() {
        return downLoadPath;
    }
}
