/*
 * Mutable pair of a fileId and a playerTime, both plain ints with setters. The class does no range
 * checks on either.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class VideoRecordModel implements Serializable {
    private int fileId;
    private int playerTime;

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public int getPlayerTime() {
        return playerTime;
    }

    public void setPlayerTime(int playerTime) {
        this.playerTime = playerTime;
    }
}
