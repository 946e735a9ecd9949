/*
 * Names one subscription type by id, name and imgpath. The id and name can be set, while imgpath
 * has no setter and keeps its filled value.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class SubscriptionTypesModel implements Serializable {
    private String id;
    private String name;
    private String imgpath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgpath() {
        return imgpath;
    }
}
