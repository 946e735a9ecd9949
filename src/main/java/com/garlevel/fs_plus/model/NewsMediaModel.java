/*
 * Describes one media file of a news item: file path, video thumbnail, summary, size, duration, a
 * local name, a selection flag and a play record. Most fields have setters so local data can be
 * filled in; id, summary and memberNewsFilesPlayed have only getters.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class NewsMediaModel implements Serializable {
    private int id;
    private String filePath;
    private String videothumbpath;
    private String summary;
    private int width;
    private int height;
    /**
     * A long whose unit this class does not define; code that sets and reads it has to use the
     * same unit.
     */
    private long duration;
    private String localName;
    private boolean sel;
    /**
     * Null unless filled from outside, since the class has no setter for it; check it before
     * reading the play record.
     */
    private NewsMediaPlayedModel memberNewsFilesPlayed;
    /**
     * A String separate from the long duration; nothing here keeps the two in step.
     */
    private String playtime;

    public int getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVideothumbpath() {
        return videothumbpath;
    }

    public void setVideothumbpath(String videothumbpath) {
        this.videothumbpath = videothumbpath;
    }

    public String getSummary() {
        return summary;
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

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public NewsMediaPlayedModel getMemberNewsFilesPlayed() {
        return memberNewsFilesPlayed;
    }

    public String getPlaytime() {
        return playtime;
    }

    public void setPlaytime(String playtime) {
        this.playtime = playtime;
    }
}
