/*
 * Holds one push message: its id, optional live id, numeric type, title, digest, face image, link,
 * message type, notice type and pop-up flag, plus a raw JSON string. Only id, title, faceImgPath,
 * url and messageType have setters, so those can be changed after the message arrives.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class PushModel implements Serializable {
    private String id;
    private String liveId;
    /**
     * type is an int while messageType is a string. They are separate fields, and neither is
     * derived from the other.
     */
    private int type;
    private String title;
    private String digest;
    private String faceImgPath;
    private String url;
    private String messageType;
    private int noticeType;
    /**
     * Pop-up flag kept as an int, read as is through getIsPop.
     */
    private int isPop;
    /**
     * Raw JSON text kept unparsed and returned exactly as stored.
     */
    private String json;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveId() {
        return liveId;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDigest() {
        return digest;
    }

    public String getFaceImgPath() {
        return faceImgPath;
    }

    public void setFaceImgPath(String faceImgPath) {
        this.faceImgPath = faceImgPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public int getIsPop() {
        return isPop;
    }

    public String getJson() {
        return json;
    }
}
