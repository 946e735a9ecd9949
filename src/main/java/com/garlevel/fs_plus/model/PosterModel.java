/*
 * Holds one poster's public profile: name, photo, background, region, gender, counts of follows,
 * fans, posts, comments and likes, subscription state, visibility flags and optional nested
 * author, expert and neighbor data. Everything is a plain field with a getter and setter; the only
 * value set up front is subReporterType. Being Serializable, every field is written out with the
 * object, so any nested object it holds must be serializable too.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class PosterModel implements Serializable {
    private String nickname; /*昵称*/
    private String photo; /*头像*/
    private String background; /*个人背景*/
    private String district;    //城区或地区
    /**
     * Defaults to 0 when never set, which by the mapping beside it reads as female, so an unset
     * value cannot be told from a real one.
     */
    private int sex; /*性别0:女, 1:男*/
    /**
     * A long, unlike the int ids in the other models here, so it can hold values above 2147483647.
     */
    private long memberId;
    private int subscribeCount; /*关注量*/
    private int fansCount; /*粉丝数量*/
    private int postCount; /*帖子数量*/
    private int commentCount; /*评论数量*/
    private int handleCount; /*点赞数量*/
    /**
     * This flag and the two show flags below are primitive booleans, so they read false until set.
     */
    private boolean subscribeState;  /*是否订阅*/
    /**
     * A String here, while PostHodlerModel and NewsPubExtModel keep type as an int.
     */
    private String type;
    private String introduction;  /*简介*/
    private String authenticationIcon;    /*认证标识*/
    private boolean showBirthday; /*是否显示生日*/
    private boolean showDistrict; /*是否显示区域*/
    private String ipAddress; /*地址*/

    /**
     * Holds an instance of the NeighborModel class declared inside PosterModel; null until
     * setNeighbor runs.
     */
    private NeighborModel neighbor;   /*邻居*/
    /**
     * Starts as the empty string, so getSubReporterType returns "" rather than null unless null is
     * set explicitly.
     */
    private String subReporterType = "";   /* 子记者情况 */

    /**
     * The author and professor objects are independent of each other, both null until set; nothing
     * here requires either to be present.
     */
    private AuthorModel author;    /*作者数据*/
    private ProfessorModel professor;    /*- 专家数据*/

    private String headPortraitPendantPath;     // 头像挂件

    public String getHeadPortraitPendantPath() {
        return headPortraitPendantPath;
    }

    public void setHeadPortraitPendantPath(String headPortraitPendantPath) {
        this.headPortraitPendantPath = headPortraitPendantPath;
    }

    public String getSubReporterType() {
        return subReporterType;
    }

    public void setSubReporterType(String subReporterType) {
        this.subReporterType = subReporterType;
    }

    public NeighborModel getNeighbor() {
        return neighbor;
    }

    public void setNeighbor(NeighborModel neighbor) {
        this.neighbor = neighbor;
    }

    /**
     * Returned as stored; this class neither fills nor formats the address.
     */
    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public boolean isShowDistrict() {
        return showDistrict;
    }

    public void setShowDistrict(boolean showDistrict) {
        this.showDistrict = showDistrict;
    }

    public boolean isShowBirthday() {
        return showBirthday;
    }

    public void setShowBirthday(boolean showBirthday) {
        this.showBirthday = showBirthday;
    }

    public String getAuthenticationIcon() {
        return authenticationIcon;
    }

    public void setAuthenticationIcon(String authenticationIcon) {
        this.authenticationIcon = authenticationIcon;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getHandleCount() {
        return handleCount;
    }

    public void setHandleCount(int handleCount) {
        this.handleCount = handleCount;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    /**
     * Only the stored flag; changing it here does not update subscribeCount or fansCount.
     */
    public boolean isSubscribeState() {
        return subscribeState;
    }

    public void setSubscribeState(boolean subscribeState) {
        this.subscribeState = subscribeState;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AuthorModel getAuthor() {
        return author;
    }

    public void setAuthor(AuthorModel author) {
        this.author = author;
    }

    public ProfessorModel getProfessor() {
        return professor;
    }

    public void setProfessor(ProfessorModel professor) {
        this.professor = professor;
    }

    public class NeighborModel implements Serializable {

    }
}
