/*
 * Holds a vote's string id, a total count, the list of vote items and a useId; every field has a
 * setter.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class NewsVoteExtModel implements Serializable {
    private String id;
    /**
     * Stored on its own and never recomputed from listVoteItem, so code that changes the items has
     * to update this count as well.
     */
    private int totalCount;
    private List<VoteExtModel> listVoteItem;
    private String useId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<VoteExtModel> getListVoteItem() {
        return listVoteItem;
    }

    public void setListVoteItem(List<VoteExtModel> listVoteItem) {
        this.listVoteItem = listVoteItem;
    }

    public String getUseId() {
        return useId;
    }

    public void setUseId(String useId) {
        this.useId = useId;
    }
}
