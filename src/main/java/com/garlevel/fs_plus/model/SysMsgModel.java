/*
 * Read-only record of one message with a numeric id, a title, content, and a createTime kept as a
 * string rather than a date type.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class SysMsgModel implements Serializable {
    private int id;
    private String title;
    private String content;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
