package com.garlevel.fs_plus.model.config;

import java.io.Serializable;
import java.util.List;

/**
 * One module of a configured page (homePage/v1): its type picks how basicData is shown.
 */
public class ModuleModel implements Serializable {
    private int type;
    private String showTitle;
    private String innerUrl;
    private String jumpContent;
    private List<BasicDataModel> basicData;

    public int getType() {
        return type;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public String getInnerUrl() {
        return innerUrl;
    }

    public String getJumpContent() {
        return jumpContent;
    }

    public List<BasicDataModel> getBasicData() {
        return basicData;
    }
}
