/*
 * Holds one read-only int score in a serializable bean.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class CheckModel implements Serializable {
    private int score;

    public int getScore() {
        return score;
    }
}
