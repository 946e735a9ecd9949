/*
 * One hot search word with its id, linked news id, heat count, image and display position.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class HotWordModel implements Serializable {
    private int id;
    private String keyWord;
    private int newsId;
    private int hotCount;
    private String imgUrl;
    private int position;

    public int getId() {
        return id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getNewsId() {
        return newsId;
    }

    public int getHotCount() {
        return hotCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getPosition() {
        return position;
    }

    /**
     * position is the only number here with a setter, so it can be reassigned after the model is
     * filled.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
