/*
 * Read-only profile of one user: a numeric id, a token, nickname, phone number, and image paths
 * for the photo, pendant and background. It also holds sex and foshanplus as ints, district,
 * birthday and introduction as strings, imStatus and shareUrl. No field has a setter, so this
 * class gives no way to change any value, the token included, once it is filled.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class UserInfoModel implements Serializable {
    private int id;
    private String token;
    private String nickname;
    private String phonenumber;
    private String photo;
    private String headPortraitPendantPath;
    private String background;
    private int sex;
    private String district;
    /**
     * Kept as a string, so this class does no date parsing or checking.
     */
    private String birthday;
    private String introduction;
    private int foshanplus;
    private int imStatus;
    private String shareUrl;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getPhoto() {
        return photo;
    }

    public String getHeadPortraitPendantPath() {
        return headPortraitPendantPath;
    }

    public String getBackground() {
        return background;
    }

    public int getSex() {
        return sex;
    }

    public String getDistrict() {
        return district;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getFoshanplus() {
        return foshanplus;
    }

    public int getImStatus() {
        return imStatus;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
