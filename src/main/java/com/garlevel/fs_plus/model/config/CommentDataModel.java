/*
 * Read-only comment entry with an int id, content text, nickName, memberHead, a showImg string,
 * and memberId. The memberId is a long while id is an int, matching the memberId type in
 * BasicDataModel.
 */
package com.garlevel.fs_plus.model.config;

import java.io.Serializable;

public class CommentDataModel implements Serializable {
    private int id;
    private String content;
    private String nickName;
    private String memberHead;
    private String showImg;
    private long memberId;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMemberHead() {
        return memberHead;
    }

    public String getShowImg() {
        return showImg;
    }

    public long getMemberId() {
        return memberId;
    }
}
