/*
 * One invite record with an id, a phone type and a creation time string, all read-only.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class InviteModel implements Serializable {
    private int id;
    private String phoneType;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public String getCreateTime() {
        return createTime;
    }
}
