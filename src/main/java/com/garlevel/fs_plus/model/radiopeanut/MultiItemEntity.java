/*
 * Interface for entities that report an integer item type through getItemType.
 */
package com.garlevel.fs_plus.model.radiopeanut;

public interface MultiItemEntity {
    int getItemType();
}
