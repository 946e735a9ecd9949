/*
 * Read-only description of one task: code, name, score, currentCount beside limitCount, and the
 * iconUrl and intentUrl strings. No field has a setter, so this class gives no way to change
 * currentCount once the object is filled.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class TaskModel implements Serializable {
    private String code;
    private String name;
    private int score;
    private int currentCount;
    private int limitCount;
    private String iconUrl;
    private String intentUrl;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIntentUrl() {
        return intentUrl;
    }
}
