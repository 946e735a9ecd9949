/*
 * Holds one message shown to a member: title, content, icon, link, time, sender and message type.
 * All fields are read-only through getters, so the object is filled from outside and only read
 * afterwards. Sender details are stored flat as separate fields instead of as a nested member
 * object.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class PostMsgModel implements Serializable {
    private int id;
    private String title;
    private String content;
    private String icon;
    private String url;
    private long createTime;
    private long fromMemberId;
    private String fromMemberNickname;
    private String fromMemberPhoto;
    /**
     * The anonymity flag is an int here, while PostModel keeps the same idea as a boolean.
     */
    private int isAnonymous;
    private String type;
    /**
     * Path of the pendant image drawn over the sender's photo.
     */
    private String fromMemberHeadPortraitPendantPath;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getFromMemberId() {
        return fromMemberId;
    }

    public String getFromMemberNickname() {
        return fromMemberNickname;
    }

    public String getFromMemberPhoto() {
        return fromMemberPhoto;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public String getType() {
        return type;
    }

    public String getFromMemberHeadPortraitPendantPath() {
        return fromMemberHeadPortraitPendantPath;
    }
}
