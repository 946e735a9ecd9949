/*
 * Builds one combined activity list from the whole body given to parseJson, which reads an
 * InteractionInfoModel and then appends its running activities followed by its finished ones;
 * parseInfo is empty and getContentName returns null.
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.InteractionInfoModel;
import com.garlevel.fs_plus.model.InteractionModel;

import java.util.ArrayList;
import java.util.List;

public class InteractionResponse extends BaseResponse {
    public List<InteractionModel> list;
    /**
     * Holds the id of the last finished activity; it stays 0 when there are none, even if running
     * activities exist.
     */
    public int startId;

    public InteractionResponse() {
        // Created here so parseJson can call addAll without a null check; each parseJson call
        // appends rather than replaces.
        list = new ArrayList<>();
    }

    public InteractionInfoModel model;


    @Override
    public void parseJson(String content) {
        model = App.getGson().fromJson(content, InteractionInfoModel.class);
        if (model.overActivities != null && model.overActivities.size() > 0) {
            startId = model.overActivities.get(model.overActivities.size() - 1).getId();
        }

        if (model.activities != null && model.activities.size() > 0) {
            for (InteractionModel itemModel : model.activities) {
                // Running activities are marked not over; finished ones keep the isOver value the
                // JSON gave.
                itemModel.isOver = false;
            }
            // Running activities come first: with two running and three finished, indexes 0–1 are
            // running and 2–4 are finished.
            list.addAll(model.activities);
        }

        if (model.overActivities != null && model.overActivities.size() > 0) {
            list.addAll(model.overActivities);
        }

    }

    @Override
    public void parseInfo(String content) {

    }

    @Override
    public String getContentName() {
        return null;
    }
}
