/*
 * Callback interface whose single method receives two strings: a type and an info value.
 */
package com.garlevel.fs_plus.model.interfaces;

public interface ActionSelectListener {

     void onClick(String type,String info) ;
}
