/*
 * Holds a named progress entry. playedTime is text, while progress is a double.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class ProgressModel implements Serializable {
    private String name;
    private String playedTime;
    /**
     * A double, so callers choose its scale and rounding when they show it.
     */
    private double progress;

    public String getName() {
        return name;
    }

    public String getPlayedTime() {
        return playedTime;
    }

    public double getProgress() {
        return progress;
    }
}
