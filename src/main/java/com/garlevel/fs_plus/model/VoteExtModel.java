/*
 * Holds one vote entry: id, voteid and body strings, plus a count and voteState that can all be
 * set, and a voted flag. isVoted combines the flag with voteState, so either source alone is
 * enough to report the entry as voted.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class VoteExtModel implements Serializable {
    private String id;
    private String voteid;
    private String body;
    private int count;
    private int voteState;
    /**
     * Has no setter, so it keeps its filled value. While it is true, setVoteState(0) cannot make
     * isVoted return false.
     */
    private boolean voted;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVoteid() {
        return voteid;
    }

    public void setVoteid(String voteid) {
        this.voteid = voteid;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getVoteState() {
        return voteState;
    }

    public void setVoteState(int voteState) {
        this.voteState = voteState;
    }

    /** Voted as the server marks it (voteState 1, also set after a vote here) or as "voted". */
    public boolean isVoted() {
        return voted || voteState == 1;
    }
}
