/*
 * Seven text fields, all read-only through getters.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

/**
 * How a program or news item is shared: the web page and, for WeChat, the mini-program.
 */
public class ShareModel implements Serializable {
    private String shareTitle;
    private String desc;
    private String shareUrl;
    private String shareLogo;
    private String wxUserName;
    private String wxPath;
    /**
     * Returned raw here. PostModel keeps its field of the same name private and builds a full path
     * from it in getWxRedirectFullPath.
     */
    private String wxRedirectPath;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getDesc() {
        return desc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public String getWxUserName() {
        return wxUserName;
    }

    public String getWxPath() {
        return wxPath;
    }

    public String getWxRedirectPath() {
        return wxRedirectPath;
    }
}
