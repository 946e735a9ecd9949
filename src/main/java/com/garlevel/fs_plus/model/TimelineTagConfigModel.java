/*
 * Holds configuration for one tag: its id, two integer flags and a list of TimelineTagAppendModel
 * entries, all with plain accessors.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class TimelineTagConfigModel implements Serializable {
    private int tagId;
    /**
     * These is-prefixed values are plain ints, not booleans, and nothing here restricts them to 0
     * or 1.
     */
    private int isConfig;
    private int isSno;
    private List<TimelineTagAppendModel> configList;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getIsConfig() {
        return isConfig;
    }

    public void setIsConfig(int isConfig) {
        this.isConfig = isConfig;
    }

    public int getIsSno() {
        return isSno;
    }

    public void setIsSno(int isSno) {
        this.isSno = isSno;
    }

    public List<TimelineTagAppendModel> getConfigList() {
        return configList;
    }

    public void setConfigList(List<TimelineTagAppendModel> configList) {
        this.configList = configList;
    }
}
