/*
 * Mutable holder of configId, tagId, type, content and optionsId, each with a getter and a setter
 * and no other logic. A new object starts with zero ints and null strings, so any value left unset
 * reads back as 0 or null.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class TimelineTagAppendRequestModel implements Serializable {
    private int configId;
    private int tagId;
    private int type;
    private String content;
    private String optionsId;

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOptionsId() {
        return optionsId;
    }

    public void setOptionsId(String optionsId) {
        this.optionsId = optionsId;
    }
}
