/*
 * Describes a picked local file: image path, optional video path, width, height, duration and
 * whether it has been compressed.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class LocalImgModel implements Serializable {
    private String path;
    private String videoPath;
    private int w;
    private int h;
    private long duration;
    /**
     * Public and set through setCompressed; the class has no getter for it, so readers use the
     * field directly.
     */
    public boolean isCompressed;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setCompressed(boolean compressed) {
        this.isCompressed = compressed;
    }
}
