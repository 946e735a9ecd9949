/*
 * Holds one speed option for a chooser: its label, the float speed value and whether it is the
 * selected one. Unlike the other types here, it is not Serializable. All three fields have
 * setters.
 */
package com.garlevel.fs_plus.model;

public class SpeedModel {
    private String name;
    private float speed;
    /**
     * Mutable selection flag. Nothing in this class clears it on other options when one becomes
     * selected.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
