/*
 * Reads a ReportedInfoModel from the whole JSON in parseJson and copies its data list and page
 * info into list and pageData. getContentName returns null and parseInfo is empty.
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PageData;
import com.garlevel.fs_plus.model.ReportedInfoModel;
import com.garlevel.fs_plus.model.ReportedNewsModel;

import java.util.List;

public class TimelinePostReportedResponse extends BaseResponse {

    public List<ReportedNewsModel> list;

    public ReportedInfoModel model;

    private PageData pageData;

    @Override
    public void parseJson(String json) {
        model = App.getGson().fromJson(json,ReportedInfoModel.class);
        // Needs non-empty JSON: Gson returns null for null or empty input, and model is
        // dereferenced here without a check.
        list  = model.getData();
        pageData = model.getPageData();
    }

    @Override
    public String getContentName() {
        return null;
    }

    @Override
    public void parseInfo(String json) {

    }
}
