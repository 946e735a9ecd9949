/*
 * Public-field entry with an id, ordering number and display text.
 */
package com.garlevel.fs_plus.model;

public class DajiaSouModel {

    public int id;
    public int sno;
    public String text;


}
