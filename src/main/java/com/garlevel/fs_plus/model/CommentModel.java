/*
 * Represents one comment with its author, text, time, images, IP address, like count and like
 * state, and a nested list of replies of the same type, so a thread forms a tree. The like count
 * and the supported flag have setters, so likes can be changed in place without reloading the
 * comment.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class CommentModel implements Serializable {
    private int id;
    /**
     * An int here, unlike the long sno in CategoryModel.
     */
    private int sno;
    private String body;
    private String createtime;
    private String images;
    private String ipAddress;
    private String intentValue;
    /**
     * A long, wider than the comment's own int id.
     */
    private long userid;
    private String username;
    private String userphoto;
    /**
     * Has only a getter, so it cannot be changed through this class.
     */
    private String pusername;
    private int support;
    private boolean supported;
    /**
     * Has no setter, so it stays null unless filled from outside, for example by deserialization;
     * check for null before reading the replies.
     */
    private List<CommentModel> listchild;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSno() {
        return sno;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getImages() {
        return images;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getIntentValue() {
        return intentValue;
    }

    public void setIntentValue(String intentValue) {
        this.intentValue = intentValue;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public void setUserphoto(String userphoto) {
        this.userphoto = userphoto;
    }

    public String getPusername() {
        return pusername;
    }

    public int getSupport() {
        return support;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public List<CommentModel> getListchild() {
        return listchild;
    }
}
