/*
 * Serializable holder for hot content: a list of ActivityBean activities, a list of hot words and
 * one RadioSchedule. Each field is private, and its getter returns the stored reference unchanged.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class HotInfo implements Serializable {
    private List<ActivityBean> activityList;
    private List<HotWordModel> hotWords;
    /**
     * A single object, not a list, and null when the payload leaves it out.
     */
    private RadioSchedule radioSchedule;

    public List<ActivityBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityBean> activityList) {
        this.activityList = activityList;
    }

    public List<HotWordModel> getHotWords() {
        return hotWords;
    }

    public void setHotWords(List<HotWordModel> hotWords) {
        this.hotWords = hotWords;
    }

    public RadioSchedule getRadioSchedule() {
        return radioSchedule;
    }

    public void setRadioSchedule(RadioSchedule radioSchedule) {
        this.radioSchedule = radioSchedule;
    }
}
