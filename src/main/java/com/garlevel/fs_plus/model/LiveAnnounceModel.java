/*
 * Pairs a count with a list of LiveModel entries; count is stored apart and not taken from the
 * list size.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class LiveAnnounceModel implements Serializable {
    private int count;
    private List<LiveModel> live;

    public int getCount() {
        return count;
    }

    public List<LiveModel> getLive() {
        return live;
    }
}
