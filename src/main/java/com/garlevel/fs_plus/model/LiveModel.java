/*
 * Describes one live broadcast: id, title, digest, cover, source, link, times, flag, counters such
 * as recommendations and viewers, and a collected state. Most fields have setters so an entry can
 * be built or updated in code; digest, numHidden, sourceIcoPath, viewersNum and showLoveAnimation
 * are only read.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class LiveModel implements Serializable {
    private int id;
    private String title;
    private String digest;
    private String faceImgPath;
    private String source;
    private String url;
    /**
     * startTime and showTime are separate strings; nothing here converts, compares or fills one
     * from the other.
     */
    private String startTime;
    private String showTime;
    private int flag;
    private boolean collected;
    /**
     * Has a setter, so this count can be changed in place without reloading the entry.
     */
    private int recommendNum;
    /**
     * An int, while showLoveAnimation is a boolean; the two are stored and set on their own.
     */
    private int showLoveLogo;
    private int numHidden;
    private String sourceIcoPath;
    private int viewersNum;
    private boolean showLoveAnimation;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDigest() {
        return digest;
    }

    public String getFaceImgPath() {
        return faceImgPath;
    }

    public void setFaceImgPath(String faceImgPath) {
        this.faceImgPath = faceImgPath;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isCollected() {
        return collected;
    }

    /**
     * This setter is the only way the class changes collected.
     */
    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public int getRecommendNum() {
        return recommendNum;
    }

    public void setRecommendNum(int recommendNum) {
        this.recommendNum = recommendNum;
    }

    public int getShowLoveLogo() {
        return showLoveLogo;
    }

    public void setShowLoveLogo(int showLoveLogo) {
        this.showLoveLogo = showLoveLogo;
    }

    public int getNumHidden() {
        return numHidden;
    }

    public String getSourceIcoPath() {
        return sourceIcoPath;
    }

    public int getViewersNum() {
        return viewersNum;
    }

    public boolean isShowLoveAnimation() {
        return showLoveAnimation;
    }
}
