/*
 * Read-only vote entry with voteId, chooseId, title, count and voteState, all ints except title.
 * Unlike VoteExtModel, it has no setters and no isVoted logic.
 */
package com.garlevel.fs_plus.model.config;

import java.io.Serializable;

public class VoteDataModel implements Serializable {
    private int voteId;
    private int chooseId;
    private String title;
    private int count;
    private int voteState;

    public int getVoteId() {
        return voteId;
    }

    public int getChooseId() {
        return chooseId;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public int getVoteState() {
        return voteState;
    }
}
