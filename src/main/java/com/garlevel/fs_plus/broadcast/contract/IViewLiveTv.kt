/*
 * View callbacks for a live TV screen, receiving the channel list and the program title list as
 * two separate results.
 */
package com.garlevel.fs_plus.broadcast.contract

import com.garlevel.fs_plus.broadcast.data.entity.ProgramTitleItem
import com.garlevel.fs_plus.broadcast.data.entity.TvChannelEntity
import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewLiveTv : IViewAppBase {
    fun onChannelGet(items: List<TvChannelEntity>);

    fun onProgramTitleGet(items: List<ProgramTitleItem>);
}
