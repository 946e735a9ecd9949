/*
 * Parses the string given to parseInfo into a VersionModel held in model, while getContentName
 * returns "versionios" and parseJson is empty.
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.VersionModel;

public class VersionResponse extends BaseResponse {
    public VersionModel model;

    @Override
    public String getContentName() {
        return "versionios";
    }

    @Override
    public void parseJson(String json) {

    }

    @Override
    public void parseInfo(String json) {
        // There is no emptiness check; null or empty input makes model null.
        model = App.getGson().fromJson(json, VersionModel.class);
    }
}
