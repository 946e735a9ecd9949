/*
 * Describes one link: the target jumpUrl, a display name and a jump type. All three are strings,
 * so jump types are compared as text rather than as numbers.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class PostUrlModel implements Serializable {
    private String jumpUrl;
    private String urlName;
    private String urlJumpType;


    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }

    public String getUrlJumpType() {
        return urlJumpType;
    }

    public void setUrlJumpType(String urlJumpType) {
        this.urlJumpType = urlJumpType;
    }
}
