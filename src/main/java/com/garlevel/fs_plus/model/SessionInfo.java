/*
 * Serializable holder of one int action code, which its setter can change after creation.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class SessionInfo implements Serializable {
    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
