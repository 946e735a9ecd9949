/*
 * Groups one LiveAnnounceModel and four LiveModel lists in a plain bean; each getter returns the
 * stored reference and each setter replaces it, and every field is null until set.
 */
package com.garlevel.fs_plus.model;

import java.util.List;

public class NewsLiveModel {
    private LiveAnnounceModel liveAnnounce;  //直播预告
    private List<LiveModel> liveRecommend; //直播推荐
    /**
     * lives, nowLives, reviewLives and liveRecommend all hold LiveModel, so only the field chosen
     * tells them apart, and nothing moves items between them.
     */
    private List<LiveModel> lives;
    private List<LiveModel> nowLives;
    private List<LiveModel> reviewLives;

    public List<LiveModel> getNowLives() {
        return nowLives;
    }

    public void setNowLives(List<LiveModel> nowLives) {
        this.nowLives = nowLives;
    }

    public List<LiveModel> getReviewLives() {
        return reviewLives;
    }

    public void setReviewLives(List<LiveModel> reviewLives) {
        this.reviewLives = reviewLives;
    }

    public LiveAnnounceModel getLiveAnnounce() {
        return liveAnnounce;
    }

    public void setLiveAnnounce(LiveAnnounceModel liveAnnounce) {
        this.liveAnnounce = liveAnnounce;
    }

    public List<LiveModel> getLiveRecommend() {
        return liveRecommend;
    }

    public void setLiveRecommend(List<LiveModel> liveRecommend) {
        this.liveRecommend = liveRecommend;
    }

    public List<LiveModel> getLives() {
        return lives;
    }

    public void setLives(List<LiveModel> lives) {
        this.lives = lives;
    }
}
