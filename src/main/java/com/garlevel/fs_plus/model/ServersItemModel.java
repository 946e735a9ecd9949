/*
 * Holds one service entry: name, image and three possible targets, a web url, a mini-program user
 * name and an inner url. Each target is read-only, and the class does not choose between them.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class ServersItemModel implements Serializable {
    private String name;
    private String imgpath;
    private String url;
    private String miniProgramUserName;
    private String innerUrl;

    public String getName() {
        return name;
    }

    public String getImgpath() {
        return imgpath;
    }

    public String getUrl() {
        return url;
    }

    public String getMiniProgramUserName() {
        return miniProgramUserName;
    }

    public String getInnerUrl() {
        return innerUrl;
    }
}
