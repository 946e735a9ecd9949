/*
 * Holds one expert's profile for display: name, title of address, face image, background,
 * introduction and organization. All six are strings and read-only through getters.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class ProfessorModel implements Serializable {
    private String name;
    private String appellation;
    private String face;
    private String background;
    private String introduction;
    private String organization;

    public String getName() {
        return name;
    }

    public String getAppellation() {
        return appellation;
    }

    public String getFace() {
        return face;
    }

    public String getBackground() {
        return background;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getOrganization() {
        return organization;
    }
}
