/*
 * Holds one radio entry for display: name, frequency text, cover image, a count and a link, all
 * read-only through getters.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class RadioSchedule implements Serializable {
    private String name;
    private String fm;
    private String coverImg;
    /**
     * An int count, read as is through getAmount.
     */
    private int amount;
    private String intentUrl;

    public String getName() {
        return name;
    }

    public String getFm() {
        return fm;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getAmount() {
        return amount;
    }

    public String getIntentUrl() {
        return intentUrl;
    }
}
