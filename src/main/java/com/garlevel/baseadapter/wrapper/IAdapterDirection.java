package com.garlevel.baseadapter.wrapper;

/**
 * Maps a position in the list to an index in the underlying data, in forward or mirrored order.
 */
public interface IAdapterDirection {

    int getDataPosition(int position);
}
