/*
 * Holds two InteractionModel lists, activities and overActivities, as public fields. Their getters
 * and setters also hand back and store the same list references.
 */
package com.garlevel.fs_plus.model;

import java.util.List;

public class InteractionInfoModel {
    public List<InteractionModel> activities;
    public List<InteractionModel> overActivities;

    public List<InteractionModel> getActivities() {
        return activities;
    }

    public void setActivities(List<InteractionModel> activities) {
        this.activities = activities;
    }

    public List<InteractionModel> getOverActivities() {
        return overActivities;
    }

    public void setOverActivities(List<InteractionModel> overActivities) {
        this.overActivities = overActivities;
    }
}
