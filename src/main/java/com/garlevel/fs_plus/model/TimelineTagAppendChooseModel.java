/*
 * Read-only option with a string id and content text. It is the element type of
 * TimelineTagAppendModel's chooseModels list.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class TimelineTagAppendChooseModel implements Serializable {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
