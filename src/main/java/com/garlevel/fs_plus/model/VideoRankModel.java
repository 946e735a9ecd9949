/*
 * Holds two independent RankInfoModel values, liveInfo and videoInfo, each null until its setter
 * runs, with plain accessors.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class VideoRankModel implements Serializable {
    private RankInfoModel liveInfo;

    private RankInfoModel videoInfo;

    public RankInfoModel getLiveInfo() {
        return liveInfo;
    }

    public void setLiveInfo(RankInfoModel liveInfo) {
        this.liveInfo = liveInfo;
    }

    public RankInfoModel getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(RankInfoModel videoInfo) {
        this.videoInfo = videoInfo;
    }
}
