package com.garlevel.fs_plus.model;

import java.io.Serializable;

/**
 * Whether a post's contact fields are shown and whether they must be filled.
 */
public class ContactOptionModel implements Serializable {
    private boolean isShow;
    private boolean isRequire;

    public boolean isShow() {
        return isShow;
    }

    public boolean isRequire() {
        return isRequire;
    }
}
