/*
 * Carries what one displayed item may need: title, image, style and content type, source and time
 * strings, and counters. It also holds love and subscribe flags, the member id, nickname and head,
 * share and publisher objects, an AIRecItem, and lists of media, votes, comments and nested items.
 * topicData and basicData hold further BasicDataModel objects, so the type forms a tree that must
 * be walked recursively and may be null at any level. Only url and isSubscribe can be changed
 * through this class; every other value stays as filled.
 */
package com.garlevel.fs_plus.model.config;

import com.garlevel.fs_plus.common.data.entity.AIRecItem;
import com.garlevel.fs_plus.model.ShareModel;
import java.io.Serializable;
import java.util.List;

/**
 * One entry of a configured module. Nested modules (hot info, tag posts) carry their own basicData.
 */
public class BasicDataModel implements Serializable {
    private int id;
    private String dataId;
    private long sno;
    private int redirectId;
    private String showTitle;
    private String showImg;
    private int showStyle;
    private String contentType;
    private String source;
    private String author;
    private String publishTime;
    private List<String> labels;
    private String url;
    private String innerUrl;
    private String liveUrl;
    private int liveId;
    private int jumpType;
    private String backgroundColor;
    /**
     * startTime, publishTime and endTime are plain strings. Nothing here parses them or checks
     * that one comes before another.
     */
    private String startTime;
    private int hotCount;
    private int commentCount;
    private int loveCount;
    /**
     * These flags start false. Only isSubscribe has a setter, so the love state cannot be toggled
     * through this class.
     */
    private boolean isLove;
    private boolean isEnableLove;
    private boolean isSubscribe;
    private long memberId;
    private String nickName;
    private String memberHead;
    private ShareModel shareInfo;
    private PublisherModel publisher;
    private AIRecItem aiRecData;
    private List<MediaModel> media;
    private List<VoteDataModel> voteData;
    private List<CommentDataModel> commentData;
    /**
     * Both lists hold the same type as this class, so each item can nest further items. A null
     * list means no nested items were set.
     */
    private List<BasicDataModel> topicData;
    private List<BasicDataModel> basicData;
    private String endTime;

    public int getId() {
        return id;
    }

    public String getDataId() {
        return dataId;
    }

    public long getSno() {
        return sno;
    }

    public int getRedirectId() {
        return redirectId;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public String getShowImg() {
        return showImg;
    }

    public int getShowStyle() {
        return showStyle;
    }

    public String getContentType() {
        return contentType;
    }

    public String getSource() {
        return source;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getUrl() {
        return url;
    }

    /**
     * One of the two setters in this class, so url may differ from the value the object was filled
     * with.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getInnerUrl() {
        return innerUrl;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public int getLiveId() {
        return liveId;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getHotCount() {
        return hotCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getLoveCount() {
        return loveCount;
    }

    public boolean isLove() {
        return isLove;
    }

    public boolean isEnableLove() {
        return isEnableLove;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMemberHead() {
        return memberHead;
    }

    public ShareModel getShareInfo() {
        return shareInfo;
    }

    public PublisherModel getPublisher() {
        return publisher;
    }

    public AIRecItem getAiRecData() {
        return aiRecData;
    }

    public List<MediaModel> getMedia() {
        return media;
    }

    public List<VoteDataModel> getVoteData() {
        return voteData;
    }

    public List<CommentDataModel> getCommentData() {
        return commentData;
    }

    public List<BasicDataModel> getTopicData() {
        return topicData;
    }

    /**
     * Returns the nested list itself, not a copy, so changes made to it change this item.
     */
    public List<BasicDataModel> getBasicData() {
        return basicData;
    }

    public String getEndTime() {
        return endTime;
    }
}
