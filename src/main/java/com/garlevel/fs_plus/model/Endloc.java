/*
 * Pairs a place name with a Loc that holds its coordinates as strings; both fields can be set.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class Endloc implements Serializable {
    private String name;
    private Loc location;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Loc getLocation() {
        return location;
    }

    public void setLocation(Loc location) {
        this.location = location;
    }
}
