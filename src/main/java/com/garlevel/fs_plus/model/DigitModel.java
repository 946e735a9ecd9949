/*
 * Holds a name, url and photo string, each read-only, in a serializable bean.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class DigitModel implements Serializable {
    private String name;
    private String url;
    private String photo;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getPhoto() {
        return photo;
    }
}
