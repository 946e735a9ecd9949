/*
 * Serializable holder of a single int id, read-only through its getter.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class ServiceAddressModel implements Serializable {
    private int id;

    public int getId() {
        return id;
    }
}
