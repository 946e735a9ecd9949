/*
 * One page of reported news items and its paging. The class has no setters, so both fields stay
 * null until something else sets them.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class ReportedInfoModel implements Serializable {
    private List<ReportedNewsModel> data;
    private PageData pageData;

    public List<ReportedNewsModel> getData() {
        return data;
    }

    public PageData getPageData() {
        return pageData;
    }
}
