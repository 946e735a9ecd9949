/*
 * Contract a host uses to tell a comment page to reload its list.
 */
package com.garlevel.fs_plus.broadcast.contract

interface IPeanutCommentPage {
    fun refreshList()
}
