/*
 * Holds one comment on a post: its author, text, optional image, time and like state. Each comment
 * can hold its replies in childComments and the comment it answers in parentComment, so comments
 * nest as a tree of this same type. Because the class is Serializable, every object it refers to,
 * such as PosterModel and the nested comments, must be serializable too for a whole comment to
 * serialize.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class PostCommentModel implements Serializable {
    private int id;
    private int postId;
    /**
     * The answered comment's id as a plain number, kept apart from the full parentComment object,
     * which may be absent while this id is set.
     */
    private int parentId;
    private long memberId;
    private String memberNickname;
    private String memberPhoto;
    private String nickname;
    private String photo;
    /**
     * Name of the member being replied to, kept as text so a reply can show it without loading
     * that member.
     */
    private String toMemberNickname;
    private String content;
    private String imgPath;
    private long createTime;
    private int commentCount;
    private int loveCount;
    /**
     * Like flag for the current viewer. It pairs with loveCount, but the two setters are separate,
     * so whoever flips one must also update the other.
     */
    private boolean loveState;
    private PosterModel member;
    private List<PostCommentModel> childComments;
    private PostCommentModel parentComment;
    /**
     * A long sequence number with its own setter. PostFileModel uses an int for its field of the
     * same name.
     */
    private long sno;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPostId() {
        return postId;
    }

    public int getParentId() {
        return parentId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public String getMemberPhoto() {
        return memberPhoto;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getToMemberNickname() {
        return toMemberNickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getLoveCount() {
        return loveCount;
    }

    public void setLoveCount(int loveCount) {
        this.loveCount = loveCount;
    }

    public boolean isLoveState() {
        return loveState;
    }

    public void setLoveState(boolean loveState) {
        this.loveState = loveState;
    }

    public PosterModel getMember() {
        return member;
    }

    public List<PostCommentModel> getChildComments() {
        return childComments;
    }

    /**
     * Replaces the reply list outright, so any list held earlier is no longer reached from this
     * comment.
     */
    public void setChildComments(List<PostCommentModel> childComments) {
        this.childComments = childComments;
    }

    public PostCommentModel getParentComment() {
        return parentComment;
    }

    public long getSno() {
        return sno;
    }

    public void setSno(long sno) {
        this.sno = sno;
    }
}
