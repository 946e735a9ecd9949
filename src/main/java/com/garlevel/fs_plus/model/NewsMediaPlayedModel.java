/*
 * Carries one int, playedTime, which starts at 0 until its setter runs.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class NewsMediaPlayedModel implements Serializable{

    private int playedTime;

    public int getPlayedTime() {
        return playedTime;
    }

    public void setPlayedTime(int playedTime) {
        this.playedTime = playedTime;
    }
}
