/*
 * Holds an activity's title, link and tip icon in a serializable bean; title and url can be set,
 * while tipIcon has only a getter.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class ActivityBean implements Serializable {
    private String title;
    private String url;
    private String tipIcon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTipIcon() {
        return tipIcon;
    }
}
