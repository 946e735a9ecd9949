/*
 * A plain, non-serializable font option: name, size, level and a select flag, all with setters so
 * the list can be built and re-marked in code.
 */
package com.garlevel.fs_plus.model;

public class FontModel {
    private String name;
    private int size;
    private int level;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
