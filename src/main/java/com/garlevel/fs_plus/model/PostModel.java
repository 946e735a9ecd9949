/*
 * Holds one post in its entirety: author, text, type, place, time, counts, files, categories,
 * tags, handling state and sharing data. Most fields are plain getter or getter-and-setter pairs.
 * Two int flags become booleans through needHideAnswerPic and needHideAskPic.
 * getWxRedirectFullPath builds a share path from the private wxRedirectPath, which has no getter
 * of its own. Because the class is Serializable, every object it refers to, including the lists'
 * elements, AIRecItem and PosterModel, must be serializable too.
 */
package com.garlevel.fs_plus.model;

import android.net.Uri;
import android.text.TextUtils;
import com.garlevel.fs_plus.common.data.entity.AIRecItem;
import java.io.Serializable;
import java.util.List;

public class PostModel implements Serializable {
    private int id;
    private long memberId;
    private String memberNickname;
    private String memberPhoto;
    private String commitId;
    private String title;
    private String content;
    private String type;
    private String address;
    private String location;
    private String locationId;
    private String area;
    /**
     * Distance is kept as text, not as a number.
     */
    private String distance;
    private long createTime;
    private int commentCount;
    private int loveCount;
    public boolean loveState; // public: the Kotlin converters write loveState directly
    /**
     * An int pin flag beside the boolean postTop; the two are read separately and neither is
     * derived from the other.
     */
    private int isTop;
    private boolean anonymous;
    private boolean hiddenTimeState;
    private boolean myself;
    private int bonusPoints;
    /**
     * Progress and reply text from whoever handles the post. The handler is handlePoster, with
     * handleMemberId and handleFiles.
     */
    private String handleProgress;
    private String handleContent;
    private PosterModel poster;
    private PosterModel handlePoster;
    /**
     * Id lists with setters, kept apart from the full categories and tags lists below, which have
     * no setters.
     */
    private List<Integer> categoryIds;
    private List<Integer> tagIds;
    /**
     * files and the three typed lists images, videos and audios are separate fields. Setting one
     * does not fill the others.
     */
    private List<PostFileModel> files;
    private List<PostFileModel> images;
    private List<PostFileModel> videos;
    private List<PostFileModel> audios;
    private List<PostFileModel> handleFiles;
    private List<TimelineCategoryModel> categories;
    private List<PostTagModel> tags;
    private String redirectPath;
    /**
     * Recommendation data attached to the post, with a setter.
     */
    private AIRecItem aiRecItem;
    /**
     * Mutable flag with a setter, unlike most state flags here, which are read-only.
     */
    private boolean exposed;
    private boolean open;
    private boolean postRead;
    private boolean postTop;
    private int state;
    private long updateTime;
    private long handleMemberId;
    private List<PostUrlModel> jumpUrlList;
    private String wxUserName;
    private String wxPath;
    /**
     * Has no getter. It is read only by getWxRedirectFullPath.
     */
    private String wxRedirectPath;
    /**
     * Int flags read through needHideAskPic and needHideAnswerPic, where only the value 1 counts
     * as hidden.
     */
    private int isAskHidePic;
    private int isAnswerHidePic;
    private int reportState;
    private long appointId;
    private String contact;
    private String contactPerson;
    /**
     * Kept as text, not as a number.
     */
    private String downloadScore;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setMemberNickname(String memberNickname) {
        this.memberNickname = memberNickname;
    }

    public String getMemberPhoto() {
        return memberPhoto;
    }

    public void setMemberPhoto(String memberPhoto) {
        this.memberPhoto = memberPhoto;
    }

    public String getCommitId() {
        return commitId;
    }

    public void setCommitId(String commitId) {
        this.commitId = commitId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDistance() {
        return distance;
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

    public int getIsTop() {
        return isTop;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isHiddenTimeState() {
        return hiddenTimeState;
    }

    public boolean isMyself() {
        return myself;
    }

    public void setMyself(boolean myself) {
        this.myself = myself;
    }

    public int getBonusPoints() {
        return bonusPoints;
    }

    public String getHandleProgress() {
        return handleProgress;
    }

    public String getHandleContent() {
        return handleContent;
    }

    public PosterModel getPoster() {
        return poster;
    }

    public void setPoster(PosterModel poster) {
        this.poster = poster;
    }

    public PosterModel getHandlePoster() {
        return handlePoster;
    }

    public List<Integer> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<Integer> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public List<Integer> getTagIds() {
        return tagIds;
    }

    public void setTagIds(List<Integer> tagIds) {
        this.tagIds = tagIds;
    }

    public List<PostFileModel> getFiles() {
        return files;
    }

    public void setFiles(List<PostFileModel> files) {
        this.files = files;
    }

    public List<PostFileModel> getImages() {
        return images;
    }

    public void setImages(List<PostFileModel> images) {
        this.images = images;
    }

    public List<PostFileModel> getVideos() {
        return videos;
    }

    public void setVideos(List<PostFileModel> videos) {
        this.videos = videos;
    }

    public List<PostFileModel> getAudios() {
        return audios;
    }

    public List<PostFileModel> getHandleFiles() {
        return handleFiles;
    }

    public List<TimelineCategoryModel> getCategories() {
        return categories;
    }

    public List<PostTagModel> getTags() {
        return tags;
    }

    public String getRedirectPath() {
        return redirectPath;
    }

    public void setRedirectPath(String redirectPath) {
        this.redirectPath = redirectPath;
    }

    public AIRecItem getAiRecItem() {
        return aiRecItem;
    }

    public void setAiRecItem(AIRecItem aiRecItem) {
        this.aiRecItem = aiRecItem;
    }

    public boolean isExposed() {
        return exposed;
    }

    public void setExposed(boolean exposed) {
        this.exposed = exposed;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isPostRead() {
        return postRead;
    }

    public boolean isPostTop() {
        return postTop;
    }

    public int getState() {
        return state;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getHandleMemberId() {
        return handleMemberId;
    }

    public List<PostUrlModel> getJumpUrlList() {
        return jumpUrlList;
    }

    public String getWxUserName() {
        return wxUserName;
    }

    public String getWxPath() {
        return wxPath;
    }

    public int getIsAskHidePic() {
        return isAskHidePic;
    }

    public int getIsAnswerHidePic() {
        return isAnswerHidePic;
    }

    public int getReportState() {
        return reportState;
    }

    public long getAppointId() {
        return appointId;
    }

    public String getContact() {
        return contact;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getDownloadScore() {
        return downloadScore;
    }

    /** The answer's images are hidden from others when the post asked for it (isAnswerHidePic 1). */
    public boolean needHideAnswerPic() {
        // Tests exactly 1, so 0, 2 or any other value reads as not hidden.
        return 1 == isAnswerHidePic;
    }

    /** The asker's images are hidden from others when the post asked for it (isAskHidePic 1). */
    public boolean needHideAskPic() {
        // Same rule as needHideAnswerPic: only the value 1 gives true.
        return 1 == isAskHidePic;
    }

    /** The mini-program path for sharing url, built like NewsPubExtModel's; null without a redirect path or url. */
    public String getWxRedirectFullPath(String url) {
        // TextUtils.isEmpty is true for both null and "", so either field being empty makes the
        // method return null.
        if (!TextUtils.isEmpty(wxRedirectPath) && !TextUtils.isEmpty(url)) {
            return wxRedirectPath + "?url=" + Uri.encode(url + "&fs_device=0");
        }
        return null;
    }
}
