/*
 * Contract telling a program page which channel and date to show; both arguments are nullable.
 */
package com.garlevel.fs_plus.broadcast.contract

import com.garlevel.fs_plus.broadcast.data.entity.TvChannelEntity

interface ITvProgramPage {
    fun updateProgram(channel: TvChannelEntity?, date: String?)
}
