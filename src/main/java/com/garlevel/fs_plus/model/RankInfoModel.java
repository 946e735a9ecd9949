/*
 * Holds one ranking group: its name and icon, with a list of NewsModel items under videos and a
 * list of LiveModel items under lives.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class RankInfoModel implements Serializable {
    private String name;
    private String iconUrl;
    /**
     * The videos are NewsModel objects, not a separate video type.
     */
    private List<NewsModel> videos;
    private List<LiveModel> lives;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<NewsModel> getVideos() {
        return videos;
    }

    public List<LiveModel> getLives() {
        return lives;
    }
}
