/*
 * Holds the extended publishing details of one news item: counters, media and vote ids, audio
 * fields, share settings and redirect settings, mostly as private fields with plain getters and
 * setters. Being Serializable, a whole instance, including every field below, can go through Java
 * object serialization. Only two getters do more than return a field: getShareUrl falls back to
 * url when no share link is set, and getWxRedirectFullPath builds a redirect path from the stored
 * wxRedirectPath and a URL the caller passes in.
 */
package com.garlevel.fs_plus.model;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;

public class NewsPubExtModel implements Serializable {

    private int id;
    private String url;
    private String source;/*来源*/
    private int type;
    private int newsid;
    /**
     * The int counters in this class stay 0 until a setter runs, so a 0 cannot tell an unset count
     * from a real zero.
     */
    private int clickcount; /*点击量*/
    private int visits; /*阅读量*/
    private int reviewcount; /*评论数量*/
    private int original;/*原创或转载。0 转载; 1原创*/
    private int showstyle;/*展示样式。0 组图；1 没有就显示文字; 2 就是有图 以封面形式显示*/
    private int lovecount;/*爱看数量*/
    private int supportcount;/*点赞数量*/
    private String faceimgpath;/*封面图*/
    private int voteId;
    private int voteType;
    private String keywords;/*关键字*/
    private String sharelogo;/*分享时的logl*/
    private int lesson;/*课时*/
    private int recommendCount;/*推荐数量*/
    private int liveId;/*关联直播*/
    private String simpleUrl;/*短连接*/
    private int heatCount;/*点赞量*/

    private String newslabel; /*稿件标签*/
    private String speechPath;/*音频地址*/
    private String speechPlayTime;/*音频时长*/
    private String speechFileSize;/*音频大小*/

    private String wxUserName;
    private String wxRedirectPath;

    /**
     * Public as well as reachable through getDetailHiddenFiles and setDetailHiddenFiles, so direct
     * writes and setter calls change the same value; it starts at 0, so attachments are not hidden
     * unless something sets 1.
     */
    public int detailHiddenFiles = 0;   //1，表示隐藏附件

    public int getLesson() {
        return lesson;
    }

    public void setLesson(int lesson) {
        this.lesson = lesson;
    }

    public String getSpeechPath() {
        return speechPath;
    }

    public void setSpeechPath(String speechPath) {
        this.speechPath = speechPath;
    }

    public String getSpeechPlayTime() {
        return speechPlayTime;
    }

    public void setSpeechPlayTime(String speechPlayTime) {
        this.speechPlayTime = speechPlayTime;
    }

    public String getSpeechFileSize() {
        return speechFileSize;
    }

    public void setSpeechFileSize(String speechFileSize) {
        this.speechFileSize = speechFileSize;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    public int getClickcount() {
        return clickcount;
    }

    public void setClickcount(int clickcount) {
        this.clickcount = clickcount;
    }

    public int getVisits() {
        return visits;
    }

    public void setVisits(int visits) {
        this.visits = visits;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFaceimgpath() {
        return faceimgpath;
    }

    public void setFaceimgpath(String faceimgpath) {
        this.faceimgpath = faceimgpath;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public int getLovecount() {
        return lovecount;
    }

    public void setLovecount(int lovecount) {
        this.lovecount = lovecount;
    }

    public int getNewsid() {
        return newsid;
    }

    public void setNewsid(int newsid) {
        this.newsid = newsid;
    }

    public String getNewslabel() {
        return newslabel;
    }

    public void setNewslabel(String newslabel) {
        this.newslabel = newslabel;
    }

    public int getReviewcount() {
        return reviewcount;
    }

    public void setReviewcount(int reviewcount) {
        this.reviewcount = reviewcount;
    }

    public int getShowstyle() {
        return showstyle;
    }

    public void setShowstyle(int showstyle) {
        this.showstyle = showstyle;
    }

    public int getSupportcount() {
        return supportcount;
    }

    public void setSupportcount(int supportcount) {
        this.supportcount = supportcount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVoteId() {
        return voteId;
    }

    public void setVoteId(int voteId) {
        this.voteId = voteId;
    }

    public int getVoteType() {
        return voteType;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }

    public String getSharelogo() {
        return sharelogo;
    }

    public void setSharelogo(String sharelogo) {
        this.sharelogo = sharelogo;
    }

    public int getOriginal() {
        return original;
    }

    public void setOriginal(int original) {
        this.original = original;
    }

    public String getSimpleUrl() {
        return simpleUrl;
    }

    public void setSimpleUrl(String simpleUrl) {
        this.simpleUrl = simpleUrl;
    }

    public int getHeatCount() {
        return heatCount;
    }

    public void setHeatCount(int heatCount) {
        this.heatCount = heatCount;
    }

    public int getDetailHiddenFiles() {
        return detailHiddenFiles;
    }

    public void setDetailHiddenFiles(int detailHiddenFiles) {
        this.detailHiddenFiles = detailHiddenFiles;
    }

    public boolean isLoveLogoState() {
        return loveLogoState;
    }

    public void setLoveLogoState(boolean loveLogoState) {
        this.loveLogoState = loveLogoState;
    }

    /**
     * Declared among the accessors rather than with the other fields; as a primitive boolean it
     * reads false until setLoveLogoState runs.
     */
    private boolean loveLogoState;

    public String getWxUserName() {
        return wxUserName;
    }

    public void setWxUserName(String wxUserName) {
        this.wxUserName = wxUserName;
    }

    public String getWxRedirectFullPath(String url) {
        // TextUtils.isEmpty is true for both null and "", so an unset redirect path or an empty
        // URL skips to the null return.
        if(!TextUtils.isEmpty(wxRedirectPath) && !TextUtils.isEmpty(url)) {
            // The whole URL, suffix included, is encoded as one value so its own ?, & and = become
            // escapes and cannot be read as extra parameters of the outer query.
            return wxRedirectPath + "?url=" + Uri.encode(url + "&fs_device=0");
        }
        // Callers get null, not an empty string, when either part is missing, and must check for
        // it.
        return null;
    }

    /**
     * No getter exists for this field; its only reader is getWxRedirectFullPath.
     */
    public void setWxRedirectPath(String wxRedirectPath) {
        this.wxRedirectPath = wxRedirectPath;
    }

    public String getShareUrl() {
        return TextUtils.isEmpty(shareUrl) ? url : shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Null until setShareUrl runs, which makes getShareUrl fall back to url.
     */
    private String shareUrl;
}
