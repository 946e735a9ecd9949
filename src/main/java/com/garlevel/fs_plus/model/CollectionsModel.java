/*
 * Describes one saved item: its kind, ids, title, source, link and cover image, each with only a
 * getter.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class CollectionsModel implements Serializable {
    private int id;
    private int type; // 0 news, 1 video news, 2 live
    /**
     * newstype is a separate int from type; the class keeps the two apart and sets neither.
     */
    private int newstype;
    private int relationid;
    private String title;
    private String source;
    private String url;
    private String faceImgPath;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getNewstype() {
        return newstype;
    }

    public int getRelationid() {
        return relationid;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public String getFaceImgPath() {
        return faceImgPath;
    }
}
