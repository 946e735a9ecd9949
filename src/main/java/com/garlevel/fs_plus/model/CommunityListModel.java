/*
 * Serializable community-list entry with a url, title and type string, plus one field for each
 * kind of content: a NewsModel vote and three CommunityModel slots. The four string constants
 * equal the names of those content fields. For example, TIME_LINE_ASK is "timelineAskPost", which
 * matches the timelineAskPost field.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class CommunityListModel implements Serializable {
    /**
     * Each constant's text matches a content field name exactly, so renaming a field without
     * changing its constant breaks the match.
     */
    public static final String NEWS_VOTE = "newsVote";
    public static final String TIME_LINE_DEPUTY = "timelineDeputyTag";
    public static final String TIME_LINE_MOMENT = "timelineMomentTag";
    public static final String TIME_LINE_ASK = "timelineAskPost";
    private String url;
    private String title;
    /**
     * The constants above give the type values that line up with the content fields.
     */
    private String type;
    private NewsModel newsVote;
    private CommunityModel timelineDeputyTag;
    private CommunityModel timelineMomentTag;
    private CommunityModel timelineAskPost;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NewsModel getNewsVote() {
        return newsVote;
    }

    public void setNewsVote(NewsModel newsVote) {
        this.newsVote = newsVote;
    }

    public CommunityModel getTimelineDeputyTag() {
        return timelineDeputyTag;
    }

    public void setTimelineDeputyTag(CommunityModel timelineDeputyTag) {
        this.timelineDeputyTag = timelineDeputyTag;
    }

    public CommunityModel getTimelineMomentTag() {
        return timelineMomentTag;
    }

    public void setTimelineMomentTag(CommunityModel timelineMomentTag) {
        this.timelineMomentTag = timelineMomentTag;
    }

    public CommunityModel getTimelineAskPost() {
        return timelineAskPost;
    }

    public void setTimelineAskPost(CommunityModel timelineAskPost) {
        this.timelineAskPost = timelineAskPost;
    }

}
