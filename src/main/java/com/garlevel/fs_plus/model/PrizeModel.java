/*
 * Describes one prize record: its id, code, name, creation time, a link, an image path, the
 * activity it came from, and a send status with a text remark. It is a plain holder with no logic
 * and, unlike several models here, does not implement Serializable.
 */
package com.garlevel.fs_plus.model;

public class PrizeModel {

    private int id;
    private String prizeCode;
    private String prizeName;
    /**
     * Kept as a String; nothing in this class parses or validates it as a date.
     */
    private String createTime;
    private String consumeUrl;
    private String prizeImgPath;
    private String activityTitle;
    /**
     * An int that stays 0 until set; the text for the status is carried separately in
     * sendStatusRemark and is not derived from it.
     */
    private int sendStatus;
    private String sendStatusRemark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSendStatusRemark() {
        return sendStatusRemark;
    }

    public void setSendStatusRemark(String sendStatusRemark) {
        this.sendStatusRemark = sendStatusRemark;
    }

    public String getConsumeUrl() {
        return consumeUrl;
    }

    public void setConsumeUrl(String consumeUrl) {
        this.consumeUrl = consumeUrl;
    }

    public String getPrizeImgPath() {
        return prizeImgPath;
    }

    public void setPrizeImgPath(String prizeImgPath) {
        this.prizeImgPath = prizeImgPath;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getPrizeCode() {
        return prizeCode;
    }

    public void setPrizeCode(String prizeCode) {
        this.prizeCode = prizeCode;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
