/*
 * Wraps a single read-only int type in a serializable bean.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class CategoryTypesModel implements Serializable {
    private int type;

    public int getType() {
        return type;
    }
}
