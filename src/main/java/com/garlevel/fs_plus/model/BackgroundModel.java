/*
 * A background choice: name and url are only read, while the choosed flag is flipped through
 * setChoosed to record which entry is picked.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class BackgroundModel implements Serializable {
    private String name;
    private String url;
    private boolean choosed;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
