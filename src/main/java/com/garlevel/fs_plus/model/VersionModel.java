/*
 * Holds version and forcedversion strings, a description, a url, isRelease as an int, and the
 * forced and hiddenTips flags. Only forced has a setter, so code can change it on an existing
 * object without reference to forcedversion. This class never compares the two.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class VersionModel implements Serializable {
    private String version;
    private String forcedversion;
    private String description;
    private String url;
    private int isRelease;
    private boolean forced;
    private boolean hiddenTips;

    public String getVersion() {
        return version;
    }

    public String getForcedversion() {
        return forcedversion;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public int getIsRelease() {
        return isRelease;
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public boolean isHiddenTips() {
        return hiddenTips;
    }
}
