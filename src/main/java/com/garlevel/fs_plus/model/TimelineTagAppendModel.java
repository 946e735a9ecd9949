/*
 * Holds one entry tied to a tag by tagId, with an id, a numeric type, content, isRequire and
 * picSize that have no setters. The fields tipsContent, commitContent, chooseModels and
 * uploadImgOrVideos can be set. That lets an existing entry take new text, a list of
 * TimelineTagAppendChooseModel options and a list of LocalImgModel items.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class TimelineTagAppendModel implements Serializable {
    private int id;
    private int tagId;
    private int type;
    private String content;
    private int isRequire;
    private int picSize;
    private String tipsContent;
    private String commitContent;
    private List<TimelineTagAppendChooseModel> chooseModels;
    private List<LocalImgModel> uploadImgOrVideos;

    public int getId() {
        return id;
    }

    public int getTagId() {
        return tagId;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getIsRequire() {
        return isRequire;
    }

    public int getPicSize() {
        return picSize;
    }

    public String getTipsContent() {
        return tipsContent;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }

    public String getCommitContent() {
        return commitContent;
    }

    public void setCommitContent(String commitContent) {
        this.commitContent = commitContent;
    }

    public List<TimelineTagAppendChooseModel> getChooseModels() {
        return chooseModels;
    }

    public void setChooseModels(List<TimelineTagAppendChooseModel> chooseModels) {
        this.chooseModels = chooseModels;
    }

    public List<LocalImgModel> getUploadImgOrVideos() {
        return uploadImgOrVideos;
    }

    /**
     * Stores the given list itself, so later changes to the caller's list show through
     * getUploadImgOrVideos too.
     */
    public void setUploadImgOrVideos(List<LocalImgModel> uploadImgOrVideos) {
        this.uploadImgOrVideos = uploadImgOrVideos;
    }
}
