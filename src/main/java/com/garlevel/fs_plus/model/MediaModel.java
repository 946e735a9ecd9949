/*
 * Holds a single read-only int id in a serializable bean.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class MediaModel implements Serializable {
    private int id;

    public int getId() {
        return id;
    }
}
